// Stand-in for Minecraft 1.16.5: EnchantmentType (which items an enchantment fits; extensible as in Forge).
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * A class with its own list of values rather than an enum as in Minecraft, so switch statements
 * and EnumSet do not work on it, and it lacks Minecraft's fishing rod, trident and wearable types.
 */
public class EnchantmentType {
	private static final List<EnchantmentType> VALUES = new ArrayList<>();

	public static final EnchantmentType ARMOR = new EnchantmentType("ARMOR", item -> item instanceof ArmorItem);
	public static final EnchantmentType ARMOR_FEET = new EnchantmentType("ARMOR_FEET", item -> item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == EquipmentSlotType.FEET);
	public static final EnchantmentType ARMOR_LEGS = new EnchantmentType("ARMOR_LEGS", item -> item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == EquipmentSlotType.LEGS);
	public static final EnchantmentType ARMOR_CHEST = new EnchantmentType("ARMOR_CHEST", item -> item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == EquipmentSlotType.CHEST);
	public static final EnchantmentType ARMOR_HEAD = new EnchantmentType("ARMOR_HEAD", item -> item instanceof ArmorItem && ((ArmorItem) item).func_185083_B_() == EquipmentSlotType.HEAD);
	public static final EnchantmentType WEAPON = new EnchantmentType("WEAPON", item -> item instanceof SwordItem);
	public static final EnchantmentType DIGGER = new EnchantmentType("DIGGER", item -> item instanceof ToolItem);
	public static final EnchantmentType BREAKABLE = new EnchantmentType("BREAKABLE", Item::func_77645_m);
	public static final EnchantmentType BOW = new EnchantmentType("BOW", item -> item instanceof BowItem);
	public static final EnchantmentType CROSSBOW = new EnchantmentType("CROSSBOW", item -> item instanceof CrossbowItem);
	/**
	 * Leaves out Minecraft's check for a block item whose block is vanishable.
	 */
	public static final EnchantmentType VANISHABLE = new EnchantmentType("VANISHABLE", item -> item instanceof IVanishable || item.func_77645_m());

	private final String name;
	private final Predicate<Item> delegate;

	private EnchantmentType(String name, Predicate<Item> delegate) {
		this.name = name;
		this.delegate = delegate;
		synchronized (VALUES) {
			VALUES.add(this);
		}
	}

	/** Forge: a new type for the items the predicate accepts */
	public static EnchantmentType create(String name, Predicate<Item> delegate) {
		return new EnchantmentType(name, delegate);
	}

	/** canEnchantItem */
	public boolean func_77557_a(Item itemIn) {
		return this.delegate.test(itemIn);
	}

	public String name() {
		return this.name;
	}

	public static EnchantmentType[] values() {
		synchronized (VALUES) {
			return VALUES.toArray(new EnchantmentType[0]);
		}
	}

	@Override
	public String toString() {
		return this.name;
	}
}
