/*
 * Defines a light mission whose ambush stage, 40 percent of the times it fires, creates rams and
 * mountain goats at random spots near a fixed overworld point. The iteration count of 1 to 3 is
 * drawn once in getMission and captured by the stage callback. Each iteration draws a fresh
 * position and two independent spawn rolls. Both the trigger region and the ambush region use
 * radius 40 around spawnCenter, and the stage's second callback is empty.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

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

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_GoatRam12AmbushMission extends LightMissionBuilder{

    private static final Vector3d spawnCenter =
            new Vector3d( 2300.0, 82.0, 17.0 );

    /**
     * Assigned from ServerHelper.overworld at construction; the callback below uses it to create
     * mobs and to draw random numbers.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName()
    { return "goat_ram_12"; }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 40.0D ) );
    }

    /**
     * The cooldown value is the same as in the sibling goat and ram builders.
     */
    @Override
    public long getCooldownT()
    { return 3600L; }

    @Override
    public LightMission getMission( ServerPlayerEntity player )
    {
        // The count runs from 1 to 3, since nextInt(3) returns 0 to 2, and stays fixed for the
        // mission built by this call.
        int ram_goat_count = overworld.field_73012_v.nextInt( 3 ) + 1;
        // This region matches getTriggerRegions, with the same centre and radius of 40.
        Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 40.0D );
        return new LightMission( getName(), player,
                new Stage( "ambush", ambushRegion, stage ->
                {
                    LightMission mission = (LightMission) stage.getMission();
                    // nextInt(100) returns 0 to 99; the values 0 to 39 pass, giving a 40 percent
                    // chance of any spawning on this callback run.
                    if ( overworld.field_73012_v.nextInt( 100 ) < 40 )
                    {
                        for ( int i = 0; i < ram_goat_count; i++ )
                        {
                            // A new random position is drawn around spawnCenter each iteration,
                            // using helper arguments 0.0 and 7.0, and shared by that iteration's
                            // ram and goat.
                            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly( spawnCenter, 0.0D, 7.0D );
                            // The ram roll and the goat roll are separate draws, so each outcome
                            // (none, ram, goat, both) has chance 1/4; a count of 1 yields 0 to 2
                            // mobs.
                            if ( overworld.field_73012_v.nextInt( 2 ) == 0 )
                                MissionHelper.createMobEntity( ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c );
                            if ( overworld.field_73012_v.nextInt( 2 ) == 1 )
                                MissionHelper.createMobEntity( ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c );
                        }
                    }
                }, stage -> {}
        ) );
    }
}
