/*
 * Spawns a fourth wave of mobs for players who are following the merman, and the largest wave at
 * this spot. Entering the trigger region of range 30 around (689, 11, 2442) spawns seven mobs
 * within range 14. The requirement, cooldown and targeting setup are shared with
 * FA_Mermaid_Spawn_After_Merman_1Mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_After_Merman_4Mission extends LightMissionBuilder
{
	/**
	 * Same centre as FA_Mermaid_Spawn_After_Merman_2Mission, but with ranges 14 and 30 instead of
	 * 7 and 25, so this trigger region reaches 5 blocks further out.
	 */
	public static final Vector3d SPAWN_POS = new Vector3d(689, 11, 2442);

	public static final int SPAWN_RANGE = 14;

	public static final int TRIGGER_RANGE = 30;

	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, SPAWN_RANGE);

	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, TRIGGER_RANGE);

	/**
	 * Static and shared by every player's mission; the spawn count is 7.
	 */
	private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery().setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
			.addSpawnRegion(SPAWN_REGION)
			.addMob(FA_Mermaid_Spawn_Before_Merman_1Mission.getDrownedBase().setSpawnCount(7));

	@Override
	public long getCooldownT()
	{
		// 1200 * 30 = 36000, taken from FA_Mermaid_Spawn_After_Merman_1Mission so all numbered
		// waves stay in step.
		return FA_Mermaid_Spawn_After_Merman_1Mission.AFTER_MERMAN_FOLLOWING_COOLDOWN_T;
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton(TRIGGER_REGION);
	}

	@Override
	public int getAttemptToStartFrequency()
	{
		return 20;
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return FA_Mermaid_Spawn_After_Merman_1Mission.afterMermanFollowingCondition(player);
	}

	@Override
	public String getName()
	{
		return "fa_mermaid_spawn_drowned_after_merman_4";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player)
	{
		return new LightMission(getName(), player, new Stage("spawn", TRIGGER_REGION, stage -> {
			// The callback runs once per spawned mob and passes along the player captured from
			// getMission.
			BREEDERY.spawnWave(mob -> FA_Mermaid_Spawn_After_Merman_1Mission.mobPreparer.accept(mob, player));
		}));
	}
}
