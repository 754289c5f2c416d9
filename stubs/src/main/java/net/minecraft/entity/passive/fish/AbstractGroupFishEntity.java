// Stand-in for Minecraft 1.16.5: AbstractGroupFishEntity (a fish that swims in schools).
package net.minecraft.entity.passive.fish;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractGroupFishEntity extends AbstractFishEntity {
	public AbstractGroupFishEntity(EntityType<? extends AbstractGroupFishEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private AbstractGroupFishEntity groupLeader;
	private int groupSize = 1;

	public int func_203704_dv() {
		return this.func_70641_bl();
	}

	public boolean func_212801_dW() {
		return this.groupLeader != null && this.groupLeader.func_70089_S();
	}

	public AbstractGroupFishEntity func_212803_a(AbstractGroupFishEntity leader) {
		this.groupLeader = leader;
		leader.groupSize++;
		return leader;
	}

	public void func_212808_dU() {
		if (this.groupLeader != null) this.groupLeader.groupSize--;
		this.groupLeader = null;
	}

	public boolean func_212811_dV() {
		return this.groupSize > 1;
	}

	public boolean func_212810_dW() {
		// Unlike vanilla, this does not also require the fish to be a group leader.
		return this.groupSize < this.func_203704_dv();
	}

	public void func_212805_dG() {
		if (this.func_212801_dW()) this.func_70661_as().func_75497_a(this.groupLeader, 1.0D);
	}

	public boolean func_212812_dE() {
		return this.func_212811_dV() || !this.func_212801_dW();
	}

	@Nullable
	public AbstractGroupFishEntity groupLeader() {
		return this.groupLeader;
	}
}
