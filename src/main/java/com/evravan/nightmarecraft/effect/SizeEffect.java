/*
 * Resizes entities that have the BIG_GUY or TINY_GUY effect. Adding or removing either effect
 * makes the entity recompute its size. setSize then writes a pose-specific size from the scaled
 * tables, plus a scaled eye height, into the Forge size event. getPriorityEffect picks which
 * effect applies when both are active, and getScale returns the matching factor to other callers.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModEffects;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.entity.EntityEvent;

public class SizeEffect extends Effect {

    /**
     * Static fields initialise in declaration order, and the pose tables read these sizes while
     * being built. They must stay above those tables, or the tables would be scaling null.
     */
    protected final static EntitySize SLEEPING_SIZE = EntitySize.func_220311_c(0.2F, 0.2F);
    public final static EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.6F, 1.8F);

    public final static float BIG_SCALE = 3.0F;
    /**
     * Not an exact third: a standing size of 0.6 by 1.8 becomes about 0.1998 by 0.5994.
     */
    public final static float SMALL_SCALE = 0.333F;

    public SizeEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
        // Recomputing the size here and on removal makes the size event fire again, so the change
        // shows at once instead of waiting for another resize.
        entityLivingBaseIn.func_213323_x_();
    }

    public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);
        entityLivingBaseIn.func_213323_x_();
    }

    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }

    public static void setSize(EntityEvent.Size event, LivingEntity entity) {
        Effect priorityEffect = getPriorityEffect(entity);
        // With neither effect active, getPriorityEffect returns null, both checks fail and the
        // event keeps its size.
        if (priorityEffect == ModEffects.TINY_GUY.get()) {
            event.setNewSize(SMALL_SIZE_BY_POSE.get(entity.func_213283_Z()), true);
            // Eye height is computed for the unscaled standing size in the current pose and then
            // multiplied by a literal equal to the scale constant.
            event.setNewEyeHeight(entity.getEyeHeightAccess(entity.func_213283_Z(), STANDING_SIZE) * 0.333f);
        }
        else if (priorityEffect == ModEffects.BIG_GUY.get()) {
            event.setNewSize(BIG_SIZE_BY_POSE.get(entity.func_213283_Z()), true);
            event.setNewEyeHeight(entity.getEyeHeightAccess(entity.func_213283_Z(), STANDING_SIZE) * 3F);
        }
    }

    public static float getScale(LivingEntity entity) {
        Effect effect = getPriorityEffect(entity);
        if (effect == ModEffects.BIG_GUY.get()) {
            return BIG_SCALE;
        }
        else if (effect == ModEffects.TINY_GUY.get()) {
            return SMALL_SCALE;
        }
        // 1.0 when neither effect is active.
        return 1.0F;
    }

    // When both are active, the one with the longer remaining duration takes priority
    public static Effect getPriorityEffect(LivingEntity entity) {
        if (entity.func_70644_a(ModEffects.BIG_GUY.get()) && entity.func_70644_a(ModEffects.TINY_GUY.get())) {
            // Strictly greater, so equal remaining durations resolve to TINY_GUY.
            if (entity.func_70660_b(ModEffects.BIG_GUY.get()).func_76459_b() > entity.func_70660_b(ModEffects.TINY_GUY.get()).func_76459_b())
                return ModEffects.BIG_GUY.get();
            return ModEffects.TINY_GUY.get();
        }
        else if (entity.func_70644_a(ModEffects.BIG_GUY.get())) {
            return ModEffects.BIG_GUY.get();
        }
        else if (entity.func_70644_a(ModEffects.TINY_GUY.get())) {
            return ModEffects.TINY_GUY.get();
        }
        else {
            return null;
        }
    }

    public static EntitySize scale(EntitySize size, float scale) {
        // Width and height are multiplied and the third field is copied as is, e.g. crouching 0.6
        // by 1.5 at BIG_SCALE becomes 1.8 by 4.5.
        return new EntitySize(size.field_220315_a * scale, size.field_220316_b * scale, size.field_220317_c);
    }

    /**
     * Built once at class load with seven pose entries; setSize looks up the entity's current pose
     * here.
     */
    private static final Map<Pose, EntitySize> BIG_SIZE_BY_POSE = ImmutableMap.<Pose, EntitySize>builder().put(Pose.STANDING, scale(STANDING_SIZE, BIG_SCALE)).put(Pose.SLEEPING, scale(SLEEPING_SIZE, BIG_SCALE)).put(Pose.FALL_FLYING, scale(EntitySize.func_220314_b(0.6F, 0.6F), BIG_SCALE)).put(Pose.SWIMMING, scale(EntitySize.func_220314_b(0.6F, 0.6F), BIG_SCALE)).put(Pose.SPIN_ATTACK, scale(EntitySize.func_220314_b(0.6F, 0.6F), BIG_SCALE)).put(Pose.CROUCHING, scale(EntitySize.func_220314_b(0.6F, 1.5F), BIG_SCALE)).put(Pose.DYING, scale(EntitySize.func_220311_c(0.2F, 0.2F), BIG_SCALE)).build();
    private static final Map<Pose, EntitySize> SMALL_SIZE_BY_POSE = ImmutableMap.<Pose, EntitySize>builder().put(Pose.STANDING, scale(STANDING_SIZE, SMALL_SCALE)).put(Pose.SLEEPING, scale(SLEEPING_SIZE, SMALL_SCALE)).put(Pose.FALL_FLYING, scale(EntitySize.func_220314_b(0.6F, 0.6F), SMALL_SCALE)).put(Pose.SWIMMING, scale(EntitySize.func_220314_b(0.6F, 0.6F), SMALL_SCALE)).put(Pose.SPIN_ATTACK, scale(EntitySize.func_220314_b(0.6F, 0.6F), SMALL_SCALE)).put(Pose.CROUCHING, scale(EntitySize.func_220314_b(0.6F, 1.5F), SMALL_SCALE)).put(Pose.DYING, scale(EntitySize.func_220311_c(0.2F, 0.2F), SMALL_SCALE)).build();
}
