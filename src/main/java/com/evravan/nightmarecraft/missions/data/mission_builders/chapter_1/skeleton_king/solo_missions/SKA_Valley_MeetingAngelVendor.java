/*
 * Builds a solo mission in which the player meets a unique NPC tagged angel_vendor_1, who walks a
 * fixed waypoint path to a tent and then hands over a loaded UZI. getMission creates one stage
 * whose tasks add further tasks while the mission runs: the first dialogue's end action opens the
 * follow phase, and the NPC's arrival in tentArea opens the final talk. The tent-arrival task and
 * the finish action both write angelVendorTentPos into the spawner's survival data, so later
 * spawns place the NPC at the tent. The player's protection from mob targeting is switched on at
 * stage start and off again in the finish action.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.entities.goals.missions.LookAtTargetGoal;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_MeetingAngelVendor extends SoloMissionBuilder {

	/**
	 * Offered only to players holding the OBTAIN_OASIS_MAP advancement, the same gate
	 * SKA_Valley_Totem uses.
	 */
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	/**
	 * Starting spot of the NPC; startArea is built around its pos with a size of 32.0.
	 */
	public static final PosAndRotation ANGEL_VENDOR_POS = new PosAndRotation(2328.6, 85.0, -2335.88, -222f, 0f);
	static final String ANGEL_VENDOR = "angel_vendor_1";
	/**
	 * Waypoints from the NPC's start to the tent, with the third coordinate rising from -2331 to
	 * -2232; getPathFromZ relies on this order because it takes the first entry past a given
	 * value.
	 */
	static final List<BlockPos> angelVendorPath = Helpers.make(new ArrayList<BlockPos>(), path -> {
		path.add(new BlockPos(2328.0, 85.0, -2331.0));
		path.add(new BlockPos(2323.0, 85.0, -2318.0));
		path.add(new BlockPos(2318.0, 85.0, -2302.0));
		path.add(new BlockPos(2315.0, 85.0, -2281.0));
		path.add(new BlockPos(2315.0, 87.0, -2268.0));
		path.add(new BlockPos(2317.0, 90.0, -2258.0));
		path.add(new BlockPos(2319.0, 91.0, -2244.0));
		path.add(new BlockPos(2320.0, 91.0, -2232.0));
		path.add(new BlockPos(2320.0, 91.0, -2232.0)); // Repeated so the path cut by getPathFromZ still reaches the tent
	});
	/**
	 * The last waypoint doubles as the tent spot; angelVendorTentPos is built from its three
	 * coordinates and keeps the start yaw of -222 with pitch 0.
	 */
	public static final BlockPos lastTentPos = angelVendorPath.get(angelVendorPath.size() - 1);
	public static final PosAndRotation angelVendorTentPos = new PosAndRotation(lastTentPos.func_177958_n(), lastTentPos.func_177956_o(), lastTentPos.func_177952_p(), -222f, 0f);

	/**
	 * tentArea is built around this point with size 10.0, and the NPC entering it ends the walk.
	 */
	final Vector3d bedPos = new Vector3d(2319.0, 91.0, -2230.0);
	final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, ANGEL_VENDOR_POS.pos, 32.0);
	final Region3d tentArea = new Region3d(Helpers.OVERWORLD_DIM, this.bedPos, 10.0);
	/**
	 * Read once when the builder is created, so it holds whatever ServerHelper.overworld was at
	 * that moment.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(this.startArea));

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public boolean requiresChunksToBeLoadedToStart() {
		return false;
	}

	@Override
	public double getAutoFailDistance() {
		return 150.0;
	}

	@Override
	public String getName() {
		return "ska_valley_meeting_angel_vendor";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return this.triggerRegions;
	}

	@Override
	public int getAttemptToStartFrequency() {
		return 20;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		final UUID playerUUID = player.func_110124_au();
		final SoloMission mission = new SoloMission(this.getName(), player);
		{
			// Stage start: protect the player, then reuse the NPC already in the world or try to
			// spawn it; if neither gives an entity added to the world the mission ends here, since
			// every later task casts mission.getMissionEntity(ANGEL_VENDOR).
			mission.addStage(new Stage("meeting", this.startArea, stage -> {
				MobTargetLimiter.protectCreatureFromTargeting(mission.getPlayerUUID());
				Entity angelVendor = MissionHelper.getUniqueNPC(this.overworld, ANGEL_VENDOR);
				if (angelVendor == null || !angelVendor.isAddedToWorld()) {
					angelVendor = UniqueNPCsSpawner.attemptNPCSpawn(ANGEL_VENDOR, player);
				}

				// Tagging lets later tasks fetch the NPC by ANGEL_VENDOR; the packet starts the
				// 7_unicorn sound in the MUSIC category at the player's position.
				if (angelVendor != null && angelVendor.isAddedToWorld()) {
					mission.tagEntity(angelVendor, ANGEL_VENDOR);
					PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(), SoundInit.soundMap.get("7_unicorn").getRegistryName(), SoundCategory.MUSIC.toString(), 1.0f, 1.0f, true, false));
				} else {
					mission.endMission();
				}
			}).addStageTask(new StageTask(stageTask -> {
				// First talk, run when the player comes within 5.0 of the NPC. Its end action adds
				// two tasks to the same stage whose 10.0 distance conditions differ only in the
				// last flag: one clears the AI and sets a FollowPathGoal over the path still
				// ahead, the other clears the AI and makes the NPC look at the player. Each task
				// resets itself after running.
				MobEntity angel = (MobEntity) mission.getMissionEntity(ANGEL_VENDOR);
				DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.angel_vendor_1_1").setAllVoOrigins(angel).setNPCInteraction().setEndAction(() -> {
					stageTask.getStage().addStageTask(new StageTask(withinFollowStageTask -> {
						Helpers.clearMobAI(angel);
						// getPathFromZ cuts the path at the NPC's current position, so every
						// restart of the follow goal continues from where the NPC stands.
						angel.field_70714_bg.func_75776_a(0, new FollowPathGoal(angel, getPathFromZ(angel.func_226281_cx_()), 1.3251, true));
						withinFollowStageTask.reset();
					}).addCondition(new NearbyEntityCondition(player, 10.0, ANGEL_VENDOR, true)));
					stageTask.getStage().addStageTask(new StageTask(outsideFollowStageTask -> {
						Helpers.clearMobAI(angel);
						angel.field_70714_bg.func_75776_a(0, new LookAtTargetGoal(angel, player, 0.5));
						outsideFollowStageTask.reset();
					}).addCondition(new NearbyEntityCondition(player, 10.0, ANGEL_VENDOR, false)));
				}));
			}).addCondition(new NearbyEntityCondition(player, 5.0, "angel_vendor_1", true)))
					.addStageTask(new StageTask(stageTask -> {
						// Runs once the NPC is inside tentArea: the spawner entry and the NPC's
						// own tag both switch to angelVendorTentPos, its default AI replaces the
						// follow and look goals, and it is pointed at the player with the EYES
						// anchor.
						MobEntity angelVendor = (MobEntity) mission.getMissionEntity(ANGEL_VENDOR);
						UniqueNPCsSpawner.entitiesToSpawnInfo.get(MapType.SURVIVAL).get(ANGEL_VENDOR).posAndRot = angelVendorTentPos;
						Helpers.tagPosAndRot(angelVendor, angelVendorTentPos);
						Helpers.resetMobDefaultAI(angelVendor);
						angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
						// Final talk once the player is within 5.0: after the first line the
						// player gets an UZI whose ammo tag is set to getMaxAmmo and the mission
						// stops tracking entities; after the last line finishMission runs.
						stageTask.getStage().addStageTask(new StageTask(stageTask1 -> {
							angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
							DialogueController.setDialogues(player, new Dialogues().add(new Dialogue("script.nightmarecraft.angel_vendor_1_2").setEndAction(() -> {
								ItemStack uzi = new ItemStack(ModItems.UZI.get());
								uzi.func_196082_o().func_74768_a("ammo", ModItems.UZI.get().getMaxAmmo());
								Helpers.giveItem(player, uzi);
								mission.stopTrackingAllEntities();
							})).add("script.nightmarecraft.angel_vendor_1_3").setAllVoOrigins(angelVendor).setNPCInteraction().setEndAction(mission::finishMission));
						}).addCondition(new NearbyEntityCondition(player, 5.0, ANGEL_VENDOR, true)));
					}).addCondition(new RegionCondition(ANGEL_VENDOR, this.tentArea, RegionCondition.Type.INSIDE))));
		}
		// Repeats the tent placement on the NPC found by its unique tag, skipping it when none is
		// found, and lifts the targeting protection set at stage start in either case.
		mission.addFinishAction(finishedMission -> {
			MobEntity angelVendor = (MobEntity) MissionHelper.getUniqueNPC(this.overworld, ANGEL_VENDOR);
			if (angelVendor != null) {
				UniqueNPCsSpawner.entitiesToSpawnInfo.get(MapType.SURVIVAL).get(ANGEL_VENDOR).posAndRot = angelVendorTentPos;
				Helpers.tagPosAndRot(angelVendor, angelVendorTentPos);
				angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
				angelVendor.field_70128_L = false;
			}

			MobTargetLimiter.unprotectCreatureFromTargeting(mission.getPlayerUUID());
		});

		return mission;
	}

	/**
	 * Returns the waypoints from the first one whose third coordinate exceeds posZ, up to but
	 * excluding the last entry. For posZ -2300.0 the first match is -2281 at index 3, giving
	 * indices 3 to 7. For posZ -2232.0 or more nothing matches and an empty list comes back. The
	 * result is a subList view of the static path.
	 */
	private static List<BlockPos> getPathFromZ(double posZ) {
		for (BlockPos pos : angelVendorPath) {
			if (pos.func_177952_p() > posZ) {
				return angelVendorPath.subList(angelVendorPath.indexOf(pos), angelVendorPath.size() - 1);
			}
		}

		return Collections.emptyList();
	}
}
