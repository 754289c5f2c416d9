/*
 * Applies named behaviour changes to entities, keyed by strings stored as entries in an
 * entity_patches compound inside the entity's mission tags. Recording a patch and running it are
 * separate steps: addEntityPatchToEntity only writes the key, while applyAllPatches or patch walk
 * every stored key and run the matching handler. Handlers check the entity's class and do nothing
 * when it does not match. Keys with no handler are ignored.
 */
package com.evravan.nightmarecraft.world.entity_patcher;

import com.evravan.nightmarecraft.entities.goals.global.MoveToOriginalPositionGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.GoToBeachGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermaidCrying;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class EntityPatcher {
    public static final String ENTITY_PATCHES = "entity_patches";
    public static final String VENDOR = "vendor";
    public static final String TRASH_MOB = "trash_mob";
    public static final String ZLTRASH_MOB = "zltrash_mob";
    public static final String TRASH_MOB_NO_PERSISTANCE = "trash_no_persistance";
    public static final String PLAYER_ONLY_VENGEANCE = "player_only_vengeance";
    public static final String CRYING_MERMAID = "crying_mermaid";
    public static final String IMMUNE_TO_PLAYERS = "immune_to_players";

    /**
     * Only the presence of a key counts; the boolean stored under it is never read, and a name
     * missing from this map is skipped.
     */
    private static final Map<String, Consumer<Entity>> entityPatches = Helpers.make(new HashMap<>(), map -> {
        map.put(VENDOR, EntityPatcher::patchVendor);
        map.put(TRASH_MOB, EntityPatcher::patchTrashMob);
        map.put(ZLTRASH_MOB, EntityPatcher::patchZLTrashMob);
        map.put(TRASH_MOB_NO_PERSISTANCE, EntityPatcher::patchnoPersist);
        map.put(PLAYER_ONLY_VENGEANCE, EntityPatcher::patchPlayerOnlyVengeance);
        map.put(CRYING_MERMAID, EntityPatcher::patchCryingMermaid);
        map.put(IMMUNE_TO_PLAYERS, EntityPatcher::patchImmuneToPlayers);
    });

    private static void patchImmuneToPlayers(Entity entity) {
        if (entity instanceof LivingEntity) {
            // Turns off damage from players through the entity's duck interface; entities that are
            // not living are left alone.
            Helpers.getDuck((LivingEntity) entity).setDamageFromPlayersEnabled(false);
        }
    }

    private static void patchPlayerOnlyVengeance(Entity entity) {
        if (entity instanceof MobEntity) {
            MissionHelper.removeHurtByTargetAndAddHurtByPlayer((MobEntity) entity);
        }
    }

    private static void patchCryingMermaid(Entity entity) {
        if (entity instanceof MermaidCrying) {
            MermaidCrying mermaidCrying = ((MermaidCrying) entity);
            // Removes the goals that would take the mermaid to a beach or a dry block, so it stays
            // at the mission's fixed sitting position set next.
            Helpers.clearSpecificGoal(mermaidCrying.field_70714_bg,
                GoToBeachGoal.class,
                SitDryBlockGoal.class);
            
            mermaidCrying.setBlockSiting(FA_Mermaid_Crying_MermaidMission.MERMAID_POS.blockPos);
            mermaidCrying.setSiting(true);
        }
    }

    private static void patchVendor(Entity entity) {
        if (entity instanceof MobEntity) {
            MobEntity mob = (MobEntity) entity;

            // Existing AI is cleared first, so the vendor ends up with only the goals added below.
            // The lower priority number 3 puts returning home ahead of looking at players at 9.
            Helpers.clearMobAI(mob);
            GoalSelector goalSelector = mob.field_70714_bg;

            // move back to original position if we wander off
            if (mob instanceof CreatureEntity) {
                // Only a CreatureEntity can take this goal; other mobs just stand and look.
                goalSelector.func_75776_a(3, new MoveToOriginalPositionGoal((CreatureEntity) mob, 1D, 20));
            }

            // look at nearby players without moving
            goalSelector.func_75776_a(9, new LookAtWithoutMovingGoal(mob, PlayerEntity.class, 8.0F, 1.0F));
        }
    }

    private static void patchTrashMob(Entity entity) {
        if (entity instanceof MobEntity) {
            MissionHelper.prepareMobTrash((MobEntity)entity);
        }
    }

    private static void patchZLTrashMob(Entity entity) {
        if (entity instanceof MobEntity) {
            MissionHelper.prepareZLMobTrash((MobEntity)entity);
        }
    }

    private static void patchnoPersist(Entity entity) {
        if (entity instanceof MobEntity) {
            MissionHelper.prepareZLMobTrash((MobEntity)entity);
        }
    }

    public static void applyAllPatches(Entity entity) {
        // Reading the patches also creates an empty entity_patches entry when none exists; each
        // stored key is then applied in the compound's iteration order.
        for (String patch : getEntityPatches(entity).func_150296_c()) {
            applyPatch(entity, patch);
        }
    }

    public static void applyPatch(Entity entity, String patch) {
        if (entityPatches.containsKey(patch)) {
            entityPatches.get(patch).accept(entity);
        }
    }

    /**
     * Has the same effect as applyAllPatches.
     */
    public static void patch(Entity entity) {
        for (String patch : getEntityPatches(entity).func_150296_c()) {
            if (entityPatches.containsKey(patch)) {
                entityPatches.get(patch).accept(entity);
            }
        }
    }

    public static CompoundNBT getEntityPatches(Entity entity) {
        CompoundNBT entityTags = MissionHelper.getEntityTags(entity);

        // Because the empty compound is created and stored when absent, callers always get a
        // compound that lives in the tags, so entries written to it stay there.
        if (!entityTags.func_74764_b(ENTITY_PATCHES)) {
            entityTags.func_218657_a(ENTITY_PATCHES, new CompoundNBT());
        }

        return entityTags.func_74775_l(ENTITY_PATCHES);
    }

    public static void addEntityPatchToEntity(Entity entity, String entityPatch) {
        // Stores true under the patch name; the entity itself is unchanged until the patch is
        // applied.
        getEntityPatches(entity).func_74757_a(entityPatch, true);
    }

    public static void addEntityPatchToEntityAndApply(Entity entity, String entityPatch) {
        addEntityPatchToEntity(entity, entityPatch);
        // Recording comes first so the patch is kept for later applyAllPatches calls, even though
        // it also runs now.
        applyPatch(entity, entityPatch);
    }

    public static void removePatchFromEntity(Entity entity, String entityPatch) {
        // Only the key is removed; any changes an earlier application made to the entity remain.
        getEntityPatches(entity).func_82580_o(entityPatch);
    }
}
