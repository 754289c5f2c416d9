/*
 * Pistol base model that replaces the inherited firing tilt with a short fire keyframe sequence,
 * while still taking reload keyframes from the subclass.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

public abstract class ModifiedPistolModel extends ModifiedGunModel {

    public ModifiedPistolModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    /**
     * Two keyframes over fire ticks 0 to 2, ending at a rotation of 25 and a Y and Z translation
     * of -0.5; since fire is fireCounter/20, tick 2 is reached at a fireCounter of 40.
     */
    private static final List<Animation> FIRE_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, new Perspective(new float[]{0, 0, 0}, new float[]{0, 0, 0}, new float[]{0, 0, 0})));
        add(new Animation(2, new Perspective(new float[]{25, 0, 0}, new float[]{0, -0.5F, -0.5F}, new float[]{0, 0, 0})));
    }};

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type, boolean shouldTiltOnFire) {
        // shouldTiltOnFire is ignored; any nonzero fire runs FIRE_ANIMATION for the main hand or,
        // when canDualWield holds, the off hand.
        if (type == this.getMainHandType() || (FirearmItem.canDualWield(this.stack) && type == this.getOffHandType())) {
            if (this.reload != 0) {
                final Perspective perspective = this.getPerspectiveInBetween(this.getReloadAnimation(), this.reload);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else if (this.fire != 0) {
                final Perspective perspective = this.getPerspectiveInBetween(FIRE_ANIMATION, this.fire);
                // The fire perspective goes through func_229189_a_ into the existing vectors
                // instead of replacing them with set as the reload branch does.
                rotation.func_229189_a_(perspective.rotation);
                translation.func_229189_a_(perspective.translation);
                scale.func_229189_a_(perspective.scale);
            }
        }
    }
}
