/*
 * Keeps one zone registry per ServerWorld, built lazily. On creation it loads zone definitions
 * from bundled JSON resources, restores completed waves and restarts active zones from
 * ZoneSavedData. Zones are keyed by an ordered list of blocks. Event handlers call in to register
 * and remove mobs and tile entities, start and end zones, and tick started zones. Looking up an
 * unknown id creates a default zone and writes its definition to the save folder.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.TypeAdapters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.FolderName;
import net.minecraftforge.registries.ForgeRegistries;

public class ZoneManager {
	/**
	 * Registers both a deserializer and a serializer for CompoundNBT, so NBT fields in ZoneDef
	 * survive reading and writing. Pretty printing keeps written files readable.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private final static Gson customGson = new GsonBuilder()
			.registerTypeAdapter(CompoundNBT.class, TypeAdapters.compoundNBTDeserializer)
			.registerTypeAdapter(CompoundNBT.class, TypeAdapters.compoundNBTSerializer)
			.setPrettyPrinting().create();
	/**
	 * Set only in getForWorld. getZone refuses to build default zones while it is null.
	 */
	private ServerWorld world;
	/**
	 * Assigned at the start of readZoneConfig as "zones" under the save folder; writeZoneConfig
	 * needs it to be set first.
	 */
	Path zonesFolder;

	private static final Map<ServerWorld, ZoneManager> instances = new ConcurrentHashMap<>();

	/**
	 * List keys compare element by element in order, so [A, B] and [B, A] are different zones.
	 */
	private final Map<List<Block>, Zone> zones = new ConcurrentHashMap<>();
	/**
	 * FIFO of started zone ids. endCurrentZone ends the head. Zones restarted in getForWorld call
	 * Zone.start directly and are not queued here.
	 */
	private final Queue<List<Block>> startedZones = new ConcurrentLinkedQueue<>();

	private ZoneManager() {}

	/**
	 * computeIfAbsent builds each world's manager once. The order matters: load definitions, bind
	 * each zone to the world, replay completed waves, then restart saved active zones. Saved
	 * entries whose zone id no longer has a definition are skipped.
	 */
	public static ZoneManager getForWorld(final ServerWorld world) {
		return instances.computeIfAbsent(world, keyWorld -> {
			final ZoneManager zoneManager = new ZoneManager();
			zoneManager.world = keyWorld;
			zoneManager.readZoneConfig(world);
			zoneManager.zones.entrySet().forEach(zone -> zone.getValue().setWorld(keyWorld));
			//set the zones to their completed states.
			ZoneSavedData.get(keyWorld).getCompletedWaves().forEach(wavePair -> {
				final Zone zone = zoneManager.zones.get(wavePair.getFirst());
				if (zone != null) {
					zone.setWaveCompleted(wavePair.getSecond());
				}
			});
			//start ones that were active
			ZoneSavedData.get(keyWorld).getStartedZones().forEach(zone -> {
				final Zone startedZone = zoneManager.zones.get(zone);
				if (startedZone != null)
					startedZone.start();
			});
			return zoneManager;
		});
	}

	/**
	 * Adds the id to the queue only once, starts the zone and records it in ZoneSavedData. An
	 * unknown id with a world set gets a default zone from getZone rather than being ignored.
	 */
	public void startZone(final List<Block> zoneId) {
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;

		if (!startedZones.contains(zoneId))
			startedZones.add(zoneId);
		zone.start();
		ZoneSavedData.get(world).setZoneStarted(zoneId);
	}

	/**
	 * The zone id is read from the tile entity's capability. As with the other lookups, an unknown
	 * non-empty id creates a default zone.
	 */
	public void registerTileEntity(final TileEntity entity) {
		final List<Block> zoneId = ZoneEntityCapability.getZoneId(entity);
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;

		zone.addTileEntity(entity);
	}

	public void removeTileEntity(final TileEntity entity) {
		final List<Block> zoneId = ZoneEntityCapability.getZoneId(entity);
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;
		zone.removeTileEntity(entity);
	}

	/**
	 * Mobs with no zone id return before the lookup.
	 */
	public void registerMob(final Entity mob) {
		final List<Block> zoneId = ZoneEntityCapability.getZoneId(mob);
		if (zoneId == null || zoneId.isEmpty())
			return;
		final Zone zone = getZone(zoneId);
		if (zone != null)
			zone.addMob(mob);
	}

	/**
	 * Dequeues and stops the zone but leaves ZoneSavedData unchanged; resetZone clears that
	 * separately.
	 */
	public void endZone(final List<Block> zoneId) {
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;
		startedZones.remove(zoneId);
		zone.stop();
	}

	/**
	 * Ends the oldest zone still in the started queue, if any.
	 */
	public void endCurrentZone() {
		final List<Block> zoneId = startedZones.peek();
		if (zoneId == null || zoneId.isEmpty())
			return;

		endZone(zoneId);
	}

	public void removeMob(final List<Block> zoneId, final LivingEntity entity) {
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;
		zone.removeMob(entity);
	}

	/**
	 * Reports true when no zone resolves, meaning a null or empty id, or no world set.
	 */
	public boolean isZoneComplete(final List<Block> zoneId) {
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return true;
		return zone.isZoneComplete();
	}

	/**
	 * Ticks every zone whose own isStarted flag is set, whether or not it is in startedZones.
	 */
	public void tick() {
		zones.values().forEach(zone -> {
			if (zone.isStarted())
				zone.tick();
		});
	}

	/**
	 * The map type picks the resource folder, and other map types load nothing. _index.txt lists
	 * definition file names, with lines starting with # skipped. Each file becomes a ZoneDef; a
	 * single "block" entry is promoted to a one-element blocks list, so "minecraft:stone" yields
	 * the key [stone]. A repeated key within one read is logged and skipped. An id already in the
	 * map keeps its Zone object and only updates its definition. Errors are logged per file, and
	 * reading continues.
	 */
	public void readZoneConfig(final ServerWorld world) {
		try {
			final Path saveFolder = world.func_73046_m().func_240776_a_(FolderName.field_237253_i_);
			zonesFolder = saveFolder.resolve("zones");
			String zonesPath = "";

			switch (Helpers.getMapType(world)) {
			case ZOMBIE_APOCALYPSE:
				zonesPath = "/assets/nightmarecraft/config/zombie_apocalypse/zones";
				break;
			case SURVIVAL:
				zonesPath = "/assets/nightmarecraft/config/survival/zones";
				break;
			}
			if (zonesPath.isEmpty())
				return;
			String zones = zonesPath;
			NightmareCraft.LOGGER.debug("Reading config from {}", zones);
			System.out.println("Reading config from " + zones);
			final Set<List<Block>> uniqueTestSet = new HashSet<>();
			try (final InputStream indexStream = NightmareCraft.class.getResourceAsStream(zones + "/_index.txt")) {
				if (indexStream != null) {
					final BufferedReader br = new BufferedReader(new InputStreamReader(indexStream));
					br.lines().filter(filename -> !filename.startsWith("#")).forEach(fileName -> {
						try (final InputStream inStream = NightmareCraft.class.getResourceAsStream(zones + "/" + fileName)) {
							if (inStream != null) {
								final BufferedReader brr = new BufferedReader(new InputStreamReader(inStream));

								final ZoneDef zoneDefinition = customGson.fromJson(brr, ZoneDef.class);
								if (zoneDefinition.blocks == null) {
									zoneDefinition.blocks = new ArrayList<>();
									zoneDefinition.blocks.add(zoneDefinition.block);
								}
								final List<Block> zoneId = new ArrayList<>();
								zoneDefinition.blocks.forEach(blockId -> {
									zoneId.add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockId)));
								});
								if (!zoneId.isEmpty()) {
									if (uniqueTestSet.contains(zoneId)) {
										NightmareCraft.LOGGER.error("Found a duplicate zone definition for {}.  The duplicate has not been loaded.", zoneDefinition.name);
									} else {
										uniqueTestSet.add(zoneId);
										this.zones.merge(zoneId, new Zone(zoneDefinition), (oldZone, newZone) -> {
											oldZone.updateDefinition(zoneDefinition);
											return oldZone;
										});
										NightmareCraft.LOGGER.info("Loaded a zone named {}", zoneDefinition.name);
									}
								} else {
									NightmareCraft.LOGGER.error("Zone IDs should be valid blocks: {}", zoneDefinition.name);
								}
							}
						} catch (final JsonParseException e) {
							NightmareCraft.LOGGER.error("Error reading definition file {}\n{}", fileName, e.getMessage());
						} catch (final Exception e) {
							NightmareCraft.LOGGER.error("Unknown error while reading definition file {}", fileName, e);
						}
					});
				}
			} catch (final Exception e) {
				NightmareCraft.LOGGER.error("Error reading zone definition index file", e);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Spaces in the name become underscores, and existing files get a counter suffix. For example,
	 * "Stone Zone" writes Stone_Zone.json, then Stone_Zone_1.json, then Stone_Zone_2.json.
	 * Failures are logged or printed, not thrown.
	 */
	public void writeZoneConfig(final ZoneDef definition) {
		try {
			if (!Files.exists(zonesFolder))
				Files.createDirectories(zonesFolder);
			Path file = zonesFolder.resolve(definition.name.replace(" ", "_") + ".json");
			int i = 1;
			while (Files.exists(file)) {
				file = zonesFolder.resolve(definition.name.replace(" ", "_") + "_" + i++ + ".json");
			}
			try (final BufferedWriter bw = new BufferedWriter(new FileWriter(file.toString()))) {
				bw.write(customGson.toJson(definition));
			} catch (final Exception e) {
				NightmareCraft.LOGGER.error("Failed to write Zone Definition file", e);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the registered zone if there is one. Otherwise, when a world is set, it builds a
	 * default definition: the blocks' registry names; a name joined with " - " plus " Zone", such
	 * as [stone, dirt] giving "Stone - Dirt Zone"; no key award; and one wave of radius 2 and
	 * spawnTime 400. That wave holds one spawn of quantity 2 and reward 3. The definition is
	 * written to zonesFolder, which readZoneConfig does not read, and the zone is cached so it is
	 * written once per manager.
	 */
	public Zone getZone(final List<Block> zoneId) {
		if (zoneId == null || zoneId.isEmpty())
			return null;
		Zone zone = zones.get(zoneId);
		if (zone != null)
			return zone;
		//no world, we can't make it.
		if (world == null)
			return null;
		//make an example definition
		final ZoneDef zoneDef = new ZoneDef();
		final List<String> blockIds = new ArrayList<>();
		final StringBuilder name = new StringBuilder();
		final ListIterator<Block> iter = zoneId.listIterator();
		while (iter.hasNext()) {
			final Block block = iter.next();
			blockIds.add(block.getRegistryName().toString());
			if (name.length() != 0)
				name.append(" - ");
			name.append(block.func_235333_g_().func_240701_a_(new TextFormatting[0]).getString());
		}
		zoneDef.blocks = blockIds;
		if (name.length() == 0)
			zoneDef.name = "Un-named Zone";
		else {
			name.append(" Zone");
			zoneDef.name = name.toString();
		}
		zoneDef.awardKeyOnClearance = false;
		final SpawnDef spawnDef = new SpawnDef();
		spawnDef.radius = 2;
		spawnDef.spawnTime = 400;
		spawnDef.spawns = new ArrayList<>();
		final Entity entity = EntityType.field_200725_aD.func_200721_a(world);
		final CompoundNBT tag = ConfigHelper.makeExampleEntityTag(entity);
		final CompoundNBT spawn = new CompoundNBT();
		spawn.func_74768_a("reward", 3);
		spawn.func_74768_a("quantity", 2);
		spawn.func_218657_a("EntityTag", tag);
		spawn.func_74778_a("id", entity.func_70022_Q());
		spawnDef.spawns.add(spawn);
		zoneDef.waves = new ArrayList<>();
		zoneDef.waves.add(spawnDef);
		writeZoneConfig(zoneDef);
		// The entity only serves to build the example tag, so it is discarded afterwards.
		entity.func_70106_y();
		zone = new Zone(zoneDef);
		zone.setWorld(world);
		zones.put(zoneId, zone);
		return zone;
	}

	/**Hard-resets all zones */
	public void resetAllZones() {
		// Iterates existing keys only, so getZone inside resetZone never creates new zones here.
		zones.keySet().forEach(this::resetZone);
	}

	/**Hard-resets a zone */
	public void resetZone(final List<Block> zoneId) {
		// Stops and dequeues the zone first, then resets its locks and clears its saved progress
		// in ZoneSavedData.
		endZone(zoneId);
		final Zone zone = getZone(zoneId);
		if (zone == null)
			return;
		zone.resetLocks();
		ZoneSavedData.get(world).resetZone(zoneId);
	}
}
