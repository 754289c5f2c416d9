// Stand-in for Minecraft Forge 1.16.5: BlockEvent, the events about one block: broken, placed, trampled, fluid-placed, crop growth, tool use.
package net.minecraftforge.event.world;

import java.util.List;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final IWorld world;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public IWorld getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getState() {
		return state;
	}

	/** A player is about to break the block; canceling keeps it. */
	@Cancelable
	public static class BreakEvent extends BlockEvent {
		private final PlayerEntity player;
		private int exp;

		public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
			super(world, pos, state);
			this.player = player;
		}

		public PlayerEntity getPlayer() {
			return player;
		}

		public int getExpToDrop() {
			return isCanceled() ? 0 : exp;
		}

		public void setExpToDrop(int exp) {
			this.exp = exp;
		}
	}

	/** An entity placed the block; canceling undoes the placement. */
	@Cancelable
	public static class EntityPlaceEvent extends BlockEvent {
		private final Entity entity;
		private final BlockSnapshot blockSnapshot;
		private final BlockState placedBlock;
		private final BlockState placedAgainst;

		public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, Entity entity) {
			super(blockSnapshot.getWorld(), blockSnapshot.getPos(), blockSnapshot.getReplacedBlock());
			this.entity = entity;
			this.blockSnapshot = blockSnapshot;
			this.placedBlock = blockSnapshot.getCurrentBlock();
			this.placedAgainst = placedAgainst;
		}

		public Entity getEntity() {
			return entity;
		}

		public BlockSnapshot getBlockSnapshot() {
			return blockSnapshot;
		}

		public BlockState getPlacedBlock() {
			return placedBlock;
		}

		public BlockState getPlacedAgainst() {
			return placedAgainst;
		}
	}

	/** An entity placed more than one block at once (a bed, a door); the first is the event's own. Canceling undoes them all. */
	@Cancelable
	public static class EntityMultiPlaceEvent extends EntityPlaceEvent {
		private final List<BlockSnapshot> blockSnapshots;

		public EntityMultiPlaceEvent(List<BlockSnapshot> blockSnapshots, BlockState placedAgainst, Entity entity) {
			super(blockSnapshots.get(0), placedAgainst, entity);
			this.blockSnapshots = ImmutableList.copyOf(blockSnapshots);
		}

		public List<BlockSnapshot> getReplacedBlockSnapshots() {
			return blockSnapshots;
		}
	}

	/** An entity is about to trample farmland; canceling keeps the farmland. */
	@Cancelable
	public static class FarmlandTrampleEvent extends BlockEvent {
		private final Entity entity;
		private final float fallDistance;

		public FarmlandTrampleEvent(World world, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
			super(world, pos, state);
			this.entity = entity;
			this.fallDistance = fallDistance;
		}

		public Entity getEntity() {
			return entity;
		}

		public float getFallDistance() {
			return fallDistance;
		}
	}

	/** A fluid is about to place a block (lava and water making stone...); listeners may change the new state. */
	@Cancelable
	public static class FluidPlaceBlockEvent extends BlockEvent {
		private final BlockPos liquidPos;
		private BlockState newState;
		private final BlockState origState;

		public FluidPlaceBlockEvent(IWorld world, BlockPos pos, BlockPos liquidPos, BlockState state, BlockState origState) {
			super(world, pos, state);
			this.liquidPos = liquidPos;
			this.newState = state;
			this.origState = origState;
		}

		public BlockPos getLiquidPos() {
			return liquidPos;
		}

		public BlockState getNewState() {
			return newState;
		}

		public void setNewState(BlockState state) {
			this.newState = state;
		}

		public BlockState getOriginalState() {
			return origState;
		}
	}

	/** A crop is about to grow (Pre: DENY stops it, ALLOW forces it) or has grown (Post). */
	public static class CropGrowEvent extends BlockEvent {
		public CropGrowEvent(World world, BlockPos pos, BlockState state) {
			super(world, pos, state);
		}

		@Event.HasResult
		public static class Pre extends CropGrowEvent {
			public Pre(World world, BlockPos pos, BlockState state) {
				super(world, pos, state);
			}
		}

		public static class Post extends CropGrowEvent {
			private final BlockState originalState;

			public Post(World world, BlockPos pos, BlockState original, BlockState state) {
				super(world, pos, state);
				this.originalState = original;
			}

			public BlockState getOriginalState() {
				return originalState;
			}
		}
	}

	/** A player uses a tool on a block (hoeing, stripping, path-making); listeners may change the result or cancel. */
	@Cancelable
	public static class BlockToolInteractEvent extends BlockEvent {
		private final PlayerEntity player;
		private final ItemStack stack;
		private final ToolType toolType;
		private BlockState state;

		public BlockToolInteractEvent(IWorld world, BlockPos pos, BlockState originalState, PlayerEntity player, ItemStack stack, ToolType toolType) {
			super(world, pos, originalState);
			this.player = player;
			this.stack = stack;
			this.state = originalState;
			this.toolType = toolType;
		}

		public PlayerEntity getPlayer() {
			return player;
		}

		public ItemStack getHeldItemStack() {
			return stack;
		}

		public ToolType getToolType() {
			return toolType;
		}

		public void setFinalState(BlockState finalState) {
			this.state = finalState;
		}

		public BlockState getFinalState() {
			return state;
		}
	}
}
