// Stand-in for Minecraft 1.16.5: IServerWorld (a world on the server side: the ServerWorld behind it, adding entities with passengers).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IWorld {
	ServerWorld func_201672_e();

	default ServerWorld getWorld() {
		return func_201672_e();
	}

	default void func_242417_l(Entity entityIn) {
		this.func_217376_c(entityIn);
		for (Entity passenger : entityIn.func_184188_bt()) this.func_242417_l(passenger);
	}
}
