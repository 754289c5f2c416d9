// Stand-in for Minecraft 1.16.5: TridentEntity (a thrown trident).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Its default thrown stack is empty here; the game's is a trident.
 */
public class TridentEntity extends AbstractArrowEntity {
	public TridentEntity(EntityType<? extends TridentEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public TridentEntity(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
		super(EntityType.field_203098_aL, thrower, worldIn);
		this.thrownStack = thrownStackIn.func_77946_l();
	}

	protected ItemStack thrownStack = ItemStack.field_190927_a;

	@Override
	protected ItemStack func_184550_j() {
		return this.thrownStack.func_77946_l();
	}
}
