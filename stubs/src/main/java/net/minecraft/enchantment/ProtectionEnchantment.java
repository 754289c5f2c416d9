// Stand-in for Minecraft 1.16.5: ProtectionEnchantment (with its protection Type).
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

/**
 * Unlike the game's class, which sets its enchantability range per level from amounts its Type
 * holds, this one leaves the range to Enchantment, and its Type holds no numbers.
 */
public class ProtectionEnchantment extends Enchantment {
	/** protectionType */
	public final ProtectionEnchantment.Type field_77356_a;

	public ProtectionEnchantment(Enchantment.Rarity rarityIn, ProtectionEnchantment.Type protectionTypeIn, EquipmentSlotType... slots) {
		super(rarityIn, protectionTypeIn == ProtectionEnchantment.Type.FALL ? EnchantmentType.ARMOR_FEET : EnchantmentType.ARMOR, slots);
		this.field_77356_a = protectionTypeIn;
	}

	@Override
	public int func_77325_b() {
		return 4;
	}

	@Override
	public int func_77318_a(int level, DamageSource source) {
		if (source.func_76357_e()) {
			return 0;
		}
		switch (this.field_77356_a) {
		case ALL:
			return level;
		case FIRE:
			return source.func_76347_k() ? level * 2 : 0;
		case FALL:
			return source == DamageSource.field_76379_h ? level * 3 : 0;
		case EXPLOSION:
			return source.func_94541_c() ? level * 2 : 0;
		case PROJECTILE:
			return source.func_76352_a() ? level * 2 : 0;
		default:
			return 0;
		}
	}

	@Override
	protected boolean func_77326_a(Enchantment ench) {
		if (ench instanceof ProtectionEnchantment) {
			ProtectionEnchantment other = (ProtectionEnchantment) ench;
			if (this.field_77356_a == other.field_77356_a) {
				return false;
			}
			return this.field_77356_a == ProtectionEnchantment.Type.FALL || other.field_77356_a == ProtectionEnchantment.Type.FALL;
		}
		return super.func_77326_a(ench);
	}

	/** getBlastDamageReduction */
	public static double func_92092_a(net.minecraft.entity.LivingEntity entityIn, double damage) {
		int level = EnchantmentHelper.func_185284_a(Enchantments.field_185297_d, entityIn);
		if (level > 0) {
			damage -= Math.floor(damage * (double) ((float) level * 0.15F));
		}
		return damage;
	}

	public static enum Type {
		ALL, FIRE, FALL, EXPLOSION, PROJECTILE;
	}
}
