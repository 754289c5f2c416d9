/*
 * Builds a recipe advancement tab with a root that has an impossible criterion, then adds one
 * child for each entry of ModItems.RECIPE_ITEMS. Every child also has an impossible criterion, so
 * no advancement here can be earned through a trigger defined in this code.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import static com.evravan.nightmarecraft.datagen.data.advancements.NmcAdvancementBuilder.nmcAdvBuilder;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.ItemRecipeItem;
import com.evravan.nightmarecraft.story.ModAdvancements;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;

public class ItemRecipeAdvancements implements Consumer<Consumer<Advancement>> {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("textures/gui/advancements/backgrounds/end.png");

    @Override
    public void accept(Consumer<Advancement> advancementConsumer) {
        // impossible -> root -> x, y, z etc
        Advancement parent = nmcAdvBuilder(ModAdvancements.RECIPES_ROOT)
                .rootDisplay(Items.field_151098_aY, BG_TEXTURE)
                .impossibleCriterion()
                .build(advancementConsumer);

        for (ItemRecipeItem item : ModItems.RECIPE_ITEMS.get()) {
            // The id comes from the single-string ResourceLocation constructor, so item.name must
            // itself be a valid resource location, and any namespace is read from that string.
            // Each child gets both rootDisplay and display with item.result.
            nmcAdvBuilder(new ResourceLocation(item.name))
                    .parent(parent)
                    .rootDisplay(item.result, BG_TEXTURE)
                    .display(item.result)
                    .impossibleCriterion()
                    .build(advancementConsumer);
        }
    }
}
