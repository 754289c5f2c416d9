/*
 * Builds a demo light mission with one ambush stage, triggered by entering a radius-16 region and
 * allowed only while the overworld check in checkRequirements passes. When the stage fires, a
 * static breedery configured with a werewolf spawn count of 3 spawns a wave. The breedery derives
 * from ZLA_CreeperWoods_Trash1.getZLABreedery(), uses the ambush region itself as its spawn
 * region, and passes every mob to ZLAMobPrepare with the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * No getCooldownT override is present here, so the cooldown is whatever the superclass supplies.
 */
public class ZLA_DemoAmbushMission extends LightMissionBuilder
{
    private static final Vector3d TRIGGER_CENTER = new Vector3d( 1821.0D, 79.0D, 621.0D );
    private static final Vector3d WEREWOLF_SPAWN_CENTER = new Vector3d( 1803.0D, 78.0D, 601.0D );

    /**
     * Serves as both the trigger region and the breedery's spawn region, so mobs appear inside the
     * same area that starts the ambush.
     */
    private static final Region3d AMBUSH_REGION
            = new Region3d( Helpers.OVERWORLD_DIM, TRIGGER_CENTER, 16.0D );

    private static final Region3d SPAWN_REGION = new Region3d( Helpers.OVERWORLD_DIM, WEREWOLF_SPAWN_CENTER, 15.0D );

    /**
     * Declared after AMBUSH_REGION because its chain passes that region in, and static fields
     * initialize top to bottom.
     */
    private static final MobBreedery BREEDERY =
            ZLA_CreeperWoods_Trash1.getZLABreedery()
                    .addSpawnRegion( AMBUSH_REGION )
                    .addMob( new MobInfo( ModEntityTypes.WEREWOLF.get() ).setSpawnCount( 3 ) );

    @Override
    public String getName()
    { return "ambush_demo"; }

    // Only triggers during daytime
    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // overworld is not declared in this class, so this reads a field inherited through
        // LightMissionBuilder.
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return Collections.singleton( AMBUSH_REGION );
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player)
    {
        // Uses addStage rather than the constructor that takes a Stage, and the cast narrows its
        // result back to LightMission.
        return (LightMission) new LightMission( getName(), player )
                .addStage( new Stage( "ambush", AMBUSH_REGION, stage -> BREEDERY.spawnWave( mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) ) ) );
    }
}
