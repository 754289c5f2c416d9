// Stand-in for Minecraft 1.16.5: BreedGoal (brings two animals in love together).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class BreedGoal extends Goal {
	protected final AnimalEntity field_75390_d;
	protected final World field_75394_a;
	protected AnimalEntity field_75391_e;
	private final double moveSpeed;

	public BreedGoal(AnimalEntity animal, double speedIn) {
		this(animal, speedIn, animal.getClass());
	}

	/**
	 * The mate class is ignored, and shouldExecute never looks for a mate, which vanilla requires
	 * before starting.
	 */
	public BreedGoal(AnimalEntity animal, double moveSpeed, Class<? extends AnimalEntity> mateClass) {
		this.field_75390_d = animal;
		this.field_75394_a = animal.field_70170_p;
		this.moveSpeed = moveSpeed;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		return this.field_75390_d.func_70880_s();
	}
}
