// Stand-in for Minecraft 1.16.5: ItemEntity (a dropped item stack).
package net.minecraft.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public ItemEntity(World worldIn, double x, double y, double z) {
		this(EntityType.field_200765_E, worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
	}

	public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
		this.lifespan = 6000;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	private ItemStack item = ItemStack.field_190927_a;
	public int field_70292_b;
	private int pickupDelay;
	private UUID thrower;
	private UUID owner;
	public int lifespan = 6000;

	public ItemStack func_92059_d() {
		return this.item;
	}

	public ItemStack getItem() {
		return func_92059_d();
	}

	public void func_92058_a(ItemStack stack) {
		this.setItem(stack);
	}

	public void setItem(ItemStack stack) {
		this.item = stack;
	}

	public void func_174869_p() {
		this.pickupDelay = 10;
	}

	public void func_174868_q() {
		this.pickupDelay = 0;
	}

	public void func_174871_r() {
		this.pickupDelay = 32767;
	}

	public void func_174867_a(int ticks) {
		this.pickupDelay = ticks;
	}

	public void func_174873_u() {
		this.func_174871_r();
		this.field_70292_b = -32768;
	}

	public boolean func_174874_s() {
		return this.pickupDelay > 0;
	}

	@Nullable
	public UUID func_200214_m() {
		return this.owner;
	}

	public void func_200217_b(@Nullable UUID owner) {
		this.owner = owner;
	}

	@Nullable
	public UUID func_200215_l() {
		return this.thrower;
	}

	public void func_200216_c(@Nullable UUID thrower) {
		this.thrower = thrower;
	}

	public int func_174872_o() {
		return this.field_70292_b;
	}

	public static boolean func_226532_a_(ItemStack stack1, ItemStack stack2) {
		if (stack2.func_77973_b() != stack1.func_77973_b()) return false;
		if (stack2.func_190916_E() + stack1.func_190916_E() > stack2.func_77976_d()) return false;
		return ItemStack.func_77970_a(stack1, stack2);
	}

	public static ItemStack func_226533_a_(ItemStack stack1, ItemStack stack2, int max) {
		int n = Math.min(Math.min(stack1.func_77976_d(), max) - stack1.func_190916_E(), stack2.func_190916_E());
		ItemStack out = stack1.func_77946_l();
		out.func_190917_f(n);
		stack2.func_190918_g(n);
		return out;
	}
}
