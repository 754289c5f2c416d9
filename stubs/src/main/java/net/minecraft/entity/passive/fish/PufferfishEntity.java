// Stand-in for Minecraft 1.16.5: PufferfishEntity (a pufferfish).
package net.minecraft.entity.passive.fish;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PufferfishEntity extends AbstractFishEntity {
	public PufferfishEntity(EntityType<? extends PufferfishEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public int func_203715_dA() {
		return this.puffState;
	}

	public void func_203714_a(int state) {
		this.puffState = state;
	}

	private int puffState;

	@Override
	protected net.minecraft.util.SoundEvent func_203701_dz() {
		return null;
	}

	@Override
	protected ItemStack func_203707_dx() {
		// Empty here; vanilla gives a pufferfish bucket.
		return ItemStack.field_190927_a;
	}
}
