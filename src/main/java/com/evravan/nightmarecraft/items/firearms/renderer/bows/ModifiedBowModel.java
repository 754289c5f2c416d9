/*
 * Base for bow item models that read the bow's draw state when each instance is built, and that
 * can replace the first-person right-hand pose with one taken from a subclass's draw animation.
 * The constructor samples the "pull" and "pulling" properties into fields, and modifyPerspective
 * later reads those fields. When either property getter can't be found, both fields keep their
 * defaults and modifyPerspective changes nothing.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.bows;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.items.firearms.renderer.ModifiedModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public abstract class ModifiedBowModel extends ModifiedModel {
    /**
     * Draw progress as a rounded percentage, capped at 90; it stays 0 when the property getters
     * are missing.
     */
    protected int pull;
    protected boolean pulling;

    /**
     * Static state shared by all instances. Each getter is looked up from the current stack's item
     * until one is found, then reused for every later stack, whatever its item. WARNED limits the
     * missing-property error to a single log line.
     */
    private static boolean WARNED = false;
    private static IItemPropertyGetter PULL_GETTER = null;
    private static IItemPropertyGetter PULLING_GETTER = null;

    public ModifiedBowModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin, stack, world, entity);
        if (PULL_GETTER == null)
            PULL_GETTER = ItemModelsProperties.func_239417_a_(stack.func_77973_b(), new ResourceLocation("pull"));

        if (PULLING_GETTER == null)
            PULLING_GETTER = ItemModelsProperties.func_239417_a_(stack.func_77973_b(), new ResourceLocation("pulling"));

        if (PULL_GETTER == null || PULLING_GETTER == null) {
            if (!WARNED) {
                WARNED = true;
                NightmareCraft.LOGGER.error("Can't find item model property for " + stack.func_77973_b().getRegistryName().toString());
            }
        } else {
            // Example: a pull value of 0.456 rounds to 46, while a full draw of 1.0 gives 100,
            // which the cap turns into 90. pulling is true only for a value of exactly 1.
            this.pull = Math.min(Math.round(PULL_GETTER.call(stack, world, entity) * 100), 90);
            this.pulling = PULLING_GETTER.call(stack, world, entity) == 1;
        }
    }

    /**
     * Overwrites the three vectors in place with the pose for the current pull only when all four
     * conditions hold; otherwise the caller's values pass through unchanged.
     */
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND && pulling && pull > 0 && getDrawAnimation() != null) {
            Perspective perspective = getPerspectiveInBetween(getDrawAnimation(), pull);
            rotation.set(perspective.getRotation());
            translation.set(perspective.getTranslation());
            scale.set(perspective.getScale());
        }
    }

    protected abstract ArrayList<Animation> getDrawAnimation();
}
