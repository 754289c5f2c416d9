// Stand-in for Minecraft Forge 1.16.5: MobSpawnInfoBuilder, a biome spawn builder whose spawner lists can be read and edited (BiomeLoadingEvent).
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.MobSpawnInfo;

public class MobSpawnInfoBuilder extends MobSpawnInfo.Builder {
	/** A builder holding a copy of orig's spawners. */
	public MobSpawnInfoBuilder(MobSpawnInfo orig) {
		for (EntityClassification c : EntityClassification.values()) {
			for (MobSpawnInfo.Spawners s : orig.func_242559_a(c)) {
				func_242575_a(c, s);
			}
		}
		func_242572_a(orig.func_242557_a());
	}

	public MobSpawnInfoBuilder() {
	}

	/** The live list of spawners of this classification. */
	public List<MobSpawnInfo.Spawners> getSpawner(EntityClassification type) {
		return this.spawners.get(type);
	}
}
