/*
 * Registers the mod's single enchantment, a rare main-hand damage enchantment, through a deferred
 * register in the nightmarecraft namespace. The items it may go on come from a custom enchantment
 * category that accepts any item at least one of four vanilla categories accepts.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.enchantments.DamageEnchantment;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEnchants
{
    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "nightmarecraft");

    private static final List<EnchantmentType> TYPES = Lists.newArrayList(EnchantmentType.CROSSBOW, EnchantmentType.BOW, EnchantmentType.WEAPON, EnchantmentType.DIGGER);
    /**
     * Creates a new enchantment category when the class loads. Its predicate checks the item
     * against crossbow, bow, weapon and digger in turn and stops at the first that accepts it, so
     * a sword or a pickaxe qualifies.
     */
    private static final EnchantmentType BOW_SWORD_TOOLS = EnchantmentType.create("bow_and_sword_and_tools", item -> TYPES.stream().anyMatch(enchantmentType -> enchantmentType.func_77557_a(item)));

    //region Enchantments

    public static final RegistryObject<Enchantment> DAMAGE =
            ENCHANTS.register("damage",
                    () -> new DamageEnchantment(Enchantment.Rarity.RARE, BOW_SWORD_TOOLS, new EquipmentSlotType[]{ EquipmentSlotType.MAINHAND }));

    //endregion
}
