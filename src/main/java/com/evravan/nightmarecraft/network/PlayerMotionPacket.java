/*
 * Pushes a motion vector onto a player on the receiving client, which it finds by UUID in the
 * client world. When a player matches, the code may first shift the player on y, then passes x, y
 * and z to func_213293_j and sets field_70133_I, field_70143_R and func_230245_c_ to fixed values.
 */
package com.evravan.nightmarecraft.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PlayerMotionPacket implements SimplePacket {

    private UUID entityID;
    private double x;
    private double y;
    private double z;

    public PlayerMotionPacket() {
    }

    public PlayerMotionPacket(UUID id, double x, double y, double z) {
        this.entityID = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void encode(PacketBuffer buf) {
        // The UUID goes first and then the three doubles, matching the order decode reads them in.
        buf.func_179252_a(this.entityID).writeDouble(this.x).writeDouble(this.y).writeDouble(this.z);
    }

    @Override
    public void decode(PacketBuffer buf) {
        this.entityID = buf.func_179253_g();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    @Override
    @SuppressWarnings("CodeBlock2Expr")
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientWorld world = Minecraft.func_71410_x().field_71441_e;
            // If no player in the client world has this UUID, the lookup gives null and the packet
            // does nothing.
            PlayerEntity player = world.func_217371_b(this.entityID);
            if (player != null) {
                // Only a positive y shifts the player first, using twice the value: with y = 0.25
                // the y argument becomes the current func_226278_cu_() plus 0.5, and a y of 0 or
                // less leaves the position alone.
                if (y > 0)
                    player.func_225653_b_(player.func_226277_ct_(), player.func_226278_cu_() + (y * 2), player.func_226281_cx_());
                player.func_213293_j(x, y, z);

                // These three settings are applied every time a player is found, whatever the sign
                // of y.
                player.field_70133_I = true;
                player.field_70143_R = 0;
                player.func_230245_c_(false);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
