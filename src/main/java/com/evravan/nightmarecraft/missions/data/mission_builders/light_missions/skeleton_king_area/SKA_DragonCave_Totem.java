/*
 * Builds a light mission around a totem position, with the trigger and stage region set to radius
 * 25. When the stage runs, it records the block state of a smaller area centred 6 blocks above the
 * totem, and then creates a block-breaking explosion at that same point. Next it starts a dialogue
 * for the player. When the dialogue ends, the totems the world reports inside the mission's
 * bounding box are woken and turned on the player, and the mission moves to its next stage.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCave_Totem extends LightMissionBuilder {
    public static final int EXPLOSION_RADIUS = 9;
    public static final Vector3d TOTEM_POS = new Vector3d(2477, 109, -2120);
    /**
     * The explosion centre is the totem position offset by (0, 6, 0).
     */
    public static final Vector3d EXPLOSION_POS = TOTEM_POS.func_72441_c(0, 6, 0);
    /**
     * Radius 7, which is EXPLOSION_RADIUS minus 2; this is the area whose state is saved before
     * the blast.
     */
    public final Region3d EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, EXPLOSION_POS, EXPLOSION_RADIUS - 2);
    public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 25);
    /**
     * The set is built once for each builder and holds only MISSION_AREA; getTriggerRegions
     * returns this same instance every time.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(MISSION_AREA));

    @Override
    public String getName() {
        return "ska_dragon_cave_totem";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The box comes from the radius-25 mission area, not the explosion area, so totems
        // anywhere in the mission region are found.
        AxisAlignedBB totemAABB = Helpers.region3dToAxisAligned(MISSION_AREA);
        ServerWorld overworld = ServerHelper.overworld;
        ResourceLocation dimResLoc = Helpers.getWorldKey(overworld);
        LightMission mission = new LightMission(getName(), player);

        // addStage's result is cast back to LightMission and returned directly.
        return (LightMission) mission.addStage(
                new Stage("dialogue", MISSION_AREA, stage -> {
                    // Save the area's state before the explosion so it can be restored later
                    WorldStateData.get().saveOrLoadIfPresent(dimResLoc, getName(), Helpers.getAreaState(EXPLOSION_AREA));
                    // This runs after the save above; if the order were reversed, the recorded
                    // state would already be the blasted terrain. The null first argument means no
                    // entity is passed as the explosion's source.
                    overworld.func_217385_a(null, EXPLOSION_POS.field_72450_a, EXPLOSION_POS.field_72448_b, EXPLOSION_POS.field_72449_c, EXPLOSION_RADIUS, Explosion.Mode.BREAK);

                    DialogueController.setDialogues(player, new Dialogues()
                            .add("script.nightmarecraft.skeleton_king.totem_3")
                            .setEndAction( () -> {
                                // Totems are looked up only when the dialogue ends, so the list
                                // reflects the world at that moment rather than when the stage
                                // started.
                                Helpers.awakenTotemsInAABBAndAttackPlayer(player, overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));

                                // The next stage loads only from this end action, so the mission
                                // does not advance until the dialogue finishes.
                                mission.loadNextStage();
                            }));
                })
        );
    }
}
