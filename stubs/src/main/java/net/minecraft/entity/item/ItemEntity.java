// Stand-in for Minecraft 1.16.5: ItemEntity (a dropped item stack that falls, moves by its motion and is picked up by players).
package net.minecraft.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	/** ITEM: the stack, synced data, so the client's copy holds it. */
	private static final DataParameter<ItemStack> field_184533_c = EntityDataManager.func_187226_a(ItemEntity.class, DataSerializers.field_187196_f);

	public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
		super(type, worldIn);
	}

	/** An item at the given place, turned at random and popped up with a small random sideways push. */
	public ItemEntity(World worldIn, double x, double y, double z) {
		this(EntityType.field_200765_E, worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
		this.func_213293_j(this.field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, this.field_70146_Z.nextDouble() * 0.2D - 0.1D);
	}

	public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
		this.lifespan = 6000;
	}

	/** registerData: the stack, empty until set. */
	@Override
	protected void func_70088_a() {
		this.func_184212_Q().func_187214_a(field_184533_c, ItemStack.field_190927_a);
	}

	/** notifyDataManagerChange: a stack set (on either side) is attached to this entity. */
	@Override
	public void func_184206_a(DataParameter<?> key) {
		super.func_184206_a(key);
		if (field_184533_c.equals(key)) this.func_92059_d().func_234695_a_(this);
	}

	/** readAdditional: age, pickup delay, Forge's lifespan, owner and thrower, and the stack; an item read with an empty stack is removed. */
	@Override
	protected void func_70037_a(CompoundNBT compound) {
		this.field_70292_b = compound.func_74765_d("Age");
		if (compound.func_74764_b("PickupDelay")) this.pickupDelay = compound.func_74765_d("PickupDelay");
		if (compound.func_74764_b("Lifespan")) this.lifespan = compound.func_74762_e("Lifespan");
		if (compound.func_186855_b("Owner")) this.owner = compound.func_186857_a("Owner");
		if (compound.func_186855_b("Thrower")) this.thrower = compound.func_186857_a("Thrower");
		this.func_92058_a(ItemStack.func_199557_a(compound.func_74775_l("Item")));
		if (this.func_92059_d().func_190926_b()) this.func_70106_y();
	}

	/** writeAdditional: age and pickup delay as shorts, Forge's lifespan, owner and thrower when set, and the stack when not empty. */
	@Override
	protected void func_213281_b(CompoundNBT compound) {
		compound.func_74777_a("Age", (short) this.field_70292_b);
		compound.func_74777_a("PickupDelay", (short) this.pickupDelay);
		compound.func_74768_a("Lifespan", this.lifespan);
		if (this.thrower != null) compound.func_186854_a("Thrower", this.thrower);
		if (this.owner != null) compound.func_186854_a("Owner", this.owner);
		if (!this.func_92059_d().func_190926_b()) compound.func_218657_a("Item", this.func_92059_d().func_77955_b(new CompoundNBT()));
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	/** tick: an empty stack vanishes; the item falls (pushed out of a block it is in), moves by its motion and slows; the pickup delay runs down and the item ages out. */
	@Override
	public void func_70071_h_() {
		if (this.func_92059_d().func_190926_b()) {
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
		if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
		// An item inside a block goes through blocks, pushed toward the nearest open side.
		if (!this.field_70170_p.field_72995_K) {
			this.field_70145_X = this.isInsideBlock();
			if (this.field_70145_X) this.func_213282_i(this.func_226277_ct_(), (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D, this.func_226281_cx_());
		}
		this.func_213315_a(net.minecraft.entity.MoverType.SELF, this.func_213322_ci());
		double friction = this.field_70122_E ? 0.6D * 0.98D : 0.98D;
		this.func_213317_d(this.func_213322_ci().func_216372_d(friction, 0.98D, friction));
		if (this.field_70292_b != -32768) ++this.field_70292_b;
		if (!this.field_70170_p.field_72995_K && this.field_70292_b >= this.lifespan) this.func_70106_y();
	}

	/** onCollideWithPlayer: Forge's EntityItemPickupEvent, then as much of the stack as fits goes into the inventory; the rest stays. */
	@Override
	public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
		if (this.field_70170_p.field_72995_K || this.pickupDelay > 0) return;
		if (this.owner != null && !this.owner.equals(player.func_110124_au()) && this.lifespan - this.field_70292_b > 200) return;
		net.minecraftforge.event.entity.player.EntityItemPickupEvent event = new net.minecraftforge.event.entity.player.EntityItemPickupEvent(player, this);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
		ItemStack stack = this.func_92059_d();
		int count = stack.func_190916_E();
		if (!stack.func_190926_b()) player.field_71071_by.func_70441_a(stack);
		if (stack.func_190916_E() < count || event.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW) player.func_71001_a(this, count - stack.func_190916_E());
		if (stack.func_190926_b()) this.func_70106_y();
	}

	public int field_70292_b;
	private int pickupDelay;
	private UUID thrower;
	private UUID owner;
	public int lifespan = 6000;

	/** getItem: the stack in the synced data. */
	public ItemStack func_92059_d() {
		return this.func_184212_Q().func_187225_a(field_184533_c);
	}

	public ItemStack getItem() {
		return func_92059_d();
	}

	public void func_92058_a(ItemStack stack) {
		this.setItem(stack);
	}

	/** setItem: the stack goes into the synced data. */
	public void setItem(ItemStack stack) {
		this.func_184212_Q().func_187227_b(field_184533_c, stack);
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

	/** setNoDespawn: the item's age goes back to -6000, so it stays 6000 ticks longer; its pickup delay is left as it is. */
	public void func_174873_u() {
		this.field_70292_b = -6000;
	}

	public boolean func_174874_s() {
		return this.pickupDelay > 0;
	}

	/** getThrowerId: the player who threw the item (saved as Thrower). */
	@Nullable
	public UUID func_200214_m() {
		return this.thrower;
	}

	/** setOwnerId: the only player who may pick the item up until near its despawn (saved as Owner). */
	public void func_200217_b(@Nullable UUID owner) {
		this.owner = owner;
	}

	/** getOwnerId: the only player who may pick the item up until near its despawn (saved as Owner). */
	@Nullable
	public UUID func_200215_l() {
		return this.owner;
	}

	/** setThrowerId: the player who threw the item (saved as Thrower). */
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
