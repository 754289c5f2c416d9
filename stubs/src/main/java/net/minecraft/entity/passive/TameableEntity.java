// Stand-in for Minecraft 1.16.5: TameableEntity (tamed flag, owner, sitting).
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class TameableEntity extends AnimalEntity {
	private boolean tamed;
	private boolean sitting;
	private boolean queuedToSit;
	private UUID ownerId;

	protected TameableEntity(EntityType<? extends TameableEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public boolean func_70909_n() {
		return this.tamed;
	}

	public boolean isTamed() {
		return func_70909_n();
	}

	public void func_70903_f(boolean tamed) {
		// Only the flag changes; vanilla also calls setupTamedAI.
		this.tamed = tamed;
	}

	public void setTamed(boolean tamed) {
		func_70903_f(tamed);
	}

	public void func_193101_c(PlayerEntity player) {
		// Unlike vanilla, no tame-animal advancement trigger fires for a server player.
		this.func_70903_f(true);
		this.func_184754_b(player.func_110124_au());
	}

	@Nullable
	public UUID func_184753_b() {
		return this.ownerId;
	}

	public void func_184754_b(@Nullable UUID uuid) {
		this.ownerId = uuid;
	}

	@Nullable
	public LivingEntity func_70902_q() {
		return this.ownerId == null || this.field_70170_p == null ? null : this.field_70170_p.func_217371_b(this.ownerId);
	}

	@Nullable
	public LivingEntity getOwner() {
		return func_70902_q();
	}

	public boolean func_152114_e(LivingEntity entityIn) {
		return entityIn == this.func_70902_q();
	}

	public boolean func_233684_eK_() {
		return this.sitting;
	}

	public void func_233686_v_(boolean sitting) {
		this.sitting = sitting;
	}

	public boolean func_233685_eM_() {
		return this.queuedToSit;
	}

	public void func_233687_w_(boolean sit) {
		this.queuedToSit = sit;
	}

	public boolean func_142018_a(LivingEntity target, LivingEntity owner) {
		return true;
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		if (this.ownerId != null) compound.func_186854_a("Owner", this.ownerId);
		compound.func_74757_a("Sitting", this.queuedToSit);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		if (compound.func_186855_b("Owner")) {
			// Only a UUID owner is read; vanilla also converts an old name string.
			this.ownerId = compound.func_186857_a("Owner");
			this.tamed = true;
		}
		this.queuedToSit = compound.func_74767_n("Sitting");
		this.sitting = this.queuedToSit;
	}
}
