// Stand-in for Minecraft 1.16.5: FollowSchoolLeaderGoal (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai.goal;

public class FollowSchoolLeaderGoal {
}
