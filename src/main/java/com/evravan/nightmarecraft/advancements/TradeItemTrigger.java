/*
 * Defines an advancement criterion that passes when an item stack reported for a player matches a
 * stored ItemPredicate. func_230241_b_ parses the predicate from the item key, and func_230240_a_
 * writes it back there. trigger sends the stack to Instance.test for one player through
 * func_235959_a_. The static factories any and forItem build Instances in code without JSON.
 */
package com.evravan.nightmarecraft.advancements;

import com.evravan.nightmarecraft.NightmareCraft;
import com.google.gson.JsonObject;

import net.minecraft.advancements.criterion.AbstractCriterionTrigger;
import net.minecraft.advancements.criterion.CriterionInstance;
import net.minecraft.advancements.criterion.EnchantmentPredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.advancements.criterion.NBTPredicate;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class TradeItemTrigger extends AbstractCriterionTrigger<TradeItemTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation(NightmareCraft.MOD_ID, "trade_item");
    
    @Override
    public ResourceLocation func_192163_a() {
        return ID;
    }

    @Override
    public Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
        // The whole item element is handed to ItemPredicate.func_192492_a, so the accepted shape
        // is whatever that parser takes.
        return new Instance(
            entityPredicate, ItemPredicate.func_192492_a(json.get("item"))
        );
    }

    public void trigger(ServerPlayerEntity player, ItemStack item) {
        this.func_235959_a_(player, (key) -> {
            return key.test(item);
        });
    }

    public static class Instance extends CriterionInstance {
        private final ItemPredicate item;

        public Instance(EntityPredicate.AndPredicate player, ItemPredicate item) {
            super(ID, player);
            this.item = item;
        }

        public static Instance any() {
            return new Instance(EntityPredicate.AndPredicate.field_234582_a_, ItemPredicate.field_192495_a);
        }

        public static Instance forItem(IItemProvider item) {
            // The provider is reduced to func_199767_j before it goes into the predicate. The
            // remaining arguments are fixed, so two forItem calls with the same provider get the
            // same settings.
            return new Instance(EntityPredicate.AndPredicate.field_234582_a_, new ItemPredicate(null, item.func_199767_j(), MinMaxBounds.IntBound.field_211347_e, MinMaxBounds.IntBound.field_211347_e, EnchantmentPredicate.field_226534_b_, EnchantmentPredicate.field_226534_b_, null, NBTPredicate.field_193479_a));
        }

        public boolean test(ItemStack item) {
            // Delegates entirely to the stored ItemPredicate; the Instance adds no check of its
            // own on the stack.
            return this.item.func_192493_a(item);
        }

        @Override
        public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
            JsonObject jsonobject = super.func_230240_a_(conditions);
            jsonobject.add("item", this.item.func_200319_a());
            return jsonobject;
        }
    }
}
