/*
 * Defines named requirement lists that missions use to test a player's gear, cakes, ammo and
 * advancements, take the required items, grant rewards and print a written book of what is needed.
 * A static map built at class load holds each preset by key, and getReqChecker hands one out. Each
 * checker keeps its requirements in insertion order, and check, award, removeItems and toBookPages
 * all walk that one list. The book's default title and author are also what removeBook matches on,
 * so a book made with other values is not taken back.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.advancements.Advancement;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ReqChecker {

    /**
     * When set, this category overrides the automatic grouping for every requirement that has no
     * custom category of its own.
     */
    private CATEGORY defaultCategory = null;
    private boolean itemsInSeparateCategories = true;

    private String defaultBookTitle = "default_title";
    private String defaultBookAuthor = "default_author";

    public ReqChecker() {
    }

    /**
     * The author string comes from the entity type's display name, so books and removeBook match
     * on that text.
     */
    public ReqChecker(String title, EntityType author) {
        this(title, author.func_212546_e().getString());
    }

    public ReqChecker(String title, String author) {
        setDefaultBookTitle(title);
        setDefaultBookAuthor(author);
    }

    /**
     * Built once when the class loads; each entry is a fully configured checker, so callers share
     * these instances rather than getting copies.
     */
    private static final Map<String, ReqChecker> reqCheckers = Helpers.make(new HashMap<>(), map -> {
        map.put("general_duncan", Helpers.make(
                new ReqChecker("Required Gear And Items", ModEntityTypes.GENERAL_DUNCAN.get()),
                reqChecker -> {
                    // The immutable base is copied into new lists before anything is added, so
                    // each item's extra enchant requirement never leaks into the shared base list.
                    List<EnchantReq> baseEnchantReqs = ImmutableList.of(
                            new EnchantReq(Enchantments.field_185296_A),
                            new EnchantReq(Enchantments.field_185307_s, 2));
                    EnchantReq prot2Req = new EnchantReq(Enchantments.field_180310_c, 2);

                    EnchantReq dmg2Req = new EnchantReq(ModEnchants.DAMAGE.get(), 2);

                    // The four armor ItemReqs below all hold this one list object.
                    List<EnchantReq> armorEnchantReq = Helpers.make(new ArrayList<>(baseEnchantReqs), (list) -> {
                        list.add(prot2Req);
                    });

                    // Order here is kept in reqs and so sets the order of lines within each book
                    // category.
                    reqChecker
                            .add(new ItemReq(Items.field_151161_ac, armorEnchantReq),
                                    new ItemReq(Items.field_151163_ad, armorEnchantReq),
                                    new ItemReq(Items.field_151173_ae, armorEnchantReq),
                                    new ItemReq(Items.field_151175_af, armorEnchantReq),
                                    new ItemReq(Items.field_151048_u, Helpers.make(new ArrayList<>(baseEnchantReqs),
                                            (list) -> {
                                                list.add(dmg2Req);
                                            })),
                                    new ItemReq(ModItems.DIAMOND_SHIELD.get(), baseEnchantReqs),
                                    new ItemReq(Items.field_151047_v, baseEnchantReqs),
                                    new ItemReq(Items.field_151056_x, baseEnchantReqs),
                                    new ItemReq(Items.field_151046_w, baseEnchantReqs),
                                    new CakeReq(PlayerCakeHelper.CAKE.HOLY_SHIELD, 2),
                                    new CakeReq(PlayerCakeHelper.CAKE.FORTITUDE, 1),
                                    new CakeReq(PlayerCakeHelper.CAKE.UNBREAKABLE, 2),
                                    new ItemReq(ModItems.FAMAS.get()),
                                    new ItemReq(ModItems.ENFORCER.get()),
                                    new ItemReq(ModItems.P90.get()),
                                    new ItemReq(ModItems.M110.get()),
                                    new ItemReq(ModItems.REMINGTON.get()), new FakeReq("64 Harpoon Trap"),
                                    new ItemReq(ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j(),
                                            64, new EnchantReq[0]),
                                    new ItemReq(ModItems.ICE_ARROW.get(), 64, new EnchantReq[0]),
                                    new ItemReq(Items.field_221737_dE, 64, new EnchantReq[0]),
                                    new ItemReq(Items.field_151007_F, 5 * 64, new EnchantReq[0]),
                                    new FakeReq("128 Leaf Covering"),
                                    new ItemReq(ModItems.HEALING_POTION_2.get(), 64, new EnchantReq[0]),
                                    new ItemReq(ModItems.SHIELD_POTION_2.get(), 64, new EnchantReq[0]),
                                    new ItemReq(ModItems.DIVINE_DISH2.get(), 64, new EnchantReq[0]),
                                    new FakeReq("Rocket Powered Grappling Hook"))
                            .addFullAmmoReq();
                })

        );

        // With SUPPLIES as the default category, all nine items land under "Required Supplies" no
        // matter what getAutoCategory would pick.
        map.put("fa_centaur_supplies_req",
                Helpers.make(new ReqChecker("Centaur Requirements", ModEntityTypes.CENTAUR.get()),
                        reqChecker -> reqChecker.setDefaultCategory(CATEGORY.SUPPLIES).setItemsInSeparateCategories(false)
                                .add(new ItemReq(Items.field_151014_N),
                                        new ItemReq(Items.field_185163_cU),
                                        new ItemReq(Items.field_151172_bF),
                                        new ItemReq(Items.field_151174_bG),
                                        new ItemReq(Items.field_151110_aK),
                                        new ItemReq(Items.field_179561_bm),
                                        new ItemReq(Items.field_151082_bd),
                                        new ItemReq(Items.field_151076_bf),
                                        new ItemReq(Items.field_151147_al)))

        );

        map.put("fa_centaur_hunt_leprechaun_req",
                Helpers.make(new ReqChecker("Leprechaun Hunt", ModEntityTypes.CENTAUR.get()),
                        reqChecker -> reqChecker.setDefaultCategory(CATEGORY.SUPPLIES)
                                .add(new ItemReq(ModItems.LEPRECHAUN_TREASURE.get(), 16, new EnchantReq[0])))

        );

    });

    /**
     * Insertion order is preserved; duplicates are allowed and are checked, awarded and listed
     * separately.
     */
    private final List<PlayerReq> reqs = new ArrayList<>();

    /**
     * An unknown key is logged, and the HashMap lookup then returns null, so callers must handle a
     * null checker.
     */
    public static ReqChecker getReqChecker(String key) {
        if (!reqCheckers.containsKey(key))
            NightmareCraft.LOGGER.error("Requested invalid key ReqChecker \"{}\"", key);
        return reqCheckers.get(key);
    }

    public static Set<String> getKeys() {
        return reqCheckers.keySet();
    }

    /**
     * Only ItemReq entries take anything from the player. For each one, matching stacks in the
     * main inventory are shrunk in turn until reqCount items have been taken. The requirements
     * book is taken back afterwards.
     */
    public void removeItems(ServerPlayerEntity player) {
        for (PlayerReq req : reqs) {
            if (req instanceof ItemReq) {
                ItemReq itemReq = (ItemReq) req;
                // Only this inventory list is scanned, in slot order, so earlier slots are drained
                // first.
                NonNullList<ItemStack> inv = player.field_71071_by.field_70462_a;
                int remaining = itemReq.reqCount;
                for (ItemStack itemStack : inv) {
                    if (remaining <= 0) {
                        break;
                    }
                    if ((itemReq).doesItemMatch(itemStack)) {
                        // Takes at most what the stack holds. For a need of 320 spread over
                        // 64-item stacks, the first five matching stacks are emptied and the loop
                        // stops when remaining reaches 0. If too few items are found, whatever
                        // matched is still taken.
                        int taken = Math.min(remaining, itemStack.func_190916_E());
                        itemStack.func_190918_g(taken);
                        remaining -= taken;
                    }
                }
            }
        }

        removeBook(player);
    }

    /**
     * Sends the player one message listing every missing requirement, and returns true only when
     * the list is empty.
     */
    public boolean checkVerbose(ServerPlayerEntity player) {
        List<ITextComponent> missingTexts = check(player);
        if (missingTexts.size() > 0) {
            player.func_146105_b(new TranslationTextComponent("script.nightmarecraft.missing_x",
                    Helpers.textCompListToStringList(missingTexts)), false);
        }

        return missingTexts.size() == 0;
    }

    /**
     * A requirement's check returns null when it is met and a text when it is not; the texts are
     * collected in reqs order.
     */
    public List<ITextComponent> check(ServerPlayerEntity player) {
        List<ITextComponent> unmetConditions = new ArrayList<>();
        for (PlayerReq req : reqs) {
            if (req.check(player) != null) {
                unmetConditions.add(req.check(player));
            }
        }
        return unmetConditions;
    }

    /**
     * With checkIfMet true, any requirement whose check returns text is skipped and only met ones
     * are awarded; with false, every requirement is awarded regardless.
     */
    public void award(ServerPlayerEntity player, boolean checkIfMet) {
        for (PlayerReq req : reqs) {
            if (checkIfMet && req.check(player) != null) {
                continue;
            }
            req.award(player);
        }
    }

    /**
     * Returns one stack per ItemReq, in reqs order; other requirement kinds are left out.
     */
    public List<ItemStack> getReqItems() {
        return reqs.stream().filter(req -> req instanceof ItemReq)
                .map(itemReq -> ((ItemReq) itemReq).getItemstack()).collect(Collectors.toList());
    }

    /**
     * Returns this so presets can chain add calls with setters.
     */
    public ReqChecker add(PlayerReq... itemReq) {
        reqs.addAll(Lists.newArrayList(itemReq));
        return this;
    }

    public ReqChecker add(AmmoType ammoType, int reqAmount) {
        return add(new AmmoReq(ammoType, reqAmount));
    }

    /**
     * Met when the player's holy shield tier number is at least reqTier, so reqTier 2 passes for
     * tiers 2 and 3 but not 1.
     */
    public ReqChecker setHolyShieldReq(int reqTier) {
        return add(new CapReq<>(ModCapabilities.HOLY_SHIELD,
                holyShieldCap -> reqTier <= holyShieldCap.getTier().tierNum));
    }

    /**
     * Each advancement becomes its own requirement, so each is checked and listed separately.
     */
    public ReqChecker add(Advancement... reqAdvancements) {
        for (Advancement reqAdvancement : reqAdvancements) {
            add(new AdvancementReq(reqAdvancement));
        }
        return this;
    }

    /**
     * The enum is passed on by its toString value to the String overload.
     */
    public ReqChecker add(PlayerCakeHelper.CAKE cake, int tier) {
        return add(cake.toString(), tier);
    }

    public ReqChecker add(String cake, int tier) {
        return add(new CakeReq(cake, tier));
    }

    /**
     * Adds one AmmoReq per AmmoType value, each asking for Integer.MAX_VALUE.
     */
    public ReqChecker addFullAmmoReq() {
        for (AmmoType ammoType : AmmoType.values()) {
            add(ammoType, Integer.MAX_VALUE);
        }
        return this;
    }

    /**
     * Removes every written book whose title and author equal the current defaults, so it must run
     * with the same defaults the book was made with.
     */
    public void removeBook(ServerPlayerEntity player) {
        Helpers.removeAllOfItem(player, stack -> {
            return Helpers.isWrittenBookWithTitleAndAuthor(stack, defaultBookTitle, defaultBookAuthor);
        });
    }

    public ItemStack toBook(String title, EntityType author) {
        return toBook(title, author.func_212546_e().getString());
    }

    /**
     * Uses the entity's own display name, which may differ from its type's name.
     */
    public ItemStack toBook(String title, Entity author) {
        return toBook(title, author.func_145748_c_().getString());
    }

    public ItemStack toBook(String title, String author) {
        return Helpers.createWrittenBook(title, author, toBookPages());
    }

    /**
     * Only this overload produces a book that removeBook will later match.
     */
    public ItemStack toBook() {
        return toBook(defaultBookTitle, defaultBookAuthor);
    }

    /**
     * Each requirement's category is chosen in priority order: its custom category, then the
     * checker's default, then getAutoCategory.
     */
    public List<ITextComponent> toBookPages() {
        Map<CATEGORY, List<PlayerReq>> categories = Helpers.make(new HashMap<>(), (map) -> {
            for (PlayerReq req : reqs) {
                CATEGORY category = req.getCustomCategory() != null ? req.getCustomCategory() : defaultCategory != null ? defaultCategory : getAutoCategory(req);
                map.computeIfAbsent(category, key -> new ArrayList<>()).add(req);
            }
        });
        return Helpers.make(new ArrayList<>(), list -> {
            // Walking CATEGORY.values() rather than the map fixes the page order to enum
            // declaration order, from ITEMS down to COMING_SOON, and skips categories with no
            // entries.
            for (CATEGORY category : CATEGORY.values()) {
                List<PlayerReq> reqs = categories.get(category);
                if (reqs != null) {
                    List<ITextComponent> itemList = Helpers.make(new ArrayList<>(), theItemsList -> {
                        theItemsList.add(
                                Helpers.stringCompWithStyle(category.description + "\n\n", style -> style.setUnderlined(true)));

                        for (PlayerReq req : reqs) {
                            ITextComponent name = req.getName();
                            // A requirement with no name is left out of the book but still counts
                            // in check and award; if every entry in a category is nameless, the
                            // underlined header still appears alone.
                            if (name == null) {
                                continue;
                            }

                            theItemsList.add(Helpers.stringCompWithStyle(
                                    Helpers.appendFirstColorIfExists(" - " + name.getString() + "\n"), style -> style.setUnderlined(false)));
                        }
                    });

                    // The header and entry lines of one category are split into pages together, so
                    // each category starts on a new page.
                    list.addAll(Helpers.linesToPages(itemList));
                }

            }
        });
    }

    /**
     * Declaration order is the order categories appear in the book.
     */
    enum CATEGORY {
        ITEMS("Items"),
        ARMOR("Required Armor"),
        TOOLS_N_WEAPONS("Required Tools and Weapons"),
        GUNS("Required Guns"),
        AMMO("Required Ammunition"),
        SUPPLIES("Required Supplies"),
        CAKES("Required Cakes"),
        ADVANCEMENT("Required Advancements"),
        MISCELLANEOUS("Miscellaneous"),
        COMING_SOON("Coming Soon Requirements");

        final String name;
        final String description;

        /**
         * The name is derived from the constant: TOOLS_N_WEAPONS is lowercased to
         * "tools_n_weapons" and gets its first letter capitalised, giving "Tools_n_weapons"; the
         * description is the book header text.
         */
        CATEGORY(String description) {
            String name = toString().toLowerCase();
            this.name = "" + name.substring(0, 1).toUpperCase() + name.substring(1);
            this.description = description;
        }

        public String getName() {
            return name;
        }
    }

    public ReqChecker setItemsInSeparateCategories(boolean itemsInSeparateCategories) {
        this.itemsInSeparateCategories = itemsInSeparateCategories;
        return this;
    }

    public ReqChecker setDefaultCategory(CATEGORY defaultCategory) {
        this.defaultCategory = defaultCategory;
        return this;
    }

    /**
     * The instanceof tests run in order, and the first match wins. An ItemReq whose item fits none
     * of the item tests and has no food value falls through to MISCELLANEOUS, as does any
     * requirement type not listed here.
     */
    public static CATEGORY getAutoCategory(PlayerReq req) {
        if (req instanceof AdvancementReq) {
            return CATEGORY.ADVANCEMENT;
        } else if (req instanceof AmmoReq) {
            return CATEGORY.AMMO;
        } else if (req instanceof CakeReq) {
            return CATEGORY.CAKES;
        } else if (req instanceof ItemReq) {
            ItemReq itemReq = (ItemReq) req;
            Item item = itemReq.item;
            // Armor is tested before the tool and weapon group, so an item that is both counts as
            // armor.
            if (item instanceof ArmorItem) {
                return CATEGORY.ARMOR;
            } else if (item instanceof SwordItem || item instanceof ShootableItem || item instanceof ToolItem || item instanceof ShieldItem) {
                return CATEGORY.TOOLS_N_WEAPONS;
            } else if (item instanceof FirearmItem) {
                return CATEGORY.GUNS;
            } else {
                // A non-null food value puts the item in SUPPLIES.
                Food food = item.func_219967_s();
                if (food != null) {
                    return CATEGORY.SUPPLIES;
                }
            }
        } else if (req instanceof FakeReq) {
            return CATEGORY.COMING_SOON;
        }
        return CATEGORY.MISCELLANEOUS;
    }

    public ReqChecker setDefaultBookTitle(String defaultBookTitle) {
        this.defaultBookTitle = defaultBookTitle;
        return this;
    }

    /**
     * Stores the entity type's display name, as the EntityType constructor does.
     */
    public ReqChecker setDefaultBookAuthor(EntityType defaultBookAuthor) {
        this.defaultBookAuthor = defaultBookAuthor.func_212546_e().getString();
        return this;
    }

    public ReqChecker setDefaultBookAuthor(String defaultBookAuthor) {
        this.defaultBookAuthor = defaultBookAuthor;
        return this;
    }

}
