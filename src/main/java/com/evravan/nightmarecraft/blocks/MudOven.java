/*
 * A furnace-style block whose block entity is built from ModTileEntityTypes.MUD_OVEN and whose
 * collision shape is one of four fixed unions of boxes, picked by the FACING property. Using the
 * block opens the block entity's container, but only when the entity is a MudOvenTileEntity.
 * Placing, rotating and mirroring all act on FACING. On the client, while the inherited boolean
 * property field_220091_b is true, each display tick may play a sound and always puts two
 * particles just outside the front face. Light level comes from getLightValueLit, which gives 10
 * or 0.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.MudOvenTileEntity;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AbstractFurnaceBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class MudOven extends AbstractFurnaceBlock {
    /**
     * Private alias of HorizontalBlock.field_185512_D, shared by shape selection, placement,
     * rotation, mirroring and the particle position.
     */
    private static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Builds its own properties: harvest level 0 with a shovel, and a light function from
     * getLightValueLit(10), so the block emits 10 when lit and 0 otherwise.
     */
    public MudOven() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200948_a(1.5f, 2.5f).
                func_200947_a(SoundType.field_185849_b).harvestLevel(0).harvestTool(ToolType.SHOVEL).func_235861_h_().
                func_235838_a_(getLightValueLit(10)));
    }

    /**
     * Lets a caller supply the whole property set instead; the light level and harvest rules above
     * then do not apply.
     */
    public MudOven(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Both creation hooks build from the same MUD_OVEN type, so whichever one the engine calls
        // yields the same kind of entity.
        return ModTileEntityTypes.MUD_OVEN.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader worldIn) {
        return ModTileEntityTypes.MUD_OVEN.get().func_200968_a();
    }

    @Override
    protected void func_220089_a(World worldIn, BlockPos pos, PlayerEntity player) {
        // The entity is looked up at use time and not cached, so a missing or replaced entity is
        // seen on every use.
        TileEntity tileEntity = worldIn.func_175625_s(pos);

        // If the entity is absent or of another class nothing happens and no stat is recorded; the
        // cast below depends on this check.
        if(tileEntity instanceof MudOvenTileEntity) {
            player.func_213829_a((INamedContainerProvider) tileEntity);
            player.func_195066_a(Stats.field_188061_aa);
        }
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The translation key is built from "description" and the registry name, and this gray
        // line is added before anything the superclass adds.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));

        super.func_190948_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Runs on the client only and is cosmetic; an unlit state produces neither sound nor
     * particles.
     */
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        if(stateIn.func_177229_b(field_220091_b)) {
            double x = (double) pos.func_177958_n() + 0.5D;
            // The origin is the block's horizontal centre, 0.3 above its base; the offsets below
            // are added to it.
            double y = (double) pos.func_177956_o() + 0.3D;
            double z = (double) pos.func_177952_p() + 0.5D;

            // Gives roughly a one in ten chance per call of the sound, with a pitch from
            // Helpers.getRandomPitch().
            if(rand.nextDouble() < 0.1D) {
                worldIn.func_184134_a(x, y, z, SoundEvents.field_187652_bv, SoundCategory.BLOCKS, 1.0f, Helpers.getRandomPitch(), false);
            }

            Direction direction = stateIn.func_177229_b(FACING);
            Direction.Axis axis = direction.func_176740_k();
            // off1 is uniform in [-0.3, 0.3) and spreads particles sideways along the front face.
            double off1 = rand.nextDouble() * 0.6D - 0.3D;
            // On the facing axis the offset is the direction's unit step times 0.52, which puts
            // particles just past the face. For example, facing EAST on axis X gives off2 = 0.52,
            // so x = pos + 1.02, while off4 takes the random spread off1.
            double off2 = axis == Direction.Axis.X ? (double) direction.func_82601_c() * 0.52D : off1;
            // Height above the origin is uniform in [0, 6/16), so particles rise at most 0.375
            // above the 0.3 base.
            double off3 = rand.nextDouble() * 6.0D / 16.0D;
            double off4 = axis == Direction.Axis.Z ? (double) direction.func_82599_e() * 0.52D : off1;
            worldIn.func_195594_a(ParticleTypes.field_197601_L, x + off2, y + off3, z + off4, 0.0D, 0.0D, 0.0D);
            worldIn.func_195594_a(ParticleTypes.field_197631_x, x + off2, y + off3, z + off4, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Constant 0.8 for every state and position.
        return 0.8f;
    }

    /**
     * Each shape joins its boxes pairwise with VoxelShapes.func_197878_a and
     * IBooleanFunction.field_223244_o_. The stream always holds twelve boxes, so get() never meets
     * an empty reduction. Coordinates run from 0 to 16 on each axis, and here the "Fireslot inner"
     * boxes sit in the x = 0..1 slab.
     */
    private static final VoxelShape SHAPE_N = Stream.of(
        Block.func_208617_a(2.0D, 11.0, 1.0D, 15.0D, 12.0D, 15.0D),
        Block.func_208617_a(1.0D, 0.0D, 0.0D, 15.0D + 1, 11.0D, 15.0D + 1),
        //Body
        Block.func_208617_a(3.0D, 12.0D, 2.0D, 13.0D + 1, 13.0D, 13.0D + 1),
        Block.func_208617_a(4.0D, 13.0D, 3.0D, 12.0D + 1, 14.0D, 12.0D + 1),
        //Fireslot inner
        Block.func_208617_a(0.0D, 1.0D, 2.0D, 0.0D + 1, 5.0D, 13.0D + 1),
        Block.func_208617_a(0.0D, 5.0D, 2.0D, 0.0D + 1, 7.0D, 2.0D + 1),
        Block.func_208617_a(0.0D, 5.0D, 13.0D, 0.0D + 1, 7.0D, 13.0D + 1),
        Block.func_208617_a(0.0D, 7.0D, 12.0D, 0.0D + 1, 8.0D, 12.0D + 1),
        Block.func_208617_a(0.0D, 7.0D, 3.0D, 0.0D + 1, 8.0D, 3.0D + 1),
        Block.func_208617_a(0.0D, 8.0D, 4.0D, 0.0D + 1, 9.0D, 4.0D + 1),
        Block.func_208617_a(0.0D, 8.0D, 11.0D, 0.0D + 1, 9.0D, 11.0D + 1),
        Block.func_208617_a(0.0D, 9.0D, 5.0D, 0.0D + 1, 10.0D, 11.0D)
    ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();

    /**
     * The "Fireslot inner" boxes sit in the x = 15..16 slab, and the main body boxes are shifted
     * one unit toward lower x compared with SHAPE_N.
     */
    private static final VoxelShape SHAPE_E = Stream.of(
        Block.func_208617_a(1.0D, 11.0, 1.0D, 14.0D, 12.0D, 15.0D),
        Block.func_208617_a(0.0D, 0.0D, 0.0D, 15.0D, 11.0D, 15.0D + 1),
        //Body
        Block.func_208617_a(2.0D, 12.0D, 2.0D, 13.0D, 13.0D, 13.0D + 1),
        Block.func_208617_a(3.0D, 13.0D, 3.0D, 12.0D, 14.0D, 12.0D + 1),
        //Fireslot inner
        Block.func_208617_a(15.0D, 1.0D, 2.0D, 15.0D + 1, 5.0D, 13.0D + 1),
        Block.func_208617_a(15.0D, 5.0D, 13.0D, 15.0D + 1, 7.0D, 13.0D + 1),
        Block.func_208617_a(15.0D, 5.0D, 2.0D, 15.0D + 1, 7.0D, 2.0D + 1),
        Block.func_208617_a(15.0D, 7.0D, 3.0D, 15.0D + 1, 8.0D, 3.0D + 1),
        Block.func_208617_a(15.0D, 7.0D, 12.0D, 15.0D + 1, 8.0D, 12.0D + 1),
        Block.func_208617_a(15.0D, 8.0D, 11.0D, 15.0D + 1, 9.0D, 11.0D + 1),
        Block.func_208617_a(15.0D, 8.0D, 4.0D, 15.0D + 1, 9.0D, 4.0D + 1),
        Block.func_208617_a(15.0D, 9.0D, 5.0D, 15.0D + 1, 10.0D, 11.0D)
    ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();

    /**
     * The "Fireslot inner" boxes sit in the z = 15..16 slab.
     */
    private static final VoxelShape SHAPE_S = Stream.of(
        Block.func_208617_a(1.0D, 11.0, 1.0D, 15.0D, 12.0D, 14.0D),
        Block.func_208617_a(0.0D, 0.0D, 0.0D, 15.0D + 1, 11.0D, 15.0D),
        //Body
        Block.func_208617_a(2.0D, 12.0D, 2.0D, 13.0D + 1, 13.0D, 13.0D),
        Block.func_208617_a(3.0D, 13.0D, 3.0D, 12.0D + 1, 14.0D, 12.0D),
        //Fireslot inner
        Block.func_208617_a(2.0D, 1.0D, 15.0D, 13.0D + 1, 5.0D, 15.0D + 1),
        Block.func_208617_a(2.0D, 5.0D, 15.0D, 2.0D + 1, 7.0D, 15.0D + 1),
        Block.func_208617_a(13.0D, 5.0D, 15.0D, 13.0D + 1, 7.0D, 15.0D + 1),
        Block.func_208617_a(12.0D, 7.0D, 15.0D, 12.0D + 1, 8.0D, 15.0D + 1),
        Block.func_208617_a(3.0D, 7.0D, 15.0D, 3.0D + 1, 8.0D, 15.0D + 1),
        Block.func_208617_a(4.0D, 8.0D, 15.0D, 4.0D + 1, 9.0D, 15.0D + 1),
        Block.func_208617_a(11.0D, 8.0D, 15.0D, 11.0D + 1, 9.0D, 15.0D + 1),
        Block.func_208617_a(5.0D, 9.0D, 15.0D, 11.0D, 10.0D, 15.0D + 1)
    ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();

    private static final VoxelShape SHAPE_W = Stream.of(
        Block.func_208617_a(2.0D, 11.0, 1.0D, 15.0D, 12.0D, 15.0D),
        Block.func_208617_a(1.0D, 0.0D, 0.0D, 15.0D + 1, 11.0D, 15.0D + 1),
        //Body
        Block.func_208617_a(3.0D, 12.0D, 2.0D, 13.0D + 1, 13.0D, 13.0D + 1),
        Block.func_208617_a(4.0D, 13.0D, 3.0D, 12.0D + 1, 14.0D, 12.0D + 1),
        //Fireslot inner
        Block.func_208617_a(0.0D, 1.0D, 2.0D, 0.0D + 1, 5.0D, 13.0D + 1),
        Block.func_208617_a(0.0D, 5.0D, 2.0D, 0.0D + 1, 7.0D, 2.0D + 1),
        Block.func_208617_a(0.0D, 5.0D, 13.0D, 0.0D + 1, 7.0D, 13.0D + 1),
        Block.func_208617_a(0.0D, 7.0D, 12.0D, 0.0D + 1, 8.0D, 12.0D + 1),
        Block.func_208617_a(0.0D, 7.0D, 3.0D, 0.0D + 1, 8.0D, 3.0D + 1),
        Block.func_208617_a(0.0D, 8.0D, 4.0D, 0.0D + 1, 9.0D, 4.0D + 1),
        Block.func_208617_a(0.0D, 8.0D, 11.0D, 0.0D + 1, 9.0D, 11.0D + 1),
        Block.func_208617_a(0.0D, 9.0D, 5.0D, 0.0D + 1, 10.0D, 11.0D)
    ).reduce((v1, v2) -> VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_)).get();

    /**
     * Every selection context gets the same shape; only FACING decides which one.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        switch(state.func_177229_b(FACING)) {
            case NORTH: {
                return SHAPE_N;
            }
            case EAST: {
                return SHAPE_E;
            }
            case SOUTH: {
                return SHAPE_S;
            }
            case WEST: {
                return SHAPE_W;
            }
        }
        // Reached only if FACING holds a value none of the cases match, and it also gives the
        // method a return on every path.
        return SHAPE_N;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING is set to the opposite of the placement context's horizontal direction.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Rotation turns only FACING; the shape then follows through the switch above.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Mirroring is done by turning the state with the rotation the mirror gives for the
        // current FACING.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    /**
     * Reads BlockStateProperties.field_208190_q on each query. For example, getLightValueLit(10)
     * gives 10 when that property is true and 0 when it is false.
     */
    private static ToIntFunction<BlockState> getLightValueLit(int lightValue) {
        return (state) -> {
            return state.func_177229_b(BlockStateProperties.field_208190_q) ? lightValue : 0;
        };
    }
}
