// Stand-in for Minecraft 1.16.5: ShootableItem (bow-like item with an ammunition predicate).
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

public abstract class ShootableItem extends Item {
	/** ARROWS */
	public static final Predicate<ItemStack> field_220007_a = (stack) -> stack.func_77973_b() instanceof ArrowItem;
	/** ARROWS_OR_FIREWORKS */
	public static final Predicate<ItemStack> field_220008_b = field_220007_a.or((stack) -> stack.func_77973_b() == Items.field_196152_dE);

	public ShootableItem(Item.Properties builder) {
		super(builder);
	}

	/** getAmmoPredicate (held) */
	public Predicate<ItemStack> func_220006_d() {
		return this.func_220004_b();
	}

	/** getInventoryAmmoPredicate */
	public abstract Predicate<ItemStack> func_220004_b();

	/** getHeldAmmo */
	public static ItemStack func_220005_a(LivingEntity living, Predicate<ItemStack> isAmmo) {
		if (isAmmo.test(living.func_184586_b(Hand.OFF_HAND))) {
			return living.func_184586_b(Hand.OFF_HAND);
		}
		return isAmmo.test(living.func_184586_b(Hand.MAIN_HAND)) ? living.func_184586_b(Hand.MAIN_HAND) : ItemStack.field_190927_a;
	}

	@Override
	public int func_77619_b() {
		return 1;
	}

	/** getDefaultProjectileRange (func_230305_d_) */
	public abstract int func_230305_d_();
}
