/*
 * Runs a short exchange with the potion master NPC: a player who has the lightning spark
 * advancement and enters the small trigger box is checked, their held lightning spark is taken,
 * the master shows it in hand during dialogue, and a new one is handed back. Stages jump to one
 * another by name through loadStage rather than by order, and each jump is run from a half-second
 * scheduled callback. The closing dialogue grants the POTION_MASTER advancement, so on later
 * entries the first stage skips straight to the stage that only ends the mission. Players holding
 * no lightning spark and lacking that advancement see the mission end at once.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;

public class Ch1_Dialogue_PotionMasterMission extends SoloMissionBuilder
{
	/**
	 * Corners of the small box by the potion master, used as the trigger region and as the area of
	 * every stage.
	 */
	private static final Vector3d REGION_POS_1 = new Vector3d(-77, 66, 532);
	private static final Vector3d REGION_POS_2 = new Vector3d(-76, 68, 527);

	@Override
	public String getName()
	{
		return "potion_master";
	}

	@Override
	public boolean isImportant()
	{
		return false;
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, REGION_POS_1, REGION_POS_2));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_LIGHTNING_SPARK);
	}

	@Override
	public boolean restartsOnDeath()
	{
		return true;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, REGION_POS_1, REGION_POS_2);

		SoloMission mission = new SoloMission(this.getName(), player);

		return mission
				.addStage(new Stage("potion_master_take_lightning_spark", missionArea, (stage) ->
						Scheduler.schedule(mission.getUuid(), 0.5d, () ->
						{
							if (Helpers.hasAdvancement(player, ModAdvancements.POTION_MASTER))
							{
								mission.loadStage("potion_master_check_interation_1");
							}
							else if (Helpers.isHoldingItem(player, ModItems.LIGHTNING_SPARK.get()))
							{
								Helpers.removeItem(player, ModItems.LIGHTNING_SPARK.get(), 1);

								mission.loadStage("potion_master_dialogue_1");
							}
							// if player has neither end mission
							else
							{
								mission.endMission();
							}
						})))
				.addStage(new Stage("potion_master_dialogue_1", missionArea, (stage) ->
				{
					mission.teleportPlayersToStartIfOutside();

					Scheduler.schedule(mission.getUuid(), 0.5d, () ->
							DialogueController.setDialogues(player,
									new Dialogues().add("script.nightmarecraft.potions.master_1", () ->
									{
										LivingEntity potionMaster = (LivingEntity) mission.getMissionEntity("potion_master");

										if (potionMaster != null)
										{
											potionMaster.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.LIGHTNING_SPARK.get()));
										}
									}).add("script.nightmarecraft.potions.master_2").add("script.nightmarecraft.potions.master_3").add("script.nightmarecraft.potions.master_4", () ->
									{
										LivingEntity potionMaster = (LivingEntity) mission.getMissionEntity("potion_master");

										if (potionMaster != null)
										{
											// On the fourth line the held stack is replaced with
											// ItemStack.field_190927_a, which undoes the display
											// from the first line.
											potionMaster.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
										}
									}).setAllVoOrigins(mission.getMissionEntity("potion_master")).setNPCInteraction().setEndAction(() -> mission.loadStage("potion_master_give_lightning_spark"))));
				}))
				.addStage(new Stage("potion_master_give_lightning_spark", missionArea, (stage) ->
				{
					mission.teleportPlayersToStartIfOutside();

					Scheduler.schedule(mission.getUuid(), 0.5d, () ->
					{
						// A new stack of one spark replaces the one removed in the first stage, so
						// the player's spark count ends where it started.
						Helpers.giveItem(player, new ItemStack(ModItems.LIGHTNING_SPARK.get(), 1));

						mission.loadStage("potion_master_dialogue_2");
					});
				}))
				.addStage(new Stage("potion_master_dialogue_2", missionArea, (stage) ->
				{
					mission.teleportPlayersToStartIfOutside();

					Scheduler.schedule(mission.getUuid(), 0.5d, () ->
							DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.potions.master_5").setAllVoOrigins(mission.getMissionEntity("potion_master")).setNPCInteraction().setEndAction(() ->
							{
								// The advancement is granted before the jump, so the first stage's
								// check sends every later entry straight to the ending stage.
								Helpers.grantAdvancement(player, ModAdvancements.POTION_MASTER);

								mission.loadStage("potion_master_check_interation_1");
							})));
				}))
				.addStage(new Stage("potion_master_check_interation_1", missionArea, (stage) -> mission.endMission()));
	}
}
