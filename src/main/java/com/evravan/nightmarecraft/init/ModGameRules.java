/*
 * Adds one boolean game rule, enableUndergroundRegen, defaulting to false in the MISC category.
 * init() must run before the key field is read, because the field stays null until then.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.mixin.GameRulesMixin;

import net.minecraft.world.GameRules;

public class ModGameRules {
    public static GameRules.RuleKey<GameRules.BooleanValue> enableUndergroundRegen;

    public static void init() {
        ModGameRules.enableUndergroundRegen = ModGameRules.createBoolean("enableUndergroundRegen", false, GameRules.Category.MISC);
    }

    private static GameRules.RuleKey<GameRules.BooleanValue> createBoolean(String name, boolean defaultValue, GameRules.Category category) {
        // Any exception while building or registering the rule is rethrown unchecked, so a failure
        // stops the caller instead of leaving the key null.
        try {
            GameRules.RuleType<GameRules.BooleanValue> ruleTypeBoolean = GameRulesMixin.$create(defaultValue);
            return GameRules.func_234903_a_(name, category, ruleTypeBoolean);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
