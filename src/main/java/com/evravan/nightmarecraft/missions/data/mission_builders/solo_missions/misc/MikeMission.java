/*
 * Defines "mike_mission", which is offered only to players holding three cake advancements. It
 * starts from a fixed trigger region and keeps no checkpoints. Stage "setup" saves the area's
 * state, then clears blocks around Mike. It also opens an anti-grief bypass, places a button and
 * respawns a single Mike. A right-click on that button places a block at topGlassPos and loads
 * "break_out". That stage clears blocks again and sets off an explosion above Mike, and later
 * calls a method on Mike with false. Mike's health reaching 0% finishes the mission. The end
 * action removes the bypass region keyed by the mission name.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.misc;

import com.evravan.nightmarecraft.anti_grief_regions.AGBypassRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.triggers.EntityInfo;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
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
    public static final PosAndRotation mikePosAndRot = new PosAndRotation(-77.48644771383627, 72.0, 527.4749262096103, -270.7483F, 11.549746F);
    public static final Vector3d mikePos = mikePosAndRot.pos;
    public static final BlockPos buttonPos = new BlockPos(-81, 72, 529);
    public static final BlockPos topGlassPos = new BlockPos(-79, 74, 527);
    /**
     * These five properties are attached to the bypass region created in "setup", covering block
     * interaction, explosions and damage inside bypassArea.
     */
    public static final Set<Property> bypassProperties = Helpers.make(new HashSet<>(), set -> {
        set.add(Property.BLOCK_INTERACT_M2);
        set.add(Property.BLOCK_EXPLODE);
        set.add(Property.ENTITY_DMG);
        set.add(Property.PLAYER_DMG);
        set.add(Property.MOB_DMG);
    });
    /**
     * One region serves as both stages' region, as the area whose state is saved, and as the
     * anti-grief bypass area.
     */
    public final Region3d bypassArea = new Region3d(Helpers.OVERWORLD_DIM, mikePos, 16d);
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-81d, 69, 523d), new Vector3d(-84d, 76, 532d));
    /**
     * The set is built once per builder instance, so getTriggerRegions returns the same
     * one-element set on every call.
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
        return Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_1"))
                && Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_2"))
                && Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_3"));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        ServerWorld world = ServerHelper.overworld;

        return (SoloMission) mission.addStage(new Stage("setup", bypassArea, stage -> {
            // Save area before replacing
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(bypassArea));

            // The two corners are derived from mikePos with the argument 5, spanning a box centred
            // on Mike's position.
            Helpers.replaceBlocks(world, Blocks.field_150335_W, Blocks.field_150350_a,
                    new BlockPos(mikePos).func_177981_b(5).func_177965_g(5).func_177964_d(5),
                    new BlockPos(mikePos).func_177979_c(5).func_177985_f(5).func_177970_e(5));

            // The key getName() must match the one passed to removeBypassRegion in the end action,
            // or the bypass would outlive the mission.
            AntiGriefSavedData.get(world).addBypassRegion(getName(), new AGBypassRegion(bypassArea).addBypassProperties(bypassProperties));
            BlockState buttonState = Blocks.field_150430_aB.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.WEST);
            world.func_175656_a(buttonPos, buttonState);

            // Any MikeEntity already in the overworld is removed before the new one is spawned, so
            // repeated runs do not stack copies.
            world.getEntities().forEach(entity -> {
                if (entity instanceof MikeEntity) {
                    entity.func_70106_y();
                }
            });

            // Spawning waits 0.5 and is keyed to the mission UUID, so the removals above are
            // requested before the new Mike appears.
            Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                MikeEntity mike = (MikeEntity)UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("mike", new EntityInfo(ModEntityTypes.MIKE, mikePosAndRot));
                mission.tagEntity(mike, "mike");
            });
        }).registerEventHandler(PlayerInteractEvent.RightClickBlock.class, event -> {
            // Only the position is compared, so a right-click on any other block is ignored and
            // the mission stays in "setup".
            if (event.getPos().equals(buttonPos)) {
                // The block is placed before the stage advances, so it is already there when
                // "break_out" starts.
                world.func_175656_a(topGlassPos, Blocks.field_150359_w.func_176223_P());

                mission.loadNextStage();
            }
        })).addStage(new Stage("break_out", bypassArea, stage -> {
            // The block clearing and the explosion wait 1.523. The nested call waits a further
            // 1.523, so Mike is changed about 3.046 after "break_out" begins.
            Scheduler.schedule(mission.getUuid(), 1.523f, schedule -> {
                Helpers.replaceBlocks(world, Blocks.field_150355_j, Blocks.field_150350_a,
                        new BlockPos(mikePos).func_177981_b(3).func_177965_g(3).func_177964_d(3),
                        new BlockPos(mikePos).func_177979_c(3).func_177985_f(3).func_177970_e(3));
                // The explosion has power 3 and is placed one block above Mike's position, with no
                // source entity.
                world.func_217385_a(null, mikePos.func_82615_a(), mikePos.func_82617_b() + 1, mikePos.func_82616_c(), 3f, Explosion.Mode.BREAK);

                Scheduler.schedule(mission.getUuid(), 1.523f, nestedSchedule -> {
                    // The lookup uses the "mike" tag set in "setup". It can return null, for
                    // example if Mike was removed, so the call below is guarded.
                    MikeEntity mike = (MikeEntity)mission.getMissionEntity("mike");
                    if (mike != null) {
                        mike.func_184224_h(false);
                    }
                });
            });
        }).addStageTask(new StageTask(stageTask -> {
            // The task's HpCondition reads the entity tagged "mike" and passes when its health
            // percentage is at or below 0.
            mission.finishMission();
        }).addCondition(new HpCondition("mike", 0f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))).setEndAction(finished -> {
            // The end action receives the finished flag but does not use it; the bypass region is
            // removed either way.
            AntiGriefSavedData.get(world).removeBypassRegion(getName());
        });
    }
}
