/*
 * Defines a large trap block whose behaviour is kept in a LargeTrapTileEntity, which this block
 * creates for every state and reads through casts of the world's tile entity at its position.
 * Touching mobs, and players only on DEATHMATCH maps, are handed to that tile entity while it is
 * not activated. A player's use either removes or deactivates an activated, empty trap, or loads
 * one arrow type into an idle trap, taking one item from the held stack. The remaining methods
 * keep the block waterlogged with water, limit where it may stand, drop nothing on DEATHMATCH maps
 * and show particles for the loaded arrow.
 */
package com.evravan.nightmarecraft.blocks.traps;

import com.evravan.nightmarecraft.blocks.traps.tileentity.LargeTrapTileEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.FireArrowItem;
import com.evravan.nightmarecraft.items.IceArrowItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SuppressWarnings("deprecation")
public class LargeTrapBlock extends Block implements IWaterLoggable {

    /**
     * Registered in func_206840_a and read by the fluid methods, so water placed with the block
     * stays in it.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
    /**
     * Outline box from -32 to 32 on x and z and 0 to 6 on y, in the units func_208617_a takes, so
     * the outline reaches well past the block's own cell.
     */
    protected static final VoxelShape size = Block.func_208617_a(-32D, 0D, -32D, 32D, 6D, 32D);

    public LargeTrapBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_226896_b_()
                .func_200948_a(2.0f, 2.0f)
                .func_200947_a(SoundType.field_185852_e));
        // Every fresh block starts dry, and func_196258_a sets WATERLOGGED again from the fluid at
        // the placement spot.
        this.func_180632_j(field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false));
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Drawing goes through the tile entity instead of a static block model.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new LargeTrapTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The same shared shape is returned whatever the state or context.
        return size;
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext selectionContext) {
        // Entities get VoxelShapes.func_197880_a() here instead of the wide outline, so touching
        // the block is not blocked by size.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The cast holds because createTileEntity always supplies a LargeTrapTileEntity; a new
        // trap is set to not activated, ready to catch.
        LargeTrapTileEntity tileEntity = (LargeTrapTileEntity) worldIn.func_175625_s(pos);
        tileEntity.setActivated(false);
    }

    /**
     * Traps mobs that collide with the block.
     */
    @Override
    public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
        // Mobs are caught on every map type, while players only count when the world's map type is
        // DEATHMATCH, so on other maps a player can walk over the trap.
        if (entityIn instanceof MobEntity || ((entityIn instanceof PlayerEntity) && Helpers.getMapType(worldIn) == MapType.DEATHMATCH)) {
            LargeTrapTileEntity tileEntity = (LargeTrapTileEntity) worldIn.func_175625_s(pos);
            // The tile entity is only changed when field_72995_K is false.
            if (!worldIn.field_72995_K) {
                if (tileEntity.isActivated()) return;

                // Both accepted types extend LivingEntity, so this cast holds. Only the first
                // entity to touch a non-activated trap is handed to the tile entity. An activated
                // trap ignores further contact until it is reset.
                tileEntity.setEntityTrapped((LivingEntity) entityIn);
            }
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Every branch that acts is inside this check; otherwise the method falls through to PASS.
        if (!world.field_72995_K) {
            LargeTrapTileEntity tileEntity = (LargeTrapTileEntity) world.func_175625_s(pos);
            // An activated trap with nothing trapped can be cleared; once an entity is held,
            // neither branch applies and the use returns PASS.
            if (!tileEntity.hasTrappedEntity() && tileEntity.isActivated()) {
                if (Helpers.getMapType(world) == MapType.DEATHMATCH) {
                    // On DEATHMATCH maps the trap is removed instead of reset, and func_220076_a
                    // gives no drops there either.
                    world.func_175655_b(pos, false);
                } else {
                    System.out.println("Block Trap Deactivated");
                    tileEntity.setActivated(false);
                    // Sends the state at the tile entity's position with flag 2 so its change is
                    // passed on after deactivation.
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 2);
                }
                return ActionResultType.SUCCESS;
            } else if (!tileEntity.isActivated() && !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                // Only the stack in the hand that was used is checked, so ammo in the other hand
                // is ignored.
                ItemStack itemStack = player.func_184586_b(handIn);

                // Ice and fire arrows are matched by class, while the two bomb arrows below are
                // matched by identity with their registered items.
                if (itemStack.func_77973_b() instanceof IceArrowItem && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                    tileEntity.setIceArrowEquip(true);
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                    // Unless the player's field_71075_bZ.field_75098_d flag is set, exactly one
                    // item is taken from the held stack.
                    if (!player.field_71075_bZ.field_75098_d) {
                        itemStack.func_190918_g(1);
                    }

                    player.func_145747_a(new StringTextComponent("Large Trap equip with Ice Arrow"), player.func_110124_au());
                    return ActionResultType.SUCCESS;
                } else if (itemStack.func_77973_b() instanceof FireArrowItem && !tileEntity.isIceArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                    tileEntity.setFireArrowEquip(true);
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                    if (!player.field_71075_bZ.field_75098_d) {
                        itemStack.func_190918_g(1);
                    }

                    player.func_145747_a(new StringTextComponent("Large Trap equip with Fire Arrow"), player.func_110124_au());
                    return ActionResultType.SUCCESS;
                } else if (itemStack.func_77973_b() == ModItems.BOMB_ARROW.get() && !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                    tileEntity.setSmallBombArrowEquip(true);
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                    if (!player.field_71075_bZ.field_75098_d) {
                        itemStack.func_190918_g(1);
                    }

                    player.func_145747_a(new StringTextComponent("Large Trap equip with Small Bomb Arrow"), player.func_110124_au());
                    return ActionResultType.SUCCESS;
                } else if (itemStack.func_77973_b() == ModItems.MEGA_BOMB_ARROW.get() && !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip()) {
                    tileEntity.setMegaBombArrowEquip(true);
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                    if (!player.field_71075_bZ.field_75098_d) {
                        itemStack.func_190918_g(1);
                    }

                    player.func_145747_a(new StringTextComponent("Large Trap equip with Mega Bomb Arrow"), player.func_110124_au());
                    return ActionResultType.SUCCESS;
                }
            }
        }


        return ActionResultType.PASS;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // Each of the four horizontal neighbours is checked, and any trap block of any size or any
        // neighbour whose material passes func_76220_a or func_76224_d rules the spot out.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockState blockState = worldIn.func_180495_p(pos.func_177972_a(direction));
            if (blockState.func_177230_c() instanceof SmallTrapBlock
                    || blockState.func_177230_c() instanceof MediumTrapBlock
                    || blockState.func_177230_c() instanceof LargeTrapBlock
                    || blockState.func_185904_a().func_76220_a() || worldIn.func_180495_p(pos.func_177972_a(direction)).func_185904_a().func_76224_d()) {
                return false;
            }
        }
        // After the neighbours pass, the block below must pass func_220055_a on its UP face and
        // the block above must not have a material passing func_76224_d.
        return (Block.func_220055_a(worldIn, pos.func_177977_b(), Direction.UP))
                && !worldIn.func_180495_p(pos.func_177984_a()).func_185904_a().func_76224_d();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Effects follow the else-if order, so only the first loaded arrow type found shows
        // particles.
        LargeTrapTileEntity tileEntity = (LargeTrapTileEntity) worldIn.func_175625_s(pos);

        if (tileEntity.isIceArrowEquip()) {
            // Centred on the block; offsetX falls in [-0.3, 0.3) and offsetZ in (-0.3, 0.3], e.g.
            // random values of 0.25 give offsetX -0.15 and offsetZ 0.15.
            float x = (pos.func_177958_n() + 0.5f);
            float y = (pos.func_177956_o() + 1.1f);
            float z = (pos.func_177952_p() + 0.5f);
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197613_f, (x + offsetX), y, ((double) z + offsetZ), 0, 0, 0);
        } else if (tileEntity.isFireArrowEquip()) {
            float x = (pos.func_177958_n() + 0.5f);
            // Fire particles start higher, at 2.4 above the base, and rise with a y speed of 0.3.
            float y = (pos.func_177956_o() + 2.4f);
            float z = (pos.func_177952_p() + 0.5f);
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197631_x, (x + offsetX), y, ((double) z + offsetZ), 0, 0.3, 0);
        } else if (tileEntity.isSmallBombArrowEquip()) {
            float x = (pos.func_177958_n() + 0.5f);
            // Small and mega bomb arrows share this height and an upward speed of 0.4.
            float y = (pos.func_177956_o() + 1.8f);
            float z = (pos.func_177952_p() + 0.5f);
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197601_L, (x + offsetX), y, ((double) z + offsetZ), 0, 0.4, 0);
        } else if (tileEntity.isMegaBombArrowEquip()) {
            float x = (pos.func_177958_n() + 0.5f);
            float y = (pos.func_177956_o() + 1.8f);
            float z = (pos.func_177952_p() + 0.5f);
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197601_L, (x + offsetX), y, ((double) z + offsetZ), 0, 0.4, 0);
            // The mega bomb arrow emits a second particle at the same spot
            worldIn.func_195594_a(ParticleTypes.field_197629_v, (x + offsetX), y, ((double) z + offsetZ), 0, 0.4, 0);
        }
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The map type is looked up from the world the loot builder carries, so a broken trap
        // yields nothing on DEATHMATCH maps.
        if (Helpers.getMapType(builder.func_216018_a()) == MapType.DEATHMATCH) {
            return Collections.emptyList();
        } else {
            return super.func_220076_a(state, builder);
        }
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.func_177229_b(WATERLOGGED)) {
            // A waterlogged trap schedules a tick for the water, using the delay field_204546_a
            // gives for this world.
            worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
        }
        // Only a change from below can remove the trap: if the state then fails func_196955_c, the
        // block becomes the default state of Blocks.field_150350_a.
        return facing == Direction.DOWN && !stateIn.func_196955_c(worldIn, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        FluidState fluidState = context.func_195991_k().func_204610_c(context.func_195995_a());
        // The trap starts waterlogged only when the fluid already at the target spot is
        // field_204546_a.
        return this.func_176223_P().func_206870_a(WATERLOGGED, fluidState.func_206886_c() == Fluids.field_204546_a);
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // Reports the water's state when waterlogged and otherwise leaves the fluid to the
        // superclass.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The constructor's default state sets WATERLOGGED, which needs the property registered
        // here.
        builder.func_206894_a(WATERLOGGED);
    }

}
