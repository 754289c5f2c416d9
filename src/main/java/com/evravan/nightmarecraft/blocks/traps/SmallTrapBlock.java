/*
 * Defines a thin, waterloggable trap block whose per-position state lives in a
 * SmallTrapTileEntity, which this block reads and changes on placement, contact and right-click.
 * Placing resets the tile entity to unactivated. A server-side right-click loads one of four arrow
 * kinds into an unactivated, unloaded trap, using up one held item outside creative mode. Mobs,
 * and players on deathmatch maps, touching an unactivated trap are handed to the tile entity as
 * its trapped entity. An activated trap with nothing caught is disarmed by hand or, on deathmatch
 * maps, broken without drops, while the client shows particles for whichever arrow is loaded.
 */
package com.evravan.nightmarecraft.blocks.traps;

import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SuppressWarnings("deprecation")
public class SmallTrapBlock extends Block implements IWaterLoggable {
    /**
     * Waterlogged flag, registered in func_206840_a and set to false in the constructor, so every
     * state of this block carries it.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
    /**
     * Full-width slab 1.5 of 16 pixels tall (0.09375 of a block), returned as both the outline and
     * the collision shape.
     */
    protected static final VoxelShape trapShape = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 1.5D, 16.0D);

    public SmallTrapBlock() {
        super(
                AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                        .func_200942_a()
                        .func_226896_b_()
                        .func_200948_a(2.0f, 2.0f)
                        .func_200947_a(SoundType.field_185852_e)
        );
        // Default state starts dry; func_196258_a sets the real waterlogged value from the fluid
        // at the placement spot.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false));
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Drawn through the tile entity's animated renderer rather than as a static block model.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Every trap gets its own SmallTrapTileEntity; the unchecked casts in the methods below depend
     * on this.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new SmallTrapTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SmallTrapBlock.trapShape;
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext selectionContext) {
        return SmallTrapBlock.trapShape;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Relies on the tile entity already existing at pos, and makes a freshly placed trap start
        // unactivated.
        SmallTrapTileEntity tileEntity = (SmallTrapTileEntity) worldIn.func_175625_s(pos);
        tileEntity.setActivated(false);
    }

    @Override
    public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
        // Mobs always count; players count only when the map type is deathmatch, so on other maps
        // players cross traps with no effect.
        if((entityIn instanceof MobEntity || (entityIn instanceof PlayerEntity && Helpers.getMapType(worldIn) == MapType.DEATHMATCH))) {
            SmallTrapTileEntity tileEntity = (SmallTrapTileEntity) worldIn.func_175625_s(pos);
            // Trap state is changed only on the server; the client side does nothing in this
            // method.
            if(!worldIn.field_72995_K) {
                // An activated trap ignores further contact and keeps whatever entity it already
                // holds.
                if(tileEntity.isActivated()) {
                    return;
                }

                // The cast holds because both accepted kinds, mobs and players, are living
                // entities.
                tileEntity.setEntityTrapped((LivingEntity) entityIn);
            }
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        if(!world.field_72995_K) {
            SmallTrapTileEntity tileEntity = (SmallTrapTileEntity) world.func_175625_s(pos);

            // First case: an armed trap with nothing caught is cleared by hand. On deathmatch maps
            // the block is destroyed with no drop; elsewhere it is disarmed and a block update is
            // sent so clients see the change.
            if(!tileEntity.hasTrappedEntity() && tileEntity.isActivated()) {
                if(Helpers.getMapType(world) == MapType.DEATHMATCH) {
                    world.func_175655_b(pos, false);
                } else {
                    System.out.println("Block Trap Deactivated");
                    tileEntity.setActivated(false);
                    world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 2);
                }
                return ActionResultType.SUCCESS;
            }

            // Second case: loading ammo. Only an unactivated trap with no arrow loaded accepts
            // one, so a trap carries at most one of the four kinds at a time.
            if(!tileEntity.isActivated()) {
                if(!tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                    ItemStack itemStack = player.func_184586_b(handIn);

                    // Ice and fire arrows match by item class, bomb arrows by the exact registered
                    // item. Each branch sets its flag, sends a block update, takes one item from
                    // the used hand unless the player is in creative mode, and reports the loaded
                    // kind in chat.
                    if(itemStack.func_77973_b() instanceof IceArrowItem && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                        tileEntity.setIceArrowEquip(true);
                        world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                        if(!player.field_71075_bZ.field_75098_d) {
                            itemStack.func_190918_g(1);
                        }

                        player.func_145747_a(new StringTextComponent("Small Trap equip with Ice Arrow"), player.func_110124_au());
                        return ActionResultType.SUCCESS;
                    } else if(itemStack.func_77973_b() instanceof FireArrowItem && !tileEntity.isIceArrowEquip() && !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                        tileEntity.setFireArrowEquip(true);
                        world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                        if(!player.field_71075_bZ.field_75098_d) {
                            itemStack.func_190918_g(1);
                        }

                        player.func_145747_a(new StringTextComponent("Small Trap equip with Fire Arrow"), player.func_110124_au());
                        return ActionResultType.SUCCESS;
                    } else if(itemStack.func_77973_b() == ModItems.BOMB_ARROW.get() && !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
                        tileEntity.setSmallBombArrowEquip(true);
                        world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                        if(!player.field_71075_bZ.field_75098_d) {
                            itemStack.func_190918_g(1);
                        }

                        player.func_145747_a(new StringTextComponent("Small Trap equip with Small Bomb Arrow"), player.func_110124_au());
                        return ActionResultType.SUCCESS;
                    } else if(itemStack.func_77973_b() == ModItems.MEGA_BOMB_ARROW.get() && !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip()) {
                        tileEntity.setMegaBombArrowEquip(true);
                        world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(), tileEntity.func_195044_w(), 1);

                        if(!player.field_71075_bZ.field_75098_d) {
                            itemStack.func_190918_g(1);
                        }

                        player.func_145747_a(new StringTextComponent("Small Trap equip with Mega Bomb Arrow"), player.func_110124_au());
                        return ActionResultType.SUCCESS;
                    }
                }
            }
        }
        // Reached on the client, for an armed trap that holds an entity, for an already loaded
        // trap, or when the held item is none of the four arrows.
        return ActionResultType.PASS;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // The block below must offer a solid upward face; func_196271_a runs the same test to
        // remove the trap when that support changes.
        return Block.func_220055_a(worldIn, pos.func_177977_b(), Direction.UP);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Client-side visual run per call: one particle, or two for the mega bomb, chosen by the
        // loaded arrow in the order ice, fire, small bomb, mega bomb.
        SmallTrapTileEntity tileEntity = (SmallTrapTileEntity) worldIn.func_175625_s(pos);

        if(tileEntity.isIceArrowEquip()) {
            float particleX = pos.func_177958_n() + 0.5F;
            float particleY = pos.func_177956_o() + 1.1F;
            float particleZ = pos.func_177952_p() + 0.5F;
            // Both offsets fall between -0.3 and 0.3 around the block centre: rand 0.0 gives
            // offsetX -0.3 and offsetZ 0.3, rand 0.5 gives 0 for both, so a trap at x=10 spawns
            // near x=10.5.
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197613_f, particleX + offsetX, particleY, (double) particleZ + offsetZ, 0.0D, 0.0D, 0.0D);
        } else if(tileEntity.isFireArrowEquip()) {
            float particleX = pos.func_177958_n() + 0.5F;
            // Fire particles start 2.4 blocks up instead of 1.1 and get an upward speed of 0.3.
            float particleY = pos.func_177956_o() + 2.4F;
            float particleZ = pos.func_177952_p() + 0.5F;
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197631_x, particleX + offsetX, particleY, (double) particleZ + offsetZ, 0.0D, 0.3D, 0.0D);
        } else if(tileEntity.isSmallBombArrowEquip()) {
            float particleX = pos.func_177958_n() + 0.5F;
            // Small bomb particles start 1.8 blocks up with an upward speed of 0.4.
            float particleY = pos.func_177956_o() + 1.8F;
            float particleZ = pos.func_177952_p() + 0.5F;
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197601_L, particleX + offsetX, particleY, (double) particleZ + offsetZ, 0.0D, 0.4D, 0.0D);
        } else if(tileEntity.isMegaBombArrowEquip()) {
            float particleX = pos.func_177958_n() + 0.5F;
            float particleY = pos.func_177956_o() + 1.8F;
            float particleZ = pos.func_177952_p() + 0.5F;
            float offsetX = rand.nextFloat() * 0.6F - 0.3F;
            float offsetZ = rand.nextFloat() * -0.6F - -0.3F;
            worldIn.func_195594_a(ParticleTypes.field_197601_L, particleX + offsetX, particleY, (double) particleZ + offsetZ, 0.0D, 0.4D, 0.0D);
            // The mega bomb reuses the small bomb particle and adds a second type at the same
            // point with the same speed.
            worldIn.func_195594_a(ParticleTypes.field_197629_v, particleX + offsetX, particleY, (double) particleZ + offsetZ, 0.0D, 0.4D, 0.0D);
        }
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // On deathmatch maps a broken trap drops nothing; on other maps the normal loot table
        // applies.
        return Helpers.getMapType(builder.func_216018_a()) == MapType.DEATHMATCH ? Collections.emptyList() : super.func_220076_a(state, builder);
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        if(stateIn.func_177229_b(WATERLOGGED)) {
            // Schedules a water tick so water beside a waterlogged trap keeps spreading.
            worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
        }

        // Losing support below turns the trap into air; any other neighbour change keeps the
        // current state.
        return facing == Direction.DOWN && !stateIn.func_196955_c(worldIn, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        FluidState fluidState = context.func_195991_k().func_204610_c(context.func_195995_a());
        // Waterlogged only when the fluid at the placement position is exactly
        // Fluids.field_204546_a; any other fluid or none leaves it dry.
        return this.func_176223_P().func_206870_a(WATERLOGGED, fluidState.func_206886_c() == Fluids.field_204546_a);
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // A waterlogged trap reports still water as its fluid, so it acts as a water source.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Registering the property here is what lets the constructor and the other methods read
        // and set WATERLOGGED.
        builder.func_206894_a(WATERLOGGED);
    }
}
