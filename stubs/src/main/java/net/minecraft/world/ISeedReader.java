// Stand-in for Minecraft 1.16.5: ISeedReader (a server world view during generation that knows its seed and structures).
package net.minecraft.world;

import java.util.stream.Stream;

import net.minecraft.util.math.SectionPos;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;

public interface ISeedReader extends IServerWorld {
	long func_72905_C();

	default long getSeed() {
		return func_72905_C();
	}

	default Stream<? extends StructureStart<?>> func_241827_a(SectionPos pos, Structure<?> structure) {
		return Stream.empty();
	}
}
