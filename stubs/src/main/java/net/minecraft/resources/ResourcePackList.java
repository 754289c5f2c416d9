// Stand-in for Minecraft 1.16.5: ResourcePackList (available and enabled packs).
package net.minecraft.resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ResourcePackList implements AutoCloseable {
	private final List<ResourcePackInfo> enabled = new ArrayList<ResourcePackInfo>();

	/**
	 * Enabled packs are fixed to these two; vanilla gathers them from pack finders.
	 */
	public ResourcePackList() {
		this.enabled.add(new ResourcePackInfo("vanilla"));
		this.enabled.add(new ResourcePackInfo("mod_resources"));
	}

	/** getEnabledPacks */
	public Collection<ResourcePackInfo> func_198980_d() {
		return Collections.unmodifiableList(this.enabled);
	}

	/** func_232621_d_: names of the enabled packs */
	public Collection<String> func_232621_d_() {
		List<String> names = new ArrayList<String>();
		for (ResourcePackInfo i : this.enabled) names.add(i.func_195790_f());
		return names;
	}

	@Override
	public void close() {
	}
}
