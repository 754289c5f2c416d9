// Stand-in for Minecraft Forge 1.16.5: CapabilityProvider, base of entities, tile entities, item stacks, worlds and chunks: gathers attached capabilities (AttachCapabilitiesEvent) and saves them.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private CapabilityDispatcher capabilities;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	/** Fires AttachCapabilitiesEvent for this object (the owner calls this once it is constructed). */
	protected final void gatherCapabilities() {
		gatherCapabilities(null);
	}

	protected final void gatherCapabilities(@Nullable ICapabilityProvider parent) {
		this.capabilities = ForgeEventFactory.gatherCapabilities(baseClass, this, parent);
	}

	protected final @Nullable CapabilityDispatcher getCapabilities() {
		return capabilities;
	}

	/** Forge's ServerWorld.initCapabilities: a server world keeps its attached capabilities in its saved data (WorldCapabilityData), read back when the world is made again. */
	public static void initWorldCapabilities(net.minecraft.world.server.ServerWorld world) {
		CapabilityDispatcher caps = world.getCapabilities();
		net.minecraftforge.common.util.WorldCapabilityData data = world.func_217481_x().func_215752_a(() -> new net.minecraftforge.common.util.WorldCapabilityData(caps), net.minecraftforge.common.util.WorldCapabilityData.ID);
		data.setCapabilities(caps);
	}

	public final boolean areCapsCompatible(CapabilityProvider<B> other) {
		return areCapsCompatible(other.getCapabilities());
	}

	public final boolean areCapsCompatible(@Nullable CapabilityDispatcher other) {
		return capabilities == null ? other == null || other.areCompatible(null) : capabilities.areCompatible(other);
	}

	/** The attached capabilities' NBT (null when none is serializable). */
	protected final @Nullable CompoundNBT serializeCaps() {
		return capabilities == null ? null : capabilities.serializeNBT();
	}

	protected final void deserializeCaps(CompoundNBT tag) {
		if (capabilities != null) {
			capabilities.deserializeNBT(tag);
		}
	}

	public void invalidateCaps() {
		this.valid = false;
		if (capabilities != null) {
			capabilities.invalidate();
		}
	}

	public void reviveCaps() {
		this.valid = true;
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		return valid && capabilities != null ? capabilities.getCapability(cap, side) : LazyOptional.<T>empty();
	}
}
