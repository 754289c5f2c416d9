/*
 * Scope attachment that holds one magnification level. The enum turns each level into a zoom
 * factor and a low-sensitivity flag, and both item-use overrides only pass through to the
 * attachment base class.
 */
package com.evravan.nightmarecraft.items.firearms.misc;

import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ScopeItem extends AttachmentItem {
    private final Magnification magnification;

    /**
     * Registers as a SCOPE-type attachment for the given gun item.
     */
    public ScopeItem(final Magnification magnification, final Item gun) {
        super(AttachmentItem.AttachmentTypes.SCOPE, gun);
        this.magnification = magnification;
    }

    @Override
    public ActionResultType func_111207_a(final ItemStack stack, final PlayerEntity playerIn, final LivingEntity target, final Hand hand) {
        return super.func_111207_a(stack, playerIn, target, hand);
    }

    public Magnification getMagnification() {
        return this.magnification;
    }

    /**
     * The precomputed factor, 0.15 times the level's number, not the number itself.
     */
    public float getMagnificationFactor() {
        return this.magnification.magnification;
    }

    public enum Magnification {
        X0(0),
        /**
         * The listed number is not the label: X1 stores 2, so its factor is 0.3, while X10 gives
         * 1.5 and X0 gives 0.
         */
        X1(2),
        X2(3),
        X3(4),
        X4(5),
        X6(6),
        X8(8),
        X10(10);

        private final boolean lowSensitivity;
        public final float magnification;
        Magnification(final float magnification) {
            // True only for X6, X8 and X10, whose numbers are 6 or more.
            this.lowSensitivity = magnification >= 6;
            this.magnification = 0.15f * magnification;
        }

        public boolean lowSensitivity() {
            return this.lowSensitivity;
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity playerIn, Hand handIn) {

        return super.func_77659_a(world, playerIn, handIn);
    }
}
