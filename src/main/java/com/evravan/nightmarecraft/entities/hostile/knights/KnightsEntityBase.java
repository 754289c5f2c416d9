/*
 * Base behaviour for knights that move in squads: knights in a squad share a group id, one knight
 * is the leader and the others follow it. On each server-side update the leader picks a formation
 * phase from its distance to its attack target. Followers then copy the leader's phase and target,
 * and a pending strike is resolved once the target is close. FormationPhase.getPosition turns a
 * follower's slot and the leader's facing into a ground position. Group ids come from a static
 * counter that every knight also saves, so the counter survives reloads; type and strike state
 * live in synced entity data.
 */
package com.evravan.nightmarecraft.entities.hostile.knights;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.knights.darkknight.GoTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.knights.darkknight.RoundArroundEnemyGoal;
import com.evravan.nightmarecraft.entities.goals.knights.darkknight.UpdateMovingFormationGoal;
import com.evravan.nightmarecraft.entities.goals.knights.darkknight.WanderGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.crocodile.GroundPathNavigatorWide;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class KnightsEntityBase extends NCMonsterEntity {
	/**
	 * TYPE and STRIKE are synced entity data, registered in func_70088_a with defaults 0 and
	 * false; that registration must happen before any get or set on them.
	 */
	private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(KnightsEntityBase.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> STRIKE = EntityDataManager.func_187226_a(KnightsEntityBase.class, DataSerializers.field_187198_h);

	/**
	 * Five squad slots: angle is added to the leader's yaw and scale is the distance from the
	 * leader; index is the value saved and mapped back by getFromInt.
	 */
	public enum FormationPosition {
		FAR_LEFT(0, -45.0f, 16.0f),
		LEFT(1, -45.0f, 8.0f),
		MIDDLE(2, 0, 1),
		RIGHT(3, 45.0f, 8.0f),
		FAR_RIGHT(4, 45.0f, 16.0f);
		
		// ========== Fields ===========
		public int index;
		
		private float angle;
		private float scale;
		
		// ========== Constructor ==========
		FormationPosition(int index, float angle, float scale) {
			this.index = index;
			this.angle = angle;
			this.scale = scale;
		}
		
		public float getAngle() {
			return this.angle;
		}
		
		public float getScale() {
			return this.scale;
		}
		
		public static void write(CompoundNBT compound, FormationPosition pos) {
			compound.func_74768_a("FormationPosition", pos.index);
		}
		
		/**
		 * A compound without the key reads as 0, so the knight loads as FAR_LEFT.
		 */
		public static FormationPosition read(CompoundNBT compound) {
			return FormationPosition.getFromInt(compound.func_74762_e("FormationPosition"));
		}
		
		/**
		 * Any index outside 0 to 3 falls through to FAR_RIGHT, so for example 7 or -1 loads as
		 * FAR_RIGHT.
		 */
		public static FormationPosition getFromInt(int index) {
			switch (index) {
				case 0:
					return FormationPosition.FAR_LEFT;
				case 1:
					return FormationPosition.LEFT;
				case 2:
					return FormationPosition.MIDDLE;
				case 3:
					return FormationPosition.RIGHT;
				case 4:
				default:
					return FormationPosition.FAR_RIGHT;
			}
		}
	};
	
	public enum FormationPhase {
		NONE, MOVING, CIRCLE;
		
		/**
		 * Only side slots in the MOVING phase get a position; MIDDLE, a null slot, and the NONE
		 * and CIRCLE phases all return null. Worked case: a leader at pitch 0 and yaw 90 with slot
		 * RIGHT builds the look vector for yaw 135 and scales it by -8, so the point lies 8 blocks
		 * the opposite way. Its vertical part is dropped and replaced by 20 blocks above the
		 * leader before EntityHelper.getSurfaceLevel is applied.
		 */
		public static BlockPos getPosition(FormationPhase phase, FormationPosition pos, KnightsEntityBase leader) {
			if (pos != null && pos != FormationPosition.MIDDLE) {
								
				if (phase == FormationPhase.MOVING) {				
					Vector3d direction = Vector3d.func_189986_a(leader.field_70125_A, leader.field_70177_z + pos.getAngle()).func_186678_a(-pos.getScale());
					
					return EntityHelper.getSurfaceLevel(leader.field_70170_p, leader.func_233580_cy_().func_177963_a(direction.field_72450_a, 20.0, direction.field_72449_c));
				}
			}
			
			return null;
		}
	}
	
	/**
	 * Shared by all knights. Each knight saves it and restores it on load, so it ends up holding
	 * the largest value read.
	 */
	protected static int NEXT_GROUP_ID = 0;
	
	/**
	 * Null until setHasLeader, setFormationPosition or a load sets it; saving writes its index.
	 */
	protected FormationPosition formationPos;
	protected FormationPhase formationPhase = FormationPhase.NONE;
	
	/**
	 * Only this flag is saved; the leader reference that followers hold is not written to disk,
	 * only the group id.
	 */
	protected boolean isLeader = false;
	protected KnightsEntityBase leader;
	
	protected boolean shouldSpawnSquad = true;
		
	/**
	 * -1 until spawn setup assigns a fresh id, a load restores one, or setLeader copies the
	 * leader's.
	 */
	protected int GROUP_ID = -1;
		
	public KnightsEntityBase(EntityType<? extends KnightsEntityBase> type, World world) {
		super(type, world);

		this.field_70699_by = new GroundPathNavigatorWide(this, world);
	}
	
	protected BodyController func_184650_s() {
		return new BodyController(this);
	}
	
	@Override
	protected void func_184651_r() {
		// Targets sheep on sight and retaliates against whatever hurt the knight.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, SheepEntity.class, false));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		
		// The three squad goals share priority 2 and outrank wandering at 3, since lower numbers
		// win when goals conflict.
		this.field_70714_bg.func_75776_a(2, new RoundArroundEnemyGoal(this, 1.5D, 1.7D));
		this.field_70714_bg.func_75776_a(2, new UpdateMovingFormationGoal(this));
		this.field_70714_bg.func_75776_a(2, new GoTowardTargetGoal(this, 1.25D));
		
		this.field_70714_bg.func_75776_a(3, new WanderGoal(this, 50));
		
		super.func_184651_r();
	}
	
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_187214_a(TYPE, 0);
		this.field_70180_af.func_187214_a(STRIKE, false);
		
		super.func_70088_a();
	}
			
	public void setFormationPosition(FormationPosition pos) {
		this.formationPos = pos;
	}
	
	public void setFormationPhase(FormationPhase phase) {
		this.formationPhase = phase;
	}
	
	public FormationPosition getFormationPosition() {
		return formationPos;
	}
	
	public FormationPhase getFormationPhase() {
		return formationPhase;
	}
	
	/**
	 * Makes this knight the leader and puts it in the MIDDLE slot, for which getPosition returns
	 * null.
	 */
	public void setHasLeader() {
		isLeader = true;
		
		formationPos = FormationPosition.MIDDLE;
	}
	
	/**
	 * Adopting the leader's group id is what lets getAllKnightGroup find this knight together with
	 * its leader.
	 */
	public void setLeader(KnightsEntityBase knight) {
		leader = knight;
			
		this.setGroupId(knight.GROUP_ID);
	}
	
	public KnightsEntityBase getLeader() {
		return leader;
	}
	
	public boolean isLeader() {
		return isLeader;
	}
	
	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}
	
	@Override
	public void func_70636_d() {
		// Server side only. updatePhase copies the leader's target before updateStrike reads it,
		// so a follower strikes at the squad's target.
		if (!this.field_70170_p.field_72995_K) {
			this.updateFormation();
			
			this.updatePhase();
			
			this.updateStrike();
			
			// A knight with no living leader has any pending strike cancelled.
			if (!this.hasLeader()) {
				this.setStrike(false);
			}
		}

		super.func_70636_d();
	}
		
	protected void updateFormation() {
		if (this.isLeader()) {
			LivingEntity target = this.func_70638_az();
			
			if (target != null) {	
				// More than 20 blocks from the target gives MOVING (for example 25), otherwise
				// CIRCLE (for example 10); with no target the phase resets to NONE. Followers skip
				// this and copy the leader in updatePhase instead.
				if (this.func_70032_d(target) > 20) {
					this.setFormationPhase(FormationPhase.MOVING);
				}
				else
				{
					this.setFormationPhase(FormationPhase.CIRCLE);
				}
			}
			else {
				this.setFormationPhase(FormationPhase.NONE);
			}
		}
	}

	public boolean hasLeader()
	{
		// True for a leader itself; for a follower, only while its leader reference is set and
		// that leader is alive.
		if (isLeader) {
			return true;
		}
		else if (leader == null) {
			return false;
		}
		
		return leader.func_70089_S();
	}
	
	public KnightsEntityBase[] getAllKnightGroup() {
		// Searches a cube reaching 50 blocks each way and collects up to five knights with this
		// group id, this knight included. The array always has five slots; unused ones stay null,
		// so callers must skip nulls.
		AxisAlignedBB box = new AxisAlignedBB(this.func_233580_cy_().func_177982_a(-50, -50, -50), this.func_233580_cy_().func_177982_a(50, 50, 50));
		int knightNB = 0;
		int knightMax = 5;
		
		KnightsEntityBase[] knights = new KnightsEntityBase[knightMax];
		
		for (KnightsEntityBase knight : field_70170_p.func_217357_a(KnightsEntityBase.class, box)) {		
			if (knight.GROUP_ID == this.GROUP_ID) {
				knights[knightNB] = knight;
				knightNB++;
				
				if (knightNB == knightMax) {
					break;
				}
			}
		}
				
		return knights;
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound) {
		FormationPosition.write(compound, formationPos);
		
		compound.func_74757_a("leader", isLeader);
		// Every knight writes the shared counter so it can be rebuilt from whichever knights load.
		compound.func_74768_a("nextgroupid", NEXT_GROUP_ID);
		
		compound.func_74768_a("groupid", GROUP_ID);
		
		compound.func_74768_a("types", this.getTypes());
	
		super.func_213281_b(compound);
	}
	
	@Override
	public void func_70020_e(CompoundNBT compound) {
		formationPos = FormationPosition.read(compound);
		
		isLeader = compound.func_74767_n("leader");
		
		// Ids handed out after a load therefore stay above every counter value that was saved.
		NEXT_GROUP_ID = Math.max(NEXT_GROUP_ID, compound.func_74762_e("nextgroupid"));

		GROUP_ID = compound.func_74762_e("groupid");
	
		this.setTypes(compound.func_74762_e("types"));
		
		super.func_70020_e(compound);
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
		// Each newly spawned knight starts in its own new group until setLeader overwrites the id
		// with a leader's. Type is picked uniformly from 0, 1 or 2.
		GROUP_ID = KnightsEntityBase.getNextGroupID();
			
		this.setTypes(this.field_70146_Z.nextInt(3));
		
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	public void setGroupId(int id) {
		this.GROUP_ID = id;
	}
	
	private void updatePhase() {
		// A follower mirrors the leader's phase and attack target on every update.
		if (leader != null) {
			this.setFormationPhase(leader.getFormationPhase());
		
			this.func_70624_b(leader.func_70638_az());
		}
	}
	
	public static int getNextGroupID() {
		// Pre-increment: starting from 0, the first id handed out is 1, so it never equals the
		// default -1.
		return ++NEXT_GROUP_ID;
	}
	
	public int getGROUP_ID() {
		return GROUP_ID;
	}
	
	public void setTypes(int i) {
		this.field_70180_af.func_187227_b(TYPE, i);
	}
	
	public int getTypes() {
		return this.field_70180_af.func_187225_a(TYPE).intValue();
	}
	
	public void setStrike(boolean flag) {
		this.field_70180_af.func_187227_b(STRIKE, flag);
	}
	
	public boolean isStrinking()
	{
		return this.field_70180_af.func_187225_a(STRIKE).booleanValue();
	}

	protected void updateStrike() {
		// Only when the target is under 4 blocks away does attackTarget run and the flag clear; at
		// 5 blocks the flag stays set and is checked again on the next update.
		if (this.isStrinking()) {
			LivingEntity target = this.func_70638_az();

			if (target != null) {
				double distance = this.func_70032_d(target);

				if (distance < 4.0D) {
					attackTarget(target);

					this.setStrike(false);
				}
			}
		}
	}
	
	/**
	 * Does nothing in this class; it is the step updateStrike calls on reaching the target and can
	 * be overridden by a subclass.
	 */
	protected void attackTarget(LivingEntity entity) {
		
	}
}
