/*
 * Exposes Minecraft's clickMouse as $clickMouse on instances cast to this interface.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@SuppressWarnings("unused")
@Mixin(Minecraft.class)
public interface MinecraftAccessor {
    @Invoker("clickMouse")
    void $clickMouse();
}
