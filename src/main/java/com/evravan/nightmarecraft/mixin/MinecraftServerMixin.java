/*
 * Keeps the server out of Peaceful: the difficulty argument to setDifficultyForAllWorlds is
 * replaced with Easy before the method body sees it, and every other difficulty passes through
 * unchanged.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin
{
    @ModifyVariable(method = "setDifficultyForAllWorlds", at = @At("HEAD"), ordinal = 0)
    private Difficulty noPeacefulDifficulty(Difficulty difficulty)
    {
        if (difficulty == Difficulty.PEACEFUL)
        {
            return Difficulty.EASY;
        }
        return difficulty;
    }
}
