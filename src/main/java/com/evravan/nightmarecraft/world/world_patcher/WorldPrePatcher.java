/*
 * Brings a save folder up to date by stamping bundled structure templates into its region files
 * before the world loads. The world's stored patch version is read from a JSON file in the save,
 * and only pre-load patches with a higher version are taken from the bundled patch list, in list
 * order. For each patch, an IOWorker on the target dimension's region folder walks every chunk
 * column the patch box covers. It loads one numbered template per chunk, merges the template's
 * entities and tile entities into that chunk's NBT, and writes its blocks into the decoded section
 * palettes. Each chunk is saved and awaited before the next one, and a progress screen is redrawn
 * after every chunk. The highest applied version is written back only after every patch has
 * finished.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.client.gui.screen.WorldPatcherScreen;
import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.palette.PalettedContainer;
import net.minecraft.util.palette.UpgradeData;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.storage.IOWorker;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldPrePatcher {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String VERSION_KEY = "version";

    /**
     * The comparison is strict, so a world at version 2 with patches 1, 2 and 3 gets only patch 3.
     * The result keeps the order of patches.json.
     */
    private static List<WorldPatchMetadataInstance> getApplicablePatches(long versionNumber) {
        return getPatches().stream().filter(data -> data.onPreLoad && data.version > versionNumber).collect(Collectors.toList());
    }

    /**
     * A missing or unreadable version file yields the default object, so an untouched world reads
     * as version 0.
     */
    private static long getWorldVersion(String worldName) {
        return getWorldVersionFileData(worldName).get(VERSION_KEY).getAsLong();
    }

    /**
     * If reading fails, the exception is printed and the default is returned. Because
     * createNewFile returns false for an existing file, an unreadable file is left on disk as it
     * is.
     */
    private static JsonObject getWorldVersionFileData(String worldName) {
        File file = FMLPaths.GAMEDIR.get().resolve("saves/" + worldName + "/NMC-VersionData.json").toFile();
        if (file.exists()) {
            try (InputStream stream = Files.newInputStream(Paths.get(file.getPath())); Reader reader = new BufferedReader(
                    new InputStreamReader(stream))) {
                return GSON.fromJson(reader, JsonObject.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return writeDefaultVersionFile(worldName);
    }

    /**
     * Only to be called if the version doesn't exist
     */
    private static JsonObject writeDefaultVersionFile(String worldName) {
        // Version 0 means every pre-load patch whose version is above 0 counts as pending.
        JsonObject defaultValues = new JsonObject();
        defaultValues.addProperty(VERSION_KEY, 0);
        File file = FMLPaths.GAMEDIR.get().resolve("saves/" + worldName + "/NMC-VersionData.json").toFile();
        try {
            if (file.createNewFile()) {
                Files.write(file.toPath(), GSON.toJson(defaultValues).getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.TRUNCATE_EXISTING);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return defaultValues;
    }

    /**
     * The existing JSON is read again and only the version key is replaced, so any other
     * properties in the file are kept.
     */
    private static void writeNewVersion(String worldName, long version) {
        Path path = FMLPaths.GAMEDIR.get().resolve("saves/" + worldName + "/NMC-VersionData.json");
        try {
            JsonObject json = GSON.fromJson(Files.newBufferedReader(path), JsonObject.class);
            json.addProperty(VERSION_KEY, version);
            Files.write(path, GSON.toJson(json).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * patches.json is read from the classpath, and each entry of its "patches" array is
     * deserialized in file order. That order is the order in which the patches are applied.
     */
    private static List<WorldPatchMetadataInstance> getPatches() {
        String path = "/data/nightmarecraft/world_patches/patches.json";
        try (InputStreamReader reader = new InputStreamReader(WorldPrePatcher.class.getResourceAsStream(path))) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            JsonArray jsonArray = json.getAsJsonArray("patches");
            return Helpers.make(new ArrayList<>(),
                    list -> jsonArray.forEach(jsonElement -> list.add(WorldPatchMetadataInstance.Serializer.deserialize(jsonElement.getAsJsonObject())))
            );
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The number is the 1-based chunk counter from applyWorldPrePatches. For example, patch
     * "tower" in dimension "overworld" with number 3 loads
     * /data/nightmarecraft/world_patches/overworld/tower/tower_3.nbt.
     */
    private static CompoundNBT getTemplate(String patchName, String dimension, int number) {
        String dirPath = "/data/nightmarecraft/world_patches/" + dimension + "/" + patchName + "/" + patchName + "_" + number + ".nbt";
        try {
            return CompressedStreamTools.func_74796_a(WorldPrePatcher.class.getResourceAsStream(dirPath));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps the location of each of the three listed world keys back to its key. A patch dimension
     * not found here falls back to World.field_234918_g_.
     */
    private static final Map<ResourceLocation, RegistryKey<World>> DIMENSION_MAP = Helpers.make(new HashMap<>(), map -> {
        map.put(World.field_234918_g_.func_240901_a_(), World.field_234918_g_);
        map.put(World.field_234919_h_.func_240901_a_(), World.field_234919_h_);
        map.put(World.field_234920_i_.func_240901_a_(), World.field_234920_i_);
    });

    public static void applyWorldPrePatches(String worldName) throws IOException {
        // The value -1 means no patch ran, and in that case the version file is left unchanged.
        long maxVersion = -1;
        List<WorldPatchMetadataInstance> patches = getApplicablePatches(getWorldVersion(worldName));
        // The progress state is reset before the screen opens, so the screen never shows counts
        // left from an earlier run.
        WorldPatcherClient.setPatchCount(patches.size());
        WorldPatcherClient.setPatchIndex(0);
        WorldPatcherScreen screen = new WorldPatcherScreen();
        Minecraft.func_71410_x().func_147108_a(screen);
        for (WorldPatchMetadataInstance patchMeta : patches) {
            LOGGER.debug("Patching {}", patchMeta.path);
            WorldPatcherClient.setPatch(patchMeta.path);
            // The index is raised before the work starts, so the first patch shows as 1 of N.
            WorldPatcherClient.setPatchIndex(WorldPatcherClient.getPatchIndex() + 1);
            maxVersion = Math.max(maxVersion, patchMeta.version);
            File dimFile = DimensionType.func_236031_a_(DIMENSION_MAP.getOrDefault(patchMeta.dim, World.field_234918_g_), FMLPaths.GAMEDIR.get().resolve("saves/" + worldName + "").toFile());
            // A fresh worker is opened for each patch, because patches may target different
            // dimensions. It is closed once all of that patch's chunks are saved.
            IOWorker worker = new IOWorker(new File(dimFile, "region"), false, "NMC-WorldPrePatcher");
            ChunkPos startChunk = new ChunkPos(patchMeta.pos);
            // Both corners are reduced to chunk coordinates and the range is inclusive. For
            // example, a box at x=0 with size 40 covers chunks 0 to 2, which is 3 columns. With
            // the same on z this gives 9 chunks and templates _1 to _9.
            ChunkPos endChunk = new ChunkPos(patchMeta.pos.func_177971_a(patchMeta.size));
            int patchChunkCount = (endChunk.field_77276_a - startChunk.field_77276_a + 1) * (endChunk.field_77275_b - startChunk.field_77275_b + 1);
            int i = 1;
            // X is the outer loop and Z the inner one, so template numbers run along Z first. The
            // exporter must number the files in that same order.
            for (int chunkX = startChunk.field_77276_a; chunkX <= endChunk.field_77276_a; chunkX++) {
                for (int chunkZ = startChunk.field_77275_b; chunkZ <= endChunk.field_77275_b; chunkZ++) {
                    // The fraction is set before the chunk is processed, so the first of 9 chunks
                    // shows 1/9.
                    WorldPatcherClient.setPercent((float) i / (float) patchChunkCount);
                    CompoundNBT patchData = getTemplate(patchMeta.path, patchMeta.dim.func_110623_a(), i);
                    // StartPos is the world-space origin that the template's block offsets and
                    // tile entity offsets are added to.
                    BlockPos patchStartPos = NBTUtil.func_186861_c(patchData.func_74775_l("StartPos"));
                    ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
                    ChunkDataHolder chunkData;
                    try {
                        CompoundNBT chunkNBT = worker.func_227090_a_(chunkPos);
                        if (chunkNBT == null) {
                            LOGGER.error("Could not find chunk at {}", chunkPos);
                            // A chunk absent from the region file is replaced with a minimal new
                            // chunk, so the patch can still place its blocks there.
                            chunkNBT = createEmptyChunk(chunkPos);
                        }
                        CompoundNBT levelNBT = chunkNBT.func_74775_l("Level");
                        levelNBT.func_74757_a("isLightOn", false);
                        Template template = new Template();
                        template.func_186256_b(patchData);
                        // Template entity compounds are appended to the chunk's existing Entities
                        // list, and the list is then stored back under the same key.
                        ListNBT entities = levelNBT.func_150295_c("Entities", Constants.NBT.TAG_COMPOUND);
                        template.field_186271_b.forEach(info -> entities.add(info.field_186249_c.func_74775_l("nbt")));
                        levelNBT.func_218657_a("Entities", entities);
                        ListNBT tileEntities = levelNBT.func_150295_c("TileEntities", Constants.NBT.TAG_COMPOUND);
                        template.field_204769_a.forEach(palette -> palette.func_237157_a_().forEach(info -> {
                            if (info.field_186244_c != null) {
                                // Tile entity data is rewritten to world coordinates. For example,
                                // StartPos (100,64,200) plus offset (3,1,5) gives x=103, y=65,
                                // z=205.
                                BlockPos worldPos = patchStartPos.func_177971_a(info.field_186242_a);
                                info.field_186244_c.func_74768_a("x", worldPos.func_177958_n());
                                info.field_186244_c.func_74768_a("y", worldPos.func_177956_o());
                                info.field_186244_c.func_74768_a("z", worldPos.func_177952_p());
                                tileEntities.add(info.field_186244_c);
                            }
                        }));
                        levelNBT.func_218657_a("TileEntities", tileEntities);
                        // The section map starts empty, and sections are decoded only when a block
                        // lands in them.
                        chunkData = new ChunkDataHolder(new HashMap<>(), chunkNBT);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    for (INBT nbt : patchData.func_150295_c("blocks", Constants.NBT.TAG_COMPOUND)) {
                        CompoundNBT blocksNBT = (CompoundNBT) nbt;
                        ListNBT array = blocksNBT.func_150295_c("pos", Constants.NBT.TAG_INT);
                        // The block position is the template-relative "pos" triple plus StartPos.
                        // The "state" value is an index into the template's "palette" list.
                        BlockPos pos = new BlockPos(array.func_186858_c(0), array.func_186858_c(1), array.func_186858_c(2)).func_177971_a(patchStartPos);
                        BlockState state = NBTUtil.func_190008_d((CompoundNBT) patchData.func_150295_c("palette", Constants.NBT.TAG_COMPOUND).get(blocksNBT.func_74762_e("state")));
                        // The key is the section index y>>4, so y=70 goes to section 4. The first
                        // hit on a section decodes its stored Palette and BlockStates, so blocks
                        // the template doesn't touch are kept. A section without both tags starts
                        // filled with the default air state.
                        PalettedContainer<BlockState> data = chunkData.paletteContainerByY.computeIfAbsent((byte) (pos.func_177956_o() >> 4),
                                key -> {
                                    CompoundNBT sectionNBT = chunkData.getSectionNBT(key);
                                    PalettedContainer<BlockState> palette = new PalettedContainer<>(ChunkSection.field_205512_a,
                                            Block.field_176229_d, NBTUtil::func_190008_d, NBTUtil::func_190009_a,
                                            Blocks.field_150350_a.func_176223_P());
                                    if (sectionNBT.func_150297_b("Palette", Constants.NBT.TAG_LIST) && sectionNBT.func_150297_b("BlockStates", Constants.NBT.TAG_LONG_ARRAY)) {
                                        palette.func_222642_a(sectionNBT.func_150295_c("Palette", Constants.NBT.TAG_COMPOUND), sectionNBT.func_197645_o("BlockStates"));
                                    }
                                    return palette;
                                });
                        // Only the low four bits address a block inside its section, so x=103,
                        // y=70, z=205 becomes local (7, 6, 13).
                        data.func_222639_b(pos.func_177958_n() & 0xF, pos.func_177956_o() & 0xF, pos.func_177952_p() & 0xF, state);
                    }
                    // This call blocks until the chunk is written, so at most one chunk's data is
                    // held in memory at a time.
                    saveChunk(chunkPos, chunkData, worker);
                    LOGGER.debug("Patched {} [{} of {}]", patchMeta.path, i, patchChunkCount);
                    i++;
                    // The progress screen is redrawn after every chunk, because this loop keeps
                    // control until patching ends.
                    RenderHelper.render();
                }
            }
            worker.close();
            LOGGER.debug("Finished patching {}", patchMeta.path);
        }
        // The version is written only after all patches succeed. An exception thrown earlier
        // leaves the old version, so the same patches run again on the next attempt.
        if (maxVersion != -1) {
            writeNewVersion(worldName, maxVersion);
        }
    }

    /**
     * Every decoded section palette is first encoded back into its section compound, and only then
     * is the chunk NBT queued for writing. Skipping the first step would store the chunk without
     * any block changes. Waiting on the future makes a write failure surface here as a
     * RuntimeException.
     */
    private static void saveChunk(ChunkPos pos, ChunkDataHolder chunkData, IOWorker worker) {
        for (Map.Entry<Byte, PalettedContainer<BlockState>> byteAndPalette :
                chunkData.paletteContainerByY.entrySet()) {
            byteAndPalette.getValue().func_196963_b(chunkData.getSectionNBT(byteAndPalette.getKey()), "Palette", "BlockStates");
        }
        CompletableFuture<Void> future = worker.func_227093_a_(pos, chunkData.chunkNBT);
        try {
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Pairs a chunk's raw NBT with the palettes decoded from it, keyed by section Y. Edits made to
     * those palettes reach the NBT only when saveChunk encodes them.
     */
    static class ChunkDataHolder {
        public final Map<Byte, PalettedContainer<BlockState>> paletteContainerByY;
        public final CompoundNBT chunkNBT;

        ChunkDataHolder(Map<Byte, PalettedContainer<BlockState>> paletteContainerByY, CompoundNBT chunkNBT) {
            this.paletteContainerByY = paletteContainerByY;
            this.chunkNBT = chunkNBT;
        }

        /**
         * Returns the section compound whose "Y" byte matches. When none matches, a new compound
         * holding only Y is appended, so the palette can be encoded into it later.
         */
        public CompoundNBT getSectionNBT(byte y) {
            CompoundNBT level = this.chunkNBT.func_74775_l("Level");
            ListNBT sections = level.func_150295_c("Sections", Constants.NBT.TAG_COMPOUND);
            return (CompoundNBT) sections.stream().filter(nbt -> ((CompoundNBT) nbt).func_74771_c("Y") == y)
                    .findAny().orElseGet(() -> {
                        CompoundNBT nbt = new CompoundNBT();
                        nbt.func_74774_a("Y", y);
                        sections.add(nbt);
                        return nbt;
                    });
        }
    }

    /**
     * Builds the minimal chunk compound used when a chunk has never been generated. It stamps the
     * current data version and the chunk coordinates, adds empty section, tick, entity and tile
     * entity lists, and takes its Status from ChunkStatus.field_223226_a_.
     */
    private static CompoundNBT createEmptyChunk(ChunkPos chunkpos) {
        CompoundNBT chunkNBT = new CompoundNBT();
        CompoundNBT levelNBT = new CompoundNBT();
        chunkNBT.func_74768_a("DataVersion", SharedConstants.func_215069_a().getWorldVersion());
        chunkNBT.func_218657_a("Level", levelNBT);
        levelNBT.func_74768_a("xPos", chunkpos.field_77276_a);
        levelNBT.func_74768_a("zPos", chunkpos.field_77275_b);
        levelNBT.func_74772_a("LastUpdate", 0L);
        levelNBT.func_74772_a("InhabitedTime", 0L);
        levelNBT.func_218657_a("UpgradeData", UpgradeData.field_196994_a.func_196992_b());
        levelNBT.func_218657_a("Sections", new ListNBT());
        levelNBT.func_74757_a("isLightOn", false);
        levelNBT.func_218657_a("ToBeTicked", new ListNBT());
        levelNBT.func_218657_a("LiquidsToBeTicked", new ListNBT());
        levelNBT.func_218657_a("TileEntities", new ListNBT());
        levelNBT.func_218657_a("Entities", new ListNBT());
        levelNBT.func_74778_a("Status", ChunkStatus.field_223226_a_.func_222596_d());
        return chunkNBT;
    }
}
