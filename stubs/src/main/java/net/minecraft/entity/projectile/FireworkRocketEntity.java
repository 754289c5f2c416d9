// Stand-in for Minecraft 1.16.5: FireworkRocketEntity (a firework rocket).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireworkRocketEntity extends ProjectileEntity implements IRendersAsItem {
	public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private ItemStack stack = ItemStack.field_190927_a;

	public FireworkRocketEntity(World worldIn, double x, double y, double z, ItemStack givenItem) {
		this(EntityType.field_200810_x, worldIn);
		this.func_70107_b(x, y, z);
		this.stack = givenItem.func_77946_l();
	}

	private LivingEntity boostedEntity;
	private boolean shotAtAngle;

	public FireworkRocketEntity(World worldIn, @javax.annotation.Nullable Entity shooter, double x, double y, double z, ItemStack givenItem) {
		this(worldIn, x, y, z, givenItem);
		this.func_212361_a(shooter);
	}

	public FireworkRocketEntity(World worldIn, ItemStack givenItem, LivingEntity shooter) {
		this(worldIn, shooter, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), givenItem);
		// With no tick override, the rocket neither flies, boosts this entity nor explodes here.
		this.boostedEntity = shooter;
	}

	public FireworkRocketEntity(World worldIn, ItemStack stackIn, Entity shooter, double x, double y, double z, boolean shotAtAngleIn) {
		this(worldIn, shooter, x, y, z, stackIn);
		this.shotAtAngle = shotAtAngleIn;
	}

	public boolean func_213889_i() {
		return this.shotAtAngle;
	}

	@Override
	public ItemStack func_184543_l() {
		// For an empty stack the game shows a firework rocket item, but this stub returns the
		// stack as it is.
		return this.stack;
	}
}
