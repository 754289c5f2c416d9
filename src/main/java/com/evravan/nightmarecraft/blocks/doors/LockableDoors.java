/*
 * A door governed by a rented room registered at its position and by a tile entity on its lower
 * half, which holds an unlock flag and a rental duration counter. A click where no room is
 * registered fails, and a non-owner's click passes without effect. For the owner, the server lets
 * a matching key item be spent once to unlock the door. It then checks whether the rental has run
 * a full day and, if so, relocks the door and reports the room as lost; otherwise the click
 * toggles the door open or shut. The key item is supplied lazily and resolved on each click.
 */
package com.evravan.nightmarecraft.blocks.doors;

import com.evravan.nightmarecraft.blocks.doors.tileEntity.LockableDoorTileEntity;
import com.evravan.nightmarecraft.items.keys.RentedRoomKeyItem;
import com.evravan.nightmarecraft.rented_rooms.RentedRoom;
import com.evravan.nightmarecraft.rented_rooms.RentedRoomsController;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class LockableDoors extends DoorBlock {
	/**
	 * Resolved with get() on every click, so the key item only has to exist once the door is used.
	 */
	protected Supplier<? extends Item> doorKey;
	protected int countForDays; // 1 day is 24000 ticks.
	protected boolean unlock;

	public LockableDoors(Supplier<? extends Item> doorKey) {
		// Uses wood material, with the map color taken from another vanilla block.
		super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, Blocks.field_196672_s.func_235697_s_()).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_());
		this.doorKey = doorKey;
	}

	/**
	 * Both halves get their own tile entity, but this class only ever reads the lower half's one.
	 */
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new LockableDoorTileEntity();
	}

	@Override
   	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Runs before super places the upper half. The cast assumes the placed cell already holds
		// a LockableDoorTileEntity.
		LockableDoorTileEntity tileEntity = (LockableDoorTileEntity) worldIn.func_175625_s(pos);
		System.out.println("Door Place is " + tileEntity.isUnlock());
		super.func_180633_a(worldIn, pos, state, placer, stack);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		ItemStack stack = player.func_184586_b(handIn);
		Item doorKeyEquivalent = stack.func_77973_b();
		// Lock and duration state is always read from the lower half's tile entity, whichever half
		// was clicked.
		BlockPos posBoth = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
		LockableDoorTileEntity tileEntity = (LockableDoorTileEntity) worldIn.func_175625_s(posBoth);
		// The room lookup uses the clicked position, not posBoth.
		RentedRoom rentedRoom = RentedRoomsController.getRentableRoomAtPos(Helpers.getWorldKey(worldIn), pos); // Look up the rented room at this door's position.
		boolean playerIsOwner = rentedRoom != null && rentedRoom.isOwner(player);

		// With no registered room the door cannot be used at all. A room owned by someone else
		// lets the click fall through with PASS and leaves the door unchanged.
		if(rentedRoom == null) {
			return ActionResultType.FAIL;
		} else if(!playerIsOwner) {
			return ActionResultType.PASS;
		}

		boolean correctItem = doorKeyEquivalent != null && doorKeyEquivalent == this.doorKey.get();
		// For example, holding the configured key when it is a RentedRoomKeyItem makes both flags
		// true. The right item of another class sets only correctItem, which skips key handling.
		boolean isKeyCorrectType = correctItem && doorKeyEquivalent instanceof RentedRoomKeyItem;
		boolean inAvailableRoom = rentedRoom != null && !rentedRoom.isOccupied();

	    //Key handling only runs on the server
		if (!worldIn.func_201670_d() && isKeyCorrectType) {
			//Non-creative players use up the key to unlock the door
			if (!player.field_71075_bZ.field_75098_d && !tileEntity.isUnlock()) {
				// The key is spent and the door unlocks, but CONSUME ends this click, so the door
				// first toggles on the next use.
				stack.func_190918_g(1);
				tileEntity.setUnlock(true);
				return ActionResultType.CONSUME;
			}
			if (inAvailableRoom && !playerIsOwner) {

				RentedRoomsController.
				attemptToClaimRentedRoom(player, rentedRoom, isKeyCorrectType ? ((RentedRoomKeyItem)doorKeyEquivalent).tier : 0);

				tileEntity.runDurationTick();

				if (!this.func_242664_h(state)) {
					worldIn.func_217378_a(player, state.func_177229_b(field_176519_b) ? this.getOpenSound() : this.getCloseSound(), pos, 0);
				}

				return ActionResultType.SUCCESS;
			}
		}

		//Locks player out of their rented room after the expiration of their rental contract
		int currentTick = tileEntity.getDurationTick();
		int dayTick = 1000 * 24;
		boolean isRental = tileEntity.isRentalDoor();
		if (isRental && currentTick >= dayTick) {
			tileEntity.setDurationTick(0);
			tileEntity.setUnlock(false);
			rentedRoom.onRoomLost();
		}
		cycleDoor(state, worldIn, pos, player);
		// Returns SUCCESS on the client and CONSUME on the server.
		return ActionResultType.func_233537_a_(worldIn.field_72995_K);
	}

	@Override
	public void onNeighborChange(BlockState state, IWorldReader world, BlockPos pos, BlockPos neighbor) {
		super.onNeighborChange(state, world, pos, neighbor);
	}

	/**
	 * Returns a world-event id for the sound. With the material this constructor sets, the second
	 * value is always chosen.
	 */
	private int getOpenSound() {
		return this.field_149764_J == Material.field_151573_f ? 1005 : 1006;
	}

	private int getCloseSound() {
		return this.field_149764_J == Material.field_151573_f ? 1011 : 1012;
	}

	protected void cycleDoor(BlockState state, World worldIn, BlockPos pos, @Nullable PlayerEntity player) {
		state = state.func_235896_a_(field_176519_b);
		// Only the clicked cell is written. Flag 10 combines send-to-clients (2) with main-thread
		// rerender (8) and leaves out the neighbor-notify bit (1), so the other half relies on
		// DoorBlock's shape-update handling to follow.
		worldIn.func_180501_a(pos, state, 10);
		worldIn.func_217378_a(player, state.func_177229_b(field_176519_b) ? this.getOpenSound() : this.getCloseSound(), pos, 0);
	}

	protected void closeDoor(BlockState state, World worldIn, BlockPos pos, @Nullable PlayerEntity player) {
		state = state.func_235896_a_(field_176521_M);
		worldIn.func_180501_a(pos, state, 10);
		worldIn.func_217378_a(player, state.func_177229_b(field_176519_b) ? this.getOpenSound() : this.getCloseSound(), pos, 0);
	}
}
