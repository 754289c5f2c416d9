/*
 * Runs a timed survival ambush in the spider lair. It is offered during the day to players who
 * lack SURVIVE_THE_SPIDERS_LAIR. Stage start shows a notice, puts up a green boss bar, spawns one
 * spider and sets the SPAWN_SPIDERS flag. While the flag is on, the spawner task adds spiders
 * every 15 ticks, up to 100 counted near spawnCenter, and drains the bar as mission time advances.
 * Past 2400 ticks, one task clears the flag, kills the SPIDERS group and finishes the mission, and
 * the finish action grants the advancement. Ten seconds outside ambushRegion instead clears the
 * flag, kills the group and ends the mission. A fourth task announces the remaining time every 30
 * seconds. Either way the stage's finish action removes the boss bar and the red visual region.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.server.ServerWorld;

public class AragogsLairAmbushMission extends SoloMissionBuilder {
    /**
     * Shared boss event id, used both to create the bar and to remove every earlier bar of this
     * type.
     */
    public static final ResourceLocation SPIDER_LAIR = new ResourceLocation("nightmarecraft", "spider_lair");
    /** Center of the spawn area, considering it to be a circle */
    public static final Vector3d spawnCenter = new Vector3d(1720f, 78f, -155f);
    /**
     * Name of the visual-only anti-grief region shown while the player is outside the lair.
     * Several code paths remove it by this name.
     */
    public static final String TEMP_VISUAL_REGION = "temp_aragogs";
    /**
     * Group key under which every mission spider is stored, so both outcomes can kill all of them
     * together.
     */
    public static final String SPIDERS = "spiders";
    /**
     * Mission boolean that gates the spawner task. It is set at stage start and cleared by both
     * outcome tasks.
     */
    public static final String SPAWN_SPIDERS = "spawn_spiders";

    private final ServerWorld overworld = ServerHelper.overworld;
    private final int missionRadius = 35;
    private final int durationInS = 2 * 60;
    /**
     * 2 * 60 = 120 seconds, times 20 = 2400 ticks; mission time is compared against this.
     */
    private final int durationInT = durationInS * 20;
    /**
     * Radius 35 around spawnCenter, passed through expand with 10 in its second argument and 0
     * elsewhere. The 16-radius trigger region lies inside it.
     */
    private final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, missionRadius).expand(0, 10, 0, 0, 0, 0);

    @Override
    public String getName() {
        return "ambush_aragogslair";
    }

    public static void prepareMob(MobEntity mob, PlayerEntity player) {
        // add a custom target goal to prevent the spider from switching targets
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        // spiders should not burn in sunlight
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A fresh 16-radius region on every call. It sits inside the 35-radius ambushRegion, so a
        // triggering player starts inside the stage.
        return Collections.singleton(
                new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Needs overworld.func_72935_r() to be true. Because the finish action grants the
        // advancement, a player who has survived is never offered the mission again.
        return overworld.func_72935_r()
                && !Helpers.hasAdvancement(player, ModAdvancements.SURVIVE_THE_SPIDERS_LAIR);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        int maxSpiderCount = 100;
        // With one attempt per 15 ticks over 2400 ticks, up to 160 spawns are tried, so the 100
        // cap can be reached.
        int ticksPerSpiderSpawn = 15;

        // Clears any bar left behind under SPIDER_LAIR before this mission's bar is set up under
        // the same id.
        Helpers.removeAllBossEventsOfType(SPIDER_LAIR);
        CustomServerBossInfo bossInfo = ServerHelper.getServer().func_201300_aS().func_201379_a(SPIDER_LAIR,
                new TranslationTextComponent("missions.nightmarecraft.boss.spider_lair"));
        // Starts full. The spawner task later lowers this same value as time passes.
        bossInfo.func_186735_a(1f);

        SoloMission mission = new SoloMission(getName(), player);

        return mission.addStage(new Stage("ambush", ambushRegion, stage -> {
                    // Formats 120 seconds through secondsToMinutesTimestamp for the opening
                    // survive notice.
                    DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, new Dialogue(2f, 2f, new TranslationTextComponent("missions.nightmarecraft.survive_for_time", new Object[] {Helpers.secondsToMinutesTimestamp(durationInS)}))
                            .setyAlign(DialogueAlignment.BOTTOM));
                    bossInfo.func_186745_a(BossInfo.Color.GREEN);
                    bossInfo.func_201368_a(Collections.singleton(player));

                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, missionRadius);
                    // The first spider comes into being at once, 7 above a random point within
                    // missionRadius, rather than waiting for the first spawner run.
                    SpiderEntity spiderEntity = MissionHelper.createMobEntity(EntityType.field_200748_an,
                            overworld, spawnPos.field_72450_a, spawnPos.field_72448_b + 7, spawnPos.field_72449_c);
                    mission.groupMissionEntity(spiderEntity, SPIDERS);
                    prepareMob(spiderEntity, player);

                    // Turning the flag on is what lets the spawner task's LambdaCondition pass.
                    mission.setBoolean(SPAWN_SPIDERS, true);
                }, stage -> {
                    // on stage finish
                    AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
                    Helpers.removeAllBossEventsOfType(SPIDER_LAIR);
                }).addStageTask(
                        new StageTask(stageTask -> {
                            // spawn spiders while missions active
                            // spawn spiders
                            List<SpiderEntity> spiders = overworld.func_217357_a(SpiderEntity.class,
                                    AxisAlignedBB.func_241550_g_(60, 60, 60).func_191194_a(spawnCenter));
                            // The count covers every SpiderEntity in a 60, 60, 60 box placed at
                            // spawnCenter, mission spiders or not. Once 100 are present, spawning
                            // pauses until some die.
                            if (spiders.size() < maxSpiderCount) {
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, missionRadius);
                                SpiderEntity spiderEntity = MissionHelper.createMobEntity(EntityType.field_200748_an,
                                        overworld, spawnPos.field_72450_a, spawnPos.field_72448_b + 7, spawnPos.field_72449_c);
                                mission.groupMissionEntity(spiderEntity, SPIDERS);

                                prepareMob(spiderEntity, player);
                            }
                            // Bar fill = 1 - clamp(time / 2400, 0, 1). Example: at 600 ticks it is
                            // 0.75; at 3000 ticks it is 0.
                            bossInfo.func_186735_a(1f -  Math.max(0, Math.min(1f, (float) mission.getMissionTime() / durationInT)));
                            stageTask.reset();
                        }).setFrequency(ticksPerSpiderSpawn).addCondition(new LambdaCondition(stageTask -> mission.getBoolean(SPAWN_SPIDERS)))
                )
                .addStageTask(new StageTask(stageTask -> {
                    // mission time's up and player is still in the region

                    mission.setBoolean(SPAWN_SPIDERS, false);
                    // The flag is cleared first so the spawner stops adding spiders while the
                    // group is killed over 10. finishMission is passed as the callback that runs
                    // after the kills.
                    MissionHelper.killLivingEntitiesTimed(mission.getGroupedEntities(SPIDERS),
                            0, 10f, mission::finishMission);
                }).addCondition(new LambdaCondition(stageTask -> mission.getMissionTime() > durationInT)))
        .addStageTask(new StageTask(stageTask -> {
                    // mission failed
                    AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
                    Helpers.removeAllBossEventsOfType(SPIDER_LAIR);

                    // Same order as on success, but with a 5 kill time and endMission as the
                    // callback.
                    mission.setBoolean(SPAWN_SPIDERS, false);
                    MissionHelper.killLivingEntitiesTimed(mission.getGroupedEntities(SPIDERS),
                            0, 5f, mission::endMission);
                }).addCondition(new RegionCondition(player, ambushRegion, RegionCondition.Type.OUTSIDE).setReqForS(10f)
                        .setStreakStartAction(condition -> {
                            // While the player is outside, the ambush region's two corners are
                            // shown as a red, visual-only region. The streak end action removes it
                            // again.
                            AntiGriefSavedData.get(ServerHelper.overworld).addRegion(new AGRegion(Helpers.OVERWORLD_DIM, TEMP_VISUAL_REGION,
                                    ambushRegion.getPos1(), ambushRegion.getPos2())
                                    .setProperties(Property.getVisualOnlyProperties())
                                    .setColor(0xFF0000));

                            DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.spider_lair.return_to_lair"));
                        }).setStreakEndAction(condition -> {
                            // back in arena
                            AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
                            DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.spider_lair.returned_to_lair"));
                        }).setDelay(5))
        )
        .addStageTask(new StageTask(stageTask -> {
                    // Example: at mission time 600 there are 1800 ticks left, a multiple of 600,
                    // so the notice shows 90 seconds. At time 0 the full 2400 fails the "below
                    // durationInT" test, so nothing repeats the opening notice.
                    long timeLeft = durationInT - mission.getMissionTime();
                    if (timeLeft > 0 && timeLeft < durationInT && timeLeft % (30 * 20) == 0) {
                        DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, new Dialogue(2, 2, new TranslationTextComponent("missions.nightmarecraft.time_left", new Object[] {Helpers.secondsToMinutesTimestamp(timeLeft / 20)}))
                                .setyAlign(DialogueAlignment.BOTTOM));
                    }
                }).setFrequency(10)))
        .addFinishAction(theMission -> Helpers.grantAdvancement(player, ModAdvancements.SURVIVE_THE_SPIDERS_LAIR));
    }
}
