/*
 * Spawns an entity offset from a target position and moves it along a direction each tick until it
 * stops colliding, then releases it. On the first check() it creates the entity if needed and runs
 * prepareForSpawn once. Each later call ends the schedule in one of three cases: the living entity
 * fails func_70089_S or is out of the world, it passed maxRiseDistance, or it is free of blocks
 * and fluid. Otherwise it applies speed and emits block particles. Direction, speed and force
 * setters return this for chaining, and direction should be set before the first check because
 * prepareForSpawn reads it.
 */
package com.evravan.nightmarecraft.missions.schedules.scheduler;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.server.ServerWorld;

public class RiseSpawnSchedule extends Schedule {

	/**
	 * Static and shared by all instances: it holds the UUID of each entity that went through
	 * prepareForSpawn, until clearSessionInfo empties it.
	 */
	private static final Set<UUID> riseSpawnsOfThisSession = new HashSet<UUID>();
	/**
	 * May be null if creation from type failed; check() retries creation on every call until it
	 * succeeds.
	 */
	private Entity entity;
	private final EntityType<? extends Entity> type;
	private final ServerWorld world;
	private final PosAndRotation pos;
	private double speed = 0.07;
	/**
	 * Applied once, on release; zero unless setForce or setDirectionSmartPreset1 changes it, so by
	 * default there is no push.
	 */
	private double force = 0.0;
	private double maxRiseDistance = 10.0;
	private boolean started = false;
	private Direction direction = Direction.UP;
	/**
	 * Assigned only in prepareForSpawn, so entityReachedLimit can rely on it only after the first
	 * check.
	 */
	private Vector3d groundPos;

	public RiseSpawnSchedule(final Entity entity) {
		this(entity, null);
	}

	public RiseSpawnSchedule(final Entity entity, @Nullable final Consumer<Schedule> action) {
		this(entity, Helpers.getEntityPosAndRotation(entity), action);
	}

	public RiseSpawnSchedule(final Entity entity, final PosAndRotation pos,
			@Nullable final Consumer<Schedule> action) {
		super(action);
		this.entity = entity;
		type = entity.func_200600_R();
		world = (ServerWorld) entity.func_130014_f_();
		this.pos = pos;
	}

	public RiseSpawnSchedule(final EntityType<? extends Entity> type, final ServerWorld world,
			final PosAndRotation pos) {
		this(type, world, pos, null);
	}

	/**
	 * The position is copied into a new PosAndRotation, so later changes to the caller's object do
	 * not move the spawn.
	 */
	public RiseSpawnSchedule(final EntityType<? extends Entity> type, final ServerWorld world,
			final PosAndRotation pos, @Nullable final Consumer<Schedule> action) {
		super(action);

		entity = type.func_200721_a(world);
		this.type = type;
		this.world = world;
		this.pos = new PosAndRotation(pos.x, pos.y, pos.z, pos.yaw, pos.pitch);

		if (entity instanceof MobEntity) {
			((MobEntity) entity).func_213386_a(world, world.func_175649_E(new BlockPos(pos.pos)),
					SpawnReason.NATURAL, null, null);
		}
	}

	public static void clearSessionInfo() {
		riseSpawnsOfThisSession.clear();
	}

	public static boolean spawnedThisSession(final UUID uuid) {
		return riseSpawnsOfThisSession.contains(uuid);
	}

	private void prepareForSpawn() {
		if (entity != null) {
			// The entity and every passenger get field_70145_X and func_184224_h set to true
			// before placement; prepareForSpawned reverses both.
			groundPos = Helpers.getRiseSpawnFinalPos(world, pos.pos, direction);
			Helpers.processEntityAndPassengerRecursive(entity, entityAndPassengers -> {
				entityAndPassengers.field_70145_X = true;
				entityAndPassengers.func_184224_h(true);
			});
			final Vector3d buriedOffset = Helpers.getRiseSpawnBuriedOffset(entity, direction);
			final Vector3d startPos = groundPos.func_178787_e(buriedOffset);
			entity.func_70080_a(startPos.func_82615_a(), startPos.func_82617_b(), startPos.func_82616_c(), pos.pitch, pos.yaw);
			// The look target is startPos plus (groundPos minus startPos), which is groundPos
			// itself: start (0,60,0) and ground (0,62,0) give (0,62,0).
			entity.func_200602_a(EntityAnchorArgument.Type.EYES,
					startPos.func_178787_e(new Vector3d(groundPos.field_72450_a - startPos.field_72450_a,
							groundPos.field_72448_b - startPos.field_72448_b, groundPos.field_72449_c - startPos.field_72449_c)));
			Helpers.processEntityAndPassengerRecursive(entity, entityAndPassengers -> {
				// Only entities not yet in the world are added, so an entity passed in already
				// present is not added twice.
				if (!entityAndPassengers.isAddedToWorld()) {
					world.func_217376_c(entityAndPassengers);
				}
			});

			if (entity instanceof MobEntity) {
				final MobEntity mob = (MobEntity) entity;
				mob.func_70661_as().func_75499_g();
				mob.func_70606_j(mob.func_110138_aP());

				if (mob.func_70638_az() != null) {
					EntityHelper.faceEntity(mob, mob.func_70638_az(), 9001f, 9001f);
				}
			}

			MissionHelper.setEntityTag(entity, "spawn_type", "rise_spawned");

			// The spawn_type tag and this UUID entry are the markers for this spawn;
			// spawnedThisSession reads the latter.
			riseSpawnsOfThisSession.add(entity.func_110124_au());
		}
	}

	/**
	 * Runs only on the collision-free exit of check(), not on the limit or early-end exits.
	 */
	private void prepareForSpawned() {
		Helpers.processEntityAndPassengerRecursive(entity, entityAndPassengers -> {
			entityAndPassengers.field_70145_X = false;
			entityAndPassengers.func_184224_h(false);
		});
	}

	@Override
	public boolean check() {
		// While the entity cannot be created this returns false, which keeps the schedule alive
		// for another try.
		if (!started || entity == null) {
			if (entity == null) {
				entity = type.func_200721_a(world);

				if (entity == null) {
					return false;
				}
			}

			prepareForSpawn();
			started = true;
		}

		if (entity instanceof LivingEntity) {
			final LivingEntity livingEntity = (LivingEntity) entity;
			if (!livingEntity.func_70089_S() || !livingEntity.isAddedToWorld()) {
				return true;
			}
		}

		// Overshooting ends the schedule: a living entity gets health 0 and func_70645_a, then any
		// entity gets func_70106_y.
		if (entityReachedLimit()) {
			if (entity instanceof LivingEntity) {
				final LivingEntity livingEntity = (LivingEntity) entity;
				livingEntity.func_70606_j(0.0f);
				livingEntity.func_70645_a(DamageSource.field_76377_j);
			}
			entity.func_70106_y();
			return true;
		}

		if (!world.func_180495_p(entity.func_233580_cy_()).func_200132_m()) {
			// Only the root entity is changed here; passengers keep the flag until
			// prepareForSpawned.
			entity.func_184224_h(false);
		}

		// Release: velocity is the unit direction times force, e.g. UP with force 0.45 gives (0,
		// 0.45, 0).
		if (!Helpers.isEntityCollidingWithBlocksOrFluid(entity)) {
			final Vector3i directionVector = direction.func_176730_m();
			entity.func_213293_j(directionVector.func_177958_n() * force, directionVector.func_177956_o() * force,
					directionVector.func_177952_p() * force);

			prepareForSpawned();
			return true;
		}

		final Vector3i riseVector = direction.func_176730_m();
		// For horizontal directions y is reset to pos.getY() every tick so the entity slides
		// level; EAST at speed 0.07 moves (0.07, 0, 0).
		if (direction != Direction.UP && direction != Direction.DOWN) {
			entity.func_70107_b(entity.func_226277_ct_(), pos.getY(), entity.func_226281_cx_());
		}
		entity.func_213293_j(riseVector.func_177958_n() * speed, riseVector.func_177956_o() * speed,
				riseVector.func_177952_p() * speed);
		spawnParticle();
		return false;
	}

	/**
	 * Tests only the axis of direction with a strict bound: for UP with groundPos y 64 and the
	 * default 10, it is true once y exceeds 74.
	 */
	public boolean entityReachedLimit() {
		final Vector3d entityPos = entity.func_213303_ch();
		switch (direction) {
			case EAST:
				if (entityPos.field_72450_a > groundPos.field_72450_a + maxRiseDistance) {
					return true;
				}
				break;
			case WEST:
				if (entityPos.field_72450_a < groundPos.field_72450_a - maxRiseDistance) {
					return true;
				}
				break;
			case UP:
				if (entityPos.field_72448_b > groundPos.field_72448_b + maxRiseDistance) {
					return true;
				}
				break;
			case DOWN:
				if (entityPos.field_72448_b < groundPos.field_72448_b - maxRiseDistance) {
					return true;
				}
				break;
			case SOUTH:
				if (entityPos.field_72449_c > groundPos.field_72449_c + maxRiseDistance) {
					return true;
				}
				break;
			case NORTH:
				if (entityPos.field_72449_c < groundPos.field_72449_c - maxRiseDistance) {
					return true;
				}
				break;
		}
		return false;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getSpeed() {
		return speed;
	}

	public RiseSpawnSchedule setSpeed(final double speed) {
		// Zero or negative values are ignored, so the entity always moves forward.
		if (speed > 0.0) {
			this.speed = speed;
		}
		return this;
	}

	private void spawnParticle() {
		final BlockParticleData data = new BlockParticleData(ParticleTypes.field_197611_d,
				world.func_180495_p(new BlockPos(pos.pos).func_177977_b()));
		world.func_195598_a(data, entity.func_226277_ct_(), pos.getY(), entity.func_226281_cx_(), 4,
				entity.func_213311_cf() / 2.0f, 0.0, entity.func_213311_cf() / 2.0f, 0.3f);
	}

	public Direction getDirection() {
		return direction;
	}

	/**
	 * Changing this after the first check affects movement and the limit test but not the already
	 * chosen start position.
	 */
	public RiseSpawnSchedule setDirection(final Direction direction) {
		this.direction = direction;
		return this;
	}

	/**
	 * Also picks force by direction: UP between 0.35 and 0.55, DOWN zero, horizontal between 0.9
	 * and 1.3.
	 */
	public RiseSpawnSchedule setDirectionSmartPreset1(final Direction direction) {
		this.direction = direction;

		switch (direction) {
			case UP:
				force = Helpers.getRandom(0.35, 0.55);
				break;
			case DOWN:
				force = 0.0;
				break;
			default:
				force = Helpers.getRandom(0.9, 1.3);
				break;
		}

		return this;
	}

	public double getForce() {
		return force;
	}

	/**
	 * Unlike setSpeed there is no check, so a negative value pushes against the direction.
	 */
	public RiseSpawnSchedule setForce(final double force) {
		this.force = force;
		return this;
	}
}
