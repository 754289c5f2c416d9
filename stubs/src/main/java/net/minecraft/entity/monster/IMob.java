// Stand-in for Minecraft 1.16.5: IMob (marker of hostile mobs).
package net.minecraft.entity.monster;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;

public interface IMob {
	Predicate<Entity> field_82192_a = new Predicate<Entity>() {
		@Override
		public boolean test(Entity e) {
			return e instanceof IMob;
		}
	};
}
