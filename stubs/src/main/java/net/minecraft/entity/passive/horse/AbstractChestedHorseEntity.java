// Stand-in for Minecraft 1.16.5: AbstractChestedHorseEntity (a horse-like animal that can carry a chest).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractChestedHorseEntity extends AbstractHorseEntity {
	protected AbstractChestedHorseEntity(EntityType<? extends AbstractChestedHorseEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private boolean chested;

	public boolean func_190695_dh() {
		return this.chested;
	}

	public void func_110207_m(boolean chested) {
		this.chested = chested;
	}
}
