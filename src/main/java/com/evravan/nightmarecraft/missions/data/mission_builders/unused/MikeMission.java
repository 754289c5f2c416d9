/*
 * Builds a single-player mission named mike_mission for players who hold all three undying legacy
 * cake advancements, entered through one trigger region. The setup stage saves or restores the
 * area's world state, swaps one block type around mikePos, adds an anti-grief bypass region,
 * places the button and tags the unique NPC as "mike". Right-clicking the button places a block at
 * topGlassPos and moves to the next stage. After timed delays, break_out clears another block
 * type, sets off an explosion and updates the tagged mob, and the mission finishes once that mob's
 * health reaches zero percent. An end action removes the bypass region.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.unused;

import com.evravan.nightmarecraft.anti_grief_regions.AGBypassRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class MikeMission extends SoloMissionBuilder {
    /**
     * Centre for the bypass region and for every block swap and the explosion below; taken from
     * the unique NPC spawner's stored position for Mike.
     */
    public static final Vector3d mikePos = UniqueNPCsSpawner.MIKE_POS.pos;
    /**
     * Only a right-click on exactly this position ends the setup stage.
     */
    public static final BlockPos buttonPos = new BlockPos(-81, 72, 529);
    public static final BlockPos topGlassPos = new BlockPos(-79, 74, 527);

    /**
     * Properties passed to the AGBypassRegion built in setup: block interaction, explosions, and
     * damage to entities, players and mobs.
     */
    public static final Set<Property> bypassProperties = Helpers.make(new HashSet<>(), set -> {
        set.add(Property.BLOCK_INTERACT_M2);
        set.add(Property.BLOCK_EXPLODE);
        set.add(Property.ENTITY_DMG);
        set.add(Property.PLAYER_DMG);
        set.add(Property.MOB_DMG);
    });
    /**
     * Region built from mikePos and 16.0; it is passed to both stages and to the saved area state.
     */
    public final Region3d bypassArea = new Region3d(Helpers.OVERWORLD_DIM, mikePos, 16.0);

    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-81, 69, 523), new Vector3d(-84, 76, 532));
    /**
     * Holds only triggerRegion; getTriggerRegions returns this same set on each call.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));

    @Override
    public String getName() {
        return "mike_mission";
    }

    @Override
    public boolean hasCheckpoints() {
        return false;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // All three advancements are required; && stops at the first one that is missing.
        return  Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_1")) &&
                Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_2"))   &&
                Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_3"));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Each call builds a new mission bound to this player, and the stages run in the order
        // they are added.
        SoloMission mission = new SoloMission(getName(), player);
        ServerWorld world = ServerHelper.overworld;




        mission.addStage(new Stage("setup", bypassArea, theStage -> {
            // Stores the area's state under the mission name, or loads it when one is already
            // saved, before any block below is changed.
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(bypassArea));
            // Replaces one block type with another in the box between two corners built from
            // mikePos by chained offsets of 5.
            Helpers.replaceBlocks(world, Blocks.field_150335_W, Blocks.field_150350_a,
                    new BlockPos(mikePos).func_177981_b(5).func_177965_g(5).func_177964_d(5),
                    new BlockPos(mikePos).func_177979_c(5).func_177985_f(5).func_177970_e(5)
            );
            // Registered under the mission name, which is the same key the end action uses to
            // remove it.
            AntiGriefSavedData.get(world).addBypassRegion(getName(),
                    new AGBypassRegion(bypassArea).addBypassProperties(bypassProperties)
            );

            // The button state is set to face WEST before it is placed at buttonPos.
            BlockState buttonState = Blocks.field_150430_aB.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.WEST);
            world.func_175656_a(buttonPos, buttonState);

            // Calls func_70106_y on every MikeEntity already in the world before the unique NPC is
            // looked up.
            world.getEntities()
                    .forEach(e -> {
                        if (e instanceof MikeEntity) {
                            e.func_70106_y();
                        }
                    });

            // The lookup waits 0.5 on the mission's schedule, so it runs after this setup pass
            // instead of inside it.
            Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
                // The cast assumes the unique NPC "mike" is a MikeEntity; the tag "mike" is what
                // break_out and HpCondition look up.
                MikeEntity mike = (MikeEntity) MissionHelper.getUniqueNPC(world, "mike");
                mission.tagEntity(mike, "mike");
            });
        }).registerEventHandler(PlayerInteractEvent.RightClickBlock.class, (stage, event) -> {
            // A click on any other block is ignored, so the mission stays on setup.
            if (event.getPos().equals(buttonPos)) {
                world.func_175656_a(topGlassPos, Blocks.field_150359_w.func_176223_P());
                // The block at topGlassPos is placed first, then break_out starts.
                mission.loadNextStage();
            }
        }));



        // Its stage task finishes the mission once the entity tagged "mike" has health at or below
        // 0 percent.
        mission.addStage(new Stage("break_out", bypassArea, theStage -> {
            // The same delay is used twice: the block swap and explosion run at 1.523, and the mob
            // update runs 1.523 after that, 3.046 in total.
            float duration = 1.523f;
            Scheduler.schedule(mission.getUuid(), duration, schedule -> {
                // Swaps a second block type in a smaller box, with corners offset by 3 from
                // mikePos.
                Helpers.replaceBlocks(world, Blocks.field_150355_j, Blocks.field_150350_a,
                        new BlockPos(mikePos).func_177981_b(3).func_177965_g(3).func_177964_d(3),
                        new BlockPos(mikePos).func_177979_c(3).func_177985_f(3).func_177970_e(3)
                );
                // Explosion of power 3 one block above mikePos, with no source entity and
                // Mode.BREAK.
                world.func_217385_a(null, mikePos.func_82615_a(), mikePos.func_82617_b() + 1, mikePos.func_82616_c(),  3f, Explosion.Mode.BREAK);

                Scheduler.schedule(mission.getUuid(), duration, s -> {
                    // The tagged entity may be null, so it is checked before the call.
                    MikeEntity mike = (MikeEntity) mission.getMissionEntity("mike");

                    if (mike != null) {
                        mike.func_184224_h(false);
                    }
                });
            });
        }).addStageTask(new StageTask(t -> mission.finishMission()).addCondition(new HpCondition("mike", 0f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true))));




        // Runs when the mission ends and removes the bypass region by the key it was added under.
        mission.addEndAction(m -> AntiGriefSavedData.get(world).removeBypassRegion(getName()));


        return mission;
    }
}
