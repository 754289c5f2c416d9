/*
 * Sources of extra holy shield capacity; their ordinals are saved, so keep this order.
 */
package com.evravan.nightmarecraft.capabilities.holy_shield;

public enum HolyShieldBonusType {
    ARMOR,
    SHIELD_POTION_1,
    SHIELD_POTION_2,
    SHIELD_POTION_3,
    SHIELD_POTION_4;
}
