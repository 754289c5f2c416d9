// Stand-in for Minecraft 1.16.5: NBTPredicate (the tag must contain the given compound).
package net.minecraft.advancements.criterion;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;

public class NBTPredicate {
	/** ANY */
	public static final NBTPredicate field_193479_a = new NBTPredicate(null);
	@Nullable
	private final CompoundNBT tag;

	public NBTPredicate(@Nullable CompoundNBT tag) {
		this.tag = tag;
	}

	/** test(stack) */
	public boolean func_193478_a(ItemStack stack) {
		return this == field_193479_a || this.func_193477_a(stack.func_77978_p());
	}

	/** test(tag) */
	public boolean func_193477_a(@Nullable net.minecraft.nbt.INBT nbt) {
		if (nbt == null) {
			return this == field_193479_a;
		}
		return this.tag == null || NBTUtil.func_181123_a(this.tag, nbt, true);
	}

	/** serialize */
	public JsonElement func_200322_a() {
		return this != field_193479_a && this.tag != null ? new JsonPrimitive(this.tag.toString()) : JsonNull.INSTANCE;
	}
}
