/*
 * Builds the "ambush_demo" light mission, which can start when the overworld's func_72935_r() is
 * true and a player enters a region of 16 around startCenter. Its single stage spawns three
 * werewolves near a second point, werewolfSpawnCenter, and turns each of them on the mission's
 * player. getMission looks the world up again and creates a fresh werewolf set for the stage
 * callback. It passes both into spawnWerewolves, which reads the player back from the stage's
 * mission. With no getCooldownT override, the cooldown comes from LightMissionBuilder.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DemoAmbushMission extends LightMissionBuilder {

    private static final Vector3d startCenter = new Vector3d(1821, 79, 621);
    private static final Vector3d werewolfSpawnCenter = new Vector3d(1803, 78, 601);

    /**
     * Read from ServerHelper.overworld at construction and used only by checkRequirements.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * This one instance is both the trigger region and the stage region, so changing it moves
     * both.
     */
    final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, startCenter, 16);

    @Override
    public String getName() {
        return "ambush_demo";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(ambushRegion);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        ResourceLocation overworldResLoc = World.field_234918_g_.func_240901_a_();
        // This local shadows the field for the rest of getMission; the stage callback gets this
        // looked-up world, not the field.
        ServerWorld overworld = ServerHelper.getWorld(overworldResLoc);

        // A new set per getMission call, so each mission collects only its own werewolves.
        Set<LivingEntity> werewolves = new HashSet<>();

        // addStage's result is cast back to LightMission; the cast throws if addStage returns an
        // object of another type.
        return (LightMission) new LightMission(getName(), player).addStage(new Stage("ambush", ambushRegion, stage -> spawnWerewolves(stage, overworld, werewolves)));
    }

    private void spawnWerewolves(Stage stage, ServerWorld overworld, Set<LivingEntity> werewolves) {
        // The stage must belong to a LightMission, or this cast throws before any werewolf spawns.
        LightMission mission = (LightMission) stage.getMission();

        for (int i = 0; i < 3; i++) {
            // Each werewolf gets its own random position from werewolfSpawnCenter with the
            // arguments 0 and 15, drawn independently, so positions may coincide.
            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(werewolfSpawnCenter, 0, 15);

            WereWolfEntity werewolf = MissionHelper.createMobEntity(ModEntityTypes.WEREWOLF.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);

            // Adds a PersistentTargetGoal bound to the mission's player to field_70715_bh, with 0
            // as the first argument.
            werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, mission.getPlayer()));
            werewolf.func_184224_h(false);
            // The flag is set on the object Helpers.getDuck returns for this werewolf, after
            // func_184224_h(false) and before it is aimed at the player through func_70624_b.
            Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);
            werewolf.func_70624_b(mission.getPlayer());
            werewolves.add(werewolf);
        }
    }
}
