/*
 * Applies and removes deathmatch stats on a player. setPlayerData raises max health to 100 and
 * gives the holy shield capability a base of 100. resetPlayerData restores the attribute's default
 * max health and clears the shield's tier, base, current amount and armor bonus. setPlayerDDShield
 * picks a larger base from an amplifier. A player without the HOLY_SHIELD capability is skipped
 * silently by each ifPresent call.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldBonusType;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldTier;
import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;

public class DeathmatchUtil {
    private static final double PLAYER_MAX_HEALTH = 100D;
    public static final float PLAYER_BASE_SHIELD = 100f;
    public static final float PLAYER_D1_SHIELD = 200f;
    public static final float PLAYER_D2_SHIELD = 300f;
    public static final float PLAYER_D3_SHIELD = 400f;

    public static void setPlayerData(PlayerEntity player) {
        setPlayerMaxHealth(player);
        setPlayerBaseShield(player);
    }

    public static void resetPlayerData(PlayerEntity player) {
        resetPlayerMaxHealth(player);
        resetPlayerShield(player);
    }

    private static void setPlayerMaxHealth(PlayerEntity player) {
        // Skipped if the player has no such attribute instance.
        ModifiableAttributeInstance maxHealth = player.func_110148_a(Attributes.field_233818_a_);

        if(maxHealth != null) {
            // The ratio of func_110143_aJ to func_110138_aP is taken before the base value changes
            // and applied to the new value afterwards. For example, 10 of 20 gives 0.5, which
            // becomes 50 once the base is 100.
            float hpPercentage = player.func_110143_aJ() / player.func_110138_aP();
            maxHealth.func_111128_a(PLAYER_MAX_HEALTH);
            player.func_70606_j(hpPercentage * player.func_110138_aP());
        }
    }

    private static void resetPlayerMaxHealth(PlayerEntity player) {
        ModifiableAttributeInstance maxHealth = player.func_110148_a(Attributes.field_233818_a_);

        if(maxHealth != null) {
            // The base value goes back to the one reported by the attribute's
            // func_111123_a().func_111110_b().
            maxHealth.func_111128_a(maxHealth.func_111123_a().func_111110_b());
        }

        // Runs even without the attribute, keeping func_110143_aJ no higher than func_110138_aP
        // after the maximum may have dropped.
        player.func_70606_j(Math.min(player.func_110143_aJ(), player.func_110138_aP()));
    }

    private static void setPlayerBaseShield(PlayerEntity player) {
        player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(PLAYER_BASE_SHIELD));
    }

    public static void setPlayerDDShield(PlayerEntity player, int amplifier) {
        // Amplifier 0, 1 and 2 map to 200, 300 and 400. Any other value, negatives included, falls
        // back to the base 100.
        switch (amplifier) {
            case 0:
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(PLAYER_D1_SHIELD));
                break;
            case 1:
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(PLAYER_D2_SHIELD));
                break;
            case 2:
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(PLAYER_D3_SHIELD));
                break;
            default:
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(PLAYER_BASE_SHIELD));
                break;
        }
    }

    public static void resetPlayerBaseShield(PlayerEntity player) {
        // Only the base is zeroed; resetPlayerShield also clears the tier, current amount and
        // armor bonus.
        player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setBaseAmount(0f));
    }

    public static void resetPlayerShield(PlayerEntity player) {
        player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
            cap.setTier(HolyShieldTier.ZERO);
            cap.setBaseAmount(0f);
            cap.setAmount(0f, true);
            cap.setBonus(HolyShieldBonusType.ARMOR, 0f);
        });
    }
}
