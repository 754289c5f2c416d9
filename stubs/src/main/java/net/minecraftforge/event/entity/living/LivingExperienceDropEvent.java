// Stand-in for Minecraft Forge 1.16.5: LivingExperienceDropEvent, fired with the experience a dying entity drops; listeners may change it or cancel.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
	private final PlayerEntity attackingPlayer;
	private final int originalExperiencePoints;
	private int droppedExperiencePoints;

	public LivingExperienceDropEvent(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
		super(entity);
		this.attackingPlayer = attackingPlayer;
		this.originalExperiencePoints = originalExperience;
		this.droppedExperiencePoints = originalExperience;
	}

	public int getDroppedExperience() {
		return droppedExperiencePoints;
	}

	public void setDroppedExperience(int droppedExperience) {
		this.droppedExperiencePoints = droppedExperience;
	}

	public PlayerEntity getAttackingPlayer() {
		return attackingPlayer;
	}

	public int getOriginalExperience() {
		return originalExperiencePoints;
	}
}
