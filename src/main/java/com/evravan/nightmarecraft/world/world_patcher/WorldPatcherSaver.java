/*
 * Captures a selected box of the world into files that the patch loader can read. savePatchSplit
 * normalizes the corners, cuts the box into chunk-column splits and calls savePatch for each one.
 * savePatch captures one split into a template, and save writes it as gzip NBT with a StartPos tag
 * under the server's generated_patches folder. savePatchInfo then adds one metadata entry to
 * patches.json in that folder unless an entry with the same path exists. Every step reports its
 * progress to the player as timestamped chat messages.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.FileUtil;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.ResourceLocationException;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.FolderName;

public class WorldPatcherSaver {
    public static final int CHUNK_SIZE = 16;

    /**
     * Always returns 1. Failures of single splits or of the info write are reported only in
     * messages.
     */
    public static int savePatchSplit(ServerPlayerEntity player, BlockPos inP1, BlockPos inP2, String name, boolean takeEntities) {
        BlockPos p1 = new BlockPos(
                Math.min(inP1.func_177958_n(), inP2.func_177958_n()),
                Math.min(inP1.func_177956_o(), inP2.func_177956_o()),
                Math.min(inP1.func_177952_p(), inP2.func_177952_p())
        );
        BlockPos p2 = new BlockPos(
                Math.max(inP1.func_177958_n(), inP2.func_177958_n()),
                Math.max(inP1.func_177956_o(), inP2.func_177956_o()),
                Math.max(inP1.func_177952_p(), inP2.func_177952_p())
        );

        // Size is p2 - p1 with no +1. For x from 5 to 40 it is 35, so the loader's origin plus
        // size lands back on 40.
        BlockPos size =
                new BlockPos(Math.abs(p2.func_177958_n() - p1.func_177958_n()),
                        Math.abs(p2.func_177956_o() - p1.func_177956_o()),
                        Math.abs(p2.func_177952_p() - p1.func_177952_p()));

        sendMessage("Preparing patch area.", player);

        ChunkPos startChunk = new ChunkPos(p1);
        ChunkPos endChunk = new ChunkPos(p2);

        // One split per chunk column, counted in the same x-outer, z-inner order the loader uses
        // to number the files it reads.
        int splitCount = (endChunk.field_77276_a - startChunk.field_77276_a + 1)
                * (endChunk.field_77275_b - startChunk.field_77275_b + 1);
        int split = 1;

        for(int x = startChunk.field_77276_a; x <= endChunk.field_77276_a; x++) {
            for(int z = startChunk.field_77275_b; z <= endChunk.field_77275_b; z++) {
                // Each split is the selection clipped to one chunk column, across the full
                // selected height. For example, a selection with x from 5 to 40 gives x ranges
                // 5–15, 16–31 and 32–40. Here x << 4 is the chunk's first block.
                int status = savePatch(
                        player,
                        new BlockPos(Math.max(x << 4, p1.func_177958_n()), p1.func_177956_o(), Math.max(z << 4, p1.func_177952_p())),
                        new BlockPos(Math.min(((x + 1) << 4) - 1, p2.func_177958_n()), p2.func_177956_o(), Math.min(((z + 1) << 4) - 1, p2.func_177952_p())),
                        name,
                        split,
                        takeEntities
                );

                // Reports the running percentage. Split 2 of 6 shows 2 / 6 × 100, about 33.33%.
                sendMessage("Split [" + split + "/" + splitCount + "] " + (status == 1 ? "completed!" : "failed!") + " " + ClientHelper.twoDecimalFormat.format(((double) split / (double) splitCount) * 100) + "%", player);
                split++;
            }
        }

        // Written once after all splits, with the min corner and the p2 - p1 size, whether or not
        // every split succeeded.
        savePatchInfo(player, p1, size, name);

        sendMessage("All splits processed!", player);
        return 1;
    }

    public static int savePatchInfo(ServerPlayerEntity player, BlockPos pos, BlockPos size, String name) {
        ServerWorld world = player.func_71121_q();
        ResourceLocation dim = world.func_234923_W_().func_240901_a_();


        Path filePath = world.func_73046_m().func_240776_a_(new FolderName("generated_patches")).normalize();
        Path patchFolderPath = filePath.resolve(name);
        ResourceLocation loc = new ResourceLocation("nightmarecraft", name);

        sendMessage("Writing area.", player);

        try {
            // patches.json sits directly in generated_patches and is shared by every patch saved
            // to this world.
            Path path = createAndValidatePath("patches", ".json", player, filePath);

            File f = new File(path.toString());
            boolean exists = f.exists() && !f.isDirectory();
            // A missing file starts from an empty patches array.
            String patch = exists ? new String(Files.readAllBytes(path)) : "{ \"patches\": [ ] }";

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            JsonElement el = JsonParser.parseString(patch);

            JsonArray patches = el.getAsJsonObject().get("patches").getAsJsonArray();
            boolean containsPatch = false;
            // A patch whose path is already listed keeps its old entry unchanged, including the
            // old position and size.
            for(JsonElement obj : patches) {
                if(obj.getAsJsonObject().get("path").getAsString().equals(name)){
                    containsPatch = true;
                    break;
                }
            }

            if(!containsPatch) {
                JsonObject patchData = WorldPatchMetadataInstance.Serializer.serialize(
                        new WorldPatchMetadataInstance(patchFolderPath.getFileName().toString(), dim, pos, size, true, Instant.now().getEpochSecond())
                );
                patches.add(patchData);
            }

            // The whole document is rewritten pretty-printed, with any earlier entries kept.
            BufferedWriter writer = new BufferedWriter(new FileWriter(path.toString()));
            writer.write(gson.toJson(el));
            writer.close();
            return 1;
        } catch(ResourceLocationException | IOException e) {
            sendMessage("Error with resource location: " + e.getMessage(), player);
            return 0;
        }
    }

    public static int savePatch(ServerPlayerEntity player, BlockPos p1, BlockPos p2, String name, int split, boolean takeEntities) {
        // Inclusive size, at least 1 per axis. For example, x from 5 to 15 gives 11.
        BlockPos size =
                new BlockPos(Math.max(Math.abs(p1.func_177958_n() - p2.func_177958_n()) + 1, 1),
                        Math.max(Math.abs(p1.func_177956_o() - p2.func_177956_o()) + 1, 1),
                        Math.max(Math.abs(p1.func_177952_p() - p2.func_177952_p()) + 1, 1));

        sendMessage(Helpers.blockPosToNeatString(p1) + "->" + Helpers.blockPosToNeatString(p2), player);

        BlockPos pos = new BlockPos(
                Math.min(p1.func_177958_n(), p2.func_177958_n()),
                Math.min(p1.func_177956_o(), p2.func_177956_o()),
                Math.min(p1.func_177952_p(), p2.func_177952_p())
        );
        ServerWorld world = player.func_71121_q();
        ResourceLocation dim = world.func_234923_W_().func_240901_a_();

        Path patchesPath = world.func_73046_m().func_240776_a_(new FolderName("generated_patches")).normalize();
        Path filePath = patchesPath.resolve(name);

        // Each split gets its own template id, <name>_<split>.
        ResourceLocation loc = new ResourceLocation("nightmarecraft", name + "_" + split);
        TemplateManager templatemanager = world.func_184163_y();
        Template template;

        try {
            // An id that is not valid ends this split with 0 before any blocks are read.
            template = templatemanager.func_200220_a(loc);
        } catch (ResourceLocationException ex) {
            sendMessage("Error with resource location: " + ex.getMessage(), player);
            return 0;
        }

        sendMessage("Reading area.", player);
        try {
            // Captures the blocks from pos over size into the template, and captures entities only
            // when takeEntities is set.
            template.func_186254_a(world, pos, size, takeEntities, Blocks.field_189881_dj);
            CompoundNBT compoundNBT = new CompoundNBT();
            // StartPos holds p1. When called from savePatchSplit, p1 is already the min corner, so
            // it equals pos.
            compoundNBT.func_218657_a("StartPos", NBTUtil.func_186859_a(p1));

            Path res = save(templatemanager, compoundNBT, loc, player, filePath);
            sendMessage("Patch area " + (res == null ? "unsuccessful." : "completed!"), player);

            return res != null ? 1 : 0;
        } catch (Throwable ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    private static Path save(TemplateManager manager, CompoundNBT nbt, ResourceLocation rl, ServerPlayerEntity player, Path filePath) {
        // Fetches the template that savePatch just filled. A missing one counts as failure.
        Template template = manager.func_200219_b(rl);
        if (template == null) return null;

        Path path = createAndValidatePath(rl.func_110623_a(), ".nbt", player, filePath);
        if (path == null) return null;

        Path path1 = path.getParent();
        if (path1 == null) return null;

        try {
            // Creates the patch folder. An existing path is resolved to its real location first.
            Files.createDirectories(Files.exists(path1) ? path1.toRealPath() : path1);
        } catch (IOException ioexception) {
            sendMessage("Failed to create parent directory: " + path1, player);
            return null;
        }

        // The template data is written into the compound that already holds StartPos, so both end
        // up in one root tag, which is the layout getTemplate reads.
        CompoundNBT compoundnbt = template.func_189552_a(nbt);

        try (OutputStream outputstream = new FileOutputStream(path.toFile())) {
            CompressedStreamTools.func_74799_a(compoundnbt, outputstream);
            manager.func_189941_a(rl);
            return path;
        } catch (Throwable throwable) {
            return null;
        }
    }

    private static Path createAndValidatePath(String name, String ext, ServerPlayerEntity player, Path filePath) {
        try {
            Path path = FileUtil.func_214993_b(filePath, name, ext);
            // The resolved file must lie under filePath and pass both FileUtil checks. Anything
            // else is reported to the player and becomes null.
            if (path.startsWith(filePath) && FileUtil.func_214995_a(path) && FileUtil.func_214994_b(path)) {
                return path;
            } else {
                sendMessage("Invalid resource path: " + path, player);
                return null;
            }
        } catch (InvalidPathException invalidpathexception) {
            sendMessage("Invalid resource path: " + name + " - " + invalidpathexception.getMessage(), player);
            return null;
        }
    }

    private static void sendMessage(String message, ServerPlayerEntity player) {
        // Messages are prefixed with the server's local time as HH:mm:ss.
        String timeStamp = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
        player.func_145747_a(new StringTextComponent("[" + timeStamp + "] " + message), player.func_110124_au());
    }
}
