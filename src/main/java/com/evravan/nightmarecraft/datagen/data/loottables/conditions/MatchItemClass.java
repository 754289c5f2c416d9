/*
 * Loot condition that passes when the item stack behind a drop is an instance of a configured Item
 * class or one of its subclasses. test first looks for a damage-source parameter and checks the
 * stack taken from the player that caused it. Only when that parameter is absent does it check a
 * stack parameter directly. The serializer stores the class by name and loads it back with
 * Class.forName, rejecting unknown classes and classes that do not extend Item.
 */
package com.evravan.nightmarecraft.datagen.data.loottables.conditions;

import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.JSONUtils;
import net.minecraftforge.common.util.Lazy;

public class MatchItemClass implements ILootCondition {
    public static final String REG_NAME = "match_item_class";
    public static final Lazy<LootConditionType> TYPE = Lazy.of(() -> ModCustomLootObjects.MATCH_ITEM_CLASS);
    
    /**
     * Matched with isAssignableFrom, so subclasses of this class also pass.
     */
    private final Class<? extends Item> itemClass;
    
    public MatchItemClass(Class<? extends Item> itemClass) {
        this.itemClass = itemClass;
    }
    
    @Override
    public LootConditionType func_230419_b_() {
        return TYPE.get();
    }
 
    @Override
    public boolean test(LootContext lootContext) {    
        // If this parameter is present but fails any check below, the method returns false without
        // trying the other parameter.
        if (lootContext.func_216033_a(LootParameters.field_216283_c)) {
            DamageSource source = lootContext.func_216031_c(LootParameters.field_216283_c);

            // Both the EntityDamageSource type and the "player" type string must match before the
            // causing entity is read.
            if (source instanceof EntityDamageSource && source.field_76373_n.equals("player")) {
                Entity entity = source.func_76346_g();
                
                if (entity instanceof PlayerEntity)
                    return testStack(((PlayerEntity)source.func_76346_g()).func_184614_ca());
            }
        } else if (lootContext.func_216033_a(LootParameters.field_216289_i)) {
            return testStack(lootContext.func_216031_c(LootParameters.field_216289_i));
        }
        
        return false;
    }

    private boolean testStack(ItemStack stack) {
        // Null stacks and stacks the empty check rejects fail. For example, with itemClass set to
        // Item.class, every other stack passes.
        return stack != null && !stack.func_190926_b() && itemClass.isAssignableFrom(stack.func_77973_b().getClass());
    }
 
    public static IBuilder builder(Class<? extends Item> itemClass) {
        return () -> {
            return new MatchItemClass(itemClass);
        };
    }
 
    public static class Serializer implements ILootSerializer<MatchItemClass> {
        @Override
        public void func_230424_a_(JsonObject json, MatchItemClass condition, JsonSerializationContext jsonCtx) {
            // getName gives the binary name, which Class.forName accepts, so the value
            // round-trips.
            json.addProperty("itemClass", condition.itemClass.getName());
        }
   
        @Override
        @SuppressWarnings("unchecked")
        public MatchItemClass func_230423_a_(JsonObject json, JsonDeserializationContext jsonCtx) {
            String itemClassString = JSONUtils.func_151200_h(json, "itemClass");
            
            Class<?> clazz = null;
            try {
                // Class.forName also initializes the class it loads.
                clazz = Class.forName(itemClassString);
            } catch (ClassNotFoundException e) {
                throw new JsonSyntaxException("Unknown class '" + itemClassString + "'", e);
            }
            
            // Guards the unchecked cast below; a class outside Item fails here with
            // JsonSyntaxException.
            if (!Item.class.isAssignableFrom(clazz))
                 throw new JsonSyntaxException("Defined class does not extend net.minecraft.item.Item '" + itemClassString + "'");
            
            return new MatchItemClass((Class<? extends Item>)clazz);
        }
    }
}
