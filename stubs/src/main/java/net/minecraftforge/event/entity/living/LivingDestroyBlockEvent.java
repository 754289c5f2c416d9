// Stand-in for Minecraft Forge 1.16.5: LivingDestroyBlockEvent, fired when a living entity is about to destroy a block; canceling stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDestroyBlockEvent extends LivingEvent {
	private final BlockPos pos;
	private final BlockState state;

	public LivingDestroyBlockEvent(LivingEntity entity, BlockPos pos, BlockState state) {
		super(entity);
		this.pos = pos;
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}

	public BlockPos getPos() {
		return pos;
	}
}
