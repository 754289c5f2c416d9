// Stand-in for Minecraft 1.16.5: ISelectionContext (who is asking for a block's shape).
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
	/** dummy: no entity */
	static ISelectionContext func_216377_a() {
		return EntitySelectionContext.DUMMY;
	}

	/** forEntity */
	static ISelectionContext func_216374_a(Entity entity) {
		return new EntitySelectionContext(entity);
	}

	/** getPosY-based tests are not kept; whether the entity sneaks */
	boolean func_225581_b_();

	/** Forge: the entity, if any */
	@Nullable
	Entity getEntity();
}
