// Stand-in for Minecraft 1.16.5: ItemPredicate (item or tag, count, durability, enchantments, potion, NBT).
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemPredicate {
	/** ANY */
	public static final ItemPredicate field_192495_a = new ItemPredicate();
	@Nullable
	private final ITag<Item> tag;
	@Nullable
	private final Item item;
	private final MinMaxBounds.IntBound count;
	private final MinMaxBounds.IntBound durability;
	private final EnchantmentPredicate[] enchantments;
	private final EnchantmentPredicate[] storedEnchantments;
	@Nullable
	private final Potion potion;
	private final NBTPredicate nbt;

	public ItemPredicate() {
		this(null, null, MinMaxBounds.IntBound.field_211347_e, MinMaxBounds.IntBound.field_211347_e, EnchantmentPredicate.field_226534_b_, EnchantmentPredicate.field_226534_b_, null, NBTPredicate.field_193479_a);
	}

	public ItemPredicate(@Nullable ITag<Item> tag, @Nullable Item item, MinMaxBounds.IntBound count, MinMaxBounds.IntBound durability, EnchantmentPredicate[] enchantments, EnchantmentPredicate[] storedEnchantments, @Nullable Potion potion, NBTPredicate nbt) {
		this.tag = tag;
		this.item = item;
		this.count = count;
		this.durability = durability;
		this.enchantments = enchantments;
		this.storedEnchantments = storedEnchantments;
		this.potion = potion;
		this.nbt = nbt;
	}

	/** test */
	public boolean func_192493_a(ItemStack stack) {
		if (this == field_192495_a) {
			return true;
		}
		if (this.tag != null && !this.tag.func_230235_a_(stack.func_77973_b())) {
			return false;
		}
		if (this.item != null && stack.func_77973_b() != this.item) {
			return false;
		}
		if (!this.count.func_211339_d(stack.func_190916_E())) {
			return false;
		}
		if (!this.durability.func_211335_c() && !stack.func_77984_f()) {
			return false;
		}
		if (!this.durability.func_211339_d(stack.func_77958_k() - stack.func_77952_i())) {
			return false;
		}
		if (!this.nbt.func_193478_a(stack)) {
			return false;
		}
		if (this.enchantments.length > 0) {
			Map<Enchantment, Integer> map = EnchantmentHelper.func_226652_a_(stack.func_77986_q());
			for (EnchantmentPredicate p : this.enchantments) {
				if (!p.func_192463_a(map)) {
					return false;
				}
			}
		}
		if (this.storedEnchantments.length > 0) {
			Map<Enchantment, Integer> map = EnchantmentHelper.func_226652_a_(EnchantedBookItem.func_92110_g(stack));
			for (EnchantmentPredicate p : this.storedEnchantments) {
				if (!p.func_192463_a(map)) {
					return false;
				}
			}
		}
		return this.potion == null || this.potion == PotionUtils.func_185191_c(stack);
	}

	/** deserialize */
	public static ItemPredicate func_192492_a(@Nullable JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return field_192495_a;
		}
		JsonObject json = element.getAsJsonObject();
		Item item = null;
		if (json.has("item")) {
			item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
		}
		ITag<Item> tag = json.has("tag") ? ItemTags.func_199901_a(new ResourceLocation(json.get("tag").getAsString())) : null;
		MinMaxBounds.IntBound count = MinMaxBounds.IntBound.func_211344_a(json.get("count"));
		MinMaxBounds.IntBound durability = MinMaxBounds.IntBound.func_211344_a(json.get("durability"));
		EnchantmentPredicate[] enchantments = EnchantmentPredicate.func_192465_b(json.get("enchantments"));
		EnchantmentPredicate[] storedEnchantments = EnchantmentPredicate.func_192465_b(json.get("stored_enchantments"));
		// The "nbt" and "potion" keys are not read here, so every parsed predicate gets the
		// any-NBT predicate and no potion. The game parses both keys, so JSON with those keys that
		// the serialize method writes does not read back the same in this stub.
		return new ItemPredicate(tag, item, count, durability, enchantments, storedEnchantments, null, NBTPredicate.field_193479_a);
	}

	/** serialize */
	public JsonElement func_200319_a() {
		if (this == field_192495_a) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		if (this.item != null) {
			json.addProperty("item", String.valueOf(this.item.getRegistryName()));
		}
		if (this.tag instanceof ITag.INamedTag) {
			json.addProperty("tag", ((ITag.INamedTag<Item>) this.tag).func_230234_a_().toString());
		}
		if (!this.count.func_211335_c()) {
			json.add("count", this.count.func_200321_c());
		}
		if (!this.durability.func_211335_c()) {
			json.add("durability", this.durability.func_200321_c());
		}
		JsonElement nbtJson = this.nbt.func_200322_a();
		if (!nbtJson.isJsonNull()) {
			json.add("nbt", nbtJson);
		}
		if (this.enchantments.length > 0) {
			JsonArray array = new JsonArray();
			for (EnchantmentPredicate p : this.enchantments) {
				array.add(p.func_200306_a());
			}
			json.add("enchantments", array);
		}
		if (this.storedEnchantments.length > 0) {
			JsonArray array = new JsonArray();
			for (EnchantmentPredicate p : this.storedEnchantments) {
				array.add(p.func_200306_a());
			}
			json.add("stored_enchantments", array);
		}
		if (this.potion != null) {
			json.addProperty("potion", String.valueOf(this.potion.getRegistryName()));
		}
		return json;
	}

	public static class Builder {
		private final List<EnchantmentPredicate> enchantments = new ArrayList<>();
		private final List<EnchantmentPredicate> storedEnchantments = new ArrayList<>();
		@Nullable
		private Item item;
		@Nullable
		private ITag<Item> tag;
		private MinMaxBounds.IntBound count = MinMaxBounds.IntBound.field_211347_e;
		private MinMaxBounds.IntBound durability = MinMaxBounds.IntBound.field_211347_e;
		@Nullable
		private Potion potion;
		private NBTPredicate nbt = NBTPredicate.field_193479_a;

		/** create */
		public static ItemPredicate.Builder func_200309_a() {
			return new ItemPredicate.Builder();
		}

		/** item */
		public ItemPredicate.Builder func_200308_a(IItemProvider itemIn) {
			this.item = itemIn.func_199767_j();
			return this;
		}

		/** tag */
		public ItemPredicate.Builder func_200307_a(ITag<Item> tagIn) {
			this.tag = tagIn;
			return this;
		}

		/** count */
		public ItemPredicate.Builder func_200311_a(MinMaxBounds.IntBound countIn) {
			this.count = countIn;
			return this;
		}

		/** nbt */
		public ItemPredicate.Builder func_218002_a(net.minecraft.nbt.CompoundNBT nbtIn) {
			this.nbt = new NBTPredicate(nbtIn);
			return this;
		}

		/** enchantment */
		public ItemPredicate.Builder func_218003_a(EnchantmentPredicate enchantmentIn) {
			this.enchantments.add(enchantmentIn);
			return this;
		}

		/** build */
		public ItemPredicate func_200310_b() {
			return new ItemPredicate(this.tag, this.item, this.count, this.durability, this.enchantments.toArray(new EnchantmentPredicate[0]), this.storedEnchantments.toArray(new EnchantmentPredicate[0]), this.potion, this.nbt);
		}
	}
}
