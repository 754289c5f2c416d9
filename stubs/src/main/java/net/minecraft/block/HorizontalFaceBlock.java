// Stand-in for Minecraft 1.16.5: HorizontalFaceBlock (a block on a floor, wall or ceiling, facing a horizontal direction).
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

public class HorizontalFaceBlock extends HorizontalBlock {
	/** FACE */
	public static final EnumProperty<AttachFace> field_196366_M = BlockStateProperties.field_208158_K;

	protected HorizontalFaceBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	/** getFacing: the direction the block points to, away from what it is fixed on */
	protected static Direction func_196365_i(BlockState state) {
		switch (state.func_177229_b(field_196366_M)) {
		case CEILING:
			return Direction.DOWN;
		case FLOOR:
			return Direction.UP;
		default:
			return state.func_177229_b(field_185512_D);
		}
	}
}
