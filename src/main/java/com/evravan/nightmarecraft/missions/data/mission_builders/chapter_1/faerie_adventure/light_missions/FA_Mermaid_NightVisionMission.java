/*
 * Gives a status effect to players who are near the crying mermaid and partway through her solo
 * mission. checkRequirements gates on saved mission progress, and getTriggerRegions returns one
 * region around the mermaid. getMission builds a one-stage LightMission whose action applies the
 * effect only when the player does not already have it.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class FA_Mermaid_NightVisionMission extends LightMissionBuilder
{
	/**
	 * Range argument 16 around MERMAID_POS from FA_Mermaid_Crying_MermaidMission; the same region
	 * is reused as the area of the "night_vision" stage.
	 */
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM,
			FA_Mermaid_Crying_MermaidMission.MERMAID_POS.pos, 16);

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		String cryingMermaid = MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class);

		// True from the moment "finding_merman" has been reached until the solo mission is
		// finished, so the effect is still offered after that stage has been passed; the drowned
		// spawn missions instead require that stage to be the current one.
		return MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), cryingMermaid, "finding_merman")
				&& !MissionSavedData.isSoloMissionFinished(player.func_110124_au(), cryingMermaid);
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton(TRIGGER_REGION);
	}

	@Override
	public long getCooldownT()
	{
		return 100;
	}

	@Override
	public String getName()
	{
		return "fa_mermaid_night_vision";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player)
	{
		return new LightMission(getName(), player, new Stage("night_vision", TRIGGER_REGION, stage -> {
			// When func_70644_a returns true for this effect nothing new is applied, so repeated
			// triggers do not stack EffectInstances; the duration of 12000 ticks is ten minutes at
			// 20 ticks per second.
			if (!player.func_70644_a(Effects.field_76439_r))
				player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000));
		}));
	}
}
