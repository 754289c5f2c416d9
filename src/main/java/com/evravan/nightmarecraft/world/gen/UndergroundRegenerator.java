/*
 * Regenerates blocks of one type across a set of chunks, one chunk per server tick.
 * regenerateCavesPerChunk fills the shared static queue with one box per chunk not yet recorded in
 * UndergroundRegenData. cycleQueue then takes the queue head on each START tick of one dimension,
 * calls regenerateCaves, records the chunk and reports progress to the world's players. On the
 * last chunk it also sends S2CReloadRenderers. regenerateCaves swaps each matching block for a
 * fill layered by height, then seeds ore veins shaped by generate and doPlace but confined to the
 * replaced positions, with ore kinds and per-block chances read from ConfiguredOreFeatures by
 * reflection when the class loads.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.network.client.S2CReloadRenderers;
import com.evravan.nightmarecraft.util.LookupTable;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.WeightedListDouble;
import com.evravan.nightmarecraft.world.data.UndergroundRegenData;
import com.google.common.collect.Sets;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.DecoratedFeatureConfig;
import net.minecraft.world.gen.feature.FeatureSpreadConfig;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class UndergroundRegenerator {
    /**
     * The six fill states, from top (DIRT) to bottom (OBSIDIAN), in the order
     * getBlockStateFromYLevel layers them.
     */
    private static final BlockState DIRT = Blocks.field_150346_d.func_176223_P();
    private static final BlockState STONE = Blocks.field_150348_b.func_176223_P();
    private static final BlockState DIORITE = Blocks.field_196654_e.func_176223_P();
    private static final BlockState GRANITE = Blocks.field_196650_c.func_176223_P();
    private static final BlockState END_STONE = Blocks.field_150377_bs.func_176223_P();
    private static final BlockState OBSIDIAN = Blocks.field_150343_Z.func_176223_P();

    /**
     * Flags passed with every block write in this class: the fill, the roof clearing and each ore
     * block.
     */
    private static final int placingFlag = 52;

    /**
     * Built by reflection when the class loads, with each OreHolder weighted by its own per-block
     * chance. It must stay declared above heightMap, because static fields initialize in order and
     * getHeightMap reads this list.
     */
    public static final WeightedListDouble<OreHolder> ores = getOresList();
    public static final Map<Integer, WeightedListDouble<OreHolder>> heightMap = getHeightMap();

    /**
     * Shared work list: the command fills it and cycleQueue drains one box per tick. Its capacity
     * is 102400 boxes, and add throws IllegalStateException once it is full.
     */
    public static BlockingQueue<Pair<BlockPos, BlockPos>> queue = new ArrayBlockingQueue<>(1024 * 100);
    /**
     * Queue size when the last command ran; cycleQueue divides by it for the progress percentage,
     * and stop resets it to 0.
     */
    public static int total;

    public static int regenerateCavesPerChunk(CommandSource source, BlockPos pos1, BlockPos pos2) {
        // This runs before the player check, so even a command from a non-player source empties
        // the queue.
        queue.clear();

        ServerPlayerEntity player;

        try {
            player = source.func_197035_h();
        } catch (CommandSyntaxException e) {
            return 0;
        }

        // Corners become chunk coordinates with floorDiv, so negatives round down: x = -5 gives
        // chunk -1, not 0. The y values stay as block heights.
        int x1 = Math.floorDiv(pos1.func_177958_n(), 16);
        int x2 = Math.floorDiv(pos2.func_177958_n(), 16);
        int z1 = Math.floorDiv(pos1.func_177952_p(), 16);
        int z2 = Math.floorDiv(pos2.func_177952_p(), 16);

        int y1 = pos1.func_177956_o();
        int y2 = pos2.func_177956_o();

        ServerWorld world = source.func_197023_e();
        UndergroundRegenData data = UndergroundRegenData.getForWorld(world);

        sendMessage("Preparing chunk command.", player);

        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                // Chunks already recorded are skipped, so rerunning over the same area queues only
                // chunks not yet done. Each box runs from the chunk's minimum corner at y1 to 16
                // blocks further in x and z at y2.
                if (!data.hasChunkPos(new ChunkPos(x, z))) {
                    queue.add(new Pair<>(new BlockPos(x * 16, y1, z * 16), new BlockPos(x * 16 + 16, y2, z * 16 + 16)));
                }
            }
        }

        total = queue.size();

        if (total == 0) {
            sendMessage("Found no pending chunks.", player);
            return 0;
        } else {
            sendMessage("Found " + total + " chunks. Loading generation...", player);
        }

        return 1;
    }

    public static int stop(CommandSource source) {
        ServerPlayerEntity player;

        try {
            player = source.func_197035_h();
        } catch (CommandSyntaxException e) {
            return 0;
        }

        // With the queue empty, peek returns null and cycleQueue does nothing from its next tick;
        // chunks already processed stay recorded.
        queue.clear();
        total = 0;

        sendMessage("Queue cleared", player);
        sendMessage("Reload world to see changes.", player);
        return 1;
    }

    @SubscribeEvent
    public static void cycleQueue(TickEvent.WorldTickEvent event) {
        // Only the logical server, once a tick (the START phase), and only the one dimension compared
        // here are processed.
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.START || !event.world.func_234923_W_().equals(World.field_234918_g_))
            return;

        // The head is only peeked here and removed after processing, so queue.size() below still
        // counts the current chunk.
        Pair<BlockPos, BlockPos> pos = queue.peek();
        if (pos == null) return;

        ServerWorld world = (ServerWorld)event.world;
        UndergroundRegenData data = UndergroundRegenData.getForWorld(world);

        regenerateCaves(world, pos.getFirst(), pos.getSecond());
        // The chunk is recorded right after it is regenerated, so a later command skips it.
        data.addChunkPos(new ChunkPos(pos.getFirst()));

        // Because the current chunk is still queued, count starts at 0: with total 4 the ticks
        // report 0/4 [0%], 1/4 [25%], 2/4 [50%] and 3/4 [75%].
        int count = total - queue.size();
        sendMessageToAll("Chunk " + count + "/" + total + " [" + ((int)((float)count / total * 100)) + "%]", world);

        queue.remove();

        // Clients get S2CReloadRenderers and the completion messages only after the last box is
        // removed.
        if (queue.size() == 0) {
            PacketUtil.playToAll(world, new S2CReloadRenderers());
            sendMessageToAll("Complete!", world);
            sendMessageToAll("Reload world to see changes.", world);
        }
    }

    private static void sendMessage(String message, ServerPlayerEntity player) {
        // Prefixes each message with the server's local time as hours:minutes:seconds.
        String timeStamp = new SimpleDateFormat("HH:mm:ss")
                .format(Calendar.getInstance().getTime());

        player.func_145747_a(new StringTextComponent("[" + timeStamp + "] " + message), player.func_110124_au());
    }

    private static void sendMessageToAll(String message, ServerWorld world) {
        for (ServerPlayerEntity player : world.func_217369_A()) {
            sendMessage(message, player);
        }
    }

    /**
     * Block types that regenerateCaves resets, at y 255 only, to the default state of
     * Blocks.field_150350_a.
     */
    private static final Set<Block> roofBlocks = Sets.newHashSet(Blocks.field_196807_gj, Blocks.field_196830_iD);

    /**
     * Works in passes. Positions holding Blocks.field_204405_jF are collected, copied with
     * func_185334_h, and each is set to the fill chosen by its height. Every collected position is
     * then offered as an ore seed. The fill pass finishes before any vein is placed, so veins are
     * not overwritten by fill, and box::contains keeps veins on collected positions. It always
     * returns 1.
     */
    public static int regenerateCaves(ServerWorld world, BlockPos pos1, BlockPos pos2) {
        Random rand = world.func_201674_k();
        List<BlockPos> box = BlockPos.func_218281_b(pos1, pos2)
                .filter(b -> world.func_180495_p(b).func_177230_c().equals(Blocks.field_204405_jF))
                .map(BlockPos::func_185334_h)
                .collect(Collectors.toList());

        box.forEach(b ->
                world.func_180501_a(b, getBlockStateFromYLevel(rand, b.func_177956_o()), placingFlag));

        box.forEach(b ->
                applyOres(b, world, rand, box::contains));

        // Clear roof blocks at the top layer of the region
        BlockPos.func_218287_a(pos1.func_177958_n(), 255, pos1.func_177952_p(), pos2.func_177958_n(), 255, pos2.func_177952_p())
                .filter(b -> roofBlocks.contains(world.func_180495_p(b).func_177230_c()))
                .forEach(b -> world.func_180501_a(b, Blocks.field_150350_a.func_176223_P(), placingFlag));

        return 1;
    }

    /**
     * For each ore whose range strictly contains the y of pos (field_242813_c < y <
     * field_242815_e), it rolls one nextDouble against that ore's chance and, on success, grows a
     * vein around pos. Several ores can fire at the same position, each with its own roll.
     */
    public static void applyOres(BlockPos pos, ServerWorld world, Random rand, Function<BlockPos, Boolean> validPos) {
        ores.getValueStream()
                .filter(o -> o.range.field_242813_c < pos.func_177956_o() && o.range.field_242815_e > pos.func_177956_o())
                .forEach(o -> {
                    if (rand.nextDouble() < o.chance) {
                        generate(world, rand, pos, o.config, o.chunkSize, validPos);
                    }
                });
    }

    /**
     * Precomputes, for each y from 0 to 255, the weighted list that getOresForHeight builds by
     * filtering the full ores list.
     */
    public static Map<Integer, WeightedListDouble<OreHolder>> getHeightMap() {
        Map<Integer, WeightedListDouble<OreHolder>> map = new HashMap<>();
        for (int i = 0; i < 256; i++) {
            map.put(i, getOresForHeight(i));
        }
        return map;
    }

    /**
     * Keeps only the ores whose range strictly contains y, then adds a null entry weighing 1 minus
     * their summed chance, so null means no ore and the weights total 1. Example: ores at 0.001
     * and 0.0005 leave null with 0.9985.
     */
    public static WeightedListDouble<OreHolder> getOresForHeight(int y) {
        WeightedListDouble<OreHolder> oreList = WeightedListDouble.fromStream(
                ores.stream().filter(o -> o.getValue().range.field_242813_c < y && o.getValue().range.field_242815_e > y));

        return oreList.addWeighted(null, 1 - oreList.getTotalWeight());
    }

    /**
     * Solid bands are: above 55 dirt, 45–50 stone, 35–40 diorite, 25–30 granite, 13–20 end stone,
     * and 8 or below obsidian. The bands between them are blended by mix: 51–55, 41–44, 31–34,
     * 21–24 and 9–12. In each blend the upper state's chance steps by 0.2 per block, so y 12 gives
     * end stone with 0.8 and y 55 is always dirt.
     */
    public static BlockState getBlockStateFromYLevel(Random random, int yLevel) {
        if (yLevel > 55) {
            return DIRT;
        }
        if (yLevel > 50) {
            return mix(yLevel, 55, 50, DIRT, STONE, random);
        }
        if (yLevel > 44) {
            return STONE;
        }
        if (yLevel > 40) {
            return mix(yLevel, 45, 40, STONE, DIORITE, random);
        }
        if (yLevel > 34) {
            return DIORITE;
        }
        if (yLevel > 30) {
            return mix(yLevel, 35, 30, DIORITE, GRANITE, random);
        }
        if (yLevel > 24) {
            return GRANITE;
        }
        if (yLevel > 20) {
            return mix(yLevel, 25, 20, GRANITE, END_STONE, random);
        }
        if (yLevel > 12) {
            return END_STONE;
        }
        if (yLevel > 8) {
            return mix(yLevel, 13, 8, END_STONE, OBSIDIAN, random);
        }

        return OBSIDIAN;
    }

    /**
     * The upper state's chance grows linearly from 0 at toExclusive to 1 at fromExclusive.
     * Example: mix(53, 55, 50, ...) gives (53-50)/5 = 0.6, so the result is DIRT when nextDouble
     * is below 0.6.
     */
    public static BlockState mix(double yLevel, int fromExclusive, int toExclusive, BlockState upper, BlockState lower, Random rng) {
        double upperChance = (yLevel - toExclusive) / (fromExclusive - toExclusive);

        return rng.nextDouble() < upperChance ? upper : lower;
    }

    /**
     * Scans the public fields of the public member classes of ConfiguredOreFeatures, keeping those
     * whose declared type is exactly ConfiguredFeature. It reads each field statically and adds an
     * OreHolder weighted by its chance. A feature that OreHolder cannot unwrap throws out of this
     * method.
     */
    public static WeightedListDouble<OreHolder> getOresList() {
        WeightedListDouble<OreHolder> ores = new WeightedListDouble<>();
        Arrays.stream(ConfiguredOreFeatures.class.getClasses())
                .flatMap(c -> Arrays.stream(c.getFields()))
                .filter(f -> f.getType().equals(ConfiguredFeature.class))
                .map(f -> {
                    try {
                        // f.get(null) reads a static field; for an instance field it throws, and
                        // the catch turns that into null, which the next filter drops.
                        return (ConfiguredFeature<?, ?>) f.get(null);
                    } catch (Exception e) {
                        return null;
                    }
                }).filter(Objects::nonNull)
                .map(OreHolder::new)
                .forEach(o -> ores.addWeighted(o, o.chance));

        return ores;
    }

    /**
     * Values taken from one configured ore feature: the ore config, its height range, one sampled
     * spread, and the per-block chance and chunkSize derived from them for generate.
     */
    public static class OreHolder {
        public OreFeatureConfig config;
        public TopSolidRangeConfig range;
        public double spread;
        public double chance;
        public int chunkSize;

        public OreHolder(ConfiguredFeature<?, ?> ore) {
            // Expects three decorated layers: the outer decorator config must be a
            // FeatureSpreadConfig, the middle layer's decorator is ignored, and the innermost must
            // be a TopSolidRangeConfig around a feature with an OreFeatureConfig. Any other
            // nesting throws ClassCastException.
            DecoratedFeatureConfig dfc = (DecoratedFeatureConfig)ore.func_242767_c();
            DecoratedFeatureConfig config = (DecoratedFeatureConfig)
                    ((ConfiguredFeature<?, ?>) ((DecoratedFeatureConfig)
                            ((ConfiguredFeature<?, ?>) dfc.field_214689_a.get()).func_242767_c())
                            .field_214689_a.get())
                    .func_242767_c();

            range = (TopSolidRangeConfig) config.field_214690_b.func_242877_b();
            // The spread is sampled once with a fresh Random, so each holder keeps one fixed
            // value.
            spread = ((FeatureSpreadConfig) dfc.field_214690_b.func_242877_b()).func_242799_a().func_242259_a(new Random());
            this.config = (OreFeatureConfig) config.field_214689_a.get().func_242767_c();
            // Divides the sampled count by 256 columns times the range height to give a chance per
            // block. Example: spread 20 over a range from 0 to 64 gives 20 / (256 * 64) ≈ 0.0012.
            chance = spread / (256.0 * (range.field_242815_e - range.field_242813_c));
            // Margin added around the vein's box in generate; func_76123_f rounds up. Example:
            // size 9 gives (9/16*2 + 1)/2 = 1.0625, which rounds to 2.
            chunkSize = MathHelper.func_76123_f(((float) this.config.field_202443_c / 16.0F * 2.0F + 1.0F) / 2.0F);
        }
    }

    /**
     * Lays the vein along a line about size/4 long through pos, at a random angle in the XZ plane,
     * with each y end in y-2..y. The doPlace box has corner cx, cy, cz, is hi wide in x and z and
     * vi tall. Example: size 9 and chunkSize 2 give magnitude 1.125 (ceiling 2), so hi = vi = 8
     * and the box starts 4 below x, y and z.
     */
    public static void generate(ISeedReader reader, Random rand, BlockPos pos, OreFeatureConfig config, int chunkSize, Function<BlockPos, Boolean> validPos) {
        double v = rand.nextDouble() * Math.PI;
        double magnitude = (float)config.field_202443_c / 8.0D;
        doPlace(reader, rand, config.field_202443_c,
                config.field_202444_d,
                (float)pos.func_177958_n() + LookupTable.sin(v) * magnitude,
                pos.func_177958_n() - LookupTable.sin(v) * magnitude,
                (float)pos.func_177952_p() + LookupTable.cos(v) * magnitude,
                pos.func_177952_p() - LookupTable.cos(v) * magnitude,
                (double)(pos.func_177956_o() + rand.nextInt(3) - 2),
                (double)(pos.func_177956_o() + rand.nextInt(3) - 2),
                pos.func_177958_n() - MathHelper.func_76143_f(magnitude) - chunkSize,
                pos.func_177956_o() - 2 - chunkSize,
                pos.func_177952_p() - MathHelper.func_76143_f(magnitude) - chunkSize,
                2 * (MathHelper.func_76143_f(magnitude) + chunkSize),
                2 * (2 + chunkSize), validPos);
    }

    // Places an ore vein like vanilla ore generation, but only at positions accepted by validPos
    protected static void doPlace(IWorld worldIn, Random random, int size, BlockState state, double x1, double x2, double z1, double z2, double y1, double y2, int cx, int cy, int cz, int hi, int vi, Function<BlockPos, Boolean> validPos) {
        // One bit per block of the hi by vi by hi box, indexed as below, so a block covered by
        // several spheres is tested and written at most once.
        BitSet visited = new BitSet(hi * vi * hi);
        BlockPos.Mutable mutablePos = new BlockPos.Mutable();
        // Four doubles per sample: center x, y, z and radius.
        double[] idk = new double[size * 4];

        // Centers step evenly from the first end toward the second; t stays below 1, so the second
        // end itself is never used. Example: size 8, t 0.5 and nextDouble 0.5 give radius
        // ((1+1)*0.25 + 1)/2 = 0.75.
        for(int sample = 0; sample < size; ++sample) {
            double t = (double)sample / (double)size;
            int base = sample * 4;
            idk[base] = MathHelper.func_219803_d(t, x1, x2);
            idk[base + 1] = MathHelper.func_219803_d(t, y1, y2);
            idk[base + 2] = MathHelper.func_219803_d(t, z1, z2);
            idk[base + 3] = ((LookupTable.sin(Math.PI * t) + 1.0D) * (random.nextDouble() * (double)size / 16.0D) + 1.0D) / 2.0D;
        }

        for(int a = 0; a < size - 1; ++a) {
            int aBase = a * 4;
            // A radius already set to -1 by an earlier pair is skipped on both sides of the
            // comparison.
            if (!(idk[aBase + 3] <= 0.0D)) {
                for(int b = a + 1; b < size; ++b) {
                    int bBase = b * 4;
                    if (!(idk[bBase + 3] <= 0.0D)) {
                        double dx = idk[aBase] - idk[bBase];
                        double dy = idk[aBase + 1] - idk[bBase + 1];
                        double dz = idk[aBase + 2] - idk[bBase + 2];
                        double dr = idk[aBase + 3] - idk[bBase + 3];
                        // When one sphere lies inside another, the smaller one is dropped; -1
                        // marks a dropped sphere.
                        if (dr * dr > dx * dx + dy * dy + dz * dz) {
                            if (dr > 0.0D) {
                                idk[bBase + 3] = -1.0D;
                            } else {
                                idk[aBase + 3] = -1.0D;
                            }
                        }
                    }
                }
            }
        }

        for(int c = 0; c < size; ++c) {
            int cBase = c * 4;
            double radius = idk[cBase + 3];
            if (!(radius < 0.0D)) {
                double centerX = idk[cBase];
                double centerY = idk[cBase + 1];
                double centerZ = idk[cBase + 2];
                // Each sphere's bounds are clamped below by the box corner cx, cy, cz, and each
                // max is kept at or above its min.
                int minX = Math.max(MathHelper.func_76128_c(centerX - radius), cx);
                int minY = Math.max(MathHelper.func_76128_c(centerY - radius), cy);
                int minZ = Math.max(MathHelper.func_76128_c(centerZ - radius), cz);
                int maxX = Math.max(MathHelper.func_76128_c(centerX + radius), minX);
                int maxY = Math.max(MathHelper.func_76128_c(centerY + radius), minY);
                int maxZ = Math.max(MathHelper.func_76128_c(centerZ + radius), minZ);

                for(int x = minX; x <= maxX; ++x) {
                    // Distances run from block centers (+0.5) and are scaled by the radius, so a
                    // sum below 1 lies inside the sphere. The x and x+y partial sums let whole
                    // rows be skipped early.
                    double nx = ((double)x + 0.5D - centerX) / radius;
                    if (nx * nx < 1.0D) {
                        for(int y = minY; y <= maxY; ++y) {
                            double ny = ((double)y + 0.5D - centerY) / radius;
                            if (nx * nx + ny * ny < 1.0D) {
                                for(int z = minZ; z <= maxZ; ++z) {
                                    double nz = ((double)z + 0.5D - centerZ) / radius;
                                    if (nx * nx + ny * ny + nz * nz < 1.0D) {
                                        // Offset inside the vein box: x varies fastest, then y in
                                        // steps of hi, then z in steps of hi*vi.
                                        int index = x - cx + (y - cy) * hi + (z - cz) * hi * vi;
                                        if (!visited.get(index)) {
                                            visited.set(index);
                                            mutablePos.func_181079_c(x, y, z);
                                            // Writes only where validPos accepts; from
                                            // regenerateCaves that means a replaced position, and
                                            // whatever block is there is overwritten.
                                            if (validPos.apply(mutablePos)) {
                                                worldIn.func_180501_a(mutablePos, state, placingFlag);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
