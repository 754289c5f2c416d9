/*
 * Records story progress in the overworld's saved data: whether the world has been marked
 * existing, which players have joined and which have slept. The player sets are keyed by the game
 * profile's UUID and saved as lists of UUID strings through the static read and serialize helpers.
 * markJoined, markSlept and markExisted mark the data dirty. revertSlept does not, so its removal
 * is saved only once something else marks the data dirty.
 */
package com.evravan.nightmarecraft.world.data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public class StorylineData extends WorldSavedData {
    private boolean existingWorld = false;
    private final HashSet<UUID> alreadyJoined = new HashSet<>();
    private final HashSet<UUID> hasSlept = new HashSet<>();

    private static final String ID = "storyline";

    public StorylineData(String name) {
        super(name);
    }

    /**
     * Always uses the overworld of the given world's server, so a world from any dimension returns
     * the same instance.
     */
    public static StorylineData getDefaultInstance(ServerWorld world) {
        return world.func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(() -> new StorylineData(ID), ID);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        StorylineData.readUUIDs(nbt, this.alreadyJoined, "already_joined");
        StorylineData.readUUIDs(nbt, this.hasSlept, "has_slept");

        this.existingWorld = nbt.func_74767_n("existing_world");
    }

    public boolean isExistingWorld() {
        return this.existingWorld;
    }

    public void markExisted() {
        this.existingWorld = true;
        this.func_76185_a();
    }

    /**
     * Adds each string in the list as a UUID; a missing key adds nothing, and a string that is not
     * a UUID makes UUID.fromString throw.
     */
    public static void readUUIDs(CompoundNBT nbt, Set<UUID> uuids, String id) {
        ListNBT listNBT = nbt.func_150295_c(id, Constants.NBT.TAG_STRING);

        for (INBT inbt : listNBT) {
            StringNBT stringNBT = (StringNBT) inbt;
            uuids.add(UUID.fromString(stringNBT.func_150285_a_()));
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        StorylineData.serializeUUIDs(compound, this.alreadyJoined, "already_joined");
        StorylineData.serializeUUIDs(compound, this.hasSlept, "has_slept");
        compound.func_74757_a("existing_world", this.existingWorld);

        return compound;
    }

    /**
     * Writes the set as strings in iteration order, replacing any list already under id.
     */
    public static void serializeUUIDs(CompoundNBT nbt, Set<UUID> uuids, String id) {
        ListNBT listNBT = new ListNBT();

        for (UUID uuid : uuids) {
            listNBT.add(StringNBT.func_229705_a_(uuid.toString()));
        }

        nbt.func_218657_a(id, listNBT);
    }

    /**
     * True until markJoined has run for this player's profile id.
     */
    public boolean newToWorld(PlayerEntity player) {
        return !this.alreadyJoined.contains(player.func_146103_bH().getId());
    }

    public void markJoined(PlayerEntity player) {
        this.alreadyJoined.add(player.func_146103_bH().getId());
        this.func_76185_a();
    }

    public boolean hasSlept(PlayerEntity player) {
        return this.hasSlept.contains(player.func_146103_bH().getId());
    }

    public void markSlept(PlayerEntity player) {
        this.hasSlept.add(player.func_146103_bH().getId());
        this.func_76185_a();
    }

    public void revertSlept(PlayerEntity player) {
        this.hasSlept.remove(player.func_146103_bH().getId());
    }
}
