// Stand-in for Minecraft 1.16.5: ExperienceOrbEntity (an experience orb: it falls, moves toward the nearest player within 8 blocks and, touching him on the server, gives him its points; it ages out after 6000 ticks).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
	/** xpColor: the ticks the orb has lived (its colour cycle) */
	public int field_70533_a;
	/** xpOrbAge */
	public int field_70531_b;
	/** delayBeforeCanPickup */
	public int field_70532_c;
	/** xpValue */
	public int field_70530_e;
	/** closestPlayer: the player the orb moves toward */
	private PlayerEntity field_80001_f;
	/** xpTargetColor: the colour tick at which the orb last looked for a player */
	private int field_80002_g;

	public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World worldIn) {
		super(type, worldIn);
	}

	/** An orb of that value there, turned and thrown a little at random. */
	public ExperienceOrbEntity(World worldIn, double x, double y, double z, int expValue) {
		this(EntityType.field_200807_u, worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (this.field_70146_Z.nextDouble() * 360.0D);
		this.func_213293_j((this.field_70146_Z.nextDouble() * (double) 0.2F - (double) 0.1F) * 2.0D, this.field_70146_Z.nextDouble() * 0.2D * 2.0D, (this.field_70146_Z.nextDouble() * (double) 0.2F - (double) 0.1F) * 2.0D);
		this.field_70530_e = expValue;
	}

	@Override
	protected void func_70088_a() {
	}

	/**
	 * tick: the pickup delay runs down; the orb falls (pushed out of a block it is in), looks now and then for the
	 * nearest player within 8 blocks (not a spectator) and is pulled toward him, the closer the harder; it moves by its
	 * motion, slows, bounces on the ground, and ages out at 6000 ticks.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70532_c > 0) --this.field_70532_c;
		if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.03D, 0.0D));
		if (this.isInsideBlock()) this.func_213282_i(this.func_226277_ct_(), (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D, this.func_226281_cx_());
		if (this.field_80002_g < this.field_70533_a - 20 + this.func_145782_y() % 100) {
			if (this.field_80001_f == null || this.field_80001_f.func_70068_e(this) > 64.0D) this.field_80001_f = this.field_70170_p.func_217362_a(this, 8.0D);
			this.field_80002_g = this.field_70533_a;
		}
		if (this.field_80001_f != null && this.field_80001_f.func_175149_v()) this.field_80001_f = null;
		if (this.field_80001_f != null) {
			Vector3d toPlayer = new Vector3d(this.field_80001_f.func_226277_ct_() - this.func_226277_ct_(), this.field_80001_f.func_226278_cu_() + (double) this.field_80001_f.func_70047_e() / 2.0D - this.func_226278_cu_(), this.field_80001_f.func_226281_cx_() - this.func_226281_cx_());
			double d = toPlayer.func_189985_c();
			if (d < 64.0D) {
				double pull = 1.0D - Math.sqrt(d) / 8.0D;
				this.func_213317_d(this.func_213322_ci().func_178787_e(toPlayer.func_72432_b().func_186678_a(pull * pull * 0.1D)));
			}
		}
		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
		double friction = this.field_70122_E ? 0.6D * 0.98D : 0.98D;
		this.func_213317_d(this.func_213322_ci().func_216372_d(friction, 0.98D, friction));
		if (this.field_70122_E) this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, -0.9D, 1.0D));
		++this.field_70533_a;
		++this.field_70531_b;
		if (this.field_70531_b >= 6000) this.func_70106_y();
	}

	/** readAdditional: age and value */
	@Override
	protected void func_70037_a(CompoundNBT compound) {
		this.field_70531_b = compound.func_74765_d("Age");
		this.field_70530_e = compound.func_74765_d("Value");
	}

	/** writeAdditional: age and value, as shorts */
	@Override
	protected void func_213281_b(CompoundNBT compound) {
		compound.func_74777_a("Age", (short) this.field_70531_b);
		compound.func_74777_a("Value", (short) this.field_70530_e);
	}

	/**
	 * onCollideWithPlayer: on the server, once the pickup delay is over and the player's own experience cooldown too, the
	 * player's cooldown is set to 2, he picks the orb up (onItemPickup), is given its points (giveExperiencePoints) and the
	 * orb is gone.
	 */
	@Override
	public void func_70100_b_(PlayerEntity player) {
		if (this.field_70170_p.field_72995_K || this.field_70532_c != 0 || player.field_71090_bL != 0) return;
		player.field_71090_bL = 2;
		player.func_71001_a(this, 1);
		if (this.field_70530_e > 0) player.func_195068_e(this.field_70530_e);
		this.func_70106_y();
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	/** getXpValue */
	public int func_70526_d() {
		return this.field_70530_e;
	}

	/** getXPSplit: the largest orb value, of the host's sizes, that fits in expValue */
	public static int func_70527_a(int expValue) {
		if (expValue >= 2477) return 2477;
		if (expValue >= 1237) return 1237;
		if (expValue >= 617) return 617;
		if (expValue >= 307) return 307;
		if (expValue >= 149) return 149;
		if (expValue >= 73) return 73;
		if (expValue >= 37) return 37;
		if (expValue >= 17) return 17;
		if (expValue >= 7) return 7;
		return expValue >= 3 ? 3 : 1;
	}
}
