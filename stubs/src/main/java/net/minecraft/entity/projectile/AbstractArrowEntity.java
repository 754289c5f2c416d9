// Stand-in for Minecraft 1.16.5: AbstractArrowEntity (an arrow: damage, knockback, critical flag, pickup status).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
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
		// Unlike the game, a player shooter does not make the arrow's pickup status ALLOWED here,
		// so field_70251_a stays DISALLOWED.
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

	/** Flight until it sticks in a block: the path is traced and hit, the arrow moves by its motion, slows and falls. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Once in ground the arrow does nothing more here, while the game also counts its ticks in
		// ground and removes it after 1200.
		if (this.field_70254_i) return;
		this.hitOnPathAndMove();
		net.minecraft.util.math.vector.Vector3d motion = this.func_213322_ci().func_186678_a(this.func_70090_H() ? 0.6D : 0.99D);
		this.func_213293_j(motion.field_72450_a, motion.field_72448_b - (this.func_189652_ae() || this.noClipArrow ? 0.0D : 0.05D), motion.field_72449_c);
	}

	@Override
	protected net.minecraftforge.event.entity.ProjectileImpactEvent impactEvent(net.minecraft.util.math.RayTraceResult hit) {
		return new net.minecraftforge.event.entity.ProjectileImpactEvent.Arrow(this, hit);
	}

	/** onEntityHit: the target takes the arrow's damage times its speed, then the arrow is gone */
	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		Entity owner = this.func_234616_v_();
		// This stub ignores the critical bonus, knockback, fire and piercing, and it removes the
		// arrow even when the target refuses the damage, where the game bounces it back.
		int amount = (int) Math.ceil(this.func_213322_ci().func_72433_c() * this.damage);
		if (result.func_216348_a().func_70097_a(net.minecraft.util.DamageSource.func_76353_a(this, owner == null ? this : owner), amount) && result.func_216348_a() instanceof LivingEntity) {
			this.func_184548_a((LivingEntity) result.func_216348_a());
		}
		this.func_70106_y();
	}

	/** onBlockHit: the arrow sticks where it hit */
	@Override
	protected void func_230299_a_(net.minecraft.util.math.BlockRayTraceResult result) {
		super.func_230299_a_(result);
		net.minecraft.util.math.vector.Vector3d at = result.func_216347_e();
		this.func_70107_b(at.field_72450_a, at.field_72448_b, at.field_72449_c);
		this.func_213293_j(0.0D, 0.0D, 0.0D);
		this.field_70254_i = true;
	}

	/**
	 * This gives null, where the game gives the arrow-hit sound. The sound set by func_213869_a is
	 * stored but never played.
	 */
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
