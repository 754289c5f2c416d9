// Stand-in for Minecraft 1.16.5: ActiveRenderInfo, the camera: its position, rotation and the entity it follows.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
	private boolean valid;
	private Entity renderViewEntity;
	private Vector3d pos = Vector3d.field_186680_a;
	private float pitch;
	private float yaw;
	private final Quaternion rotation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
	private boolean thirdPerson;

	/** update: follows the entity's eye position */
	public void func_216772_a(Entity entity, boolean thirdPersonIn, boolean thirdPersonReverseIn, float partialTicks) {
		this.valid = true;
		this.renderViewEntity = entity;
		this.thirdPerson = thirdPersonIn;
		if (entity != null) {
			this.func_216775_b(entity.field_70177_z, entity.field_70125_A);
			// This takes the entity's current eye position with no partialTicks interpolation and
			// no third-person pull-back; the game interpolates and moves the camera back.
			this.func_216774_a(entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_());
		}
	}

	/** movePosition (camera-relative) */
	public void func_216782_a(double distanceOffset, double verticalOffset, double horizontalOffset) {
		this.pos = new Vector3d(this.pos.field_72450_a + distanceOffset, this.pos.field_72448_b + verticalOffset, this.pos.field_72449_c + horizontalOffset);
	}

	/** setDirection */
	protected void func_216776_a(float pitchIn, float yawIn) {
		this.func_216775_b(yawIn, pitchIn);
	}

	/** setDirection(yaw, pitch) */
	protected void func_216775_b(float yawIn, float pitchIn) {
		this.pitch = pitchIn;
		this.yaw = yawIn;
		// The rotation stays the identity quaternion whatever the angles, whereas the game derives
		// it from yaw and pitch.
		this.rotation.func_227066_a_(0.0F, 0.0F, 0.0F, 1.0F);
	}

	/** setPosition */
	protected void func_216774_a(double x, double y, double z) {
		this.pos = new Vector3d(x, y, z);
	}

	/** getProjectedView */
	public Vector3d func_216785_c() {
		return this.pos;
	}

	/** getPitch */
	public float func_216777_e() {
		return this.pitch;
	}

	/** getYaw */
	public float func_216778_f() {
		return this.yaw;
	}

	/** getRotation */
	public Quaternion func_227995_f_() {
		return this.rotation;
	}

	/** getRenderViewEntity */
	public Entity func_216773_g() {
		return this.renderViewEntity;
	}

	/** isValid */
	public boolean func_216786_h() {
		return this.valid;
	}

	/** isThirdPerson */
	public boolean func_216770_i() {
		return this.thirdPerson;
	}

	public void setAnglesInternal(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}
}
