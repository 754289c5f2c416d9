/*
 * Spawns a wave of mobs near a fixed overworld position once a player on the faerie adventure has
 * found the merman while in the "finding_merman" stage. It also holds the pieces that the numbered
 * sibling missions reuse: afterMermanFollowingCondition as their requirement, mobPreparer as their
 * per-mob setup, and AFTER_MERMAN_FOLLOWING_COOLDOWN_T as their cooldown. Each spawned mob has its
 * target goals cleared and is set on the lost merman NPC, or on the triggering player when that
 * NPC is not found.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermanSoldier;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.function.BiConsumer;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_After_Merman_1Mission extends LightMissionBuilder
{
	public static final Vector3d SPAWN_POS = new Vector3d(732, 24, 2432);

	public static final int SPAWN_RANGE = 20;

	public static final int TRIGGER_RANGE = 40;

	/**
	 * Both regions are centred on SPAWN_POS, and the spawn range of 20 is half the trigger range
	 * of 40, so mobs appear closer to the centre than the distance at which the mission can start.
	 */
	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, SPAWN_RANGE);

	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, TRIGGER_RANGE);

	/**
	 * Built once when the class loads and shared by every player's mission; mobs pop into
	 * existence inside SPAWN_REGION from the getDrownedBase entry, with its spawn count set to 6.
	 */
	private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery().setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
			.addSpawnRegion(SPAWN_REGION)
			.addMob(FA_Mermaid_Spawn_Before_Merman_1Mission.getDrownedBase().setSpawnCount(6));

	/**
	 * 1200 * 30 = 36000; every numbered spawn mission in this package returns this value from
	 * getCooldownT.
	 */
	public static final long AFTER_MERMAN_FOLLOWING_COOLDOWN_T = 1200 * 30;

	@Override
	public long getCooldownT()
	{
		return AFTER_MERMAN_FOLLOWING_COOLDOWN_T;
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
		return afterMermanFollowingCondition(player);
	}

	/**
	 * Runs for each mob that spawnWave hands to its callback, so the merman lookup is repeated for
	 * each mob. The TargetGoal entries in field_70715_bh are cleared before the
	 * PersistentTargetGoal is registered, with 0 as the first argument.
	 */
	public static final BiConsumer<MobEntity, ServerPlayerEntity> mobPreparer = (mob, player) -> {
		Helpers.clearSpecificGoal(mob.field_70715_bh, TargetGoal.class);

		MermanSoldier merman = (MermanSoldier) MissionHelper.getUniqueNPC(ServerHelper.overworld,
				"mermaid_adventure_lost_merman");

		if (merman == null)
		{
			// the merman was not found, target the player instead
			mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
		}
		else
		{
			// target the merman
			mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, merman));
		}
	};

	/**
	 * All three checks must hold and are evaluated left to right, stopping at the first false one.
	 * Because the "finding_merman" stage must be the current one, these spawns stop as soon as the
	 * crying mermaid mission moves past that stage.
	 */
	public static boolean afterMermanFollowingCondition(ServerPlayerEntity player)
	{
		return FA_Mermaid_Crying_MermaidMission.isFARunning(player)
				// the player can now follow the merman
				&& MissionSavedData.isCurrentSoloMissionStage(player.func_110124_au(),
						MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class), "finding_merman")
				// the player has found the merman
				&& Helpers.hasAdvancement(player, ModAdvancements.FOUND_THE_MERMAN);
	}

	@Override
	public String getName()
	{
		return "fa_mermaid_spawn_drowned_after_merman_1";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player)
	{
		return new LightMission(getName(), player, new Stage("spawn", TRIGGER_REGION, stage -> {
			BREEDERY.spawnWave(mob -> mobPreparer.accept(mob, player));
		}));
	}
}
