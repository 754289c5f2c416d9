// Stand-in for Minecraft 1.16.5: CrashReportCategory (skeleton: members added as the mod needs them).
package net.minecraft.crash;

public class CrashReportCategory {
}
