/*
 * Describes a world patch with final fields: path, dimension, origin, size, a pre-load flag and a
 * version. Its Gson converter matches the JSON layout shown above the Serializer. serialize always
 * writes all six keys, so its output round-trips through deserialize.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class WorldPatchMetadataInstance {
    public final String path;
    public final ResourceLocation dim;
    public final BlockPos pos;
    public final BlockPos size;
    public final boolean onPreLoad;
    public final long version;

    public WorldPatchMetadataInstance(String path, ResourceLocation dim, BlockPos pos, BlockPos size, boolean onPreLoad, long version) {
        this.path = path;
        this.dim = dim;
        this.pos = pos;
        this.size = size;
        this.onPreLoad = onPreLoad;
        this.version = version;
    }


    /*
    JSON DEFINITION:
    {
        "path": "continental_fortifications",
        "dim": "minecraft:overworld",
        "pos": {
            "x": -800,
            "y": 3,
            "z": 1100
        },
        "size": {
            "x": 200,
            "y": 3,
            "z": 150
        },
        "on_pre_load": true, <- defaults to true
        "version": 1 <- defaults to 1
    }
    */
    public static class Serializer {
        public static JsonObject serialize(WorldPatchMetadataInstance src) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("path", src.path);
            jsonObject.addProperty("dim", src.dim.toString());
            jsonObject.add("pos", serializeBlockPos(src.pos));
            jsonObject.add("size", serializeBlockPos(src.size));
            jsonObject.addProperty("on_pre_load", src.onPreLoad);
            jsonObject.addProperty("version", src.version);
            return jsonObject;
        }

        /**
         * Only on_pre_load and version are optional. If path, dim, pos or size is missing, Gson's
         * get returns null and the following getAs call throws. A non-object input fails at
         * getAsJsonObject.
         */
        public static WorldPatchMetadataInstance deserialize(JsonElement json) throws JsonParseException {
            JsonObject obj = json.getAsJsonObject();
            // Defaults to true when on_pre_load is absent; version likewise defaults to 1.
            boolean flag = true;
            if (obj.has("on_pre_load")) {
                flag = obj.get("on_pre_load").getAsBoolean();
            }
            return new WorldPatchMetadataInstance(
                obj.get("path").getAsString(),
                ResourceLocation.func_195828_a(obj.get("dim").getAsString(), ':'),
                deserializeBlockPos(obj.get("pos").getAsJsonObject()),
                deserializeBlockPos(obj.get("size").getAsJsonObject()),
                flag,
                (obj.has("version") ? obj.get("version").getAsLong() : 1)
            );
        }

        /**
         * Writes the three coordinates as integer x, y and z properties, the same shape that
         * deserializeBlockPos reads.
         */
        public static JsonObject serializeBlockPos(BlockPos pos) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("x", pos.func_177958_n());
            jsonObject.addProperty("y", pos.func_177956_o());
            jsonObject.addProperty("z", pos.func_177952_p());
            return jsonObject;
        }

        /**
         * All three keys are required, and each is read as an int.
         */
        public static BlockPos deserializeBlockPos(JsonObject json) {
            int posX = json.get("x").getAsInt();
            int posY = json.get("y").getAsInt();
            int posZ = json.get("z").getAsInt();
            return new BlockPos(posX, posY, posZ);
        }
    }
}
