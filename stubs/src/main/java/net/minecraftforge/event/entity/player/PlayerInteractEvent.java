// Stand-in for Minecraft Forge 1.16.5: PlayerInteractEvent, fired when a player clicks a block, an entity, an item or the air; cancelable kinds stop the interaction.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends PlayerEvent {
	private final Hand hand;
	private final BlockPos pos;
	private final Direction face;
	private final World world;
	private final ItemStack itemStack;
	private ActionResultType cancellationResult = ActionResultType.PASS;

	/** world and itemStack are given by whoever fires the event (the player's world, the stack in hand). */
	protected PlayerInteractEvent(PlayerEntity player, World world, Hand hand, ItemStack itemStack, BlockPos pos, Direction face) {
		super(player);
		this.world = world;
		this.hand = hand;
		this.itemStack = itemStack;
		this.pos = pos;
		this.face = face;
	}

	public Hand getHand() {
		return hand;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Direction getFace() {
		return face;
	}

	public World getWorld() {
		return world;
	}

	public ActionResultType getCancellationResult() {
		return cancellationResult;
	}

	public void setCancellationResult(ActionResultType result) {
		this.cancellationResult = result;
	}

	/** Right click on an entity at a given point of it. */
	@Cancelable
	public static class EntityInteractSpecific extends PlayerInteractEvent {
		private final Vector3d localPos;
		private final Entity target;

		public EntityInteractSpecific(PlayerEntity player, World world, Hand hand, ItemStack stack, BlockPos pos, Entity target, Vector3d localPos) {
			// Forge takes pos from the target entity's block position; this stub takes it as an
			// argument, so it may not match target.
			super(player, world, hand, stack, pos, null);
			this.localPos = localPos;
			this.target = target;
		}

		public Vector3d getLocalPos() {
			return localPos;
		}

		public Entity getTarget() {
			return target;
		}
	}

	/** Right click on an entity. */
	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(PlayerEntity player, World world, Hand hand, ItemStack stack, BlockPos pos, Entity target) {
			super(player, world, hand, stack, pos, null);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}

	/** Right click on a block; DENY on useBlock/useItem skips that part. */
	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		private Event.Result useBlock = Event.Result.DEFAULT;
		private Event.Result useItem = Event.Result.DEFAULT;
		private final BlockRayTraceResult hitVec;

		public RightClickBlock(PlayerEntity player, World world, Hand hand, ItemStack stack, BlockPos pos, Direction face, BlockRayTraceResult hitVec) {
			// Forge takes face from hitVec.getDirection(); here face is passed separately and may
			// differ from hitVec.
			super(player, world, hand, stack, pos, face);
			this.hitVec = hitVec;
		}

		public BlockRayTraceResult getHitVec() {
			return hitVec;
		}

		public Event.Result getUseBlock() {
			return useBlock;
		}

		public Event.Result getUseItem() {
			return useItem;
		}

		public void setUseBlock(Event.Result triggerBlock) {
			this.useBlock = triggerBlock;
		}

		public void setUseItem(Event.Result triggerItem) {
			this.useItem = triggerItem;
		}

		@Override
		public void setCanceled(boolean canceled) {
			super.setCanceled(canceled);
			if (canceled) {
				useBlock = Event.Result.DENY;
				useItem = Event.Result.DENY;
			}
		}
	}

	/** Right click with an item in the air. */
	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(PlayerEntity player, World world, Hand hand, ItemStack stack, BlockPos pos) {
			// Forge sets pos to the player's block position; this stub keeps the pos it is given.
			super(player, world, hand, stack, pos, null);
		}
	}

	/** Right click on nothing with an empty hand. */
	public static class RightClickEmpty extends PlayerInteractEvent {
		public RightClickEmpty(PlayerEntity player, World world, Hand hand, BlockPos pos) {
			// Forge's getItemStack reads the player's hand and gives an empty stack here; this
			// stub stores null, so getItemStack returns null.
			super(player, world, hand, null, pos, null);
		}
	}

	/** Left click on a block (start of breaking). */
	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		private Event.Result useBlock = Event.Result.DEFAULT;
		private Event.Result useItem = Event.Result.DEFAULT;

		public LeftClickBlock(PlayerEntity player, World world, ItemStack stack, BlockPos pos, Direction face) {
			super(player, world, Hand.MAIN_HAND, stack, pos, face);
		}

		public Event.Result getUseBlock() {
			return useBlock;
		}

		public Event.Result getUseItem() {
			return useItem;
		}

		public void setUseBlock(Event.Result triggerBlock) {
			this.useBlock = triggerBlock;
		}

		public void setUseItem(Event.Result triggerItem) {
			this.useItem = triggerItem;
		}

		@Override
		public void setCanceled(boolean canceled) {
			super.setCanceled(canceled);
			if (canceled) {
				useBlock = Event.Result.DENY;
				useItem = Event.Result.DENY;
			}
		}
	}

	/** Left click on nothing. */
	public static class LeftClickEmpty extends PlayerInteractEvent {
		public LeftClickEmpty(PlayerEntity player, World world, ItemStack stack, BlockPos pos) {
			super(player, world, Hand.MAIN_HAND, stack, pos, null);
		}
	}
}
