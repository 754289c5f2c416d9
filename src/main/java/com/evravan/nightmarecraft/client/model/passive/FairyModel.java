/*
 * Chooses fairy resources per entity. isSprite() switches between the sprite and fairy geometry
 * and animation files, while getTextureType() indexes a fixed list of five textures. Head tracking
 * is added the same way as in the other animal models. A HeadBoneAnimator is built from the
 * event's model data and the animation processor, primed with the partial tick, and then turns
 * only the "head" bone before the base class runs.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class FairyModel extends AnimatedGeoModel<FairyEntity> {

    ResourceLocation SPRITE = new ResourceLocation("nightmarecraft", "textures/entity/fairy/sprite.png");
    ResourceLocation PINK = new ResourceLocation("nightmarecraft", "textures/entity/fairy/pink_fairy.png");
    ResourceLocation BLUE = new ResourceLocation("nightmarecraft", "textures/entity/fairy/light_blue_fairy.png");
    ResourceLocation PURPLE = new ResourceLocation("nightmarecraft", "textures/entity/fairy/purple_fairy.png");
    ResourceLocation GREEN = new ResourceLocation("nightmarecraft", "textures/entity/fairy/green_fairy.png");
    /**
     * The instance fields above are initialised in textual order, so all five locations exist
     * before this anonymous ArrayList's initializer block adds them. The indices are SPRITE 0,
     * PINK 1, BLUE 2, PURPLE 3 and GREEN 4.
     */
    List<ResourceLocation> TEXTURES = new ArrayList<ResourceLocation>() {{
        add(SPRITE);
        add(PINK);
        add(BLUE);
        add(PURPLE);
        add(GREEN);
    }};

    @Override
    public ResourceLocation getModelLocation(FairyEntity entity) {
        // The model choice follows isSprite() alone, so it is independent of which texture index
        // getTextureType() returns.
        if (entity.isSprite()) {
            return new ResourceLocation("nightmarecraft", "geo/sprite.geo.json");
        } else {
            return new ResourceLocation("nightmarecraft", "geo/fairy.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureLocation(FairyEntity entity) {
        int i = entity.getTextureType();
        // The texture type is a direct list index. For example, 2 gives light_blue_fairy.png, and
        // any value outside 0 to 4 makes get throw IndexOutOfBoundsException.
        return TEXTURES.get(i);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FairyEntity entity) {
        // Must agree with getModelLocation, since both branch on isSprite() to pair sprite
        // geometry with sprite animations.
        if (entity.isSprite()) {
            return new ResourceLocation("nightmarecraft", "animations/animation.sprite.json");
        } else {
            return new ResourceLocation("nightmarecraft", "animations/animation.fairy.json");
        }

    }

    @Override
    public void setLivingAnimations(FairyEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Only the first EntityModelData is used. An empty list makes get(0) throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        if (!entity.func_233643_dh_()) {
            headAnimator.applyHeadYaw("head", 1.0F, 0.0F, false);
            // This is a three-float pitch call with 2.0F and 3.0F, unlike the radian offsets in
            // the doe and fawn models.
            headAnimator.applyHeadPitch("head", 2.0F, 3.0F, false);
        }
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
