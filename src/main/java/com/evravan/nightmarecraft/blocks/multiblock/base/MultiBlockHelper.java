/*
 * Static helpers that check, build and remove a box-shaped multiblock around a master block. All
 * three box methods walk the same box: x and z from -(size/2) to size/2, y from 0 to size.y-1
 * above the master, shifted against the facing by half the size so the master sits on one edge.
 * The master's own spot is never checked or overwritten while building, and removal must use the
 * same direction as placement for the boxes to match.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base;

import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class MultiBlockHelper {
    public static boolean canSquareBePlaced(MasterBlockBase block, World world, Direction facing, BlockPos pos) {
        Vector3i size = block.getMultiblockArea();
        // Example: size (3,2,3) facing north has z offset -1, so offsetZ is 1, x runs -1..1 and z
        // runs 0..2; the box lies south of the master, which sits mid-way along its north edge,
        // two layers high.
        int offsetX = -facing.func_82601_c() * (size.func_177958_n() / 2);
        int offsetZ = -facing.func_82599_e() * (size.func_177952_p() / 2);

        for(int i = -(size.func_177958_n() / 2); i < size.func_177958_n() / 2 + 1; i++) {
            for(int j = -(size.func_177952_p() / 2); j < size.func_177952_p() / 2 + 1; j++) {
                for (int y = 0; y < size.func_177956_o(); y++) {
                    BlockPos offsetPos = pos.func_177982_a(i + offsetX, y, j + offsetZ);
                    if(!offsetPos.equals(pos)) {
                        // Every other spot must hold a replaceable material such as air; one other
                        // block fails the whole check.
                        if (!world.func_180495_p(offsetPos).func_185904_a().func_76222_j()) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    public static void placeSquareMultiBlock(MasterBlockBase block, World world, Direction dir, BlockPos pos, SlaveBlock slave) {
        Vector3i size = block.getMultiblockArea();
        int offsetX = -dir.func_82601_c() * (size.func_177958_n() / 2);
        int offsetZ = -dir.func_82599_e() * (size.func_177952_p() / 2);

        for(int i = -(size.func_177958_n() / 2); i < size.func_177958_n() / 2 + 1; i++) {
            for(int j = -(size.func_177952_p() / 2); j < size.func_177952_p() / 2 + 1; j++) {
                for (int y = 0; y < size.func_177956_o(); y++) {
                    BlockPos offsetPos = pos.func_177982_a(i + offsetX, y, j + offsetZ);
                    if(!offsetPos.equals(pos)) {
                        // Spots whose material does not block movement are broken first, with
                        // drops; the rest are overwritten directly by the next call.
                        if (!world.func_180495_p(offsetPos).func_185904_a().func_76230_c()) {
                            world.func_175655_b(offsetPos, true);
                        }
                        world.func_175656_a(offsetPos, slave.func_176223_P().func_206870_a(block.getDirectionProperty(), dir));
                        // The cast is unchecked: the slave block must create a
                        // MultiBlockTileEntity, or this throws.
                        MultiBlockTileEntity tile = (MultiBlockTileEntity) world.func_175625_s(offsetPos);
                        tile.setMaster(pos);
                    }
                }
            }
        }
    }

    public static void onSquareDestroy(MasterBlockBase block, World world, Direction dir, BlockPos pos) {
        Vector3i size = block.getMultiblockArea();
        int offsetX = -dir.func_82601_c() * (size.func_177958_n() / 2);
        int offsetZ = -dir.func_82599_e() * (size.func_177952_p() / 2);

        for (int i = -(size.func_177958_n() / 2); i < size.func_177958_n() / 2 + 1; i++) {
            for (int j = -(size.func_177952_p() / 2); j < size.func_177952_p() / 2 + 1; j++) {
                for (int y = 0; y < size.func_177956_o(); y++) {
                    BlockPos offsetPos = pos.func_177982_a(i + offsetX, y, j + offsetZ);
                    // The master is broken with drops; slaves are removed without drops.
                    if (offsetPos.equals(pos)) {
                        world.func_175655_b(offsetPos, true);
                    } else {
                        world.func_217377_a(offsetPos, false);
                    }
                }
            }
        }
    }

    public static boolean canSquareBePlaced(MasterBlockBase block, Direction blockFace) {
        return false;
    }

    public static Vector3i getAreaFromRotation(Vector3i area, Direction rotation) {

        // UP, or any direction not listed, returns the area unchanged. Example: (2,3,4) with NORTH
        // becomes (2,4,-3).
        Vector3i newArea = area;
        if(rotation == Direction.DOWN) {
            newArea = new Vector3i(area.func_177958_n(), -area.func_177956_o(), area.func_177952_p());
        }
        if(rotation == Direction.EAST) {
            newArea = new Vector3i(area.func_177956_o(), area.func_177958_n(), area.func_177952_p());
        }
        if(rotation == Direction.WEST) {
            newArea = new Vector3i(-area.func_177956_o(), area.func_177958_n(), area.func_177952_p());
        }
        if(rotation == Direction.NORTH) {
            newArea = new Vector3i(area.func_177958_n(), area.func_177952_p(), -area.func_177956_o());
        }
        if(rotation == Direction.SOUTH) {
            newArea = new Vector3i(area.func_177958_n(), area.func_177952_p(), area.func_177956_o());
        }

        return newArea;
    }

    public static Vector3i getDirectionOffset(Direction dir) {
        // Gives a unit step on the axis that getAreaFromRotation negates for DOWN, WEST and NORTH;
        // every other direction gets zero.
        if (dir == Direction.DOWN) {
            return new Vector3i(0, 1, 0);
        } else if (dir == Direction.WEST) {
            return new Vector3i(1, 0, 0);
        } else if (dir == Direction.NORTH) {
            return new Vector3i(0, 0, 1);
        }

        return new Vector3i(0, 0, 0);
    }
}
