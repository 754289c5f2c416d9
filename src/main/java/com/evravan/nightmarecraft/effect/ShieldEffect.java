/*
 * Each tier builds its own effect object, whose bonus key and amount are fixed in the constructor.
 * Starting the effect writes that amount into the entity's Holy Shield capability under the key,
 * and finishing removes the key. Tiers 3 and above share the SHIELD_POTION_4 key, so they use one
 * bonus slot.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldBonusType;
import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.LivingEntity;

/**
 * The Shield Effect adds a {@link HolyShieldBonusType} bonus, scaling with tiers.
 *
 * Tiers 0 to 3 use fixed amounts; higher tiers give 10^tier Shield points.
 */
public class ShieldEffect extends CustomEffect {

    private final HolyShieldBonusType type;
    private final float amount;

    public ShieldEffect(int tier) {
        super(16777215);
        this.type = getBonusType(tier);
        this.amount = getShieldAmount(tier);
    }

    @Override
    public void initial(LivingEntity entity) {
        entity.getCapability(ModCapabilities.HOLY_SHIELD)
                .ifPresent((cap) -> cap.setBonus(type, amount));
    }

    @Override
    public void finish(LivingEntity entity) {
        entity.getCapability(ModCapabilities.HOLY_SHIELD)
                .ifPresent((cap) -> cap.removeBonus(type));
    }

    private HolyShieldBonusType getBonusType(int tier) {
        switch (tier) {
            case 0:
                return HolyShieldBonusType.SHIELD_POTION_1;
            case 1:
                return HolyShieldBonusType.SHIELD_POTION_2;
            case 2:
                return HolyShieldBonusType.SHIELD_POTION_3;
            default:
                return HolyShieldBonusType.SHIELD_POTION_4;
        }
    }

    private float getShieldAmount(int tier) {
        switch (tier) {
            case 0:
                return 10;
            case 1:
                return 360;
            case 2:
                return 2160;
            case 3:
                // 2160*9 + 720 = 19440 + 720 = 20160.
                return 2160*9 + 720;
            default:
                // Reached for tier 4 and up and for negative tiers: tier 5 gives 100000 and tier
                // -1 gives 0.1.
                return (float) Math.pow(10, tier);
        }
    }

    @Override
    public boolean func_188408_i() {
        // Flagged beneficial, so RotOfMoldEffect removes it from the entity.
        return true;
    }
}
