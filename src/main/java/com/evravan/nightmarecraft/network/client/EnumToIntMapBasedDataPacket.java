/*
 * Base for packets whose payload is a map from enum constants to ints; subclasses choose the enum
 * through the Class passed to every constructor. encode writes the entry count as an int, then
 * each key through func_179249_a followed by its int value. decode reads the count, then rebuilds
 * a new HashMap by reading that many key/value pairs, using the stored enum class for the keys.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import net.minecraft.network.PacketBuffer;

public abstract class EnumToIntMapBasedDataPacket<K extends Enum<K>> implements SimplePacket
{
    /**
     * Needed only by decode to read keys back; each constructor chains to the one that sets it.
     */
    private final Class<K> type;
    protected Map<K, Integer> map;

    public EnumToIntMapBasedDataPacket(Class<K> type) { this.type = type; }

    public EnumToIntMapBasedDataPacket(Class<K> type, Map<K, Integer> map) { this(type); this.map = map; }

    public EnumToIntMapBasedDataPacket(Class<K> type, K key, Integer value) { this(type, Collections.singletonMap(key, value)); }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        buffer.writeInt(map.size());
        // Each entry is key then value, the order decode reads them in; for a two-entry map the
        // stream is the count 2 followed by key, int, key, int.
        map.forEach((key, value) -> buffer.func_179249_a(key).writeInt(value));
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        int size = buffer.readInt();

        map = Maps.newHashMap();

        for (int i = 0; i < size; i++)
        {
            map.put(buffer.func_179257_a(type), buffer.readInt());
        }
    }
}
