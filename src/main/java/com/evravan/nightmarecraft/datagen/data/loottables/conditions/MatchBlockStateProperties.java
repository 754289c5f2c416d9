/*
 * Loot condition that passes when the context has a block-state parameter and the stored
 * StatePropertiesPredicate matches it. The predicate is the only state. The serializer writes it
 * under the properties key and rebuilds it from that key, so both sides must keep the same key
 * name. builder wraps a predicate for use in condition arrays, as ModLootModifierProvider does for
 * stem crops.
 */
package com.evravan.nightmarecraft.datagen.data.loottables.conditions;

import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraftforge.common.util.Lazy;

public class MatchBlockStateProperties implements ILootCondition {
    public static final String REG_NAME = "match_block_state_properties";
    /**
     * Resolved on first get, so the ModCustomLootObjects field is read only when the type is first
     * asked for.
     */
    public static final Lazy<LootConditionType> TYPE = Lazy.of(() -> ModCustomLootObjects.MATCH_BLOCK_STATE_PROPERTIES);
    
    private final StatePropertiesPredicate stateProperties;
    
    public MatchBlockStateProperties(StatePropertiesPredicate stateProperties) {
        this.stateProperties = stateProperties;
    }
    
    @Override
    public LootConditionType func_230419_b_() {
        return TYPE.get();
    }
 
    @Override
    public boolean test(LootContext lootContext) {
        // A missing parameter short-circuits to false before the predicate is applied.
        return lootContext.func_216033_a(LootParameters.field_216287_g) && this.stateProperties.func_227181_a_(lootContext.func_216031_c(LootParameters.field_216287_g));
    }
 
    public static IBuilder builder(StatePropertiesPredicate blockProperty) {
        // Each build call makes a new condition that shares the same predicate object.
        return () -> {
            return new MatchBlockStateProperties(blockProperty);
        };
    }
 
    public static class Serializer implements ILootSerializer<MatchBlockStateProperties> {
        
        @Override
        public void func_230424_a_(JsonObject json, MatchBlockStateProperties condition, JsonSerializationContext jsonCtx) {
            // This key must match the one read back in func_230423_a_.
            json.add("properties", condition.stateProperties.func_227180_a_());
        }
   
        @Override
        public MatchBlockStateProperties func_230423_a_(JsonObject json, JsonDeserializationContext jsonCtx) {
            StatePropertiesPredicate stateProperties = StatePropertiesPredicate.func_227186_a_(json.get("properties"));
            return new MatchBlockStateProperties(stateProperties);
        }
    }
}
