/*
 * Registers the mod's global loot modifier serializers when Forge fires their registry event.
 * These are four vanilla crops, stem crops, the miners frenzy modifier, and one crop serializer
 * for each crop block in ModBlocks. Every serializer passes through reg, which names it in the
 * nightmarecraft namespace and records it in SERIALIZERS under that plain name, so the map is
 * complete only after the event has run.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.effect.MinersFrenzyLootModifier;
import com.evravan.nightmarecraft.loot_modifiers.ModCropsLootModifier;
import com.evravan.nightmarecraft.loot_modifiers.StemCropLootModifier;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModGlobalLootModifiers
{
    @SubscribeEvent
    public static void register(final RegistryEvent.Register<GlobalLootModifierSerializer<?>> event)
    {
        event.getRegistry().registerAll(
                reg("wheat", new ModCropsLootModifier.Serializer("wheat")),
                reg("carrots", new ModCropsLootModifier.Serializer("carrots")),
                reg("potatoes", new ModCropsLootModifier.Serializer("potatoes")),
                reg("beetroots", new ModCropsLootModifier.Serializer("beetroots")),
                reg("stem_crops", new StemCropLootModifier.Serializer()),
                reg("minersfrenzy", new MinersFrenzyLootModifier.Serializer())
        );

        // One crop loot modifier per crop block of this mod, named after the block
        ModBlocks.CROP_BLOCKS.get().stream().forEach(crop -> {
            ResourceLocation name = crop.getRegistryName();
            // A crop block with id ns:foo yields a serializer named nightmarecraft:foo, built with
            // the full string ns:foo. The fixed entries above receive bare names such as wheat.
            event.getRegistry().register(reg(name.func_110623_a(), new ModCropsLootModifier.Serializer(name.toString())));
        });
    }

    public static final Map<String, GlobalLootModifierSerializer<?>> SERIALIZERS = new HashMap<>();

    private static GlobalLootModifierSerializer<?> reg(String name, GlobalLootModifierSerializer<?> glmSerializer)
    {
        GlobalLootModifierSerializer<?> ser = glmSerializer.setRegistryName(new ResourceLocation("nightmarecraft", name));
        // HashMap.put replaces any earlier entry with the same name, so the map keeps only the
        // last serializer registered under a given name.
        SERIALIZERS.put(name, ser);
        return ser;
    }
}
