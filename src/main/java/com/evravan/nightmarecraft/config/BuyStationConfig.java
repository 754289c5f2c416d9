/*
 * Holds the buy station's tiers and item prices in one static Definition. readConfigFile loads it
 * from the bundled JSON resource, or builds it with makeBasicConfig when that read yields null,
 * and writeConfigFile saves it through ConfigHelper. Each tier keeps its 54-slot chest layout as
 * NBT; getItemList decodes it, and saveList re-encodes it while adding default prices for newly
 * placed items. getBuyPrice and getSellPrice look prices up by the item's registry name, scale
 * them by the stack and add the prices of a firearm's attached items. readConfigFile must run
 * before the item-list and price methods, which read config without a null check.
 */
package com.evravan.nightmarecraft.config;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.world.data.PersistentData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class BuyStationConfig {

	/**
	 * Size of every tier's chest layout; each NonNullList here is created with this many slots,
	 * and makeBasicConfig fills indices up to 38.
	 */
	public static final int SLOT_COUNT = 54;

	private static final BuyStationConfig instance = new BuyStationConfig();
	private static final String CONFIG_NAME = "buy_station";
	private static final String CONFIG_PATH = "/assets/nightmarecraft/config/zombie_apocalypse/buy_station.json";

	private Definition config;

	/**
	 * One purchasable tier: its chest contents as serialized NBT and the registry names of up to
	 * four items that getDisplayItems shows for it. Tiers appended by saveList start with all
	 * three fields null.
	 */
	public class Tier {

		public String name;
		public CompoundNBT inventory;
		public List<String> displayItems;

	}

	/**
	 * Buy and sell amounts plus an optional boss-token requirement. The fields are boxed so a
	 * config entry can leave any of them null, and the price getters check for that.
	 */
	private class Prices implements Comparable {
		public Integer buy, sell, bossTokens;

		private Prices(int buy, int sell) {
			this.buy = buy;
			this.sell = sell;
		}

		private Prices(int buy, int sell, int bossTokens) {
			this.buy = buy;
			this.sell = sell;
			this.bossTokens = bossTokens;
		}

		@Override
		public int compareTo(Object o) {
			if (o instanceof Prices) {
				// Subtracts its own buy from the other's, so higher buy prices sort first; a buy
				// of 40 compared against a buy of 10 gives -30.
				return ((Prices) o).buy - buy;
			}
			return 0;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof Prices) {
				return Objects.equals(((Prices) obj).buy, buy);
			}
			return false;
		}

		@Override
		public int hashCode() {
			return (buy + 1) * (sell + 1);
		}
	}

	private class Definition {
		List<Tier> tiers;
		Map<ItemStack, Prices> prices;
		Map<String, Prices> itemPrices;
	}

	private BuyStationConfig() {
	}

	/**
	 * read config definition
	 */

	public static void readConfigFile() {

		instance.config = (Definition) ConfigHelper.readConfigFromResources(CONFIG_PATH, Definition.class);

		if (instance.config == null) {
			// With no readable resource, the generated default is also written out through
			// ConfigHelper.
			makeBasicConfig();
			writeConfigFile();
		} else if (instance.config.itemPrices == null && instance.config.prices != null) {
			// Converts the older prices map keyed by ItemStack: each non-empty stack's item
			// registry name becomes the key, and the first entry that forEach reaches for a name
			// is kept while later ones are only reported. The result is then written back, so the
			// file carries itemPrices the next time it is read.
			instance.config.itemPrices = new HashMap<>();
			instance.config.prices.forEach((itemStack, prices) -> {
				if (!itemStack.func_190926_b()) {
					String key = itemStack.func_77973_b().getRegistryName().toString();
					if (!instance.config.itemPrices.containsKey(key)) {
						instance.config.itemPrices.put(key, prices);
					} else {
						System.out.format("Duplicate price found for %s%n", key);
					}
				}
			});
			writeConfigFile();
		}
	}

	/**
	 * write config definition
	 */

	public static void writeConfigFile() {
		ConfigHelper.writeConfigFile(CONFIG_NAME, instance.config);
	}

	/**
	 * make basic config definition for firearm buys.
	 */

	public static void makeBasicConfig() {
		instance.config = instance.new Definition();// This is the outer.new Inner();

		instance.config.tiers = new ArrayList<>();

		// Tier and Prices are inner classes too, so they are also created through the outer
		// instance.
		Tier tier = instance.new Tier();
		tier.name = "Tier 1";
		tier.displayItems = new ArrayList<>();
		tier.displayItems.add(Items.field_151028_Y.getRegistryName().toString());
		tier.displayItems.add(Items.field_151030_Z.getRegistryName().toString());
		tier.displayItems.add(Items.field_151165_aa.getRegistryName().toString());
		tier.displayItems.add(Items.field_151167_ab.getRegistryName().toString());

		// The default tier 1 layout puts six items at fixed indices of an otherwise empty 54-slot
		// list, the four display items among them, and then serializes it into the tier's NBT.
		NonNullList<ItemStack> chestContents = NonNullList.func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
		chestContents.set(11, new ItemStack(Items.field_151028_Y));
		chestContents.set(19, new ItemStack(Items.field_151040_l));
		chestContents.set(20, new ItemStack(Items.field_151030_Z));
		chestContents.set(21, new ItemStack(Items.field_151036_c));
		chestContents.set(29, new ItemStack(Items.field_151165_aa));
		chestContents.set(38, new ItemStack(Items.field_151167_ab));

		tier.inventory = new CompoundNBT();
		ItemStackHelper.func_191282_a(tier.inventory, chestContents);

		instance.config.tiers.add(tier);

		instance.config.itemPrices = new HashMap<>();

		// Each of the six default items gets a buy and sell pair, with sell at roughly 40 to 45
		// percent of buy.
		instance.config.itemPrices.put(Items.field_151040_l.getRegistryName().toString(),
				instance.new Prices(10, 4));
		instance.config.itemPrices.put(Items.field_151036_c.getRegistryName().toString(),
				instance.new Prices(15, 6));
		instance.config.itemPrices.put(Items.field_151028_Y.getRegistryName().toString(),
				instance.new Prices(25, 10));
		instance.config.itemPrices.put(Items.field_151030_Z.getRegistryName().toString(),
				instance.new Prices(40, 18));
		instance.config.itemPrices.put(Items.field_151165_aa.getRegistryName().toString(),
				instance.new Prices(35, 15));
		instance.config.itemPrices.put(Items.field_151167_ab.getRegistryName().toString(),
				instance.new Prices(20, 8));	
	}

	final Comparator<Map.Entry<ItemStack, Prices>> valueComparator = Map.Entry.comparingByValue(Comparator.reverseOrder());

	/**
	 * Return the stored item list of the given tier (air stacks if the tier does not exist)
	 */

	public static NonNullList<ItemStack> getItemList(int tier) {
		NonNullList<ItemStack> chestContents = NonNullList.func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
		// tier is 1-based, so tier 1 reads index 0. A tier past the end of the list, or one with
		// no stored inventory, leaves every slot empty.
		if (tier <= instance.config.tiers.size() && instance.config.tiers.get(tier - 1).inventory != null) {
			ItemStackHelper.func_191283_b(instance.config.tiers.get(tier - 1).inventory, chestContents);
		}

		return chestContents;
	}

	public static void saveList(int tier, NonNullList<ItemStack> items) {
		// Serialize the item list as a compound NBT and save it to config
		CompoundNBT nbt = new CompoundNBT();
		ItemStackHelper.func_191282_a(nbt, items);

		// Pads the list with blank tiers so that index tier - 1 exists; saving tier 3 into a
		// one-tier config adds two.
		while (instance.config.tiers.size() < tier) {
			instance.config.tiers.add(instance.new Tier());
		}

		instance.config.tiers.get(tier - 1).inventory = nbt;

		// Also update prices table with default entries for weapons when we place
		// them in a slot

		items.forEach((item) -> {
			if (!item.func_190926_b()) {
				// computeIfAbsent keeps any existing price, so only items with no entry yet get
				// buy 100 and sell 0.
				instance.config.itemPrices.computeIfAbsent(item.func_77973_b().getRegistryName().toString(),
						f -> instance.new Prices(100, 0));
			}
		});

		// Write back to config
		writeConfigFile();
	}

	public static int getAttachmentBuyPrice(ItemStack itemStack) {

		int price = 0;
		// Needs the stack to expose an item handler capability and throws NullPointerException
		// when it does not. Each non-empty slot adds its own full getBuyPrice, which includes that
		// slot's func_190916_E multiplier and any negative boss-token result.
		IItemHandler stackHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
				.orElseThrow(NullPointerException::new);

		for (int i = 0; i < stackHandler.getSlots(); i++) {
			ItemStack invStack = stackHandler.getStackInSlot(i);

			if (!invStack.func_190926_b()) {
				price += getBuyPrice(invStack);
			}
		}

		return price;

	}
	
	public static int getAttachmentSellPrice(ItemStack itemStack) {

		int price = 0;
		// Walks the slots the same way as getAttachmentBuyPrice, but sums getSellPrice for each
		// non-empty slot.
		IItemHandler stackHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
				.orElseThrow(NullPointerException::new);

		for (int i = 0; i < stackHandler.getSlots(); i++) {
			ItemStack invStack = stackHandler.getStackInSlot(i);

			if (!invStack.func_190926_b()) {
				price += getSellPrice(invStack);
			}
		}

		return price;

	}
	

	public static int getBuyPrice(ItemStack itemStack) {
		BuyStationConfig.Prices price = instance.config.itemPrices
				.get(itemStack.func_77973_b().getRegistryName().toString());

		// A missing entry, or a buy price that is null or zero, yields 0 whatever the stack holds.
		if (price == null || price.buy == null || price.buy == 0) {
			return 0;
		} else if (price.bossTokens != null && price.bossTokens > 0) {
			// While a boss-token requirement is unmet, the shortfall comes back negated: 5
			// required with 2 held returns -3. Once enough tokens are held, the normal price
			// applies.
			int tokensToGet = price.bossTokens;
			tokensToGet -= PersistentData.getDefaultInstance().getBossTokenCount();
			if (tokensToGet > 0) {
				return tokensToGet *= -1;
			}
		}

		int totalPrice = price.buy;
		// Firearms add the buy prices of the stacks in their item handler before the total is
		// multiplied by func_190916_E, so attachments are charged once for each multiple.
		if(itemStack.func_77973_b() instanceof FirearmItem) {
			totalPrice += getAttachmentBuyPrice(itemStack);
		}

		totalPrice *= itemStack.func_190916_E();

		return totalPrice;
	}

	/*
	 * Get sell price for item, but include blemish penalty if the item is at all
	 * damaged.
	 */
	public static int getSellPrice(ItemStack itemStack) {
		BuyStationConfig.Prices price = instance.config.itemPrices
				.get(itemStack.func_77973_b().getRegistryName().toString());

		if (price == null || price.sell == null || price.sell == 0) {
			// Items with no usable sell price fall back to the func_190916_E value instead of
			// zero.
			return itemStack.func_190916_E();
		}

		// Durability is reported in "damage taken".
		// (0 == full durability, max durab == broken)
		float multiplicator = 1;
		if (itemStack.func_77984_f()) {
			// Fraction of durability left: func_77958_k of 100 and func_77952_i of 25 give 0.75,
			// so a sell price of 10 becomes round(7.5) = 8.
			multiplicator = (float) (itemStack.func_77958_k() - itemStack.func_77952_i())
					/ (float) itemStack.func_77958_k();
		}
		int totalPrice = Math.max(1, Math.round((float) price.sell * (multiplicator))); // Minimum of 1 per item

		if(itemStack.func_77973_b() instanceof FirearmItem) {
			totalPrice += getAttachmentSellPrice(itemStack);
		}
		totalPrice *= itemStack.func_190916_E();

		return totalPrice;
	}

	public static NonNullList<ItemStack> getDisplayItems(int tier) {
		NonNullList<ItemStack> result = NonNullList.func_191197_a(4, ItemStack.field_190927_a);

		// config is null-checked only in this method, so it returns four empty stacks before any
		// config is loaded.
		if (instance.config != null && tier <= instance.config.tiers.size()) {
			List<String> displayItems = instance.config.tiers.get(tier - 1).displayItems;

			if (displayItems == null) {
				return NonNullList.func_191197_a(4, ItemStack.field_190927_a);
			}

			// Only the first four names are used, and each one is resolved through the Forge item
			// registry.
			for (int i = 0; i < displayItems.size() && i < 4; ++i) {
				result.set(i, new ItemStack(ForgeRegistries.ITEMS
						.getValue(new ResourceLocation(displayItems.get(i)))));
			}
		}

		return result;
	}
	
	
}
