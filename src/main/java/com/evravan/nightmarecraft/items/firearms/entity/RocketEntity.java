/*
 * Implements a steered projectile that runs its logic while func_201670_d is false. On each update
 * it runs its RocketPathfindingController, then the base update, then collision tests along its
 * motion, and finally advances its position by that motion. It explodes on a block or entity hit,
 * on a living non-shooter overlapping its box, or when its update count reaches range. The shooter
 * is kept only as a UUID and looked up when needed. Range, radius, the travelled count and the
 * controller state go to NBT.
 */
package com.evravan.nightmarecraft.items.firearms.entity;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.controller.RocketPathfindingController;
import com.evravan.nightmarecraft.explosions.DeathmatchExplosion;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.NetworkHooks;

public class RocketEntity extends Entity {
	/**
	 * Stays null after the two-argument constructor until func_70037_a restores it, yet the update
	 * calls it whenever func_201670_d is false.
	 */
	private RocketPathfindingController moveContoller;
	/**
	 * Counts updates, not distance: it rises by one per update, and the rocket explodes once it
	 * reaches range.
	 */
	protected int rangeTravelled;
	protected int range;
	protected UUID shooterID;
	protected int explosionRadius;

	public RocketEntity(EntityType<?> entityTypeIn, World worldIn) {
		super(entityTypeIn, worldIn);
	}

	@Override
	protected void func_70088_a() {
	}

	public RocketEntity(final EntityType<?> entityTypeIn, final World worldIn, final PlayerEntity shooter, final int range, final int radius) {
		super(entityTypeIn, worldIn);

		float scale = 1.0f;
		// With scale at 1.0 the range passes through unchanged, so 50 stays 50.
		this.range = (int) (range / scale);
		this.shooterID = shooter.func_110124_au();

		explosionRadius = radius;

		moveContoller = new RocketPathfindingController(this, shooter, 7.0, 180 + 90);

		// Starts at the shooter's x and z, with the y value from func_226280_cw_ lowered by 0.06.
		this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.06F, shooter.func_226281_cx_());
	}

	@Override
	public void func_70108_f(Entity entityIn) {
	}

	@Override
	public boolean func_180427_aV() {
		return true;
	}

	@Override
	public void func_70071_h_() {
		if (!this.field_70170_p.func_201670_d()) {
			// The controller runs before the base update and the collision tests, so those tests
			// use the motion as it stands after the controller has run.
			moveContoller.update();
			super.func_70071_h_();

			this.rangeTravelled++;

			this.setCorrectPitchYaw();

			// The box is stretched along the motion vector, and the ray spans from the current
			// position to position plus motion, covering this update's path before move applies
			// it.
			final AxisAlignedBB aabb = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
			final Vector3d from = this.func_213303_ch();
			final Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));

			// The filter accepts every candidate, the shooter included.
			final EntityRayTraceResult entityResult = ProjectileHelper.func_221269_a(this.field_70170_p, this, from, to, aabb, (entity) -> {
				return true;
			});

			final BlockRayTraceResult blockResult = this.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));

			// Any block or entity hit explodes the rocket, and so does a travelled count at or
			// beyond range. With range 50, the fiftieth update detonates even on a clear path.
			if (blockResult.func_216346_c() == RayTraceResult.Type.MISS && entityResult == null && this.rangeTravelled < range) {
				if (!this.field_70170_p.func_201670_d()) {
					// Catches living entities already overlapping the rocket's box, which a ray
					// along the motion can miss. The shooter is excluded by UUID, and entities
					// failing func_70089_S are skipped.
					final List<Entity> livingInBox = this.field_70170_p.func_175674_a(this, this.func_174813_aQ(), (e) -> {
						return e instanceof LivingEntity && e.func_70089_S() && !e.func_110124_au().equals(this.shooterID);
					});

					if (livingInBox.size() > 0) {
						this.explode();
					}
				}
			} else {
				this.explode();
			}
		}

		if (this.field_70170_p instanceof ServerWorld) {
			// Whenever func_82737_E is a multiple of 20, three particles are sent, each axis value
			// drawn from [-0.25, 0.25) and 0.01 given as the last argument.
			if (this.field_70170_p.func_82737_E() % 20 == 0L) {
				((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197594_E, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3, (this.field_70146_Z.nextFloat() - 0.50F) / 2.0f, (this.field_70146_Z.nextFloat() - 0.50F) / 2.0f, (this.field_70146_Z.nextFloat() - 0.5F) / 2.0f, 0.01F);
			}
		}

		if (!this.field_70170_p.func_201670_d()) {
			// Moving after the tests means a hit is detected before the rocket passes it.
			this.move();
			this.func_213312_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}

	@Override
	public boolean func_70097_a(final DamageSource source, final float amount) {
		return false;
	}

	protected void explode() {
		this.func_70106_y();

		if (!this.field_70170_p.func_201670_d()) {
			// Terrain breaking follows the mob-griefing event for the shooter, and getShooter may
			// return null for it.
			Explosion.Mode explosionMode = ForgeEventFactory.getMobGriefingEvent(field_70170_p, this.getShooter()) ? Explosion.Mode.BREAK : Explosion.Mode.NONE; //Don't destroy terrain if mobGriefing is off;
			// Deathmatch maps use DeathmatchExplosion with the ROCKET type; other maps use the
			// world's own explosion call with the same radius and mode.
			if (Helpers.getMapType(field_70170_p) == MapType.DEATHMATCH) {
				this.createExplosion(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionRadius, explosionMode);
			} else {
				this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionRadius, true, explosionMode);
			}
		}
	}
	
	private void createExplosion(double x, double y, double z, float size, Explosion.Mode mode)
	{
		Explosion explosion = new DeathmatchExplosion(field_70170_p, this, null, x, y, z, size, mode, DeathmatchExplosion.DM_EXPLOSION_TYPE.ROCKET);
		explosion.func_77278_a();
		explosion.func_77279_a(true);
	}

	protected void move() {
		final Vector3d motion = this.func_213322_ci();
		// No drag or gravity is applied here: from (10, 64, 10) with motion (0.5, 0, -1), the
		// rocket moves to (10.5, 64, 9).
		final double x = this.func_226277_ct_() + motion.field_72450_a;
		final double y = this.func_226278_cu_() + motion.field_72448_b;
		final double z = this.func_226281_cx_() + motion.field_72449_c;

		this.func_70107_b(x, y, z);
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
	public boolean func_70112_a(final double distance) {
		return true;
	}

	@Override
	protected void func_213281_b(final CompoundNBT compound) {		
		compound.func_74768_a("rangetravelled", this.rangeTravelled);
		compound.func_74768_a("range", this.range);

		if (this.shooterID != null) {
			compound.func_186854_a("owner", this.shooterID);
		}

		compound.func_74768_a("radius", this.explosionRadius);

		// Controller state is written only when func_201670_d is false, matching the condition
		// under which func_70037_a restores it.
		if (!field_70170_p.func_201670_d()) {
			compound.func_218657_a("movecontrol", this.moveContoller.toNBT());
		}
	}

	@Override
	protected void func_70037_a(final CompoundNBT compound) {
		this.rangeTravelled = compound.func_74762_e("rangetravelled");

		this.range = compound.func_74762_e("range");

		if (compound.func_74764_b("owner")) {
			this.shooterID = compound.func_186857_a("owner");
		}

		this.explosionRadius = compound.func_74762_e("radius");

		if (!field_70170_p.func_201670_d()) {
			// The owner is read before this line so that getShooter can resolve the shooter passed
			// to fromNBT.
			this.moveContoller = RocketPathfindingController.fromNBT(compound.func_74775_l("movecontrol"), this, this.getShooter());
		}
	}

	protected void setCorrectPitchYaw() {
		final Vector3d motion = this.func_213322_ci();
		final float horizontalSpeed = MathHelper.func_76133_a(super.func_213296_b(motion));

		// Yaw comes from func_181159_b of the x and z motion, and pitch from the y motion against
		// horizontal speed. Each is scaled from radians to degrees by 180/π, and the fields for
		// the previous values are then set to match.
		this.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float) Math.PI));
		this.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontalSpeed) * (180F / (float) Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
	}

	@Override
	public boolean func_145770_h(final double x, final double y, final double z) {
		return true;
	}

	@Override
	public IPacket<?> func_213297_N() {
		NightmareCraft.LOGGER.debug("create rocket packet");
		// Builds the spawn packet through Forge's NetworkHooks and logs at debug level each time
		// it does so.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
