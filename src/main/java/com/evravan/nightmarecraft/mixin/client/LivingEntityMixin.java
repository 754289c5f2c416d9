/*
 * Overrides func_226263_P_ so that, on deathmatch maps, an entity under the DIVINE_DISH effect
 * returns one of three fixed RGB colours chosen by the effect's amplifier. In every other case it
 * returns the inherited result.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity 
{
    /**
     * RGB values returned for amplifier 0, 1 and 2 respectively.
     */
    private static final int DD_COLOR_1 = 0x55FF55;
    private static final int DD_COLOR_2 = 0x5555FF;
    private static final int DD_COLOR_3 = 0xFF55FF;
    @Shadow @Final private Map<Effect, EffectInstance> field_70713_bf;

    /**
     * Exists only to satisfy the Entity superclass constructor; the mixin is merged into
     * LivingEntity rather than instantiated.
     */
    private LivingEntityMixin(EntityType<?> entityTypeIn, World worldIn)
    {
        super(entityTypeIn, worldIn);
    }

    @Override
    public int func_226263_P_()
    {
        if (Helpers.getMapType(this.field_70170_p) == MapType.DEATHMATCH && this.field_70713_bf.containsKey(ModEffects.DIVINE_DISH.get()))
        {
            // Amplifiers outside 0 to 2 match no case and fall through to the inherited value.
            switch(this.field_70713_bf.get(ModEffects.DIVINE_DISH.get()).func_76458_c())
            {
            case 0:
                return DD_COLOR_1;
            case 1:
                return DD_COLOR_2;
            case 2:
                return DD_COLOR_3;
            }
        }
        
        // Also reached on non-deathmatch maps or when the effect is absent.
        return super.func_226263_P_();
    }
}
