/*
 * Holds a single shared damage source named nightmarecraft.trapDamage.
 */
package com.evravan.nightmarecraft.blocks.traps;

import net.minecraft.util.DamageSource;

public class TrapDamageSource {
    public static final DamageSource trapDamage = new DamageSource("nightmarecraft.trapDamage").func_76348_h();
}
