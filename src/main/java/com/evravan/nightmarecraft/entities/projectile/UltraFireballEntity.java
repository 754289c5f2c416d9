/*
 * A fireball subclass that adds an explosion of power 2.0f, where field_72995_K is false, before
 * running the inherited onImpact.
 */
package com.evravan.nightmarecraft.entities.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

public class UltraFireballEntity extends FireballEntity {

	public UltraFireballEntity(EntityType<? extends UltraFireballEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void onImpact() {
		if (!this.field_70170_p.field_72995_K) {
			// Block damage starts at NONE and becomes DESTROY only when GameRules.field_223599_b
			// is on. The explosion is credited to shooter, or to the fireball itself when shooter
			// is null.
			Explosion.Mode explosion$mode = Explosion.Mode.NONE;
			if (field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
				explosion$mode = Explosion.Mode.DESTROY;
			}

			field_70170_p.func_217385_a(shooter == null ? this : shooter, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 2.0f, explosion$mode);
		}
		// super.onImpact runs on both sides, after the explosion.
		super.onImpact();
	}

}
