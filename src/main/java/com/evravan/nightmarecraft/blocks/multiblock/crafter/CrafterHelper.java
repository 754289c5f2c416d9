/*
 * Holds fixed geometry for a multiblock crafter in four horizontal facings: nine relative input
 * positions, a VoxelShape built from boxes, and two particle points. Each public lookup switches
 * on a Direction and returns a table already built in a static field, so nothing is computed per
 * call. Every facing other than NORTH, SOUTH and EAST, UP and DOWN included, falls through to the
 * WEST table. The four tables of each kind are one layout turned in quarter steps: positions and
 * particle points about the origin, shape boxes about the point x=0.5, z=0.5.
 */
package com.evravan.nightmarecraft.blocks.multiblock.crafter;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Only static members are used, so callers go through the class itself and share one copy of every
 * table.
 */
public class CrafterHelper {

    /**
     * Nine offsets spaced two apart, in order: up the x=4 side, across the z=8 row from x=2 to
     * x=-2, then back down the x=-4 side. The result is a U shape open toward z=0.
     */
    private static BlockPos[] NORTH = {
            new BlockPos(4, 0, 2), new BlockPos(4, 0, 4), new BlockPos(4, 0, 6),
            new BlockPos(2, 0, 8), new BlockPos(0, 0, 8), new BlockPos(-2, 0, 8),
            new BlockPos(-4, 0, 6), new BlockPos(-4, 0, 4), new BlockPos(-4, 0, 2)
    };

    /**
     * Each NORTH offset with x and z negated, in the same order; for example (4,0,2) becomes
     * (-4,0,-2).
     */
    private static BlockPos[] SOUTH = {
            new BlockPos(-4, 0, -2), new BlockPos(-4, 0, -4), new BlockPos(-4, 0, -6),
            new BlockPos(-2, 0, -8), new BlockPos(0, 0, -8), new BlockPos(2, 0, -8),
            new BlockPos(4, 0, -6), new BlockPos(4, 0, -4), new BlockPos(4, 0, -2)
    };

    /**
     * Each NORTH offset (x,0,z) turned to (-z,0,x), in the same order; for example (4,0,2) becomes
     * (-2,0,4) and (2,0,8) becomes (-8,0,2).
     */
    private static BlockPos[] EAST = {
            new BlockPos(-2, 0, 4), new BlockPos(-4, 0, 4), new BlockPos(-6, 0, 4),
            new BlockPos(-8, 0, 2), new BlockPos(-8, 0, 0), new BlockPos(-8, 0, -2),
            new BlockPos(-6, 0, -4), new BlockPos(-4, 0, -4), new BlockPos(-2, 0, -4)
    };

    /**
     * Each NORTH offset (x,0,z) turned to (z,0,-x), in the same order; for example (4,0,2) becomes
     * (2,0,-4). These are EAST's offsets negated.
     */
    private static BlockPos[] WEST = {
            new BlockPos(2, 0, -4), new BlockPos(4, 0, -4), new BlockPos(6, 0, -4),
            new BlockPos(8, 0, -2), new BlockPos(8, 0, 0), new BlockPos(8, 0, 2),
            new BlockPos(6, 0, 4), new BlockPos(4, 0, 4), new BlockPos(2, 0, 4)
    };

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes the
     * offsets seen by every later call. A null dir makes the enum switch throw
     * NullPointerException.
     */
    public static BlockPos[] getInputFromDirection(Direction dir) {
        switch (dir) {
            case NORTH:
                return NORTH;
            case SOUTH:
                return SOUTH;
            case EAST:
                return EAST;
            // UP, DOWN and WEST all land here, so a vertical facing gets the WEST offsets rather
            // than an error.
            default:
                return WEST;
        }
    }

    /**
     * Built once during class initialisation. The make methods read no other static field, so the
     * order of these initialisers does not matter.
     */
    private static VoxelShape SHAPE_NORTH = makeNorthShape();
    private static VoxelShape SHAPE_SOUTH = makeSouthShape();
    private static VoxelShape SHAPE_WEST = makeWestShape();
    private static VoxelShape SHAPE_EAST = makeEastShape();

    /**
     * Hands back the shared shape for the facing, with the same default-to-WEST rule as the input
     * offsets.
     */
    public static VoxelShape getShape(Direction dir) {
        switch (dir) {
            case NORTH:
                return SHAPE_NORTH;
            case SOUTH:
                return SHAPE_SOUTH;
            case EAST:
                return SHAPE_EAST;
            default:
                return SHAPE_WEST;
        }
    }

    /**
     * Starts from the value of func_197880_a and passes nineteen boxes, one at a time, to
     * func_197882_b with field_223244_o_, keeping each result as the new running shape. Each box
     * is given as six numbers, and in every call the first three are below the last three. The
     * coordinates reach from -4.0625 to 9, far outside the cell at 0..1, so the shape covers the
     * whole structure around the block.
     */
    public static VoxelShape makeNorthShape() {
        VoxelShape shape = VoxelShapes.func_197880_a();
        // Base slab 2.125 high spanning x -3.0625..4.0625 and z 0.9375..8.0625, so it lies inside
        // the U of NORTH input offsets.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-3.0625d, 0.0d, 0.9375d, 4.0625d, 2.125, 8.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0625d, 0.0d, 2.0d, -3.125d, 1.75, 3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0625d, 0.0d, 4.0d, -3.125d, 1.75, 5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0625d, 0.0d, 6.0d, -3.125d, 1.75, 7.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.0625d, 0.0d, 6.0d, 5.0d, 1.75, 7.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.0625d, 0.0d, 2.0d, 5.0d, 1.75, 3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.0625d, 0.0d, 4.0d, 5.0d, 1.75, 5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.0d, 0.0d, 8.0625d, 3.0d, 1.75, 9.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.0d, 0.0d, 8.0625d, 1.0d, 1.75, 9.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.0d, 0.0d, 8.0625d, -1.0d, 1.75, 9.0d), IBooleanFunction.field_223244_o_);
        // Box 2 high spanning z 0..0.9375 that joins the block's own cell to the near edge of the
        // base slab, which starts at z 0.9375.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-0.6875d, 0.0d, 0.0d, 1.6875d, 2.0d, 0.9375d), IBooleanFunction.field_223244_o_);
        // From here on every box starts at or above y 2.125, the top of the base slab, so these
        // boxes stand on it.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-0.6875d, 2.125d, 0.9375d, 1.6875d, 4.4375d, 4.9375d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.6875d, 2.125d, 2.125d, -0.6875d, 3.9375d, 3.875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.25d, 2.125d, 5.1875d, 0.4375d, 3.375d, 6.8125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(1.25d, 2.125d, 0.9375d, 3.4375d, 3.5625d, 7.125d), IBooleanFunction.field_223244_o_);
        // Tallest box, reaching y 6.5625; the second NORTH particle point (2.375, 6.0, 2.65) falls
        // inside it.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.25d, 2.125d, 2.5d, 3.5625d, 6.5625d, 3.8125), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.4375d, 2.125d, 5.6875d, 1.25d, 3.0625d, 6.375d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-1.8125d, 2.125d, 3.875d, -0.75d, 3.0625d, 5.1875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.1875d, 3.9375d, 2.5d, -1.5d, 5.25d, 3.25d), IBooleanFunction.field_223244_o_);
        return shape;
    }

    /**
     * The same nineteen steps as the north shape, with every box turned a half turn about x=0.5,
     * z=0.5 (x to 1-x, z to 1-z). For example, the north pad x -4.0625..-3.125, z 2..3 becomes x
     * 4.125..5.0625, z -2..-1, which is the cell of SOUTH offset (4,0,-2).
     */
    public static VoxelShape makeSouthShape() {
        VoxelShape shape = VoxelShapes.func_197880_a();
        // Base slab: north's z range 0.9375..8.0625 maps to -7.0625..0.0625. Its x range
        // -3.0625..4.0625 stays the same, because it is centred on 0.5.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-3.0625d, 0.0d, -7.0625d, 4.0625d, 2.125d, 0.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.125d, 0.0d, -2.0d, 5.0625d, 1.75d, -1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.125d, 0.0d, -4.0d, 5.0625d, 1.75d, -3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.125d, 0.0d, -6.0d, 5.0625d, 1.75d, -5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0d, 0.0d, -6.0d, -3.0625d, 1.75d, -5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0d, 0.0d, -2.0d, -3.0625d, 1.75d, -1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0d, 0.0d, -4.0d, -3.0625d, 1.75d, -3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.0d, 0.0d, -8.0d, -1.0d, 1.75d, -7.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.0d, 0.0d, -8.0d, 1.0d, 1.75d, -7.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.0d, 0.0d, -8.0d, 3.0d, 1.75d, -7.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-0.6875d, 0.0d, 0.0625d, 1.6875d, 2.0d, 1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-0.6875d, 2.125d, -3.9375d, 1.6875d, 4.4375d, 0.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(1.6875d, 2.125d, -2.875d, 3.6875d, 3.9375d, -1.125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.5625d, 2.125d, -5.8125d, 3.25d, 3.375d, -4.1875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.4375d, 2.125d, -6.125d, -0.25d, 3.5625d, 0.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.5625d, 2.125d, -2.8125d, -1.25d, 6.5625d, -1.5), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-0.25d, 2.125d, -5.375d, 0.5625d, 3.0625d, -4.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(1.75d, 2.125d, -4.1875d, 2.8125d, 3.0625d, -2.875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.5d, 3.9375d, -2.25d, 3.1875d, 5.25d, -1.5), IBooleanFunction.field_223244_o_);
        return shape;
    }

    /**
     * The north boxes turned a quarter turn about x=0.5, z=0.5, taking each point (x,z) to (z,
     * 1-x). The same nineteen steps apply in the same order, and the pads again land in the cells
     * of the matching WEST offsets.
     */
    public static VoxelShape makeWestShape() {
        VoxelShape shape = VoxelShapes.func_197880_a();
        // North's base slab turned: its z range 0.9375..8.0625 becomes x, and 1 minus its x range
        // becomes z, -3.0625..4.0625.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.9375d, 0.0d, -3.0625d, 8.0625d, 2.125d, 4.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.0d, 0.0d, 4.125d, 3.0d, 1.75d, 5.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.0d, 0.0d, 4.125d, 5.0d, 1.75d, 5.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(6.0d, 0.0d, 4.125d, 7.0d, 1.75d, 5.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(6.0d, 0.0d, -4.0d, 7.0d, 1.75d, -3.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.0d, 0.0d, -4.0d, 3.0d, 1.75d, -3.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(4.0d, 0.0d, -4.0d, 5.0d, 1.75d, -3.0625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(8.0625d, 0.0d, -2.0d, 9.0d, 1.75d, -1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(8.0625d, 0.0d, 0.0d, 9.0d, 1.75d, 1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(8.0625d, 0.0d, 2.0d, 9.0d, 1.75d, 3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.0d, 0.0d, -0.6875d, 0.9375d, 2.0d, 1.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.9375d, 2.125d, -0.6875d, 4.9375d, 4.4375d, 1.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.125d, 2.125d, 1.6875d, 3.875d, 3.9375d, 3.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(5.1875d, 2.125d, 0.5625d, 6.8125d, 3.375d, 3.25d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.9375d, 2.125d, -2.4375d, 7.125d, 3.5625d, -0.25d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.5d, 2.125d, -2.5625d, 3.8125d, 6.5625d, -1.25d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(5.6875d, 2.125d, -0.25d, 6.375d, 3.0625d, 0.5625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(3.875d, 2.125d, 1.75d, 5.1875d, 3.0625d, 2.8125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(2.5d, 3.9375d, 2.5d, 3.25d, 5.25d, 3.1875d), IBooleanFunction.field_223244_o_);
        return shape;
    }

    /**
     * The north boxes turned the other quarter turn about x=0.5, z=0.5, taking each point (x,z) to
     * (1-z, x). For example, the base slab becomes x -7.0625..0.0625, z -3.0625..4.0625.
     */
    public static VoxelShape makeEastShape() {
        VoxelShape shape = VoxelShapes.func_197880_a();
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-7.0625d, 0.0d, -3.0625d, 0.0625d, 2.125d, 4.0625d), IBooleanFunction.field_223244_o_);
        // The pad at x -2..-1, z -4.0625..-3.125 fills the cell of EAST offset (-2,0,-4), the
        // first entry of that table.
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.0d, 0.0d, -4.0625d, -1.0d, 1.75d, -3.125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0d, 0.0d, -4.0625d, -3.0d, 1.75d, -3.125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-6.0d, 0.0d, -4.0625d, -5.0d, 1.75d, -3.125d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-6.0d, 0.0d, 4.0625d, -5.0d, 1.75d, 5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.0d, 0.0d, 4.0625d, -1.0d, 1.75d, 5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.0d, 0.0d, 4.0625d, -3.0d, 1.75d, 5.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-8.0d, 0.0d, 2.0d, -7.0625d, 1.75d, 3.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-8.0d, 0.0d, 0.0d, -7.0625d, 1.75d, 1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-8.0d, 0.0d, -2.0d, -7.0625d, 1.75d, -1.0d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(0.0625d, 0.0d, -0.6875d, 1.0d, 2.0d, 1.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-3.9375d, 2.125d, -0.6875d, 0.0625d, 4.4375d, 1.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.875d, 2.125d, -2.6875d, -1.125d, 3.9375d, -0.6875d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-5.8125d, 2.125d, -2.25d, -4.1875d, 3.375d, 0.4375d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-6.125d, 2.125d, 1.25d, 0.0625d, 3.5625d, 3.4375d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.8125d, 2.125d, 2.25d, -1.5d, 6.5625d, 3.5625d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-5.375d, 2.125d, 0.4375d, -4.6875d, 3.0625d, 1.25d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-4.1875d, 2.125d, -1.8125d, -2.875d, 3.0625d, -0.75d), IBooleanFunction.field_223244_o_);
        shape = VoxelShapes.func_197882_b(shape, VoxelShapes.func_197873_a(-2.25d, 3.9375d, -2.1875d, -1.5d, 5.25d, -1.5), IBooleanFunction.field_223244_o_);
        return shape;
    }

    /**
     * Two particle points per facing, at heights 4.75 and 6.0.
     */
    private static Vector3d[] PARTICLES_NORTH = {
            new Vector3d(-2.35d, 4.75d, 2.35d), new Vector3d(2.375d, 6.0d, 2.65d)
    };

    /**
     * Both NORTH points with x and z negated; for example (-2.35, 4.75, 2.35) becomes (2.35, 4.75,
     * -2.35).
     */
    private static Vector3d[] PARTICLES_SOUTH = {
            new Vector3d(2.35d, 4.75d, -2.35d), new Vector3d(-2.375d, 6.0d, -2.65d)
    };

    /**
     * The first point is the first NORTH point turned (x,z) to (-z,x): (-2.35, 2.35) becomes
     * (-2.35, -2.35).
     */
    private static Vector3d[] PARTICLES_EAST = {
            new Vector3d(-2.35d, 4.75d, -2.35d), new Vector3d(-2.675d, 6.0d, 2.45d)
    };

    /**
     * The first point is the first NORTH point turned (x,z) to (z,-x): (-2.35, 2.35) becomes
     * (2.35, 2.35). Each of its coordinates is the negation of the matching EAST point's.
     */
    private static Vector3d[] PARTICLES_WEST = {
            new Vector3d(2.35d, 4.75d, 2.35d), new Vector3d(2.675d, 6.0d, -2.45d)
    };

    /**
     * Returns the shared two-element array for the facing without copying it, so writes by a
     * caller carry over to every later call.
     */
    public static Vector3d[] getParticlesPos(Direction dir) {
        switch (dir) {
            case NORTH:
                return PARTICLES_NORTH;
            case SOUTH:
                return PARTICLES_SOUTH;
            case EAST:
                return PARTICLES_EAST;
            // Vertical facings reach this branch as well and get the WEST points.
            default:
                return PARTICLES_WEST;
        }
    }

}
