// Stand-in for Minecraft 1.16.5: CrossbowItem (charged state and loaded projectiles kept in the stack's tag).
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class CrossbowItem extends ShootableItem {
	public CrossbowItem(Item.Properties propertiesIn) {
		super(propertiesIn);
	}

	@Override
	public Predicate<ItemStack> func_220006_d() {
		return field_220008_b;
	}

	@Override
	public Predicate<ItemStack> func_220004_b() {
		return field_220007_a;
	}

	/** isCharged */
	public static boolean func_220012_d(ItemStack stack) {
		CompoundNBT tag = stack.func_77978_p();
		return tag != null && tag.func_74767_n("Charged");
	}

	/** setCharged */
	public static void func_220011_a(ItemStack stack, boolean chargedIn) {
		stack.func_196082_o().func_74757_a("Charged", chargedIn);
	}

	/** getChargeTime */
	public static int func_220026_e(ItemStack stack) {
		return 25;
	}

	/** hasChargedProjectile */
	public static boolean func_220019_a(ItemStack stack, Item ammoItem) {
		CompoundNBT tag = stack.func_77978_p();
		if (tag == null || !tag.func_150297_b("ChargedProjectiles", 9)) {
			return false;
		}
		ListNBT list = tag.func_150295_c("ChargedProjectiles", 10);
		for (int i = 0; i < list.size(); i++) {
			if (ItemStack.func_199557_a(list.func_150305_b(i)).func_77973_b() == ammoItem) {
				return true;
			}
		}
		return false;
	}

	/** getChargedProjectiles */
	public static java.util.List<ItemStack> func_220018_j(ItemStack stack) {
		java.util.List<ItemStack> list = new java.util.ArrayList<>();
		CompoundNBT tag = stack.func_77978_p();
		if (tag != null && tag.func_150297_b("ChargedProjectiles", 9)) {
			ListNBT projectiles = tag.func_150295_c("ChargedProjectiles", 10);
			for (int i = 0; i < projectiles.size(); ++i) {
				list.add(ItemStack.func_199557_a(projectiles.func_150305_b(i)));
			}
		}
		return list;
	}

	/** addChargedProjectile */
	public static void func_220029_a(ItemStack crossbow, ItemStack projectile) {
		CompoundNBT tag = crossbow.func_196082_o();
		ListNBT list = tag.func_150297_b("ChargedProjectiles", 9) ? tag.func_150295_c("ChargedProjectiles", 10) : new ListNBT();
		list.add(projectile.func_77955_b(new CompoundNBT()));
		tag.func_218657_a("ChargedProjectiles", list);
	}

	/** clearProjectiles */
	public static void func_220027_k(ItemStack stack) {
		CompoundNBT tag = stack.func_77978_p();
		if (tag != null) {
			tag.func_82580_o("ChargedProjectiles");
		}
	}

	/** getRandomSoundPitches */
	public static float[] func_220028_a(java.util.Random rand) {
		boolean flag = rand.nextBoolean();
		return new float[]{1.0F, getRandomSoundPitch(flag, rand), getRandomSoundPitch(!flag, rand)};
	}

	private static float getRandomSoundPitch(boolean flagIn, java.util.Random rand) {
		float f = flagIn ? 0.63F : 0.43F;
		return 1.0F / (rand.nextFloat() * 0.5F + 1.8F) + f;
	}

	/** fireProjectilesAfter: empties the crossbow */
	public static void func_220015_a(net.minecraft.world.World worldIn, net.minecraft.entity.LivingEntity shooter, ItemStack stack) {
		func_220027_k(stack);
	}

	@Override
	public boolean func_219970_i(ItemStack stack) {
		return stack.func_77973_b() == this;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return func_220026_e(stack) + 3;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.CROSSBOW;
	}

	@Override
	public int func_230305_d_() {
		return 8;
	}
}
