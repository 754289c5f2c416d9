// Stand-in for Minecraft 1.16.5: EntitySelectionContext (a shape query on behalf of an entity, or none).
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntitySelectionContext implements ISelectionContext {
	protected static final ISelectionContext DUMMY = new EntitySelectionContext(null);

	@Nullable
	private final Entity entity;

	public EntitySelectionContext(@Nullable Entity entity) {
		this.entity = entity;
	}

	@Override
	public boolean func_225581_b_() {
		return false;
	}

	@Override
	@Nullable
	public Entity getEntity() {
		return this.entity;
	}
}
