// Stand-in for Minecraft Forge 1.16.5: NetworkRegistry, makes the mod's network channels.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
	/**
	 * A channel whose client and server run in this process: both must accept the channel's version, as a
	 * real client and server of the same build do.
	 */
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		String v = networkProtocolVersion.get();
		if (!clientAcceptedVersions.test(v) || !serverAcceptedVersions.test(v)) {
			throw new IllegalStateException("Channel " + name + " does not accept its own version " + v);
		}
		return new SimpleChannel(name);
	}
}
