// Stand-in for Minecraft 1.16.5: PistonBlockStructureHelper (collects the blocks a piston moves or breaks).
package net.minecraft.block;

import java.util.List;

import com.google.common.collect.Lists;

import net.minecraft.block.material.PushReaction;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PistonBlockStructureHelper {
	/** world */
	private final World field_177261_a;
	/** pistonPos */
	private final BlockPos field_177259_b;
	/** extending */
	private final boolean field_211724_c;
	/** blockToMove */
	private final BlockPos field_177260_c;
	/** moveDirection */
	private final Direction field_177257_d;
	/** toMove */
	private final List<BlockPos> field_177258_e = Lists.newArrayList();
	/** toDestroy */
	private final List<BlockPos> field_177256_f = Lists.newArrayList();
	/** facing */
	private final Direction field_211906_h;

	public PistonBlockStructureHelper(World worldIn, BlockPos posIn, Direction pistonFacing, boolean extending) {
		this.field_177261_a = worldIn;
		this.field_177259_b = posIn;
		this.field_211906_h = pistonFacing;
		this.field_211724_c = extending;
		if (extending) {
			this.field_177257_d = pistonFacing;
			this.field_177260_c = posIn.func_177972_a(pistonFacing);
		} else {
			this.field_177257_d = pistonFacing.func_176734_d();
			this.field_177260_c = posIn.func_177967_a(pistonFacing, 2);
		}
	}

	/** canMove: walks the line of blocks in front, up to twelve movable ones */
	public boolean func_177253_a() {
		return this.canMove();
	}

	/** MCP name (mixin target) */
	public boolean canMove() {
		// This stub follows one straight line only. Minecraft also drags along blocks stuck to
		// slime or honey and branches from them.
		this.field_177258_e.clear();
		this.field_177256_f.clear();
		BlockPos pos = this.field_177260_c;
		for (int i = 0; i <= 12; i++) {
			net.minecraft.block.BlockState state = this.field_177261_a.func_180495_p(pos);
			if (state.func_196958_f()) {
				return true;
			}
			if (!PistonBlock.func_185646_a(state, this.field_177261_a, pos, this.field_177257_d, true, this.field_177257_d) || pos.equals(this.field_177259_b)) {
				return false;
			}
			if (state.func_185905_o() == PushReaction.DESTROY) {
				this.field_177256_f.add(pos);
				return true;
			}
			if (i == 12) {
				return false;
			}
			this.field_177258_e.add(pos);
			pos = pos.func_177972_a(this.field_177257_d);
		}
		return false;
	}

	/** getBlocksToMove */
	public List<BlockPos> func_177254_c() {
		return this.field_177258_e;
	}

	/** getBlocksToDestroy */
	public List<BlockPos> func_177252_d() {
		return this.field_177256_f;
	}
}
