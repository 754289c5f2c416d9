/*
 * Keeps per-world mod state in the overworld's saved data: per-player inventory snapshots, stored
 * effects, the wHLN set, a boss token counter, flags, dynamically loaded dimension keys and named
 * block positions. The overridden load and save methods mirror each other key by key, and the
 * mutators mark the data dirty so the game writes it back. Inventory moves come in pairs:
 * createAndStore empties matching slots into an InventoryStorage, and loadAndExtract copies them
 * back. So removeItemsFromPlayer must come before restoreItemsToPlayer, and
 * transferPersistantInvFromPlayer before transferPersistentInvToPlayer. Loading also has side
 * effects: it starts each saved dimension and may switch the overworld to survival.
 */
package com.evravan.nightmarecraft.world.data;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.effect.PersistentEffect;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.command.impl.ReloadCommand;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.nbt.StringNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.resources.ResourcePackInfo;
import net.minecraft.resources.ResourcePackList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PersistentData extends WorldSavedData {
    /**
     * Items kept across a transfer, keyed by player UUID; filled by
     * transferPersistantInvFromPlayer and read back by transferPersistentInvToPlayer.
     */
    private final Map<UUID, InventoryStorage> persistentInventoryStorage = new HashMap<>();
    /**
     * Full inventory snapshots taken by removeItemsFromPlayer and given back by
     * restoreItemsToPlayer.
     */
    private final Map<UUID, InventoryStorage> whatHappenedLastNightInventoryStorage = new HashMap<>();
    /**
     * Effects saved by storePotions; loadPotions reapplies them and then empties the list, leaving
     * an empty list under the UUID instead of removing the entry.
     */
    private final Map<UUID, List<EffectInstance>> persistentEffects = new HashMap<>();

    // Dimensions
    private final Set<RegistryKey<World>> loadedDynamicDimensions = new HashSet<>();

    /**
     * UUIDs whose inventory is held in whatHappenedLastNightInventoryStorage; never written
     * directly, but rebuilt on load from the snapshots that still hold items.
     */
    private final Set<UUID> wHLN = new HashSet<>();
    /**
     * Set once fix has reordered the packs, and saved so isFixed stays true after a restart.
     */
    private boolean fixedDatapacks;
    private int bossTokenCount;
    private boolean peoplesKingdom;

    /**
     * Named positions, such as the public constants below; a null value may be stored and is
     * skipped when saving.
     */
    private final Map<String, BlockPos> specialPos = new HashMap<>();

    /**
     * Also used as the saved-data name that getDefaultInstance registers under.
     */
    private static final String UNDYING_LEGACY_ID = PlayerCakeHelper.CAKE.UNDYING_LEGACY.name;
    private static final String INVENTORY_STORAGE_ID = "inventory_storage";
    private static final String DATA_ID = "data";
    private static final String WHLN_ID = "what_happened_last_night";
    private static final String BOSS_TOKEN_COUNT_ID = "nmcza_boss_token_count";
    private static final String UU_ID = "uuid";
    private static final String FIXED = "fixed_datapacks";
    private static final String LOADED_DIMENSIONS = "loaded_dimensions";
    private static final String SPECIAL_POS = "special_pos";

    // Special Pos Names
    public static final String RETURN_FROM_SPECTATOR_POS = "return_from_spectator_pos";
    public static final String SK_RETURN_BEACON_POS = "sk_return_beacon_pos";
    public static final String SK_CHEST_POS = "sk_chest_pos";
    private static final String IS_PEOPLES_KINGDOM = "is_peoples_kingdom";

    public PersistentData(String name) {
        super(name);
    }

    /**
     * Gets or creates the single instance in the overworld's saved-data storage; a server must be
     * running, because it reads the current server from the lifecycle hooks.
     */
    public static PersistentData getDefaultInstance() {
        return ServerLifecycleHooks.getCurrentServer().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(
                () -> new PersistentData(UNDYING_LEGACY_ID), UNDYING_LEGACY_ID);
    }

    /**
     * Restores every field from the tag written by the save method; a missing key reads as an
     * empty list, 0 or false, so a fresh world loads with empty maps and a zero count.
     */
    @Override
    public void func_76184_a(CompoundNBT nbt) {
        this.readInvData(nbt, DATA_ID, this.persistentInventoryStorage);
        this.readInvData(nbt, WHLN_ID, this.whatHappenedLastNightInventoryStorage);
        // A stored inventory not yet handed back keeps its guard.
        this.whatHappenedLastNightInventoryStorage.forEach((uuid, storage) -> {
            // A snapshot made up only of empty stacks is not flagged, so a later
            // removeItemsFromPlayer can take a new one.
            if (Stream.of(storage.armorInventory, storage.mainInventory, storage.offHandInventory)
                    .flatMap(List::stream).anyMatch(stack -> !stack.func_190926_b())) this.wHLN.add(uuid);
        });
        this.loadEffects(nbt);
        this.bossTokenCount = nbt.func_74762_e(BOSS_TOKEN_COUNT_ID);
        this.fixedDatapacks = nbt.func_74767_n(FIXED);

        // If the saved data flags the world as the peoples kingdom, switch the overworld to survival.
        if (nbt.func_74764_b(IS_PEOPLES_KINGDOM) && nbt.func_74767_n(IS_PEOPLES_KINGDOM)) {
            this.peoplesKingdom = true;
            ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_71218_a(World.field_234918_g_);
            WorldData.getForWorld(world).setMapType(MapType.SURVIVAL);
        }

        // Load dimensions when restarting 'server'
        this.loadedDynamicDimensions.clear();
        // Each entry is a dimension id string; every key is recorded again and its dimension
        // started, so loading brings back each dimension that was open at save time.
        ListNBT dimensions = nbt.func_150295_c(LOADED_DIMENSIONS, Constants.NBT.TAG_STRING);
        for (int i = 0; i < dimensions.size(); i++) {
            RegistryKey<World> worldKey = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(dimensions.func_150307_f(i)));
            this.loadedDynamicDimensions.add(worldKey);
            ServerHelper.getOrStartDimension(worldKey);
        }

        // Special Pos
        CompoundNBT specialPosNBT = nbt.func_74775_l(SPECIAL_POS);
        // Each sub-compound holds one position under its name, as the save method writes it.
        for (String key : specialPosNBT.func_150296_c()) {
            this.specialPos.put(key, NBTUtil.func_186861_c(specialPosNBT.func_74775_l(key)));
        }
    }

    /**
     * Reads a list of compounds, each with a UUID and a serialized InventoryStorage, into map; a
     * repeated UUID overwrites the earlier entry, and a missing key adds nothing.
     */
    public void readInvData(CompoundNBT nbt, String key, Map<UUID, InventoryStorage> map) {
        ListNBT list = nbt.func_150295_c(key, Constants.NBT.TAG_COMPOUND);

        for (INBT nbtBase : list) {
            // The cast holds because the list was requested with the compound tag type, so any
            // other entry type yields an empty list.
            CompoundNBT compound = (CompoundNBT) nbtBase;
            UUID uuid = compound.func_186857_a(UU_ID);
            InventoryStorage storage = new InventoryStorage();
            storage.deserializeNBT((CompoundNBT) compound.func_74781_a(INVENTORY_STORAGE_ID));
            map.put(uuid, storage);
        }
    }

    /**
     * Rebuilds each player's effect list from the persistent_effect_data list, using the same
     * ActiveEffects layout that writeEffects produces.
     */
    public void loadEffects(CompoundNBT nbt) {
        ListNBT effectList = nbt.func_150295_c("persistent_effect_data", Constants.NBT.TAG_COMPOUND);

        for (INBT nbtBase : effectList) {
            CompoundNBT compound = (CompoundNBT) nbtBase;
            UUID uuid = compound.func_186857_a(UU_ID);
            ListNBT listnbt = compound.func_150295_c("ActiveEffects", Constants.NBT.TAG_COMPOUND);
            List<EffectInstance> effectInstances = new ArrayList<>();

            for(int i = 0; i < listnbt.size(); ++i) {
                CompoundNBT compoundnbt = listnbt.func_150305_b(i);
                EffectInstance effectinstance = EffectInstance.func_82722_b(compoundnbt);
                effectInstances.add(effectinstance);
            }

            this.persistentEffects.put(uuid, effectInstances);
        }
    }

    public void addWHLN(PlayerEntity player) {
        this.wHLN.add(player.func_110124_au());
    }

    public boolean hasWHLN(PlayerEntity player) {
        return this.wHLN.contains(player.func_110124_au());
    }

    public void removeWHLN(PlayerEntity player) {
        this.wHLN.remove(player.func_110124_au());
    }

    public boolean isFixed() {
        return this.fixedDatapacks;
    }

    /**
     * Flags the world as the peoples kingdom: the overworld switches to survival now, and again on
     * every later load, since the flag is saved.
     */
    public void setPeoplesKingdom() {
        this.peoplesKingdom = true;
        ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_71218_a(World.field_234918_g_);
        WorldData.getForWorld(world).setMapType(MapType.SURVIVAL);
        this.func_76185_a();
    }

    /**
     * Moves the first enabled pack whose name contains "nightmarecraft" to the end of the enabled
     * order and reloads, so later packs take precedence and it wins conflicts. For example,
     * [vanilla, file/nightmarecraft, other] becomes [vanilla, other, file/nightmarecraft]. If no
     * pack matches, nothing reloads and isFixed stays false.
     */
    public void fix(MinecraftServer server) {
        ResourcePackList packList = server.func_195561_aH();
        List<ResourcePackInfo> list = Lists.newArrayList(packList.func_198980_d());

        // Finds the first pack whose name contains "nightmarecraft", moves it to the end of the list and reloads
        list.stream().filter(resourcePackInfo -> resourcePackInfo.func_195790_f().contains("nightmarecraft")).findFirst()
                .ifPresent(info -> {
                    list.remove(info);
                    // Adding at index size appends, the same as add(info).
                    list.add(list.size(), info);
                    // The reload gets pack names in the new order through the server's command
                    // source; the flag is set and saved only after a match.
                    ReloadCommand.func_241062_a_(list.stream().map(ResourcePackInfo::func_195790_f).collect(Collectors.toList()),
                            server.func_195573_aM());
                    this.fixedDatapacks = true;
                    this.func_76185_a();
                });
    }

    /**
     * Writes each field under the key that load reads; the peoples kingdom key is written only
     * when true, because load treats its absence as false.
     */
    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        this.writeInvData(compound, DATA_ID, this.persistentInventoryStorage);
        this.writeInvData(compound, WHLN_ID, this.whatHappenedLastNightInventoryStorage);
        this.writeEffects(compound);
        compound.func_74768_a(BOSS_TOKEN_COUNT_ID, this.bossTokenCount);
        compound.func_74757_a(FIXED, this.fixedDatapacks);
        if (this.peoplesKingdom) compound.func_74757_a(IS_PEOPLES_KINGDOM, true);

        ListNBT dimensions = new ListNBT();
        // Saved as id strings, the form the load loop parses back into keys.
        this.loadedDynamicDimensions.forEach(key -> dimensions.add(StringNBT.func_229705_a_(key.func_240901_a_().toString())));
        compound.func_218657_a(LOADED_DIMENSIONS, dimensions);

        // Each non-null position is written as its own compound named by its key.
        compound.func_218657_a(SPECIAL_POS, Helpers.make(new CompoundNBT(), specialPosNBT -> {
            for (Map.Entry<String, BlockPos> entry : this.specialPos.entrySet())  {
                if (entry.getValue() == null) continue;
                specialPosNBT.func_218657_a(entry.getKey(), NBTUtil.func_186859_a(entry.getValue()));
            }
        }));

        return compound;
    }

    /**
     * Stores one compound per entry, holding the UUID and the serialized storage; the new list
     * replaces anything already under key.
     */
    public void writeInvData(CompoundNBT nbt, String key, Map<UUID, InventoryStorage> map) {
        ListNBT list = new ListNBT();

        for (Map.Entry<UUID, InventoryStorage> entry : map.entrySet()) {
            UUID uuid = entry.getKey();
            InventoryStorage storage = entry.getValue();
            CompoundNBT compound1 = new CompoundNBT();
            compound1.func_186854_a(UU_ID, uuid);
            compound1.func_218657_a(INVENTORY_STORAGE_ID, storage.serializeNBT());
            list.add(compound1);
        }

        nbt.func_218657_a(key, list);
    }

    /**
     * Entries whose list is null are skipped and drop out of the saved data, while empty lists are
     * kept, each with an empty ActiveEffects list.
     */
    public void writeEffects(CompoundNBT compound) {
        ListNBT effectList = new ListNBT();

        for (Map.Entry<UUID, List<EffectInstance>> entry : this.persistentEffects.entrySet()) {
            UUID uuid = entry.getKey();
            List<EffectInstance> effectInstances = entry.getValue();

            if (effectInstances != null) {
                CompoundNBT compound1 = new CompoundNBT();
                compound1.func_186854_a(UU_ID, uuid);
                ListNBT listnbt = new ListNBT();

                for (EffectInstance effectinstance : effectInstances) {
                    listnbt.add(effectinstance.func_82719_a(new CompoundNBT()));
                }

                compound1.func_218657_a("ActiveEffects", listnbt);
                effectList.add(compound1);
            }
        }
        compound.func_218657_a("persistent_effect_data", effectList);
    }

    /**
     * Copies the stored persistent items into the player's matching slots, then reapplies stored
     * effects; loadFrom clears the stored lists, but the map entry stays.
     */
    public void transferPersistentInvToPlayer(ServerPlayerEntity player) {
        UUID uuid = player.func_110124_au();
        InventoryStorage storage = this.persistentInventoryStorage.get(uuid);

        if (storage != null) {
            this.loadAndExtract(player, storage);
        }

        this.loadPotions(player);

        this.func_76185_a();
    }

    /**
     * Adds each stored effect to the player, then empties the list, so a second call adds nothing
     * until storePotions runs again.
     */
    public void loadPotions(PlayerEntity player) {
        List<EffectInstance> effectInstances = this.persistentEffects.get(player.func_110124_au());

        if (effectInstances != null) {
            for (EffectInstance effectInstance : effectInstances) {
                player.func_195064_c(effectInstance);
            }

            effectInstances.clear();
        }
    }

    /**
     * Moves every non-empty stack that passes save out of the player into a fresh storage,
     * replacing any earlier one for that UUID, and records persistent effects; the returned list
     * is always empty.
     */
    public List<ItemStack> transferPersistantInvFromPlayer(ServerPlayerEntity player, Predicate<ItemStack> save) {
        UUID uuid = player.func_110124_au();
        InventoryStorage storage = this.createAndStore(player, save);
        this.persistentInventoryStorage.put(uuid, storage);

        this.storePotions(player);

        this.func_76185_a();

        return Collections.emptyList();
    }

    /**
     * Copies the stored armor, main and offhand lists into the same slot indices; slots past the
     * stored list's size are left as they are.
     */
    public void loadAndExtract(ServerPlayerEntity player, InventoryStorage storage) {
        PlayerInventory inventory = player.field_71071_by;

        this.loadFrom(storage.armorInventory, inventory.field_70460_b);
        this.loadFrom(storage.mainInventory, inventory.field_70462_a);
        this.loadFrom(storage.offHandInventory, inventory.field_184439_c);
    }

    /**
     * Builds a new snapshot of the stacks that pass save, at their original indices, and empties
     * those stacks in the player's inventory.
     */
    public InventoryStorage createAndStore(PlayerEntity player, Predicate<ItemStack> save) {
        InventoryStorage storage = new InventoryStorage();
        PlayerInventory inventory = player.field_71071_by;

        this.saveTo(inventory.field_70460_b, storage.armorInventory, save);
        this.saveTo(inventory.field_70462_a, storage.mainInventory, save);
        this.saveTo(inventory.field_184439_c, storage.offHandInventory, save);

        return storage;
    }

    /**
     * Keeps only effects whose type is a PersistentEffect that reports isPersistent; the result
     * replaces any earlier list for the player, even when it is empty.
     */
    public void storePotions(PlayerEntity player) {
        // iterating over activeEffects to find all persistent effects
        List<EffectInstance> persist = new ArrayList<>();

        for (EffectInstance effectInstance : player.func_70651_bq()) {
            if (effectInstance.func_188419_a() instanceof PersistentEffect && ((PersistentEffect) effectInstance.func_188419_a()).isPersistent()) {
                persist.add(effectInstance);
            }
        }

        this.persistentEffects.put(player.func_110124_au(), persist);
    }

    /**
     * Returns early if the player is already flagged, so a second call cannot overwrite the first
     * snapshot with the inventory it has already emptied.
     */
    public void removeItemsFromPlayer(ServerPlayerEntity player) {
        if (this.hasWHLN(player)) return;

        this.addWHLN(player);
        // Accepts every stack, so saveTo takes all non-empty stacks.
        InventoryStorage storage = this.createAndStore(player, stack -> true);
        this.whatHappenedLastNightInventoryStorage.put(player.func_110124_au(), storage);
        this.func_76185_a();
    }

    /**
     * Unflags the player, then empties the live inventory before copying the snapshot back; needs
     * a snapshot stored by removeItemsFromPlayer for this UUID.
     */
    public void restoreItemsToPlayer(ServerPlayerEntity player) {
        this.removeWHLN(player);

        // Clear what the player has
        player.field_71071_by.func_70436_m();

        UUID uuid = player.func_110124_au();

        InventoryStorage storage = this.whatHappenedLastNightInventoryStorage.get(uuid);

        // use load and extract because we want to reverse what removeItemsFromPlayer does
        this.loadAndExtract(player, storage);
        this.func_76185_a();
    }

    /**
     * Copies each matching stack to the same index in to, then sets the original's count to 0,
     * which empties it in place. Example: from [sword, empty, dirt x5] with save accepting only
     * swords leaves to[0] = sword and from [empty, empty, dirt x5].
     */
    private void saveTo(List<ItemStack> from, List<ItemStack> to, Predicate<ItemStack> save) {
        for (int i = 0; i < from.size(); i++) {
            ItemStack stack = from.get(i);
            if (!stack.func_190926_b() && save.test(stack)) {
                to.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
    }

    /**
     * Copies each stack to the same index, logs an error and stops if from is longer than to, then
     * clears from either way. Example: a 4-entry from into a 3-slot to copies indices 0 to 2, and
     * the fourth is lost when from is cleared.
     */
    private void loadFrom(List<ItemStack> from, List<ItemStack> to) {
        for (int i = 0; i < from.size(); i++) {
            ItemStack stack = from.get(i);

            if (i >= to.size()) {
                NightmareCraft.LOGGER.error("PersistentData.loadFrom from is bigger than to " +
                        "(from size: " + from.size() + "|to size: " + to.size() + ")");
                break;
            }

            to.set(i, stack.func_77946_l());
        }

        from.clear();
    }

    /**
     * Recorded keys are started again by the next load.
     */
    public void addDimension(RegistryKey<World> worldKey) {
        this.loadedDynamicDimensions.add(worldKey);
        this.func_76185_a();
    }

    public void removeDimension(RegistryKey<World> worldKey) {
        this.loadedDynamicDimensions.remove(worldKey);
        this.func_76185_a();
    }

    public void incrementBossTokenCount() {
        ++this.bossTokenCount;
        this.func_76185_a();
    }

    public void resetBossTokenCount() {
        this.bossTokenCount = 0;
        this.func_76185_a();
    }

    public int getBossTokenCount() {
        return this.bossTokenCount;
    }

    /**
     * A null pos stays in the map but is left out on save, so after a reload getSpecialPos returns
     * null either way.
     */
    public void setSpecialPos(String key, @Nullable BlockPos pos) {
        this.specialPos.put(key, pos);
        this.func_76186_a(true);
    }

    /**
     * Returns null when the key was never set or was set to null.
     */
    public BlockPos getSpecialPos(String key) {
        return this.specialPos.get(key);
    }
}
