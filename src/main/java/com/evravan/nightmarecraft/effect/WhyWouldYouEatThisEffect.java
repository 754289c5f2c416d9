package com.evravan.nightmarecraft.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/**
 * Shuffles inventory items at random intervals to confuse the player.
 */
public class WhyWouldYouEatThisEffect extends ShroomEffect {
    /**
     * Key in the entity's persistent data that holds the countdown until the next shuffle.
     */
    private static final String NBT_KEY = "why_would_you_eat_this";

    public WhyWouldYouEatThisEffect() {
        super(0, true);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Only server players are shuffled, so client and server inventories are not rotated
        // separately.
        if (!(entity instanceof ServerPlayerEntity)) {
            return;
        }

        final PlayerInventory inventory = ((PlayerEntity) entity).field_71071_by;
        final CompoundNBT nbt = entity.getPersistentData();
        // A missing key reads as 0, so the first call shuffles immediately.
        final int ticks = nbt.func_74762_e(NBT_KEY);
        // Decrements before the check, so the countdown falls by one on each call to this method.
        nbt.func_74768_a(NBT_KEY, ticks - 1);

        if (ticks <= 0) {
            // Rotate each of the four inventory rows one slot to the right
            for (int i = 0; i < 4; i++) {
                List<ItemStack> tempStacks = new ArrayList<>();
                // Putting slot 8 of the row first and then slots 0 to 7 shifts every item right by
                // one and wraps the last slot to the front; for row 1, slot 17 moves to slot 9.
                tempStacks.add(inventory.field_70462_a.get(9*i+8));

                for (int j = 0; j < 8; j++) {
                    tempStacks.add(inventory.field_70462_a.get(9*i+j));
                }

                for (int i1 = 0; i1 < 9; i1++) {
                    // Writes the nine rotated stacks back into main-inventory slots i*9 to i*9+8,
                    // and row 0 is the hotbar.
                    inventory.func_70299_a(i1 + i*9, tempStacks.get(i1));
                }
            }
            // Resets the countdown to between 60000 and 299999 calls.
            final int delay = entity.func_70681_au().nextInt(240000) + 60000;
            nbt.func_74768_a(NBT_KEY, delay);
        }
    }

    @Override
    public void finish(LivingEntity entity) {
        // Removing the key means the next time the effect starts, it shuffles at once.
        entity.getPersistentData().func_82580_o(NBT_KEY);
    }
}
