// Stand-in for Minecraft 1.16.5: DamageSource (kind of damage, its flags and its causing entities).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;

public class DamageSource {
	/** IN_FIRE */
	public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	/** LIGHTNING_BOLT */
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	/** ON_FIRE */
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	/** IN_WALL */
	public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	/** CRAMMING */
	public static final DamageSource field_191291_g = new DamageSource("cramming").func_76348_h();
	/** DROWN */
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	/** FALL */
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	/** FLY_INTO_WALL */
	public static final DamageSource field_188406_j = new DamageSource("flyIntoWall").func_76348_h();
	/** OUT_OF_WORLD */
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	/** GENERIC */
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	/** MAGIC */
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
	/** WITHER */
	public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

	private boolean isUnblockable;
	private boolean isDamageAllowedInCreativeMode;
	private boolean damageIsAbsolute;
	private float hungerDamage = 0.1F;
	private boolean fireDamage;
	private boolean projectile;
	private boolean difficultyScaled;
	private boolean magicDamage;
	private boolean explosion;
	/** damageType */
	public final String field_76373_n;

	public DamageSource(String damageType) {
		this.field_76373_n = damageType;
	}

	/** causeBeeStingDamage / causeMobDamage */
	public static DamageSource func_76358_a(LivingEntity mob) {
		return new EntityDamageSource("mob", mob);
	}

	/** causeIndirectDamage(source, indirect) */
	public static DamageSource func_188403_a(Entity source, LivingEntity indirect) {
		return new IndirectEntityDamageSource("mob", source, indirect);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(PlayerEntity player) {
		return new EntityDamageSource("player", player);
	}

	/** causeArrowDamage */
	public static DamageSource func_76353_a(Entity arrow, @Nullable Entity indirect) {
		return new IndirectEntityDamageSource("arrow", arrow, indirect).func_76349_b();
	}

	/** causeFireballDamage */
	public static DamageSource func_233547_a_(Entity fireball, @Nullable Entity indirect) {
		return indirect == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).func_76361_j().func_76349_b()
				: new IndirectEntityDamageSource("fireball", fireball, indirect).func_76361_j().func_76349_b();
	}

	/** causeExplosionDamage(Explosion) */
	public static DamageSource func_94539_a(@Nullable Explosion explosion) {
		// The explosion argument is ignored, so the result is always an entity-less "explosion"
		// source; Minecraft instead gives an "explosion.player" source naming whoever set the
		// explosion off when that is a living entity.
		return new DamageSource("explosion").func_76351_m().func_94540_d();
	}

	/** causeBedExplosionDamage */
	public static DamageSource func_233546_a_() {
		return new DamageSource("badRespawnPoint").func_76351_m().func_94540_d();
	}

	@Override
	public String toString() {
		return "DamageSource (" + this.field_76373_n + ")";
	}

	/** isProjectile */
	public boolean func_76352_a() {
		return this.projectile;
	}

	/** setProjectile */
	public DamageSource func_76349_b() {
		this.projectile = true;
		return this;
	}

	/** isExplosion */
	public boolean func_94541_c() {
		return this.explosion;
	}

	/** setExplosion */
	public DamageSource func_94540_d() {
		this.explosion = true;
		return this;
	}

	/** canHarmInCreative */
	public boolean func_76357_e() {
		return this.isDamageAllowedInCreativeMode;
	}

	/** getImmediateSource */
	@Nullable
	public Entity func_76364_f() {
		return this.func_76346_g();
	}

	/** getTrueSource */
	@Nullable
	public Entity func_76346_g() {
		return null;
	}

	/** isUnblockable */
	public boolean func_76363_c() {
		return this.isUnblockable;
	}

	/** isDamageAbsolute: no effect (Resistance) lowers it. */
	public boolean func_151517_h() {
		return this.damageIsAbsolute;
	}

	/** setDamageBypassesArmor */
	public DamageSource func_76348_h() {
		this.isUnblockable = true;
		this.hungerDamage = 0.0F;
		return this;
	}

	/** setDamageAllowedInCreativeMode */
	public DamageSource func_76359_i() {
		this.isDamageAllowedInCreativeMode = true;
		return this;
	}

	/** setFireDamage */
	public DamageSource func_76361_j() {
		this.fireDamage = true;
		return this;
	}

	/** getDeathMessage */
	public ITextComponent func_151519_b(LivingEntity entity) {
		// This always uses the plain key with only the victim's name; Minecraft switches to the
		// ".player" key and adds the attacker's name when the victim has an attacking entity.
		return new TranslationTextComponent("death.attack." + this.field_76373_n, entity.func_145748_c_());
	}

	/** isFireDamage */
	public boolean func_76347_k() {
		return this.fireDamage;
	}

	/** setDifficultyScaled */
	public DamageSource func_76351_m() {
		this.difficultyScaled = true;
		return this;
	}

	/** isDifficultyScaled */
	public boolean func_76350_n() {
		return this.difficultyScaled;
	}

	/** setMagicDamage */
	public DamageSource func_82726_p() {
		this.magicDamage = true;
		return this;
	}

	/** isCreativePlayer: the true attacker is a player in creative mode. */
	public boolean func_180136_u() {
		Entity entity = this.func_76346_g();
		return entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d;
	}

	/** getDamageLocation */
	@Nullable
	public Vector3d func_188404_v() {
		return null;
	}
}
