/*
 * Shared explosion contexts by tier: TIER_1 to TIER_3 protect the blocks in their blacklists,
 * while TIER_4 is a plain ExplosionContext with no blacklist.
 */
package com.evravan.nightmarecraft.blocks.bombs.explosion;

import net.minecraft.world.ExplosionContext;

public class ExplosionContexts {
    public static final ExplosionContext TIER_1 =
            new BlacklistedExplosionContext(ExplosionTierBlacklists.TIER_1);
    public static final ExplosionContext TIER_2 =
            new BlacklistedExplosionContext(ExplosionTierBlacklists.TIER_2);
    public static final ExplosionContext TIER_3 =
            new BlacklistedExplosionContext(ExplosionTierBlacklists.TIER_3);
    public static final ExplosionContext TIER_4 = new ExplosionContext();
}
