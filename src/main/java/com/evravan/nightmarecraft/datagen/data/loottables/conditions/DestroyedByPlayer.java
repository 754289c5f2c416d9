/*
 * Loot condition that passes only when one loot parameter is present and holds a PlayerEntity. It
 * carries no data, so its serializer writes nothing and always reads back a fresh instance. The
 * condition type comes from ModCustomLootObjects through a lazy lookup.
 */
package com.evravan.nightmarecraft.datagen.data.loottables.conditions;

import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraftforge.common.util.Lazy;

public class DestroyedByPlayer implements ILootCondition {
    public static final String REG_NAME = "destroyed_by_player";
    /**
     * Lazy defers reading ModCustomLootObjects.DESTROYED_BY_PLAYER until the first get, rather
     * than at class load.
     */
    public static final Lazy<LootConditionType> TYPE = Lazy.of(() -> ModCustomLootObjects.DESTROYED_BY_PLAYER);
    
    /**
     * Private, so instances come only from builder() or the serializer.
     */
    private DestroyedByPlayer() {}
    
    @Override
    public LootConditionType func_230419_b_() {
        return TYPE.get();
    }
    
    @Override
    public Set<LootParameter<?>> func_215855_a() {
        // Declares the same parameter that test reads.
        return ImmutableSet.of(LootParameters.field_216281_a);
     }
   
    @Override
    public boolean test(LootContext lootContext) {
        // Checks presence before reading the value; a holder that is not a PlayerEntity yields
        // false.
        return lootContext.func_216033_a(LootParameters.field_216281_a) && lootContext.func_216031_c(LootParameters.field_216281_a) instanceof PlayerEntity;
    }

    public static IBuilder builder() {
        return DestroyedByPlayer::new;
    }
 
    public static class Serializer implements ILootSerializer<DestroyedByPlayer> {    
        @Override
        public void func_230424_a_(JsonObject json, DestroyedByPlayer condition, JsonSerializationContext jsonCtx){
        }

        @Override
        public DestroyedByPlayer func_230423_a_(JsonObject json, JsonDeserializationContext jsonCtx) {
            return new DestroyedByPlayer();
        }
    }
}
