// Stand-in for Minecraft 1.16.5: ArmorItem (armour piece: material, slot, armour modifiers).
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
	/** ARMOR_MODIFIERS */
	public static final UUID[] field_185084_n = new UUID[]{UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
	/** slot */
	protected final EquipmentSlotType field_77881_a;
	/** damageReduceAmount */
	private final int field_77879_b;
	/** toughness */
	private final float field_234655_c_;
	/** knockbackResistance */
	protected final float field_234652_ba_;
	/** material */
	protected final IArmorMaterial field_200882_e;
	/** attributeModifiers */
	public Multimap<Attribute, AttributeModifier> field_234656_m_;

	/**
	 * Unlike Minecraft, whose constructor also registers a dispenser behaviour that fits the
	 * armour onto a nearby entity, this stub only fills the fields and builds the modifier map.
	 */
	public ArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn) {
		super(builderIn.func_200915_b(materialIn.func_200896_a(slot)));
		this.field_200882_e = materialIn;
		this.field_77881_a = slot;
		this.field_77879_b = materialIn.func_200902_b(slot);
		this.field_234655_c_ = materialIn.func_200901_e();
		this.field_234652_ba_ = materialIn.func_230304_f_();
		UUID uuid = field_185084_n[slot.func_188454_b()];
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.field_233826_i_, new AttributeModifier(uuid, "Armor modifier", (double) this.field_77879_b, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.field_233827_j_, new AttributeModifier(uuid, "Armor toughness", (double) this.field_234655_c_, AttributeModifier.Operation.ADDITION));
		if (this.field_234652_ba_ > 0) {
			builder.put(Attributes.field_233820_c_, new AttributeModifier(uuid, "Armor knockback resistance", (double) this.field_234652_ba_, AttributeModifier.Operation.ADDITION));
		}
		this.field_234656_m_ = builder.build();
	}

	/** getEquipmentSlot */
	public EquipmentSlotType func_185083_B_() {
		return this.field_77881_a;
	}

	/** getArmorMaterial */
	public IArmorMaterial func_200880_d() {
		return this.field_200882_e;
	}

	/** getDamageReduceAmount */
	public int func_200881_e() {
		return this.field_77879_b;
	}

	/** getToughness */
	public float func_234657_f_() {
		return this.field_234655_c_;
	}

	@Override
	public int func_77619_b() {
		return this.field_200882_e.func_200900_a();
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return this.field_200882_e.func_200898_c().test(repair) || super.func_82789_a(toRepair, repair);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
		return equipmentSlot == this.field_77881_a ? this.field_234656_m_ : super.func_111205_h(equipmentSlot);
	}

	/** Forge: the slot this armour goes in */
	public EquipmentSlotType getEquipmentSlot(ItemStack stack) {
		return this.field_77881_a;
	}

}
