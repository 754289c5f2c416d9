/*
 * Gives boss monsters a two-step teleport kept in the synced TELEPORT and PHASE values. teleport
 * checks the target column for solid ground without water, then calls tryTeleport, which probes
 * the destination and stores it in the teleportPos fields. On success TELEPORT is set and PHASE
 * becomes IN. While TELEPORT is set, each server-side func_70636_d call advances teleportTimer.
 * After maxteleport counts, IN becomes OUT and the entity moves to the stored spot; after as many
 * more, OUT becomes NONE and TELEPORT is cleared. updateParticles reads the same phase to show
 * particles.
 */
package com.evravan.nightmarecraft.entities.hostile.enderman;

import com.evravan.nightmarecraft.entities.effects.ParticlesEffect;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EnderManCore extends NCBossMonsterEntity
{
	/**
	 * Both values are synced entity data, so the phase read by updateParticles on either side
	 * matches the one the teleport logic sets.
	 */
	protected static final DataParameter<Boolean> TELEPORT = EntityDataManager.func_187226_a(EnderManCore.class, DataSerializers.field_187198_h);
	protected static final DataParameter<Integer> PHASE = EntityDataManager.func_187226_a(EnderManCore.class, DataSerializers.field_187192_b);
	
	protected double teleportPosX;
	protected double teleportPosY;
	protected double teleportPosZ;
	protected int teleportTimer;
	/**
	 * Each of IN and OUT lasts this many timer updates, so a full teleport takes 2 * 16 = 32
	 * updates once the timer starts from 0.
	 */
	protected final int maxteleport = 16;
	
	protected EnderManCore(EntityType<? extends EnderManCore> type, World worldIn, BossType bossType)
	{
		super(type, worldIn, bossType);
		this.teleportPosX = this.func_226277_ct_();
		this.teleportPosY = this.func_226278_cu_();
		this.teleportPosZ = this.func_226281_cx_();
		this.teleportTimer = 0;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(TELEPORT, false);
		this.field_70180_af.func_187214_a(PHASE, 0 );
	}
	
	@Override
	public void func_70636_d()
	{
		if(!this.field_70170_p.func_201670_d())
		{
			if(this.field_70180_af.func_187225_a(TELEPORT))
				this.updateTeleportTimer();
		}
		
		super.func_70636_d();
	}
	
	protected boolean teleport(double x, double y, double z)
	{
		BlockPos.Mutable checkPos = new BlockPos.Mutable(x, y, z);

		// Walks down from the requested point until the block's material passes func_76230_c or y
		// reaches 0; the block where it stops decides the ground and water checks below.
		while(checkPos.func_177956_o() > 0 && !this.field_70170_p.func_180495_p(checkPos).func_185904_a().func_76230_c())
			checkPos.func_189536_c(Direction.DOWN);
		
		BlockState blockstate = this.field_70170_p.func_180495_p(checkPos);
		boolean solidGround = blockstate.func_185904_a().func_76230_c();
		boolean inWater = blockstate.func_204520_s().func_206884_a(FluidTags.field_206959_a);
		
		// A failed tryTeleport resets TELEPORT and PHASE, which also cancels a teleport already
		// under way; a rejected column returns false and leaves both untouched.
		if(solidGround && !inWater)
		{
			boolean teleported = this.tryTeleport(x, y, z);
			
			if(teleported) 
			{
				this.field_70180_af.func_187227_b(TELEPORT, true);
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.IN.value);
			} 
			else 
			{
				this.field_70180_af.func_187227_b(TELEPORT, false);
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.NONE.value);
			}
			
			return teleported;
		}
		else
			return false;
	}
	
	private void updateTeleportTimer()
	{
		this.teleportTimer++;
		
		if(this.teleportTimer >= this.maxteleport)
		{
			if(teleportPhase.getFromInt(this.field_70180_af.func_187225_a(PHASE)) == teleportPhase.IN)
			{
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.OUT.value);
				this.func_70634_a(this.teleportPosX, this.teleportPosY, this.teleportPosZ);
			}
			else if(teleportPhase.getFromInt(this.field_70180_af.func_187225_a(PHASE)) == teleportPhase.OUT)
			{
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.NONE.value);
				this.field_70180_af.func_187227_b(TELEPORT, false);
			}
			
			// Resetting at each boundary makes each phase last exactly maxteleport updates.
			this.teleportTimer = 0;
		}
	}
	
	public boolean teleportRandomly()
	{
		// Returns false without moving when func_201670_d is true or func_70089_S is false.
		if(!this.field_70170_p.func_201670_d() && this.func_70089_S())
		{
			// nextDouble() - 0.5 lies in [-0.5, 0.5), so scaling by 96 gives up to 48 blocks
			// either way on x and z; nextInt(64) - 32 gives -32 to 31 on y.
			double posX = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 96.0D;
			double posY = this.func_226278_cu_() + (double)(this.field_70146_Z.nextInt(64) - 32);
			double posZ = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 96.0D;
			
			return this.teleport(posX, posY, posZ);
		}
		else
			return false;
	}

	public boolean teleportToEntity(Entity entity)
	{
		return this.teleport(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}
	
	// Checks the destination by moving there, then returns to the start; the real move happens when the phase switches to OUT
	protected boolean tryTeleport(double x, double y, double z)
	{
		double startX = this.func_226277_ct_();
		double startY = this.func_226278_cu_();
		double startZ = this.func_226281_cx_();
		double targetY = y;
		boolean success = false;
		BlockPos blockpos = new BlockPos(x, y, z);
		World world = this.field_70170_p;
		
		// If func_175667_e fails for blockpos, success stays false and the stored target falls
		// back to the start position.
		if(world.func_175667_e(blockpos)) {

            boolean foundGround = false;
            // targetY drops by one for each non-solid block below and keeps the fraction of y;
            // e.g. y = 70.4 over solid ground at 67 ends with targetY 68.4.
            while(!foundGround && blockpos.func_177956_o() > 0) {
               BlockPos below = blockpos.func_177977_b();
               BlockState blockstate = world.func_180495_p(below);
               if (blockstate.func_185904_a().func_76230_c()) {
                  foundGround = true;
               } else {
                  --targetY;
                  blockpos = below;
               }
            }

            if (foundGround) 
            {
               this.func_70634_a(x, targetY, z);
               this.teleportPosX = x;
               this.teleportPosY = targetY;
               this.teleportPosZ = z;
               
               // Both checks run on the entity while it stands at the probe spot: func_226669_j_
               // must be true and func_72953_d false for its bounding box.
               if (world.func_226669_j_(this) && !world.func_72953_d(this.func_174813_aQ()))
                  success = true;
            }
         }
		
		// With the target reset to the start, a later switch to OUT would leave the entity where
		// it is.
		if(!success)
		{
			this.teleportPosX = startX;
			this.teleportPosY = startY;
			this.teleportPosZ = startZ;
		}
		
		this.func_70634_a(startX, startY, startZ);
		this.func_70661_as().func_75499_g();
         
		return success;
	}
	
	public boolean isTeleporting() {
		// True through both IN and OUT, so for the whole 32-update teleport.
		return this.field_70180_af.func_187225_a(PHASE) != teleportPhase.NONE.value;
	}
	
	public void updateParticles()
	{
		if(this.field_70180_af.func_187225_a(TELEPORT))
		{
			if(this.field_70180_af.func_187225_a(PHASE) == teleportPhase.IN.value)
			{
				ParticlesEffect.starIn(this.field_70170_p, this.field_70170_p.field_73012_v, ParticleTypes.field_197599_J, this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg()/2, this.func_226281_cx_(), 4.0d, 10, 4.0d);
			} 
			else if(this.field_70180_af.func_187225_a(PHASE) == teleportPhase.OUT.value)
			{
				ParticlesEffect.starOut(this.field_70170_p, this.field_70170_p.field_73012_v, ParticleTypes.field_197599_J, this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg()/2, this.func_226281_cx_(), 4.0d, 10, 4.0d);
			}
		}
	}
	
	public enum teleportPhase
	{ 
		NONE(0), IN(1), OUT(2);
		
		int value;
		
		private teleportPhase(int value) {
            this.value = value;
        }
		
        /**
         * Any value other than 0, 1 or 2 maps to NONE.
         */
        static teleportPhase getFromInt(int value) {
        	teleportPhase[] teleportPhases = values();
        	
        	for (teleportPhase teleportPhase : teleportPhases) {
                if (value == teleportPhase.value) {
                    return teleportPhase;
                }
            }
        	
            return NONE;
        }
	}
	
	/**
	 * Returning false here lets EnderManFlyManager.update choose flight targets unless a subclass
	 * overrides it.
	 */
	public boolean isDoingStuff() { return false; }
}
