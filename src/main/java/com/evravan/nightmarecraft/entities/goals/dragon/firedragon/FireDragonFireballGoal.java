/*
 * Fires a three-shot fireball volley at the target while the dragon flies. func_75250_a gates on
 * distance, a 1-in-luck roll and facing. func_75249_e fixes the aim point and sets the shooting
 * flag. func_75246_d fires one shot every delay + 1 calls until amount reaches zero; func_75253_b
 * then returns false and func_75251_c clears the flag.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.FireballEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FireDragonFireballGoal extends Goal {

	private FireDragonEntity dragonEntity;
	private World world;
	private Random rand;

	/**
	 * Odds divisor for starting: luck 10 gives a one-in-ten chance per check. luck must be
	 * positive, because Random.nextInt throws on zero or less.
	 */
	private int luck = 0;
	private int timer = 0;
	/**
	 * timer climbs from 0 to delay before each shot, so with delay 4 the first shot comes on the
	 * fifth call and each later one five calls after the previous.
	 */
	private int delay = 4;
	private int amount = 3;

	private BlockPos pos;

	public FireDragonFireballGoal(FireDragonEntity dragon, int luck) {
		this.dragonEntity = dragon;
		this.world = dragon.field_70170_p;
		this.rand = this.world.field_73012_v;
		this.luck = luck;
		this.func_220684_a(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = this.dragonEntity.func_70638_az();
		if (this.dragonEntity.cake != null)
			return false;
		if (target == null)
			return false;
		// A squared distance under 400 means within 20 blocks. The random roll is made before the
		// busy, flight and facing checks.
		if (this.dragonEntity.func_70068_e(target) < 400 && rand.nextInt(luck) == 0) {
			if (dragonEntity.isDoingStuff())
				return false;
			if (!dragonEntity.isEntityFlying())
				return false;
			return EntityHelper.isFacingEntity(dragonEntity, dragonEntity.func_70638_az(), 100);
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		this.amount = 3;
		this.timer = 0;
		// The aim point is captured once as a block position, so all three shots head where the
		// target stood at start, not where it moves to.
		this.pos = this.dragonEntity.func_70638_az().func_233580_cy_();
		this.dragonEntity.setShooting(true);
	}

	@Override
	public void func_75251_c() {
		this.dragonEntity.setShooting(false);
	}

	@Override
	public void func_75246_d() {
		if(this.timer == this.delay) {
			this.amount--;
			this.timer = 0;
			// Each axis adds a random offset in [-2, 2) to spread the volley; the vector is then
			// normalised and scaled to speed 4.
			double dx = pos.func_177958_n() - dragonEntity.func_226277_ct_() + rand.nextFloat() * 4 - 2;
			double dy = pos.func_177956_o() - dragonEntity.func_226278_cu_() + rand.nextFloat() * 4 - 2;
			double dz = pos.func_177952_p() - dragonEntity.func_226281_cx_() + rand.nextFloat() * 4 - 2;
			Vector3d motion = new Vector3d(dx, dy, dz).func_72432_b().func_186678_a(4);

			FireballEntity fireballEntity = new FireballEntity(ModEntityTypes.FIRE_BALL.get(), this.world);

			fireballEntity.func_213317_d(motion);

			// Spawns at the dragon's x and z, raised by half of func_213302_cg above its position.
			fireballEntity.func_70634_a(dragonEntity.func_226277_ct_(),
					dragonEntity.func_226278_cu_() + this.dragonEntity.func_213302_cg() / 2,
					dragonEntity.func_226281_cx_());

			fireballEntity.func_184224_h(true);
			fireballEntity.setShooter(this.dragonEntity);
			fireballEntity.setDamage(5);
			world.func_217376_c(fireballEntity);

			this.dragonEntity.func_184185_a(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1, Helpers.getRandomPitch());
		}else {
			this.timer++;
		}
	}

	@Override
	public boolean func_75253_b() {
		return amount > 0;
	}

}
