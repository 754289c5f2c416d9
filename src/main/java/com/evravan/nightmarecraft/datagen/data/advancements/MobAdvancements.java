/*
 * Emits a mob advancement tab of three entries. The first is a root with an impossible criterion.
 * The second is a monster-hunter advancement with one kill criterion for each listed entity type.
 * The third is a dragon-slayer advancement earned through an item criterion on the fire dragon
 * head. accept only delegates to the static mobs helper, which builds the root first so both
 * children can name it as their parent.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import static com.evravan.nightmarecraft.datagen.data.advancements.NmcAdvancementBuilder.nmcAdvBuilder;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.util.ResourceLocation;

public class MobAdvancements implements Consumer<Consumer<Advancement>> {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("textures/gui/advancements/backgrounds/end.png");

    @Override
    public void accept(Consumer<Advancement> advancementConsumer) {
        mobs(advancementConsumer);
    }

    private static void mobs(Consumer<Advancement> advancementConsumer) {
        Advancement rootAdvancement =  nmcAdvBuilder(ModAdvancements.MOBS_ROOT)
                .rootDisplay(ModItems.GLOCK.get(), BG_TEXTURE)
                .impossibleCriterion()
                .build(advancementConsumer);

        // Each killAnyOfCriterion call adds one criterion keyed by the entity type's registry path
        // and also sets the requirements strategy. Adding a mob means one more call here, and two
        // types with the same registry path would share a key.
        nmcAdvBuilder(ModAdvancements.NMC_MONSTER_HUNTER)
                .parent(rootAdvancement)
                .rootDisplay(ModItems.BLUE_ROTTEN_MEAT.get(), BG_TEXTURE)
                .display(ModItems.BLUE_ROTTEN_MEAT.get())
                .killAnyOfCriterion(ModEntityTypes.GARBAGE.get())
                .killAnyOfCriterion(ModEntityTypes.GIANT_SPIDER.get())
                .killAnyOfCriterion(ModEntityTypes.DIRE_WEREWOLF.get())
                .killAnyOfCriterion(ModEntityTypes.WEREWOLF.get())
                .killAnyOfCriterion(ModEntityTypes.FIREDRAGON.get())
                .killAnyOfCriterion(ModEntityTypes.BIG_PIRANHA.get())
                .killAnyOfCriterion(ModEntityTypes.SMALL_PIRANHA.get())
                .build(advancementConsumer);

        // Both display and itemCriterion take the Item obtained through func_199767_j on the head,
        // and the criterion key is that item's registry path.
        nmcAdvBuilder(ModAdvancements.DRAGON_SLAYER)
                .parent(rootAdvancement)
                .display(ModItems.FIRE_DRAGON_HEAD.get().func_199767_j())
                .itemCriterion(ModItems.FIRE_DRAGON_HEAD.get().func_199767_j())
                .build(advancementConsumer);
    }
}
