// Stand-in for Minecraft 1.16.5: ProjectileDispenseBehavior (shoots the projectile an item makes).
package net.minecraft.dispenser;

import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, where this class replaces the dispense sound with the projectile-launch sound,
 * this stub leaves the sound to its parent class.
 */
public abstract class ProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
	@Override
	public ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
		World world = source.func_197524_h();
		IPosition position = DefaultDispenseItemBehavior.func_149939_a(source);
		Direction direction = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
		ProjectileEntity projectile = this.func_82499_a(world, position, stack);
		projectile.func_70186_c((double) direction.func_82601_c(), (double) ((float) direction.func_96559_d() + 0.1F), (double) direction.func_82599_e(), this.func_82500_b(), this.func_82498_a());
		world.func_217376_c(projectile);
		stack.func_190918_g(1);
		return stack;
	}

	/** getProjectileEntity */
	protected abstract ProjectileEntity func_82499_a(World worldIn, IPosition position, ItemStack stackIn);

	/** getProjectileInaccuracy */
	protected float func_82498_a() {
		return 6.0F;
	}

	/** getProjectileVelocity */
	protected float func_82500_b() {
		return 1.1F;
	}
}
