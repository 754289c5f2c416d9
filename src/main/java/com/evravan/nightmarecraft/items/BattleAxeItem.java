/*
 * Chargeable axe. Using it begins holding the item; on release the server traces along the
 * player's look direction within reach. If an entity is hit and the charge exceeds 0.1, the player
 * attacks it once with a temporary attribute modifier scaled by the charge. getCharge turns held
 * ticks into a multiplier capped at 1, and the 72000-tick use duration lets the release handler
 * count those ticks. The GeckoLib controller never plays an animation.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.mixin.LivingEntityAccess;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BattleAxeItem extends AxeItem implements IAnimatable {
    /**
     * One AnimationFactory per item instance, returned by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public BattleAxeItem(IItemTier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        // The swing runs on both sides, before the server-only check.
        entityLiving.func_184609_a(Hand.MAIN_HAND);
        if (entityLiving instanceof PlayerEntity && !worldIn.field_72995_K) {
            PlayerEntity player = (PlayerEntity) entityLiving;
            double reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e();
            Vector3d eyePos = player.func_174824_e(0);
            Vector3d lookVec = player.func_70676_i(1);
            // End of the trace: the eye position plus the look vector scaled by reach.
            Vector3d reachEnd = eyePos.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
            // The player's box is stretched along the whole look ray and grown by 1 on each axis,
            // so entities near the ray become candidates.
            AxisAlignedBB searchBox = player.func_174813_aQ().func_216361_a(lookVec.func_186678_a(reach)).func_72314_b(1, 1, 1);// gotta expand for safety
            // The filter keeps only targets passing both checks on target, and the distance limit
            // is passed as the squared reach.
            EntityRayTraceResult trace = EntityHelper.rayTraceEntities(player, eyePos, reachEnd, searchBox, target -> !target.func_175149_v() && target.func_70067_L(), reach * reach);
            if (trace != null) {
                Entity entity = trace.func_216348_a();
                // Ticks held equal the use duration minus the time left. Example: released with
                // 71990 left gives 10.
                int useTicks = this.func_77626_a(stack) - timeLeft;
                // More time left than the full duration gives a negative count, and such a release
                // does nothing.
                if (useTicks < 0) return;
                float dmgMultiplier = getCharge(useTicks);
                // A charge above 0.1 needs at least 3 held ticks: 2 ticks give 0.08 and 3 ticks
                // give about 0.1225.
                if (dmgMultiplier > 0.1) {
                    // Temporarily boost attack damage by the charge, attack with a full swing, then remove the boost
                    AttributeModifier modifier = new AttributeModifier("Axe charge bonus", (double) dmgMultiplier, AttributeModifier.Operation.MULTIPLY_TOTAL);
                    // MULTIPLY_TOTAL scales the final attribute value by 1 + amount, so a full
                    // charge of 1.0 doubles it.
                    player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(modifier);
                    ((LivingEntityAccess) player).setTicksSinceLastSwing((int) player.func_184818_cX());
                    player.func_71059_n(entity);
                    // Removing the same modifier object right after the attack limits the bonus to
                    // this one hit.
                    player.func_110148_a(Attributes.field_233823_f_).func_111124_b(modifier);
                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(itemstack);
    }

    /**
     * Converts ticks to seconds, t = charge / 20, and returns (t² + 2.3t) / 3 capped at 1.
     * Example: 10 ticks give t = 0.5 and (0.25 + 1.15) / 3 ≈ 0.467. 20 ticks give 1.1, capped to
     * 1.0, so one second is a full charge.
     */
    public static float getCharge(int charge) {
        float f = charge / 20.0F;

        f = (f * f + f * 2.3F) / 3F;

        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // 20 * 3600 = 72000 ticks; the release handler subtracts the ticks left from this value.
        return 20 * 3600;
    }


    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "null" with transition length 0, driven by predicate.
        data.addAnimationController(new AnimationController(this, "null", 0, this::predicate));
    }

    protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Always STOP, so the controller plays nothing.
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
