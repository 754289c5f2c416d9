/*
 * Steers a rocket entity toward the nearest living entity around it, with update() meant to run
 * once per tick. The constructor scales the two speeds, and shoot() turns the shooter's two angles
 * into the starting unit direction. Each update() rescans for a target with calculateTarget(),
 * lets calculateNewDirection() nudge currentDirection toward it, and sets the rocket's motion to
 * that direction times speed. toNBT() and fromNBT() save and restore the direction and speeds,
 * while the caller supplies the shooter again.
 */
package com.evravan.nightmarecraft.entities.controller;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RocketPathfindingController {

	private static final int SENSE_RANGE = 10;
	
	private final Entity rocket;
	private final double speed;
	private final double turnRate;
	private LivingEntity shooter;
	
	private World world;
	
	private Vector3d currentDirection;
	private Vector3d targetDirection;
	
	private LivingEntity target;
	
	public RocketPathfindingController(Entity rocketIn, LivingEntity shooterIn, double moveSpeed, double turnSpeed) {
		this.rocket = rocketIn;
		// Motion length per update, because currentDirection is kept at unit length: a moveSpeed
		// of 5 becomes 0.5.
		this.speed = moveSpeed / 10;
		// Per-axis step for calculateNewDirection(): a turnSpeed of 90 gives 90 / 180 / 20 = 0.025
		// per update.
		this.turnRate = ((turnSpeed / 180) / 20);
		this.shoot(shooterIn);
		this.world = rocketIn.func_130014_f_();
	}
	
	private void shoot(LivingEntity player) {
		this.shooter = player;
		// Unit vector for the shooter's facing, with 0.017453292 converting degrees to radians.
		// With both angles at 0 it is (0, 0, 1), and a positive field_70125_A gives a negative y.
		float x = -MathHelper.func_76126_a(this.shooter.field_70177_z * 0.017453292F) * 
				MathHelper.func_76134_b(this.shooter.field_70125_A * 0.017453292F);
		float y = -MathHelper.func_76126_a(this.shooter.field_70125_A * 0.017453292F);
		float z = MathHelper.func_76134_b(this.shooter.field_70177_z * 0.017453292F) * 
				MathHelper.func_76134_b(this.shooter.field_70125_A * 0.017453292F);
		Vector3d lookVec = new Vector3d(x, y, z).func_72432_b();
		this.currentDirection = lookVec;
	}
	
	/**
	 * The tick function that makes the rocket home 
	 */
	public void update() {
		// Find a target
		LivingEntity found = this.calculateTarget();
		// A target found on an earlier update is kept when the scan comes back empty, so homing
		// continues even once that target is out of range.
		if (found != null) {
			this.target = found;
		}
		
		// If it has a target, set the new direction
		if (this.target != null) {
			// Unit vector from the rocket toward the target's box, recomputed every update so that
			// a moving target is followed.
			this.targetDirection = this.target.func_174813_aQ()
					.func_189972_c().func_178788_d(this.rocket.func_213303_ch()).func_72432_b();
			this.currentDirection = this.calculateNewDirection();
		}
		
		// Set the rocket's motion
		this.rocket.func_213317_d(this.currentDirection.func_186678_a(this.speed));
		this.rocket.field_70133_I = true;
	}
	
	/**
	 * Finds the nearest living target in range, ignoring the shooter
	 */
	private LivingEntity calculateTarget() {
		List<LivingEntity> ents = this.world.func_217357_a(LivingEntity.class, 
				this.rocket.func_174813_aQ().func_186662_g(SENSE_RANGE));
		// -1 marks that there is no candidate yet; squared distances are never negative, so the
		// first accepted entity replaces it.
		double bestDistance = -1;
		LivingEntity bestTarget = null;
		
		for (LivingEntity testTarget : ents) {
			if (testTarget.func_70089_S() && testTarget != this.shooter) {
				// Comparing squared distances picks the same nearest entity without a square root.
				double distSq = testTarget.func_70068_e(this.rocket);
				if (distSq < bestDistance || bestDistance == -1) {
					bestDistance = distSq;
					bestTarget = testTarget;
				}
			}
		}
		
		return bestTarget;
	}
	
	/**
	 * Returns the new normalized direction the rocket should fly in
	 */
	private Vector3d calculateNewDirection() {
		if (this.targetDirection == null) {
			return this.currentDirection;
		}
		double xShift = 0;
		double yShift = 0;
		double zShift = 0;
		
		// Each axis moves a fixed turnRate toward the target component, or stays put when the two
		// are equal, and the result is renormalized. With turnRate 0.025, current (1, 0, 0) and
		// target (0, 0, 1) give (0.975, 0, 0.025) before normalizing.
		if (this.targetDirection.field_72450_a > this.currentDirection.field_72450_a) {
			xShift = this.turnRate;
		} else if (this.targetDirection.field_72450_a < this.currentDirection.field_72450_a) {
			xShift = this.turnRate * -1;
		}
		
		if (this.targetDirection.field_72448_b > this.currentDirection.field_72448_b) {
			yShift = this.turnRate;
		} else if (this.targetDirection.field_72448_b < this.currentDirection.field_72448_b) {
			yShift = this.turnRate * -1;
		}
		
		if (this.targetDirection.field_72449_c > this.currentDirection.field_72449_c) {
			zShift = this.turnRate;
		} else if (this.targetDirection.field_72449_c < this.currentDirection.field_72449_c) {
			zShift = this.turnRate * -1;
		}
		
		return this.currentDirection.func_72441_c(xShift, yShift, zShift).func_72432_b();
	}
	
	/**
	 * Get an NBT of the current state
	 */
	public CompoundNBT toNBT() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74780_a("cdx", this.currentDirection.field_72450_a);
		nbt.func_74780_a("cdy", this.currentDirection.field_72448_b);
		nbt.func_74780_a("cdz", this.currentDirection.field_72449_c);
		// Stored in constructor units so fromNBT restores the same values
		nbt.func_74780_a("speed", this.speed * 10);
		nbt.func_74780_a("turnspeed", this.turnRate * 20 * 180);
		// Only the id string is written; fromNBT never reads it, so the caller must find the
		// shooter and pass it in.
		nbt.func_74778_a("shooter", this.shooter.func_110124_au().toString());
		return nbt;
	}
	
	/**
	 * Builds this controller from nbt
	 */
	public static RocketPathfindingController fromNBT(CompoundNBT nbt, Entity rocket, LivingEntity shooter) {
		// The constructor divides the saved values again, undoing toNBT's scaling, and it sets a
		// direction from the shooter that the next line replaces. The target is not saved, so
		// homing resumes only once update() finds one.
		RocketPathfindingController result = new RocketPathfindingController(
				rocket, shooter, nbt.func_74769_h("speed"), nbt.func_74769_h("turnspeed"));
		result.currentDirection = new Vector3d(nbt.func_74769_h("cdx"), nbt.func_74769_h("cdy"), 
				nbt.func_74769_h("cdz"));
		return result;
	}
}
