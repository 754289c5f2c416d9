// Stand-in for Minecraft Forge 1.16.5: BasicEventHooks (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.hooks;

public class BasicEventHooks {
}
