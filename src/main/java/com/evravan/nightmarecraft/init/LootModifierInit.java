/*
 * Creates a deferred register for loot modifier serializers in the "nightmarecraft" namespace and
 * queues the "minersfrenzy" serializer on it. No entry exists until LOOT_MODIFIERS is registered
 * to a mod event bus.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.effect.MinersFrenzyLootModifier;

import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierInit {
    public static final DeferredRegister<GlobalLootModifierSerializer<?>> LOOT_MODIFIERS;
    
    private static final RegistryObject<MinersFrenzyLootModifier.Serializer> MINERS_FRENZY;
    
    static {
        LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS,
                "nightmarecraft");
        // The constructor reference defers building the serializer until the registry event runs.
        MINERS_FRENZY = LOOT_MODIFIERS.register("minersfrenzy", MinersFrenzyLootModifier.Serializer::new);
    }
}
