/*
 * Defines a two-block mattress that acts like a bed. When it is placed on the server, the FOOT
 * half stays where it was put and a HEAD half is written one step along its facing. Only the FOOT
 * half gets a MattressTileEntityTier2, which is flagged as placed and pushed to clients so its
 * animation can move on. Right-clicking the FOOT half at night adds one use to that tile entity
 * and reports how many remain. Every click is then redirected to the HEAD half, where sleeping or
 * waking a villager is handled. Each half watches its partner through the neighbour update and
 * turns to air when the partner is gone.
 */
package com.evravan.nightmarecraft.blocks.bed;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntityTier2;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BedPart;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MattressBlockTier2 extends BedBlock 
{
	public static final EnumProperty<BedPart> PART_ENUM_PROPERTY = BlockStateProperties.field_208139_an;
	
	/**
	 * Spans y 3 to 6 of 16 over the full width; it is used for both halves.
	 */
	protected static final VoxelShape MATTRESS_BASE_SHAPE = Block.func_208617_a(0.0D, 3.0D, 0.0D, 16.0D, 6.0D, 16.0D);

	public MattressBlockTier2() 
	{
		super(DyeColor.WHITE, AbstractBlock.Properties.func_200949_a(Material.field_151580_n, MaterialColor.field_151666_j).func_200943_b(0.3F).func_200947_a(SoundType.field_185854_g));
		// The default state is the FOOT half with field_176471_b false, so the block an item
		// places is the FOOT, and func_180633_a adds the HEAD.
		this.func_180632_j(((this.field_176227_L.func_177621_b()).func_206870_a(PART_ENUM_PROPERTY, BedPart.FOOT)).func_206870_a(field_176471_b, Boolean.valueOf(false)));
	}
	
	@Override											  
	public boolean hasTileEntity(BlockState state) 
    {
	    // Only the FOOT half carries a tile entity, so a lookup at the HEAD position finds none.
	    return state.func_177229_b(field_176472_a) == BedPart.FOOT;
    }

	@Override													   
	public TileEntity createTileEntity(BlockState state, IBlockReader world) 
	{
		return new MattressTileEntityTier2();
	}
	
	/**
     * Called by ItemBlocks after a block is set in the world, to allow post-place logic
     */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) 
	{
		// Placement of the partner and the tile entity setup run only on the server side.
		if (!worldIn.field_72995_K) 
	    {
            // The HEAD goes one block along the facing: a FOOT at (0,64,0) facing north gets its
            // HEAD at (0,64,-1).
            BlockPos blockpos = pos.func_177972_a(state.func_177229_b(field_185512_D));
            // Flag 3 both notifies neighbours and sends the change to clients.
            worldIn.func_180501_a(blockpos, state.func_206870_a(PART_ENUM_PROPERTY, BedPart.HEAD), 3);
            worldIn.func_230547_a_(pos, Blocks.field_150350_a);
            state.func_235734_a_(worldIn, pos, 3);
          
            
            TileEntity tileEntity = worldIn.func_175625_s(pos); 			
    		
            if(tileEntity != null && tileEntity instanceof MattressTileEntityTier2) 
            {
        		MattressTileEntityTier2 mattressTileEntity = (MattressTileEntityTier2) tileEntity;    		
        		// Setting the flag and then sending a flag-2 block update carries onPlaced to
        		// clients through the update packet and lets the server tick start counting toward
        		// on_ground.
        		mattressTileEntity.setPlaced(true);
        		mattressTileEntity.func_145831_w().func_184138_a(mattressTileEntity.func_174877_v(), mattressTileEntity.func_195044_w(), mattressTileEntity.func_195044_w(), 2);
        	}           
	    }
	}
	
	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) //needs a solid top face below
	{
		return Block.func_220055_a(worldIn, pos.func_177977_b(), Direction.UP);
	}
	
	
	/**
     * Called when the block is right clicked by a player.
     */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) 
	{
		
		// The lookup uses the clicked position before it is redirected, so only a click on the
		// FOOT half finds a tile entity; on the HEAD it is null and no use is counted.
		MattressTileEntityTier2 tier2 = (MattressTileEntityTier2) worldIn.func_175625_s(pos);
	    if(worldIn.func_226690_K_())
	    {
	    	if (tier2 != null) 
	        {
	    		tier2.addDurability();
	    		// With a maximum of 3, the first night click raises durability from 0 to 1, and
	    		// the player sees Remaining Uses: 2.
	    		int remaining = tier2.getMaxDurability() - tier2.getDurability();
	    		player.func_145747_a(new StringTextComponent("Remaining Uses: " + remaining), player.func_110124_au());
	    		System.out.println("Working Camp Tier 2 with " + tier2.getDurability());
	        }
	    }
	    
        // A click on the FOOT half is moved to the HEAD, one step along the facing; if that block
        // is no longer this mattress, the click is consumed without effect.
        if (state.func_177229_b(PART_ENUM_PROPERTY) != BedPart.HEAD) 
        {
           pos = pos.func_177972_a(state.func_177229_b(field_185512_D));
           state = worldIn.func_180495_p(pos);
           if (!state.func_203425_a(this)) 
           {
              return ActionResultType.CONSUME;
           }
        }

        // The client stops here; sleeping and waking are decided on the server.
        if (worldIn.field_72995_K) 
        {
           return ActionResultType.CONSUME;
        } 
        else 
        {
           // When field_176471_b is true, a villager on the HEAD that passes the func_70608_bn
           // check is woken; otherwise the player gets the occupied status message.
           if (state.func_177229_b(field_176471_b)) 
           {
              if (!this.tryWakeUpVillager(worldIn, pos)) 
              {
                 player.func_146105_b(new TranslationTextComponent("block.minecraft.bed.occupied"), true);
              }

              return ActionResultType.SUCCESS;
           } 
           else 
           {
              // The daytime message does not return, so the night check below decides on its own
              // whether to try sleeping.
              if (player.field_70170_p.func_72935_r()) {
           	   player.func_145747_a(new StringTextComponent("Cannot sleep on Day Time"), player.func_110124_au());
              }
           	
              final boolean flag = player.field_70170_p.func_226690_K_();              
              if(flag) 
              {
              	// Sleeping is attempted at the HEAD position; its result is not inspected, and
              	// SUCCESS is returned either way.
              	player.func_213819_a(pos);
              }
              return ActionResultType.SUCCESS;
          }
        }
     }
	
	private boolean tryWakeUpVillager(World world, BlockPos pos) 
	{
        // Collects villagers inside the one-block box at pos that pass func_70608_bn; only the
        // first one in the list is woken.
        List<VillagerEntity> list = world.func_175647_a(VillagerEntity.class, new AxisAlignedBB(pos), LivingEntity::func_70608_bn);
        if (list.isEmpty())
        {
           return false;
        } 
        else 
        {
        	list.get(0).func_213366_dy();
        	return true;
        }
    }
	
	 /**
     * Called by neighboring blocks when the values in this block should be updated.
     * @param stateIn The current state
     * @param facing The side the neighbor is on
     * @param facingState The neighbor's state
     * @param worldIn The current world
     * @param currentPos This block's position
     * @param facingPos The neighbor's position
     */
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) 
    {
        // Only a change on the side facing the other half is handled here; every other side goes
        // to the parent logic.
        if (facing == getDirectionToOther(stateIn.func_177229_b(PART_ENUM_PROPERTY), stateIn.func_177229_b(field_185512_D))) 
        {
           // The state survives only if the neighbour is this block and the opposite half, and
           // then it copies field_176471_b so both halves agree; otherwise this half becomes air,
           // which is how breaking one half removes the other.
           return facingState.func_203425_a(this) && facingState.func_177229_b(PART_ENUM_PROPERTY) != stateIn.func_177229_b(PART_ENUM_PROPERTY) ? stateIn.func_206870_a(field_176471_b, facingState.func_177229_b(field_176471_b)) : Blocks.field_150350_a.func_176223_P();
        } 
        else 
        {
           return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
        }
     }
     
     private static Direction getDirectionToOther(BedPart part, Direction direction) 
     {
        // FOOT looks along the facing and HEAD against it: a pair facing east has the HEAD east of
        // the FOOT, so the HEAD's partner lies to the west.
        return part == BedPart.FOOT ? direction : direction.func_176734_d();
     }
     
     @Override
     public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) 
     {
		// Every context and every facing gets the same slab shape.
		return MATTRESS_BASE_SHAPE ;
     }
     
     public static Direction getFootDirection(BlockState state) 
     {
         Direction direction = state.func_177229_b(field_185512_D);
         // Gives the facing for a FOOT state and its opposite for a HEAD state, which is the same
         // result as getDirectionToOther.
         return state.func_177229_b(PART_ENUM_PROPERTY) == BedPart.HEAD ? direction.func_176734_d() : direction;
     }
     
     /**
      * Adds all properties to a BlockState
      */
     @Override
     protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) 
     {
         // All three properties must be registered here for the func_206870_a calls on them to be
         // valid.
         builder.func_206894_a(field_185512_D, PART_ENUM_PROPERTY, field_176471_b);
     }
     
     
     /**
      * Seeds the render randomness from the head half's position.
     */
     @OnlyIn(Dist.CLIENT)
     public long func_209900_a(BlockState state, BlockPos pos) 
     {
        // The offset is 0 for the HEAD and 1 along the facing for the FOOT, so a FOOT at (0,64,0)
        // facing north and its HEAD both map to x 0, z -1; y is taken from pos.
        BlockPos blockpos = pos.func_177967_a(state.func_177229_b(field_185512_D), state.func_177229_b(PART_ENUM_PROPERTY) == BedPart.HEAD ? 0 : 1);
        return MathHelper.func_180187_c(blockpos.func_177958_n(), pos.func_177956_o(), blockpos.func_177952_p());
     }
}
