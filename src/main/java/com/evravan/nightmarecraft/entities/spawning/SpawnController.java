package com.evravan.nightmarecraft.entities.spawning;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Handle custom spawning
 */
public class SpawnController {

    final static String CONFIG_PATH = "/assets/nightmarecraft/spawner/zone_config.json";
    final static String ZONES_PATH = "/assets/nightmarecraft/spawner/zone_definition.json";

    private static Config config;
    /**
     * Replaced wholesale by buildZones, never edited in place, so a keySet taken earlier keeps the
     * old zone names.
     */
    private static Map<String, SpawnZone> spawnZones = new HashMap<>();
    /**
     * Gson type for the zone definition file: each zone id maps to its list of entity entries.
     */
    public static Type mapType = new TypeToken<Map<String, List<SpawnZone.SpawnEntity>>>() {
    }.getType();

    /**
     * These counters are static and shared by every server world, so join and leave events from
     * all dimensions feed the same caps.
     */
    private static int countMobs;
    private static int countHostiles;
    private static int countPassive;
    private static int countNeutral;
    /**
     * Also shared across worlds. tickSpawner decrements it once per ticking server world, so with
     * two worlds loaded the interval passes twice as fast.
     */
    private static int timerValue;
    private static boolean enabled;

    private SpawnController() {
        //do not instantiate me
    }

    /**
     * Helpers to track mobs state
     *
     * @param evt
     */

    @SubscribeEvent
    public static void onFmlServerStartingEvent(FMLServerStartingEvent evt)
    {
        // Turns the game rule field_223601_d off on every server start.
        evt.getServer().func_200252_aR().func_223585_a(GameRules.field_223601_d).func_223570_a(false, evt.getServer());
        // Must run before timerValue is set below, which reads config.timerInterval. The counters
        // are zeroed because static fields outlive a server that stops and starts again in the
        // same process.
        readZoneConfig();

        countMobs = 0;
        countHostiles = 0;
        countPassive = 0;
        countNeutral = 0;
        timerValue = config.timerInterval;
        enabled = true;
    }


    @SubscribeEvent
    public static void onEntityJoinWorld(final EntityJoinWorldEvent event) {
        if(!event.getEntity().field_70170_p.field_72995_K) {
            if (event.getEntity() instanceof MobEntity) {

                // MISC mobs are counted here and taken off again in their case, so the total
                // leaves them out. Classifications with no case still add to the total.
                countMobs++;

                switch (event.getEntity().getClassification(true)) {
                    case MONSTER:
                        countHostiles++;
                        break;
                    case CREATURE:
                    case WATER_CREATURE:
                        countPassive++;
                        break;
                    case AMBIENT:
                    case WATER_AMBIENT:
                        countNeutral++;
                        break;
                    case MISC:
                        countMobs--;
                        break;
                    default:
                        break;
                }
            }
        }
    }
    @SubscribeEvent
    public static void onEntityLeaveWorldEvent(EntityLeaveWorldEvent evt) {
        // Each counter is clamped at zero because a leave can follow a join that was counted
        // before the counters were last zeroed.
        if (!evt.getEntity().field_70170_p.field_72995_K && evt.getEntity() instanceof MobEntity) {
            countMobs--;
            if (countMobs < 0) {
                countMobs = 0;
            }
            switch (evt.getEntity().getClassification(true)) {
                case MONSTER:
                    countHostiles--;
                    if (countHostiles < 0) {
                        countHostiles = 0;
                    }
                    break;
                case CREATURE:
                case WATER_CREATURE:
                    countPassive--;
                    if (countPassive < 0) {
                        countPassive = 0;
                    }
                    break;
                case AMBIENT:
                case WATER_AMBIENT:
                    countNeutral--;
                    if (countNeutral < 0) {
                        countNeutral = 0;
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onDebugOverlay(RenderGameOverlayEvent.Text event) {
        // Nothing is drawn until a config has been loaded, and the line is added only while
        // field_74330_P is set. The counts shown are this process's static fields.
        if (SpawnController.config != null) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71474_y.field_74330_P) {
                event.getLeft().add("Spawner H:" + countHostiles + "/" + SpawnController.config.maxHostiles + " P:" + countPassive + "/" + SpawnController.config.maxPassive + " N:" + countNeutral + "/" + SpawnController.config.maxNeutral + " Tot:" + countMobs);
            }
        }
    }

    /**
     * Actually spawn something once every "timer" interval
     *
     * @param tick
     */
    @SubscribeEvent
    public static void tickSpawner(final TickEvent.WorldTickEvent tick) {

        // Runs once per server world per tick, in the END phase.
        if (tick.side == LogicalSide.SERVER && tick.phase == TickEvent.Phase.END) {
            if (tick.world instanceof ServerWorld) {
                ServerWorld world = (ServerWorld) tick.world;

                if (SpawnController.config != null && enabled) {

                    timerValue--;
                    if (timerValue <= 0) {
                        // Reset before the burst, so the next burst always comes timerInterval
                        // ticks of this world later. A timerInterval of 0 or less fires on every
                        // tick.
                        timerValue = config.timerInterval;

                        List<ServerPlayerEntity> players = world.func_217369_A();
                        // Also guards getRandomLocation, which picks a player with
                        // nextInt(players.size()) and would throw on an empty list.
                        if (!players.isEmpty()) {

                            int attemptCount = SpawnController.config.attemptCount;
                            // Attempts continue while any category is under its cap. An attempt
                            // that draws an entity from a full category spawns nothing but still
                            // uses up one attempt. With the defaults, that is up to 30 attempts
                            // every 20 ticks.
                            while (attemptCount > 0 && (
                                    countHostiles < SpawnController.config.maxHostiles ||
                                            countPassive < SpawnController.config.maxPassive ||
                                            countNeutral < SpawnController.config.maxNeutral)) {
                                trySpawnSomething(world);
                                attemptCount--;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    public static void readZoneConfig() {
        SpawnController.setConfig(ConfigHelper.readConfigFromResources(CONFIG_PATH, Config.class));
        buildZones(ConfigHelper.readConfigFromResources(ZONES_PATH, SpawnController.mapType));
    }

    public static void buildZones(Map<String, List<SpawnZone.SpawnEntity>> spawnZonesConfig) {

        // A fresh map is filled, so zones missing from the new file disappear.
        spawnZones = new HashMap<>();
        // A zone whose entries are all rejected is still stored, with an empty list; attempts that
        // land in it spawn nothing.
        spawnZonesConfig.forEach((zoneId, zone) -> {
            final SpawnZone newZone = new SpawnZone();
            newZone.weightedMobList = new ArrayList<>();
            zone.forEach((SpawnEntityDef) -> {
                // An entry is rejected when it is null, when its name lacks the ':' separator or
                // has a character that func_195824_a refuses, when it names no registered type, or
                // when its weight is null or below 1.
                if (SpawnEntityDef == null) {
                    NightmareCraft.LOGGER.warn("Invalid Entity Definition in {}", zoneId);
                } else if ((SpawnEntityDef.entityName != null) && SpawnEntityDef.entityName.contains(":") && isResouceNameValid(SpawnEntityDef.entityName)) {
                    ResourceLocation loc = ResourceLocation.func_208304_a(SpawnEntityDef.entityName);
                    if (loc == null) {
                        NightmareCraft.LOGGER.error("Non-existent entity type '{}' in definition for spawn zone '{}'", SpawnEntityDef.entityName, zoneId);
                    } else {
                        EntityType<? extends Entity> entityType = ForgeRegistries.ENTITIES.getValue(loc);
                        if (!ForgeRegistries.ENTITIES.containsKey(loc)) {
                            NightmareCraft.LOGGER.error("Failed to fetch entity type '{}' in definition for spawn zone '{}'", SpawnEntityDef.entityName, zoneId);
                        } else {
                            if (SpawnEntityDef.weight == null || SpawnEntityDef.weight < 1) {
                                NightmareCraft.LOGGER.warn("Invalid Entity weight in {} for {}", zoneId, SpawnEntityDef.entityName);
                            } else {
                                // The same SpawnEntity is added weight times, so its pick chance
                                // is its weight over the zone total. Weights 3 and 1 give a
                                // four-slot list and a 3/4 chance for the first. List size grows
                                // linearly with weight.
                                SpawnEntityDef.entityType = entityType;
                                for (int i = 0; i < SpawnEntityDef.weight; i++) {
                                    newZone.weightedMobList.add(SpawnEntityDef);
                                }
                            }
                        }
                    }
                } else {
                    NightmareCraft.LOGGER.error("Invalid entity type '{}' in definition for spawn zone '{}'", SpawnEntityDef.entityName, zoneId);
                }
            });
            spawnZones.put(zoneId, newZone);
        });
    }

    /* ================= Command Helpers =================*/
    public static Set<String> getZoneNames() {
        return spawnZones.keySet();
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /**
     * Matches are collected into a list first, so the world's entity collection is not changed
     * while it is being streamed. NCStandingCreatureEntityNoDespawn mobs are kept.
     */
    public static void resetMobSpawning(ServerWorld level) {
        level.getEntities()
            .filter(MobEntity.class::isInstance)
            .filter(e -> !(e instanceof NCStandingCreatureEntityNoDespawn))
            .collect(Collectors.toList())
            .forEach(Entity::func_174812_G);
    }

    public static boolean zoneNameExists(String name) {
        return spawnZones.containsKey(name);
    }
    /* ================= Implementation Methods =================*/

    private static void trySpawnSomething(ServerWorld world) {
        trySpawnSomething(world, SpawnController.config);
    }

    /**
     * The world must have at least one player, because getRandomLocation picks one without
     * checking. Only the caps and group sizing use the config passed here; the distances in
     * isValidPosition and getRandomLocation come from the stored config.
     */
    public static void trySpawnSomething(ServerWorld world, Config config) {

        Vector3d pos = getRandomLocation(world);

        if (pos != null) {

            BlockPos blockPos = new BlockPos(pos);

            String zoneId = getZoneId(world, blockPos.func_177958_n(), blockPos.func_177952_p());

            SpawnZone.SpawnEntity spawnDefinition = getEntityForZone(world, zoneId);

            //can't continue, no entity to spawn...
            if (spawnDefinition == null || spawnDefinition.entityType == null) {
                return;
            }

            // Classifications with no case leave this at MAX_VALUE, so only groupMax and
            // totalCountMax limit them. totalCountMax counts every entity of the type in this
            // world, scanned on each attempt.
            int maxCountForThis = Integer.MAX_VALUE;

            EntityClassification classification = spawnDefinition.entityType.func_220339_d();
            switch (classification) {
                case MONSTER:
                    maxCountForThis = config.maxHostiles - countHostiles;
                    break;
                case CREATURE:
                case WATER_CREATURE:
                    maxCountForThis = config.maxPassive - countPassive;
                    break;
                case AMBIENT:
                case WATER_AMBIENT:
                    maxCountForThis = config.maxNeutral - countNeutral;
                    break;
                case MISC:
                    //do not continue, this entity is never supposed to spawn "naturally"
                    NightmareCraft.LOGGER.warn("Tried (and failed) to spawn a Mob with a classification of MISC!! Mob: {}", spawnDefinition.entityName);
                    maxCountForThis = 0;
                    break;
                default:
                    break;
            }

            //if more than zero, we have a "total count max" defined.  We need to not exceed it
            if (spawnDefinition.totalCountMax > 0) {
                //let's see how many are already spawned
                int alreadySpawned = (int) world.getEntities()
                        .filter(ee -> spawnDefinition.entityType.equals(ee.func_200600_R()))
                        .count();
                //if "max total" minus "what is already spawned" is less than what we have left of the "max allowed overall", go with theirs
                maxCountForThis = Math.min(spawnDefinition.totalCountMax - alreadySpawned, maxCountForThis);
            }

            //Finally, clamp it to the maximum the entity allows per group spawn
            maxCountForThis = Math.min(spawnDefinition.groupMax, maxCountForThis);

            //never go below zero
            if (maxCountForThis < 0) {
                // With groupMin 0, a zero count still passes the check below, but the loop then
                // spawns nothing.
                maxCountForThis = 0;
            }

            // Example: maxHostiles 80 with 75 counted gives 5. A totalCountMax of 6 with 4 of the
            // type present gives 2. groupMax 3 keeps 2. With groupMin 1 two spawns are tried; with
            // groupMin 3, none. A totalCountMax of 0 or below, such as the default -1, means no
            // per-type cap.
            if (maxCountForThis >= spawnDefinition.groupMin) {

                // advance to a safe spawning location
                //start by looking up/down to "is this in a cave?" and "decide where to spawn this"
                Vector3d spawnPos = pos;
                // The occupancy check looks only at the one-block box at the first position.
                // Monsters skip it, and later group members are never checked.
                BlockPos spawnBlockPos = new BlockPos(spawnPos);

                //Check to see if anything already in this spot but only if it's not a monster
                if (classification == EntityClassification.MONSTER || world.func_175647_a(MobEntity.class, new AxisAlignedBB(spawnBlockPos), null).isEmpty()) {

                    //now, let's start spawning this group
                    while (maxCountForThis > 0) {

                        // caveCount is 4 unless func_226660_f_ is false at the current spot, in
                        // which case it is 0. Each block the first descent steps through takes one
                        // off, so a spot reached through 4 or more such blocks needs spawnInCaves
                        // or IN_WATER placement. It is recomputed for every group member.
                        int caveCount = 4;
                        if (!world.func_226660_f_(spawnBlockPos)) {
                            //not under the sky?  Always consider it a cave
                            caveCount = 0;
                        }

                        //this is an ON_GROUND spawner, we need to find something that is solid so long as we don't go out of our Y bounds!
                        if (EntitySpawnPlacementRegistry.func_209344_a(spawnDefinition.entityType) == EntitySpawnPlacementRegistry.PlacementType.ON_GROUND) {
                            //first, if we're in a block, go down until we find an air
                            while (!World.func_217405_b(spawnBlockPos.func_177956_o()) && world.func_180495_p(spawnBlockPos).func_200132_m() && Math.abs(spawnBlockPos.func_177956_o() - blockPos.func_177956_o()) < 16) {
                                // Both descents stop at the World.func_217405_b bound and at 16
                                // blocks from the first attempt's blockPos, not from this member's
                                // start, so a member that has drifted that far does not move.
                                spawnPos = spawnPos.func_72441_c(0.0, -1.0, 0.0);
                                spawnBlockPos = new BlockPos(spawnPos);
                                caveCount--;
                            }
                            //second, if we're on nothing (air below), go down until we hit SOMETHING solid
                            while (!World.func_217405_b(spawnBlockPos.func_177956_o()) && !world.func_180495_p(spawnBlockPos.func_177977_b()).func_200132_m() && Math.abs(spawnBlockPos.func_177956_o() - blockPos.func_177956_o()) < 16) {
                                // Walks down until the block below passes func_200132_m; caveCount
                                // is not touched here.
                                spawnPos = spawnPos.func_72441_c(0.0, -1.0, 0.0);
                                spawnBlockPos = new BlockPos(spawnPos);
                            }
                        }

                        //let's go the traditional "spawn on ground" route
                        if (isValidPosition(world, spawnPos, spawnDefinition.entityType)) {
                            // is it in a cave? lets the entity decide!  caveCount > 0 equates to "yes, ignore the allow in caves setting"
                            if (caveCount > 0 || spawnDefinition.spawnInCaves || EntitySpawnPlacementRegistry.func_209344_a(spawnDefinition.entityType) == EntitySpawnPlacementRegistry.PlacementType.IN_WATER) {
                                Entity entity = spawnDefinition.entityType.func_200721_a(world);
                                if (entity instanceof MobEntity) {
                                    MobEntity mobEntity = (MobEntity) entity;
                                    mobEntity.func_70012_b(spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c(), world.field_73012_v.nextFloat() * 360.0f, 0.0f);
                                    // Both the mob's own checks and the Forge hook must agree. Any
                                    // hook result other than -1 lets the spawn go ahead.
                                    if (mobEntity.func_213380_a(world, SpawnReason.NATURAL) && mobEntity.func_205019_a(world)) {
                                        if (ForgeHooks.canEntitySpawn(mobEntity, world, spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c(), null, SpawnReason.NATURAL) != -1) {
                                            mobEntity.func_213386_a(world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.NATURAL, null, null);
                                            world.func_242417_l(entity);
                                        }
                                    }
                                } else {
                                    NightmareCraft.LOGGER.warn("Tried to spawn a non-mob entity using the spawner system.  That won't work! {}", spawnDefinition.entityName);
                                }
                            }
                        }

                        // Counted down whether or not the spawn succeeded, so failed placements
                        // still use up group slots.
                        maxCountForThis--;

                        //end of song, looping on the max group count, need to advance to a new spot in the area
                        if (maxCountForThis > 0) {
                            // The next member goes to a random point within 4 blocks of this one
                            // on each axis, raised by 4. Its distance to players is checked only
                            // through spawnDistMin in isValidPosition.
                            spawnPos = getRandomLocation(world, spawnBlockPos, 4).func_72441_c(0.0, 4.0, 0.0); //Bump up 4 blocks to ensure that we barely don't wind up "in" anything
                            spawnBlockPos = new BlockPos(spawnPos);
                        }
                    }
                }
            }
        }
    }


    /**
     * Test each part of the resource string, and return true if it's valid
     *
     * @param entityName
     */
    private static boolean isResouceNameValid(String entityName) {

        // Every character, ':' included, must pass func_195824_a, so names are accepted only if
        // ':' passes.
        for (int i = 0; i < entityName.length(); i++) {
            if (!ResourceLocation.func_195824_a(entityName.charAt(i))) {
                //found an invalid character, fail!
                return false;
            }
        }
        //valid!
        return true;
    }


    /**
     * Function that will pick an entity to spawn for this location
     * It considers the WEIGHT of the entities within the allowed zone
     * Higher weight = more likely to spawn
     *
     * @param world
     * @param zoneId
     */
    private static SpawnZone.SpawnEntity getEntityForZone(World world, String zoneId) {

        SpawnZone zone = spawnZones.get(zoneId);
        if (zone != null) {
            if (zone.weightedMobList != null && zone.weightedMobList.size() > 0) {
                // Every slot is equally likely, which is what turns the repeated entries into
                // weights.
                return zone.weightedMobList.get(world.field_73012_v.nextInt(zone.weightedMobList.size()));
            }
        }
        return null;
    }

    /**
     * Returns the zoneID for this x,z location
     *
     * @param world
     * @param x
     * @param z
     */
    private static String getZoneId(ServerWorld world, int x, int z) {
        // The zone depends only on the column, since y is fixed at 0.
        BlockPos pos = new BlockPos(x, 0, z);
        Chunk chunk = world.func_175726_f(pos);
        return chunk.getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(pos)).orElse("");
    }

    /**
     * Check to see if we should spawn this thing right here
     *
     * @param world
     * @param spawnPos
     * @param entityType
     */
    private static boolean isValidPosition(ServerWorld world, Vector3d spawnPos, EntityType<? extends Entity> entityType) {
        BlockPos pos = new BlockPos(spawnPos);

        EntitySpawnPlacementRegistry.PlacementType placementType =
                EntitySpawnPlacementRegistry.func_209344_a(entityType);

        //not solid
        return (!world.func_180495_p(pos).func_200132_m()
                //above 0
                && pos.func_177956_o() > 0
                //not too close to players
                && world.func_175647_a(PlayerEntity.class, new AxisAlignedBB(pos).func_186662_g(config.spawnDistMin), null).isEmpty()
                // has an empty collision box, like grass is empty
                && world.func_226664_a_(entityType.func_220328_a(spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c()))
                // the placement type allows this position
                && WorldEntitySpawner.func_209382_a(placementType, world, pos, entityType)
                // the entity type's own spawn rules allow it
                && EntitySpawnPlacementRegistry.func_223515_a(entityType, world, SpawnReason.NATURAL, pos, world.field_73012_v)
        );
    }

    /**
     * Get a random location for an entity to spawn near a random player.  Returns null if it is too near or too far.
     *
     * @param world
     */
    private static Vector3d getRandomLocation(ServerWorld world) {

        List<ServerPlayerEntity> players = world.func_217369_A();
        PlayerEntity player = players.get(world.field_73012_v.nextInt(players.size()));
        // The sample box is a cube of half-width spawnDistMax, so its corners lie up to about 1.73
        // times that distance away. The two squared-distance tests reject those points and any
        // closer than spawnDistMin. If spawnDistMin exceeds spawnDistMax, every point is rejected.
        Vector3d pos = getRandomLocation(world, player.func_233580_cy_(), config.spawnDistMax);

        //too far away?
        if (player.func_213303_ch().func_72436_e(pos) > config.spawnDistMax * config.spawnDistMax) {
            return null;
        }

        //too near?
        if (player.func_213303_ch().func_72436_e(pos) < config.spawnDistMin * config.spawnDistMin) {
            return null;
        }

        //it's good, we can spawn here
        return pos;
    }

    /**
     * Get a random location to spawn an entity near this blockpos
     *
     * @param world
     * @param blockPos
     * @param range
     */
    private static Vector3d getRandomLocation(ServerWorld world, BlockPos blockPos, double range) {

        AxisAlignedBB aabb = new AxisAlignedBB(blockPos);
        // Vertical reach is capped at 192. The box grows from the one-block box of blockPos, so
        // blockPos x 10 with range 4 gives x in [6, 15).
        double yRange = Math.min(192, range);
        aabb = aabb.func_72314_b(range, yRange, range);

        // No point lands below y = 1; the top is not clamped.
        Double minY = Math.max(1, aabb.field_72338_b);

        return new Vector3d(
                aabb.field_72340_a + world.field_73012_v.nextDouble() * (aabb.field_72336_d - aabb.field_72340_a),
                minY + world.field_73012_v.nextDouble() * (aabb.field_72337_e - minY),
                aabb.field_72339_c + world.field_73012_v.nextDouble() * (aabb.field_72334_f - aabb.field_72339_c)
        );
    }

    /**
     * Object to define the entities within a zone
     */
    static class SpawnZone {
        /**
         * Being transient, Gson never reads or writes it; only buildZones fills it.
         */
        transient List<SpawnEntity> weightedMobList;

        SpawnZone() {
            weightedMobList = new ArrayList<>();
        }

        /**
         * Sub-class to define each type of entity that is expected for this zone
         */
        static class SpawnEntity {
            String entityName;
            /**
             * Resolved from entityName by buildZones; Gson leaves it unset.
             */
            transient EntityType<? extends Entity> entityType;
            /**
             * Initial values serve as defaults for keys missing from the JSON. An explicit null
             * overrides them, and only weight is checked for null, so a null groupMin, groupMax,
             * totalCountMax or spawnInCaves fails on unboxing.
             */
            Integer weight = 1;
            Integer spawnCycle = 1;
            Boolean spawnAboveGround = true;
            Boolean spawnInCaves = false;
            Integer groupMin = 1;
            Integer groupMax = 1;
            Integer totalCountMax = -1;
        }
    }

    /**
     * Sub-config of the spawner for global config settings
     */
    public static class Config {
        /**
         * Caps are compared against the shared counters, so they limit the sum over all worlds.
         * spawnDistMin must not exceed spawnDistMax.
         */
        int maxHostiles = 80;
        int maxPassive = 80;
        int maxNeutral = 10;
        int timerInterval = 20;
        int attemptCount = 30;
        double spawnDistMax = 100.0;
        double spawnDistMin = 30.0;
    }

}
