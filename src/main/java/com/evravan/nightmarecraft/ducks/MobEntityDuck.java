package com.evravan.nightmarecraft.ducks;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Extends LivingEntityDuck with a mission-entity flag, single-player visibility read back as a
 * UUID, adding, resetting and clearing default AI and current goals, and a persistent target UUID.
 */
public interface MobEntityDuck extends LivingEntityDuck {

	boolean isMissionEntity();

	void setMissionEntity(boolean value);

	/**
	 * The Nullable annotation marks null as an allowed argument here.
	 */
	void setOnlyVisibleTo(@Nullable PlayerEntity player);

	boolean isVisibleTo(PlayerEntity player);

	UUID getOnlyVisibleTo();

	void addDefaultAI();

	void resetDefaultAI();

	void clearDefaultAI();

	void clearCurrentGoals();

	void addGoal(int priority, Goal goal);

	void setPersistentTargetUUID(UUID uuid);

	UUID getPersistentTargetUUID();
	
}
