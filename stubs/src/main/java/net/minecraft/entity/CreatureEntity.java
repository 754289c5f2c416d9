// Stand-in for Minecraft 1.16.5: CreatureEntity (a mob that weighs path positions).
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
	protected CreatureEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public float func_180484_a(BlockPos pos) {
		return this.func_205022_a(pos, this.field_70170_p);
	}

	public float func_205022_a(BlockPos pos, IWorldReader worldIn) {
		return 0.0F;
	}

	public boolean func_213380_a(net.minecraft.world.IWorld worldIn, SpawnReason spawnReasonIn) {
		return this.func_205022_a(this.func_233580_cy_(), worldIn) >= 0.0F;
	}

	public boolean func_213394_dL() {
		return super.func_213394_dL();
	}

	public boolean func_70781_l() {
		return !this.func_70661_as().func_75500_f();
	}

	public boolean hasPath() {
		return func_70781_l();
	}
}
