/*
 * Runs the fire dragon's area attack. On start it resets the calamity timer, forces flight and
 * fixes a cube 128 blocks wide centred on the dragon. Each func_75246_d call first counts down a
 * 200-call charge, then works through a 400-call attack phase: it drops meteors, sometimes fires a
 * fireball ring, and sets every player in the cube alight. func_75253_b holds while attackTimer is
 * positive. func_75251_c clears the calamity flag and removes every FireballEntity in a much
 * larger box around the dragon.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.FireballEntity;
import com.evravan.nightmarecraft.entities.projectile.MeteorEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FireDragonCalamityGoal extends Goal {

	private FireDragonEntity dragonEntity;
	private World world;
	private Random rand;
	private int chargingTimer = 0;
	private int attackTimer = 0;
	/**
	 * Half-width of the attack cube, and the horizontal spread passed along for meteor positions.
	 */
	private final int ATTACK_RADIUS = 64;

	/**
	 * Built once in func_75249_e, so the burning area stays where the dragon started even if it
	 * moves afterwards.
	 */
	private AxisAlignedBB box;

	public FireDragonCalamityGoal(FireDragonEntity dragon) {
		this.dragonEntity = dragon;
		this.world = dragon.field_70170_p;
		this.rand = this.world.field_73012_v;
		this.func_220684_a(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if (this.dragonEntity.cake != null)
			return false;
		if (this.dragonEntity.shouldLand())
			return false;
		// cake and shouldLand veto first; after that the goal needs a target from func_70638_az,
		// no other action in progress, and canCalamity to agree.
		if (dragonEntity.func_70638_az() != null && !dragonEntity.isDoingStuff() && dragonEntity.canCalamity())
			return true;
		return false;
	}

	@Override
	public void func_75249_e() {
		this.dragonEntity.resetCalamityTimer();
		this.dragonEntity.setFlying(true);
		this.dragonEntity.setCalamity(true);
		// attackTimer is untouched while chargingTimer runs down, so func_75253_b keeps returning
		// true through the 200 charging calls and then the 400 attack calls.
		chargingTimer = 200;
		attackTimer = 400;
		this.box = new AxisAlignedBB(dragonEntity.func_226277_ct_() - ATTACK_RADIUS,
				dragonEntity.func_226278_cu_() - ATTACK_RADIUS, dragonEntity.func_226281_cx_() - ATTACK_RADIUS,
				dragonEntity.func_226277_ct_() + ATTACK_RADIUS, dragonEntity.func_226278_cu_() + ATTACK_RADIUS,
				dragonEntity.func_226281_cx_() + ATTACK_RADIUS);
	}

	@Override
	public void func_75251_c() {
		this.dragonEntity.setCalamity(false);
		// The cleanup cube reaches 30 * 64 = 1920 blocks each way, far past the ring's spawn
		// points, so fireballs still in flight are caught along with any other FireballEntity in
		// that range.
		AxisAlignedBB b = new AxisAlignedBB(dragonEntity.func_226277_ct_() - 30 * ATTACK_RADIUS,
				dragonEntity.func_226278_cu_() - 30 * ATTACK_RADIUS,
				dragonEntity.func_226281_cx_() - 30 * ATTACK_RADIUS,
				dragonEntity.func_226277_ct_() + 30 * ATTACK_RADIUS,
				dragonEntity.func_226278_cu_() + 30 * ATTACK_RADIUS,
				dragonEntity.func_226281_cx_() + 30 * ATTACK_RADIUS);
		for (FireballEntity ball : this.world.func_217357_a(FireballEntity.class, b)) {
			ball.func_70106_y();
		}
	}

	@Override
	public void func_75246_d() {
		if (chargingTimer > 0) {
			chargingTimer--;
		} else {
			attackTimer--;
			// Spawn meteor
			if (attackTimer % 15 == 0)
				summonMeteor();
			if (attackTimer % 10 == 0)
				if (rand.nextBoolean())
					fireCircle();
			// Setting players on fire in radius
			List<PlayerEntity> list = world.func_217357_a(PlayerEntity.class, box);
			for (PlayerEntity player : list) {
				player.func_70015_d(20);
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		return attackTimer > 0;
	}

	private void summonMeteor() {
		// The random position comes from the dragon's block position, ATTACK_RADIUS and 255. The
		// meteor starts there with a downward speed between 0 and 2.
		BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.func_233580_cy_(), ATTACK_RADIUS, 255);
		MeteorEntity meteor = new MeteorEntity(ModEntityTypes.METEOR.get(), world);
		meteor.func_213293_j(0, -2 * rand.nextFloat(), 0);
		meteor.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		world.func_217376_c(meteor);
	}

	private void fireCircle() {
		// i and j take the even values -10 to 8, and only offsets whose squared length falls in
		// (81, 100] pass. These are (-10,0), (0,-10) and the eight (±8,±6) and (±6,±8), giving ten
		// fireballs around the dragon.
		for (int i = -10; i < 10; i += 2) {
			for (int j = -10; j < 10; j += 2) {
				if (i * i + j * j <= 100 && i * i + j * j > 81) {
					FireballEntity fireballEntity = new FireballEntity(ModEntityTypes.FIRE_BALL.get(), world);
					double x = this.dragonEntity.func_226277_ct_();
					double y = this.dragonEntity.func_226278_cu_();
					double z = this.dragonEntity.func_226281_cx_();
					fireballEntity.func_70634_a(x + i, y, z + j);
					// Direction is the horizontal offset plus a random downward y between 0 and 80
					// (two random doubles times 80), normalised and scaled to length 4. For
					// example, offset (8,6) with y near 0 gives about (3.2, 0, 2.4).
					Vector3d vec = new Vector3d(i, -rand.nextDouble() * (80 * rand.nextDouble()), j).func_72432_b()
							.func_186678_a(4);
					fireballEntity.func_213317_d(vec);
					fireballEntity.setShooter(this.dragonEntity);
					fireballEntity.setDamage(5);
					world.func_217376_c(fireballEntity);
				}
			}
		}
	}

}
