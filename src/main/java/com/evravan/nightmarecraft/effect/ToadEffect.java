/*
 * Every 5 ticks, makes the entity jump the way a normal jump does. In water it instead pushes the
 * entity upward, and while airborne it does nothing. The jump applies jump-boost height and the
 * sprint push itself, then fires Forge's jump hook so listeners see it as a real jump.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.ForgeHooks;

public class ToadEffect extends ShroomEffect {
    public ToadEffect() {
        super(0);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The effect triggers whenever the remaining duration is divisible by 5.
        return duration % 5 == 0;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (entity.func_70090_H()) {
            Vector3d vector3d = entity.func_213322_ci();
            // Adds 0.3 to the current vertical speed but caps it at 1.8, so repeated triggers in
            // water cannot build unlimited upward speed.
            double d0 = Math.min(1.8D, vector3d.field_72448_b + 0.3D);
            entity.func_213293_j(vector3d.field_72450_a, d0, vector3d.field_72449_c);
        } else if (!entity.func_233570_aj_()) {
            return;
        } else {
            float f = 0.42F;
            if (entity.func_70644_a(Effects.field_76430_j)) {
                // Jump boost adds 0.1 per level: amplifier 0 gives 0.52 and amplifier 1 gives
                // 0.62.
                f += 0.1F * (float) (entity.func_70660_b(Effects.field_76430_j).func_76458_c() + 1);
            }

            Vector3d vector3d = entity.func_213322_ci();
            entity.func_213293_j(vector3d.field_72450_a, f, vector3d.field_72449_c);
            if (entity.func_70051_ag()) {
                // Converts the yaw to radians so the extra 0.2 push points where the entity faces.
                float f1 = entity.field_70177_z * ((float) Math.PI / 180F);
                entity.func_213317_d(entity.func_213322_ci().func_72441_c(-MathHelper.func_76126_a(f1) * 0.2F, 0.0D, MathHelper.func_76134_b(f1) * 0.2F));
            }

            entity.field_70160_al = true;
            ForgeHooks.onLivingJump(entity);
        }
    }
}
