/*
 * Invoker for BooleanValue's static create, building a boolean rule type with the given default.
 * Mixin replaces the throwing body.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.world.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GameRules.BooleanValue.class)
public interface GameRulesMixin {

    @Invoker("create")
    public static GameRules.RuleType<GameRules.BooleanValue> $create(boolean defaultValue) {
        throw new RuntimeException("gamerules mixin");
    }
}
