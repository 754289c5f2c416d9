/*
 * Stores per-player key/value data in one compound tag and mirrors writes to the owning player's
 * client. Static helpers look up the capability on a player and delegate to it, falling back to 0,
 * 0L, null or false when the player has none. Each instance put sends that key's new value to the
 * owner when the owner is a server player. The typed getters first store a default for a missing
 * key, and that write also sends a packet.
 */
package com.evravan.nightmarecraft.capabilities.vendor_interactions;

import com.evravan.nightmarecraft.capabilities.CapabilityBase;
import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateInteractionsPacket;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.LongNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.PacketDistributor;

public class InteractionsCapability implements CapabilityBase, CapabilityNBTBase {
    public static ResourceLocation RL = new ResourceLocation("nightmarecraft", "interactions");

    /**
     * Receives update packets and is where the typed getters write their defaults; set by the
     * constructor or setOwner.
     */
    private PlayerEntity owner;
    private CompoundNBT interactions = new CompoundNBT();

    public static void putInt(PlayerEntity player, String key, int value) {
        put(player, key, IntNBT.func_229692_a_(value));
    }

    public static void putLong(PlayerEntity player, String key, long value) {
        put(player, key, LongNBT.func_229698_a_(value));
    }

    public static void putString(PlayerEntity player, String key, String value) {
        put(player, key, StringNBT.func_229705_a_(value));
    }

    public static void addTag(PlayerEntity player, String key) {
        putBoolean(player, key, true);
    }

    public static void putBoolean(PlayerEntity player, String key, boolean value) {
        put(player, key, ByteNBT.func_229672_a_(value));
    }

    /**
     * Does nothing when the player lacks the capability.
     */
    public static void put(PlayerEntity player, String key, INBT value) {
        player.getCapability(ModCapabilities.INTERACTIONS).ifPresent(cap -> {
            cap.put(key, value);
        });
    }

    public static int getInt(PlayerEntity player, String key) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.getInt(key)).orElse(0);
    }

    public static long getLong(PlayerEntity player, String key) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.getLong(key)).orElse(0L);
    }

    /**
     * Gives null when the capability is absent, whereas the instance getter stores and returns ""
     * for a missing key.
     */
    public static String getString(PlayerEntity player, String key) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.getString(key)).orElse(null);
    }

    public static boolean getBoolean(PlayerEntity player, String key) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.getBoolean(key)).orElse(false);
    }

    public static INBT get(PlayerEntity player, String key) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.get(key)).orElse(null);
    }

    public static boolean has(PlayerEntity player, String s) {
        return player.getCapability(ModCapabilities.INTERACTIONS).resolve().map(cap -> cap.has(s)).orElse(false);
    }

    public InteractionsCapability() {
    }

    public InteractionsCapability(PlayerEntity player) {
        setOwner(player);
    }

    /**
     * Replaces the store by reference without notifying the client.
     */
    public void set(CompoundNBT interactions) {
        this.interactions = interactions;
    }

    public void setOwner(PlayerEntity owner) {
        this.owner = owner;
    }

    public void put(String key, INBT value) {
        interactions.func_218657_a(key, value);
        notifyClient(key);
    }

    public int getInt(String key) {
        // The default goes through the static helper on owner, so it is stored in the owner's
        // capability and sent; a fresh key "visits" reads 0 and leaves an int tag of 0 behind.
        if(!has(key))
            putInt(owner, key, 0);
        return interactions.func_74762_e(key);
    }

    public long getLong(String key) {
        if(!has(key))
            putLong(owner, key, 0);
        return interactions.func_74763_f(key);
    }

    public String getString(String key) {
        if(!has(key))
            putString(owner, key, "");
        return interactions.func_74779_i(key);
    }

    public boolean getBoolean(String key) {
        if(!has(key))
            putBoolean(owner, key, false);
        return interactions.func_74767_n(key);
    }

    /**
     * Writes no default, so a missing key yields whatever the compound returns for it.
     */
    public INBT get(String key) {
        return interactions.func_74781_a(key);
    }

    public boolean has(String s) {
        return interactions.func_74764_b(s);
    }

    @Override
    public CompoundNBT serializeNBT() {
        // Returns the live compound rather than a copy, so changes made to it alter this store
        // without any client update.
        return interactions;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        set(nbt);
    }

    private void notifyClient(String key) {
        // Only a server-side owner is sent updates; for any other owner, writes stay local.
        if(owner instanceof ServerPlayerEntity) {
            PacketHandler.INSTANCE.send(
            PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) owner),
            new UpdateInteractionsPacket(key, interactions.func_74781_a(key))
            );
        }
    }

    @Override
    public void sendDataToClient(ServerPlayerEntity plyer) {
        if(owner instanceof ServerPlayerEntity) {
            PacketHandler.INSTANCE.send(
            PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) owner),
            new UpdateInteractionsPacket(interactions)
            );
        }
    }
}
