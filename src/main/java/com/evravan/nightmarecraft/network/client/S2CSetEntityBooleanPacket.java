/*
 * Sets one of two boolean flags on a client-side entity found by its network id. The Type travels
 * as its int code and is mapped back through a lookup table. On the main thread, consume finds the
 * entity, checks that its class suits the Type, and applies the value. A missing entity or the
 * wrong class makes the packet a no-op.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSetEntityBooleanPacket implements SimplePacket {

    private Type type;
    private int id;

    private boolean value;

    public S2CSetEntityBooleanPacket() { }

    /**
     * The parameter is named for one case, but its value is sent for whichever Type is given.
     */
    public S2CSetEntityBooleanPacket(Type type, int id, boolean dismountingPrevented) {
        this.type = type;
        this.id = id;
        this.value = dismountingPrevented;
    }

    @Override
    public void encode(PacketBuffer buf) {
        // This writes the enum's explicit code, not its ordinal. Reordering the constants keeps
        // the wire format as long as each code stays the same.
        buf.writeInt(this.type.i);
        buf.writeInt(this.id);
        buf.writeBoolean(this.value);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.type = Type.get(buffer.readInt());
        this.id = buffer.readInt();
        this.value = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The entity may not be loaded on this client yet, and then nothing is applied.
            Entity entity = ClientHelper.getEntityByID(this.id);
            if(entity != null) {
                switch (this.type){
                    case DISMOUNTING_PREVENTED:
                        // Each case checks the entity's class first, so a Type sent for an
                        // unsuitable entity is silently ignored.
                        if(entity instanceof LivingEntity) {
                            Helpers.setDismountingPrevented((LivingEntity)entity, this.value);
                        }
                        break;
                    case ALWAYS_RENDER_AS_SADDLED:
                        if(entity instanceof UnicornEntity) {
                            ((UnicornEntity)entity).setAlwaysRenderAsSaddled(this.value);
                        }
                        break;
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    public enum Type {
        DISMOUNTING_PREVENTED (0),
        ALWAYS_RENDER_AS_SADDLED (1);

        private final int i;

        Type(int i) {
            this.i = i;
        }

        /**
         * Returns null for a code with no matching constant.
         */
        public static Type get(int i) {
            return typeMap.get(i);
        }

        /**
         * Enum constants are built before other static fields, so values() is ready when the
         * static block below fills this map, once, at class initialisation.
         */
        private static final Map<Integer, Type> typeMap = new HashMap<>();

        static {
            for (Type type : Type.values()) {
                typeMap.put(type.i, type);
            }
        }
    }
}
