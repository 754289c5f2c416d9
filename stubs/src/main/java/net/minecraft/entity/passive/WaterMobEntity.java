// Stand-in for Minecraft 1.16.5: WaterMobEntity (a creature that lives in water).
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
	protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public boolean func_70648_aU() {
		return true;
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_203100_e;
	}

	@Override
	public boolean func_205019_a(IWorldReader worldIn) {
		// Always true; vanilla checks for no colliding entity.
		return true;
	}

	protected void func_209207_l(int air) {
		this.func_70050_g(air);
	}

	@Override
	public int func_70627_aG() {
		return 120;
	}

	/** getExperiencePoints: 1 to 3, at random, whatever the mob's experienceValue. */
	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 1 + this.field_70170_p.field_73012_v.nextInt(3);
	}

	@Override
	public boolean func_70090_H() {
		// Always in water here, whatever the blocks around.
		return true;
	}
}
