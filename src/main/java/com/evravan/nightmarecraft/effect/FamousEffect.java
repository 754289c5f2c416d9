/*
 * Surrounds an entity with villager "fans" while the effect lasts. func_111185_a spawns ten
 * villagers at the entity's position, each tagged in persistent data with the entity's UUID under
 * FAN. func_111187_a goes through removeFans, which finds every villager in the world whose FAN
 * tag matches that UUID and calls func_70106_y on it. The UUID tag is the only link between the
 * effect and its fans.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.mixin.ServerWorldAccessor;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.World;

public class FamousEffect extends Effect {

    /**
     * Persistent-data key holding the UUID of the entity a villager was spawned for.
     */
    public static final String FAN = "fan_id";

    public FamousEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
        summonFans(entityLivingBaseIn);
    }

    private static void summonFans(LivingEntity livingEntity) {
        World world = livingEntity.field_70170_p;

        // Ten per call, so a second application adds ten more, and the removal pass later takes
        // all of them because they share the same tag.
        for (int i = 0; i < 10; i++) {
            VillagerEntity villagerEntity = EntityType.field_200756_av.func_200721_a(world);
            villagerEntity.func_70107_b(livingEntity.func_226277_ct_(), livingEntity.func_226278_cu_(), livingEntity.func_226281_cx_());
            villagerEntity.getPersistentData().func_186854_a(FAN, livingEntity.func_110124_au());
            villagerEntity.func_184224_h(true);

            world.func_217376_c(villagerEntity);
        }
    }

    @Override
    public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);
        removeFans(entityLivingBaseIn);
    }

    public static void removeFans(LivingEntity livingEntity) {
        World world = livingEntity.field_70170_p;
        // The cast requires the world object to implement ServerWorldAccessor, and the scan covers
        // every entity in that world's UUID map, not only those near the entity.
        Map<UUID, Entity> entityMap = ((ServerWorldAccessor)world).getEntitiesByUuid();
        entityMap.values()
                .stream()
                .filter(VillagerEntity.class::isInstance)
                .filter(entity -> isFan(livingEntity, entity))
                .forEach(Entity::func_70106_y);
    }

    private static boolean isFan(LivingEntity entity, Entity fan) {
        CompoundNBT nbt = fan.getPersistentData();
        // Checking that the key exists first keeps villagers without the tag from matching.
        return nbt.func_186855_b(FAN) && entity.func_110124_au().equals(nbt.func_186857_a(FAN));
    }

}
