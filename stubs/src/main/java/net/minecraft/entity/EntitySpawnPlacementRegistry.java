// Stand-in for Minecraft 1.16.5: EntitySpawnPlacementRegistry (where each entity kind may spawn naturally, and the rule that allows it).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
	private static final Map<EntityType<?>, EntitySpawnPlacementRegistry.Entry> REGISTRY = new HashMap<EntityType<?>, EntitySpawnPlacementRegistry.Entry>();

	public static <T extends MobEntity> void func_209343_a(EntityType<T> entityTypeIn, EntitySpawnPlacementRegistry.PlacementType placementType, Heightmap.Type heightMapType, EntitySpawnPlacementRegistry.IPlacementPredicate<T> predicate) {
		if (REGISTRY.put(entityTypeIn, new EntitySpawnPlacementRegistry.Entry(heightMapType, placementType, predicate)) != null) throw new IllegalStateException("Duplicate registration for type " + entityTypeIn);
	}

	public static EntitySpawnPlacementRegistry.PlacementType func_209344_a(EntityType<?> entityTypeIn) {
		EntitySpawnPlacementRegistry.Entry entry = REGISTRY.get(entityTypeIn);
		return entry == null ? EntitySpawnPlacementRegistry.PlacementType.NO_RESTRICTIONS : entry.placementType;
	}

	public static Heightmap.Type func_209342_b(EntityType<?> entityTypeIn) {
		EntitySpawnPlacementRegistry.Entry entry = REGISTRY.get(entityTypeIn);
		return entry == null ? Heightmap.Type.MOTION_BLOCKING_NO_LEAVES : entry.type;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean func_223515_a(EntityType<T> entityType, IServerWorld world, SpawnReason reason, BlockPos pos, Random rand) {
		EntitySpawnPlacementRegistry.Entry entry = REGISTRY.get(entityType);
		return entry == null || ((EntitySpawnPlacementRegistry.IPlacementPredicate<T>) entry.placementPredicate).test(entityType, world, reason, pos, rand);
	}

	// The vanilla kinds the mod's spawner spawns: land animals and monsters on the ground, fish in water.
	static {
		// Only these twelve kinds get an entry in this stub, so any other kind falls to the
		// defaults above: no restriction, the motion-blocking heightmap and a test that always
		// passes. Minecraft registers a rule for every kind that spawns naturally, such as the
		// blaze or the enderman.
		func_209343_a(EntityType.field_200796_j, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.passive.AnimalEntity::func_223316_b);
		func_209343_a(EntityType.field_200737_ac, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.passive.AnimalEntity::func_223316_b);
		func_209343_a(EntityType.field_200784_X, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.passive.AnimalEntity::func_223316_b);
		func_209343_a(EntityType.field_200795_i, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.passive.AnimalEntity::func_223316_b);
		func_209343_a(EntityType.field_200725_aD, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.monster.MonsterEntity::func_223325_c);
		func_209343_a(EntityType.field_200741_ag, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.monster.MonsterEntity::func_223325_c);
		func_209343_a(EntityType.field_200797_k, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.monster.MonsterEntity::func_223325_c);
		func_209343_a(EntityType.field_200748_an, PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, net.minecraft.entity.monster.MonsterEntity::func_223325_c);
		func_209343_a(EntityType.field_203780_j, PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacementRegistry::inWater);
		func_209343_a(EntityType.field_203778_ae, PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacementRegistry::inWater);
		func_209343_a(EntityType.field_204262_at, PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacementRegistry::inWater);
		// The dolphin shares the fish rule here; Minecraft gives it its own test, which also wants
		// a height above 45 and below sea level.
		func_209343_a(EntityType.field_205137_n, PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacementRegistry::inWater);
	}

	/** The fish's rule: water at the position and above it. */
	private static boolean inWater(EntityType<? extends MobEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random rand) {
		return world.func_180495_p(pos).func_177230_c() == net.minecraft.block.Blocks.field_150355_j && world.func_180495_p(pos.func_177984_a()).func_177230_c() == net.minecraft.block.Blocks.field_150355_j;
	}

	@FunctionalInterface
	public interface IPlacementPredicate<T extends Entity> {
		boolean test(EntityType<T> entityType, IServerWorld world, SpawnReason reason, BlockPos pos, Random rand);
	}

	static class Entry {
		private final Heightmap.Type type;
		private final EntitySpawnPlacementRegistry.PlacementType placementType;
		private final EntitySpawnPlacementRegistry.IPlacementPredicate<?> placementPredicate;

		Entry(Heightmap.Type type, EntitySpawnPlacementRegistry.PlacementType placementType, EntitySpawnPlacementRegistry.IPlacementPredicate<?> placementPredicate) {
			this.type = type;
			this.placementType = placementType;
			this.placementPredicate = placementPredicate;
		}
	}

	public static enum PlacementType {
		ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA;
	}
}
