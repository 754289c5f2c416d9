/*
 * Keeps a per-player wallet of four separate coin counts (gold, emerald, diamond, netherite) and
 * mirrors changes to that player's client. The static helpers resolve the COIN capability from a
 * player and return 0 or false when it is absent. Every change made through addCoin, including
 * removeCoin, sends an UpdateCoinsPacket with the new count of that one type. sendDataToClient
 * sends all counts in one packet. The NBT methods save and load the four counts. The owner must be
 * set, as the one-argument constructor does, or no packet is ever sent.
 */
package com.evravan.nightmarecraft.capabilities.coin_system;

import com.evravan.nightmarecraft.advancements.Triggers;
import com.evravan.nightmarecraft.capabilities.CapabilityBase;
import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateCoinsPacket;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.PacketDistributor;

public class CoinCapability implements CapabilityBase, CapabilityNBTBase {

    public static ResourceLocation RL = new ResourceLocation("nightmarecraft", "coin");

    /**
     * Player whose client receives the updates; the no-argument constructor leaves it null, and
     * then neither notifyClient nor sendDataToClient sends anything.
     */
    private PlayerEntity owner;

    private int gold;
    private int emerald;
    private int diamond;
    private int netherite;

    /**
     * Adds the amount, then fires the MONEY trigger with the resulting balance of that type; if
     * the player has no capability, nothing happens.
     */
    public static void add(PlayerEntity player, Type type, int amount) {
        player.getCapability(ModCapabilities.COIN).ifPresent((given) -> {
            given.addCoin(type, amount);
            Triggers.MONEY.trigger((ServerPlayerEntity) player, given.get(type));
        });
    }

    /**
     * Returns false when the capability is missing or the balance is too small, and in both cases
     * no count changes.
     */
    public static boolean remove(PlayerEntity player, Type type, int amount) {
        return player.getCapability(ModCapabilities.COIN).resolve().map((cap) -> cap.removeCoin(type, amount))
                .orElse(false);
    }

    public static int get(PlayerEntity player, Type type) {
        return player.getCapability(ModCapabilities.COIN).resolve().map((cap) -> cap.get(type)).orElse(0);
    }

    public static boolean has(PlayerEntity player, Type type, int amount) {
        return player.getCapability(ModCapabilities.COIN).resolve().map((cap) -> cap.hasEnough(type, amount))
                .orElse(false);
    }

    public CoinCapability() {
    }

    /**
     * Counts are zeroed through set, which sends no packet, so building a wallet never messages
     * the client.
     */
    public CoinCapability(PlayerEntity player) {
        this.setOwner(player);
        this.set(Type.GOLD, 0);
        this.set(Type.EMERALD, 0);
        this.set(Type.DIAMOND, 0);
        this.set(Type.NETHERITE, 0);
    }

    /**
     * Negative amounts are clamped to 0, so set(GOLD, -5) stores 0; unlike addCoin, this does not
     * notify the client.
     */
    public void set(Type type, int amount) {
        switch (type) {
            case GOLD:
                gold = (amount >= 0) ? amount : 0;
                break;
            case EMERALD:
                emerald = (amount >= 0) ? amount : 0;
                break;
            case DIAMOND:
                diamond = (amount >= 0) ? amount : 0;
                break;
            case NETHERITE:
                netherite = (amount >= 0) ? amount : 0;
                break;
        }
    }

    public void setOwner(PlayerEntity player) {
        this.owner = player;
    }

    /**
     * No clamp here, so a negative amount lowers the count. For example, gold 10 with
     * addCoin(GOLD, -3) becomes 7, and the packet carries 7.
     */
    public void addCoin(Type type, int amount) {
        switch (type) {
            case GOLD:
                gold += amount;
                break;
            case EMERALD:
                emerald += amount;
                break;
            case DIAMOND:
                diamond += amount;
                break;
            case NETHERITE:
                netherite += amount;
                break;
        }

        notifyClient(type);
    }

    /**
     * Each constant has its own case, so the default branch is reached by none of the four current
     * types.
     */
    public int get(Type type) {
        switch (type) {
            case GOLD:
                return gold;
            case EMERALD:
                return emerald;
            case DIAMOND:
                return diamond;
            case NETHERITE:
                return netherite;
            default:
                throw new RuntimeException("Invalid coin type");
        }
    }

    /**
     * Compares the current count with the amount: with 5 diamonds, hasEnough(DIAMOND, 5) is true
     * and hasEnough(DIAMOND, 6) is false.
     */
    public boolean hasEnough(Type type, int amount) {
        return this.get(type) >= amount;
    }

    public boolean removeCoin(Type type, int amount) {
        if (!hasEnough(type, amount)) {
            return false;
        }
        // Subtraction goes through addCoin so the client is told the new balance.
        this.addCoin(type, -amount);
        return true;
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();

        // These upper-case keys must match the ones read in deserializeNBT, or saved balances load
        // under the wrong name.
        nbt.func_74768_a("GOLD", this.gold);
        nbt.func_74768_a("EMERALD", this.emerald);
        nbt.func_74768_a("DIAMOND", this.diamond);
        nbt.func_74768_a("NETHERITE", this.netherite);

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // Loading goes through set, so any stored negative value comes back as 0, and no packet is
        // sent; the client needs sendDataToClient afterwards.
        this.set(Type.GOLD, nbt.func_74762_e("GOLD"));
        this.set(Type.EMERALD, nbt.func_74762_e("EMERALD"));
        this.set(Type.DIAMOND, nbt.func_74762_e("DIAMOND"));
        this.set(Type.NETHERITE, nbt.func_74762_e("NETHERITE"));
    }

    private void notifyClient(Type type) {
        // Only a server-side owner can be sent a packet, so on the client side changes stay local.
        if (owner instanceof ServerPlayerEntity) {
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) owner),
                    new UpdateCoinsPacket(type, get(type)));
        }
    }

    @Override
    public void sendDataToClient(ServerPlayerEntity player) {
        // The packet goes to owner, and its map holds every Type paired with its current count.
        if (owner instanceof ServerPlayerEntity) {
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) owner),
                    new UpdateCoinsPacket(
                            Stream.of(Type.values()).collect(Collectors.toMap((type) -> type, (type) -> get(type)))));
        }
    }

    /**
     * Each coin type carries a display name returned by toString, a translation key built from
     * that name, and an icon texture.
     */
    public enum Type {
        GOLD("gold", new ResourceLocation("nightmarecraft", "textures/item/gold_coin.png")),
        EMERALD("emerald", new ResourceLocation("nightmarecraft", "textures/item/emerald_coin.png")),
        DIAMOND("diamond", new ResourceLocation("nightmarecraft", "textures/item/diamond_coin.png")),
        NETHERITE("netherite", new ResourceLocation("nightmarecraft", "textures/item/netherite_coin.png"));

        private final String name;
        public final String langKey;

        public final ResourceLocation icon;

        Type(String name, ResourceLocation icon) {
            this.name = name;
            // For GOLD this gives "cointype.nightmarecraft.gold".
            this.langKey = "cointype.nightmarecraft." + name.toLowerCase();

            this.icon = icon;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public String localized() {
            return I18n.func_135052_a(this.langKey, new Object[0]);
        }

        public static Optional<Type> fromItem(Item item) {
            // Scans the constants in declaration order and compares each supplied item by
            // identity; an item that is not a coin gives an empty Optional.
            return Arrays.stream(values()).filter((type) -> type.item().get() == item).findFirst();
        }

        /**
         * Maps each constant to its coin item supplier from ModItems, which fromItem relies on.
         */
        public Supplier<Item> item() {
            switch (this) {
                case GOLD:
                    return ModItems.GOLD_COIN;
                case EMERALD:
                    return ModItems.EMERALD_COIN;
                case DIAMOND:
                    return ModItems.DIAMOND_COIN;
                case NETHERITE:
                    return ModItems.NETHERITE_COIN;
                default:
                    throw new RuntimeException("Somehow tried to use a coin type which doesn't exist");
            }
        }
    }

}
