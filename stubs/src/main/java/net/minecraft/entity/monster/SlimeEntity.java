// Stand-in for Minecraft 1.16.5: SlimeEntity (a slime).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class SlimeEntity extends MobEntity implements IMob {
	public SlimeEntity(EntityType<? extends SlimeEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private int slimeSize = 1;

	public int func_70809_q() {
		return this.slimeSize;
	}

	public void func_70799_a(int size, boolean resetHealth) {
		// resetHealth is ignored, and health does not follow size.
		this.slimeSize = size;
		this.func_213323_x_();
	}
}
