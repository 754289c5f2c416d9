/*
 * Tracks the same placement flag and tick counter as the tier-1 mattress, plus a use count that
 * the block's night-time right-click raises. The server tick counts ticks after placement and
 * sends one block update at 21 so the client predicate can switch from roll_out to on_ground. Once
 * the use count reaches 3, the server tick destroys the block without drops during daytime. The
 * update tag syncs placement, tick count and uses to clients, while disk data keeps only uses and
 * the placement flag.
 */
package com.evravan.nightmarecraft.blocks.bed.tileentity;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShapes;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MattressTileEntityTier2 extends TileEntity implements IAnimatable, ITickableTileEntity
{
	AnimationFactory factory = new AnimationFactory(this);
	private boolean onPlaced = false;
	
	private int tickToFlag;
	
	/**
	 * Uses so far; it grows by one on each addDurability call and is compared against
	 * getMaxDurability.
	 */
	private int durability;
	
	public MattressTileEntityTier2()
	{
		super(ModTileEntityTypes.CAMPING_MATTRESS_TIER2.get());
	}
	
	public int getDurability() 
	{
		return durability;
	}
	
	public int getMaxDurability() 
	{
		// Fixed limit of 3; the remaining uses shown to players are this value minus durability.
		return 3;
	}
	public void addDurability() 
	{
		// No upper bound is applied here; the >= checks in isMaxDurability and the tick still hold
		// for counts above 3.
		this.durability=this.getDurability()+1;
	}
	
	public boolean isMaxDurability()
	{
		// True at 3 and above, for example after the third night click.
		return getDurability() >= getMaxDurability();
	}
	
	public void setPlaced(boolean flag) 
	{
		this.onPlaced = flag;
	}
	
	public boolean isPlaced() 
	{
		return this.onPlaced;
	}
	
	public void startFlagCountDown() 
	{
		tickToFlag++;
	}
	

	public int getTickToFlag() 
	{
		return tickToFlag;
	}
	
	public AxisAlignedBB getRenderBoundingBox() 
	{
		  return VoxelShapes.func_197868_b().func_197752_a().func_186670_a(field_174879_c.func_177984_a()).func_72314_b(0.0D, 5.0D, 0.0D);
	}
	
	public SUpdateTileEntityPacket func_189518_D_()
	{
		return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net1, SUpdateTileEntityPacket pkt) 
	{
		this.handleUpdateTag(this.field_145850_b.func_180495_p(pkt.func_179823_a()), pkt.func_148857_g());
	}
	
	@Override
	public CompoundNBT func_189517_E_()
	{
		CompoundNBT compoundNBT = super.func_189517_E_();
		compoundNBT.func_74757_a("onPlaced", this.onPlaced);
		compoundNBT.func_74768_a("tickToFlag", this.tickToFlag);
		// Durability travels with the sync tag so clients hold the same count as the server.
		compoundNBT.func_74768_a("durability", this.durability);
		return compoundNBT;
	}

	@Override
	public void handleUpdateTag(BlockState state, CompoundNBT tag) 
	{
		this.onPlaced = tag.func_74767_n("onPlaced");
		this.tickToFlag = tag.func_74762_e("tickToFlag");
		// Missing keys read as 0 or false.
		this.durability = tag.func_74762_e("durability");
	}
	
	
	@Override
	public void registerControllers(AnimationData animationData) 
	{        
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
	}
	private <P extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<P> event) 
	{
		if(field_145850_b.field_72995_K)//For Client side
		{
			if(!isPlaced()) 
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("roll_out"));
			}
			else if((this.getTickToFlag()>20) && isPlaced())
			{
				// Between placement and a synced count of 21 nothing is set, so the current
				// animation keeps playing.
				event.getController().setAnimation(new AnimationBuilder().addAnimation("on_ground"));
			}
		}
		
		return PlayState.CONTINUE;
	}
	
	
	@Override
	public AnimationFactory getFactory() 
	{
		return factory;
	}
	
	@Override
	public void func_73660_a() 
	{
		if(!field_145850_b.field_72995_K) 
		{
			if(!isPlaced()) 
			{
				return;
			}else if(isPlaced()) 
			{
				// Once past 20 the count is sent again, so the client's predicate can switch to
				// on_ground.
				if(++tickToFlag == 21)
				{
					// Sent once, at the step from 20 to 21, to carry the new count to clients.
					field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
				}
			}
			
			// Worn out mattresses are removed once it is day
			if(this.getDurability() >= this.getMaxDurability())
			{
				
				// The check runs every server tick while the mattress is worn out, so removal
				// happens on the first daytime tick. Destroying with false gives no drops, and the
				// HEAD half then turns to air through the block's neighbour update.
				if(field_145850_b.func_72935_r())
					func_145831_w().func_175655_b(field_174879_c, false);
			}
		}	
	}

	@Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) 
	{
    	super.func_230337_a_(state, nbt);
    	// Missing keys read as 0 and false.
    	this.durability = nbt.func_74762_e("durability");
    	
    	// tickToFlag is not restored, so after loading it counts from 0 again.
    	this.onPlaced = nbt.func_74767_n("isplaced");
    }

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) 
	{
    	compound = super.func_189515_b(compound);
    	// These keys differ from the sync tag: isplaced replaces onPlaced, and tickToFlag is left
    	// out.
    	compound.func_74768_a("durability", getDurability());
    	
    	compound.func_74757_a("isplaced", isPlaced());
    	
    	return compound;
	}
}
