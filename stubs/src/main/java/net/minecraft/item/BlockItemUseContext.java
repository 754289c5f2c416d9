// Stand-in for Minecraft 1.16.5: BlockItemUseContext (where and how a block is being placed).
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext {
	private final BlockPos offsetPos;
	protected boolean field_196013_a = true;

	public BlockItemUseContext(PlayerEntity playerIn, Hand handIn, ItemStack stackIn, BlockRayTraceResult rayTraceResultIn) {
		this(playerIn.field_70170_p, playerIn, handIn, stackIn, rayTraceResultIn);
	}

	public BlockItemUseContext(ItemUseContext context) {
		this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.func_242401_i());
	}

	protected BlockItemUseContext(World worldIn, @Nullable PlayerEntity playerIn, Hand handIn, ItemStack stackIn, BlockRayTraceResult rayTraceResultIn) {
		super(worldIn, playerIn, handIn, stackIn, rayTraceResultIn);
		this.offsetPos = rayTraceResultIn.func_216350_a().func_177972_a(rayTraceResultIn.func_216354_b());
		this.field_196013_a = worldIn.func_180495_p(rayTraceResultIn.func_216350_a()).func_196953_a(this);
	}

	@Override
	public BlockPos func_195995_a() {
		return this.field_196013_a ? super.func_195995_a() : this.offsetPos;
	}

	/** canPlace */
	public boolean func_196011_b() {
		return this.field_196013_a || this.func_195991_k().func_180495_p(this.func_195995_a()).func_196953_a(this);
	}

	/** replacingClickedOnBlock */
	public boolean func_196012_c() {
		return this.field_196013_a;
	}

	/** getNearestLookingDirection */
	public Direction func_196010_d() {
		// Minecraft takes the first of the player's own facing directions; this stub reads the
		// reordered list, so when the clicked block is not replaced the opposite of the clicked
		// face comes first.
		return this.func_196009_e()[0];
	}

	private Direction[] lookingDirections() {
		PlayerEntity player = this.func_195999_j();
		return player == null ? Direction.values() : Direction.func_196054_a(player.func_70040_Z());
	}

	/** getNearestLookingDirections */
	public Direction[] func_196009_e() {
		Direction[] directions = this.lookingDirections();
		if (this.field_196013_a) {
			return directions;
		}
		Direction face = this.func_196000_l();
		int i = 0;
		while (i < directions.length && directions[i] != face.func_176734_d()) {
			++i;
		}
		if (i > 0 && i < directions.length) {
			System.arraycopy(directions, 0, directions, 1, i);
			directions[0] = face.func_176734_d();
		}
		return directions;
	}
}
