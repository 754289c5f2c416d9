/*
 * Static tables that describe each money-tree variant in each horizontal facing: the block offsets
 * the tree fills, and its collision and outline shape. Every offset list is a three-block trunk
 * from (0,0,0) to (0,2,0) topped by a rectangular canopy box. Every shape joins a matching trunk
 * cuboid with a canopy cuboid, measured in blocks from the trunk base. Two nested maps, first by
 * type and then by direction, index the lists and shapes. The two public getters only read these
 * maps and return the stored objects themselves.
 */
package com.evravan.nightmarecraft.blocks.moneytree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

public class MoneyTreeHelper
{

    /**
     * Filled by an anonymous ArrayList's initializer. y is not reset between the loops, so the
     * trunk fills y 0 to 2 and the canopy starts at 3. Gold north holds 3 + 3 layers × 6 × 3 = 57
     * offsets. None repeat, because trunk and canopy use different layers.
     */
    private static final List<BlockPos> GOLD_TREE_POS_3D_NORTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -2; x <= 3; ++x)
            {
                for (int z = -1; z <= 1; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Swaps the north x and z spans: x runs -1..1 and z runs -2..3.
     */
    private static final List<BlockPos> GOLD_TREE_POS_3D_EAST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -1; x <= 1; ++x)
            {
                for (int z = -2; z <= 3; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Mirrors the north x span to -3..2, with z unchanged.
     */
    private static final List<BlockPos> GOLD_TREE_POS_3D_SOUTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -3; x <= 2; ++x)
            {
                for (int z = -1; z <= 1; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Mirrors the east z span to -3..2, with x unchanged.
     */
    private static final List<BlockPos> GOLD_TREE_POS_3D_WEST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -1; x <= 1; ++x)
            {
                for (int z = -3; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * The diamond canopy is 5 × 4 columns over three layers, giving 3 + 60 = 63 offsets. It
     * reaches one block further toward +z than toward -z.
     */
    private static final List<BlockPos> DIAMOND_TREE_POS_3D_NORTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -2; x <= 2; ++x)
            {
                for (int z = -1; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Turned for east: x -1..2 and z -2..2, so the extra block now lies toward +x.
     */
    private static final List<BlockPos> DIAMOND_TREE_POS_3D_EAST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -1; x <= 2; ++x)
            {
                for (int z = -2; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * The extra canopy block moves to -z: z runs -2..1.
     */
    private static final List<BlockPos> DIAMOND_TREE_POS_3D_SOUTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -2; x <= 2; ++x)
            {
                for (int z = -2; z <= 1; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * The extra canopy block moves to -x: x runs -2..1.
     */
    private static final List<BlockPos> DIAMOND_TREE_POS_3D_WEST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 6; ++y)
        {
            for (int x = -2; x <= 1; ++x)
            {
                for (int z = -2; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * The emerald canopy is five layers tall (y 3 to 7) over 6 × 4 columns, giving 3 + 120 = 123
     * offsets.
     */
    private static final List<BlockPos> EMERALD_TREE_POS_3D_NORTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 8; ++y)
        {
            for (int x = -2; x <= 3; ++x)
            {
                for (int z = -1; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Turned for east: x -1..2 and z -2..3.
     */
    private static final List<BlockPos> EMERALD_TREE_POS_3D_EAST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 8; ++y)
        {
            for (int x = -1; x <= 2; ++x)
            {
                for (int z = -2; z <= 3; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Mirrors north along x: x runs -3..2 and z runs -1..2.
     */
    private static final List<BlockPos> EMERALD_TREE_POS_3D_SOUTH = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 8; ++y)
        {
            for (int x = -3; x <= 2; ++x)
            {
                for (int z = -1; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Mirrors east along z: x runs -1..2 and z runs -3..2.
     */
    private static final List<BlockPos> EMERALD_TREE_POS_3D_WEST = new ArrayList<BlockPos>()
    {{
        int y = 0;
        for (; y < 3; ++y)
        {
            add(new BlockPos(0, y, 0));
        }
        for (; y < 8; ++y)
        {
            for (int x = -1; x <= 2; ++x)
            {
                for (int z = -3; z <= 2; ++z)
                {
                    add(new BlockPos(x, y, z));
                }
            }
        }
    }};

    /**
     * Union of a trunk cuboid one block wide and three tall with a canopy cuboid. Corners are
     * given as min then max, and the max edge is exclusive, so canopy x from -2 to 4 covers offset
     * columns -2 through 3.
     */
    private static final VoxelShape GOLD_SHAPE_NORTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-2, 3, -1, 4, 6, 2)
    );
    /**
     * x -1..2 and z -2..4 line up with the east offset spans -1..1 and -2..3.
     */
    private static final VoxelShape GOLD_SHAPE_EAST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-1, 3, -2, 2, 6, 4)
    );
    private static final VoxelShape GOLD_SHAPE_SOUTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-3, 3, -1, 3, 6, 2)
    );
    private static final VoxelShape GOLD_SHAPE_WEST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-1, 3, -3, 2, 6, 3)
    );

    /**
     * The diamond canopy stops at 5.5, half a block below the top of its highest offset layer (y
     * 5).
     */
    private static final VoxelShape DIAMOND_SHAPE_NORTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-2, 3, -1, 3, 5.5, 3)
    );
    private static final VoxelShape DIAMOND_SHAPE_EAST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-1, 3, -2, 3, 5.5, 3)
    );
    private static final VoxelShape DIAMOND_SHAPE_SOUTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-2, 3, -2, 3, 5.5, 2)
    );
    private static final VoxelShape DIAMOND_SHAPE_WEST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-2, 3, -2, 2, 5.5, 3)
    );

    /**
     * The emerald canopy starts at -2.25, a quarter block past the outermost offset column. The
     * other emerald facings do the same on their mirrored side.
     */
    private static final VoxelShape EMERALD_SHAPE_NORTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-2.25, 3, -1, 4, 7, 3)
    );
    private static final VoxelShape EMERALD_SHAPE_EAST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-1, 3, -2.25, 3, 7, 4)
    );
    private static final VoxelShape EMERALD_SHAPE_SOUTH = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-3.25, 3, -1, 3, 7, 3)
    );
    private static final VoxelShape EMERALD_SHAPE_WEST = VoxelShapes.func_197872_a(
            VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
            VoxelShapes.func_197873_a(-1, 3, -3.25, 3, 7, 3)
    );

    /**
     * Three variants, and each has its own offset and shape group for all four facings.
     */
    public enum TREE_TYPE
    {
        GOLD,
        DIAMOND,
        EMERALD;
    }

    /**
     * Only the four horizontal directions are keys, so UP or DOWN looks up null.
     */
    private static Map<TREE_TYPE, Map<Direction, List<BlockPos>>> TREE_BLOCK_POS = new HashMap<TREE_TYPE, Map<Direction, List<BlockPos>>>()
    {{
        put(TREE_TYPE.GOLD, new HashMap<Direction, List<BlockPos>>()
        {{
            put(Direction.NORTH, GOLD_TREE_POS_3D_NORTH);
            put(Direction.SOUTH, GOLD_TREE_POS_3D_SOUTH);
            put(Direction.WEST, GOLD_TREE_POS_3D_WEST);
            put(Direction.EAST, GOLD_TREE_POS_3D_EAST);
        }});
        put(TREE_TYPE.DIAMOND, new HashMap<Direction, List<BlockPos>>()
        {{
            put(Direction.NORTH, DIAMOND_TREE_POS_3D_NORTH);
            put(Direction.SOUTH, DIAMOND_TREE_POS_3D_SOUTH);
            put(Direction.WEST, DIAMOND_TREE_POS_3D_WEST);
            put(Direction.EAST, DIAMOND_TREE_POS_3D_EAST);
        }});
        put(TREE_TYPE.EMERALD, new HashMap<Direction, List<BlockPos>>()
        {{
            put(Direction.NORTH, EMERALD_TREE_POS_3D_NORTH);
            put(Direction.SOUTH, EMERALD_TREE_POS_3D_SOUTH);
            put(Direction.WEST, EMERALD_TREE_POS_3D_WEST);
            put(Direction.EAST, EMERALD_TREE_POS_3D_EAST);
        }});
    }};

    /**
     * Same layout as TREE_BLOCK_POS, holding the shapes.
     */
    private static Map<TREE_TYPE, Map<Direction, VoxelShape>> TREE_SHAPES = new HashMap<TREE_TYPE, Map<Direction, VoxelShape>>()
    {{
        put(TREE_TYPE.GOLD, new HashMap<Direction, VoxelShape>()
        {{
            put(Direction.NORTH, GOLD_SHAPE_NORTH);
            put(Direction.SOUTH, GOLD_SHAPE_SOUTH);
            put(Direction.WEST, GOLD_SHAPE_WEST);
            put(Direction.EAST, GOLD_SHAPE_EAST);
        }});
        put(TREE_TYPE.DIAMOND, new HashMap<Direction, VoxelShape>()
        {{
            put(Direction.NORTH, DIAMOND_SHAPE_NORTH);
            put(Direction.SOUTH, DIAMOND_SHAPE_SOUTH);
            put(Direction.WEST, DIAMOND_SHAPE_WEST);
            put(Direction.EAST, DIAMOND_SHAPE_EAST);
        }});
        put(TREE_TYPE.EMERALD, new HashMap<Direction, VoxelShape>()
        {{
            put(Direction.NORTH, EMERALD_SHAPE_NORTH);
            put(Direction.SOUTH, EMERALD_SHAPE_SOUTH);
            put(Direction.WEST, EMERALD_SHAPE_WEST);
            put(Direction.EAST, EMERALD_SHAPE_EAST);
        }});
    }};

    /**
     * Returns the shared list itself, so changing it would change every later lookup for that type
     * and facing. A vertical dir gives null, and a null name throws.
     */
    public static List<BlockPos> getBlockPos(TREE_TYPE name, Direction dir)
    {
        return TREE_BLOCK_POS.get(name).get(dir);
    }

    /**
     * Same lookup for shapes. MoneyTreeBlock moves the result by the master's position when a
     * non-master part asks.
     */
    public static VoxelShape getShape(TREE_TYPE name, Direction dir)
    {
        return TREE_SHAPES.get(name).get(dir);
    }
}
