// Stand-in for Minecraft 1.16.5: AgeableEntity (growing age, child state, breeding offspring).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AgeableEntity extends CreatureEntity {
	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(AgeableEntity.class, DataSerializers.field_187198_h);
	protected int field_70756_c;
	protected int field_175502_bs;
	protected int field_175503_c;

	protected AgeableEntity(EntityType<? extends AgeableEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Nullable
	public abstract AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(BABY, false);
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	/** getGrowingAge: the age on the server; a client's copy, which never learns it, answers from the synced child flag (-1 a child, 1 an adult). */
	public int func_70874_b() {
		if (this.field_70170_p != null && this.field_70170_p.field_72995_K) return this.field_70180_af.func_187225_a(BABY) ? -1 : 1;
		return this.field_70756_c;
	}

	public int getGrowingAge() {
		return func_70874_b();
	}

	public void func_70873_a(int age) {
		this.field_70756_c = age;
		this.field_70180_af.func_187227_b(BABY, age < 0);
	}

	public void setGrowingAge(int age) {
		func_70873_a(age);
	}

	public void func_175501_a(int growthSeconds, boolean updateForcedAge) {
		int age = this.func_70874_b() + growthSeconds * 20;
		if (age > 0) age = 0;
		this.func_70873_a(age);
	}

	/** livingTick: on the server a living child's age counts up to 0 (it grows up), and an adult's breeding wait down to 0. */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (!this.field_70170_p.field_72995_K && this.func_70089_S()) {
			int age = this.func_70874_b();
			if (age != 0) this.func_70873_a(age < 0 ? age + 1 : age - 1);
		}
	}

	public void func_110195_a(int growthSeconds) {
		this.func_175501_a(growthSeconds, false);
	}

	/** notifyDataManagerChange: a change of the child flag, on either side, recalculates the size. */
	@Override
	public void func_184206_a(DataParameter<?> key) {
		if (BABY.equals(key)) this.func_213323_x_();
		super.func_184206_a(key);
	}

	@Override
	public boolean func_70631_g_() {
		return this.field_70180_af.func_187225_a(BABY);
	}

	public void func_82227_f(boolean childZombie) {
		this.func_70873_a(childZombie ? -24000 : 0);
	}

	public void setChild(boolean child) {
		func_82227_f(child);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("Age", this.func_70874_b());
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.func_70873_a(compound.func_74762_e("Age"));
	}
}
