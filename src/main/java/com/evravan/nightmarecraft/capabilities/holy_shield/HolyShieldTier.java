/*
 * Shield tiers, each pairing a tier number with the fixed capacity it adds to the shield maximum,
 * looked up by number through a prebuilt map.
 */
package com.evravan.nightmarecraft.capabilities.holy_shield;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum HolyShieldTier {
    ZERO(0, 0L),
    ONE(1, 5L),
    TWO(2, 180L),
    THREE(3, 1080L),
    FOUR(4, 10080L);

    private static final Map<Integer, HolyShieldTier> VALUES_BY_TIER_NUM = Arrays.stream(HolyShieldTier.values()).collect(Collectors.toMap((t) -> t.tierNum, (t) -> t));

    public final int tierNum;
    public final long shieldMax;

    HolyShieldTier(int tierNum, long shieldMax) {
        this.tierNum = tierNum;
        this.shieldMax = shieldMax;
    }

    /**
     * A number with no tier, such as 5, returns null.
     */
    public static HolyShieldTier getByTierNum(int tierNum) {
        return VALUES_BY_TIER_NUM.get(tierNum);
    }
}
