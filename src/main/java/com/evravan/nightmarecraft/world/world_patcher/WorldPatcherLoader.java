/*
 * Loads world patch definitions from JSON resources and applies them to live worlds. apply() reads
 * each "patches" array, skips entries flagged onPreLoad, and stores the rest in the static
 * worldPatches map keyed by path. patchWorlds() picks the entries whose dimension's
 * WorldPatcherData does not yet mark them patched and hands their paths to doWorldPatch. Each
 * patch's action walks the chunk columns of its box, loads one template per column, places its
 * blocks, marks the path patched and pushes progress packets. The patchIndex and patchCount fields
 * are shared state: doWorldPatch sets them before any patch runs, and updateClients reads them.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

public class WorldPatcherLoader extends JsonReloadListener {
    /**
     * Keyed by patch path, so a later entry with the same path replaces an earlier one.
     */
    public static final Map<String, WorldPatchInstance> worldPatches = new HashMap<>();

    private static final Gson GSON = (new GsonBuilder()).setPrettyPrinting().create();
    private static final String NAME = "world_patches";
    public static final int flags = 2;
    /**
     * 1-based position of the patch now running, sent in every progress packet.
     */
    private static int patchIndex = 0;
    /**
     * Number of patches in the current batch; patchWorlds also returns it after the batch
     * finishes.
     */
    private static int patchCount = 0;

    public static final TranslationTextComponent DISCONNECT_TEXT = new TranslationTextComponent("gui.nightmarecraft.dialogue_choice_screen.world_patcher.disconnect_message");

    public WorldPatcherLoader() {
        super(GSON, NAME);
    }

    public static int patchWorlds() {
        // Collected into a Set, so duplicate paths collapse. Each patch's patched flag is read
        // from the world of its own dimension.
        Set<String> duePatches = worldPatches.values().stream().filter((patch -> !WorldPatcherData.get(ServerHelper.getWorld(patch.metadata.dim)).isPatched(patch.metadata.path))).map((patch -> patch.metadata.path)).collect(Collectors.toSet());
        doWorldPatch(duePatches);

        return patchCount;
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> map, IResourceManager manager, IProfiler profiler) {
        map.forEach((loc, json) -> {
            JsonObject obj = JSONUtils.func_151210_l(json, NAME);
            JsonArray patches = obj.get("patches").getAsJsonArray();

            for(JsonElement patchElement : patches) {
                JsonObject patch = patchElement.getAsJsonObject();

                String path = patch.get("path").getAsString();

                WorldPatchMetadataInstance metadata = WorldPatchMetadataInstance.Serializer.deserialize(patch);
                // Entries marked onPreLoad are never stored, so this loader can never run them.
                if(metadata.onPreLoad) continue;
                worldPatches.put(path, createWorldPatch(metadata, manager));
            }
        });
    }

    public static WorldPatchInstance createWorldPatch(WorldPatchMetadataInstance patch, IResourceManager resource) {
        return new WorldPatchInstance(patch, (metadata, world) -> {
            String path = metadata.path;
            BlockPos origin = metadata.pos;
            // The far corner is the origin offset by the stored size. Size is measured as p2 - p1
            // when saved, so end is the last block of the saved box.
            BlockPos end = origin.func_177971_a(metadata.size);

            NightmareCraft.LOGGER.debug("Starting patch {} [{},{}]->[{},{}]",
                    path,
                    origin.func_177958_n(),
                    origin.func_177952_p(),
                    end.func_177958_n(),
                    end.func_177952_p()
            );

            ChunkPos startChunk = new ChunkPos(origin);
            ChunkPos endChunk = new ChunkPos(end);

            // One split per chunk column touched. For example, x from 5 to 40 spans chunks 0–2 and
            // z from 0 to 20 spans chunks 0–1, so splitCount is 3 × 2 = 6.
            int splitCount = (endChunk.field_77276_a - startChunk.field_77276_a + 1)
                    * (endChunk.field_77275_b - startChunk.field_77275_b + 1);

            TemplateManager manager = world.func_184163_y();
            int split = 1;
            // Splits are numbered x-outer, z-inner from 1, the same order WorldPatcherSaver uses
            // when it numbers the files.
            for(int x = startChunk.field_77276_a; x <= endChunk.field_77276_a; x++) {
                for(int z = startChunk.field_77275_b; z <= endChunk.field_77275_b; z++) {
                    // Progress is sent before the split is placed. Split 1 of 6 reports about
                    // 0.167, and the final call after the loops reports 1.
                    updateClients(path, (double) split / (double) splitCount);

                    // Resolves to world_patches/<dimension path>/<path>/<path>_<split>.nbt in the
                    // nightmarecraft namespace.
                    Pair<BlockPos, Template> info = getTemplate(
                            metadata.dim.func_110623_a() + "/" + path + "/" + path + "_" + split + ".nbt",
                            manager,
                            resource
                    );

                    // A template that is missing or cannot be read is logged, and the column is
                    // skipped without stopping the patch.
                    if(info == null || info.getValue() == null) {
                        NightmareCraft.LOGGER.error("Patch {} not found!", path);
                        continue;
                    }

                    BlockPos splitStart = info.getKey();
                    // splitEnd is used only for the log line below.
                    BlockPos splitEnd = info.getKey().func_177971_a(info.getValue().func_186259_a());

                    NightmareCraft.LOGGER.debug("Patching split [{}/{}] [{},{}]->[{},{}] of patch {}",
                            split,
                            splitCount,
                            splitStart.func_177958_n(),
                            splitStart.func_177952_p(),
                            splitEnd.func_177958_n(),
                            splitEnd.func_177952_p(),
                            path
                    );

                    // Blocks are placed from the StartPos stored in the file, not from the chunk
                    // corner computed here.
                    doWorldPatchSplit(world, splitStart, info.getRight());
                    split++;
                }
            }

            NightmareCraft.LOGGER.debug("Patch {} done!", path);
            // The path is marked patched even when some splits were skipped, so patchWorlds will
            // not pick it again.
            WorldPatcherData.get(world).setPatched(path);

            // After placement, every item entity inside the box from origin to end is removed.
            world.func_217357_a(ItemEntity.class, new AxisAlignedBB(
                    origin.func_177958_n(),
                    origin.func_177956_o(),
                    origin.func_177952_p(),
                    end.func_177958_n(),
                    end.func_177956_o(),
                    end.func_177952_p()
            )).forEach(Entity::func_70106_y);
            updateClients(path, 1);
        });
    }

    public static void updateClients(String patch, double percent) {
        // Every progress update also calls ServerHelper.setFrozenSpectator before it sends the
        // packet.
        ServerHelper.setFrozenSpectator();
        PacketUtil.playToAll(new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.WORLD_PATCHER,
                Helpers.make(new CompoundNBT(), nbt -> {
                    nbt.func_74778_a("patch", patch);
                    // percent is a fraction from 0 to 1, not a value out of 100.
                    nbt.func_74780_a("percent", percent);
                    nbt.func_74768_a("patch_index", patchIndex);
                    nbt.func_74768_a("patch_count", patchCount);
                })
        ));
    }

    /**
     * Returns 1 if at least one name resolved to a stored patch. Unknown names are logged, still
     * advance patchIndex, and leave the result at 0 if no name resolves.
     */
    public static int doWorldPatch(Collection<String> patches) {
        patchIndex = 1;
        patchCount = patches.size();
        boolean anyPatched = false;

        for(String patch : patches) {
            if(doWorldPatch(patch) == 1) anyPatched = true;
            patchIndex++;
        }

        // The disconnect choice screen opens for every player after the loop, even if nothing was
        // patched or the collection was empty.
        for(ServerPlayerEntity player : ServerHelper.getPlayers()) {
            DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.WORLD_PATCHER_DISCONNECT_ID);
        }

        return anyPatched ? 1 : 0;
    }

    /**
     * Returns 0 for a name not in worldPatches. Returns 1 once the instance's patch() has been
     * invoked.
     */
    private static int doWorldPatch(String patchName) {
        WorldPatchInstance patch = worldPatches.get(patchName);
        if(patch == null) {
            NightmareCraft.LOGGER.error("Invalid patch name {}!", patchName);
            return 0;
        }

        patch.patch();

        return 1;
    }

    public static void doWorldPatchSplit(ServerWorld world, BlockPos startPos, Template template) {
        PlacementSettings placementSettings = new PlacementSettings();
        // Uses default PlacementSettings, then lets Template.processBlockInfos adjust the
        // template's block list at startPos. startPos is passed as both of its position arguments.
        List<Template.BlockInfo> list = placementSettings.func_237132_a_(template.field_204769_a, startPos).func_237157_a_();
        List<Template.BlockInfo> blocks = Template.processBlockInfos(world, startPos, startPos, placementSettings, list, template);

        Chunk chunk = world.func_175726_f(startPos);
        chunk.func_217305_b(false);

        // Blocks are placed one by one in list order.
        for(Template.BlockInfo block : blocks) {
            placeBlock(world, block, placementSettings);
        }
    }

    public static void placeBlock(ServerWorld world, Template.BlockInfo block, PlacementSettings placementSettings) {
        world.func_175656_a(block.field_186242_a, block.field_186243_b);
        if (block.field_186244_c != null) {
            TileEntity tileEntity = world.func_175625_s(block.field_186242_a);
            if (tileEntity != null) {
                // Writes the target coordinates into the stored block-entity NBT, so the loaded
                // tile entity takes its new position. This changes the template's BlockInfo data
                // in place.
                block.field_186244_c.func_74768_a("x", block.field_186242_a.func_177958_n());
                block.field_186244_c.func_74768_a("y", block.field_186242_a.func_177956_o());
                block.field_186244_c.func_74768_a("z", block.field_186242_a.func_177952_p());
                if (tileEntity instanceof LockableLootTileEntity) {
                    // Loot containers get a fresh random LootTableSeed, so each placement rolls
                    // its loot independently.
                    block.field_186244_c.func_74772_a("LootTableSeed", world.func_201674_k().nextLong());
                }

                tileEntity.func_230337_a_(block.field_186243_b, block.field_186244_c);
                tileEntity.func_189668_a(placementSettings.func_186212_b());
                tileEntity.func_189667_a(placementSettings.func_186215_c());
            }
        }
    }

    private static Pair<BlockPos, Template> getTemplate(String path, TemplateManager manager, IResourceManager resource) {
        // The file is gzip-compressed NBT. Its StartPos compound gives the placement corner, and
        // the same compound is read as the template.
        try(IResource iresource = resource.func_199002_a(new ResourceLocation("nightmarecraft", NAME + "/" + path))) {
            CompoundNBT nbt = CompressedStreamTools.func_74796_a(iresource.func_199027_b());

            return Pair.of(NBTUtil.func_186861_c(nbt.func_74775_l("StartPos")), manager.func_227458_a_(nbt));

        } catch (IOException e) {
            e.printStackTrace();
            // Read failures print the stack trace and return null, which the patch loop treats as
            // a missing split.
            return null;
        }
    }
}
