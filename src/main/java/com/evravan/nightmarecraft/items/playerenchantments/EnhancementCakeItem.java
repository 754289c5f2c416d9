/*
 * A cake that grants one Enhancement when its use finishes. For a ServerPlayerEntity in a world
 * whose field_72995_K is false, it passes its enhancement to the player's ENHANCEMENTS capability
 * through valid, and then returns the base item's result. Its client-only tooltip adds a gray line
 * after the parent's description, filled with the CYCLE_ENHANCEMENT key binding.
 */
package com.evravan.nightmarecraft.items.playerenchantments;

import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.init.ModCapabilities;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EnhancementCakeItem extends EnchantedCakeItem
{

    /**
     * The one enhancement this cake hands to the capability; it is fixed per item instance.
     */
    private final Enhancement enhancement;

    public EnhancementCakeItem(Properties properties, Enhancement enhancement)
    {
        // The tier is fixed at 1 for every enhancement cake; only the enhancement differs.
        super(properties, 1);
        this.enhancement = enhancement;
    }

    @Override
    public ItemStack func_77654_b(
            ItemStack stack,
            World world,
            LivingEntity entityLiving
    )
    {
        // Skipped when field_72995_K is true or the entity is not a ServerPlayerEntity; such
        // entities only get the base behaviour.
        if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
            // If the entity lacks the ENHANCEMENTS capability, ifPresent does nothing and no error
            // is raised.
            entityLiving.getCapability(ModCapabilities.ENHANCEMENTS)
                    .ifPresent(cap -> cap.valid(this.enhancement));
        }
        // The base result is returned whether or not the enhancement was passed on.
        return super.func_77654_b(stack, world, entityLiving);
    }

    /**
     * Limited to the client, since it reads ModSettings' key binding.
     */
    @OnlyIn(value = Dist.CLIENT)
    @Override
    public void func_77624_a(
            ItemStack stack,
            World worldIn,
            List<ITextComponent> tooltip,
            ITooltipFlag flagIn
    )
    {
        // The parent runs first, so the description line comes before the keybind hint.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The translation's argument is the CYCLE_ENHANCEMENT binding's func_238171_j_ value.
        tooltip.add(
                new TranslationTextComponent(
                        "tooltip.nightmarecraft.enhancement_cake.keybind",
                        ModSettings.CYCLE_ENHANCEMENT.func_238171_j_()
                ).func_240699_a_(TextFormatting.GRAY)
        );
    }
}
