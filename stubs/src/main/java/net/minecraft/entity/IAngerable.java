// Stand-in for Minecraft 1.16.5: IAngerable (a mob that can be angered at a target).
package net.minecraft.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface IAngerable {
	int func_230256_F__();

	void func_230260_a__(int time);

	@Nullable
	UUID func_230257_G__();

	void func_230259_a_(@Nullable UUID target);

	void func_230258_H__();

	default boolean func_233680_b_(net.minecraft.entity.LivingEntity entity) {
		return entity != null && entity.func_110124_au().equals(this.func_230257_G__());
	}

	default void func_241356_K__() {
		this.func_230260_a__(0);
		this.func_230259_a_(null);
	}
}
