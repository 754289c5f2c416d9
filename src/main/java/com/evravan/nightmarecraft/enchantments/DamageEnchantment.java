/*
 * A damage enchantment for battle axes and swords whose bonus grows about tenfold per level, with
 * static helpers. getDamageForItemTier caps a damage value by the item's tier, updateTooltip
 * applies that cap to the first Attack Damage tooltip line, and removeEnchantIfInvalid drops the
 * first nightmarecraft:damage entry from the stack's enchantment list. DAMAGE_SCALE ties the bonus
 * and the cap together.
 */
package com.evravan.nightmarecraft.enchantments;

import com.evravan.nightmarecraft.items.BattleAxeItem;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponent;

public class DamageEnchantment extends Enchantment {

    /**
     * Base of both the per-level bonus and the tier cap.
     */
    private static final int DAMAGE_SCALE = 4;

    public DamageEnchantment(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 4;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Level 1 gives 1 and level 4 gives 31.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Uses the parent's rule, not the override above, then adds 50.
        return super.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public float func_152376_a(int level, CreatureAttribute creatureType) {
        // The bonus is 4 * 10^(level-1), plus 10^(level-2) from level 2 on, so levels 1 to 4 give
        // 4, 41, 410 and 4100.
        int addition_level = level - 1;
        int multiplication_level = level - 2;

        float damage = 0;
        
        if (multiplication_level < 0) {
            damage = (float) (DAMAGE_SCALE * Math.pow(10, addition_level));
        }
        else {
            damage = (float) (DAMAGE_SCALE * Math.pow(10, addition_level) + Math.pow(10, multiplication_level));
        }

        return damage;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof BattleAxeItem || stack.func_77973_b() instanceof SwordItem;
    }

    /**
     * The stack's item must be a TieredItem, or the cast throws ClassCastException.
     */
    public static float getDamageForItemTier(ItemStack stack, float currentDamage) {
        // -1 for 0 indexing
        int tier = ((TieredItem) stack.func_77973_b()).func_200891_e().func_200925_d() - 1;

        // The cap is 4 * 10^tier: a tier value of 3 gives tier 2 and a cap of 400, so 410 becomes
        // 400 while 41 passes unchanged.
        return (float) (currentDamage > DAMAGE_SCALE * Math.pow(10, tier) ? Math.max(0, DAMAGE_SCALE * Math.pow(10, tier)) : currentDamage);
    }

    public static void updateTooltip(ItemStack stack, List<ITextComponent> tooltips) {
        for (int i = 0; i < tooltips.size(); i++) {
            // Only the first matching line is handled; the method returns after it whether or not
            // it was rewritten.
            if (tooltips.get(i).getString().contains("Attack Damage")) {
                // skip the leading character before the number
                float currentDamage = Float
                        .valueOf(tooltips.get(i).getString().substring(1, tooltips.get(i).getString().indexOf(" A")));
                // The text between the first character and " A" must parse as a float. The cast
                // truncates, so 7.5 under the cap becomes 7 and that line is rewritten too.
                int modifiedDamage = (int) getDamageForItemTier(stack, currentDamage);

                if (currentDamage > modifiedDamage) {
                    Style style = tooltips.get(i).func_150256_b();
                    // adding space back in
                    String text = " " + modifiedDamage + " Attack Damage";
                    TextComponent newText = new StringTextComponent(text);
                    newText.func_230530_a_(style);
                    tooltips.set(i, newText);
                }
                return;
            }
        }
    }

    public static void removeEnchantIfInvalid(ItemStack stack) {
        ListNBT enchantList = stack.func_77986_q();
        int index = -1;

        for (int i = 0; i < enchantList.size(); i++) {
            // Matching ignores case and stops at the first hit, so any later duplicate stays in
            // the list.
            if (enchantList.func_150305_b(i).func_74779_i("id").equalsIgnoreCase("nightmarecraft:damage")) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            enchantList.remove(index);
        }
    }
}
