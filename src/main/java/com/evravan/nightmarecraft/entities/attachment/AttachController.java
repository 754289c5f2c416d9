/*
 * Keeps a shared, static record of which entity is attached to which, with a position offset for
 * each, and moves attached entities to follow their targets. attach and detach update both maps
 * together and tell clients through notifyClients. tick walks the map, drops null entries and
 * repositions every attached entity relative to its target. The query methods read the same maps.
 * An entity must go through attach before tick reaches it, because tick reads an offset for every
 * key.
 */
package com.evravan.nightmarecraft.entities.attachment;

import com.evravan.nightmarecraft.network.client.S2CAttachEntityToEntityPacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class AttachController
{
    /**
     * Keys are attached entities and values are their targets, so each entity follows only one
     * target; calling attach again replaces the old target and offset.
     */
    private static final Map<Entity, Entity> attachMap = new HashMap<>();
    /**
     * Keyed by the same entities as attachMap and kept in step with it by attach, detach and tick.
     */
    private static final Map<Entity, Vector3d> attachOffsetMap = new HashMap<>();

    public static void attach(Entity attachedEntity, Entity attachedToEntity) {
        attach(attachedEntity, attachedToEntity, 0, 0, 0);
    }
    public static void attach(Entity attachedEntity, Entity attachedToEntity, double offsetX, double offsetY, double offsetZ) {
        // A null on either side is ignored without any map change or packet.
        if (attachedEntity == null || attachedToEntity == null) return;
        attachMap.put(attachedEntity, attachedToEntity);
        attachOffsetMap.put(attachedEntity, new Vector3d(offsetX, offsetY, offsetZ));
        notifyClients(attachedEntity, attachedToEntity);
    }

    public static void detach(Entity attachedEntity) {
        attachMap.remove(attachedEntity);
        attachOffsetMap.remove(attachedEntity);
        notifyClients(attachedEntity, null);
    }

    private static void notifyClients(Entity attachedEntity, Entity attachedToEntity) {
        World world = attachedEntity.field_70170_p;
        // The packet goes out only from a server-side ServerWorld whose server passes one of the
        // two checks; otherwise the maps change without clients being told.
        if (world.field_72995_K) return;
        if (!(world instanceof ServerWorld)) return;
        if (!((ServerWorld)world).func_73046_m().func_71264_H() && !((ServerWorld)world).func_73046_m().func_71262_S()) return;
        // A null target in the packet is how detach and tick's cleanup signal removal.
        PacketUtil.playToAll((ServerWorld) world, new S2CAttachEntityToEntityPacket(attachedEntity, attachedToEntity));
    }

    public static Entity getAttachedTo(Entity entity) {
        return attachMap.get(entity);
    }

    public static void tick() {
        Iterator<Map.Entry<Entity, Entity>> iter = attachMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Entity, Entity> entry = iter.next();
            Entity key = entry.getKey();
            Entity value = entry.getValue();
            // Removal goes through the iterator so the map can shrink during the loop without a
            // ConcurrentModificationException.
            if (key == null || value == null) {
                attachOffsetMap.remove(key);
                if (key != null) notifyClients(key, null);
                iter.remove();
                continue;
            }
            Vector3d offset = attachOffsetMap.get(key);
            // A target at (10, 64, 10) with offset (0, 2, 0) puts the attached entity at (10, 66,
            // 10).
            key.func_70107_b(value.func_226277_ct_() + offset.field_72450_a, value.func_226278_cu_() + offset.field_72448_b, value.func_226281_cx_() + offset.field_72449_c);
        }
    }

    /**
     * Checks both directions and compares func_110124_au values with equals, so two distinct
     * instances with equal values count as attached.
     */
    public static boolean areAttached(Entity entity1, Entity entity2) {
        Entity attachedTo = attachMap.get(entity1);
        if (attachedTo != null && attachedTo.func_110124_au().equals(entity2.func_110124_au())) return true;
        attachedTo = attachMap.get(entity2);
        return attachedTo != null && attachedTo.func_110124_au().equals(entity1.func_110124_au());
    }

    public static boolean isAttached(Entity entity) {
        return attachMap.containsKey(entity);
    }
}
