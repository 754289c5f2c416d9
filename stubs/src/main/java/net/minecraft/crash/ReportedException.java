// Stand-in for Minecraft 1.16.5: ReportedException (skeleton: members added as the mod needs them).
package net.minecraft.crash;

public class ReportedException {
}
