// Stand-in for Minecraft 1.16.5: FollowSchoolLeaderGoal (makes a schooling fish follow its leader).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.fish.AbstractGroupFishEntity;

public class FollowSchoolLeaderGoal extends Goal {
	private final AbstractGroupFishEntity taskOwner;

	public FollowSchoolLeaderGoal(AbstractGroupFishEntity taskOwnerIn) {
		this.taskOwner = taskOwnerIn;
	}

	@Override
	public boolean func_75250_a() {
		return this.taskOwner.func_212801_dW() && !this.taskOwner.func_212811_dV();
	}
}
