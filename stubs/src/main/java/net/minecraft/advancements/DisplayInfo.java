// Stand-in for Minecraft 1.16.5: DisplayInfo (icon, title, description, frame and flags of an advancement).
package net.minecraft.advancements;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class DisplayInfo {
	private final ITextComponent title;
	private final ITextComponent description;
	private final ItemStack icon;
	private final ResourceLocation background;
	private final FrameType frame;
	private final boolean showToast;
	private final boolean announceToChat;
	private boolean hidden;

	public DisplayInfo(ItemStack icon, ITextComponent title, ITextComponent description, @Nullable ResourceLocation background, FrameType frame, boolean showToast, boolean announceToChat, boolean hidden) {
		this.title = title;
		this.description = description;
		this.icon = icon;
		this.background = background;
		this.frame = frame;
		this.showToast = showToast;
		this.announceToChat = announceToChat;
		this.hidden = hidden;
	}

	/** getTitle */
	public ITextComponent func_192297_a() { return this.title; }
	/** getDescription */
	public ITextComponent func_193222_b() { return this.description; }
	/** getIcon */
	public ItemStack func_192298_b() { return this.icon; }
	/** getBackground */
	@Nullable
	public ResourceLocation func_192293_c() { return this.background; }
	/** getFrame */
	public FrameType func_192291_d() { return this.frame; }
	/** shouldShowToast */
	public boolean func_193223_h() { return this.showToast; }
	/** shouldAnnounceToChat */
	public boolean func_193220_i() { return this.announceToChat; }
	/** isHidden */
	public boolean func_193224_j() { return this.hidden; }

	/** serialize: the text components are written as translate/text objects */
	public JsonObject func_200290_k() {
		JsonObject json = new JsonObject();
		JsonObject iconJson = new JsonObject();
		iconJson.addProperty("item", String.valueOf(this.icon.func_77973_b().getRegistryName()));
		if (this.icon.func_77942_o()) {
			iconJson.addProperty("nbt", this.icon.func_77978_p().toString());
		}
		json.add("icon", iconJson);
		json.add("title", textJson(this.title));
		json.add("description", textJson(this.description));
		json.addProperty("frame", this.frame.func_192307_a());
		json.addProperty("show_toast", this.showToast);
		json.addProperty("announce_to_chat", this.announceToChat);
		json.addProperty("hidden", this.hidden);
		if (this.background != null) {
			json.addProperty("background", this.background.toString());
		}
		return json;
	}

	/** deserialize (titles as translate keys or plain text) */
	public static DisplayInfo deserialize(JsonObject json) {
		// A missing icon becomes the empty stack and any icon NBT is not read. Minecraft requires
		// the icon and applies its NBT.
		ItemStack icon = ItemStack.field_190927_a;
		if (json.has("icon")) {
			JsonObject iconJson = json.getAsJsonObject("icon");
			net.minecraft.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(iconJson.get("item").getAsString()));
			icon = new ItemStack(item);
		}
		FrameType frame = json.has("frame") ? FrameType.func_192308_a(json.get("frame").getAsString()) : FrameType.TASK;
		boolean toast = !json.has("show_toast") || json.get("show_toast").getAsBoolean();
		boolean announce = !json.has("announce_to_chat") || json.get("announce_to_chat").getAsBoolean();
		boolean hidden = json.has("hidden") && json.get("hidden").getAsBoolean();
		ResourceLocation background = json.has("background") ? new ResourceLocation(json.get("background").getAsString()) : null;
		return new DisplayInfo(icon, text(json.get("title")), text(json.get("description")), background, frame, toast, announce, hidden);
	}

	/**
	 * Reads only plain strings, "translate" keys and "text". Arguments, styles and siblings are
	 * dropped, and a missing title or description becomes empty text where Minecraft rejects it.
	 */
	private static ITextComponent text(com.google.gson.JsonElement element) {
		if (element == null) {
			return new net.minecraft.util.text.StringTextComponent("");
		}
		if (element.isJsonPrimitive()) {
			return new net.minecraft.util.text.StringTextComponent(element.getAsString());
		}
		JsonObject json = element.getAsJsonObject();
		if (json.has("translate")) {
			return new net.minecraft.util.text.TranslationTextComponent(json.get("translate").getAsString());
		}
		return new net.minecraft.util.text.StringTextComponent(json.has("text") ? json.get("text").getAsString() : "");
	}

	/**
	 * Writes only the translation key or the plain string, so arguments and styles do not survive
	 * a round trip, unlike Minecraft's full text serializer.
	 */
	private static JsonObject textJson(ITextComponent text) {
		JsonObject json = new JsonObject();
		if (text instanceof net.minecraft.util.text.TranslationTextComponent) {
			json.addProperty("translate", ((net.minecraft.util.text.TranslationTextComponent) text).func_150268_i());
		} else {
			json.addProperty("text", text == null ? "" : text.getString());
		}
		return json;
	}
}
