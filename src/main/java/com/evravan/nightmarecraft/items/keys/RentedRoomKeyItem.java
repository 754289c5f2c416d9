/*
 * Lets a key item claim a rentable room when used on a door block. On use it reads the block at
 * the clicked position. If that block is a LockableDoors, it looks up a room at that position in
 * the current dimension and, when one exists, asks RentedRoomsController to claim it for the using
 * player at this key's tier. The action result always comes from the base Item.
 */
package com.evravan.nightmarecraft.items.keys;

import com.evravan.nightmarecraft.blocks.doors.LockableDoors;
import com.evravan.nightmarecraft.rented_rooms.RentedRoom;
import com.evravan.nightmarecraft.rented_rooms.RentedRoomsController;
import com.evravan.nightmarecraft.util.ServerHelper;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class RentedRoomKeyItem extends Item {
    private int cooldownDurationT = 50; //2.5s
    private long lastUse = ServerHelper.getGameTime();
    /**
     * Passed with every claim attempt and set once by the constructor, so one item instance always
     * claims at the same tier.
     */
    public final int tier;

    public RentedRoomKeyItem(Properties properties, int tierIn) {
        super(properties);
        tier = tierIn;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState state = context.func_195991_k().func_180495_p(pos);
        Block block = state.func_177230_c();
        // Any block other than a LockableDoors skips the room lookup entirely.
        if (block instanceof LockableDoors) {
            // The lookup is keyed by the world's dimension key location plus the block position; a
            // null result means no rentable room there, and nothing is claimed.
            RentedRoom room = RentedRoomsController.getRentableRoomAtPos(world.func_234923_W_().func_240901_a_(), pos);
            if (room != null)
                RentedRoomsController.attemptToClaimRentedRoom(context.func_195999_j(), room, tier);
        }

        // Returned whether or not a claim was attempted, so the use result does not show whether
        // the claim succeeded.
        return super.func_195939_a(context);
    }
}
