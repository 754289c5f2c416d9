/*
 * Wraps a packet so its client-only handling can be passed to DistExecutor as a SafeRunnable. The
 * constructor stores the packet, and run hands it to the subclass's handle method.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;

import net.minecraftforge.fml.DistExecutor;

public abstract class ClientHandler<T extends SimplePacket> implements DistExecutor.SafeRunnable
{
    private final T packet;

    public ClientHandler(T packet) { this.packet = packet; }

    @Override
    public void run() { handle(packet); }

    protected abstract void handle(T packet);
}
