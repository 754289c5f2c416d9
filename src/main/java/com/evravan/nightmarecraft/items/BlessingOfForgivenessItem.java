/*
 * Drinkable item that, once finished on the server, strips every curse enchantment from each stack
 * in the drinker's inventory. The constructor makes it a food so it can be consumed, the use
 * action shows the drinking animation, and the finish hook runs the base food handling before
 * scanning the slots. Each cursed stack is rebuilt by replaceEnchantments as a copy holding only
 * its remaining enchantments and is written back into the same slot.
 */
package com.evravan.nightmarecraft.items;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class BlessingOfForgivenessItem extends Item {
    public BlessingOfForgivenessItem(Properties properties) {
        // Food properties give the item a use duration so it can be consumed at all; the drink
        // action alone only picks the animation.
        super(properties.func_221540_a(new Food.Builder().func_221455_b().func_221453_d()));
    }

    public UseAction func_77661_b(ItemStack p_77661_1_) {
        return UseAction.DRINK;
    }

    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entityLiving;
            super.func_77654_b(stack, worldIn, player);
            // The advancement trigger, the use statistic and the inventory edits happen only on
            // the server, which is also the only side where the cast to the server player holds.
            if (!worldIn.field_72995_K) {
                ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)player;
                CriteriaTriggers.field_193138_y.func_193148_a(serverplayerentity, stack);
                serverplayerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));

                for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                    ItemStack slotStack = player.field_71071_by.func_70301_a(i);
                    //Check the enchantments for curses
                    Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(slotStack);
                    // Only enchantments flagged as curses are collected; a stack with none,
                    // including an empty slot, is left untouched.
                    List<Enchantment> curses = enchantments.keySet().stream().filter(Enchantment::func_190936_d).collect(Collectors.toList());
                    if(!curses.isEmpty()) {
                        for(Enchantment curse : curses)
                            enchantments.remove(curse);

                        // The old stack is removed and a modified copy is written back, so the
                        // slot ends up holding a new stack instance.
                        player.field_71071_by.func_70304_b(i);
                        player.field_71071_by.func_70299_a(i, this.replaceEnchantments(slotStack, enchantments));
                    }
                }
            }
        }

        return stack;
    }

    private ItemStack replaceEnchantments(ItemStack stack, Map<Enchantment, Integer> enchantments) {
        // Works on a copy so the stack passed in keeps its enchantments.
        stack = stack.func_77946_l();
        // Both tags are cleared because setEnchantments writes to StoredEnchantments for enchanted
        // books and to Enchantments for other items; clearing both leaves only the rewritten list.
        stack.func_196083_e("Enchantments");
        stack.func_196083_e("StoredEnchantments");
        EnchantmentHelper.func_82782_a(enchantments, stack);
        // An enchanted book whose only enchantments were curses becomes a plain book that keeps
        // any custom name; for example, a book holding just a binding curse comes back as an
        // ordinary book.
        if (stack.func_77973_b() == Items.field_151134_bR && enchantments.size() == 0) {
            ItemStack book = new ItemStack(Items.field_151122_aG);
            if (stack.func_82837_s()) {
                book.func_200302_a(stack.func_200301_q());
            }
            stack = book;
        }
        return stack;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new StringTextComponent("Removes all curses when imbibed.").func_240699_a_(TextFormatting.AQUA));
    }
}
