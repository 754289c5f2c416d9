package com.evravan.nightmarecraft.capabilities;

import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Capabilities that can push their state to one player's client.
 */
public interface CapabilityBase
{
    /**
     * Sends the data of a particular capability to a specified client
     */
    void sendDataToClient(ServerPlayerEntity player);
}
