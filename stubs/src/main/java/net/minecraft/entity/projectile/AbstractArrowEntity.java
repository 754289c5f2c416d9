// Stand-in for Minecraft 1.16.5: AbstractArrowEntity (an arrow: damage, knockback, critical flag, pickup status).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn) {
		super(type, worldIn);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World worldIn) {
		this(type, worldIn);
		this.func_70107_b(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), worldIn);
		this.func_212361_a(shooter);
	}

	public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
	protected boolean field_70254_i;
	public int field_70249_b;
	protected int field_184552_b;
	private double damage = 2.0D;
	private int knockbackStrength;
	private boolean critical;
	private boolean shotFromCrossbow;
	private byte pierceLevel;
	private boolean noClipArrow;

	public void func_70239_b(double damageIn) {
		this.damage = damageIn;
	}

	public void setDamage(double damageIn) {
		func_70239_b(damageIn);
	}

	public double func_70242_d() {
		return this.damage;
	}

	public double getDamage() {
		return func_70242_d();
	}

	public void func_70240_a(int knockbackStrengthIn) {
		this.knockbackStrength = knockbackStrengthIn;
	}

	public int func_234617_x_() {
		return this.knockbackStrength;
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	public boolean func_70241_g() {
		return this.critical;
	}

	public void func_213865_o(boolean fromCrossbow) {
		this.shotFromCrossbow = fromCrossbow;
	}

	public boolean func_213873_r() {
		return this.shotFromCrossbow;
	}

	public void func_213872_b(byte level) {
		this.pierceLevel = level;
	}

	public byte func_213874_s() {
		return this.pierceLevel;
	}

	public void func_203045_n(boolean noClip) {
		this.noClipArrow = noClip;
	}

	public boolean func_203047_q() {
		return this.noClipArrow;
	}

	protected abstract ItemStack func_184550_j();

	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
	}

	protected net.minecraft.util.SoundEvent func_213867_k() {
		return null;
	}

	private net.minecraft.util.SoundEvent hitSound;

	protected float func_203044_p() {
		return 0.6F;
	}

	public void func_213869_a(net.minecraft.util.SoundEvent soundIn) {
		this.hitSound = soundIn;
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
		this.writeAdditional(compound);
	}

	protected void writeAdditional(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74780_a("damage", this.damage);
		compound.func_74757_a("crit", this.critical);
		compound.func_74774_a("PierceLevel", this.pierceLevel);
		compound.func_74774_a("pickup", (byte) this.field_70251_a.ordinal());
		compound.func_74757_a("inGround", this.field_70254_i);
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
		this.readAdditional(compound);
	}

	protected void readAdditional(CompoundNBT compound) {
		super.func_70037_a(compound);
		if (compound.func_150297_b("damage", 99)) this.damage = compound.func_74769_h("damage");
		this.critical = compound.func_74767_n("crit");
		this.pierceLevel = compound.func_74771_c("PierceLevel");
		this.field_70251_a = AbstractArrowEntity.PickupStatus.func_188795_a(compound.func_74771_c("pickup"));
		this.field_70254_i = compound.func_74767_n("inGround");
	}

	public static enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY;

		public static AbstractArrowEntity.PickupStatus func_188795_a(int ordinal) {
			if (ordinal < 0 || ordinal > values().length) ordinal = 0;
			return values()[ordinal];
		}
	}
}
