// Stand-in for Minecraft Forge 1.16.5: GatherDataEvent, the mod-bus event of a data run: mods add providers to the generator.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends ModLifecycleEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;
	private final boolean includeServer;
	private final boolean includeClient;

	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, boolean includeServer, boolean includeClient) {
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
		this.includeServer = includeServer;
		this.includeClient = includeClient;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return existingFileHelper;
	}

	public boolean includeServer() {
		return includeServer;
	}

	public boolean includeClient() {
		return includeClient;
	}

	/**
	 * Always false in this stub, as is includeReports; Forge returns the data run's own dev and
	 * reports flags.
	 */
	public boolean includeDev() {
		return false;
	}

	public boolean includeReports() {
		return false;
	}
}
