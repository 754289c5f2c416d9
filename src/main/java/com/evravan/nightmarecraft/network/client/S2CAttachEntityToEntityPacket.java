/*
 * Tells the client to attach one entity to another at an offset, or to detach it. Entities travel
 * as their int ids from func_145782_y, and the client resolves them again through
 * ClientHelper.getEntityByID. A target id below zero means there is no target, and consume then
 * calls AttachController.detach instead of attach.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CAttachEntityToEntityPacket implements SimplePacket
{
    int attachedEntityID = -1;
    /**
     * Stays -1 when the constructor is given a null target, which makes consume take the detach
     * branch.
     */
    int attachedToEntityID = -1;
    double offsetX;
    double offsetY;
    double offsetZ;

    public S2CAttachEntityToEntityPacket() {}

    public S2CAttachEntityToEntityPacket(Entity attachedEntity, @Nullable Entity attachedToEntity, double offsetX, double offsetY, double offsetZ)
    {
        this.attachedEntityID = attachedEntity.func_145782_y();
        if (attachedToEntity != null)
        {
            this.attachedToEntityID = attachedToEntity.func_145782_y();
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    /**
     * Zero-offset form. Passing null as the target builds a detach packet.
     */
    public S2CAttachEntityToEntityPacket(Entity attachedEntity, @Nullable Entity attachedToEntity) { this(attachedEntity, attachedToEntity, 0, 0, 0); }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        // The layout must match decode exactly: two ints, then three doubles, 4 + 4 + 3 × 8 = 32
        // bytes in all.
        buffer.writeInt(attachedEntityID);
        buffer.writeInt(attachedToEntityID);
        buffer.writeDouble(offsetX);
        buffer.writeDouble(offsetY);
        buffer.writeDouble(offsetZ);
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        attachedEntityID = buffer.readInt();
        attachedToEntityID = buffer.readInt();
        offsetX = buffer.readDouble();
        offsetY = buffer.readDouble();
        offsetZ = buffer.readDouble();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            // Entity ids are turned back into entities here, inside the queued task, not during
            // decode.
            if (attachedToEntityID >=0 )
            {
                AttachController.attach(ClientHelper.getEntityByID(attachedEntityID), ClientHelper.getEntityByID(attachedToEntityID), offsetX, offsetY, offsetZ);
            }
            else
            {
                AttachController.detach(ClientHelper.getEntityByID(attachedEntityID));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
