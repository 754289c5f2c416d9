/*
 * Invoker mixin exposing Minecraft's clickMouse method so mod code can call it directly.
 */
package com.evravan.nightmarecraft.mixin.client;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Minecraft.class)
public interface MinecraftAccessor 
{
    @Invoker("clickMouse")
    void $clickMouse();
}
