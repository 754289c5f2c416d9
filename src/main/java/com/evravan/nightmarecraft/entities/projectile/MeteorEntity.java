/*
 * A stationary meteor built on MonsterEntity whose per-tick update branches on
 * field_70170_p.field_72995_K. On one side it explodes once field_70124_G is set; on the other it
 * spawns a cloud of particles around itself every tick. setCustomAttributes supplies 20.0 for the
 * first attribute and 0.0 for the second, and func_213397_c is overridden to return false for any
 * distance.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.IDontBurn;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

public class MeteorEntity extends MonsterEntity implements IDontBurn {
	public MeteorEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0).func_233815_a_(Attributes.field_233821_d_, 0.0);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (!this.field_70170_p.field_72995_K) {
			// The entity is removed before the explosion is created, so it is already flagged as
			// removed when func_217385_a runs with strength 5.0F.
			if (this.field_70124_G) {
				this.func_70106_y();
				Explosion.Mode explosion$mode = Explosion.Mode.DESTROY;
				// Block damage follows the game rule: DESTROY when GameRules.field_223599_b is on,
				// NONE otherwise. The explosion itself happens in both cases.
				if (!this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
					explosion$mode = Explosion.Mode.NONE;
				}

				this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0F, explosion$mode);
			}
		} else {
			// Each pass emits 20 rounds of three particle types, which is 60 particles per tick.
			for (int i = 0; i < 20; ++i) {
				this.summonParticles(ParticleTypes.field_197631_x);
				this.summonParticles(ParticleTypes.field_197601_L);
				this.summonParticles(ParticleTypes.field_197594_E);
			}
		}
	}

	private void summonParticles(IParticleData particle) {
		// Each axis offset is uniform in [-1, 1); for example, nextDouble 0.75 gives 0.5.
		// Particles therefore land in a 2-block cube centred on the entity, with zero velocity.
		double x = this.field_70146_Z.nextDouble() * 2.0D - 1.0D;
		double y = this.field_70146_Z.nextDouble() * 2.0D - 1.0D;
		double z = this.field_70146_Z.nextDouble() * 2.0D - 1.0D;
		this.field_70170_p.func_195594_a(particle, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z, 0.0D, 0.0D, 0.0D);
	}

	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}
}
