/*
 * Applies damage and motion rules for the mod's effects to one living entity each time it is
 * called, but only when field_70170_p.func_201670_d() is false. Each effect is checked on its own,
 * so one entity can be hit by several of them in a single call.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.effect.AOEEffect;
import com.evravan.nightmarecraft.effect.AOEElectricEffect;
import com.evravan.nightmarecraft.effect.BleedingEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;

public class EffectEvent
{
    public static void updatesEffects(LivingEntity entityLivingBase)
    {
        if (!entityLivingBase.field_70170_p.func_201670_d())
        {
            // Damage is 3 times func_76458_c of the effect instance on every call, e.g. 6 for a
            // value of 2 and 0 for a value of 0.
            if (entityLivingBase.func_70644_a(ModEffects.AOE_BLAST.get()))
                entityLivingBase.func_70097_a(AOEEffect.DAMAGE_SOURCE, 3.0F * (entityLivingBase.func_70660_b(ModEffects.AOE_BLAST.get()).func_76458_c()));

            if (entityLivingBase.func_70644_a(ModEffects.IMMOBILITY.get()))
            {
                // When func_70090_H is true, the entity is placed back on its own coordinates and
                // all motion is zeroed. Otherwise only the first and third motion components are
                // zeroed, and field_72448_b is kept.
                if (entityLivingBase.func_70090_H())
                {
                    entityLivingBase.func_70634_a(entityLivingBase.func_226277_ct_(), entityLivingBase.func_226278_cu_(), entityLivingBase.func_226281_cx_());
                    EntityHelper.setEntityMotion(entityLivingBase, 0, 0, 0);
                }
                else
                    EntityHelper.setEntityMotion(entityLivingBase, 0, entityLivingBase.func_213322_ci().field_72448_b, 0);
            }

            if (entityLivingBase.func_70644_a(ModEffects.AOE_ELECTRIC.get()))
            {
                // Deals 1 times func_76458_c, but only when func_82737_E is a multiple of 20.
                if (entityLivingBase.field_70170_p.func_82737_E() % 20 == 0)
                    entityLivingBase.func_70097_a(AOEElectricEffect.DAMAGE_SOURCE, 1.0F * (entityLivingBase.func_70660_b(ModEffects.AOE_ELECTRIC.get()).func_76458_c()));
            }


            if (entityLivingBase.func_70644_a(ModEffects.BLEEDING.get()))
            {
                int level = entityLivingBase.func_70660_b(ModEffects.BLEEDING.get()).func_76458_c();

                // At level 7 or more, the entity takes a single hit of 10 and BLEEDING is passed
                // to func_195063_d. Below that, a hit of 3 at level 6, or 2 otherwise, lands
                // whenever field_70173_aa is a multiple of 60.
                if (level >= 7)
                {
                    entityLivingBase.func_70097_a(BleedingEffect.DAMAGE_SOURCE, 10);
                    entityLivingBase.func_195063_d(ModEffects.BLEEDING.get());
                }
                else if (entityLivingBase.field_70173_aa % 60 == 0)
                    entityLivingBase.func_70097_a(BleedingEffect.DAMAGE_SOURCE, level == 6 ? 3.0F : 2.0F);

            }
        }
    }
}
