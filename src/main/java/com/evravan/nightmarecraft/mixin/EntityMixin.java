/*
 * Adds two behaviours to every Entity through Mixin injection and gives each entity a dismount
 * flag. At the head of handleFluidAcceleration, MixinEventHandler.cancelFluidPhysics decides
 * whether the original body is skipped, in which case the method returns false. After
 * setMotionMultiplier finishes, a player on EASY difficulty whose state matches either of two
 * named blocks gets a gentler multiplier. The flag is reached through EntityDuck, so other code
 * casts an entity to that interface to read or set it.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.EntityDuck;
import com.evravan.nightmarecraft.events.MixinEventHandler;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class EntityMixin implements EntityDuck {

    /**
     * Halves motion on each axis. One shared instance is assigned to every slowed player.
     */
    private static final Vector3d easyDiffBlockSlowVector = new Vector3d(.5,.5,.5);

    @Shadow protected Vector3d field_213328_B;
    /**
     * Starts false for every entity and changes only through setDismountingPrevented.
     */
    private boolean isDismountingPrevented = false;

    @Inject(method = "handleFluidAcceleration", at = @At("HEAD"), cancellable = true)
    private void drugs(ITag<Fluid> fluidTag, double motionScale, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the compiler sees this as EntityMixin, which
        // is unrelated to Entity until the mixin is applied.
        if (MixinEventHandler.cancelFluidPhysics((Entity) (Object) this)) {
            // Setting a return value on a cancellable callback also cancels the original body, so
            // no fluid push is applied and callers see false.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "setMotionMultiplier", at = @At("TAIL"))
    private void applyEntityCollision(BlockState state, Vector3d motionMultiplierIn, CallbackInfo ci) {
        // The null check must come first because the block tests below call methods on state.
        if (state != null && ((Entity) (Object) this instanceof PlayerEntity)) {
            if (((PlayerEntity) (Object) this).field_70170_p.func_175659_aa().equals(Difficulty.EASY)) {
                if (state.func_203425_a(Blocks.field_196553_aF) || state.func_203425_a(Blocks.field_222434_lW)) {
                    // The injection runs at TAIL, so this overwrites whatever the original method
                    // just stored in field_213328_B.
                    this.field_213328_B = easyDiffBlockSlowVector;
                }
            }
        }
    }

    @Override
    public boolean isDismountingPrevented() {
        return this.isDismountingPrevented;
    }

    @Override
    public void setDismountingPrevented(boolean isDismountingPrevented) {
        this.isDismountingPrevented = isDismountingPrevented;
    }
}
