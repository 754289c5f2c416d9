/*
 * Tracks a player's holy shield: a current amount limited by a maximum built from a base value,
 * the tier's fixed capacity and the sum of per-type bonuses. The state round-trips through NBT,
 * with bonuses saved as a list of type-ordinal and amount pairs. Every mutator except
 * setBonusesInternal can push a full snapshot to the bound player's client, and does so only when
 * that player is a server player. createProvider attaches an Impl bound to the given player.
 */
package com.evravan.nightmarecraft.capabilities.holy_shield;

import com.evravan.nightmarecraft.capabilities.CapabilityBase;
import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.capabilities.SimpleCapabilityProvider;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateHolyShieldPacket;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.PacketDistributor;

public interface HolyShieldCapability extends CapabilityBase, CapabilityNBTBase {

    ResourceLocation RL = new ResourceLocation("nightmarecraft", PlayerCakeHelper.CAKE.HOLY_SHIELD.name);

    static ICapabilityProvider createProvider(final PlayerEntity player) {
        return new SimpleCapabilityProvider<>(() -> ModCapabilities.HOLY_SHIELD, () -> new Impl(player));
    }

    void setBaseAmount(float baseAmount);

    HolyShieldTier getTier();

    void setTier(HolyShieldTier tier);

    float getMaxAmount();

    float getAmount();

    void setAmount(float amount, boolean force);

    void addAmount(float amount, boolean force);

    void removeAmount(float amount);

    void setBonus(HolyShieldBonusType bonusType, float bonusAmount);

    void setBonusesInternal(Map<HolyShieldBonusType, Float> bonuses);

    void removeBonus(HolyShieldBonusType bonusType);

    boolean isDisabled();

    void setDisabled(boolean disabled);

    class Impl implements HolyShieldCapability {

        private PlayerEntity player;
        private float base = 0.0f;
        private HolyShieldTier tier = HolyShieldTier.ZERO;
        /**
         * Can exceed getMaxAmount when set with force, because forcing only floors it at zero.
         */
        private float amount = 0.0f;
        /**
         * An EnumMap holds at most one bonus per type and iterates in ordinal order, so the saved
         * list order is stable.
         */
        private final Map<HolyShieldBonusType, Float> bonuses = Maps.newEnumMap(HolyShieldBonusType.class);
        private boolean disabled = false;

        /**
         * Leaves player null, so notifyClient never sends anything for this instance.
         */
        public Impl() {
        }

        public Impl(final PlayerEntity player) {
            this.player = player;
        }

        private float getBonusTotal() {
            // An empty map sums to 0.
            return bonuses.values().stream().reduce(0.0f, Float::sum);
        }

        @Override
        public void setBaseAmount(float baseAmount) {
            // Raising the base raises the amount by the same step within the new maximum; lowering
            // it only clamps. Example: base 10, amount 4, max 15, new base 12 gives difference 2
            // and amount 6.
            final float difference = baseAmount - base;
            base = baseAmount;

            final float max = getMaxAmount();
            if (amount > max) {
                setAmountInternal(max, true);
            } else if (difference > 0) {
                setAmountInternal(amount + difference, false);
            }

            // Sends an update even when neither base nor amount changed.
            notifyClient();
        }

        @Override
        public HolyShieldTier getTier() {
            return tier;
        }

        @Override
        public void setTier(HolyShieldTier tier) {
            // Same tier leaves the amount alone; a new tier refills it to that tier's shieldMax
            // alone, ignoring base and bonuses, e.g. TWO sets 180.
            if (this.tier != tier) {
                this.tier = tier;
                amount = tier.shieldMax;
                notifyClient();
            }
        }

        @Override
        public float getMaxAmount() {
            // Example: base 2, tier ONE (5) and bonuses summing to 3 give 10.
            return base + tier.shieldMax + getBonusTotal();
        }

        @Override
        public float getAmount() {
            return amount;
        }

        private boolean setAmountInternal(float amount, boolean force) {
            // Example with max 10: an unforced 12 becomes 10, a forced 12 stays 12, and either way
            // -3 becomes 0. The boolean lets callers notify only on a real change.
            final float newAmount = force ? Math.max(0, amount) : MathHelper.func_76131_a(amount, 0, getMaxAmount());
            if (newAmount != this.amount) {
                this.amount = newAmount;
                return true;
            }
            return false;
        }

        @Override
        public void setAmount(float amount, boolean force) {
            if (setAmountInternal(amount, force)) {
                notifyClient();
            }
        }

        @Override
        public void addAmount(float amount, boolean force) {
            // Non-positive input is ignored, so this cannot subtract.
            if (amount <= 0) return;

            if (setAmountInternal(this.amount + amount, force)) {
                notifyClient();
            }
        }

        @Override
        public void removeAmount(float amount) {
            if (amount <= 0) return;

            // Never forced, so an overcharged amount falls to the maximum: amount 12, max 10,
            // remove 1 gives 11, then 10.
            if (setAmountInternal(this.amount - amount, false)) {
                notifyClient();
            }
        }

        @Override
        public void setBonus(HolyShieldBonusType bonusType, float bonusAmount) {
            final Float current = bonuses.get(bonusType);

            // A bonus only grows; an equal or lower value is ignored, so lowering one takes
            // removeBonus first.
            if (current != null && bonusAmount <= current) {
                return;
            }

            // Only the increase is added: current 3, new 5 adds 2 to the amount, capped at the new
            // maximum.
            final float difference = current == null ? bonusAmount : Math.max(0, bonusAmount - current);
            bonuses.put(bonusType, bonusAmount);

            amount = Math.min(amount + difference, getMaxAmount());

            notifyClient();
        }

        @Override
        public void setBonusesInternal(Map<HolyShieldBonusType, Float> bonuses) {
            // Replaces every bonus without adjusting amount or sending an update.
            this.bonuses.clear();
            this.bonuses.putAll(bonuses);
        }

        @Override
        public void removeBonus(HolyShieldBonusType bonusType) {
            final Float removed = bonuses.remove(bonusType);
            // Only a bonus that existed changes anything; the amount is lowered to the smaller
            // maximum, never raised.
            if (removed != null) {
                final float max = getMaxAmount();
                if (amount > max) {
                    amount = max;
                }
                notifyClient();
            }
        }

        @Override
        public boolean isDisabled() {
            return disabled;
        }

        @Override
        public void setDisabled(boolean disabled) {
            if (this.disabled == disabled) {
                return;
            }

            this.disabled = disabled;

            if (disabled) {
                // Re-enabling does not restore the amount; it stays 0 until raised again.
                amount = 0.0f;
            }

            notifyClient();
        }

        private void notifyClient() {
            // A null or non-server player makes this a no-op.
            if (player instanceof ServerPlayerEntity) {
                sendDataToClient((ServerPlayerEntity) player);
            }
        }

        @Override
        public void sendDataToClient(ServerPlayerEntity player) {
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateHolyShieldPacket(base, tier, amount, bonuses, disabled));
        }

        @Override
        public CompoundNBT serializeNBT() {
            final CompoundNBT nbt = new CompoundNBT();
            nbt.func_74776_a("base", base);
            nbt.func_74768_a("tier", tier.tierNum);
            nbt.func_74776_a("amount", amount);

            final ListNBT bonusList = new ListNBT();
            bonuses.forEach((type, bonusAmount) -> {
                final CompoundNBT bonusNbt = new CompoundNBT();
                // Stored by ordinal, so renumbering the enum changes what saved bonuses mean.
                bonusNbt.func_74768_a("type", type.ordinal());
                bonusNbt.func_74776_a("amount", bonusAmount);
                bonusList.add(bonusNbt);
            });
            nbt.func_218657_a("bonuses", bonusList);
            
            nbt.func_74757_a("disabled", disabled);

            return nbt;
        }

        @Override
        public void deserializeNBT(CompoundNBT nbt) {
            base = nbt.func_74760_g("base");
            // The tier is stored by its tierNum, not its ordinal.
            tier = HolyShieldTier.getByTierNum(nbt.func_74762_e("tier"));
            amount = nbt.func_74760_g("amount");

            // Cleared first so bonuses absent from the saved list do not survive the load.
            bonuses.clear();
            final ListNBT bonusList = nbt.func_150295_c("bonuses", Constants.NBT.TAG_COMPOUND);
            bonusList.forEach((listNbt) -> {
                final CompoundNBT bonusNbt = (CompoundNBT)listNbt;
                bonuses.put(HolyShieldBonusType.values()[bonusNbt.func_74762_e("type")], bonusNbt.func_74760_g("amount"));
            });

            disabled = nbt.func_74767_n("disabled");
        }
    }
}
