/*
 * Manages client-side dynamic lighting from entities through Forge events. When capabilities
 * attach, client chunks get a lit chunk cache and players, item entities and torch-light entities
 * get a light source. On joining a world an entity gets its adaptor and enters a shared set of
 * sources; leaving, unloading or dying destroys the source and drops it. World load starts the
 * light worker, and unloading the world it serves stops it. At the end of each client tick the
 * toggle key is handled, lit sources are handed to the worker, and the chunks it reports are
 * marked for re-rendering.
 */
package com.evravan.nightmarecraft.entities.light;

import com.evravan.nightmarecraft.capabilities.light_source.DefaultLightSourceCapability;
import com.evravan.nightmarecraft.capabilities.light_source.ILightSourceCapability;
import com.evravan.nightmarecraft.capabilities.light_source.TorchLightSourceCapability;
import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.capabilities.lit_chunk.LitChunkCacheCapability;
import com.evravan.nightmarecraft.client.LightWorker;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.client.lightadaptors.BaseAdaptor;
import com.evravan.nightmarecraft.client.lightadaptors.ItemEntityAdaptor;
import com.evravan.nightmarecraft.client.lightadaptors.PartialLightAdaptor;
import com.evravan.nightmarecraft.client.lightadaptors.TorchLightAdaptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client side of the entity lights, registered on the Forge bus by CommonProxy: gives client
 * chunks a lit chunk cache and light-giving entities (players, their flashlight points, dropped
 * items) a light source, runs the light worker while a client world is loaded, toggles lighting
 * with the entity-light key, hands the worker the current sources each tick and redraws what it
 * relit. The render matrix of the frame is kept here for the vertex mixin.
 */
public final class EntityLightHandler {

	/**
	 * Null until setRenderMatrix is first called, so callers of getRenderMatrix must handle null.
	 */
	private static Matrix4f renderMatrix = null;

	/** Entities that carry a light source, while they are in a client world. */
	private static final Set<Entity> SOURCES = ConcurrentHashMap.newKeySet();

	/** The client world most recently loaded, which the light worker serves. */
	private static IWorld workerWorld = null;

	private EntityLightHandler() {
	}

	public static Matrix4f getRenderMatrix() {
		return renderMatrix;
	}

	public static void setRenderMatrix(Matrix4f matrix) {
		renderMatrix = matrix;
	}

	@SubscribeEvent
	public static void onAttachChunk(AttachCapabilitiesEvent<Chunk> event) {
		Chunk chunk = event.getObject();
		// Only chunks of a client world get a cache; chunks with no world yet are skipped.
		if (chunk.func_177412_p() == null || !chunk.func_177412_p().field_72995_K) return;
		LitChunkCacheCapability cache = new LitChunkCacheCapability();
		cache.setChunkPos(chunk.func_76632_l().field_77276_a, chunk.func_76632_l().field_77275_b);
		// The capability is read through a lambda on every query, so the provider still works if
		// the capability field is filled in after attachment, and it answers empty while that
		// field is null.
		event.addCapability(EntityLightManager.LIT_CHUNK_CACHE_CAPABILITY_NAME, new Provider<ILitChunkCache>(() -> EntityLightManager.LIT_CHUNK_CACHE_CAPABILITY, cache));
	}

	@SubscribeEvent
	public static void onAttachEntity(AttachCapabilitiesEvent<Entity> event) {
		Entity entity = event.getObject();
		if (entity.field_70170_p == null || !entity.field_70170_p.field_72995_K) return;
		ILightSourceCapability source;
		// Players are checked first and get the torch source; any entity type not listed gets no
		// capability and is never tracked.
		if (entity instanceof PlayerEntity) {
			source = new TorchLightSourceCapability();
		} else if (entity instanceof ItemEntity || entity instanceof TorchLightAdaptor.TorchLightEntity) {
			source = new DefaultLightSourceCapability();
		} else {
			return;
		}
		event.addCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY_NAME, new Provider<ILightSourceCapability>(() -> EntityLightManager.LIGHT_SOURCE_CAPABILITY, source));
	}

	/** The adaptor is made once the entity is in the world, never during its construction. */
	@SubscribeEvent
	public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
		Entity entity = event.getEntity();
		if (!event.getWorld().field_72995_K) return;
		ILightSourceCapability source = getSource(entity);
		if (source == null) return;
		// The adaptor is built only once. A destroyed source is not rebuilt but is still added to
		// SOURCES, and the next client tick drops it.
		if (source.getAdaptor() == null && !source.isDestroyed()) {
			BaseAdaptor adaptor = makeAdaptor(entity);
			// Types that makeAdaptor does not know are left out of SOURCES.
			if (adaptor == null) return;
			source.init(entity, adaptor);
		}
		SOURCES.add(entity);
	}

	@SubscribeEvent
	public static void onEntityLeaveWorld(EntityLeaveWorldEvent event) {
		Entity entity = event.getEntity();
		if (!event.getWorld().field_72995_K) return;
		// The source is destroyed only if the entity was tracked; remove returns false otherwise.
		if (SOURCES.remove(entity)) {
			ILightSourceCapability source = getSource(entity);
			if (source != null) source.destroy();
		}
	}

	@SubscribeEvent
	public static void onWorldLoad(WorldEvent.Load event) {
		// The newest client world always becomes the served world, even if a worker is already
		// running.
		if (event.getWorld().func_201670_d()) workerWorld = event.getWorld();
		if (event.getWorld().func_201670_d() && (EntityLightManager.getLightWorker() == null || !EntityLightManager.getLightWorker().isAlive())) {
			EntityLightManager.newLightWorker();
			// A worker is still created while lighting is disabled, but it is shut down
			// immediately; the toggle key later replaces it because it is no longer alive.
			if (EntityLightManager.isDisabled()) EntityLightManager.getLightWorker().shutdown();
		}
	}

	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		if (event.getWorld().func_201670_d()) {
			for (Entity entity : SOURCES) {
				if (entity.field_70170_p != event.getWorld()) continue;
				ILightSourceCapability source = getSource(entity);
				if (source != null) source.destroy();
			}
			// Sources of the unloaded world are destroyed first and then removed; sources in other
			// worlds stay.
			SOURCES.removeIf(entity -> entity.field_70170_p == event.getWorld());
			// The worker stops only when the unloaded world is the one it serves, so unloading an
			// older world leaves it running.
			if (event.getWorld() == workerWorld) {
				workerWorld = null;
				EntityLightManager.stopLightWorker();
			}
		}
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Runs once per tick, in the END phase, and only while both a world and a player exist.
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71441_e == null || mc.field_71439_g == null) return;

		// Toggles on every tick that the key is down and the manager is listening. Turning on
		// makes a new worker if none is alive.
		if (EntityLightManager.listeningForKeyPress() && ModSettings.TOGGLE_ENTITY_LIGHT.func_151470_d()) {
			if (EntityLightManager.isDisabled()) {
				if (EntityLightManager.getLightWorker() == null || !EntityLightManager.getLightWorker().isAlive())
					EntityLightManager.newLightWorker();
				EntityLightManager.enable();
				BlockPos pos = mc.field_71439_g.func_233580_cy_();
				// An arithmetic shift by 4 gives chunk coordinates that round down, for example x
				// = -17 becomes chunk -2.
				EntityLightManager.enableChunkLightsAt(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
			} else {
				EntityLightManager.disable();
			}
		}

		LightWorker worker = EntityLightManager.getLightWorker();
		if (worker == null) return;

		if (!EntityLightManager.isDisabled()) {
			List<Entity> lit = new ArrayList<>();
			for (Entity entity : SOURCES) {
				ILightSourceCapability source = getSource(entity);
				// Since && binds tighter than ||, a torch-light entity stays tracked even when it
				// is not alive, while a dead entity of any other kind is dropped and destroyed.
				// Removing during iteration is allowed on a ConcurrentHashMap key set.
				if (source == null || source.isDestroyed() || !entity.func_70089_S() && !(entity instanceof TorchLightAdaptor.TorchLightEntity)) {
					SOURCES.remove(entity);
					if (source != null) source.destroy();
				} else if (source.getLightLevel() > 0) {
					lit.add(entity);
				}
			}
			worker.updateSources(lit, 1.0F);
		}

		if (!worker.chunksToBeReRendered.isEmpty()) {
			// Looping over a copy lets entries be removed as they are handled; an origin added
			// after the copy waits for the next tick.
			for (BlockPos origin : new ArrayList<>(worker.chunksToBeReRendered)) {
				worker.chunksToBeReRendered.remove(origin);
				// The origin is a section corner, so +15 covers a 16-block cube, for example (32,
				// 64, -16) to (47, 79, -1).
				mc.field_71438_f.func_147585_a(origin.func_177958_n(), origin.func_177956_o(), origin.func_177952_p(),
						origin.func_177958_n() + 15, origin.func_177956_o() + 15, origin.func_177952_p() + 15);
			}
		}

		if (EntityLightManager.needsUpdate()) {
			// Reloads all chunk renderers, then asks the manager to clear the update flag.
			mc.field_71438_f.func_72712_a();
			EntityLightManager.tryToClearUpdateFlag();
		}
	}

	@Nullable
	private static ILightSourceCapability getSource(Entity entity) {
		// Returns null until the capability has been registered.
		if (EntityLightManager.LIGHT_SOURCE_CAPABILITY == null) return null;
		return entity.getCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY, null).orElse(null);
	}

	@Nullable
	private static BaseAdaptor makeAdaptor(Entity entity) {
		// Torch-light entities are checked first so they always get the partial adaptor.
		if (entity instanceof TorchLightAdaptor.TorchLightEntity) return new PartialLightAdaptor(entity);
		if (entity instanceof ItemEntity) return new ItemEntityAdaptor((ItemEntity) entity);
		if (entity instanceof PlayerEntity) return new TorchLightAdaptor(entity);
		return null;
	}

	/** Hands out one instance for one capability; nothing is saved. */
	private static class Provider<C> implements ICapabilityProvider {
		private final java.util.function.Supplier<Capability<C>> capability;
		private final LazyOptional<C> instance;

		Provider(java.util.function.Supplier<Capability<C>> capability, C value) {
			this.capability = capability;
			this.instance = LazyOptional.of(() -> value);
		}

		@Nonnull
		@Override
		public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
			Capability<C> mine = capability.get();
			// The stored instance is returned only for a request for exactly this capability.
			return mine != null && cap == mine ? instance.cast() : LazyOptional.empty();
		}
	}
}
