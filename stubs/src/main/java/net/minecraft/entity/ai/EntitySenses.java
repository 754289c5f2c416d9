// Stand-in for Minecraft 1.16.5: EntitySenses (remembers which entities a mob could see this tick).
package net.minecraft.entity.ai;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

/**
 * Caches sight results per entity until func_75523_a clears them, as Minecraft's version does.
 */
public class EntitySenses {
	private final MobEntity entity;
	private final Set<Entity> seenEntities = new HashSet<Entity>();
	private final Set<Entity> unseenEntities = new HashSet<Entity>();

	public EntitySenses(MobEntity entityIn) {
		this.entity = entityIn;
	}

	public void func_75523_a() {
		this.seenEntities.clear();
		this.unseenEntities.clear();
	}

	public boolean func_75522_a(Entity entityIn) {
		if (this.seenEntities.contains(entityIn)) return true;
		if (this.unseenEntities.contains(entityIn)) return false;
		boolean seen = this.entity.func_70685_l(entityIn);
		if (seen) this.seenEntities.add(entityIn);
		else this.unseenEntities.add(entityIn);
		return seen;
	}

	public boolean canSee(Entity entityIn) {
		return func_75522_a(entityIn);
	}
}
