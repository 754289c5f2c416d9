/*
 * Defines an advancement criterion that passes once an amount reported for a player reaches a
 * threshold. func_230241_b_ reads the threshold from the amount key, and func_230240_a_ writes it
 * back under that key. trigger passes the caller's amount to Instance.test through func_235959_a_.
 */
package com.evravan.nightmarecraft.advancements;

import com.evravan.nightmarecraft.NightmareCraft;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.advancements.criterion.AbstractCriterionTrigger;
import net.minecraft.advancements.criterion.CriterionInstance;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;

public class MoneyTrigger extends AbstractCriterionTrigger<MoneyTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation(NightmareCraft.MOD_ID, "money");
    
    @Override
    public ResourceLocation func_192163_a() {
        return ID;
    }

    @Override
    protected Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
        // A missing amount key makes json.get return null, so getAsInt throws.
        return new Instance(
            entityPredicate, json.get("amount").getAsInt()
        );
    }

    public void trigger(ServerPlayerEntity player, int amount) {
        this.func_235959_a_(player, (key) -> {
            return key.test(amount);
        });
    }

    public static class Instance extends CriterionInstance {
        private final int amount;

        public Instance(EntityPredicate.AndPredicate pred, int amount) {
            super(ID, pred);

            this.amount = amount;
        }

        /**
         * Gives the same result as the two-argument constructor called with field_234582_a_.
         */
        public Instance(int amount) {
            super(ID, EntityPredicate.AndPredicate.field_234582_a_);
            this.amount = amount;
        }

        public boolean test(int inAmount) {
            // The threshold is inclusive: with amount 100, a trigger with 100 or 150 passes and
            // one with 99 fails. A threshold of zero passes for any non-negative amount.
            return inAmount >= this.amount;
        }

        @Override
        public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
            JsonObject json = super.func_230240_a_(conditions);
            json.add("amount", new JsonPrimitive(this.amount));
            return json;
        }

    }
}
