/*
 * Holds per-tier loot pools and fills a chest inventory from them. Each tier has an item pool and
 * a weapon pool of TierItem entries, and one entry may bundle a weapon with its ammunition. A
 * generator picks one entry from each pool with equal chance, places the extra item only when a
 * random roll passes ITEM_LUCK, and then places the weapon. generateEnderChest4 instead guarantees
 * a tier-4 item and may add a tier-3 item, with no weapon. Weapon stacks are built with their
 * attachments and set fully loaded when a pool is first read.
 */
package com.evravan.nightmarecraft.deathmatch.config;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.Lazy;

/*
    Deathmatch config class. The loot tables are defined statically and built lazily.
 */

public class DMConfig {
    public static final int TIER_AMOUNT = 5;
    // The chance that the extra item is placed alongside the weapon
    public static final float ITEM_LUCK = 0.5f;

    /**
     * Lazy defers the ModItems and ModBlocks get() calls until the first get() on the pool. The
     * built list is then reused for every later generation.
     */
    public static final Lazy<List<TierItem>> TIER_1_ITEMS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(new ItemStack(ModItems.HEALING_POTION_1.get(), 2))
            ));
    public static final Lazy<List<TierItem>> TIER_2_ITEMS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(new ItemStack(ModItems.DIVINE_DISH.get()))
            ));
    public static final Lazy<List<TierItem>> TIER_3_ITEMS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(new ItemStack(ModItems.DIVINE_DISH2.get())),
                    new TierItem(new ItemStack(ModBlocks.SMALLTRAPBLOCKITEM.get()))
            ));
    public static final Lazy<List<TierItem>> TIER_4_ITEMS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(new ItemStack(ModItems.DIVINE_DISH3.get())),
                    new TierItem(new ItemStack(ModBlocks.PROXY_MINE.get()))
            ));

    /**
     * The firearm arguments run flashlight, scope, silencer, bayonet, and each entry passes null
     * for the slots it leaves out. So the AK47 gets a scope and a bayonet, and the Uzi a scope and
     * a silencer.
     */
    public static final Lazy<List<TierItem>> TIER_1_WEAPONS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(firearm(ModItems.GLOCK.get(),
                            null,
                            ModItems.GLOCK_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.AK47.get(),
                            null,
                            ModItems.AK47_SCOPE_2X.get(),
                            null,
                            ModItems.AK47_BAYONET.get())),
                    new TierItem(firearm(ModItems.DOUBLE_BARREL.get(),
                            null,
                            ModItems.DOUBLE_BARREL_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.UZI.get(),
                            null,
                            ModItems.UZI_SCOPE_RED_DOT.get(),
                            ModItems.UZI_SILENCER.get(), null))
            ));

    public static final Lazy<List<TierItem>> TIER_2_WEAPONS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(firearm(ModItems.SIX_SHOOTER.get(),
                            null,
                            ModItems.SIX_SHOOTER_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.FAMAS.get(),
                            null,
                            ModItems.FAMAS_SCOPE_2X.get(),
                            ModItems.FAMAS_SILENCER.get(), null)),
                    new TierItem(firearm(ModItems.REMINGTON.get(),
                            null,
                            ModItems.REMINGTON_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.MP5.get(),
                            null,
                            ModItems.MP5_SCOPE_RED_DOT.get(),
                            ModItems.MP5_SILENCER.get(), null))
            ));

    /**
     * The M4A1 is the only weapon here given all three of flashlight, scope and silencer.
     */
    public static final Lazy<List<TierItem>> TIER_3_WEAPONS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(firearm(ModItems.DEAGLE.get(),
                            null,
                            ModItems.AK47_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.M4A1.get(),
                            ModItems.M4A1_TACTICAL_FLASHLIGHT.get(),
                            ModItems.M4A1_SCOPE_2X.get(),
                            ModItems.M4A1_SILENCER.get(), null)),
                    new TierItem(firearm(ModItems.BENELLI_M4.get(),
                            null,
                            ModItems.BENELLI_M4_SCOPE_RED_DOT.get(),
                            null, null)),
                    new TierItem(firearm(ModItems.P90.get(),
                            null,
                            ModItems.P90_SCOPE_RED_DOT.get(),
                            ModItems.P90_SILENCER.get(), null)),
                    new TierItem(firearm(ModItems.M110.get(),
                            null,
                            ModItems.M110_SCOPE_4X.get(),
                            ModItems.M110_SILENCER.get(), null))
            ));

    /**
     * Every entry here has two stacks, weapon then ammunition, so placeInInventory puts both into
     * the chest. Examples are the longbow with four bomb arrows, or the Model95 with the
     * AMMO_SNIPER stack from createStack(12).
     */
    public static final Lazy<List<TierItem>> TIER_4_WEAPONS =
            Lazy.of(() -> Lists.newArrayList(
                    new TierItem(new ItemStack(ModItems.HOLY_LONGBOW.get()),
                            new ItemStack(ModItems.BOMB_ARROW.get(), 4)),
                    new TierItem(fullyLoaded(new ItemStack(ModItems.RPG_7.get())),
                            new ItemStack(ModItems.RPG_7_ROCKET.get(), 4)),
                    new TierItem(fullyLoaded(new ItemStack(ModItems.MINIGUN.get())),
                            new ItemStack(ModItems.MINIGUN_MAGAZINE.get())),
                    new TierItem(fullyLoaded(new ItemStack(ModItems.FLAMETHROWER.get())),
                            new ItemStack(ModItems.FLAMETHROWER_TANK.get())),
                    new TierItem(firearm(ModItems.MODEL95.get(),
                            null,
                            ModItems.MODEL95_SCOPE_6X.get(),
                            null, null),
                            ModItems.AMMO_SNIPER.get().createStack(12))
            ));

    /**
     * Builds the weapon stack with the given attachments, then marks it fully loaded through
     * fullyLoaded.
     */
    private static ItemStack firearm(FirearmItem item, AttachmentItem flashlight, ScopeItem scopeItem, AttachmentItem silencer, AttachmentItem bayonet) {
        return fullyLoaded(item.createWithAttachments(flashlight, scopeItem, silencer, bayonet));
    }

    /**
     * Changes the passed stack in place and returns the same instance, so calls can nest inside
     * TierItem constructors. The stack then stays held by the pool for all later generations.
     */
    private static ItemStack fullyLoaded(ItemStack firearmStack) {
        FirearmItem.setFullyLoaded(firearmStack);
        return firearmStack;
    }

    /*
       TIER GENERATORS
     */
    public static void generateTier1(IInventory inv, Random rand) {
        // Both entries are drawn before the luck roll, so every call consumes two nextInt draws
        // and one nextFloat. An empty pool would make nextInt throw.
        TierItem items = TIER_1_ITEMS.get().get(rand.nextInt(TIER_1_ITEMS.get().size()));
        TierItem weapons = TIER_1_WEAPONS.get().get(rand.nextInt(TIER_1_WEAPONS.get().size()));
        // The roll passes when nextFloat is at most 0.5. A roll of 0.5 places the extra item and
        // 0.51 does not, so about half of chests get it.
        if(rand.nextFloat() <= ITEM_LUCK)
            items.placeInInventory(inv, rand);
        // The weapon goes in after the extra item, and the boolean result is ignored. A stack that
        // finds no empty slot within the probes is simply left out.
        weapons.placeInInventory(inv, rand);
    }

    public static void generateTier2(IInventory inv, Random rand) {
        // Same flow as tier 1, using the tier-2 pools.
        TierItem items = TIER_2_ITEMS.get().get(rand.nextInt(TIER_2_ITEMS.get().size()));
        TierItem weapons = TIER_2_WEAPONS.get().get(rand.nextInt(TIER_2_WEAPONS.get().size()));
        if(rand.nextFloat() <= ITEM_LUCK)
            items.placeInInventory(inv, rand);
        weapons.placeInInventory(inv, rand);
    }

    public static void generateTier3(IInventory inv, Random rand) {
        // Same flow, using the tier-3 pools: two items and five weapons, each picked with equal
        // chance.
        TierItem items = TIER_3_ITEMS.get().get(rand.nextInt(TIER_3_ITEMS.get().size()));
        TierItem weapons = TIER_3_WEAPONS.get().get(rand.nextInt(TIER_3_WEAPONS.get().size()));
        if(rand.nextFloat() <= ITEM_LUCK)
            items.placeInInventory(inv, rand);
        weapons.placeInInventory(inv, rand);
    }

    public static void generateTier4(IInventory inv, Random rand) {
        // Same flow, using the tier-4 pools; the chosen weapon entry places its ammunition
        // alongside it.
        TierItem items = TIER_4_ITEMS.get().get(rand.nextInt(TIER_4_ITEMS.get().size()));
        TierItem weapons = TIER_4_WEAPONS.get().get(rand.nextInt(TIER_4_WEAPONS.get().size()));
        if(rand.nextFloat() <= ITEM_LUCK)
            items.placeInInventory(inv, rand);
        weapons.placeInInventory(inv, rand);
    }

    public static void generateEnderChest4(IInventory inv, Random rand) {
        TierItem itemSure = TIER_4_ITEMS.get().get(rand.nextInt(TIER_4_ITEMS.get().size()));
        TierItem itemRand = TIER_3_ITEMS.get().get(rand.nextInt(TIER_3_ITEMS.get().size()));
        // The tier-4 item is placed unconditionally, then the tier-3 pick only if the ITEM_LUCK
        // roll passes. No weapon pool is used.
        itemSure.placeInInventory(inv, rand);
        if(rand.nextFloat() <= ITEM_LUCK)
            itemRand.placeInInventory(inv, rand);
    }
}
