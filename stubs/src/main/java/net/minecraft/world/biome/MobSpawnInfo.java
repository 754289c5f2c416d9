// Stand-in for Minecraft 1.16.5: MobSpawnInfo (the mobs a biome spawns by classification, with weights and group sizes).
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
	private final float creatureSpawnProbability;
	private final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners;

	public MobSpawnInfo(float creatureSpawnProbability, Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners) {
		this.creatureSpawnProbability = creatureSpawnProbability;
		this.spawners = spawners;
	}

	public List<MobSpawnInfo.Spawners> func_242559_a(EntityClassification classification) {
		List<MobSpawnInfo.Spawners> list = this.spawners.get(classification);
		return list == null ? Collections.<MobSpawnInfo.Spawners>emptyList() : list;
	}

	public float func_242557_a() {
		return this.creatureSpawnProbability;
	}

	/**
	 * Holds its weight in itemWeight itself, instead of extending WeightedRandom.Item as
	 * Minecraft's Spawners does.
	 */
	public static class Spawners {
		public final EntityType<?> field_242588_c;
		public final int field_242589_d;
		public final int field_242590_e;
		public final int itemWeight;

		public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
			this.field_242588_c = type.func_220339_d() == EntityClassification.MISC ? EntityType.field_200784_X : type;
			this.itemWeight = weight;
			this.field_242589_d = minCount;
			this.field_242590_e = maxCount;
		}

		@Override
		public String toString() {
			return this.field_242588_c + "*(" + this.field_242589_d + "-" + this.field_242590_e + "):" + this.itemWeight;
		}
	}

	public static class Builder {
		protected final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners = new EnumMap<EntityClassification, List<MobSpawnInfo.Spawners>>(EntityClassification.class);
		protected float creatureSpawnProbability = 0.1F;

		public Builder() {
			for (EntityClassification c : EntityClassification.values()) this.spawners.put(c, new ArrayList<MobSpawnInfo.Spawners>());
		}

		public MobSpawnInfo.Builder func_242575_a(EntityClassification classification, MobSpawnInfo.Spawners spawner) {
			this.spawners.get(classification).add(spawner);
			return this;
		}

		public MobSpawnInfo.Builder func_242572_a(float probability) {
			this.creatureSpawnProbability = probability;
			return this;
		}

		public MobSpawnInfo func_242577_b() {
			// Shares the builder's map and lists and keeps no spawn costs or player-spawn flag.
			// Minecraft copies them into immutable collections.
			return new MobSpawnInfo(this.creatureSpawnProbability, this.spawners);
		}
	}
}
