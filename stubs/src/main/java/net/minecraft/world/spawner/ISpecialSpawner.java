// Stand-in for Minecraft 1.16.5: ISpecialSpawner (a special spawner (phantoms, patrols, ...) of a world).
package net.minecraft.world.spawner;

import net.minecraft.world.server.ServerWorld;

public interface ISpecialSpawner {
	int func_230253_a_(ServerWorld world, boolean spawnHostileMobs, boolean spawnPeacefulMobs);
}
