// Stand-in for Minecraft 1.16.5: AbstractFireballEntity (a fireball shown as an item).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class AbstractFireballEntity extends DamagingProjectileEntity implements IRendersAsItem {
	protected AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, double x, double y, double z, double accelX, double accelY, double accelZ, World worldIn) {
		this(type, worldIn);
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, LivingEntity shooter, double accelX, double accelY, double accelZ, World worldIn) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), accelX, accelY, accelZ, worldIn);
		this.func_212361_a(shooter);
		this.func_70101_b(shooter.field_70177_z, shooter.field_70125_A);
	}

	private ItemStack stack = ItemStack.field_190927_a;

	public void func_213898_b(ItemStack stack) {
		this.stack = stack.func_77946_l();
	}

	@Override
	public ItemStack func_184543_l() {
		// An empty stack is returned as it is, where the game shows a fire charge for an empty
		// stack.
		return this.stack;
	}
}
