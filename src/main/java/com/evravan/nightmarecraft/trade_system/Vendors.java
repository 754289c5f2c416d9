/*
 * Declares vendor trade lists as static VendorDataSupplier constants, each wrapping a lambda that
 * runs VendorData.builder with a vendor id, adds entries and ends with build. Entries are trade
 * objects that buy or sell against a coin Type, exchange one coin type for another, swap items,
 * make one-off or hourly purchases or sell maps, plus VendorTierItem entries whose name opens a
 * sub-list filled by a later addItems(name, ...) call. Player predicates given to addItemsIf,
 * setBlocked and setAvailable decide what a player gets, based on advancements or recorded
 * interactions. Private helpers build the repeated shapes: coin buys and sells, enchanted books,
 * recipe trades and cake trades.
 */
package com.evravan.nightmarecraft.trade_system;

import static com.evravan.nightmarecraft.util.Helpers.hasNMCAdvancement;

import com.evravan.nightmarecraft.advancements.Triggers;
import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability.Type;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.BuyMapVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.BuyVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.ExchangeVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.HourlyBuyTrade;
import com.evravan.nightmarecraft.trade_system.trades.HourlySellTrade;
import com.evravan.nightmarecraft.trade_system.trades.ItemVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.SellVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.UniqueBuyTrade;
import com.evravan.nightmarecraft.trade_system.trades.UniqueVendorTrade;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorItem;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorTierItem;
import com.evravan.nightmarecraft.util.PlayerCakeHelper.CAKE;

import java.util.Collections;
import java.util.function.Supplier;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;

/**
 * Holds only static members and keeps no per-instance state. Every list is written inside a lambda
 * handed to VendorDataSupplier, so calls such as ModItems.X.get() and the helpers below sit in
 * lambda bodies instead of running in this class's static initializer; when those registry lookups
 * happen depends on when VendorDataSupplier invokes the lambda. A tier name given to
 * VendorTierItem must match the string passed to a later addItems(name, ...) call. GUN nests two
 * levels: "assault" lists a "famas" tier item, and the trades for that come from addItems("famas",
 * ...).
 */
public class Vendors {
	/**
	 * Shorthand for a coin purchase that keeps the constructor's own argument order: coin type,
	 * price, then the item handed over. For example, buy(Type.GOLD, 35,
	 * ModItems.MINERS_FRENZY_POTION_1.get()) is the same as new BuyVendorTrade(Type.GOLD, 35, that
	 * item). Each call makes a new trade object, so no two entries built through it are the same
	 * instance. POTION, GUN and EXPLOSIVES use it. Other vendors call the constructor directly,
	 * which also reaches overloads this helper lacks, such as the ItemStack form used for books,
	 * the Supplier<Item> form used for saplings and the four-argument form used for arrows.
	 */
	private static BuyVendorTrade buy(Type coinType, int cost, Item sellingItem) {
		return new BuyVendorTrade(coinType, cost, sellingItem);
	}

	/**
	 * Reorders the arguments of a sell trade so a list reads coin type, value, item, like buy().
	 * SellVendorTrade itself takes the item first. For example, sell(Type.EMERALD, 5,
	 * ModItems.HIPPO_FANG.get()) builds new SellVendorTrade(that item, Type.EMERALD, 5). Since the
	 * parameter types differ, passing arguments to the constructor in buy() order would not
	 * compile. Only the HUNTER bounty list uses this helper. SHERIFF and others call the
	 * constructor directly, including an overload with an extra int after the item, which this
	 * helper does not expose.
	 */
	private static SellVendorTrade sell(Type coinType, int value, Item buyingItem) {
		return new SellVendorTrade(buyingItem, coinType, value);
	}

	/*************************
	 * Bank Director
	 ************************/
	public static final VendorDataSupplier BANKER = new VendorDataSupplier(() -> VendorData.builder("bank_director")
		.requiresSupremacy()
		.addItems(
			new SellVendorTrade(Items.field_151043_k, Type.GOLD, 45),
			new SellVendorTrade(Items.field_151166_bC, Type.EMERALD, 7),
			new SellVendorTrade(Items.field_151045_i, Type.DIAMOND, 7),
			new SellVendorTrade(Items.field_234759_km_, Type.NETHERITE, 7)
		)
		.addItemsIf(player -> hasNMCAdvancement(player, "cakes/eat_supremacy_cake_2"),
			new ExchangeVendorTrade(Type.EMERALD, 1, Type.GOLD, 1),
			new ExchangeVendorTrade(Type.GOLD, 1000, Type.EMERALD, 1)
		).addItemsIf(player -> hasNMCAdvancement(player, "cakes/eat_supremacy_cake_3"),
			new ExchangeVendorTrade(Type.DIAMOND, 1, Type.EMERALD, 1),
			new ExchangeVendorTrade(Type.EMERALD, 1000, Type.DIAMOND, 1)
		).addItemsIf(player -> hasNMCAdvancement(player, "cakes/eat_supremacy_cake_4"),
			new ExchangeVendorTrade(Type.NETHERITE, 1, Type.DIAMOND, 1),
			new ExchangeVendorTrade(Type.DIAMOND, 1000, Type.NETHERITE, 1)
		).build()
	);

	/*************************
	 * Shroom Vendor
	 * 
	 ************************/
	public static final VendorDataSupplier SHROOM = new VendorDataSupplier(() -> VendorData.builder("shrooms_vendor")
		.requiresSupremacy()
		.addItems(
			new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.POT_OF_GOLD_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.BIG_GUY.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.TINY_GUY.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.BAD_TRIP.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.STALKER.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.WHAT_HAPPENED_LAST_NIGHT.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.SLIGHTLY_ANNOYING_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.PROBABLY_DONT_EAT_THIS_ONE.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.YOUR_BRAIN_ON_DRUGS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.WHY_WOULD_YOU_EAT_THIS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.LARDO_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.HUMBLE_PIE_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.HUBBLE_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.OCD_ANEURISM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.YOULL_LITERALLY_REGRET_THIS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.WHISPERS_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.NOT_A_TROLL_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.AGED_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.FROSTY_EARWAX_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.DWIGHT_SHROOTE_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.BEESWAX_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.FEAR_ITSELF_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.NYAN_CAT_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.SASSY_EGIRL_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.MOTIVATION_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.LOVE_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.A_MIND_OF_THEIR_OWN.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.MYSTERY_SHRUM_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.GOOD_YOGI_SPORES.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.BAD_YOGI_SPORES.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.NOPE.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.USEFUL.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.STEROIDS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.TOAD_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.COW_PIE_FUNGUS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.PORKICCHINI_CONFECTION_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.STEVE_ERKEL_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.THIS_IS_A_DISEASE_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.CHINA_STILL_COOL.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.LUCKY_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.ACTUALLY_FAMOUS.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.SHERPA_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.MAGIC_SHROOM.get().func_199767_j()),
			new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.UNICORN_SHROOM.get().func_199767_j())
		).build()
	);

	/*************************
	 * Friendly Angel
	 ************************/
	public static final VendorDataSupplier ANGEL = new VendorDataSupplier(() ->
		VendorData.builder("angel_vendor")
			.addItems(
					// Ammo
				new ItemVendorTrade(Items.field_151103_aS, 35, ModItems.AMMO_PISTOL.get().createStack(600)),
				new ItemVendorTrade(Items.field_151103_aS, 20, ModItems.AMMO_PISTOL.get().createStack(160)),
				new ItemVendorTrade(Items.field_151103_aS, 10, ModItems.AMMO_SMG.get().createStack(250)),
				new ItemVendorTrade(Items.field_151032_g, 10, ModItems.AMMO_SMG.get().createStack(250)),
				new ItemVendorTrade(ModItems.LARGE_BONE.get(), 10, ModItems.AMMO_SMG.get().createStack(550)),
				// Potions
				new ItemVendorTrade(Items.field_151103_aS, Items.field_151025_P),
				new ItemVendorTrade(ModItems.LARGE_BONE.get(), ModItems.HEALING_POTION_1.get()),
				new ItemVendorTrade(ModItems.YOHOHOHO_BOTTLE.get(), ModItems.SHIELD_POTION_1.get())
			).build()
	);

	/*************************
	 * Gem Vendor
	 ************************/
	public static final VendorDataSupplier GEM = new VendorDataSupplier(() ->
		VendorData.builder("gem_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.GOLD, 35, Items.field_196128_bn),
				new SellVendorTrade(ModItems.CITRINE.get(), Type.GOLD, 400),
				new SellVendorTrade(ModItems.AMETHYST.get(), Type.GOLD, 700),
				new SellVendorTrade(ModItems.AQUAMARINE.get(), Type.EMERALD, 315),
				new SellVendorTrade(ModItems.SAPPHIRE.get(), Type.DIAMOND, 315),
				new SellVendorTrade(ModItems.RUBY.get(), Type.NETHERITE, 315),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_151128_bU),
				new BuyVendorTrade(Type.GOLD, 2500,
					MachineRegistry.COMPACTOR.get().getBlock().func_199767_j()),
				new UniqueBuyTrade(Type.GOLD, 100, ModItems.RECIPE_CITRINE_POWER_CORE.get()),
				new UniqueBuyTrade(Type.GOLD, 1000, ModItems.RECIPE_AMETHYST_POWER_CORE.get()),
				new UniqueBuyTrade(Type.EMERALD, 1000, ModItems.RECIPE_AQUAMARINE_POWER_CORE.get()),
				new UniqueBuyTrade(Type.DIAMOND, 1000, ModItems.RECIPE_SAPPHIRE_POWER_CORE.get()),
				new UniqueBuyTrade(Type.NETHERITE, 1000, ModItems.RECIPE_RUBY_POWER_CORE.get()))
			.freeItems(ModAdvancements.FREE_COMPACTOR)
			.build()
	);

	/*************************
	 * Captain
	 ************************/
	public static final VendorDataSupplier CAPTAIN = new VendorDataSupplier(() ->
		VendorData.builder("captain")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_151124_az),
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_185151_aI),
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_185152_aJ),
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_185150_aH),
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_185153_aK),
				new BuyVendorTrade(Type.EMERALD, 14, Items.field_185154_aL),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.FLIPPER.get()))
			.build()
	);

	/**
	 * Builds a one-book stack carrying a single enchantment at the given level, for the
	 * enchantment vendors' price lists. The level is passed through unchecked, so the tier lists
	 * alone keep levels in step with currency. T1_ENCH sells field_185305_q at level 2, T2 at 3,
	 * T3 at 4 and T4 at 5. Each vendor lambda calls this once per trade, so every book trade holds
	 * a stack made by its own call rather than one shared stack.
	 */
	private static ItemStack book(Enchantment ench, int level) {
		// A new stack from the single-item constructor, which gives a count of one. The
		// enchantment below is written onto this fresh stack, not onto a shared template.
		ItemStack book = new ItemStack(Items.field_151134_bR);
		// Collections.singletonMap supplies an immutable map with exactly one enchantment-to-level
		// entry, so each book describes one enchantment. For example,
		// book(Enchantments.field_180310_c, 4) passes the map {field_180310_c=4} together with the
		// stack. A book with two enchantments would need a larger map here.
		EnchantmentHelper.func_82782_a(Collections.singletonMap(ench, level), book);
		// Handed back to the vendor list, where it goes to the BuyVendorTrade overload that takes
		// an ItemStack instead of an Item.
		return book;
	}

	/*************************
	 * Enchantment Vendor
	 ************************/
	public static final VendorDataSupplier T1_ENCH = new VendorDataSupplier(() ->
		VendorData.builder("enchantment_vendor_t1")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.GOLD, 2500, ModBlocks.ENCHANTING_TABLE.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 350, book(Enchantments.field_185296_A, 1)),
				new BuyVendorTrade(Type.GOLD, 805, book(Enchantments.field_185304_p, 1)),
				new BuyVendorTrade(Type.GOLD, 315, book(Enchantments.field_180310_c, 1)),
				new BuyVendorTrade(Type.GOLD, 1365, book(Enchantments.field_185305_q, 2)),
				new BuyVendorTrade(Type.GOLD, 700, book(ModEnchants.DAMAGE.get(), 1)),
				new BuyVendorTrade(Type.GOLD, 315, book(Enchantments.field_185307_s, 1)),
				new BuyVendorTrade(Type.GOLD, 35, Items.field_196128_bn)
		).build());
	/**
	 * Second enchantment tier, priced in emerald instead of gold. Several of T1_ENCH's books
	 * return one level higher at the same numbers. field_185304_p goes from level 1 for 805 gold
	 * to level 2 for 805 emerald, and field_180310_c from level 1 for 315 gold to level 2 for 315
	 * emerald. ModEnchants.DAMAGE rises from 700 to 1050. The enchanting table and the
	 * field_185296_A book sold by T1 are not repeated here. The closing 35-gold trade for
	 * field_196128_bn is the same entry that ends T1, T3 and T4 and opens GEM.
	 */
	public static final VendorDataSupplier T2_ENCH = new VendorDataSupplier(() ->
		VendorData.builder("enchantment_vendor_t2")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.EMERALD, 805, book(Enchantments.field_185304_p, 2)),
				new BuyVendorTrade(Type.EMERALD, 315, book(Enchantments.field_180310_c, 2)),
				new BuyVendorTrade(Type.EMERALD, 1435, book(Enchantments.field_185305_q, 3)),
				new BuyVendorTrade(Type.EMERALD, 1050, book(ModEnchants.DAMAGE.get(), 2)),
				new BuyVendorTrade(Type.EMERALD, 315, book(Enchantments.field_185307_s, 2)),
				new BuyVendorTrade(Type.GOLD, 35, Items.field_196128_bn)
			).build()
	);
	/**
	 * Third tier, priced in diamond. Two lines climb while the others stay flat. field_185305_q
	 * runs 1365 gold at level 2, 1435 emerald at level 3 and 1575 diamond at level 4.
	 * ModEnchants.DAMAGE runs 700, 1050 and 1400 across levels 1 to 3, a step of 350 per tier.
	 * field_185304_p, field_180310_c and field_185307_s keep 805, 315 and 315 at their new level
	 * 3.
	 */
	public static final VendorDataSupplier T3_ENCH = new VendorDataSupplier(() ->
		VendorData.builder("enchantment_vendor_t3")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.DIAMOND, 805, book(Enchantments.field_185304_p, 3)),
				new BuyVendorTrade(Type.DIAMOND, 315, book(Enchantments.field_180310_c, 3)),
				new BuyVendorTrade(Type.DIAMOND, 1575, book(Enchantments.field_185305_q, 4)),
				new BuyVendorTrade(Type.DIAMOND, 1400, book(ModEnchants.DAMAGE.get(), 3)),
				new BuyVendorTrade(Type.DIAMOND, 315, book(Enchantments.field_185307_s, 3)),
				new BuyVendorTrade(Type.GOLD, 35, Items.field_196128_bn)
			).build()
	);
	/**
	 * Top tier, priced in netherite and holding only three books. field_185304_p and
	 * field_185307_s stop at level 3 in T3_ENCH and do not continue here. field_180310_c reaches
	 * level 4 at 385, leaving the flat 315 it kept through T1 to T3. field_185305_q level 5 and
	 * ModEnchants.DAMAGE level 4 both cost 1750. For DAMAGE that continues the 350 step from T3's
	 * 1400; for field_185305_q the step from 1575 is 175.
	 */
	public static final VendorDataSupplier T4_ENCH = new VendorDataSupplier(() ->
		VendorData.builder("enchantment_vendor_t4")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.NETHERITE, 385, book(Enchantments.field_180310_c, 4)),
				new BuyVendorTrade(Type.NETHERITE, 1750, book(Enchantments.field_185305_q, 5)),
				new BuyVendorTrade(Type.NETHERITE, 1750, book(ModEnchants.DAMAGE.get(), 4)),
				new BuyVendorTrade(Type.GOLD, 35, Items.field_196128_bn)
		).build()
	);

	/*************************
	 * Bank Teller
	 ************************/
	public static final VendorDataSupplier BANK_TELLER = new VendorDataSupplier(() ->
		VendorData.builder("bank_teller").requiresSupremacy()
			.build()
	);
	/**
	 * Sells a single emerald-priced deposit box key and passes a callback to the builder through
	 * onTrade. The callback receives the player, the trade and the vendor data, but ignores the
	 * last two, so it acts the same whichever trade it is given. Any trade added to this vendor
	 * later would also run the capability call and the player call below. The list comes from the
	 * Supplier overload of addItems rather than fixed arguments, so the key stack is created in
	 * code instead of being written inline.
	 */
	public static final VendorDataSupplier DEPOSIT_BOX = new VendorDataSupplier(() ->
		VendorData.builder("deposit_box_vendor")
			.requiresSupremacy()
			.onTrade((player, trade, data) -> {
				// getCapability yields a Forge LazyOptional. ifPresent calls IDepositBox::buy on
				// the player's deposit-box instance when one is attached, and does nothing
				// otherwise, without raising an error. A player lacking the capability still
				// reaches the next line.
				player.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY)
					.ifPresent(IDepositBox::buy);
				// Sits outside the ifPresent block, so it is called on the player whether or not
				// the capability was found. Because it comes after the capability call, the buy
				// step is always invoked first.
				player.func_71053_j();
			})
			.addItems(() -> {
				// The key stack is created inside the supplier lambda, so every call of the
				// supplier makes a separate stack and a separate UniqueBuyTrade instead of reusing
				// one object.
				ItemStack box = new ItemStack(ModItems.SAFETY_DEPOSIT_BOX_KEY.get());
				// Sets the stack's name through func_200302_a with a literal StringTextComponent.
				// A StringTextComponent shows its string as written and is not looked up as a
				// translation key, so this name reads the same in every game language.
				box.func_200302_a(new StringTextComponent("Safety Deposit Box"));
				// Wraps the one UniqueBuyTrade, priced at 693 emerald, in an immutable one-element
				// list. Collections.singletonList holds exactly one element, so a second trade
				// cannot be added to this list. The lone closing parenthesis on the next line only
				// ends the constructor call.
				return Collections.singletonList(new UniqueBuyTrade(Type.EMERALD, 693, box)
				);
			}).build()
	);

	/*************************
	 * Banned Goods
	 ************************/
	public static final VendorDataSupplier BANNED_GOODS = new VendorDataSupplier(() ->
		VendorData.builder("banned_goods_vendor")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("saddle", Items.field_151141_av),
				new VendorTierItem("weapons", ModItems.UZI.get()),
				new VendorTierItem("tools", Items.field_151047_v),
				new VendorTierItem("power_cores", ModItems.RUBY_POWER_CORE.get()),
				new VendorTierItem("traps", ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j()),
				new VendorTierItem("seeds", ModItems.SUPER_PUMPKIN_SEEDS.get()),
				new VendorTierItem("potions", ModItems.THOR_POTION_1.get()),
				new VendorTierItem("misc", Items.field_196140_bu)
			)
			.addItems("saddle",
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.RAM_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.MOUNTAIN_GOAT_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.OSTRICH_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.ZEBRA_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.HIPPO_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.GIRAFFE_SADDLE.get()),
				new BuyVendorTrade(Type.GOLD, 1000000, ModItems.UNICORN_SADDLE.get()))
			.addItems("weapons",
				new BuyVendorTrade(Type.GOLD, 500000,
					ModItems.UZI.get().createWithAttachments(null,
						ModItems.UZI_SCOPE_RED_DOT.get(), ModItems.UZI_SILENCER.get(), null)),
				new BuyVendorTrade(Type.GOLD, 10000, ModItems.AMMO_SMG.get().createStack(500)),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.DIAMOND_SHORTBOW.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.DIAMOND_CROSSBOW.get()),
				new BuyVendorTrade(Type.GOLD, 10000000, ModItems.DRAGON_LONGBOW.get()),
				new BuyVendorTrade(Type.GOLD, 10000000, ModItems.DRAGON_CROSSBOW.get()),
				new BuyVendorTrade(Type.GOLD, 5000000,
					ModItems.M110.get().createWithAttachments(null,
						ModItems.M110_SCOPE_8X.get(), ModItems.M110_SILENCER.get(), null)),
				new BuyVendorTrade(Type.GOLD, 10000, ModItems.AMMO_SNIPER.get().createStack(500)),
				new BuyVendorTrade(Type.GOLD, 10000, ModItems.BOMB_ARROW.get()),
				new BuyVendorTrade(Type.GOLD, 25000, ModItems.MEGA_BOMB_ARROW.get()))
			.addItems("tools",
				new BuyVendorTrade(Type.GOLD, 1000000, Items.field_151047_v),
				new BuyVendorTrade(Type.GOLD, 1000000, Items.field_151056_x),
				new BuyVendorTrade(Type.GOLD, 1000000, Items.field_151046_w),
				new BuyVendorTrade(Type.GOLD, 1000000, Items.field_151012_L),
				new BuyVendorTrade(Type.GOLD, 10000000, Items.field_234755_kJ_),
				new BuyVendorTrade(Type.GOLD, 10000000, Items.field_234757_kL_),
				new BuyVendorTrade(Type.GOLD, 10000000, Items.field_234756_kK_),
				new BuyVendorTrade(Type.GOLD, 10000000, Items.field_234758_kU_))
			.addItems("power_cores",
				new BuyVendorTrade(Type.GOLD, 10000, ModItems.AQUAMARINE_POWER_CORE.get()),
				new BuyVendorTrade(Type.GOLD, 25000, ModItems.SAPPHIRE_POWER_CORE.get()),
				new BuyVendorTrade(Type.GOLD, 50000, ModItems.RUBY_POWER_CORE.get()))
			.addItems("traps",
				new BuyVendorTrade(Type.GOLD, 25000, ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 50000, ModBlocks.MEDIUMTRAPBLOCKITEM.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 100000, ModBlocks.LARGETRAPBLOCKITEM.get().func_199767_j()))
			.addItems("seeds",
				new BuyVendorTrade(Type.GOLD, 100000, ModItems.SUPER_PUMPKIN_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.FRANKEN_PUMPKIN_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 1000000, ModItems.PUMPKINZILLA_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 100000, ModItems.SUPER_MELON_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.FRANKEN_MELON_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 1000000, ModItems.MELONZILLA_SEEDS.get()),
				new BuyVendorTrade(Type.GOLD, 100000, ModItems.SUPER_SUGARCANE.get()),
				new BuyVendorTrade(Type.GOLD, 250000, ModItems.FRANKEN_SUGARCANE.get()),
				new BuyVendorTrade(Type.GOLD, 1000000, ModItems.SUGARCANE_ZILLA.get()))
			.addItems("potions",
				new BuyVendorTrade(Type.GOLD, 10000, ModItems.THOR_POTION_1.get()),
				new BuyVendorTrade(Type.GOLD, 25000, ModItems.MINERS_FRENZY_POTION_2.get()),
				new BuyVendorTrade(Type.GOLD, 50000, ModItems.MINERS_FRENZY_POTION_3.get()),
				new BuyVendorTrade(Type.GOLD, 20000, ModItems.RIDE_BOOST_POTION.get()))
			.addItems("misc",
				new BuyVendorTrade(Type.GOLD, 1000000000, Items.field_185160_cR),
				new BuyVendorTrade(Type.GOLD, 50000, Items.field_196140_bu),
				new BuyVendorTrade(Type.GOLD, 500000, Items.field_221970_gq),
				new BuyVendorTrade(Type.GOLD, 25000, ModItems.YOHOHOHO_BOTTLE.get()))
			.build()
	);

	/*************************
	 * Gryphon Buyer
	 ************************/
	public static final VendorDataSupplier DEGBERT = new VendorDataSupplier(() ->
		VendorData.builder("degbert")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("saddle", Items.field_151141_av),
				new VendorTierItem("blocks", ModBlocks.SPARKLY_BLUE.get().func_199767_j()),
				new VendorTierItem("buckets", Items.field_151131_as),
				new VendorTierItem("taming", ModItems.GRYPHON_STICK.get()),
				new VendorTierItem("inventory", Items.field_221970_gq),
				new VendorTierItem("spawners", Items.field_221671_bX),
				new VendorTierItem("misc", Items.field_151057_cb)
			)
			.addItems("saddle",
				new BuyVendorTrade(Type.EMERALD, 70, Items.field_151141_av),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.GRYPHON_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.PEGASUS_SADDLE_ITEM.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.RAM_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.OSTRICH_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.UNICORN_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.ZEBRA_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.HIPPO_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.MOUNTAIN_GOAT_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModItems.GIRAFFE_SADDLE.get()),
				new BuyVendorTrade(Type.EMERALD, 70, ModBlocks.DRAGON_NEST.get().func_199767_j()),
				new BuyVendorTrade(Type.EMERALD, 70, ModBlocks.GRYPHON_NEST.get().func_199767_j())
			)
			.addItems("blocks",
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PINK.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PINK_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PINK_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_BLUE.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_BLUE_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_BLUE_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_GREEN.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_GREEN_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_GREEN_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PURPLE.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PURPLE_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_PURPLE_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_RED.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_RED_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_RED_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_YELLOW.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_YELLOW_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SPARKLY_YELLOW_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_YELLOW.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_YELLOW_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_YELLOW_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_BLUE.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_BLUE_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_BLUE_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_PURPLE.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_PURPLE_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_PURPLE_SLAB.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_RED.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_RED_STAIRS.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1, ModBlocks.SEQUIN_RED_SLAB.get().func_199767_j())
			)
			.addItems("buckets",
				new BuyVendorTrade(Type.GOLD, 70, Items.field_151131_as),
				new BuyVendorTrade(Type.GOLD, 40, Items.field_151129_at)
			)
			.addItems("taming",
				new BuyVendorTrade(Type.EMERALD, 35, ModBlocks.GRYPHON_STICK.get().func_199767_j()),
				new BuyVendorTrade(Type.EMERALD, 35, ModBlocks.DRAGON_STICK.get().func_199767_j()),
				new BuyVendorTrade(Type.EMERALD, 35, ModBlocks.GRYPHON_CAKE.get().func_199767_j()),
				new BuyVendorTrade(Type.EMERALD, 35, ModBlocks.DRAGON_CAKE.get().func_199767_j())
			)
			.addItems("inventory",
				new UniqueBuyTrade(Type.GOLD, 70, new ItemStack(Items.field_221982_gw)),
				new UniqueBuyTrade(Type.EMERALD, 70, new ItemStack(Items.field_221889_gC)),
				new UniqueBuyTrade(Type.DIAMOND, 70, new ItemStack(Items.field_221887_gB)),
				new UniqueBuyTrade(Type.NETHERITE, 70, new ItemStack(Items.field_221895_gF))
			)
			.addItems("spawners",
				new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.PIG_TIER_1_SPAWNER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.SHEEP_TIER_1_SPAWNER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.COW_TIER_1_SPAWNER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.CHICKEN_TIER_1_SPAWNER.get().func_199767_j())
			)
			.addItems("misc",
				new BuyVendorTrade(Type.GOLD, 2500, ModItems.BED_MOVER.get()),
				new BuyVendorTrade(Type.GOLD, 250, Items.field_151057_cb),
				new BuyVendorTrade(Type.GOLD, 50, Items.field_151123_aH),
				new BuyVendorTrade(Type.GOLD, 150, Blocks.field_150425_aM.func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 500, ModItems.ARMOR_STAND_ARMS_UPGRADE.get()),
				new BuyVendorTrade(Type.EMERALD, 250, Items.field_221858_em)
			)
			.build()
	);

	/*************************
	 * Plants Vendor
	 ************************/
	// Farming and plants
	public static final VendorDataSupplier CROPS = new VendorDataSupplier(() ->
		VendorData.builder("plant_vendor")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("normal", Items.field_151014_N),
				new VendorTierItem("super", ModItems.SUPER_WHEAT_SEEDS.get()),
				new VendorTierItem("holy", ModItems.HOLY_WHEAT_SEEDS.get())
			).addItems("normal",
				new BuyVendorTrade(Type.GOLD, 40, ModItems.MAGIC_FERTILIZER.get()),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_151172_bF),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_151014_N),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_185163_cU),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_151174_bG),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_151080_bb),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_151081_bc),
				new BuyVendorTrade(Type.GOLD, 7, Items.field_222068_kQ),
				new BuyVendorTrade(Type.GOLD, 20, Blocks.field_150434_aF.func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 70, Items.field_222065_kN),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221594_v),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221597_y),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221592_t),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221593_u),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221595_w),
				new BuyVendorTrade(Type.GOLD, 15, Items.field_221596_x),
				new BuyVendorTrade(Type.GOLD, 1000000,
					(Supplier<Item>) ModBlocks.GOLD_MONEY_SAPLING.get()::func_199767_j),
				new HourlySellTrade(ModItems.GOLD_SUPER_FRUIT.get(), Type.GOLD, 10000, 64)
			).addItems("super",
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_CARROT.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_WHEAT_SEEDS.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_BEET_SEEDS.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_POTATO.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_PUMPKIN_SEEDS.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_MELON_SEEDS.get()),
				new BuyVendorTrade(Type.EMERALD, 280, ModItems.SUPER_SUGARCANE.get()),
				new BuyVendorTrade(Type.EMERALD, 1000000,
					(Supplier<Item>) ModBlocks.EMERALD_MONEY_SAPLING.get()::func_199767_j),
				new HourlySellTrade(ModItems.EMERALD_SUPER_FRUIT.get(), Type.EMERALD, 10000, 64)
			).addItems("holy",
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.HOLY_CARROT.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.HOLY_WHEAT_SEEDS.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.HOLY_BEET_SEEDS.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.HOLY_POTATO.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.FRANKEN_PUMPKIN_SEEDS.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.FRANKEN_MELON_SEEDS.get()),
				new BuyVendorTrade(Type.DIAMOND, 595, ModItems.FRANKEN_SUGARCANE.get()),
				new BuyVendorTrade(Type.DIAMOND, 1000000,
					(Supplier<Item>) ModBlocks.DIAMOND_MONEY_SAPLING.get()::func_199767_j),
				new HourlySellTrade(ModItems.DIAMOND_SUPER_FRUIT.get(), Type.DIAMOND, 10000, 64),
				new BuyVendorTrade(Type.NETHERITE, 1890, ModItems.PUMPKINZILLA_SEEDS.get()),
				new BuyVendorTrade(Type.NETHERITE, 1890, ModItems.MELONZILLA_SEEDS.get()),
				new BuyVendorTrade(Type.NETHERITE, 1890, ModItems.SUGARCANE_ZILLA.get())
			).build()
	);

	/*************************
	 * Potion Master
	 ************************/
	public static final VendorDataSupplier POTION = new VendorDataSupplier(() ->
		VendorData.builder("potion_master")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("miners_frenzy", ModItems.MINERS_FRENZY_POTION_1.get()),
				new VendorTierItem("healing", ModItems.HEALING_POTION_1.get()),
				new VendorTierItem("shield", ModItems.SHIELD_POTION_1.get()),
				new BuyVendorTrade(Type.GOLD, 35, ModItems.SWIM_SPEED_POTION.get()),
				new BuyVendorTrade(Type.EMERALD, 35, ModItems.RIDE_BOOST_POTION.get()),
				new BuyVendorTrade(Type.GOLD, 25000, ModItems.BLESSING_OF_FORGIVENESS.get())
			)
			.addItems("miners_frenzy",
				buy(Type.GOLD, 35, ModItems.MINERS_FRENZY_POTION_1.get()),
				buy(Type.EMERALD, 35, ModItems.MINERS_FRENZY_POTION_2.get()),
				buy(Type.DIAMOND, 35, ModItems.MINERS_FRENZY_POTION_3.get()),
				buy(Type.NETHERITE, 35, ModItems.MINERS_FRENZY_POTION_4.get()))
			.addItems("healing",
				buy(Type.GOLD, 35, ModItems.HEALING_POTION_1.get()),
				buy(Type.EMERALD, 35, ModItems.HEALING_POTION_2.get()),
				buy(Type.DIAMOND, 35, ModItems.HEALING_POTION_3.get()),
				buy(Type.NETHERITE, 35, ModItems.HEALING_POTION_4.get()))
			.addItems("shield",
				buy(Type.GOLD, 70, ModItems.SHIELD_POTION_1.get()),
				buy(Type.EMERALD, 70, ModItems.SHIELD_POTION_2.get()),
				buy(Type.DIAMOND, 70, ModItems.SHIELD_POTION_3.get()),
				buy(Type.NETHERITE, 70, ModItems.SHIELD_POTION_4.get()))
			.build());

	/*************************
	 * Hunter
	 ************************/
	public static final VendorDataSupplier HUNTER = new VendorDataSupplier(() ->
			VendorData.builder("hunter_vendor")
					.requiresSupremacy()
					.addItems(
							new VendorTierItem("bounties", ModItems.DEER_HOOVES.get()),
							new VendorTierItem("hunting", ModItems.BIG_NET.get())
					).addItems("bounties",
							new SellVendorTrade(ModItems.LEPRECHAUN_TREASURE.get(), Type.GOLD, 448),
							sell(Type.GOLD, 5, ModItems.DEER_HOOVES.get()),
							sell(Type.GOLD, 5, ModItems.BEAR_CLAW.get()),
							sell(Type.GOLD, 5, ModItems.GOAT_HORN.get()),
							sell(Type.GOLD, 5, ModItems.RAM_HORN.get()),
							sell(Type.GOLD, 5, ModItems.FAIRY_DUST.get()),
							sell(Type.GOLD, 5, ModItems.MERFOLK_BEADS.get()),
							sell(Type.GOLD, 5, ModItems.BUTTERFLY.get()),
							sell(Type.GOLD, 5, ModItems.PEGASUS_WING.get()),
							sell(Type.GOLD, 5, ModItems.UNICORN_HORN.get()),
							sell(Type.GOLD, 5, ModItems.PHOENIX_DUST.get()),
							sell(Type.GOLD, 5, ModItems.CENTAUR_BLOOD_VIAL.get()),
							sell(Type.EMERALD, 5, ModItems.OSTRICH_FEATHER.get()),
							sell(Type.EMERALD, 5, ModItems.HIPPO_FANG.get()),
							sell(Type.EMERALD, 5, ModItems.GRYPHON_BEAK.get()),
							sell(Type.EMERALD, 5, ModItems.RHINO_HORNS.get()),
							sell(Type.EMERALD, 5, ModItems.GIRAFFE_NECK.get()),
							sell(Type.EMERALD, 5, ModItems.ZEBRA_HIDE.get()),
							sell(Type.EMERALD, 5, ModItems.CROCODILE_TOOTH.get()),
							sell(Type.EMERALD, 5, ModItems.BLUE_WHALE_LARD.get())
					).addItems("hunting",
							new BuyVendorTrade(Type.GOLD, 5000, ModItems.BUTTERFLY_NET.get()),
							new BuyVendorTrade(Type.GOLD, 25, ModItems.EMPTY_JAR.get()),
							new BuyVendorTrade(Type.GOLD, 35, ModItems.THROW_NET.get()),
							new BuyVendorTrade(Type.GOLD, 40, ModItems.EMPTY_CRATE.get()),
							new BuyVendorTrade(Type.EMERALD, 35, ModItems.BIG_NET.get())
					).build()
	);

	/*************************
	 * Toolmaker
	 ************************/
	public static final VendorDataSupplier TOOL = new VendorDataSupplier(() ->
		VendorData.builder("toolmaker_vendor")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("machines", ModBlocks.CRAFTER_MASTER.get().func_199767_j()),
				new VendorTierItem("tools", Items.field_151046_w)
			).addItems("machines",
				new BuyVendorTrade(Type.GOLD, 100, ModBlocks.MECHANICAL_COMPOSTER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 1000, ModBlocks.OVERFLOW_HOPPER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 2500, ModBlocks.TIMER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 5000, ModBlocks.SORTER_MASTER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 25000, ModBlocks.COOKER_MASTER.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 45000, ModBlocks.DIVINE_DISH_ATM.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 100000, ModBlocks.CRAFTER_MASTER.get().func_199767_j()),
				new BuyVendorTrade(Type.EMERALD, 45, ModItems.NANO_BOT.get()),
				new BuyVendorTrade(Type.EMERALD, 4500, ModItems.SHULKER_BOT.get()))
			.addItems("tools",
				new BuyVendorTrade(Type.EMERALD, 45, Items.field_221862_eo),
				new BuyVendorTrade(Type.EMERALD, 210, Items.field_151046_w),
				new BuyVendorTrade(Type.EMERALD, 70, Items.field_151047_v),
				new BuyVendorTrade(Type.EMERALD, 70, Items.field_151012_L),
				new BuyVendorTrade(Type.EMERALD, 140, Items.field_151056_x),
				new BuyVendorTrade(Type.DIAMOND, 875, Items.field_234756_kK_),
				new BuyVendorTrade(Type.DIAMOND, 175, Items.field_234755_kJ_),
				new BuyVendorTrade(Type.DIAMOND, 70, Items.field_234758_kU_),
				new BuyVendorTrade(Type.DIAMOND, 315, Items.field_234757_kL_),
				new BuyVendorTrade(Type.NETHERITE, 6237, ModItems.HOLY_PICKAXE.get()),
				new BuyVendorTrade(Type.NETHERITE, 700, ModItems.HOLY_SHOVEL.get()),
				new BuyVendorTrade(Type.NETHERITE, 700, ModItems.HOLY_HOE.get()),
				new BuyVendorTrade(Type.NETHERITE, 3500, ModItems.HOLY_AXE.get()),
				// Create Item Recipe Trade Suppliers from previous tools
				createItemRecipeTrade(Type.EMERALD, 210, Items.field_151046_w),
				createItemRecipeTrade(Type.EMERALD, 70, Items.field_151047_v),
				createItemRecipeTrade(Type.EMERALD, 70, Items.field_151012_L),
				createItemRecipeTrade(Type.EMERALD, 140, Items.field_151056_x),
				createItemRecipeTrade(Type.DIAMOND, 875, Items.field_234756_kK_),
				createItemRecipeTrade(Type.DIAMOND, 175, Items.field_234755_kJ_),
				createItemRecipeTrade(Type.DIAMOND, 70, Items.field_234758_kU_),
				createItemRecipeTrade(Type.DIAMOND, 315, Items.field_234757_kL_)
		).build()
	);

	/**
	 * Builds a recipe purchase priced at one hundred times the given amount. It passes the item's
	 * registry path plus "_recipe" as the string and true as the flag to that BuyVendorTrade
	 * overload. In TOOL, the amounts repeat the prices of the plain tool trades above them.
	 * field_151046_w sells for 210 emerald, so its recipe costs 210 * 100 = 21000 emerald, and
	 * field_234756_kK_ at 875 diamond gives 87500. The product is plain int arithmetic: it stays
	 * in range for amounts up to 21474836, and anything larger would wrap to a wrong price.
	 */
	private static BuyVendorTrade createItemRecipeTrade(Type type, int amount, Item item) {
		// The string is the result of func_110623_a on the item's registry name with "_recipe"
		// appended, so the item must already have a registry name when the TOOL lambda runs. The
		// coin type and the multiplied price go through unchanged.
		return new BuyVendorTrade(type, amount * 100, item.getRegistryName().func_110623_a() + "_recipe", true);
	}

	/*************************
	 * Weaponsmith
	 ************************/
	public static final VendorDataSupplier WEAPON = new VendorDataSupplier(() ->
		VendorData.builder("weaponsmith_vendor")
			.requiresSupremacy()
			.addItemsIf(player -> hasNMCAdvancement(player, "storyline/obtain_shield_voucher"),
				new UniqueVendorTrade(new TradeItem(ModItems.SHIELD_VOUCHER.get()), new TradeItem(
					(Supplier<ItemStack>) () -> {
						// The cast fixes the lambda's target type as Supplier<ItemStack>, which
						// picks that TradeItem constructor among its overloads. Each call of the
						// supplier builds a new reward shield instead of handing out one shared
						// stack. The surrounding UniqueVendorTrade takes a SHIELD_VOUCHER, carries
						// the key "shield_voucher_trade" and is added through addItemsIf with a
						// predicate on the storyline/obtain_shield_voucher advancement.
						ItemStack shield = new ItemStack(ModItems.DIAMOND_SHIELD.get());
						// First enchantment, applied via func_77966_a: field_185296_A at level 1,
						// the same enchantment and level that T1_ENCH sells as a book for 350
						// gold.
						shield.func_77966_a(Enchantments.field_185296_A, 1);
						// Second enchantment: field_185307_s at level 2, matching the book T2_ENCH
						// sells for 315 emerald. Both calls act on the same shield stack.
						shield.func_77966_a(Enchantments.field_185307_s, 2);
						// Returns the shield built in this call. The plain DIAMOND_SHIELD sold
						// below for 315 emerald is a separate item trade with no enchantments set
						// by this class.
						return shield;
					}), "shield_voucher_trade")
			)
			.addItems(
				new BuyVendorTrade(Type.GOLD, 40000, ModItems.IRON_BATTLEAXE.get()), // iron battleaxe
				new BuyVendorTrade(Type.EMERALD, 315, Items.field_151048_u),
				new BuyVendorTrade(Type.EMERALD, 315, ModItems.DIAMOND_SHIELD.get()),
				new BuyVendorTrade(Type.EMERALD, 245, ModItems.DIAMOND_CROSSBOW.get()),
				new BuyVendorTrade(Type.EMERALD, 245, ModItems.DIAMOND_SHORTBOW.get()),
				new BuyVendorTrade(Type.DIAMOND, 875, Items.field_234754_kI_),
				new BuyVendorTrade(Type.DIAMOND, 875, ModItems.DRAGON_SHIELD.get()),
				new BuyVendorTrade(Type.DIAMOND, 2079, ModItems.DRAGON_CROSSBOW.get()),
				new BuyVendorTrade(Type.DIAMOND, 2079, ModItems.DRAGON_LONGBOW.get()),
				new BuyVendorTrade(Type.NETHERITE, 4536, ModItems.HOLY_SWORD.get()),
				new BuyVendorTrade(Type.NETHERITE, 1750, ModItems.HOLY_SHIELD.get()),
				new BuyVendorTrade(Type.NETHERITE, 2079, ModItems.HOLY_LONGBOW.get()))
			.build()
	);

	/*************************
	 * Armor Vendor
	 ************************/
	public static final VendorDataSupplier ARMOR = new VendorDataSupplier(() ->
		VendorData.builder("armor_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.GOLD, 50, Items.field_221844_ef),
				new BuyVendorTrade(Type.EMERALD, 350, Items.field_151161_ac),
				new BuyVendorTrade(Type.EMERALD, 560, Items.field_151163_ad),
				new BuyVendorTrade(Type.EMERALD, 490, Items.field_151173_ae),
				new BuyVendorTrade(Type.EMERALD, 280, Items.field_151175_af),
				new BuyVendorTrade(Type.DIAMOND, 1050, Items.field_234763_ls_),
				new BuyVendorTrade(Type.DIAMOND, 1260, Items.field_234764_lt_),
				new BuyVendorTrade(Type.DIAMOND, 1190, Items.field_234765_lu_),
				new BuyVendorTrade(Type.DIAMOND, 980, Items.field_234766_lv_),
				// Holy
				new BuyVendorTrade(Type.NETHERITE, 3150, ModItems.HOLY_HELMET.get()),
				new BuyVendorTrade(Type.NETHERITE, 4270, ModItems.HOLY_CHESTPLATE.get()),
				new BuyVendorTrade(Type.NETHERITE, 3990, ModItems.HOLY_GREAVES.get()),
				new BuyVendorTrade(Type.NETHERITE, 2380, ModItems.HOLY_BOOTS.get()))
			.build()
	);

	/*************************
	 * Innkeeper (Mattress, Homes)
	 ************************/
	public static final VendorDataSupplier MATTRESS = new VendorDataSupplier(() ->
		VendorData.builder("mattress_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.EMERALD, 70, ModBlocks.CAMP_MATTRESS_TIER1.get().func_199767_j()),
				new BuyVendorTrade(Type.GOLD, 21, ModItems.SMALL_ROOM_KEY.get()),
				new BuyVendorTrade(Type.EMERALD, 21, ModItems.MEDIUM_ROOM_KEY.get()),
				new BuyVendorTrade(Type.DIAMOND, 21, ModItems.LARGE_ROOM_KEY.get()),
				new BuyVendorTrade(Type.NETHERITE, 21, ModItems.PENTHOUSE_ROOM_KEY.get()))
			.build()
	);

	/**
	 * Realty sells a single TREASURY_KEY for 945 diamond. Like most vendors here, it calls
	 * requiresSupremacy before adding it; it has no tier items and no conditional entries.
	 */
	public static final VendorDataSupplier REALTY = new VendorDataSupplier(() ->
		VendorData.builder("realty_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.DIAMOND, 945, ModItems.TREASURY_KEY.get()))
			.build()
	);


	/*************************
	 * Goat Lady
	 ************************/
	public static final VendorDataSupplier GOAT_LADY = new VendorDataSupplier(() ->
		VendorData.builder("goat_lady")
			.addItemsIf(player -> InteractionsCapability.has(player, "made_lightning_spark_trade"),
				new ItemVendorTrade(Items.field_151078_bh, 25, ModItems.THOR_POTION_1.get()))
			.addItems(new UniqueVendorTrade(new TradeItem(ModItems.LIGHTNING_SPARK.get()), new TradeItem(ModItems.THOR_POTION_1.get()),
					"made_lightning_spark_trade"),
				new ItemVendorTrade(Items.field_151078_bh, 13, ModItems.HEALING_POTION_1.get()),
				new ItemVendorTrade(Items.field_151078_bh, 25, ModItems.SHIELD_POTION_1.get()),
				new ItemVendorTrade(Items.field_151078_bh, 5, Items.field_151025_P)
			).build()
	);

	/*****************************
	 * Base Camp Vendor
	 ****************************/
	public static final VendorDataSupplier BASE_CAMP = new VendorDataSupplier(() ->
		VendorData.builder("base_camp_vendor")
			.addItems(
				new ItemVendorTrade(Items.field_151103_aS, 15, ModItems.AMMO_PISTOL.get().createStack(25)),
				new ItemVendorTrade(Items.field_151103_aS, 15, ModItems.AMMO_SMG.get().createStack(60)),
				new ItemVendorTrade(Items.field_151103_aS, Items.field_151025_P),
				new ItemVendorTrade(ModItems.LARGE_BONE.get(), ModItems.HEALING_POTION_1.get()),
				new ItemVendorTrade(ModItems.YOHOHOHO_BOTTLE.get(), ModItems.SHIELD_POTION_1.get())
			)
			.build()
	);

	/*****************************
	 * Lucky Cat Vendor
	 ****************************/
	public static final VendorDataSupplier LUCKY_CAT_CAFE = new VendorDataSupplier(() ->
		VendorData.builder("lucky_cat_cafe_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyVendorTrade(Type.GOLD, 35, ModItems.CAT_LOVER_COOKIE.get()),
				new BuyVendorTrade(Type.DIAMOND, 25, ModBlocks.KITTEN_BASKET.get().func_199767_j())
			).build()
	);

	/*****************************
	 * Sheriff
	 ****************************/
	public static final VendorDataSupplier SHERIFF = new VendorDataSupplier(() ->
		VendorData.builder("sheriff")
			.requiresSupremacy()
			.addItems(
				new SellVendorTrade(Items.field_151007_F, Type.GOLD, 3),
				new SellVendorTrade(Items.field_151070_bp, Type.GOLD, 19),
				new SellVendorTrade(Items.field_151078_bh, Type.GOLD, 19),
				new SellVendorTrade(Items.field_151103_aS, Type.GOLD, 48),
				new SellVendorTrade(ModItems.BLUE_ROTTEN_MEAT.get(), Type.GOLD, 148),
				new SellVendorTrade(ModItems.WEREWOLF_FANG.get(), Type.GOLD, 128),
				new SellVendorTrade(ModItems.DIRE_WEREWOLF_FANG.get(), Type.GOLD, 1600),
				new SellVendorTrade(ModItems.LARGE_BONE.get(), Type.GOLD, 160),
				new SellVendorTrade(ModItems.YOHOHOHO_BOTTLE.get(), Type.GOLD, 160),
				new SellVendorTrade(ModItems.PIRANHA_TOOTH.get(), 1, Type.GOLD, 3),
				new SellVendorTrade(ModItems.LARGE_CORRUPTED_BONE.get(), Type.GOLD, 25),
				new SellVendorTrade(Items.field_196183_dw, Type.GOLD, 112),
				new SellVendorTrade(ModBlocks.FIRE_DRAGON_HEAD.get().func_199767_j(), Type.GOLD, 6653),
				new SellVendorTrade(ModItems.SQUID_EYE.get(), 25, Type.GOLD, 840),
				new SellVendorTrade(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get().func_199767_j(), Type.GOLD, 10080),
				new SellVendorTrade(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get().func_199767_j(), Type.GOLD, 10080),
				new SellVendorTrade(ModItems.DIAMOND_SWORD_SHARD.get(), Type.EMERALD, 63),
				new SellVendorTrade(ModItems.HOG_HIDE.get(), 50, Type.EMERALD, 280),
				new SellVendorTrade(ModItems.SHARK_TOOTH.get(), 50, Type.EMERALD, 280),
				new SellVendorTrade(ModItems.LARGE_BONE.get(), 15, Type.EMERALD, 980),
				new SellVendorTrade(ModItems.BLUE_WHALE_LARD.get(), 1, Type.EMERALD, 1120),
				new SellVendorTrade(ModItems.RAIDER_TALISMAN.get(), 50, Type.EMERALD, 1400),
				new SellVendorTrade(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get().func_199767_j(), 1, Type.EMERALD, 2772),
				new SellVendorTrade(ModItems.SABERTOOTH_HIDE.get(), 125, Type.DIAMOND, 840),
				new SellVendorTrade(ModItems.YETI_HORN.get(), 25, Type.DIAMOND, 1400),
				new SellVendorTrade(ModBlocks.THUNDER_DRAGON_HEAD.get().func_199767_j(), 1, Type.NETHERITE, 840),
				new SellVendorTrade(ModBlocks.SHARK_LASER_HEAD.get().func_199767_j(), 1, Type.NETHERITE, 840),
				new SellVendorTrade(ModItems.MAGIC_ENDER_PEARL.get(), 100, Type.NETHERITE, 1120),
				new SellVendorTrade(ModItems.MINOTAUR_TUSK.get(), Type.NETHERITE, 39996),
				new SellVendorTrade(ModBlocks.SANDWORM_HEAD.get().func_199767_j(), 1, Type.NETHERITE, 1792))
			.build()
	);

	/*****************************
	 * Cake Vendor
	 ****************************/
	public static final VendorDataSupplier CAKE_2 = new VendorDataSupplier(() ->
		VendorData.builder("cake_vendor")
			.requiresSupremacy()
			.onTrade((player, trade, data) ->
				Triggers.TRADE_ITEM.trigger(player, trade.getSelling().stack()))
			// Tier 1 Cakes
			// Only available if the player has not achieved Undying Legacy Tier III
			.addItemsIf(
				player -> !hasNMCAdvancement(player, "cakes/eat_undying_legacy_cake_3"),
				new VendorTierItem("undying", ModItems.UNDYING_LEGACY_CAKE_TIER_1.get()))
			.addItemsIf(
				player -> !hasNMCAdvancement(player, "cakes/eat_holy_shield_cake_4"),
				new VendorTierItem(CAKE.HOLY_SHIELD.name, ModItems.HOLY_SHIELD_CAKE_TIER_1.get()))
			.addItemsIf(
				player -> !hasNMCAdvancement(player, "cakes/eat_fortitude_cake_3"),
				new VendorTierItem(CAKE.FORTITUDE.name, ModItems.FORTITUDE_CAKE_TIER_1.get()))
			.addItemsIf(
				player -> !hasNMCAdvancement(player, "cakes/eat_unbreakable_cake_4"),
				new VendorTierItem(CAKE.UNBREAKABLE.name, ModItems.UNBREAKABLE_CAKE_TIER_1.get()))
			.addItemsIf(
				player -> !hasNMCAdvancement(player, "cakes/eat_magnetosphere_cake") ||
					!hasNMCAdvancement(player, "cakes/eat_zero_gravity_cake") ||
					!hasNMCAdvancement(player, "cakes/eat_magnetosphere_2x_cake") ||
					!hasNMCAdvancement(player, "cakes/eat_black_hole_cake"),
				new VendorTierItem(CAKE.MAGNETOSPHERE.name, ModItems.MAGNETOSPHERE_CAKE.get()))
			.addItems(new VendorTierItem("divine", ModItems.GOLD_COIN.get())
			).addItemsIf(
				player -> hasNMCAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_2_VOUCHER.func_110623_a()),
				new UniqueVendorTrade(new TradeItem(ModItems.SUPREMACY_VOUCHER.get()), new TradeItem(ModItems.SUPREMACY_CAKE_TIER_2.get()),
					"supremacy_voucher_trade")
			)
			.addItems("undying",
				cakeTrade(Type.GOLD, 1050, ModItems.UNDYING_LEGACY_CAKE_TIER_1.get(), CAKE.UNDYING_LEGACY.name, 1),
				cakeTrade(Type.GOLD, 1050, ModItems.UNDYING_LEGACY_CAKE_TIER_2.get(), CAKE.UNDYING_LEGACY.name, 2),
				cakeTrade(Type.GOLD, 1750, ModItems.UNDYING_LEGACY_CAKE_TIER_3.get(), CAKE.UNDYING_LEGACY.name, 3))
			.addItems(CAKE.HOLY_SHIELD.name,
				cakeTrade(Type.GOLD, 3500, ModItems.HOLY_SHIELD_CAKE_TIER_1.get(), CAKE.HOLY_SHIELD.name, 1),
				cakeTrade(Type.EMERALD, 3500, ModItems.HOLY_SHIELD_CAKE_TIER_2.get(), CAKE.HOLY_SHIELD.name, 2),
				cakeTrade(Type.DIAMOND, 3500, ModItems.HOLY_SHIELD_CAKE_TIER_3.get(), CAKE.HOLY_SHIELD.name, 3),
				cakeTrade(Type.NETHERITE, 3885, ModItems.HOLY_SHIELD_CAKE_TIER_4.get(), CAKE.HOLY_SHIELD.name, 4))
			.addItems(CAKE.FORTITUDE.name,
				cakeTrade(Type.EMERALD, 1960, ModItems.FORTITUDE_CAKE_TIER_1.get(), CAKE.FORTITUDE.name, 1),
				cakeTrade(Type.DIAMOND, 1960, ModItems.FORTITUDE_CAKE_TIER_2.get(), CAKE.FORTITUDE.name, 2),
				cakeTrade(Type.NETHERITE, 1960, ModItems.FORTITUDE_CAKE_TIER_3.get(), CAKE.FORTITUDE.name, 3))
			.addItems(CAKE.UNBREAKABLE.name,
				cakeTrade(Type.GOLD, 1050, ModItems.UNBREAKABLE_CAKE_TIER_1.get(), CAKE.UNBREAKABLE.name, 1),
				cakeTrade(Type.EMERALD, 1050, ModItems.UNBREAKABLE_CAKE_TIER_2.get(), CAKE.UNBREAKABLE.name, 2),
				cakeTrade(Type.DIAMOND, 1750, ModItems.UNBREAKABLE_CAKE_TIER_3.get(), CAKE.UNBREAKABLE.name, 3),
				cakeTrade(Type.NETHERITE, 2450, ModItems.UNBREAKABLE_CAKE_TIER_4.get(), CAKE.UNBREAKABLE.name, 4))
			.addItems("divine",
				new SellVendorTrade(ModItems.DIVINE_DISH.get(), Type.GOLD, 70),
				new SellVendorTrade(ModItems.DIVINE_DISH2.get(), Type.EMERALD, 70),
				new SellVendorTrade(ModItems.DIVINE_DISH3.get(), Type.DIAMOND, 70),
				new BuyVendorTrade(Type.EMERALD, 100, ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get().func_199767_j()),
				new BuyVendorTrade(Type.DIAMOND, 100, ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get().func_199767_j())
			).addItems(CAKE.MAGNETOSPHERE.name,
				magnoCakeTrade(Type.GOLD, 315, ModItems.MAGNETOSPHERE_CAKE.get()),
				magnoCakeTrade(Type.EMERALD, 1000, ModItems.ZERO_GRAVITY_CAKE.get()),
				magnoCakeTrade(Type.DIAMOND, 5000, ModItems.MAGNETOSPHERE_2X_CAKE.get()),
				magnoCakeTrade(Type.NETHERITE, 10000000, ModItems.BLACK_HOLE_CAKE.get())
			).build()
	);

	/**
	 * Builds one tier of a tiered cake line as an HourlyBuyTrade with two predicates. Both are
	 * keyed on advancement ids of the form cakes/eat_<cakeName>_cake_<tier>. The blocked predicate
	 * stays true while the previous tier's advancement is missing. The available predicate turns
	 * false once this tier's advancement is held. Worked example with cakeName x and tier 3:
	 * blocked is true while the player lacks cakes/eat_x_cake_2, and available turns false once
	 * the player has cakes/eat_x_cake_3. The cakeName string must produce the same ids that the
	 * eating advancements use, or a line's tiers never unblock.
	 */
	private static AbstractVendorTrade cakeTrade(Type type, int cost, Item cake, String cakeName, int tier) {
		// The coin type, cost and cake item go straight through. For example, the undying list's
		// tier 3 entry becomes an hourly buy costing 1750 gold.
		HourlyBuyTrade trade = new HourlyBuyTrade(type, cost, cake);
		// The && short-circuits, so a tier-1 trade yields false without any advancement lookup.
		// For higher tiers the id is built from tier - 1; with tier 2 and cakeName x, that is
		// cakes/eat_x_cake_1. The lambda captures the effectively final cakeName and tier, so each
		// trade keeps its own values.
		trade.setBlocked(
			player -> tier > 1 && !hasNMCAdvancement(player, "cakes/eat_" + cakeName + "_cake_" + (tier - 1)));
		// True until the player holds the advancement for this exact tier. A player holding
		// cakes/eat_x_cake_1 and cakes/eat_x_cake_2 but not _3 sees tiers 1 and 2 unavailable,
		// tier 3 available and unblocked, and tier 4 available but blocked.
		trade.setAvailable(player -> !hasNMCAdvancement(player, "cakes/eat_" + cakeName + "_cake_" + tier));
		// Returned as AbstractVendorTrade, a type HourlyBuyTrade must be assignable to for this to
		// compile, so it fits the addItems(name, ...) calls of CAKE_2.
		return trade;
	}

	/**
	 * Builds an hourly cake purchase without tier chaining. Unlike cakeTrade, no blocked predicate
	 * is set, so each of the four magnetosphere cakes is gated only by its own eaten advancement.
	 * The CAKE_2 tier item for this line stays listed while any one of four advancements is
	 * missing, because its predicate ORs four negations. It drops out only once the player holds
	 * cakes/eat_magnetosphere_cake, cakes/eat_zero_gravity_cake, cakes/eat_magnetosphere_2x_cake
	 * and cakes/eat_black_hole_cake together.
	 */
	private static VendorItem magnoCakeTrade(Type type, int cost, Item cake) {
		// The advancement id is cakes/eat_ plus the result of func_110623_a on the cake's registry
		// name. For a cake whose path is p, the trade stays available until cakes/eat_p is held.
		// The tier gate in CAKE_2 spells its four ids out by hand, so it agrees with these
		// predicates only while the registry paths match those strings. The value returned by
		// setAvailable is passed back directly, so it must be assignable to VendorItem.
		return new HourlyBuyTrade(type, cost, cake).setAvailable(
			player -> !hasNMCAdvancement(player, "cakes/eat_" + cake.getRegistryName().func_110623_a()));
	}

	/*****************************
	 * Map Vendor
	 ****************************/
	public static final VendorDataSupplier MAPS = new VendorDataSupplier(() ->
		VendorData.builder("map_vendor")
			.requiresSupremacy()
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 100, ModItems.LEPRECHAUN_1_MAP.get(), new BlockPos(285, 73, 1649)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 100, ModItems.LEPRECHAUN_2_MAP.get(), new BlockPos(654, 76, 1984)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 100, ModItems.LEPRECHAUN_3_MAP.get(), new BlockPos(-510, 72, 2039)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 100, ModItems.LEPRECHAUN_4_MAP.get(), new BlockPos(-657, 111, 1521)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 500000, ModItems.GIRAFFE_MAP.get(), new BlockPos(-408, 89, -87)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 500000, ModItems.OSTRICH_MAP.get(), new BlockPos(348, 182, 1012)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 500000, ModItems.ZEBRA_MAP.get(), new BlockPos(-789, 70, 1279)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 500000, ModItems.HIPPO_MAP.get(), new BlockPos(-1365, 63, 2019)))
			.addItems(
				new BuyMapVendorTrade(Type.GOLD, 1000000, ModItems.UNICORN_MAP.get(), new BlockPos(-120, 180, 1300)))
			.build()
	);

	/*****************************
	 * GUN Vendor
	 ****************************/
	public static final VendorDataSupplier GUN = new VendorDataSupplier(() ->
		VendorData.builder("gunvendor")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("assault", ModItems.FAMAS.get()),
				new VendorTierItem("pistol", ModItems.GLOCK.get()),
				new VendorTierItem("rocket", ModItems.RPG_7.get()),
				new VendorTierItem("smg", ModItems.P90.get()),
				new VendorTierItem("sniper", ModItems.M110.get()),
				new VendorTierItem("shotgun", ModItems.DOUBLE_BARREL.get())
			)
			.addItems("assault",
				new VendorTierItem("famas", ModItems.FAMAS.get()),
				new VendorTierItem("ak47", ModItems.AK47.get()),
				new VendorTierItem("m4a1", ModItems.M4A1.get())
			).addItems("famas",
				buy(Type.EMERALD, 350, ModItems.FAMAS.get()),
				buy(Type.EMERALD, 84, ModItems.FAMAS_SCOPE_RED_DOT.get()),
				buy(Type.EMERALD, 84, ModItems.FAMAS_SILENCER.get()),
				buy(Type.EMERALD, 84, ModItems.FAMAS_SCOPE_2X.get()),
				buy(Type.EMERALD, 84, ModItems.FAMAS_SCOPE_3X.get()),
				buy(Type.EMERALD, 84, ModItems.FAMAS_SCOPE_4X.get()))
			.addItems("ak47",
				buy(Type.DIAMOND, 350, ModItems.AK47.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_SCOPE_RED_DOT.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_SILENCER.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_SCOPE_2X.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_SCOPE_3X.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_SCOPE_4X.get()),
				buy(Type.DIAMOND, 84, ModItems.AK47_BAYONET.get()))
			.addItems("m4a1",
				buy(Type.NETHERITE, 350, ModItems.M4A1.get()),
				buy(Type.NETHERITE, 84, ModItems.M4A1_SILENCER.get()))
			.addItems("pistol",
				new VendorTierItem("glock", ModItems.GLOCK.get()),
				new VendorTierItem("enforcer", ModItems.ENFORCER.get()),
				new VendorTierItem("deagle", ModItems.DEAGLE.get()),
				new VendorTierItem("six_shooter", ModItems.SIX_SHOOTER.get()))
			.addItems("glock",
				buy(Type.GOLD, 1750, ModItems.GLOCK.get()),
				buy(Type.GOLD, 42, ModItems.GLOCK_SCOPE_2X.get()),
				buy(Type.GOLD, 42, ModItems.GLOCK_SCOPE_RED_DOT.get()),
				buy(Type.GOLD, 42, ModItems.GLOCK_SILENCER.get()))
			.addItems("enforcer",
				buy(Type.EMERALD, 175, ModItems.ENFORCER.get()),
				buy(Type.EMERALD, 42, ModItems.ENFORCER_SCOPE_4X.get()),
				buy(Type.EMERALD, 42, ModItems.ENFORCER_SCOPE_RED_DOT.get()),
				buy(Type.EMERALD, 42, ModItems.ENFORCER_SILENCER.get()))
			.addItems("deagle",
				buy(Type.DIAMOND, 175, ModItems.DEAGLE.get()),
				buy(Type.DIAMOND, 42, ModItems.DEAGLE_SCOPE_2X.get()),
				buy(Type.DIAMOND, 42, ModItems.DEAGLE_SCOPE_RED_DOT.get()),
				buy(Type.DIAMOND, 42, ModItems.DEAGLE_SILENCER.get()))
			.addItems("six_shooter",
				buy(Type.NETHERITE, 175, ModItems.SIX_SHOOTER.get()),
				buy(Type.NETHERITE, 42, ModItems.SIX_SHOOTER_SCOPE_RED_DOT.get()),
				buy(Type.NETHERITE, 42, ModItems.SIX_SHOOTER_SILENCER.get()))
			.addItems("rocket",
				buy(Type.DIAMOND, 63, ModItems.RPG_7.get()),
				buy(Type.NETHERITE, 63, ModItems.FGM_148_JAVELIN.get()))
			.addItems("smg",
				new VendorTierItem("uzi", ModItems.UZI.get()),
				new VendorTierItem("p90", ModItems.P90.get()),
				new VendorTierItem("mp5", ModItems.MP5.get()))
			.addItems("uzi",
				buy(Type.EMERALD, 245, ModItems.UZI.get()),
				buy(Type.EMERALD, 56, ModItems.UZI_SCOPE_RED_DOT.get()),
				buy(Type.EMERALD, 56, ModItems.UZI_SILENCER.get()))
			.addItems("p90",
				buy(Type.DIAMOND, 245, ModItems.P90.get()),
				buy(Type.DIAMOND, 56, ModItems.P90_SCOPE_2X.get()),
				buy(Type.DIAMOND, 56, ModItems.P90_SCOPE_RED_DOT.get()),
				buy(Type.DIAMOND, 56, ModItems.P90_SILENCER.get()))
			.addItems("mp5",
				buy(Type.NETHERITE, 245, ModItems.MP5.get()),
				buy(Type.NETHERITE, 56, ModItems.MP5_SCOPE_2X.get()),
				buy(Type.NETHERITE, 56, ModItems.MP5_SCOPE_RED_DOT.get()),
				buy(Type.NETHERITE, 56, ModItems.MP5_SILENCER.get()))
			.addItems("sniper",
				new VendorTierItem("m110", ModItems.M110.get()),
				new VendorTierItem("model95", ModItems.MODEL95.get()))
			.addItems("m110",
				buy(Type.EMERALD, 567, ModItems.M110.get()),
				buy(Type.EMERALD, 147, ModItems.M110_SILENCER.get()),
				buy(Type.EMERALD, 147, ModItems.M110_SCOPE_4X.get()),
				buy(Type.EMERALD, 147, ModItems.M110_SCOPE_8X.get()))
			.addItems("model95",
				buy(Type.NETHERITE, 567, ModItems.MODEL95.get()),
				buy(Type.NETHERITE, 147, ModItems.MODEL95_SILENCER.get()),
				buy(Type.NETHERITE, 147, ModItems.MODEL95_SCOPE_6X.get()),
				buy(Type.NETHERITE, 147, ModItems.MODEL95_SCOPE_10X.get()))
			.addItems("shotgun",
				new VendorTierItem("double_barrel", ModItems.DOUBLE_BARREL.get()),
				new VendorTierItem("remington", ModItems.REMINGTON.get()),
				new VendorTierItem("benelli", ModItems.BENELLI_M4.get()),
				new VendorTierItem("lord_of_light", ModItems.LORD_OF_LIGHT.get()))
			.addItems("double_barrel",
				buy(Type.GOLD, 3500, ModItems.DOUBLE_BARREL.get()),
				buy(Type.GOLD, 56, ModItems.DOUBLE_BARREL_SCOPE_RED_DOT.get()))
			.addItems("remington",
				buy(Type.EMERALD, 3500, ModItems.REMINGTON.get()),
				buy(Type.EMERALD, 56, ModItems.REMINGTON_SCOPE_RED_DOT.get()),
				buy(Type.EMERALD, 56, ModItems.REMINGTON_SILENCER.get()))
			.addItems("benelli",
				buy(Type.DIAMOND, 3500, ModItems.BENELLI_M4.get()),
				buy(Type.DIAMOND, 56, ModItems.BENELLI_M4_SCOPE_RED_DOT.get()),
				buy(Type.DIAMOND, 56, ModItems.BENELLI_M4_SILENCER.get()))
			.addItems("lord_of_light",
				buy(Type.NETHERITE, 3500, ModItems.LORD_OF_LIGHT.get()),
				buy(Type.NETHERITE, 56, ModItems.LORD_OF_LIGHT_SCOPE_RED_DOT.get()),
				buy(Type.NETHERITE, 56, ModItems.LORD_OF_LIGHT_SILENCER.get()))
			.build()
	);


	/*****************************
	 * Explosives/Ammo Vendor
	 ****************************/
	public static final VendorDataSupplier EXPLOSIVES = new VendorDataSupplier(() ->
		VendorData.builder("ammovendor")
			.requiresSupremacy()
			.addItems(
				new VendorTierItem("explosives", Items.field_221649_bM),
				new VendorTierItem("trap", ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j()),
				new VendorTierItem("arrow", Items.field_151032_g),
				new VendorTierItem("ammo", ModItems.AMMO_PISTOL.get())
			).addItems("explosives",
				new VendorTierItem("tnt", Items.field_221649_bM),
				buy(Type.EMERALD, 70, ModBlocks.PROXY_MINE.get().func_199767_j()),
				buy(Type.DIAMOND, 175, ModItems.REMOTE_DETONATOR.get()),
				buy(Type.NETHERITE, 350, ModBlocks.NEUTRON_BOMB.get().func_199767_j()))
			.addItems("tnt",
				buy(Type.GOLD, 70, Items.field_221649_bM),
				buy(Type.GOLD, 100, ModBlocks.EXTRA_POTENT_TNT_TIER_1.get().func_199767_j()),
				buy(Type.EMERALD, 70, ModBlocks.EXTRA_POTENT_TNT_TIER_2.get().func_199767_j()),
				buy(Type.DIAMOND, 70, ModBlocks.EXTRA_POTENT_TNT_TIER_3.get().func_199767_j()),
				buy(Type.NETHERITE, 70, ModBlocks.EXTRA_POTENT_TNT_TIER_4.get().func_199767_j()),
				buy(Type.GOLD, 115, ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().func_199767_j()),
				buy(Type.EMERALD, 115, ModBlocks.GRAVE_ROBBER_TNT_TIER_2.get().func_199767_j()),
				buy(Type.DIAMOND, 115, ModBlocks.GRAVE_ROBBER_TNT_TIER_3.get().func_199767_j()),
				buy(Type.NETHERITE, 115, ModBlocks.GRAVE_ROBBER_TNT_TIER_4.get().func_199767_j()))
			.addItems("trap",
				buy(Type.EMERALD, 70, ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j()),
				buy(Type.DIAMOND, 70, ModBlocks.MEDIUMTRAPBLOCKITEM.get().func_199767_j()),
				buy(Type.NETHERITE, 70, ModBlocks.LARGETRAPBLOCKITEM.get().func_199767_j()))
			.addItems("arrow",
				new BuyVendorTrade(Type.GOLD, 1, Items.field_151032_g, 1),
				new BuyVendorTrade(Type.GOLD, 2, ModItems.ICE_ARROW.get(), 1),
				new BuyVendorTrade(Type.GOLD, 3, ModItems.FIRE_ARROW.get(), 1),
				buy(Type.EMERALD, 7, ModItems.BOMB_ARROW.get()),
				buy(Type.DIAMOND, 7, ModItems.MEGA_BOMB_ARROW.get())
			).addItems("ammo",
				new VendorTierItem("ammo_pistol", ModItems.AMMO_PISTOL.get()),
				new VendorTierItem("ammo_smg", ModItems.AMMO_SMG.get()),
				new VendorTierItem("ammo_assault", ModItems.AMMO_ASSAULT_RIFLE.get()),
				new VendorTierItem("ammo_sniper", ModItems.AMMO_SNIPER.get()),
				new VendorTierItem("ammo_shotgun", ModItems.AMMO_SHOTGUN.get()),
				new VendorTierItem("ammo_rocket", ModItems.RPG_7_ROCKET.get())
			).addItems("ammo_pistol",
				new BuyVendorTrade(Type.GOLD, 35, ModItems.AMMO_PISTOL.get().createStack(25)),
				new BuyVendorTrade(Type.GOLD, 693, ModItems.AMMO_PISTOL.get().createStack(500))
			).addItems("ammo_smg",
				new BuyVendorTrade(Type.EMERALD, 35, ModItems.AMMO_SMG.get().createStack(60)),
				new BuyVendorTrade(Type.EMERALD, 693, ModItems.AMMO_SMG.get().createStack(2000)))
			.addItems("ammo_assault",
				new BuyVendorTrade(Type.EMERALD, 35, ModItems.AMMO_ASSAULT_RIFLE.get().createStack(30)),
				new BuyVendorTrade(Type.EMERALD, 693, ModItems.AMMO_ASSAULT_RIFLE.get().createStack(1000)))
			.addItems("ammo_sniper",
				new BuyVendorTrade(Type.EMERALD, 35, ModItems.AMMO_SNIPER.get().createStack(6)),
				new BuyVendorTrade(Type.EMERALD, 693, ModItems.AMMO_SNIPER.get().createStack(120)))
			.addItems("ammo_shotgun",
				new BuyVendorTrade(Type.GOLD, 35, ModItems.AMMO_SHOTGUN.get().createStack(16)),
				new BuyVendorTrade(Type.GOLD, 693, ModItems.AMMO_SHOTGUN.get().createStack(250)))
			.addItems("ammo_rocket",
				new BuyVendorTrade(Type.DIAMOND, 70, ModItems.RPG_7_ROCKET.get()),
				new BuyVendorTrade(Type.NETHERITE, 70, ModItems.FGM_148_JAVELIN_ROCKET.get()))
			.build()
	);
}
