package com.evravan.nightmarecraft.entities.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Predicate;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Static helpers shared by the mod's entities, goals and tile entities: turning toward a target,
 * directions and sides, surface lookups, motion and knock-back, particles, block boxes and packets.
 * Angles follow the game's convention: yaw 0 looks toward +z, yaw 90 toward -x; pitch is positive
 * when looking down.
 */
public class EntityHelper {

	/**
	 * Placeholder written into a BlockPos data parameter that holds "no position". Its y is below
	 * the world, so invalidPos rejects it.
	 */
	public static final BlockPos DATAMANAGER_NULL_POS = new BlockPos(0, -1, 0);

	/** Highest y a surface search climbs to. */
	private static final int WORLD_HEIGHT = 256;

	/** Limb swing amounts strictly between -0.15 and 0.15 count as standing still. */
	private static final float MOVING_THRESHOLD = 0.15F;

	/** Where a point lies as seen from an entity. */
	public enum SIDE {
		FRONT,
		BACK,
		LEFT,
		RIGHT
	}

	// ---------------------------------------------------------------------------------------
	// Turning
	// ---------------------------------------------------------------------------------------

	/** Turns entity toward target's eyes, at most maxYawIncrease / maxPitchIncrease degrees. */
	public static void faceEntity(Entity entity, Entity target, float maxYawIncrease, float maxPitchIncrease) {
		if (entity == null || target == null) return;
		faceEntity(entity, target, maxYawIncrease, maxPitchIncrease, (float) (entity.func_226280_cw_() - entity.func_226278_cu_()));
	}

	/**
	 * Same as faceEntity, with the looking point of entity placed eyeHeight above its feet (the
	 * worm segments look from 0.8 of their height).
	 */
	public static void faceEntity(Entity entity, Entity target, float maxYawIncrease, float maxPitchIncrease, float eyeHeight) {
		if (entity == null || target == null) return;
		double targetY = target instanceof LivingEntity ? target.func_226280_cw_()
				: (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D;
		face(entity, target.func_226277_ct_(), targetY, target.func_226281_cx_(), entity.func_226278_cu_() + eyeHeight,
				maxYawIncrease, maxPitchIncrease);
	}

	public static void faceVec(Entity entity, Vector3d target, float maxYawIncrease, float maxPitchIncrease) {
		if (entity == null || target == null) return;
		facePos(entity, target.field_72450_a, target.field_72448_b, target.field_72449_c, maxYawIncrease, maxPitchIncrease);
	}

	/** Turns toward the centre of the block. */
	public static void faceBlock(Entity entity, BlockPos pos, float maxYawIncrease, float maxPitchIncrease) {
		if (entity == null || pos == null) return;
		facePos(entity, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, maxYawIncrease, maxPitchIncrease);
	}

	public static void facePos(Entity entity, double x, double y, double z, float maxYawIncrease, float maxPitchIncrease) {
		if (entity == null) return;
		face(entity, x, y, z, entity.func_226280_cw_(), maxYawIncrease, maxPitchIncrease);
	}

	private static void face(Entity entity, double x, double y, double z, double eyeY, float maxYawIncrease, float maxPitchIncrease) {
		double dx = x - entity.func_226277_ct_();
		double dz = z - entity.func_226281_cx_();
		double dy = y - eyeY;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		float yaw = yawTo(dx, dz);
		float pitch = (float) (-(Math.atan2(dy, horizontal) * (180D / Math.PI)));
		entity.field_70125_A = updateRotation(entity.field_70125_A, pitch, maxPitchIncrease);
		entity.field_70177_z = updateRotation(entity.field_70177_z, yaw, maxYawIncrease);
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).field_70759_as = entity.field_70177_z;
			((LivingEntity) entity).field_70761_aq = entity.field_70177_z;
		}
	}

	/** Yaw (degrees) of the horizontal direction (dx, dz). */
	private static float yawTo(double dx, double dz) {
		return (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
	}

	/** Moves angle toward targetAngle by at most maxIncrease degrees, the short way round. */
	public static float updateRotation(float angle, float targetAngle, float maxIncrease) {
		float diff = MathHelper.func_76142_g(targetAngle - angle);
		if (diff > maxIncrease) diff = maxIncrease;
		if (diff < -maxIncrease) diff = -maxIncrease;
		return angle + diff;
	}

	/** Yaw that makes entity look at (x, z). */
	public static float rotateFromPos(Entity entity, double x, double z) {
		return yawTo(x - entity.func_226277_ct_(), z - entity.func_226281_cx_());
	}

	/** Signed yaw difference (-180..180) between where entity looks and the point (x, z). */
	private static float yawDifference(Entity entity, double x, double z) {
		return MathHelper.func_76142_g(rotateFromPos(entity, x, z) - entity.field_70177_z);
	}

	/** True if target lies within marge degrees (either way) of entity's yaw. */
	public static boolean isFacingEntity(Entity entity, Entity target, float marge) {
		if (entity == null || target == null) return false;
		return Math.abs(yawDifference(entity, target.func_226277_ct_(), target.func_226281_cx_())) <= marge;
	}

	/** True if the block centre lies within marge degrees (either way) of entity's yaw. */
	public static boolean isFacingBlock(Entity entity, BlockPos pos, float marge) {
		if (entity == null || pos == null) return false;
		return Math.abs(yawDifference(entity, pos.func_177958_n() + 0.5D, pos.func_177952_p() + 0.5D)) <= marge;
	}

	/** FRONT if target is within 90 degrees of entity's yaw, else BACK. */
	public static SIDE getFrontOrBack(Entity entity, Entity target) {
		return Math.abs(yawDifference(entity, target.func_226277_ct_(), target.func_226281_cx_())) <= 90.0F ? SIDE.FRONT : SIDE.BACK;
	}

	/** RIGHT if target is on entity's right hand (yaw grows when turning right), else LEFT. */
	public static SIDE getLeftOrRight(Entity entity, Entity target) {
		return yawDifference(entity, target.func_226277_ct_(), target.func_226281_cx_()) > 0.0F ? SIDE.RIGHT : SIDE.LEFT;
	}

	/**
	 * entity's position plus offset turned by its yaw: offset z points forward, x to the entity's
	 * left, y up.
	 */
	public static Vector3d getOffsetPosFromRot(Entity entity, Vector3d offset) {
		double rad = Math.toRadians(entity.field_70177_z);
		double sin = Math.sin(rad);
		double cos = Math.cos(rad);
		double x = offset.field_72450_a * cos - offset.field_72449_c * sin;
		double z = offset.field_72449_c * cos + offset.field_72450_a * sin;
		return entity.func_213303_ch().func_72441_c(x, offset.field_72448_b, z);
	}

	// ---------------------------------------------------------------------------------------
	// Vectors and positions
	// ---------------------------------------------------------------------------------------

	/** Unit vector pointing from `from` to `to` (zero when they coincide). */
	public static Vector3d normalizeDist(Vector3d from, Vector3d to) {
		return to.func_178788_d(from).func_72432_b();
	}

	public static Vector3d blockPosToVec(BlockPos pos) {
		return new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static boolean isPosInRadius(Vector3d center, Vector3d pos, double radius) {
		return center.func_72436_e(pos) <= radius * radius;
	}

	public static boolean areBlockPosTheSame(BlockPos a, BlockPos b) {
		if (a == null || b == null) return a == b;
		return a.func_177958_n() == b.func_177958_n() && a.func_177956_o() == b.func_177956_o() && a.func_177952_p() == b.func_177952_p();
	}

	/** True for null and for positions below the world, such as DATAMANAGER_NULL_POS. */
	public static boolean invalidPos(BlockPos pos) {
		return pos == null || pos.func_177956_o() < 0;
	}

	public static boolean isNull(BlockPos pos) {
		return invalidPos(pos);
	}

	/** The box spanned by two corners, in any order. */
	public static AxisAlignedBB getBoxFromVectors(Vector3d a, Vector3d b) {
		return new AxisAlignedBB(Math.min(a.field_72450_a, b.field_72450_a), Math.min(a.field_72448_b, b.field_72448_b), Math.min(a.field_72449_c, b.field_72449_c),
				Math.max(a.field_72450_a, b.field_72450_a), Math.max(a.field_72448_b, b.field_72448_b), Math.max(a.field_72449_c, b.field_72449_c));
	}

	/** A point picked uniformly within radius of center on x and z, at height y. */
	public static BlockPos getRandomPos(World world, Random rand, BlockPos center, int radius, int y) {
		int r = Math.max(radius, 0);
		int x = center.func_177958_n() + rand.nextInt(2 * r + 1) - r;
		int z = center.func_177952_p() + rand.nextInt(2 * r + 1) - r;
		return new BlockPos(x, y, z);
	}

	/** A random column within radius of center, resolved to its surface from the top of the world. */
	public static BlockPos getRandomPosSurface(World world, Random rand, BlockPos center, int radius) {
		return getSurfaceLevel(world, getRandomPos(world, rand, center, radius, WORLD_HEIGHT - 1));
	}

	/**
	 * The first air block above the ground of pos's column: from inside a block it climbs to the
	 * first air block; from air it descends while the block below is air. Liquids count as ground.
	 * A column with nothing in it down to y 0 gives y 0.
	 */
	public static BlockPos getSurfaceLevel(World world, BlockPos pos) {
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();
		int y = Math.max(0, Math.min(pos.func_177956_o(), WORLD_HEIGHT - 1));
		if (!isAir(world, new BlockPos(x, y, z))) {
			while (y < WORLD_HEIGHT - 1 && !isAir(world, new BlockPos(x, y, z))) {
				y++;
			}
		} else {
			while (y > 0 && isAir(world, new BlockPos(x, y - 1, z))) {
				y--;
			}
		}
		return new BlockPos(x, y, z);
	}

	/** Same search for a vector: x and z are kept, y becomes the surface height. */
	public static Vector3d getSurfaceLevel(World world, Vector3d pos) {
		BlockPos surface = getSurfaceLevel(world, new BlockPos(pos));
		return new Vector3d(pos.field_72450_a, surface.func_177956_o(), pos.field_72449_c);
	}

	private static boolean isAir(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_196958_f();
	}

	/** Every block position whose cell the box touches. */
	public static List<BlockPos> getPosInAABB(World world, AxisAlignedBB box) {
		List<BlockPos> list = new ArrayList<>();
		int minX = MathHelper.func_76128_c(box.field_72340_a);
		int minY = MathHelper.func_76128_c(box.field_72338_b);
		int minZ = MathHelper.func_76128_c(box.field_72339_c);
		int maxX = MathHelper.func_76128_c(box.field_72336_d);
		int maxY = MathHelper.func_76128_c(box.field_72337_e);
		int maxZ = MathHelper.func_76128_c(box.field_72334_f);
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					list.add(new BlockPos(x, y, z));
				}
			}
		}
		return list;
	}

	public static List<BlockState> getBlocksInAABB(World world, AxisAlignedBB box) {
		List<BlockState> list = new ArrayList<>();
		for (BlockPos pos : getPosInAABB(world, box)) {
			list.add(world.func_180495_p(pos));
		}
		return list;
	}

	/** Breaks every non-air block in the box except unbreakable ones (negative hardness). */
	public static void destroyBlocksInAABB(World world, AxisAlignedBB box, boolean dropBlocks) {
		if (world.field_72995_K) return;
		for (BlockPos pos : getPosInAABB(world, box)) {
			BlockState state = world.func_180495_p(pos);
			if (!state.func_196958_f() && state.func_185887_b(world, pos) >= 0.0F) {
				world.func_175655_b(pos, dropBlocks);
			}
		}
	}

	/**
	 * Living entities standing along the line from `from` to `to` (block centres): within radius
	 * of the line horizontally and from `from`'s y up to height blocks above it.
	 */
	public static List<LivingEntity> getAllEntities(World world, BlockPos from, BlockPos to, float radius, int height) {
		Vector3d a = new Vector3d(from.func_177958_n() + 0.5D, from.func_177956_o(), from.func_177952_p() + 0.5D);
		Vector3d b = new Vector3d(to.func_177958_n() + 0.5D, from.func_177956_o(), to.func_177952_p() + 0.5D);
		AxisAlignedBB box = new AxisAlignedBB(Math.min(a.field_72450_a, b.field_72450_a) - radius, a.field_72448_b - 1.0D, Math.min(a.field_72449_c, b.field_72449_c) - radius,
				Math.max(a.field_72450_a, b.field_72450_a) + radius, a.field_72448_b + height, Math.max(a.field_72449_c, b.field_72449_c) + radius);
		List<LivingEntity> result = new ArrayList<>();
		for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
			if (horizontalDistanceToSegment(e.func_226277_ct_(), e.func_226281_cx_(), a, b) <= radius) {
				result.add(e);
			}
		}
		return result;
	}

	private static double horizontalDistanceToSegment(double x, double z, Vector3d a, Vector3d b) {
		double sx = b.field_72450_a - a.field_72450_a;
		double sz = b.field_72449_c - a.field_72449_c;
		double lenSq = sx * sx + sz * sz;
		double t = lenSq == 0 ? 0 : ((x - a.field_72450_a) * sx + (z - a.field_72449_c) * sz) / lenSq;
		t = Math.max(0, Math.min(1, t));
		double px = a.field_72450_a + sx * t - x;
		double pz = a.field_72449_c + sz * t - z;
		return Math.sqrt(px * px + pz * pz);
	}

	/**
	 * The entity (other than shooter, passing filter) whose box, grown by its collision border,
	 * the segment start-end crosses first, within the squared distance maxDistSq of start; null if
	 * none.
	 */
	public static EntityRayTraceResult rayTraceEntities(Entity shooter, Vector3d start, Vector3d end, AxisAlignedBB box, Predicate<Entity> filter, double maxDistSq) {
		double best = maxDistSq;
		Entity hit = null;
		Vector3d hitVec = null;
		for (Entity e : shooter.field_70170_p.func_175674_a(shooter, box, filter)) {
			AxisAlignedBB bb = e.func_174813_aQ().func_186662_g(e.func_70111_Y());
			Optional<Vector3d> optional = bb.func_216365_b(start, end);
			if (bb.func_72318_a(start)) {
				if (best >= 0.0D) {
					hit = e;
					hitVec = optional.orElse(start);
					best = 0.0D;
				}
			} else if (optional.isPresent()) {
				double distSq = start.func_72436_e(optional.get());
				if (distSq < best || best == 0.0D && hit == null) {
					hit = e;
					hitVec = optional.get();
					best = distSq;
				}
			}
		}
		return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
	}

	// ---------------------------------------------------------------------------------------
	// Movement
	// ---------------------------------------------------------------------------------------

	/** Anything but a limb swing strictly between -0.15 and 0.15 counts as moving. */
	public static boolean isMoving(float limbSwingAmount) {
		return !(limbSwingAmount > -MOVING_THRESHOLD && limbSwingAmount < MOVING_THRESHOLD);
	}

	/** Sets the motion and marks it changed so it reaches the client (players included). */
	public static void setEntityMotion(Entity entity, double x, double y, double z) {
		entity.func_213293_j(x, y, z);
		entity.field_70133_I = true;
	}

	public static void setEntityMotion(Entity entity, Vector3d motion) {
		setEntityMotion(entity, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
	}

	/**
	 * Pushes target away from attacker: horizontally along attacker→target scaled to strength,
	 * with vertical speed yMotion.
	 */
	public static void knockBackEntityFromOtherEntity(Entity attacker, Entity target, double strength, double yMotion) {
		if (attacker == null || target == null) return;
		double dx = target.func_226277_ct_() - attacker.func_226277_ct_();
		double dz = target.func_226281_cx_() - attacker.func_226281_cx_();
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len < 1.0E-4D) {
			// Same spot: push along the attacker's facing.
			double rad = Math.toRadians(attacker.field_70177_z);
			dx = -Math.sin(rad);
			dz = Math.cos(rad);
			len = 1.0D;
		}
		setEntityMotion(target, dx / len * strength, yMotion, dz / len * strength);
	}

	/**
	 * Keeps a small flier off blocks: each axis whose next step (position plus motion) would enter
	 * a non-air block has its motion reversed.
	 */
	public static void avoidBlocks(Entity entity) {
		World world = entity.field_70170_p;
		Vector3d motion = entity.func_213322_ci();
		Vector3d pos = entity.func_213303_ch();
		double mx = motion.field_72450_a;
		double my = motion.field_72448_b;
		double mz = motion.field_72449_c;
		boolean changed = false;
		if (!isAir(world, new BlockPos(pos.field_72450_a + mx, pos.field_72448_b, pos.field_72449_c))) {
			mx = -mx;
			changed = true;
		}
		if (!isAir(world, new BlockPos(pos.field_72450_a, pos.field_72448_b + my, pos.field_72449_c))) {
			my = -my;
			changed = true;
		}
		if (!isAir(world, new BlockPos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c + mz))) {
			mz = -mz;
			changed = true;
		}
		if (changed) {
			entity.func_213293_j(mx, my, mz);
		}
	}

	// ---------------------------------------------------------------------------------------
	// World actions
	// ---------------------------------------------------------------------------------------

	/** Deals percent (0..100) of target's maximum health as damage from source. */
	public static boolean dealPercentDamage(LivingEntity target, DamageSource source, float percent) {
		return target.func_70097_a(source, target.func_110138_aP() * percent / 100.0F);
	}

	/**
	 * Natural monster spawning: never on peaceful; natural spawns also need a non-air block under
	 * the position. Other reasons (spawners, eggs, commands, summons) pass.
	 */
	public static boolean canSpawnMonster(IWorld world, SpawnReason reason, BlockPos pos) {
		if (world.func_175659_aa() == Difficulty.PEACEFUL) return false;
		if (reason == SpawnReason.NATURAL) {
			return !world.func_180495_p(pos.func_177977_b()).func_196958_f();
		}
		return true;
	}

	/** A lightning bolt (with its fire and damage) at the block; server side only. */
	public static void summonThunder(World world, BlockPos pos) {
		if (world == null || pos == null || world.field_72995_K) return;
		LightningBoltEntity thunder = EntityType.field_200728_aG.func_200721_a(world);
		if (thunder == null) return;
		thunder.func_225653_b_(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
		world.func_217376_c(thunder);
	}

	/** Sends the packet from the server to every player in the world's dimension. */
	public static void sendPacket(World world, SimplePacket packet) {
		if (world instanceof ServerWorld) {
			PacketUtil.playToAll((ServerWorld) world, packet);
		}
	}

	/**
	 * count particles around pos: each placed at pos plus a random offset within ±posSpread,
	 * moving at motion plus a random part within ±motionSpread.
	 */
	public static void spawnParticles(World world, IParticleData type, Vector3d pos, Vector3d motion, Vector3d posSpread, Vector3d motionSpread, int count) {
		Random rand = world.func_201674_k();
		for (int i = 0; i < count; i++) {
			double x = pos.field_72450_a + spread(rand, posSpread.field_72450_a);
			double y = pos.field_72448_b + spread(rand, posSpread.field_72448_b);
			double z = pos.field_72449_c + spread(rand, posSpread.field_72449_c);
			double vx = motion.field_72450_a + spread(rand, motionSpread.field_72450_a);
			double vy = motion.field_72448_b + spread(rand, motionSpread.field_72448_b);
			double vz = motion.field_72449_c + spread(rand, motionSpread.field_72449_c);
			spawnParticle(world, type, x, y, z, vx, vy, vz);
		}
	}

	/** count particles at random points inside entity's box, all with motion (vx, vy, vz). */
	public static void summonParticlesAroundEntity(Entity entity, IParticleData type, int count, double vx, double vy, double vz) {
		World world = entity.field_70170_p;
		Random rand = world.func_201674_k();
		AxisAlignedBB box = entity.func_174813_aQ();
		for (int i = 0; i < count; i++) {
			double x = box.field_72340_a + rand.nextDouble() * (box.field_72336_d - box.field_72340_a);
			double y = box.field_72338_b + rand.nextDouble() * (box.field_72337_e - box.field_72338_b);
			double z = box.field_72339_c + rand.nextDouble() * (box.field_72334_f - box.field_72339_c);
			spawnParticle(world, type, x, y, z, vx, vy, vz);
		}
	}

	private static double spread(Random rand, double amount) {
		return amount == 0 ? 0 : (rand.nextDouble() * 2.0D - 1.0D) * amount;
	}

	/** Client: added locally. Server: sent to the clients with this exact motion (count 0). */
	private static void spawnParticle(World world, IParticleData type, double x, double y, double z, double vx, double vy, double vz) {
		if (world instanceof ServerWorld) {
			((ServerWorld) world).func_195598_a(type, x, y, z, 0, vx, vy, vz, 1.0D);
		} else {
			world.func_195594_a(type, x, y, z, vx, vy, vz);
		}
	}
}
