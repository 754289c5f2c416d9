// Stand-in for Minecraft 1.16.5: IronGolemEntity (an iron golem).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class IronGolemEntity extends GolemEntity {
	public IronGolemEntity(EntityType<? extends IronGolemEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public boolean func_70850_q() {
		return this.playerCreated;
	}

	public void func_70849_f(boolean playerCreated) {
		this.playerCreated = playerCreated;
	}

	/**
	 * A plain field here, unlike Minecraft's synced data flag.
	 */
	private boolean playerCreated;
}
