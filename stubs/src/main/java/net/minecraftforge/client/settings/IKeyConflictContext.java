// Stand-in for Minecraft Forge 1.16.5: IKeyConflictContext (skeleton: members added as the mod needs them).
package net.minecraftforge.client.settings;

public class IKeyConflictContext {
}
