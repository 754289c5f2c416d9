/*
 * Second bandit camp wave mission, with a different centre and mix: 10 of the first type, 6
 * bow-armed mobs of the second and 2 four-armed skeletons, 18 in all. The stage action schedules
 * each spawn after its own random delay. Each delayed task creates its mob through a
 * RiseSpawnSchedule, restricts the mob to the mission's player with preparemob and schedules the
 * rise.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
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
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_BanditCamp_Trash2 extends LightMissionBuilder {
	private static final Vector3d MISSION_MIDDLE = new Vector3d(2062d, 90d, -2171d);
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50d);
	/**
	 * Indexed in step with MOB_TYPES; the loop reads MOB_COUNT[i] for each index of MOB_TYPES, so
	 * both need the same order.
	 */
	private final int[] MOB_COUNT = new int[]{10,6,2};
	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		add(EntityType.field_200722_aA);
		add(EntityType.field_200741_ag);
		add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
	}};
	private final double MAX_AGGRO_RANGE = 15D;
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}
	
	@Override
	public String getName() {
		return "ska_banditcamp_trash2";
	}
	
	@Override
	public long getCooldownT() {
		return 10*60*60;
	}
	
	/**
	 * Called on every spawned mob before its rise is scheduled, so its goals are already set once
	 * the rise starts.
	 */
	private void preparemob(MobEntity mob, PlayerEntity player){
		double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_); // follow range
		// Only ranges above 15 are lowered; for example, 40 yields a modifier of -25 and a final
		// follow range of 15.
		if(aggro_range > MAX_AGGRO_RANGE){
			double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
			mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(
					new AttributeModifier(
							MissionHelper.LONG_RANGE,
							"long range follow",
							-aggro_range_diff,
							AttributeModifier.Operation.ADDITION)
			);
		}
		Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
		// Without HurtByTargetGoal, hits from other entities do not switch the mob's target away
		// from the player.
		Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
		// Added at priority 0 to the same selector the retaliation goal was removed from.
		mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
		mob.func_110163_bv();
	}
	
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		
		// Read when the mission is built and captured by every spawn task below.
		final ServerWorld overworld = ServerHelper.overworld;
		return new LightMission(this.getName(), player, new Stage(
				this.getName(),
				MISSION_AREA,
				
				stage -> {
					
					for(int mobtype=0;mobtype<MOB_TYPES.size();mobtype++){
						int curmobtype = mobtype;
						for(int mobcount=0;mobcount<MOB_COUNT[curmobtype];mobcount++){
							// Only the delay is fixed here; position and entity are created when
							// the task runs.
							Scheduler.schedule((float)Math.random()*5.0f, () -> {
								// spawn mob
								Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE,0,3D);
								RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
										MOB_TYPES.get(curmobtype),
										overworld,
										new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b,spawnPos.field_72449_c)
								);
								riseSpawn.setSpeed(0.1523);

								// The entity is reachable before the rise is scheduled, which lets
								// preparemob and the arming step run first.
								MobEntity mob = (MobEntity) riseSpawn.getEntity();
								preparemob(mob, player);
								// second mob type gets a bow
								if(curmobtype == 1) MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
								Scheduler.schedule(riseSpawn);
							});
						}
					}
					
				}
		
		));
	}
}
