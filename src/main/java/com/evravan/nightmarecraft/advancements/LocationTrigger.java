/*
 * Defines an advancement criterion that passes when a player stands inside a fixed box in a given
 * dimension. func_230241_b_ builds an Instance from the JSON keys minX through maxZ and dimension,
 * and Instance.func_230240_a_ writes the same keys back. trigger hands each Instance check to
 * func_235959_a_ for one player. The trigger keeps no state of its own; each Instance holds its
 * box and dimension key.
 */
package com.evravan.nightmarecraft.advancements;

import com.evravan.nightmarecraft.NightmareCraft;
import com.google.gson.JsonObject;

import net.minecraft.advancements.criterion.AbstractCriterionTrigger;
import net.minecraft.advancements.criterion.CriterionInstance;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

public class LocationTrigger extends AbstractCriterionTrigger<LocationTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation(NightmareCraft.MOD_ID, "location");
    
    @Override
    public ResourceLocation func_192163_a() {
        return ID;
    }

    @Override
    protected Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
        // Coordinates are read with getAsFloat, so each is narrowed to float before the box is
        // built. A missing key makes json.get return null, and the chained call then throws. The
        // dimension string is parsed as a ResourceLocation and wrapped as a World key.
        return new Instance(
            entityPredicate, new AxisAlignedBB(json.get("minX").getAsFloat(), json.get("minY").getAsFloat(), json.get("minZ").getAsFloat(), json.get("maxX").getAsFloat(), json.get("maxY").getAsFloat(), json.get("maxZ").getAsFloat()), RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(json.get("dimension").getAsString()))
        );
    }

    public void trigger(ServerPlayerEntity player) {
        // Each Instance is checked against this player alone; no other argument feeds the test.
        this.func_235959_a_(player, (key) -> {
            return key.test(player);
        });
    }

    public static class Instance extends CriterionInstance {
        private final AxisAlignedBB boundingBox;
        private final RegistryKey<World> dimension;

        public Instance(EntityPredicate.AndPredicate pred, AxisAlignedBB boundingBox, RegistryKey<World> dimension) {
            super(ID, pred);

            this.boundingBox = boundingBox;
            this.dimension = dimension;
        }

        public Instance(AxisAlignedBB boundingBox, RegistryKey<World> dimension) {
            this(EntityPredicate.AndPredicate.field_234582_a_, boundingBox, dimension);
        }
        
        public boolean test(Entity entity) {
            // Both parts must hold: the world key must equal the stored dimension, and the
            // position from func_213303_ch must lie in the box. The same coordinates in another
            // dimension therefore fail.
            return entity.func_130014_f_().func_234923_W_().equals(dimension) && boundingBox.func_72318_a(entity.func_213303_ch());
        }

        @Override
        public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
            JsonObject json = super.func_230240_a_(conditions);
            json.addProperty("minX", this.boundingBox.field_72340_a);
            json.addProperty("minY", this.boundingBox.field_72338_b);
            json.addProperty("minZ", this.boundingBox.field_72339_c);
            json.addProperty("maxX", this.boundingBox.field_72336_d);
            json.addProperty("maxY", this.boundingBox.field_72337_e);
            json.addProperty("maxZ", this.boundingBox.field_72334_f);
            json.addProperty("dimension", this.dimension.func_240901_a_().toString());

            return json;
        }
    }
}
