/*
 * Jar item that stores one captured butterfly's size and colour in the stack's NBT and releases it
 * as a new butterfly entity when used on a block. create() builds an empty tagged jar and
 * addButterfly fills it from an entity. The block-use hook spawns the entity, copies the stored
 * values onto it and gives the player an empty jar. getButterflyCount and isFilled read the amount
 * key that these methods maintain.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ButterflyJar extends Item {
    public static String AMOUNT_TAG = "amount";
    public static String RED_TAG = "red";
    public static String BLUE_TAG = "blue";
    public static String GREEN_TAG = "green";
    public static String SIZE_TAG = "size";

    /**
     * Maximum number of butterflies per jar; with 1, a second addButterfly on the same jar returns
     * false.
     */
    public static int CAPACITY = 1;


    public ButterflyJar(Properties props) {
        super(props);
    }

    /**
     * Seeds every key with zero so later reads find a tag; the colours are written here as ints
     * and are overwritten as floats by addButterfly.
     */
    public static ItemStack create() {
        ItemStack stack = new ItemStack(ModItems.JAR_WITH_BUTTERFLY.get());
        CompoundNBT tag = new CompoundNBT();
        tag.func_74768_a(AMOUNT_TAG, 0);
        tag.func_74768_a(RED_TAG, 0);
        tag.func_74768_a(BLUE_TAG, 0);
        tag.func_74768_a(GREEN_TAG, 0);
        tag.func_74776_a(SIZE_TAG, 0);
        stack.func_77982_d(tag);
        return stack;
    }

    public static boolean isFilled(ItemStack stack) {
        // Reads the tag without a null check, so the stack needs a tag such as the one create()
        // writes.
        return stack.func_77978_p().func_74762_e(AMOUNT_TAG) >= CAPACITY;
    }

    public static boolean addButterfly(ItemStack stack, ButterFlyEntity butterfly) {
        if(!(stack.func_77973_b() instanceof ButterflyJar))
            return false;

        if(isFilled(stack))
            return false;

        CompoundNBT tag = stack.func_77978_p();
        // Example: an empty jar from create() has amount 0, so it becomes 1 and the jar now counts
        // as filled.
        int current = getButterflyCount(stack);
        tag.func_74768_a(AMOUNT_TAG, current+1);
        tag.func_74776_a(SIZE_TAG, butterfly.getSize());
        tag.func_74776_a(RED_TAG, butterfly.getRed());
        tag.func_74776_a(BLUE_TAG, butterfly.getBlue());
        tag.func_74776_a(GREEN_TAG, butterfly.getGreen());

        stack.func_77982_d(tag);

        return true;
    }

    public static int getButterflyCount(ItemStack stack) {
        // A stack without any tag counts as holding zero butterflies.
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e(AMOUNT_TAG): 0;
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flags) {
        int amount = getButterflyCount(stack);
        // Uses the singular only for exactly one; zero reads "0 butterflies".
        tooltip.add(new StringTextComponent( amount + (amount == 1 ? " butterfly" : " butterflies" )));
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(group)) {
            return;
        }
        ItemStack stack = new ItemStack(ModItems.JAR_WITH_BUTTERFLY.get());
        CompoundNBT tag = new CompoundNBT();
        // The creative-tab jar gets an amount of 10 and no size or colour keys, so those read as 0
        // when the butterfly is released.
        tag.func_74768_a(AMOUNT_TAG, 10);
        stack.func_77982_d(tag);
        items.add(stack);
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!(world instanceof ServerWorld)) {
            // On the client it only reports success; spawning happens only in the server world.
            return ActionResultType.SUCCESS;
        } else {
            ItemStack itemstack = context.func_195996_i();
            BlockPos blockpos = context.func_195995_a();
            Direction direction = context.func_196000_l();
            BlockState blockstate = world.func_180495_p(blockpos);

            BlockPos blockpos1;
            // Blocks with no collision shape, such as plants, let the butterfly spawn at the
            // clicked position itself; otherwise it appears in the block beside the clicked face.
            if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
                blockpos1 = blockpos;
            } else {
                blockpos1 = blockpos.func_177972_a(direction);
            }

            EntityType<?> entitytype = ModEntityTypes.BUTTERFLY.get();
            Entity new_butterfly = entitytype.func_220331_a((ServerWorld)world, itemstack, context.func_195999_j(), blockpos1, SpawnReason.SPAWN_EGG, true, true);
            // If spawning fails, nothing is consumed and no empty jar is given.
            if (new_butterfly != null) {
                itemstack.func_190918_g(1);

                ItemStack jar = new ItemStack(ModItems.EMPTY_JAR.get());
                context.func_195999_j().func_191521_c(jar);

                ((ButterFlyEntity)new_butterfly).setSize(itemstack.func_77978_p().func_74760_g(SIZE_TAG));
                ((ButterFlyEntity)new_butterfly).setVariance(
                        itemstack.func_77978_p().func_74760_g(RED_TAG),
                        itemstack.func_77978_p().func_74760_g(GREEN_TAG),
                        itemstack.func_77978_p().func_74760_g(BLUE_TAG));
            }
            // The server reports CONSUME whether or not a butterfly appeared.
            return ActionResultType.CONSUME;
        }
    }
}
