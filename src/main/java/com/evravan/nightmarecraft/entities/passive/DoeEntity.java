/*
 * Defines the doe form of DeerEntity. It sets its own attribute values and always produces a new
 * doe as offspring. It picks a kick, walk or eat animation from state it inherits, and plays
 * sounds from SoundInit.soundMap under doe_ keys. The controller registered in registerControllers
 * calls predicate to choose the animation, and predicate reads the inherited ATTACKING data value
 * and eatingTimer, so the parent's handling of those two decides what is shown.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class DoeEntity extends DeerEntity {

    public DoeEntity(EntityType<? extends DoeEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70158_ak = true;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Starts from the base mob attribute map and sets four attributes to 24.0, 0.23, 16.0 and
        // 1.0, in that order.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 24.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233819_b_, 16.0D)
                .func_233815_a_(Attributes.field_233823_f_, 1.0D);
    }

    @Nullable
    @Override
    // Here we can set what this entity breeds with
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        // Ignores the mate and creates a fresh entity from the registered DOE type, so a doe's
        // offspring is a doe whatever it bred with.
        return ModEntityTypes.DOE.get().func_200721_a(world);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 means each animation picked by predicate starts with no
        // blending time.
        AnimationController controller = new AnimationController(this, "movementController", 0, this::predicate);
        animationData.addAnimationController(controller);
    }

    @Override
    protected PlayState predicate(AnimationEvent<DeerEntity> event) {
        // The checks run in priority order and the first match returns, so an attacking doe kicks
        // even while it is moving.
        if (Minecraft.func_71410_x().func_147113_T())
            return PlayState.STOP;

        // Any nonzero ATTACKING value selects the kick, which is added without the loop flag.
        if (this.field_70180_af.func_187225_a(ATTACKING) != 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.kick"));
            return PlayState.CONTINUE;
        }

        // Let's only continue the animation if our entity is moving
        if (this.field_70721_aZ > 0.05F) {
            // For walking we want the animation to always keep looping so let's make use of
            // that boolean in the addAnimation() method
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.walk", true));
            return PlayState.CONTINUE;
        }

        // Play the eating animation while the eating timer is in range
        if (this.eatingTimer >= 4 && this.eatingTimer <= 36) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.eat"));
            return PlayState.CONTINUE;
        }

        // Falls through to STOP when the doe is not attacking, not moving and outside the eating
        // window, for example eatingTimer 37 or 3.
        return PlayState.STOP;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundInit.soundMap.get("doe_idle");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("doe_death");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Ignores the position and block arguments, so every footstep plays the same doe_walking
        // entry at 0.5F.
        this.func_184185_a(SoundInit.soundMap.get("doe_walking"), 0.5F, this.func_70647_i());
    }

    @Override
    protected float func_70599_aP() {
        // Returns a fixed 1.0F instead of the parent's value.
        return 1.0F;
    }
}
