// Stand-in for Minecraft Forge 1.16.5: PlayerSleepInBedEvent, fired when a player tries to sleep; a listener may set a result that replaces the normal checks.
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public class PlayerSleepInBedEvent extends PlayerEvent {
	private PlayerEntity.SleepResult result = null;
	private final Optional<BlockPos> pos;

	public PlayerSleepInBedEvent(PlayerEntity player, Optional<BlockPos> pos) {
		super(player);
		this.pos = pos;
	}

	public PlayerEntity.SleepResult getResultStatus() {
		return result;
	}

	public void setResult(PlayerEntity.SleepResult result) {
		this.result = result;
	}

	public BlockPos getPos() {
		return pos.orElse(null);
	}

	public Optional<BlockPos> getOptionalPos() {
		return pos;
	}
}
