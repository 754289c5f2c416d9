package com.evravan.nightmarecraft.advancements;

import net.minecraft.advancements.CriteriaTriggers;

public class Triggers {
    /**
     * Registration happens once, in this class's static initialiser. Creating these triggers
     * elsewhere would register them a second time.
     */
    public static final TradeItemTrigger TRADE_ITEM = CriteriaTriggers.func_192118_a(new TradeItemTrigger());
    public static final MoneyTrigger MONEY = CriteriaTriggers.func_192118_a(new MoneyTrigger());
    public static final LocationTrigger LOCATION = CriteriaTriggers.func_192118_a(new LocationTrigger());

    // This call is in here to force a class load which makes this class clinit get called which in turn registers the triggers with CriteriaTriggers
    public static void init() {}
}
