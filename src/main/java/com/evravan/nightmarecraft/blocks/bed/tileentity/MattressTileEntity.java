/*
 * Holds a placement flag and a tick counter for a mattress and uses them to pick a GeckoLib
 * animation on the client. The server tick counts only after the flag is set. When the count
 * reaches 21, a block update sends the update tag, carrying onPlaced and tickToFlag, to clients
 * through the update packet and onDataPacket. The client predicate plays roll_out while the
 * mattress is unplaced and on_ground once the synced count is over 20. Only the flag is saved to
 * disk, and under a different key from the one used for syncing.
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

public class MattressTileEntity extends TileEntity implements IAnimatable, ITickableTileEntity
{
	AnimationFactory factory = new AnimationFactory(this);
	public boolean onPlaced = false;
	
	/**
	 * Counts server ticks since placement; the client sees its value only when an update tag
	 * arrives.
	 */
	private int tickToFlag;

	public MattressTileEntity()
	{
		super(ModTileEntityTypes.CAMPING_MATTRESS_TIER1.get());
		this.func_70296_d();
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
		  // A one-block box one block above the position, grown by 5 up and down, so the model is
		  // drawn over a taller area than its own block.
		  return VoxelShapes.func_197868_b().func_197752_a().func_186670_a(field_174879_c.func_177984_a()).func_72314_b(0.0D, 5.0D, 0.0D);
	}
	
	public SUpdateTileEntityPacket func_189518_D_()
	{
		// Type id 1 with the full update tag; onDataPacket reads it back on the client.
		return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net1, SUpdateTileEntityPacket pkt) 
	{
		// The packet position is used only to fetch the state passed to handleUpdateTag, which
		// does not use it.
		this.handleUpdateTag(this.field_145850_b.func_180495_p(pkt.func_179823_a()), pkt.func_148857_g());
	}
	
	@Override
	public CompoundNBT func_189517_E_()
	{
		CompoundNBT compoundNBT = super.func_189517_E_();
		compoundNBT.func_74757_a("onPlaced", this.onPlaced);
		compoundNBT.func_74768_a("tickToFlag", this.tickToFlag);
		return compoundNBT;
	}

	@Override
	public void handleUpdateTag(BlockState state, CompoundNBT tag) 
	{
		// Absent keys read as false and 0, so a tag without them resets both the flag and the
		// count.
		this.onPlaced = tag.func_74767_n("onPlaced");
		this.tickToFlag = tag.func_74762_e("tickToFlag");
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
				// Until the mattress is placed, roll_out is requested each time the predicate
				// runs.
				event.getController().setAnimation(new AnimationBuilder().addAnimation("roll_out"));
			}
			else if((this.getTickToFlag()>20 || tickToFlag> 20) && isPlaced())
			{
				// While the mattress is placed but the count is 20 or less, neither branch sets an
				// animation, so whatever is already playing continues.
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
		// Counting happens only on the server.
		if(!field_145850_b.field_72995_K) 
		{
			if(!isPlaced()) 
			{
				return;
			}else if(isPlaced()) 
			{
				// Counting starts only after placement and has no cap. Once past 20 the count is
				// sent again, so the client's predicate can switch to on_ground.
				if(++tickToFlag == 21)
				{
					// Testing equality rather than greater-than means this update is sent once, at
					// the step from 20 to 21.
					field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
				}
			}			
		}	
	}

	@Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) 
	{
    	super.func_230337_a_(state, nbt);
    	// Only the flag is restored; tickToFlag is not saved, so after a reload it starts from 0
    	// and on_ground waits another 21 ticks.
    	onPlaced = nbt.func_74767_n("isplaced");
    }

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) 
	{
    	compound = super.func_189515_b(compound);
    	
    	compound.func_74757_a("isplaced", isPlaced());
    	
    	return compound;
	}
}
