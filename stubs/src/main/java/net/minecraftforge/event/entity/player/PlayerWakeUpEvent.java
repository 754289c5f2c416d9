// Stand-in for Minecraft Forge 1.16.5: PlayerWakeUpEvent, fired when a player leaves a bed.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerWakeUpEvent extends PlayerEvent {
	private final boolean wakeImmediately;
	private final boolean updateWorld;

	public PlayerWakeUpEvent(PlayerEntity player, boolean wakeImmediately, boolean updateWorld) {
		super(player);
		this.wakeImmediately = wakeImmediately;
		this.updateWorld = updateWorld;
	}

	public boolean wakeImmediately() {
		return wakeImmediately;
	}

	public boolean updateWorld() {
		return updateWorld;
	}
}
