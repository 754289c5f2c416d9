/*
 * Tells the client which entity type a SceneEntity's proxy should have. The server-side
 * constructor records the scene entity's network id and the registry name of its current proxy's
 * type, and these are sent as an int and a ResourceLocation. On the client, Handler finds the
 * entity by id and resolves the type through the Forge entity registry. It then builds a fresh
 * proxy with SceneEntity.createProxy and installs it with setProxyEntity. Anything other than a
 * SceneEntity under that id is logged as a warning and left untouched.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.other.SceneEntity;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class S2CSyncProxyEntityPacket implements SimplePacket {

	private int id;
    private ResourceLocation type_id;

    public S2CSyncProxyEntityPacket() {
    }

    /**
     * getProxyEntity() must return non-null here, since its type is read straight from it. Only
     * the type's name is sent, so the client builds its own instance.
     */
    public S2CSyncProxyEntityPacket(SceneEntity entity) {
        this.id = entity.func_145782_y();
        this.type_id = entity.getProxyEntity().func_200600_R().getRegistryName();
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeInt(id);
        buffer.func_192572_a(type_id);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        id = buffer.readInt();
        type_id = buffer.func_192575_l();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CSyncProxyEntityPacket> {

        public Handler(S2CSyncProxyEntityPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CSyncProxyEntityPacket packet) {

            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.id);

            // instanceof is false for null as well, so an id with no client entity ends up in the
            // warning branch.
            if (entity instanceof SceneEntity) {
                // The cast cannot be checked at runtime because of erasure; the proxy built from
                // this type is then cast to MobEntity when installed.
                @SuppressWarnings("unchecked")
				EntityType<? extends MobEntity> entityType = (EntityType<? extends MobEntity>) ForgeRegistries.ENTITIES.getValue(packet.type_id);

                // A new proxy is built only for a non-null type; otherwise the scene entity keeps
                // its current proxy.
                if (entityType != null) {
                    Entity newProxy = SceneEntity.createProxy(entityType, Minecraft.func_71410_x().field_71441_e);
                    ((SceneEntity) entity).setProxyEntity((MobEntity) newProxy);
                }
            }
            else {
                // Logs the literal text null when no entity has that id, and otherwise the found
                // entity's class name.
                String entityName = entity == null ? "null" : entity.getClass().getName();
                NightmareCraft.LOGGER.warn("Packet sent for non SceneEntity: {}", entityName);
            }
        }


    }
	
}
