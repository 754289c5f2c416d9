// Stand-in for Minecraft 1.16.5: AnimalEntity (breeding items, love state, animal spawn rule).
package net.minecraft.entity.passive;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AnimalEntity extends AgeableEntity {
	private int inLove;
	private UUID playerInLove;

	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
		super(type, worldIn);
	}

	/** canAnimalSpawn: on a grass block, in light above 8. */
	public static boolean func_223316_b(EntityType<? extends AnimalEntity> animal, IWorld worldIn, SpawnReason reason, BlockPos pos, Random random) {
		return worldIn.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_196658_i) && worldIn.func_226659_b_(pos, 0) > 8;
	}

	/** isBreedingItem: wheat, unless the animal's class says otherwise. */
	public boolean func_70877_b(ItemStack stack) {
		return stack.func_77973_b() == Items.field_151015_O;
	}

	public boolean isBreedingItem(ItemStack stack) {
		return func_70877_b(stack);
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (this.func_70877_b(stack)) {
			int age = this.func_70874_b();
			if (!this.field_70170_p.field_72995_K && age == 0 && this.func_204701_dC()) {
				this.func_175505_a(player, stack);
				this.func_146082_f(player);
				return ActionResultType.SUCCESS;
			}
			if (this.func_70631_g_()) {
				this.func_175505_a(player, stack);
				this.func_175501_a((int) ((float) (-age / 20) * 0.1F), true);
				return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}
			if (this.field_70170_p.field_72995_K) return ActionResultType.CONSUME;
		}
		return super.func_230254_b_(player, hand);
	}

	/** livingTick: the love is cleared while the age is not 0 (a child, or an adult waiting to breed again; always on the client, whose copy answers 1 or -1) and else counts down to 0. The host's hearts here are drawn on a server world, which shows none. */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (this.func_70874_b() != 0) this.inLove = 0;
		if (this.inLove > 0) --this.inLove;
	}

	/** consumeItemFromStack: one of the stack is used, unless the player is in creative. */
	protected void func_175505_a(PlayerEntity player, ItemStack stack) {
		if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
	}

	public boolean func_204701_dC() {
		return this.inLove <= 0;
	}

	public void func_146082_f(@Nullable PlayerEntity player) {
		// No hearts are sent to clients here; Minecraft broadcasts an entity event for them.
		this.inLove = 600;
		if (player != null) this.playerInLove = player.func_110124_au();
	}

	public void setInLove(@Nullable PlayerEntity player) {
		func_146082_f(player);
	}

	public void func_204700_e(int ticks) {
		this.inLove = ticks;
	}

	public int func_234178_eO_() {
		return this.inLove;
	}

	@Nullable
	public ServerPlayerEntity func_191993_do() {
		if (this.playerInLove == null || this.field_70170_p == null) return null;
		PlayerEntity p = this.field_70170_p.func_217371_b(this.playerInLove);
		return p instanceof ServerPlayerEntity ? (ServerPlayerEntity) p : null;
	}

	public boolean func_70880_s() {
		return this.inLove > 0;
	}

	public boolean isInLove() {
		return func_70880_s();
	}

	public void func_70875_t() {
		this.inLove = 0;
	}

	public boolean func_70878_b(AnimalEntity otherAnimal) {
		return otherAnimal != this && otherAnimal.getClass() == this.getClass() && this.func_70880_s() && otherAnimal.func_70880_s();
	}

	public boolean canMateWith(AnimalEntity otherAnimal) {
		return func_70878_b(otherAnimal);
	}

	public void func_234177_a_(ServerWorld world, AnimalEntity mate) {
		AgeableEntity child = this.func_241840_a(world, mate);
		// Unlike Minecraft, no stat or advancement is credited to the player, and no hearts or
		// experience orbs follow the birth.
		if (child != null) {
			this.func_70873_a(6000);
			mate.func_70873_a(6000);
			this.func_70875_t();
			mate.func_70875_t();
			child.func_82227_f(true);
			child.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, 0.0F);
			world.func_242417_l(child);
		}
	}

	@Override
	public int func_70627_aG() {
		return 120;
	}

	/** getExperiencePoints: 1 to 3, at random, whatever the mob's experienceValue. */
	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 1 + this.field_70170_p.field_73012_v.nextInt(3);
	}

	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("InLove", this.inLove);
		if (this.playerInLove != null) compound.func_186854_a("LoveCause", this.playerInLove);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.inLove = compound.func_74762_e("InLove");
		this.playerInLove = compound.func_186855_b("LoveCause") ? compound.func_186857_a("LoveCause") : null;
	}
}
