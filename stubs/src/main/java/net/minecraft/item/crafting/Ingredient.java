// Stand-in for Minecraft 1.16.5: Ingredient (a set of acceptable stacks: items or an item tag).
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class Ingredient implements Predicate<ItemStack> {
	/** EMPTY */
	public static final Ingredient field_193370_a = new Ingredient(Stream.empty());
	private final Ingredient.IItemList[] acceptedItems;
	/** matchingStacks */
	private ItemStack[] field_193371_b;

	protected Ingredient(Stream<? extends Ingredient.IItemList> itemLists) {
		this.acceptedItems = itemLists.toArray(Ingredient.IItemList[]::new);
	}

	/** getMatchingStacks */
	public ItemStack[] func_193365_a() {
		this.determineMatchingStacks();
		return this.field_193371_b;
	}

	private void determineMatchingStacks() {
		if (this.field_193371_b == null) {
			this.field_193371_b = Arrays.stream(this.acceptedItems).flatMap((list) -> list.func_199799_a().stream()).distinct().toArray(ItemStack[]::new);
		}
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null) {
			return false;
		}
		this.determineMatchingStacks();
		if (this.field_193371_b.length == 0) {
			return stack.func_190926_b();
		}
		for (ItemStack candidate : this.field_193371_b) {
			if (candidate.func_77973_b() == stack.func_77973_b()) {
				return true;
			}
		}
		return false;
	}

	/** serialize */
	public JsonElement func_200304_c() {
		if (this.acceptedItems.length == 1) {
			return this.acceptedItems[0].func_200303_b();
		}
		JsonArray array = new JsonArray();
		for (Ingredient.IItemList list : this.acceptedItems) {
			array.add(list.func_200303_b());
		}
		return array;
	}

	/** hasNoMatchingItems */
	public boolean func_203189_d() {
		return this.acceptedItems.length == 0 && (this.field_193371_b == null || this.field_193371_b.length == 0);
	}

	/** fromItemListStream */
	public static Ingredient func_209357_a(Stream<? extends Ingredient.IItemList> stream) {
		Ingredient ingredient = new Ingredient(stream);
		return ingredient.acceptedItems.length == 0 ? field_193370_a : ingredient;
	}

	/** fromItems */
	public static Ingredient func_199804_a(IItemProvider... itemsIn) {
		return func_234819_a_(Arrays.stream(itemsIn).map(ItemStack::new));
	}

	/** fromStacks */
	public static Ingredient func_193369_a(ItemStack... stacks) {
		return func_234819_a_(Arrays.stream(stacks));
	}

	/** fromStacks(stream) */
	public static Ingredient func_234819_a_(Stream<ItemStack> stacks) {
		return func_209357_a(stacks.filter((stack) -> !stack.func_190926_b()).map(Ingredient.SingleItemList::new));
	}

	/** deserialize: {"item": id}, {"tag": id} or an array of them */
	public static Ingredient func_199802_a(@Nullable JsonElement json) {
		if (json == null || json.isJsonNull()) {
			throw new com.google.gson.JsonSyntaxException("Item cannot be null");
		}
		// An empty array gives the empty ingredient here, where Minecraft throws and asks for at
		// least one item.
		if (json.isJsonArray()) {
			java.util.List<Ingredient.IItemList> lists = new java.util.ArrayList<>();
			for (JsonElement element : json.getAsJsonArray()) {
				lists.add(itemListFromJson(element.getAsJsonObject()));
			}
			return func_209357_a(lists.stream());
		}
		return func_209357_a(Stream.of(itemListFromJson(json.getAsJsonObject())));
	}

	private static Ingredient.IItemList itemListFromJson(JsonObject json) {
		// An entry with both "item" and "tag" is read as the item here, where Minecraft rejects
		// it.
		if (json.has("item")) {
			ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
			Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(id);
			if (item == null) {
				throw new com.google.gson.JsonSyntaxException("Unknown item '" + id + "'");
			}
			return new Ingredient.SingleItemList(new ItemStack(item));
		}
		if (json.has("tag")) {
			// A tag that is not loaded is accepted here, where Minecraft throws an unknown item
			// tag error.
			return new Ingredient.TagList(net.minecraft.tags.ItemTags.func_199901_a(json.get("tag").getAsString()));
		}
		throw new com.google.gson.JsonParseException("An ingredient entry needs either a tag or an item");
	}

	/** fromTag */
	public static Ingredient func_199805_a(ITag<Item> tagIn) {
		return func_209357_a(Stream.of(new Ingredient.TagList(tagIn)));
	}

	public interface IItemList {
		/** getStacks */
		Collection<ItemStack> func_199799_a();

		/** serialize */
		JsonObject func_200303_b();
	}

	public static class SingleItemList implements Ingredient.IItemList {
		private final ItemStack stack;

		public SingleItemList(ItemStack stackIn) {
			this.stack = stackIn;
		}

		@Override
		public Collection<ItemStack> func_199799_a() {
			return Collections.singleton(this.stack);
		}

		@Override
		public JsonObject func_200303_b() {
			JsonObject json = new JsonObject();
			ResourceLocation name = this.stack.func_77973_b().getRegistryName();
			json.addProperty("item", String.valueOf(name));
			return json;
		}
	}

	public static class TagList implements Ingredient.IItemList {
		private final ITag<Item> tag;

		public TagList(ITag<Item> tagIn) {
			this.tag = tagIn;
		}

		@Override
		public Collection<ItemStack> func_199799_a() {
			java.util.List<ItemStack> list = new java.util.ArrayList<>();
			for (Item item : this.tag.func_230236_b_()) {
				list.add(new ItemStack(item));
			}
			return list;
		}

		@Override
		public JsonObject func_200303_b() {
			JsonObject json = new JsonObject();
			// A tag without a name is written as an empty object here, where Minecraft looks up
			// its id and throws when the tag has none.
			if (this.tag instanceof ITag.INamedTag) {
				json.addProperty("tag", ((ITag.INamedTag<Item>) this.tag).func_230234_a_().toString());
			}
			return json;
		}
	}
}
