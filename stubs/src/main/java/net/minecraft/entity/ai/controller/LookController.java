// Stand-in for Minecraft 1.16.5: LookController (where a mob wants to look).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;

public class LookController {
	protected final MobEntity field_75659_a;
	protected float field_75657_b;
	protected float field_75658_c;
	protected boolean field_75655_d;
	protected double field_75656_e;
	protected double field_75653_f;
	protected double field_75654_g;

	public LookController(MobEntity mob) {
		this.field_75659_a = mob;
	}

	public void func_220674_a(Vector3d vec) {
		this.func_75650_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public void func_220679_a(double x, double y, double z) {
		this.func_220679_a(x, y, z, 10.0F, 40.0F);
	}

	public void func_220679_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
		this.func_75650_a(x, y, z, deltaYaw, deltaPitch);
	}

	public void func_75651_a(Entity entityIn, float deltaYaw, float deltaPitch) {
		double y = entityIn instanceof LivingEntity ? entityIn.func_226280_cw_() : (entityIn.func_174813_aQ().field_72338_b + entityIn.func_174813_aQ().field_72337_e) / 2.0D;
		this.func_75650_a(entityIn.func_226277_ct_(), y, entityIn.func_226281_cx_(), deltaYaw, deltaPitch);
	}

	public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
		this.field_75656_e = x;
		this.field_75653_f = y;
		this.field_75654_g = z;
		this.field_75657_b = deltaYaw;
		this.field_75658_c = deltaPitch;
		this.field_75655_d = true;
	}

	public void func_75650_a(double x, double y, double z) {
		this.func_75650_a(x, y, z, this.field_75659_a.func_184649_cE(), this.field_75659_a.func_70646_bf());
	}

	public void func_75649_a() {
		// This tick sets head yaw and pitch straight to the target and ignores the stored yaw and
		// pitch limits; Minecraft turns them at most by those limits, eases the head back towards
		// the body when not looking, and keeps it near the body while the mob has a path.
		if (this.field_75655_d) {
			this.field_75655_d = false;
			double dx = this.field_75656_e - this.field_75659_a.func_226277_ct_();
			double dy = this.field_75653_f - this.field_75659_a.func_226280_cw_();
			double dz = this.field_75654_g - this.field_75659_a.func_226281_cx_();
			this.field_75659_a.field_70759_as = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.field_75659_a.field_70125_A = (float) (-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
		}
	}

	public void tick() {
		func_75649_a();
	}

	protected float func_220675_a(float from, float to, float maxDelta) {
		float f = to - from;
		while (f < -180.0F) f += 360.0F;
		while (f >= 180.0F) f -= 360.0F;
		return from + Math.max(-maxDelta, Math.min(maxDelta, f));
	}

	protected float func_220677_g() {
		double dx = this.field_75656_e - this.field_75659_a.func_226277_ct_();
		double dy = this.field_75653_f - this.field_75659_a.func_226280_cw_();
		double dz = this.field_75654_g - this.field_75659_a.func_226281_cx_();
		return (float) (-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
	}

	protected float func_220678_h() {
		double dx = this.field_75656_e - this.field_75659_a.func_226277_ct_();
		double dz = this.field_75654_g - this.field_75659_a.func_226281_cx_();
		return (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
	}

	public boolean func_180424_b() {
		return this.field_75655_d;
	}

	public double func_180423_e() {
		return this.field_75656_e;
	}

	public double func_180422_f() {
		return this.field_75653_f;
	}

	public double func_180421_g() {
		return this.field_75654_g;
	}
}
