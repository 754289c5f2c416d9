/*
 * Holds player-shaped inventory lists (36 main, 4 armor, 1 off-hand) and turns them to and from
 * NBT. Each public field becomes a list tag named after the field, found by reflection.
 * Deserializing writes stacks back into these lists by index.
 */
package com.evravan.nightmarecraft.world.data;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;

public class InventoryStorage implements INBTSerializable<CompoundNBT> {

    public NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public NonNullList<ItemStack> armorInventory = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public NonNullList<ItemStack> offHandInventory = NonNullList.func_191197_a(1, ItemStack.field_190927_a);

    /**
     * getFields returns public fields only, so these lists are what gets serialized, each under
     * its field name. Field order doesn't matter because the tags are keyed by name.
     */
    protected static Field[] fields = InventoryStorage.class.getFields();

    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();

        for (Field field : fields) {
            try {
                Object o = field.get(this);
                if (o instanceof List) {
                    nbt.func_218657_a(field.getName(), serializeList((List<ItemStack>) o));
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return nbt;
    }

    public static ListNBT serializeList(List<ItemStack> stacks) {
        ListNBT nbtTagList = new ListNBT();
        for (ItemStack stack : stacks) {
            nbtTagList.add(stack.serializeNBT());
        }
        return nbtTagList;
    }

    public void deserializeNBT(CompoundNBT nbt) {
        for (Field field : fields) {
            try {
                // Every public field is cast to a List here, with no instanceof check. A missing
                // tag reads as an empty list, so the stored stacks stay unchanged.
                deserializeList(nbt.func_150295_c(field.getName(), Constants.NBT.TAG_COMPOUND), (List<ItemStack>) field.get(this));

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void deserializeList(ListNBT tagList, List<ItemStack> stacks) {
        int index = 0;
        // Slots past the end of the saved list keep their current stacks. The saved list must not
        // be longer than the target, or set throws.
        for (INBT nbtBase : tagList) {
            stacks.set(index, ItemStack.func_199557_a((CompoundNBT) nbtBase));
            index++;
        }
    }
}
