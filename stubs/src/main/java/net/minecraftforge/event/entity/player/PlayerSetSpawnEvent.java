// Stand-in for Minecraft Forge 1.16.5: PlayerSetSpawnEvent, fired when a player's spawn point is set; canceling keeps the old one.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class PlayerSetSpawnEvent extends PlayerEvent {
	private final RegistryKey<World> spawnWorld;
	private final boolean forced;
	private final BlockPos newSpawn;

	public PlayerSetSpawnEvent(PlayerEntity player, RegistryKey<World> spawnWorld, BlockPos newSpawn, boolean forced) {
		super(player);
		this.spawnWorld = spawnWorld;
		this.newSpawn = newSpawn;
		this.forced = forced;
	}

	public boolean isForced() {
		return forced;
	}

	public BlockPos getNewSpawn() {
		return newSpawn;
	}

	public RegistryKey<World> getSpawnWorld() {
		return spawnWorld;
	}
}
