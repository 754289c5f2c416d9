// Stand-in for Minecraft 1.16.5: CrossbowItem (loaded when let go after its charge time, charged state and loaded projectiles kept in the stack's tag, fired by its user).
package net.minecraft.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ICrossbowUser;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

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

	/** onPlayerStoppedUsing: let go after the charge time, a crossbow not yet charged loads its ammunition and is charged; none found, it stays empty. */
	@Override
	public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
		int used = this.func_77626_a(stack) - timeLeft;
		if (func_220031_a(used, stack) >= 1.0F && !func_220012_d(stack) && func_220021_a(entityLiving, stack)) {
			func_220011_a(stack, true);
		}
	}

	/** getCharge: the share of the charge time used, at most 1. */
	private static float func_220031_a(int useTime, ItemStack stack) {
		return Math.min(1.0F, (float) useTime / (float) func_220026_e(stack));
	}

	/**
	 * hasAmmo: loads the user's ammunition (one projectile, three with Multishot). One is
	 * taken from the stack found unless the user is a creative player, who loads an arrow even with none; the extra ones are copies.
	 */
	private static boolean func_220021_a(LivingEntity entityIn, ItemStack stack) {
		int count = EnchantmentHelper.func_77506_a(Enchantments.field_222192_G, stack) == 0 ? 1 : 3;
		boolean creative = entityIn instanceof PlayerEntity && ((PlayerEntity) entityIn).field_71075_bZ.field_75098_d;
		ItemStack ammo = entityIn.func_213356_f(stack);
		ItemStack copy = ammo.func_77946_l();
		for (int k = 0; k < count; ++k) {
			if (k > 0) ammo = copy.func_77946_l();
			if (ammo.func_190926_b() && creative) {
				ammo = new ItemStack(Items.field_151032_g);
				copy = ammo.func_77946_l();
			}
			if (!func_220023_a(entityIn, stack, ammo, k > 0, creative)) return false;
		}
		return true;
	}

	/** loadAmmo: one of the ammunition into the crossbow, split off the stack (emptied from a player's inventory) unless a copy is loaded. */
	private static boolean func_220023_a(LivingEntity entityIn, ItemStack crossbow, ItemStack ammo, boolean extra, boolean creative) {
		if (ammo.func_190926_b()) return false;
		ItemStack loaded;
		if (!creative && !extra) {
			loaded = ammo.func_77979_a(1);
			if (ammo.func_190926_b() && entityIn instanceof PlayerEntity) ((PlayerEntity) entityIn).field_71071_by.func_184437_d(ammo);
		} else {
			loaded = ammo.func_77946_l();
		}
		func_220029_a(crossbow, loaded);
		return true;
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

	/** fireProjectiles: each loaded projectile, the first straight, the second at -10 and the third at 10 degrees; then the crossbow is emptied. */
	public static void func_220014_a(World worldIn, LivingEntity shooter, Hand handIn, ItemStack stack, float velocityIn, float inaccuracyIn) {
		List<ItemStack> list = func_220018_j(stack);
		float[] pitches = func_220028_a(shooter.func_70681_au());
		float[] angles = {0.0F, -10.0F, 10.0F};
		boolean creative = shooter instanceof PlayerEntity && ((PlayerEntity) shooter).field_71075_bZ.field_75098_d;
		for (int i = 0; i < list.size() && i < angles.length; ++i) {
			ItemStack projectile = list.get(i);
			if (!projectile.func_190926_b()) func_220016_a(worldIn, shooter, handIn, stack, projectile, pitches[i], creative, velocityIn, inaccuracyIn, angles[i]);
		}
		func_220015_a(worldIn, shooter, stack);
	}

	/**
	 * fireProjectile (server): a firework rocket, or an arrow (only the straight one of a user not in creative can be picked up);
	 * a crossbow user aims it at its target, anyone else along the look turned by the angle; the crossbow wears (3 for a
	 * rocket, 1 for an arrow) and the projectile goes into the world.
	 */
	private static void func_220016_a(World worldIn, LivingEntity shooter, Hand handIn, ItemStack crossbow, ItemStack projectile, float soundPitch, boolean creative, float velocity, float inaccuracy, float angle) {
		if (worldIn.field_72995_K) return;
		boolean rocket = projectile.func_77973_b() == Items.field_196152_dE;
		ProjectileEntity entity;
		if (rocket) {
			entity = new FireworkRocketEntity(worldIn, projectile, shooter, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.15F, shooter.func_226281_cx_(), true);
		} else {
			entity = func_220024_a(worldIn, shooter, crossbow, projectile);
			if (creative || angle != 0.0F) ((AbstractArrowEntity) entity).field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
		}
		if (shooter instanceof ICrossbowUser) {
			ICrossbowUser user = (ICrossbowUser) shooter;
			user.func_230284_a_(user.func_70638_az(), crossbow, entity, angle);
		} else {
			Vector3d up = shooter.func_213286_i(1.0F);
			Quaternion turn = new Quaternion(new Vector3f(up), angle, true);
			Vector3f look = new Vector3f(shooter.func_70676_i(1.0F));
			look.func_214905_a(turn);
			entity.func_70186_c((double) look.func_195899_a(), (double) look.func_195900_b(), (double) look.func_195902_c(), velocity, inaccuracy);
		}
		crossbow.func_222118_a(rocket ? 3 : 1, shooter, (user) -> user.func_213334_d(handIn));
		worldIn.func_217376_c(entity);
		worldIn.func_184148_a((PlayerEntity) null, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), SoundEvents.field_219616_bH, SoundCategory.PLAYERS, 1.0F, soundPitch);
	}

	/** createArrow: made by the ammunition's arrow item (else a plain arrow's), critical from a player, shot from a crossbow, with the crossbow's Piercing. */
	private static AbstractArrowEntity func_220024_a(World worldIn, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
		ArrowItem arrowItem = (ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g);
		AbstractArrowEntity arrow = arrowItem.func_200887_a(worldIn, ammo, shooter);
		if (shooter instanceof PlayerEntity) arrow.func_70243_d(true);
		arrow.func_213869_a(SoundEvents.field_219609_bA);
		arrow.func_213865_o(true);
		int pierce = EnchantmentHelper.func_77506_a(Enchantments.field_222194_I, crossbow);
		if (pierce > 0) arrow.func_213872_b((byte) pierce);
		return arrow;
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
