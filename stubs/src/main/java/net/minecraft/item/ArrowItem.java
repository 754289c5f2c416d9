// Stand-in for Minecraft 1.16.5: ArrowItem (ammunition that makes an arrow entity).
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item {
	public ArrowItem(Item.Properties builder) {
		super(builder);
	}

	/** createArrow */
	public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
		// The stack is ignored here; Minecraft also gives the arrow the stack's potion effects.
		return new ArrowEntity(worldIn, shooter);
	}

	public boolean isInfinite(ItemStack stack, ItemStack bow, PlayerEntity player) {
		int enchant = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow);
		return enchant > 0 && this.getClass() == ArrowItem.class;
	}
}
