/*
 * Implements a flying explosive that follows a living target and detonates on contact or once that
 * target is gone. On each update it runs block and entity ray tests along its motion and explodes
 * on any hit. It then resolves a saved target UUID into an entity and asks its navigator for a
 * path to the target when none is active. Explosions always use BREAK mode at the saved radius.
 */
package com.evravan.nightmarecraft.items.firearms.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class TestEntity extends CreatureEntity {
	protected UUID shooterID;
	protected int radius;
	/**
	 * While this is null or fails func_70089_S, each update with func_201670_d false calls
	 * explode.
	 */
	public LivingEntity target;
	/**
	 * Holds a UUID loaded from NBT until the next update looks it up, and is cleared after that
	 * one lookup whatever the result.
	 */
	private UUID targetID;

	public TestEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public TestEntity(EntityType<? extends CreatureEntity> entityType, final World worldIn, final PlayerEntity shooter, final int radius) {
		super(entityType, worldIn);
		
		this.shooterID = shooter.func_110124_au();

		this.radius = radius;
		this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.06F, shooter.func_226281_cx_());

		// The two-argument constructor leaves the movement controller and navigator as the base
		// class sets them.
		this.field_70765_h = new FlyingMovementController(this, 30, false);
        this.field_70699_by = new FlyingPathNavigator(this, field_70170_p);
	}
	
	@Override
	protected void func_184651_r() {
	}

	@Override
	public boolean func_189652_ae() {
		return true;
	}

	@Override
	public void func_70108_f(final Entity entityIn) {
	}

	@Override
	public boolean func_180427_aV() {
		return true;
	}

	@Override
	public void func_70071_h_() {
		this.func_189654_d(true);

		// The ray tests run whatever func_201670_d returns; explode removes the entity in either
		// case but creates the explosion only when func_201670_d is false.
		final AxisAlignedBB aabb = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
		final Vector3d from = this.func_213303_ch();
		final Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));

		final EntityRayTraceResult entityResult = ProjectileHelper.func_221269_a(this.field_70170_p, this, from, to, aabb, (entity) -> {
			return true;
		});

		final BlockRayTraceResult blockResult = this.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));

		// Any block or entity hit along this update's motion explodes the entity. The entity
		// filter accepts every candidate, the shooter included.
		if (!(blockResult.func_216346_c() == RayTraceResult.Type.MISS && entityResult == null)) {
			this.explode();
		}

		if (!this.field_70170_p.func_201670_d()) {
			if (this.target == null && this.targetID != null && this.field_70170_p instanceof ServerWorld) {
				final Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.targetID);
				this.target = entity instanceof LivingEntity ? (LivingEntity) entity : null;
				this.targetID = null;
			}
			// checkTargetValid runs first on each update and explodes the entity when the target
			// is missing or gone, even if a path is active. A new path, with 6 as the second
			// argument, is requested only while func_75505_d returns null.
			if (checkTargetValid() && this.field_70699_by.func_75505_d() == null) {
				this.field_70699_by.func_75497_a(target, 6);
			}
		}

		// The base update runs last, after the explode and targeting decisions.
		super.func_70071_h_();
	}

	@Override
	public boolean func_70112_a(final double distance) {
		// 64 × 32 = 2048, so 2000 gives true and 2100 gives false.
		return distance <= 64.0D * 32.0D;
	}

	protected boolean checkTargetValid() {
		// This check has a side effect: an invalid target calls explode before false is returned.
		boolean valid = target != null && target.func_70089_S();

		if (!valid) {
			this.explode();
		}
		
		return valid;
	}

	@Override
	protected boolean func_225502_at_() {
		return false;
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}
	
	@Override
	public boolean func_70097_a(final DamageSource source, final float amount) {
		return false;
	}

	@Override
	public boolean func_184652_a(PlayerEntity player) {
		return false;
	}
	
    protected void explode()
    {
    	this.func_70106_y();

        if (!this.field_70170_p.func_201670_d())
        {           
        	// Always uses BREAK mode at the saved radius, with no game-rule check.
        	this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.radius, true,  Explosion.Mode.BREAK);
        }
    }

	@Nullable
	public LivingEntity getShooter() {
		// Returns null when no UUID is stored, when the world is not a ServerWorld, or when no
		// entity has that UUID.
		if (this.shooterID != null && this.field_70170_p instanceof ServerWorld) {
			final Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.shooterID);
			return entity == null ? null : (LivingEntity) entity;
		} else {
			return null;
		}
	}

	@Override
	public void func_213281_b(final CompoundNBT compound) {		
		if (this.shooterID != null) {
			compound.func_186854_a("owner", this.shooterID);
		}

		// A resolved target saves its current UUID. An unresolved one keeps the pending targetID,
		// so it survives another save and load.
		if (this.target != null) {
			compound.func_186854_a("target", this.target.func_110124_au());
		} else if (this.targetID != null) {
			compound.func_186854_a("target", this.targetID);
		}
		
		compound.func_74768_a("radius", this.radius);
	}

	@Override
	public void func_70037_a(final CompoundNBT compound) {
		if (compound.func_74764_b("owner")) {
			this.shooterID = compound.func_186857_a("owner");
		}
		if (compound.func_74764_b("target")) {
			// The target is resolved by UUID on the next server update. If the lookup yields null,
			// checkTargetValid explodes the entity.
			this.targetID = compound.func_186857_a("target");
		}

		this.radius = compound.func_74762_e("radius");
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
