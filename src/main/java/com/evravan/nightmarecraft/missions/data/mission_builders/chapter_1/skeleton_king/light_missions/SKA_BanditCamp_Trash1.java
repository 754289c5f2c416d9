/*
 * Defines a light mission with a cooldown that fills the bandit camp with rising minions. It is
 * offered when a player with the oasis map advancement enters a wide area around the camp, while
 * the skeleton_king group mission is unfinished. The stage walks MOB_TYPES and MOB_COUNT in step,
 * scheduling each mob after a random delay near the camp centre. Each mob's hands are cleared, it
 * is tagged as a trash mob, and the one type that needs a held item is re-armed.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_BanditCamp_Trash1 extends LightMissionBuilder {
	
	private static final Vector3d MISSION_MIDDLE = new Vector3d(2031, 92, -2166); // middle of bandit camp

	/**
	 * Built from the camp middle and the value 50. It is both the only trigger region and the
	 * stage's region.
	 */
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
	
	/**
	 * Must stay declared above MOB_COUNT. Java runs field initializers in order, so moving it
	 * below would pass null to DiffMult.
	 */
	final ServerWorld overworld = ServerHelper.overworld;

	/**
	 * Computed once at construction and matched to MOB_TYPES by index, so both must keep the same
	 * length. Base values 5, 4 and 10 each pass through DiffMult for the overworld.
	 */
	private final int[] MOB_COUNT = new int[] {
			MissionHelper.DiffMult(overworld, 5),
			MissionHelper.DiffMult(overworld, 4),
			MissionHelper.DiffMult(overworld, 10)
	};
	
	// we duplicate to increase minion count
	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
		{
			add(EntityType.field_200722_aA);
			add(EntityType.field_200741_ag);
			add(EntityType.field_200741_ag);
		}
	};
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public String getName() {
		return "ska_banditcamp_trash1";
	}
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
	}
	
	@Override
	public long getCooldownT() {
		return 36000L;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, (stage) -> {
			
			// The outer index is copied into curmobtype because the scheduled lambdas need a final
			// value to pick both the type and its count.
			for(int mobtype=0; mobtype<MOB_TYPES.size(); mobtype++) {
				final int curmobtype = mobtype;
				for(int mobcount=0; mobcount<MOB_COUNT[curmobtype]; mobcount++) {
					// Each mob gets its own delay in [0, 5), so the spawns are spread across that
					// window.
					Scheduler.schedule((float) (5 * Math.random()), () -> {
						// Bounds 0 and 3 keep every mob close to MISSION_MIDDLE, whatever its
						// type.
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);

						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

						riseSpawn.setSpeed(0.1523);
						
						MobEntity mob = (MobEntity) riseSpawn.getEntity();

						// empty both hands before tagging
						MissionHelper.armMobHands(mob, Items.field_190931_a, Items.field_190931_a);
						MissionHelper.prepareAndTagTrashMob(mob);

						//cases for armoring mobs
						if(curmobtype == 1)
							MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
						
						// Before this, only index 1 is re-armed, with field_151031_f in the first
						// slot, and indices 0 and 2 stay empty-handed. The rise is queued only
						// once speed, hands and tag are set.
						Scheduler.schedule(riseSpawn);
					});
				}
			}
		}));
	}

}
