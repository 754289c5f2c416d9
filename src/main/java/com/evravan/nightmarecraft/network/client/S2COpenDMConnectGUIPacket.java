/*
 * Sends the client a list of worlds, each with a name and a joinable flag, and opens a choice
 * screen over them. encode writes a count byte followed by one NBT compound per entry. decode
 * reads the count and rebuilds each entry with WorldInfo.of. The Handler, run on the client main
 * thread, opens JoinDMChoiceScreen with a fixed translation key and the decoded list.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.gui.screen.JoinDMChoiceScreen;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2COpenDMConnectGUIPacket implements SimplePacket {

    private final List<WorldInfo> infos = new ArrayList<>();

    public S2COpenDMConnectGUIPacket() { }

    public S2COpenDMConnectGUIPacket(List<WorldInfo> infos) {
        // addAll copies the elements into this packet's own list, so later changes to the caller's
        // list don't reach it.
        this.infos.addAll(infos);
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The count travels as a single byte, and decode reads it back signed, so counts from 0 to
        // 127 round-trip unchanged.
        buffer.writeByte(this.infos.size());
        for (WorldInfo info : this.infos) {
            buffer.func_150786_a(info.serializeNBT());
        }
    }

    @Override
    public void decode(PacketBuffer buffer) {
        // Clearing first stops a reused instance from appending to entries left over from an
        // earlier decode.
        this.infos.clear();
        int s = buffer.readByte();
        for(int i = 0; i < s; i++) {
            CompoundNBT compound = buffer.func_150793_b();
            // Null compounds are skipped, so the list can end up shorter than the count that was
            // read.
            if (compound != null) {
                this.infos.add(WorldInfo.of(compound));
            }
        }
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2COpenDMConnectGUIPacket> {
        public Handler(S2COpenDMConnectGUIPacket packet) {
            super(packet);
        }
        
        @Override
        public void handle(S2COpenDMConnectGUIPacket packet) {
            // This replaces whatever screen is currently open.
            Minecraft.func_71410_x().func_147108_a(new JoinDMChoiceScreen("gui.nightmarecraft.dialogue_choice_screen.deathmatch.start", packet.infos));
        }
    }

    public static class WorldInfo {

        private final String name;
        private final boolean canJoin;

        /**
         * Reads the same two keys that serializeNBT writes. A missing key gives an empty name or
         * false, following CompoundNBT's defaults.
         */
        public static WorldInfo of(CompoundNBT compound) {
            return new WorldInfo(compound.func_74779_i("name"), compound.func_74767_n("canJoin"));
        }

        public static WorldInfo of(String name, boolean canJoin) {
            return new WorldInfo(name, canJoin);
        }

        public WorldInfo(String name, boolean canJoin) {
            this.name = name;
            this.canJoin = canJoin;
        }

        public String getName() {
            return this.name;
        }

        public boolean canJoin() {
            return this.canJoin;
        }

        public CompoundNBT serializeNBT() {
            CompoundNBT compound = new CompoundNBT();

            // These key names must stay in step with of(CompoundNBT), or decoded entries come back
            // with default values.
            compound.func_74778_a("name", this.name);
            compound.func_74757_a("canJoin", this.canJoin);

            return compound;
        }

        @Override
        public String toString() {
            return "WorldInfo{" +
                "name='" + name + '\'' +
                ", canJoin=" + canJoin +
                '}';
        }
    }
}
