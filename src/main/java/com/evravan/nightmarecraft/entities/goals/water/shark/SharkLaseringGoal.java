/*
 * Fires the shark's laser for one to three seconds at a point fixed when the goal starts. It can
 * start only while there is a target and the lasering flag set by `SharkChargingLaserGoal` is on,
 * and it clears that flag when it stops. It keeps running only while its timer is below the rolled
 * duration and the target is still present and passes `func_70089_S()`. Each tick it clears
 * navigation, faces the stored point and fires from just ahead of the shark, one block above its
 * base.
 */
package com.evravan.nightmarecraft.entities.goals.water.shark;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.LaserSharkEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SharkLaseringGoal extends Goal {

	private LaserSharkEntity shark;
	private World world;
	private Random rand;
	
	private int laseringTimer = 0;
	private int laserTime = 0;
	
	private Vector3d toShoot;
	
	private LaserParticlesData data = new LaserParticlesData(2.0f, 15, LaserParticlesData.LASER_SIZE.NORMAL);
	
	public SharkLaseringGoal(LaserSharkEntity shark) {
		this.shark = shark;
		this.world = shark.field_70170_p;
		this.rand = world.field_73012_v;
	}
	
	@Override
	public boolean func_75250_a() {
		LivingEntity target = shark.func_70638_az();
		if(target != null && shark.isLasering()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void func_75249_e() {
		shark.setLasering(true);
		shark.func_70661_as().func_75499_g();
		this.laseringTimer = 0;
		// `nextInt(3)` yields 0 to 2, so the duration is 20, 40 or 60 ticks.
		this.laserTime = (rand.nextInt(3) + 1) * 20;
		// The aim point is taken only here, so the beam stays on where the target stood at the
		// start rather than following it as it moves.
		LivingEntity target = shark.func_70638_az();
		// Aim at the middle of the target's body
		this.toShoot = target.func_213303_ch().func_72441_c(0,target.func_213302_cg() / 2.0f,0);
	}
	
	@Override
	public void func_75251_c() {
		shark.setLasering(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return laseringTimer < laserTime && shark.func_70638_az() != null && shark.func_70638_az().func_70089_S();
	}
	
	@Override
	public void func_75246_d() {
		laseringTimer++;
		shark.func_70661_as().func_75499_g();
		EntityHelper.faceVec(shark, toShoot, 360000, 360000);
		// A step of 0.1 along the shark's facing direction, built from its pitch and yaw fields.
		// Only its x and z are used, nudging the start point forward horizontally.
		Vector3d off = Vector3d.func_189986_a(shark.field_70125_A, shark.field_70177_z).func_186678_a(0.1);
		
		Vector3d startingPos = new Vector3d(shark.func_226277_ct_() + off.func_82615_a(), shark.func_226278_cu_() + 1, shark.func_226281_cx_() + off.func_82616_c());
		
		// The filter lambda returns true for every entity it is given.
		RayTraceHelper.fireLaser(shark, startingPos, toShoot, 30, false, 400, true, 1, data, new Vector3d(1,0,0), (hitEntity) -> {
			return true;
		});
	}
}
