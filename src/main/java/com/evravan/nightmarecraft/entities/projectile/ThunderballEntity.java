/*
 * A thunderball built on ProjectileGeckoBaseEntity whose entity hits neither damage it nor remove
 * it. Instead it takes the struck entity's func_70040_Z as its new velocity and gives living
 * targets AOE_ELECTRIC for 300 ticks at amplifier 0. func_85031_j does the same redirect for a
 * living entity and makes that entity the shooter before deferring to super.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderballEntity extends ProjectileGeckoBaseEntity {

	public ThunderballEntity(EntityType<? extends ThunderballEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void onImpactEntity(Entity entityIn) {
		if (!field_70170_p.field_72995_K) {
			Vector3d dir = entityIn.func_70040_Z();
			func_213317_d(dir);

			if (entityIn instanceof LivingEntity) {
				((LivingEntity) entityIn).func_195064_c(new EffectInstance(ModEffects.AOE_ELECTRIC.get(), 300, 0));
			}
		}
	}

	@Override
	public boolean func_85031_j(Entity entity) {
		if (!field_70170_p.field_72995_K && entity != null && entity instanceof LivingEntity) {
			// The base class writes back the saved velocity every tick, so the direction set here
			// stays in effect on later ticks.
			Vector3d dir = ((LivingEntity) entity).func_70040_Z();
			func_213317_d(dir);
			setShooter((LivingEntity) entity);
		}
		return super.func_85031_j(entity);
	}
}
