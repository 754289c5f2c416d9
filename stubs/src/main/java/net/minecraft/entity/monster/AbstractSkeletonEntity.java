// Stand-in for Minecraft 1.16.5: AbstractSkeletonEntity (a skeleton).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public abstract class AbstractSkeletonEntity extends MonsterEntity implements IRangedAttackMob {
	protected AbstractSkeletonEntity(EntityType<? extends AbstractSkeletonEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234275_m_() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	public void func_85036_m() {
	}

	@Override
	public void livingTick() {
		boolean flag = this.isInDaylight();
		// Any helmet is ignored here; in Minecraft a helmet takes damage and stops the burning.
		if (flag && this.func_70089_S()) this.func_70015_d(8);
		super.livingTick();
	}

	@Override
	protected void setEquipmentBasedOnDifficulty(net.minecraft.world.DifficultyInstance difficulty) {
		super.setEquipmentBasedOnDifficulty(difficulty);
		this.setItemStackToSlot(net.minecraft.inventory.EquipmentSlotType.MAINHAND, new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_151031_f));
	}

	/**
	 * Fires no arrow, unlike Minecraft.
	 */
	@Override
	public void func_82196_d(LivingEntity target, float distanceFactor) {
	}
}
