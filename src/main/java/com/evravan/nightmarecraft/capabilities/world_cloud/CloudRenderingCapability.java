/*
 * Keeps a per-world list of named rectangular areas, each with X and Z bounds, and persists them
 * as NBT. Forge attaches one instance to each World, and the server pushes the data to a player's
 * client on login, dimension change and respawn. Reads and writes go through CloudRenderStorage,
 * which flattens the list into an "areas" list of compounds that Area rebuilds. Adding an area
 * replaces any existing area with the same name. The capability handed out is a separate instance
 * built by the lazy supplier, so the stored areas live in that instance.
 */
package com.evravan.nightmarecraft.capabilities.world_cloud;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CSyncCapPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkDirection;

@Mod.EventBusSubscriber
public class CloudRenderingCapability implements ICapabilitySerializable<CompoundNBT>, ICloudRendering
{
	@CapabilityInject(ICloudRendering.class)
	public static Capability<ICloudRendering> CLOUD_RENDER_CAPABILITY = null;
	/**
	 * The supplier builds a new CloudRenderingCapability on first resolve, so getCapability,
	 * serializeNBT and deserializeNBT all work on that instance and not on this one.
	 */
	private final LazyOptional<ICloudRendering> lazyOptional = LazyOptional.of(CloudRenderingCapability::new);
	/**
	 * Names stay unique only while areas are added through addArea, because setAreas stores
	 * whatever list it is given.
	 */
	private List<Area> areas = new ArrayList<>();
	public static final ResourceLocation CLOUD_RENDER = new ResourceLocation("nightmarecraft", "cloud_render");

	@SubscribeEvent
	public static void attachEntityCapability(AttachCapabilitiesEvent<World> event)
	{
		// The key check stops a second attachment under the same ResourceLocation if the event
		// reaches this handler again for the same world.
		if (event.getObject() instanceof World && !event.getCapabilities().containsKey(CLOUD_RENDER))
		{
			event.addCapability(CLOUD_RENDER, new CloudRenderingCapability());
		}
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		// Only server player entities are synced; the same guard is used by the dimension-change
		// and respawn handlers below.
		if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d())
		{
			syncWorldCapWithClient((ServerPlayerEntity)event.getPlayer());
		}
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d())
		{
			syncWorldCapWithClient((ServerPlayerEntity)event.getPlayer());
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d())
		{
			syncWorldCapWithClient((ServerPlayerEntity)event.getPlayer());
		}
	}

	/**
	 * Builds the packet from the player's field_70170_p and sends it over the connection taken
	 * from field_71135_a.
	 */
	public static void syncWorldCapWithClient(ServerPlayerEntity player)
	{
		PacketHandler.INSTANCE.sendTo(new S2CSyncCapPacket(player.field_70170_p), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
	{
		return cap == CLOUD_RENDER_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundNBT serializeNBT()
	{
		// Throws NullPointerException if the lazy optional has been invalidated and holds no
		// instance.
		return (CompoundNBT)CLOUD_RENDER_CAPABILITY.getStorage().writeNBT(CLOUD_RENDER_CAPABILITY, this.lazyOptional.orElseThrow(NullPointerException::new), null);
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt)
	{
		CLOUD_RENDER_CAPABILITY.getStorage().readNBT(CLOUD_RENDER_CAPABILITY, this.lazyOptional.orElseThrow(NullPointerException::new), null, nbt);
	}

	@Override
	public void addArea(String name, int minX, int maxX, int minZ, int maxZ)
	{
		// Only the first area with a matching name is removed, and the new one is appended at the
		// end. Any existing area with a null name would make equals throw here.
		Optional<Area> area2 = areas.stream().filter(area -> area.getName().equals(name)).findFirst();
		area2.ifPresent(areas::remove);
		areas.add(new Area(name, minX, maxX, minZ, maxZ));
	}

	@Override
	public void addArea(Area area)
	{
		Optional<Area> area2 = areas.stream().filter(area3 -> area3.getName().equals(area.name)).findFirst();
		area2.ifPresent(areas::remove);
		areas.add(area);
	}

	@Override
	public List<Area> getAreas()
	{
		// Returns the live list, so callers that change it change the stored areas directly.
		return areas;
	}

	@Override
	public void setAreas(List<Area> areas)
	{
		this.areas = areas;
	}

	@Override
	public CompoundNBT write()
	{
		CompoundNBT compound = new CompoundNBT();
		ListNBT list = new ListNBT();

		for (Area area : areas) list.add(area.write());

		compound.func_218657_a("areas", list);
        return compound;
	}

	@Override
	public void read(CompoundNBT compound)
	{
		ListNBT list = compound.func_150295_c("areas", Constants.NBT.TAG_COMPOUND);
		// Existing areas are not cleared first: each loaded area replaces one with the same name,
		// and areas whose names are not in the NBT remain.
		for (INBT inbt : list) addArea(new Area((CompoundNBT)inbt));
	}

	public static class CloudRenderStorage implements Capability.IStorage<ICloudRendering>
	{
		@Override
		@Nullable
		public INBT writeNBT(Capability<ICloudRendering> capability, ICloudRendering instance, Direction side)
		{
			CompoundNBT compound = new CompoundNBT();
			ListNBT list = new ListNBT();
			// Produces the same shape as write(): a compound whose "areas" key holds one compound
			// per area, in list order.
			for (Area area : instance.getAreas()) list.add(area.write());
			compound.func_218657_a("areas", list);
			return compound;
		}

		@Override
		public void readNBT(Capability<ICloudRendering> capability, ICloudRendering instance, Direction side, INBT nbt)
		{
			// The cast assumes the NBT was produced by writeNBT. List entries are requested with
			// the compound tag type, and each entry is merged through addArea, so names already
			// present are replaced.
			CompoundNBT compound = (CompoundNBT)nbt;
			ListNBT list = compound.func_150295_c("areas", Constants.NBT.TAG_COMPOUND);
			for (INBT inbt : list) instance.addArea(new Area((CompoundNBT)inbt));
		}
	}

	public static class Area
	{
		private final String name;
		private final int minX, maxX, minZ, maxZ;

		public Area(CompoundNBT compound)
		{
			// Uses the same keys that write() stores, and then passes through the main
			// constructor, so the bounds are normalised again.
			this(compound.func_74779_i("name"),
					compound.func_74762_e("minX"),
					compound.func_74762_e("maxX"),
					compound.func_74762_e("minZ"),
					compound.func_74762_e("maxZ"));
		}

		public Area(String name, int minX, int maxX, int minZ, int maxZ)
		{
			this.name = name;
			// The bounds are ordered whichever way they are passed. For example, ("a", 10, -5, 3,
			// 3) stores minX -5, maxX 10, and minZ and maxZ both 3.
			this.minX = Math.min(minX, maxX);
			this.maxX = Math.max(minX, maxX);
			this.minZ = Math.min(minZ, maxZ);
			this.maxZ = Math.max(minZ, maxZ);
		}

		/**
		 * Private, but the enclosing class and its storage can call it because nested classes
		 * share access.
		 */
		private CompoundNBT write()
		{
			CompoundNBT compound = new CompoundNBT();
			compound.func_74778_a("name", name);
			compound.func_74768_a("minX", minX);
			compound.func_74768_a("maxX", maxX);
			compound.func_74768_a("minZ", minZ);
			compound.func_74768_a("maxZ", maxZ);
			return compound;
		}

		public String getName()
		{
			return name;
		}

		public int getMinX()
		{
			return minX;
		}

		public int getMaxX()
		{
			return maxX;
		}

		public int getMinZ()
		{
			return minZ;
		}

		public int getMaxZ()
		{
			return maxZ;
		}

		@Override
		public String toString()
		{
			return new StringBuilder().append("Area{").append("name='").append(name).append('\'').append(", minX=").append(minX).append(", maxX=").append(maxX).append(", minZ=").append(minZ).append(", maxZ=").append(maxZ).append('}').toString();
		}
	}
}
