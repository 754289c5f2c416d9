// Stand-in for Minecraft 1.16.5: IRideable (a mount that a rider steers and can boost).
package net.minecraft.entity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public interface IRideable {
	/** boost */
	boolean func_184762_da();

	/** travelTowards: moves the mount by travelVec (the mount's own travel). */
	default void func_230267_a__(Vector3d travelVec) {
	}

	/** getMountedSpeed */
	default float func_230265_N__() {
		return 0.0F;
	}

	/**
	 * ride: with a player in control, if the mount can be steered (canBeSteered), it turns to the rider's
	 * look and goes forward at its mounted speed (raised while a boost runs); otherwise it travels by
	 * travelVec. True while steered.
	 */
	default boolean func_233622_a_(MobEntity mount, BoostHelper helper, Vector3d travelVec) {
		if (!mount.func_70089_S()) {
			return false;
		}
		Entity rider = mount.func_184179_bs();
		if (mount.func_184207_aI() && mount.func_82171_bF() && rider instanceof PlayerEntity) {
			mount.field_70177_z = rider.field_70177_z;
			mount.field_70126_B = mount.field_70177_z;
			mount.field_70125_A = rider.field_70125_A * 0.5F;
			mount.field_70761_aq = mount.field_70177_z;
			mount.field_70759_as = mount.field_70177_z;
			float speed = this.func_230265_N__();
			if (helper.field_233610_a_) {
				if (helper.field_233611_b_++ > helper.field_233612_c_) {
					helper.field_233610_a_ = false;
				} else {
					speed += speed * 1.15F * (float) Math.sin((double) helper.field_233611_b_ / (double) helper.field_233612_c_ * Math.PI);
				}
			}
			mount.func_70659_e(speed);
			this.func_230267_a__(new Vector3d(0.0D, 0.0D, 1.0D));
			return true;
		}
		this.func_230267_a__(travelVec);
		return false;
	}
}
