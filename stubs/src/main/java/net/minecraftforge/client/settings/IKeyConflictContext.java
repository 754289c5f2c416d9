// Stand-in for Minecraft Forge 1.16.5: IKeyConflictContext, when a key binding is active and which others it clashes with.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
	boolean isActive();

	boolean conflicts(IKeyConflictContext other);
}
