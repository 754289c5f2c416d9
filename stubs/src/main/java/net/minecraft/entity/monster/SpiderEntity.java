// Stand-in for Minecraft 1.16.5: SpiderEntity (a spider).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class SpiderEntity extends MonsterEntity {
	public SpiderEntity(EntityType<? extends SpiderEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234305_eI_() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 16.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.3F);
	}

	public boolean func_70841_p() {
		return this.climbing;
	}

	public void func_70839_e(boolean climbing) {
		this.climbing = climbing;
	}

	private boolean climbing;

	public static class AttackGoal extends net.minecraft.entity.ai.goal.MeleeAttackGoal {
		public AttackGoal(SpiderEntity spider) {
			super(spider, 1.0D, true);
		}

		@Override
		public boolean func_75250_a() {
			return super.func_75250_a() && !this.field_75441_b.func_184207_aI();
		}
	}

	public static class TargetGoal<T extends net.minecraft.entity.LivingEntity> extends net.minecraft.entity.ai.goal.NearestAttackableTargetGoal<T> {
		/**
		 * Hunts in any light here; in Minecraft the goal does not start where the spider's
		 * brightness is 0.5 or more.
		 */
		public TargetGoal(SpiderEntity spider, Class<T> classTarget) {
			super(spider, classTarget, true);
		}
	}
}
