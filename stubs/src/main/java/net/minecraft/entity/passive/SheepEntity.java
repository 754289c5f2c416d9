// Stand-in for Minecraft 1.16.5: SheepEntity (a sheep).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SheepEntity extends AnimalEntity {
	public SheepEntity(EntityType<? extends SheepEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234225_eI_() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 8.0D).func_233815_a_(Attributes.field_233821_d_, 0.23D);
	}

	@Override
	public SheepEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (SheepEntity) this.func_200600_R().func_200721_a(world);
	}

	public net.minecraft.item.DyeColor func_175509_cj() {
		return this.fleeceColor;
	}

	public void func_175512_b(net.minecraft.item.DyeColor color) {
		this.fleeceColor = color;
	}

	public boolean func_70892_o() {
		return this.sheared;
	}

	public void func_70893_e(boolean sheared) {
		this.sheared = sheared;
	}

	private net.minecraft.entity.ai.goal.EatGrassGoal field_146087_bs;

	@Override
	protected void registerGoals() {
		// The goal is made but not added, and no other goals are registered, unlike vanilla.
		this.field_146087_bs = new net.minecraft.entity.ai.goal.EatGrassGoal(this);
		super.registerGoals();
	}

	private net.minecraft.item.DyeColor fleeceColor = net.minecraft.item.DyeColor.WHITE;

	private boolean sheared;
}
