// Stand-in for Minecraft 1.16.5: ProjectileItemEntity (a thrown projectile shown as an item).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Keeps the thrown item in a plain field, stored whole as given, where the game keeps it in synced
 * entity data trimmed to a count of one.
 */
public abstract class ProjectileItemEntity extends ThrowableEntity implements IRendersAsItem {
	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World worldIn) {
		super(type, worldIn);
	}

	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World worldIn) {
		this(type, worldIn);
		this.func_70107_b(x, y, z);
	}

	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity shooter, World worldIn) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), worldIn);
		this.func_212361_a(shooter);
	}

	private ItemStack stack = ItemStack.field_190927_a;

	public void func_213884_b(ItemStack stack) {
		this.stack = stack.func_77946_l();
	}

	protected abstract Item func_213885_i();

	@Override
	public ItemStack func_184543_l() {
		return this.stack.func_190926_b() ? new ItemStack(this.func_213885_i()) : this.stack;
	}
}
