/*
 * Registers the mod's custom loot-table conditions and functions under nightmarecraft ids and
 * keeps the resulting types in static fields. Each field stays null until init() runs.
 * regCondition goes through LootConditionManager, while regFunction builds a LootFunctionType
 * itself and adds it to the registry.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.datagen.data.loottables.conditions.DestroyedByPlayer;
import com.evravan.nightmarecraft.datagen.data.loottables.conditions.MatchBlockStateProperties;
import com.evravan.nightmarecraft.datagen.data.loottables.conditions.MatchItemClass;
import com.evravan.nightmarecraft.datagen.data.loottables.functions.EnchantMultipleRandomly;
import com.evravan.nightmarecraft.datagen.data.loottables.functions.PotionEffectRandomly;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.conditions.LootConditionManager;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ModCustomLootObjects {
    public static LootConditionType MATCH_ITEM_CLASS;
    public static LootConditionType MATCH_BLOCK_STATE_PROPERTIES;
    public static LootConditionType DESTROYED_BY_PLAYER;

    public static LootFunctionType POTION_EFFECT_RANDOMLY;
    public static LootFunctionType ENCHANT_MULTIPLE_RANDOMLY;

    public static void init() {
        // Each name becomes the id (here nightmarecraft:match_item_class) that loot-table JSON
        // uses to select this serializer.
        MATCH_ITEM_CLASS = regCondition("match_item_class",
                new MatchItemClass.Serializer());
        MATCH_BLOCK_STATE_PROPERTIES = regCondition("match_block_state_properties",
                new MatchBlockStateProperties.Serializer());
        DESTROYED_BY_PLAYER = regCondition("destroyed_by_player",
                new DestroyedByPlayer.Serializer());

        POTION_EFFECT_RANDOMLY = regFunction("potion_effect_randomly",
                new PotionEffectRandomly.Serializer());
        ENCHANT_MULTIPLE_RANDOMLY = regFunction("enchant_multiple_randomly",
                new EnchantMultipleRandomly.Serializer());
    }

    private static LootConditionType regCondition(String name, ILootSerializer<? extends ILootCondition> serializer) {
        // The id is passed as a single string with the namespace already prefixed.
        return LootConditionManager.func_237475_a_("nightmarecraft:" + name, serializer);
    }

    private static LootFunctionType regFunction(String name, ILootSerializer<? extends ILootFunction> serializer) {
        // Registry.func_218322_a returns the LootFunctionType it registers, so the field ends up
        // holding the registered instance.
        return Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation(String.valueOf("nightmarecraft:" + name)), new LootFunctionType(serializer));
    }
}
