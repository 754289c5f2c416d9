// Stand-in for Minecraft 1.16.5: ScorePlayerTeam (skeleton: members added as the mod needs them).
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
}
