/*
 * Prepares and runs deathmatch worlds through an operator command tree and a set of static
 * helpers. Each GAMEMODES constant has its own world key, spawn position, barrier columns, game
 * areas and exclusion areas, all held in static maps built when the class loads.
 * makeNewDeathmatchWorld copies a template world, registers a map-wide anti-grief region and the
 * mode's barrier regions, then calls setupDeathmatchWorld. That method scans the castle volume,
 * turns marker blocks into spawn points and re-places the loot chests. sendPlayerToDeathmatch
 * needs that world to be loaded already, and isGameRunning and isGameFull both read the server's
 * map of loaded worlds.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.game_modes.deathmatch.Deathmatch;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.util.DynamicDimensionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3i;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.Scoreboard;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DeathmatchMapPrepCommand
{
    // PLAYER SPAWN POSITION IN RELATION TO ALL AREAS
    // Mansion Player Spawn
    private static final BlockPos MANSION_playerSpawnPos = new BlockPos(-153, 95, 577);

    // Mansion barriers
    private static final Region3i MANSION_barrier_0 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-162, 30, 560),
            new BlockPos(-127, 30, 561));

    /**
     * Only the X and Z of each barrier corner matter: makeBarriers replaces the Y of 30 with a
     * column from 0 to 255.
     */
    private static final Region3i MANSION_barrier_1 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-129, 30, 561),
            new BlockPos(-127, 30, 599));

    private static final Region3i MANSION_barrier_2 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-162, 30, 598),
            new BlockPos(-129, 30, 599));

    // Gardens Spawn
    private static final BlockPos GARDENS_playerSpawnPos = new BlockPos(-115, 95, 579);

    // Gardens barriers
    private static final Region3i GARDENS_barrier_0 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-136, 30, 600),
            new BlockPos(-84, 30, 603));

    private static final Region3i GARDENS_barrier_1 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-88, 30, 508),
            new BlockPos(-86, 30, 600));

    private static final Region3i GARDENS_barrier_2 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-147, 30, 536),
            new BlockPos(-137, 30, 544));

    private static final Region3i GARDENS_barrier_3 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-162, 30, 544),
            new BlockPos(-136, 30, 601));

    private static final Region3i GARDENS_barrier_4 = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-163, 30, 503),
            new BlockPos(-93, 30, 504));

    // the entire map area
    private static final Region3i CASTLE_area = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-285, 30, 701),
            new BlockPos(79, 225, 397));

    /**
     * Stored as MANSION's game area in WorldData, and after expand(-4) it decides which MANSION
     * markers become spawn points.
     */
    private static final Region3i MANSION_area = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-127, 30, 599),
            new BlockPos(-162, 225, 560));

    /**
     * Unlike the other areas, this one starts at Y 72 instead of 30.
     */
    private static final Region3i GARDENS_area = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-86, 72, 503),
            new BlockPos(-162, 225, 601));

    // the areas in each map that are not used for random spawns
    private static final Region3i GARDENS_exclude = new Region3i(World.field_234918_g_.func_240901_a_(),
            new BlockPos(-162, 0, 601),
            new BlockPos(-137, 225, 547));

    /**
     * The lowercased constant name becomes the world path, e.g. GARDENS gives deathmatch_gardens.
     */
    public enum GAMEMODES
    {
        MANSION(8),
        GARDENS(20);

        /**
         * Capacity given per constant: 8 for MANSION and 20 for GARDENS.
         */
        private final int playerCapacity;

        GAMEMODES(int capacity)
        {
            this.playerCapacity = capacity;
        }

        public int getPlayerCapacity()
        {
            return this.playerCapacity;
        }
    }

    /**
     * One world key per mode under the nightmarecraft namespace, e.g.
     * nightmarecraft:deathmatch_mansion; getWorldKey and every world lookup in this class read
     * from this map.
     */
    public final static Map<GAMEMODES, RegistryKey<World>> DEATHMATCH_WORLDS = Helpers.make(new HashMap<>(), map -> {
        for (GAMEMODES gamemode : GAMEMODES.values())
        {
            map.put(gamemode, RegistryKey.func_240903_a_(Registry.field_239699_ae_,
                    new ResourceLocation("nightmarecraft", "deathmatch_" + gamemode.toString().toLowerCase())));
        }
    });

    /**
     * Names offered as suggestions for the scoreboard subcommand; scoreboard acts only on these
     * three strings.
     */
    public static List<String> scoreboardProperties = Helpers.make(new ArrayList<>(), list -> {
        list.add("kills");
        list.add("deaths");
        list.add("damage");
    });

    public static ArgumentBuilder<CommandSource, ?> register()
    {
        // Operator-only tree (permission level 2): update, new, start and stop take no arguments,
        // while scoreboard runs only after both a property word and a float modifier are given.
        return Commands.func_197057_a("DeathmatchMap").requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197057_a("update")
                        .executes(DeathmatchMapPrepCommand::update))
                .then(Commands.func_197057_a("new")
                        .executes(DeathmatchMapPrepCommand::createNew))
                .then(Commands.func_197057_a("start")
                        .executes(DeathmatchMapPrepCommand::start))
                .then(Commands.func_197057_a("stop")
                        .executes(DeathmatchMapPrepCommand::stop))
                .then(Commands.func_197057_a("scoreboard")
                        .then(Commands.func_197056_a("property", StringArgumentType.string()).suggests((ctx, theBuilder) -> {
                            return ISuggestionProvider.func_197013_a(scoreboardProperties.stream(), theBuilder);
                        }).then(Commands.func_197056_a("modifier", FloatArgumentType.floatArg()).executes(DeathmatchMapPrepCommand::scoreboard))));
    }

    /**
     * Changes the sender's own scoreboard in their current world; a non-player source makes the
     * player lookup throw CommandSyntaxException.
     */
    public static int scoreboard(CommandContext<CommandSource> ctx) throws CommandSyntaxException
    {
        String property = StringArgumentType.getString(ctx, "property");
        float modifier = FloatArgumentType.getFloat(ctx, "modifier");

        ServerPlayerEntity player = ctx.getSource().func_197035_h();
        ServerWorld world = player.func_71121_q();
        WorldData data = WorldData.getForWorld(world);
        Scoreboard scoreboard = data.getScoreboard(player);

        switch (property)
        {
            case "kills":
                // For kills and deaths the float is truncated toward zero, so 2.9 adds 2 and -1.5
                // adds -1.
                scoreboard.addKills((int) modifier);
                // Only kills trigger the end-of-game check and a client scoreboard update; deaths
                // and damage change the stored values without either.
                Deathmatch.checkKillCountsForGameEnd(player.func_71121_q());
                WorldData.updateClientsScoreboard(world.func_234923_W_(), scoreboard);
                break;
            case "deaths":
                scoreboard.addDeaths((int) modifier);
                break;
            case "damage":
                scoreboard.addDamage(modifier);
                break;
            default:
                // An unknown property still returns 1 but changes nothing and sends no message.
                return 1;
        }

        player.func_146105_b(new StringTextComponent("Property set!"), false);

        return 1;
    }

    public static int stop(CommandContext<CommandSource> ctx) throws CommandSyntaxException
    {
        // Uses the source's world, so the game that ends is the one the sender is in; no player is
        // required.
        ServerWorld world = ctx.getSource().func_197023_e();

        Deathmatch.endGame(world);

        return 1;
    }

    public static int start(CommandContext<CommandSource> ctx) throws CommandSyntaxException
    {
        ServerPlayerEntity player = ctx.getSource().func_197035_h();

        // start always uses MANSION.
        sendPlayerToDeathmatch(player, GAMEMODES.MANSION);

        return 1;
    }

    /**
     * Does not create the world: if the mode's world is not loaded it returns before touching the
     * inventory, so getOrCreateDeathmatchWorld or makeNewDeathmatchWorld has to run first.
     */
    public static void sendPlayerToDeathmatch(ServerPlayerEntity player, GAMEMODES gamemode)
    {
        BlockPos thisGameAreaFrom = playerSpawnList.get(gamemode);

        ServerWorld world = ServerHelper.getServer().func_71218_a(getWorldKey(gamemode));
        if (world == null)
            return;

        // Clearing happens only after the world is found, so a failed lookup leaves the player's
        // items alone.
        player.field_71071_by.func_174888_l(); // inventory clear

        DynamicDimensionHelper.sendPlayerToDimension(player, world,
                new Vector3d(thisGameAreaFrom.func_177958_n(), thisGameAreaFrom.func_177956_o(), thisGameAreaFrom.func_177952_p()));
    }

    public static int createNew(CommandContext<CommandSource> ctx) throws CommandSyntaxException
    {
        // The result is ignored, so a world that comes back null because it is already full gives
        // no feedback.
        makeNewDeathmatchWorld(GAMEMODES.MANSION);

        return 1;
    }

    /**
     * Spawn position per mode, read by sendPlayerToDeathmatch; a mode missing here would give a
     * null position and fail on the coordinate reads.
     */
    private final static Map<GAMEMODES, BlockPos> playerSpawnList = Helpers.make(new HashMap<>(), map -> {
        map.put(GAMEMODES.MANSION, MANSION_playerSpawnPos);
        map.put(GAMEMODES.GARDENS, GARDENS_playerSpawnPos);
    });

    /**
     * Barrier lists per mode; list order sets the region names, so GARDENS gets Barrier0 to
     * Barrier4.
     */
    private final static Map<GAMEMODES, List<Region3i>> barriers = Helpers.make(new HashMap<>(), map -> {
        map.put(GAMEMODES.MANSION, Helpers.make(new ArrayList<>(), list -> {
            list.add(MANSION_barrier_0);
            list.add(MANSION_barrier_1);
            list.add(MANSION_barrier_2);
        }));
        map.put(GAMEMODES.GARDENS, Helpers.make(new ArrayList<>(), list -> {
            list.add(GARDENS_barrier_0);
            list.add(GARDENS_barrier_1);
            list.add(GARDENS_barrier_2);
            list.add(GARDENS_barrier_3);
            list.add(GARDENS_barrier_4);
        }));
    });

    /**
     * Registers one anti-grief region per barrier, each a full-height column over the barrier's
     * X/Z corners.
     */
    private static void makeBarriers(GAMEMODES gamemode, ServerWorld world)
    {
        List<Region3i> gamemodeBarriers = barriers.get(gamemode);

        for (int i = 0; i < gamemodeBarriers.size(); i++)
        {
            Region3i region3i = gamemodeBarriers.get(i);

            // Each colour byte is 100 plus less than 155, so it falls in 100..254, and the three
            // bytes pack into the low 24 bits without overlapping.
            AGRegion region = new AGRegion(Helpers.getWorldKey(world), "Barrier" + i,
                    new BlockPos(region3i.getPos1().func_177958_n(), 0, region3i.getPos1().func_177952_p()),
                    new BlockPos(region3i.getPos2().func_177958_n(), 255, region3i.getPos2().func_177952_p())).setColor(((int) (100 + (Math.random() * 155)) | (int) (100 + (Math.random() * 155)) << 8 | (int) (100 + (Math.random() * 155)) << 16));

            // Combat, firearms and M2 interaction stay allowed, while entry, block placing,
            // explosions and fire ticks are denied; unlike the castle region, BLOCK_BREAK is not
            // set here.
            region.setProperty(Property.DIMENSIONAL_TRAVEL, true);
            region.setProperty(Property.PLAYER_DMG, true);
            region.setProperty(Property.ENTITY_DMG, true);

            region.setProperty(Property.BLOCK_INTERACT_M2, true);
            region.setProperty(Property.FIREARM_PERMIT, true);

            region.setProperty(Property.FIRE_TICKS, false);
            region.setProperty(Property.BLOCK_PLACE, false);
            region.setProperty(Property.BLOCK_EXPLODE, false);
            region.setProperty(Property.ALLOW_ENTRY, false);

            AntiGriefSavedData.get(world).addRegion(region);
        }
    }

    /**
     * True while a world with the mode's key is in the server's loaded-world map, with no check of
     * players or game state.
     */
    public static boolean isGameRunning(GAMEMODES gamemode)
    {
        return ServerHelper.getServer().forgeGetWorldMap().containsKey(getWorldKey(gamemode));
    }

    public static boolean isGameFull(GAMEMODES gamemode)
    {
        // The && short-circuits when the world is not loaded, so isFull is never given a missing
        // world.
        return isGameRunning(gamemode) && MapType.DEATHMATCH.isFull(ServerHelper.getServer().forgeGetWorldMap().get(getWorldKey(gamemode)));
    }

    /**
     * An already loaded world is returned as-is with no capacity check; only a newly built one can
     * come back as null.
     */
    public static ServerWorld getOrCreateDeathmatchWorld(GAMEMODES gamemode)
    {
        ServerWorld world = ServerHelper.getServer().func_71218_a(getWorldKey(gamemode));

        if (world == null)
            return makeNewDeathmatchWorld(gamemode);

        return world;
    }

    /**
     * Returns null when the freshly built world already counts as full according to
     * MapType.DEATHMATCH.isFull.
     */
    @Nullable
    public static ServerWorld makeNewDeathmatchWorld(GAMEMODES gamemode)
    {
        // Copies the deathmatch_template world under this mode's key and marks it as a deathmatch
        // map before any regions or spawn points are added.
        ServerWorld world = ServerHelper.createWorldFromTemplate(getWorldKey(gamemode), "deathmatch_template");

        WorldData.getForWorld(world).setMapType(MapType.DEATHMATCH);

        // The castle region spans the whole map as a column from Y 0 to 255 over CASTLE_area's X/Z
        // corners (-285, 701) and (79, 397).
        BlockPos thisGameAreaFrom = CASTLE_area.getPos1();
        BlockPos thisGameAreaTo = CASTLE_area.getPos2();

        AGRegion region = new AGRegion(Helpers.getWorldKey(world), "Castle",
                new BlockPos(thisGameAreaFrom.func_177958_n(), 0, thisGameAreaFrom.func_177952_p()),
                new BlockPos(thisGameAreaTo.func_177958_n(), 255, thisGameAreaTo.func_177952_p())).setColor(((int) (100 + (Math.random() * 155)) | (int) (100 + (Math.random() * 155)) << 8 | (int) (100 + (Math.random() * 155)) << 16));

        region.setProperty(Property.DIMENSIONAL_TRAVEL, true);
        region.setProperty(Property.PLAYER_DMG, true);
        region.setProperty(Property.ENTITY_DMG, true);

        region.setProperty(Property.BLOCK_INTERACT_M2, true);
        region.setProperty(Property.FIREARM_PERMIT, true);

        // Unlike the barriers, the castle forbids breaking blocks but does not deny entry.
        region.setProperty(Property.BLOCK_PLACE, false);
        region.setProperty(Property.BLOCK_EXPLODE, false);
        region.setProperty(Property.BLOCK_BREAK, false);
        region.setProperty(Property.FIRE_TICKS, false);

        AntiGriefSavedData.get(world).addRegion(region);

        // Barriers are registered after the castle region and before the block scan.
        makeBarriers(gamemode, world);

        setupDeathmatchWorld(world, gamemode);

        return MapType.DEATHMATCH.isFull(world) ? null : world;
    }

    public static int update(CommandContext<CommandSource> ctx) throws CommandSyntaxException
    {
        // Runs the scan as MANSION in whatever world the sending player is standing in, which need
        // not be a deathmatch world.
        ServerWorld world = (ServerWorld) ctx.getSource().func_197035_h().field_70170_p;

        setupDeathmatchWorld(world, GAMEMODES.MANSION);

        return 1;
    }

    // Turns spawn marker blocks into spawn points, resets the loot chests and removes plain chests
    private static void setupDeathmatchWorld(ServerWorld world, GAMEMODES gamemode)
    {
        // The scan always covers CASTLE_area whatever the mode; the mode only chooses which
        // include and exclude lists apply.
        BlockPos thisGameAreaFrom = CASTLE_area.getPos1();
        BlockPos thisGameAreaTo = CASTLE_area.getPos2();

        int fromX = Math.min(thisGameAreaFrom.func_177958_n(), thisGameAreaTo.func_177958_n());
        int toX = Math.max(thisGameAreaFrom.func_177958_n(), thisGameAreaTo.func_177958_n());

        // Y is fixed at 50..150 rather than the area's 30..225, so markers and chests outside that
        // band are skipped; with X -285..79 and Z 397..701 that is 365 × 101 × 305 = 11,243,825
        // block reads.
        int fromY = 50;
        int toY = 150;

        int fromZ = Math.min(thisGameAreaFrom.func_177952_p(), thisGameAreaTo.func_177952_p());
        int toZ = Math.max(thisGameAreaFrom.func_177952_p(), thisGameAreaTo.func_177952_p());

        // Counts only markers that actually became spawn points.
        int spawnpoints = 0;

        // Loot chest variants that the scan re-places.
        List<Block> chests = Arrays.asList(ModBlocks.DM_CHEST_1.get(), ModBlocks.DM_CHEST_2.get(), ModBlocks.DM_CHEST_3.get(), ModBlocks.DM_CHEST_4.get(), ModBlocks.DM_CHEST_5.get());

        for (int x = fromX; x <= toX; x++)
            for(int y = fromY; y <= toY; y++)
                for(int z = fromZ; z <= toZ; z++)
                {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.func_180495_p(pos);
                    if (Blocks.field_235400_nj_.equals(state.func_177230_c()))
                    {
                        boolean isInsideExcludeArea = false;
                        // MANSION has no exclusions, so on its first scan computeIfAbsent stores
                        // an empty list for it in the static map and this loop finds nothing.
                        for (Region3i region : spawnExcludedAreaList.computeIfAbsent(gamemode, key -> new ArrayList<>()))
                            if (region.isInside(pos))
                            {
                                isInsideExcludeArea = true;
                                break;
                            }

                        if (isInsideExcludeArea)
                        {
                            // An excluded marker is only removed and never becomes a spawn point.
                            world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                        } else {
                            // An empty include list would let every marker count, but both modes
                            // have one here (built from gameAreaList), so a marker must lie inside
                            // one of the mode's spawnGameAreaList regions.
                            boolean isInsideIncludeArea = !spawnGameAreaList.containsKey(gamemode);

                            if(spawnGameAreaList.containsKey(gamemode))
                            {
                                for (Region3i region : spawnGameAreaList.get(gamemode))
                                {
                                    if (region.isInside(pos))
                                    {
                                        isInsideIncludeArea = true;
                                        break;
                                    }
                                }
                            }
                            if(isInsideIncludeArea)
                            {
                                spawnpoints++;
                                WorldData.getForWorld(world).getSpawnPoints().add(pos);
                            }

                            // Every marker that is not excluded is cleared, including ones outside
                            // the include area, which are lost without becoming spawns.
                            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 19);
                        }
                    } else if(chests.contains(state.func_177230_c())) {
                        // Rebuilds the chest from its block's default state and carries over the
                        // two properties copied from the old state.
                        BlockState newState = state.func_177230_c().func_176223_P()
                                .func_206870_a(ChestBlock.field_176459_a, state.func_177229_b(ChestBlock.field_176459_a))
                                .func_206870_a(ChestBlock.field_204511_c, state.func_177229_b(ChestBlock.field_204511_c));

                        // Setting air first replaces the old block, so the second call places a
                        // new chest instead of only changing the existing one's state.
                        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 23);
                        world.func_180501_a(pos, newState, 19);
                    } else if(Blocks.field_150486_ae.equals(state.func_177230_c())) {
                        // The block entity is removed before the block is replaced with air.
                        world.func_175713_t(pos);
                        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 19);
                    }
                }

        WorldData data = WorldData.getForWorld(world);

        // The mode is recorded only when at least one spawn point was found, so a scan with no
        // markers leaves the earlier mode in place.
        if(spawnpoints > 0)
            data.setDeathMatchMode(gamemode).func_76185_a();

        // Game and exclusion areas are added on every call, including repeated update runs.
        if(gameAreaList.containsKey(gamemode))
            for(Region3i area : gameAreaList.get(gamemode))
                data.addGameArea(area);

        if(excludedAreaList.containsKey(gamemode))
            for(Region3i area : excludedAreaList.get(gamemode))
                data.addExclusionArea(area);
    }

    /**
     * Must stay above spawnGameAreaList: static fields are initialised in textual order, and that
     * map reads this one while it is being built.
     */
    private static final Map<GAMEMODES, List<Region3i>> gameAreaList = Helpers.make(new HashMap<>(), map -> {
        map.put(GAMEMODES.MANSION, Helpers.make(new ArrayList<>(), list -> {
            list.add(MANSION_area);
        }));
        map.put(GAMEMODES.GARDENS, Helpers.make(new ArrayList<>(), list -> {
            list.add(GARDENS_area);
        }));
    });
    /**
     * Holds each game area passed through expand(-4); these copies decide which markers become
     * spawn points, while the unchanged areas go to WorldData.
     */
    private static final Map<GAMEMODES, List<Region3i>> spawnGameAreaList = Helpers.make(new HashMap<>(), map -> {

        for (Map.Entry<GAMEMODES, List<Region3i>> entry : gameAreaList.entrySet())
        {
            map.put(entry.getKey(), Helpers.make(new ArrayList<>(), list -> {
                for (Region3i region : entry.getValue())
                {
                    list.add(region.expand(-4));
                }
            }));
        }
    });

    /**
     * Only the gardens have exclusions.
     */
    private static final Map<GAMEMODES, List<Region3i>> excludedAreaList = Helpers.make(new HashMap<>(), map -> {
        // The GARDENS exclusion covers X -162..-137 and Z 547..601 over Y 0..225.
        map.put(GAMEMODES.GARDENS, Helpers.make(new ArrayList<>(), list -> {
            list.add(GARDENS_exclude);
        }));
    });

    /**
     * Holds each exclusion passed through expand(4) for the marker check; like gameAreaList,
     * excludedAreaList has to be declared before this map.
     */
    private static final Map<GAMEMODES, List<Region3i>> spawnExcludedAreaList = Helpers.make(new HashMap<>(), map -> {

        for (Map.Entry<GAMEMODES, List<Region3i>> entry : excludedAreaList.entrySet())
        {
            map.put(entry.getKey(), Helpers.make(new ArrayList<>(), list -> {
                for (Region3i region : entry.getValue())
                {
                    list.add(region.expand(4));
                }
            }));
        }
    });

    public static RegistryKey<World> getWorldKey(GAMEMODES gamemode) {
        return DEATHMATCH_WORLDS.get(gamemode);
    }

    public static World getWorld(GAMEMODES gamemode)
    {
        // Null when the mode's world is not loaded.
        return ServerHelper.getServer().func_71218_a(getWorldKey(gamemode));
    }

    public static Collection<Region3i> getGameAreas(GAMEMODES gamemode)
    {
      // Returns the stored list itself, not a copy.
      return gameAreaList.get(gamemode);
    }

    public static Collection<Region3i> getExcludedAreas(GAMEMODES gamemode)
    {
      // Modes with no exclusions, such as MANSION, get a new empty list on each call.
      return excludedAreaList.getOrDefault(gamemode, new ArrayList<>());
    }
}
