/*
 * Spawns a swarm of bee entities at an affected entity's position when the initial hook runs, each
 * one tagged and aimed at that entity.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class BeesWaxEffect extends ShroomEffect {
    public BeesWaxEffect() {
        super(0);
    }

    @Override
    public void initial(LivingEntity entity) {
        // Returns before spawning anything when the world's func_201670_d check is true; bees are
        // only created when it is false.
        if (entity.field_70170_p.func_201670_d()) {
            return;
        }

        // Thirty bees are created per call, all at the entity's exact coordinates, so calling
        // initial twice yields sixty.
        for (int i = 0; i < 30; i++) {
            BeeEntity beeEntity = new BeeEntity(EntityType.field_226289_e_, entity.field_70170_p);
            beeEntity.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            beeEntity.func_230260_a__(99999);
            beeEntity.func_230259_a_(entity.func_110124_au());
            beeEntity.func_70624_b(entity);
            beeEntity.func_184224_h(true);
            beeEntity.func_195064_c(new EffectInstance(Effects.field_76420_g, 99999, 99999, false, false));
            beeEntity.func_195064_c(new EffectInstance(Effects.field_76429_m, 99999, 99999, false, false));
            // The nc:beeswax flag and the nc:target UUID are written to each bee's persistent
            // data, so every bee carries a marker and its target's UUID beyond the fields set
            // above.
            beeEntity.getPersistentData().func_74757_a("nc:beeswax", true);
            beeEntity.getPersistentData().func_186854_a("nc:target", entity.func_110124_au());
            entity.field_70170_p.func_217376_c(beeEntity);
        }
    }
}
