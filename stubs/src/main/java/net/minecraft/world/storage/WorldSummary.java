// Stand-in for Minecraft 1.16.5: WorldSummary (a saved world as the world list shows it: folder name, display name, lock and description).
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class WorldSummary implements Comparable<WorldSummary> {
	private final String field_75797_a;
	private final String displayName;
	private final long lastPlayed;
	private final File iconFile;
	private final boolean locked;

	public WorldSummary(String fileName, String displayName, long lastPlayed, File iconFile, boolean locked) {
		this.field_75797_a = fileName;
		this.displayName = displayName;
		this.lastPlayed = lastPlayed;
		this.iconFile = iconFile;
		this.locked = locked;
	}

	public String func_75786_a() {
		return this.field_75797_a;
	}

	public String func_75788_b() {
		return this.displayName == null || this.displayName.isEmpty() ? this.field_75797_a : this.displayName;
	}

	public File func_237312_c_() {
		return this.iconFile;
	}

	public long func_75784_e() {
		return this.lastPlayed;
	}

	public boolean func_237315_o_() {
		return this.isLocked();
	}

	private boolean isLocked() {
		return this.locked;
	}

	public ITextComponent func_237313_j_() {
		return this.createDescription();
	}

	private ITextComponent createDescription() {
		// The description is only the folder name here, whereas Minecraft builds it from the
		// world's game mode, cheats and version.
		return new StringTextComponent(this.field_75797_a);
	}

	@Override
	public int compareTo(WorldSummary other) {
		// Newest lastPlayed first as in Minecraft, but equal times tie here instead of falling
		// back to comparing folder names.
		return Long.compare(other.lastPlayed, this.lastPlayed);
	}
}
