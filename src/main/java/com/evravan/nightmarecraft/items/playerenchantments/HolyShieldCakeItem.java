/*
 * A cake that sets a player's holy shield tier when its use finishes. For a ServerPlayerEntity in
 * a world whose field_72995_K is false, it looks up HolyShieldTier.getByTierNum with this item's
 * tier and stores the result in the HOLY_SHIELD capability. It then returns the base item's
 * result.
 */
package com.evravan.nightmarecraft.items.playerenchantments;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldTier;
import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class HolyShieldCakeItem extends EnchantedCakeItem
{

    public HolyShieldCakeItem(Properties properties, int tier)
    {
        super(properties, tier);
    }

    @Override
    public ItemStack func_77654_b(
            ItemStack stack,
            World world,
            LivingEntity entityLiving
    )
    {
        if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
            // If the capability is absent nothing happens; when present, the tier number is turned
            // into a HolyShieldTier before it is stored.
            entityLiving.getCapability(ModCapabilities.HOLY_SHIELD)
                    .ifPresent(cap -> cap.setTier(HolyShieldTier.getByTierNum(this.tier)));
        }
        // The base result is returned whether or not the tier was set.
        return super.func_77654_b(stack, world, entityLiving);
    }
}
