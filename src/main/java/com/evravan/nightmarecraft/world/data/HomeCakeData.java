/*
 * Keeps server-side teleport state per player and saves it into the world's NBT: a set of players
 * flagged for home teleport, a home-teleport cooldown map and a castle-teleport cooldown map. A
 * static player-tick listener fetches the shared instance, counts down both cooldown maps for the
 * ticking player and sends that player their home cooldown and flag each tick. The teleport checks
 * combine these with other conditions: a player's field_71075_bZ.field_75098_d flag for home, and
 * the "Castle" anti-grief region for the castle.
 */
package com.evravan.nightmarecraft.world.data;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.network.client.S2CHomeTpPackage;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTDynamicOps;
import net.minecraft.nbt.StringNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HomeCakeData extends WorldSavedData {

    /**
     * Players flagged for home teleport. The flag and the cooldown are separate, so canTp needs
     * both the flag and a zero cooldown.
     */
    private final HashSet<UUID> canTp = new HashSet<>();
    /**
     * Remaining home-teleport cooldown in ticks, keyed by func_146103_bH().getId(). A missing
     * entry means zero, and the tick handler removes entries that reach zero or below.
     */
    private final Map<UUID,Integer> cooldowns = new HashMap<>();


    public HomeCakeData(String name) {
        super(name);
    }

    public static HomeCakeData getDefaultInstance(ServerWorld world) {
        // Looks the instance up in the server's storage through the supplier and ID. Every caller
        // gets the same stored object whichever world it passes in.
        return world.func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(()->new HomeCakeData(ID),ID);
    }

    private static final String ID = "home_cake";

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // readUUIDs adds to the existing set without clearing it first.
        readUUIDs(nbt, this.canTp, "can_tp");
        ListNBT playerList = nbt.func_150295_c("PlayerEntries", Constants.NBT.TAG_STRING);
        ListNBT abilitiesList = nbt.func_150295_c("CooldownEntries", Constants.NBT.TAG_INT);

        // Cooldowns are saved as two parallel lists, a key at index i and its value at index i. A
        // length mismatch means the data can't be paired, so loading stops instead of guessing.
        if (playerList.size() != abilitiesList.size()) {
            throw new IllegalStateException("Map doesn't have the same amount of keys as values");
        }

        for (int i = 0; i < playerList.size(); i++) {
            UUID playerUUID = UUID.fromString(playerList.func_150307_f(i));
            Integer cooldown = abilitiesList.func_186858_c(i);
            this.cooldowns.put(playerUUID, cooldown);
        }

        // If the stored compound is missing or won't parse, loading falls back to an empty map.
        // The HashMap copy keeps the map mutable for the tick handler and setCastleCooldown.
        this.castleCooldowns = new HashMap<>(COOLDOWN_MAP_CODEC.parse(NBTDynamicOps.field_210820_a, nbt.func_74775_l("castleCooldowns"))
                .result()
                .orElse(new HashMap<>()));
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        serializeUUIDs(compound, this.canTp, "can_tp");
        ListNBT playerList = new ListNBT();
        ListNBT cooldownList = new ListNBT();
        // One forEach fills both lists, so a UUID and its cooldown share an index, which is the
        // order the reader relies on.
        this.cooldowns.forEach((uuid, f) -> {
            playerList.add(StringNBT.func_229705_a_(uuid.toString()));
            cooldownList.add(IntNBT.func_229692_a_(f));
        });
        compound.func_218657_a("PlayerEntries", playerList);
        compound.func_218657_a("CooldownEntries", cooldownList);

        // If encoding fails, an empty compound is written and the next load gives an empty castle
        // map.
        compound.func_218657_a("castleCooldowns", COOLDOWN_MAP_CODEC.encodeStart(NBTDynamicOps.field_210820_a, castleCooldowns).result().orElse(new CompoundNBT()));

        return compound;
    }

    public static void readUUIDs(CompoundNBT nbt, Set<UUID> uuids, String id) {
        ListNBT listNBT = nbt.func_150295_c(id, Constants.NBT.TAG_STRING);

        for (INBT inbt : listNBT) {
            StringNBT stringNBT = (StringNBT) inbt;
            // Each entry must be a valid UUID string, or UUID.fromString throws and loading stops.
            uuids.add(UUID.fromString(stringNBT.func_150285_a_()));
        }
    }

    public static void serializeUUIDs(CompoundNBT nbt, Set<UUID> uuids, String id) {
        ListNBT listNBT = new ListNBT();

        for (UUID uuid : uuids) {
            listNBT.add(StringNBT.func_229705_a_(uuid.toString()));
        }

        nbt.func_218657_a(id, listNBT);
    }

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        // Running only in the START phase stops the countdown from happening twice per tick.
        if (event.phase != TickEvent.Phase.START) return;

        if (event.side == LogicalSide.SERVER) {
            HomeCakeData data = getDefaultInstance((ServerWorld) event.player.field_70170_p);

            // Only the ticking player's entry is decremented, so a cooldown runs only while that
            // player ticks. After setMaxCooldown (72000), the entry hits 0 after 72000 of that
            // player's ticks and is removed, so getCooldown returns 0.
            data.cooldowns.computeIfPresent(event.player.func_146103_bH().getId(), (uuid, cooldown) -> cooldown-1);
            // This pass checks every entry, not just this player's, so any entry at or below zero
            // is dropped here.
            data.cooldowns.entrySet().removeIf((cooldown) -> cooldown.getValue() <= 0);

            PacketUtil.sendToClient((ServerPlayerEntity) event.player, new S2CHomeTpPackage(data.getCooldown(event.player), data.isTp(event.player)));

            // Castle cooldowns are keyed by func_110124_au(), unlike the home cooldowns, so
            // callers must use the matching getters and setters.
            data.castleCooldowns.computeIfPresent(event.player.func_110124_au(), (uuid, cooldown) -> cooldown-1);
            data.castleCooldowns.entrySet().removeIf((cooldown) -> cooldown.getValue() <= 0);

        }
    }

    public boolean canTp(PlayerEntity player) {
        // The field_71075_bZ.field_75098_d flag alone is enough. Without it, the player needs both
        // the flag and a zero cooldown.
        return (this.canTp.contains(player.func_146103_bH().getId()) && (getCooldown(player) == 0)) || (player.field_71075_bZ.field_75098_d);
    }

    public boolean isTp(PlayerEntity player) {
        return (this.canTp.contains(player.func_146103_bH().getId()));
    }

    public void markTp(PlayerEntity player){
        this.canTp.add(player.func_146103_bH().getId());
    }

    public boolean func_76188_b() {
        return true;
    }

    public void revertTp(PlayerEntity player) {
        this.canTp.remove(player.func_146103_bH().getId());
    }

    public void setTp(PlayerEntity player, boolean value) {
        if (value) {
            if (!this.canTp.contains(player.func_146103_bH().getId())) {
                this.canTp.add(player.func_146103_bH().getId());
            }
        } else if (this.canTp.contains(player.func_146103_bH().getId())) {
            this.canTp.remove(player.func_146103_bH().getId());
        }
    }

    public int getCooldown(PlayerEntity player) {
        // Unknown players read as zero cooldown.
        return (cooldowns.containsKey(player.func_146103_bH().getId())) ? cooldowns.get(player.func_146103_bH().getId()) : 0;
    }

    public void setCooldown(PlayerEntity player, int c) {
        // Zero removes the entry instead of storing it, which keeps the map down to active
        // cooldowns.
        if (c == 0)
            cooldowns.remove(player.func_146103_bH().getId());
        else
            cooldowns.put(player.func_146103_bH().getId(), c);
    }

    public void setMaxCooldown(PlayerEntity player) {
        setCooldown(player, 72000);
    }

    private Map<UUID, Integer> castleCooldowns = new HashMap<>();
    /**
     * Stores the map as a compound keyed by UUID strings. Decoding uses UUID.fromString, and
     * encoding always succeeds.
     */
    private static final Codec<Map<UUID, Integer>> COOLDOWN_MAP_CODEC = Codec.unboundedMap(Codec.STRING.flatComapMap(UUID::fromString, (uuid -> DataResult.success(uuid.toString()))), Codec.INT);

    public boolean canCastleTP(PlayerEntity player) {
        // A missing or zero castle cooldown counts as ready, but the player must also be inside
        // the "Castle" region.
        return AntiGriefSavedData.get(player.func_130014_f_()).getRegion("Castle").isInside(player) && this.castleCooldowns.getOrDefault(player.func_110124_au(), 0) == 0;
    }

    public void setCastleCooldown(PlayerEntity player, int c) {
        // Unlike setCooldown, zero is stored here. That still reads as ready, and the tick handler
        // removes it on the next tick.
        this.castleCooldowns.put(player.func_110124_au(), c);
    }
}
