// Stand-in for Minecraft 1.16.5: WaterAvoidingRandomWalkingGoal (walks randomly, avoiding water).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;

/**
 * Without the game's position override, this walks like its parent, and the probability goes
 * unused.
 */
public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
	protected final float field_190865_h;

	public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
		this(creature, speedIn, 0.001F);
	}

	public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn, float probabilityIn) {
		super(creature, speedIn);
		this.field_190865_h = probabilityIn;
	}
}
