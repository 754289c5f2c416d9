/*
 * Copies the full holy shield state to the local player's capability: base amount, tier, current
 * amount, per-type bonuses and the disabled flag. encode and decode walk these fields in the same
 * fixed order, sending the bonus map as a count plus type/value pairs. consume schedules a
 * client-only Handler on the main thread, which writes every field into the capability.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldBonusType;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldTier;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateHolyShieldPacket implements SimplePacket {
    private float base;
    private HolyShieldTier tier;
    private float amount;
    private Map<HolyShieldBonusType, Float> bonuses;
    private boolean disabled;

    /**
     * Leaves every field unset; decode assigns all five, so an instance built this way is only
     * usable after decode.
     */
    @SuppressWarnings({"unused", "ConstantConditions"})
    public UpdateHolyShieldPacket() {}

    public UpdateHolyShieldPacket(float base, HolyShieldTier tier, float amount, Map<HolyShieldBonusType, Float> bonuses, boolean disabled) {
        this.base = base;
        this.tier = tier;
        this.amount = amount;
        this.bonuses = bonuses;
        this.disabled = disabled;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeFloat(base);
        // The tier write returns the same buffer, so the amount follows it directly in the stream.
        buffer.func_179249_a(tier).writeFloat(amount);
        // The bonus count comes before the entries; an empty map writes 0, and decode then reads
        // no pairs.
        buffer.writeInt(bonuses.size());
        bonuses.forEach((type, bonusAmount) -> {
            buffer.func_179249_a(type).writeFloat(bonusAmount);
        });
        buffer.writeBoolean(disabled);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        base = buffer.readFloat();
        tier = buffer.func_179257_a(HolyShieldTier.class);
        amount = buffer.readFloat();
        // An EnumMap keyed by HolyShieldBonusType holds the decoded bonuses, and a repeated type
        // keeps the last value read.
        bonuses = Maps.newEnumMap(HolyShieldBonusType.class);
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            bonuses.put(buffer.func_179257_a(HolyShieldBonusType.class), buffer.readFloat());
        }
        // disabled is read last because encode writes it after all bonus entries.
        disabled = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(
                Dist.CLIENT,
                () -> new UpdateHolyShieldPacket.Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<UpdateHolyShieldPacket> {
        public Handler(UpdateHolyShieldPacket instance) {
            super(instance);
        }

        @Override
        public void handle(UpdateHolyShieldPacket instance) {
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            // With no local player there is nothing to update, so the packet is ignored.
            if(player != null) {
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                    cap.setBaseAmount(instance.base);
                    cap.setTier(instance.tier);
                    cap.setAmount(instance.amount, true);
                    cap.setBonusesInternal(instance.bonuses);
                    cap.setDisabled(instance.disabled);
                });
            }
        }
    }
}
