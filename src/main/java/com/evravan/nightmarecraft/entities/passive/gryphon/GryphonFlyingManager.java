/*
 * Steers a flying gryphon. Each update call plays the wing sound and, unless the gryphon should
 * land or has a cake set, wanders it toward a random nearby block kept on the entity as
 * currentFlightTarget. goFlyMyGryphon drops an unusable target and may draw a new one. flyToTarget
 * then eases the motion toward it and turns yaw and pitch a step. Flight is switched off whenever
 * func_70090_H holds.
 */
package com.evravan.nightmarecraft.entities.passive.gryphon;

import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class GryphonFlyingManager
{
	private GryphonEntity gryphonEntity;
	private World world;
	private Random random;
	
	private int currentAngle = 0;
	
	private AmbientSound soundWing;
	
	public GryphonFlyingManager(GryphonEntity gryphonEntity) {
		this.gryphonEntity = gryphonEntity;
		this.world = gryphonEntity.field_70170_p;
		random = this.world.field_73012_v;
		
		soundWing = new AmbientSound(gryphonEntity, 20, SoundInit.soundMap.get("gryphon_fly"), 1);
		soundWing.setVolume(4.0F);
	}
	
	public void update() {
		if (gryphonEntity.isFlying()) {
			soundWing.update();
			
			if (!gryphonEntity.shouldLand() && gryphonEntity.cake == null) {
				goFlyMyGryphon();
			}
		}
		
		// This is checked on every call, flying or not, so any tick where func_70090_H holds
		// grounds the gryphon.
		if (gryphonEntity.func_70090_H()) {
			gryphonEntity.setFlying(false);
		}
	}
	
	private void flyToTarget() {
		if (gryphonEntity.currentFlightTarget != null) {
			double targetX = gryphonEntity.currentFlightTarget.func_177958_n() + 0.5D - gryphonEntity.func_226277_ct_();
			double targetY = gryphonEntity.currentFlightTarget.func_177956_o() + 1D - gryphonEntity.func_226278_cu_();
			double targetZ = gryphonEntity.currentFlightTarget.func_177952_p() + 0.5D - gryphonEntity.func_226281_cx_();
			
			// Each axis eases 10% toward a fixed speed in the target's direction, 0.5 horizontally
			// and 0.7 vertically, whatever the distance. With current motion 0 and the target
			// ahead, 0 + (0.5 - 0) * 0.1 = 0.05.
			double x = gryphonEntity.func_213322_ci().field_72450_a + (Math.signum(targetX) * 0.5D - gryphonEntity.func_213322_ci().field_72450_a) * 0.1D;
			double y = gryphonEntity.func_213322_ci().field_72448_b + (Math.signum(targetY) * 0.7D - gryphonEntity.func_213322_ci().field_72448_b) * 0.1D;
			double z = gryphonEntity.func_213322_ci().field_72449_c + (Math.signum(targetZ) * 0.5D - gryphonEntity.func_213322_ci().field_72449_c) * 0.1D;
			
			gryphonEntity.func_213293_j(x, y, z);
			
	        // The heading comes from the new horizontal motion in degrees, less 90: x = 0 and z =
	        // 0.05 give atan2 of 90° and an angle of 0. Yaw then turns a tenth of the difference
	        // per call.
	        float angle = (float)(Math.atan2(z, x) * 180.0D / Math.PI) - 90.0F;
	        float rotation = MathHelper.func_76142_g(angle - gryphonEntity.field_70177_z);
	        gryphonEntity.field_191988_bg = 0.5F;
	        gryphonEntity.field_70177_z += rotation / 10.0F;
	        rotatePitch(y);
		}
	}
	
	private void goFlyMyGryphon() {
		// The target is dropped if the ±6 box around it fails func_175707_a, its block fails
		// func_175623_d, its y is below 1, or water sits directly above it.
		if (gryphonEntity.currentFlightTarget != null 
				&& (!this.world.func_175707_a(gryphonEntity.currentFlightTarget.func_177982_a(-6, -6, -6), gryphonEntity.currentFlightTarget.func_177982_a(6, 6, 6)) 
						|| !this.world.func_175623_d(gryphonEntity.currentFlightTarget)
						|| gryphonEntity.currentFlightTarget.func_177956_o() < 1 
						|| this.world.func_180495_p(gryphonEntity.currentFlightTarget.func_177984_a()).func_177230_c() == Blocks.field_150355_j)) {
			gryphonEntity.currentFlightTarget = null;
		}
		
		// A fresh target is drawn when none exists, on a 1-in-30 roll each call, or once
		// func_70092_e to it falls below 64.
		if (gryphonEntity.currentFlightTarget == null || 
				random.nextInt(30) == 0 || 
				gryphonEntity.func_70092_e((double)gryphonEntity.currentFlightTarget.func_177958_n(), (double)gryphonEntity.currentFlightTarget.func_177956_o(), 
						(double)gryphonEntity.currentFlightTarget.func_177952_p()) < 64.0D) {
			// Offsets are -6..6 on x and z, from nextInt(7) - nextInt(7), and -1..4 on y.
			BlockPos newTarget = new BlockPos((int)gryphonEntity.func_226277_ct_() + this.random.nextInt(7) - this.random.nextInt(7), 
					(int)gryphonEntity.func_226278_cu_() + this.random.nextInt(6) - 1, (int)gryphonEntity.func_226281_cx_() + this.random.nextInt(7) - this.random.nextInt(7));
			
			// A draw more than 1024 from spawnPos by func_177951_i is redrawn around spawnPos,
			// with x and z in -15..15 and y in -5..4.
			if (gryphonEntity.spawnPos != null &&
					gryphonEntity.spawnPos.func_177951_i(newTarget) > 1024) {
				newTarget = gryphonEntity.spawnPos.func_177982_a(this.random.nextInt(16) - this.random.nextInt(16), 
						this.random.nextInt(10) - 5, this.random.nextInt(16) - this.random.nextInt(16));
			}
				
			// A draw that fails the ±6 check is discarded, and the previous target stays, possibly
			// null; with null, flyToTarget does nothing.
			if (this.world.func_175707_a(newTarget.func_177982_a(-6, -6, -6), newTarget.func_177982_a(6, 6, 6))) {
				this.gryphonEntity.currentFlightTarget = newTarget;
			}
		}
		
		flyToTarget();
	}
	
	/**
	 * Pitch moves 2 toward the sign of the vertical motion; zero motion leaves it unchanged.
	 */
	private void rotatePitch(double y) {
		if (y > 0D) {
			currentAngle += 2;
		} else if (y < 0D) {
			currentAngle -= 2;
		}
		gryphonEntity.field_70125_A = MathHelper.func_76125_a(currentAngle, -10, 10);
	}
}
