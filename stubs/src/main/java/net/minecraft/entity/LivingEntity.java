// Stand-in for Minecraft 1.16.5: LivingEntity (health, attributes, potion effects, equipment and its attribute modifiers, hands and item use over time, combat bookkeeping with hurt resistance and knockback, sleeping in a bed, travel on land and in the air, the drops of its death).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(LivingEntity.class, DataSerializers.field_187193_c);

	private final AttributeModifierManager attributes;
	private final Map<Effect, EffectInstance> field_70713_bf = new HashMap<Effect, EffectInstance>();
	private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<EquipmentSlotType, ItemStack>(EquipmentSlotType.class);

	public boolean field_82175_bq;
	public Hand field_184622_au;
	public int field_110158_av;
	public int field_70720_be;
	public int field_70737_aN;
	public int field_70738_aO;
	public float field_70739_aP;
	public int field_70725_aQ;
	public float field_70732_aI;
	public float field_70733_aJ;
	protected int field_184628_bn;
	public float field_184618_aE;
	public float field_70721_aZ;
	public float field_184619_aG;
	public int field_70771_an = 20;
	public float field_70760_ar;
	public float field_70761_aq;
	public float field_70758_at;
	public float field_70759_as;
	public float field_70747_aH = 0.02F;
	protected int field_70708_bq;
	public float field_70702_br;
	public float field_70701_bs;
	public float field_191988_bg;
	protected boolean field_70703_bu;
	protected int field_70718_bc;
	protected PlayerEntity field_70717_bb;
	protected boolean field_70729_aU;
	protected float field_110153_bc;
	protected int field_184627_bm;
	protected ItemStack field_184627_activeStack = ItemStack.field_190927_a;
	/** The hand whose item is in use (the host keeps it in the living flags); field_184622_au is the swinging hand. */
	private Hand activeHand = Hand.MAIN_HAND;
	private float landMovementFactor;
	private LivingEntity revengeTarget;
	private int revengeTimer;
	private LivingEntity lastAttackedEntity;
	private int lastAttackedEntityTime;
	private DamageSource lastDamageSource;
	private Optional<BlockPos> bedPosition = Optional.empty();
	/** The item entities a death or a toss drops, while they are captured (Forge's captureDrops); null otherwise. */
	@Nullable
	protected Collection<net.minecraft.entity.item.ItemEntity> capturedDrops;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World worldIn) {
		super(type, worldIn);
		AttributeModifierMap map = type == null ? null : GlobalEntityTypeAttributes.func_233835_a_(type);
		this.attributes = new AttributeModifierManager(map != null ? map : func_233639_cI_().func_233813_a_());
		this.func_70606_j(this.func_110138_aP());
		this.field_70759_as = this.field_70177_z;
	}

	/** Forge's captureDrops (an Entity member in Forge): while a collection is set, drops go to it instead of the world; answers the one set before. */
	@Nullable
	public Collection<net.minecraft.entity.item.ItemEntity> captureDrops(@Nullable Collection<net.minecraft.entity.item.ItemEntity> value) {
		Collection<net.minecraft.entity.item.ItemEntity> old = this.capturedDrops;
		this.capturedDrops = value;
		return old;
	}

	@Override
	protected void func_70088_a() {
		this.registerData();
	}

	protected void registerData() {
		this.field_70180_af.func_187214_a(HEALTH, 1.0F);
	}

	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	public Random getRNG() {
		return func_70681_au();
	}

	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_).func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_).func_233814_a_(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY.get());
	}

	public static AttributeModifierMap.MutableAttribute registerAttributes() {
		return func_233639_cI_();
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	// ---- attributes ----
	public AttributeModifierManager func_233645_dx_() {
		return this.attributes;
	}

	public AttributeModifierManager getAttributeManager() {
		return func_233645_dx_();
	}

	@Nullable
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
		return this.attributes.func_233779_a_(attribute);
	}

	@Nullable
	public ModifiableAttributeInstance getAttribute(Attribute attribute) {
		return func_110148_a(attribute);
	}

	public double func_233637_b_(Attribute attribute) {
		return this.getAttributeValue(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		return this.attributes.func_233795_c_(attribute);
	}

	public double func_233638_c_(Attribute attribute) {
		return this.attributes.func_233796_d_(attribute);
	}

	// ---- health ----
	public float func_110143_aJ() {
		return this.field_70180_af.func_187225_a(HEALTH);
	}

	public float getHealth() {
		return func_110143_aJ();
	}

	public void func_70606_j(float health) {
		this.field_70180_af.func_187227_b(HEALTH, Math.max(0.0F, Math.min(health, this.func_110138_aP())));
	}

	public void setHealth(float health) {
		func_70606_j(health);
	}

	public final float func_110138_aP() {
		return (float) this.func_233637_b_(Attributes.field_233818_a_);
	}

	public final float getMaxHealth() {
		return func_110138_aP();
	}

	public void func_70691_i(float healAmount) {
		healAmount = net.minecraftforge.common.ForgeHooks.onLivingHeal(this, healAmount);
		if (healAmount <= 0.0F) return;
		float health = this.func_110143_aJ();
		if (health > 0.0F) this.func_70606_j(health + healAmount);
	}

	public void heal(float healAmount) {
		func_70691_i(healAmount);
	}

	public boolean func_233643_dh_() {
		return this.func_110143_aJ() <= 0.0F;
	}

	public boolean getShouldBeDead() {
		return func_233643_dh_();
	}

	@Override
	public boolean func_70089_S() {
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	public float func_110139_bj() {
		return 0.0F;
	}

	public void func_110149_m(float amount) {
	}

	public int func_70658_aO() {
		return (int) Math.floor(this.func_233637_b_(Attributes.field_233826_i_));
	}

	public int getTotalArmorValue() {
		return func_70658_aO();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return this.attackEntityFrom(source, amount);
	}

	/** attackEntityFrom: Forge's attack event first, then none for an entity invulnerable to the source, on a client world (the server's health arrives) or already dead. */
	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (!net.minecraftforge.common.ForgeHooks.onLivingAttack(this, source, amount)) return false;
		if (this.func_180431_b(source) || this.field_70170_p == null || this.field_70170_p.field_72995_K || this.func_233643_dh_()) return false;
		if (source.func_76347_k() && this.func_70644_a(net.minecraft.potion.Effects.field_76426_n)) return false;
		// A raised shield takes a blockable hit from in front: the shield wears instead, and a melee attacker is knocked back.
		boolean blocked = amount > 0.0F && this.canBlockDamageSource(source);
		if (blocked) {
			this.func_184590_k(amount);
			amount = 0.0F;
			Entity immediate = source.func_76364_f();
			if (!source.func_76352_a() && immediate instanceof LivingEntity) ((LivingEntity) immediate).func_233627_a_(0.5F, this.func_226277_ct_() - immediate.func_226277_ct_(), this.func_226281_cx_() - immediate.func_226281_cx_());
		}
		// Hurt resistance: within the first half of it, only the part of a hit above the last one does damage.
		boolean resisting = this.field_70172_ad > this.field_70771_an / 2.0F;
		if (resisting && amount <= this.field_110153_bc) return false;
		this.lastDamageSource = source;
		Entity attacker = source.func_76346_g();
		if (attacker instanceof LivingEntity) this.func_70604_c((LivingEntity) attacker);
		if (attacker instanceof PlayerEntity) {
			this.field_70718_bc = 100;
			this.field_70717_bb = (PlayerEntity) attacker;
		}
		float lastDamage = this.field_110153_bc;
		this.field_110153_bc = amount;
		if (resisting) {
			this.func_70665_d(source, amount - lastDamage);
		} else {
			this.field_70172_ad = this.field_70771_an;
			this.field_70737_aN = 10;
			this.field_70738_aO = 10;
			this.func_70665_d(source, amount);
			if (source != DamageSource.field_76369_e && !blocked) this.func_70018_K();
			// A full hit from an attacker knocks the entity back, away from it.
			if (attacker != null) {
				double dx = attacker.func_226277_ct_() - this.func_226277_ct_();
				double dz = attacker.func_226281_cx_() - this.func_226281_cx_();
				while (dx * dx + dz * dz < 1.0E-4D) {
					dx = (Math.random() - Math.random()) * 0.01D;
					dz = (Math.random() - Math.random()) * 0.01D;
				}
				this.func_233627_a_(0.4F, dx, dz);
			}
		}
		if (this.func_233643_dh_()) this.func_70645_a(source);
		return !blocked;
	}

	/** canBlockDamageSource: a raised shield blocks a hit that is not unblockable and whose source stands in front of the look. */
	private boolean canBlockDamageSource(DamageSource source) {
		Vector3d at = source.func_188404_v();
		if (source.func_76363_c() || !this.func_184585_cz() || at == null) return false;
		Vector3d fromSource = this.func_213303_ch().func_178788_d(at).func_72432_b();
		return new Vector3d(fromSource.field_72450_a, 0.0D, fromSource.field_72449_c).func_72430_b(this.func_70676_i(1.0F)) < 0.0D;
	}

	/** damageShield: a player's raised shield wears; other entities have none. */
	protected void func_184590_k(float damage) {
	}

	protected void func_70665_d(DamageSource source, float amount) {
		if (!this.func_180431_b(source)) {
			amount = net.minecraftforge.common.ForgeHooks.onLivingHurt(this, source, amount);
			if (amount <= 0.0F) return;
			amount = this.func_70655_b(source, amount);
			amount = this.func_70672_c(source, amount);
			amount = net.minecraftforge.common.ForgeHooks.onLivingDamage(this, source, amount);
			if (amount <= 0.0F) return;
			float health = this.func_110143_aJ();
			this.func_110142_aN().func_76122_a(source, health, amount);
			this.func_70606_j(health - amount);
		}
	}

	/** damageArmor: a player's worn armour wears; other entities' does not. */
	protected void func_230294_b_(DamageSource damageSource, float damage) {
	}

	/** applyArmorCalculations: unless the source is unblockable, the armour wears and the damage is lowered by the armour value and toughness. */
	protected float func_70655_b(DamageSource source, float damage) {
		if (!source.func_76363_c()) {
			this.func_230294_b_(source, damage);
			damage = net.minecraft.util.CombatRules.func_189427_a(damage, (float) this.func_70658_aO(), (float) this.func_233637_b_(Attributes.field_233827_j_));
		}
		return damage;
	}

	/** applyPotionDamageCalculations: unless the source is absolute, Resistance (not against out-of-world damage) takes a fifth of the damage a level, never below 0. */
	protected float func_70672_c(DamageSource source, float damage) {
		if (source.func_151517_h()) return damage;
		if (this.func_70644_a(net.minecraft.potion.Effects.field_76429_m) && source != DamageSource.field_76380_i) {
			int i = (this.func_70660_b(net.minecraft.potion.Effects.field_76429_m).func_76458_c() + 1) * 5;
			damage = Math.max(damage * (float) (25 - i) / 25.0F, 0.0F);
		}
		return damage <= 0.0F ? 0.0F : damage;
	}

	public void func_70645_a(DamageSource cause) {
		if (net.minecraftforge.common.ForgeHooks.onLivingDeath(this, cause)) return;
		if (this.field_70128_L || this.field_70729_aU) return;
		// The attacking entity (the best attacker of its recent hits, else the player who hit it lately, else its revenge target) is credited with the kill (score value 0, as the host's mobs have).
		LivingEntity killer = this.func_94060_bK();
		if (killer != null) killer.func_191956_a(this, 0, cause);
		this.field_70729_aU = true;
		this.func_110142_aN().func_94549_h();
		if (this.field_70170_p instanceof net.minecraft.world.server.ServerWorld) this.func_213345_d(cause);
		this.func_213301_b(Pose.DYING);
	}

	/**
	 * spawnDrops: the drops are captured (Forge's captureDrops): the loot table if doMobLoot allows it, then the inventory;
	 * the experience drops; Forge's LivingDropsEvent gets the items with the looting level, and if it is not cancelled they are spawned.
	 */
	protected void func_213345_d(DamageSource source) {
		int looting = net.minecraftforge.common.ForgeHooks.getLootingLevel(this, source.func_76346_g(), source);
		boolean recentlyHit = this.field_70718_bc > 0;
		this.capturedDrops = new ArrayList<net.minecraft.entity.item.ItemEntity>();
		if (!this.func_70631_g_() && this.field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223602_e)) this.func_213354_a(source, recentlyHit);
		this.func_213337_cE();
		this.func_226294_cV_();
		Collection<net.minecraft.entity.item.ItemEntity> drops = this.capturedDrops;
		this.capturedDrops = null;
		if (!net.minecraftforge.common.ForgeHooks.onLivingDrops(this, source, drops, looting, recentlyHit)) {
			for (net.minecraft.entity.item.ItemEntity item : drops) this.field_70170_p.func_217376_c(item);
		}
	}

	/**
	 * dropExperience: on the server, if it is a player or a player hit it lately and it may drop loot (doMobLoot), its experience
	 * for the attacking player, through Forge's LivingExperienceDropEvent, goes into the world as orbs, split as the orbs split it.
	 */
	protected void func_226294_cV_() {
		if (!this.field_70170_p.field_72995_K && (this instanceof PlayerEntity || this.field_70718_bc > 0 && !this.func_70631_g_() && this.field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223602_e))) {
			int xp = net.minecraftforge.event.ForgeEventFactory.getExperienceDrop(this, this.field_70717_bb, this.func_70693_a(this.field_70717_bb));
			while (xp > 0) {
				int orb = net.minecraft.entity.item.ExperienceOrbEntity.func_70527_a(xp);
				xp -= orb;
				this.field_70170_p.func_217376_c(new net.minecraft.entity.item.ExperienceOrbEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), orb));
			}
		}
	}

	/** getExperiencePoints: the experience the entity drops for the player who killed it (none by default). */
	protected int func_70693_a(PlayerEntity player) {
		return 0;
	}

	/** dropLoot: the entity's loot table, rolled with this entity, the damage source, the killers and the player who hit it lately (with its luck). */
	protected void func_213354_a(DamageSource source, boolean attackedRecently) {
		net.minecraft.loot.LootContext.Builder builder = new net.minecraft.loot.LootContext.Builder((net.minecraft.world.server.ServerWorld) this.field_70170_p)
				.func_216023_a(this.field_70146_Z)
				.func_216015_a(net.minecraft.loot.LootParameters.field_216281_a, this)
				.func_216015_a(net.minecraft.loot.LootParameters.field_237457_g_, this.func_213303_ch())
				.func_216015_a(net.minecraft.loot.LootParameters.field_216283_c, source)
				.func_216021_b(net.minecraft.loot.LootParameters.field_216284_d, source.func_76346_g())
				.func_216021_b(net.minecraft.loot.LootParameters.field_216285_e, source.func_76364_f());
		if (attackedRecently && this.field_70717_bb != null) {
			builder.func_216015_a(net.minecraft.loot.LootParameters.field_216282_b, this.field_70717_bb).func_186469_a((float) this.field_70717_bb.func_233637_b_(Attributes.field_233828_k_));
		}
		net.minecraft.loot.LootTable table = this.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a(this.func_213346_cF());
		for (ItemStack stack : table.func_216113_a(builder.func_216022_a(net.minecraft.loot.LootParameterSets.field_216263_d))) this.func_199701_a_(stack);
	}

	/** getLootTableResourceLocation */
	public net.minecraft.util.ResourceLocation func_213346_cF() {
		return this.func_184647_J();
	}

	/** entityDropItem: while a death's drops are captured, the item entity goes to them instead of the world. */
	@Override
	@Nullable
	public net.minecraft.entity.item.ItemEntity func_70099_a(ItemStack stack, float offsetY) {
		if (this.capturedDrops == null || stack.func_190926_b()) return super.func_70099_a(stack, offsetY);
		net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() + offsetY, this.func_226281_cx_(), stack);
		item.func_174869_p();
		this.capturedDrops.add(item);
		return item;
	}

	/** onKillCommand: out-of-world damage of Float.MAX_VALUE, so the entity dies (its death, drops, a player's death screen). */
	@Override
	public void func_174812_G() {
		this.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
	}

	public void onDeath(DamageSource cause) {
		func_70645_a(cause);
	}

	/** onKillEntity: called on the killer; vanilla mobs do nothing here, zombies convert villagers. */
	public void func_241847_a(net.minecraft.world.server.ServerWorld world, LivingEntity killed) {
	}

	/** updateLimbSwing: the walk animation follows the distance moved since the last tick. */
	public void func_233629_a_(LivingEntity entity, boolean includeY) {
		entity.field_184618_aE = entity.field_70721_aZ;
		double dx = entity.func_226277_ct_() - entity.field_70169_q;
		double dy = includeY ? entity.func_226278_cu_() - entity.field_70167_r : 0.0D;
		double dz = entity.func_226281_cx_() - entity.field_70166_s;
		float f = (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F;
		if (f > 1.0F) f = 1.0F;
		entity.field_70721_aZ += (f - entity.field_70721_aZ) * 0.4F;
		entity.field_184619_aG += entity.field_70721_aZ;
	}

	/** playFallSound: no sound in the stand-in. */
	protected void func_226295_cZ_() {
	}

	/** sendBreakAnimation: a client effect only. */
	public void func_213361_c(net.minecraft.inventory.EquipmentSlotType slot) {
	}

	protected void func_70609_aI() {
		++this.field_70725_aQ;
		// Forge: a server player keeps its data (capabilities) until its respawn copies them.
		if (this.field_70725_aQ == 20) this.remove(this instanceof net.minecraft.entity.player.ServerPlayerEntity);
	}

	@Nullable
	public DamageSource func_189748_bU() {
		return this.lastDamageSource;
	}

	public boolean func_190631_cK() {
		return true;
	}

	public boolean func_213336_c(LivingEntity target) {
		return target != null && target.func_70089_S();
	}

	public boolean canAttack(LivingEntity target) {
		return func_213336_c(target);
	}

	public boolean func_213358_a(EntityType<?> typeIn) {
		return true;
	}

	public boolean func_70685_l(Entity entityIn) {
		return entityIn != null && entityIn.field_70170_p == this.field_70170_p;
	}

	public boolean canEntityBeSeen(Entity entityIn) {
		return func_70685_l(entityIn);
	}

	public boolean func_70652_k(Entity entityIn) {
		this.func_130011_c(entityIn);
		return false;
	}

	public boolean attackEntityAsMob(Entity entityIn) {
		return func_70652_k(entityIn);
	}

	public void func_233627_a_(float strength, double ratioX, double ratioZ) {
		net.minecraftforge.event.entity.living.LivingKnockBackEvent event = net.minecraftforge.common.ForgeHooks.onLivingKnockBack(this, strength, ratioX, ratioZ);
		if (event.isCanceled()) return;
		strength = event.getStrength();
		ratioX = event.getRatioX();
		ratioZ = event.getRatioZ();
		strength = (float) (strength * (1.0D - this.func_233637_b_(Attributes.field_233820_c_)));
		if (strength > 0.0F) {
			this.field_70160_al = true;
			Vector3d motion = this.func_213322_ci();
			double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
			if (len < 1.0E-4D) return;
			double kx = ratioX / len * strength;
			double kz = ratioZ / len * strength;
			this.func_213293_j(motion.field_72450_a / 2.0D - kx, this.func_233570_aj_() ? Math.min(0.4D, motion.field_72448_b / 2.0D + strength) : motion.field_72448_b, motion.field_72449_c / 2.0D - kz);
		}
	}

	public void applyKnockback(float strength, double ratioX, double ratioZ) {
		func_233627_a_(strength, ratioX, ratioZ);
	}

	// ---- revenge / last attacked ----
	@Nullable
	public LivingEntity func_70643_av() {
		return this.revengeTarget;
	}

	@Nullable
	public LivingEntity getRevengeTarget() {
		return func_70643_av();
	}

	public int func_142015_aE() {
		return this.revengeTimer;
	}

	public void func_70604_c(@Nullable LivingEntity livingBase) {
		this.revengeTarget = livingBase;
		this.revengeTimer = this.field_70173_aa;
	}

	public void setRevengeTarget(@Nullable LivingEntity livingBase) {
		func_70604_c(livingBase);
	}

	@Nullable
	public LivingEntity func_110144_aD() {
		return this.lastAttackedEntity;
	}

	public int func_142013_aG() {
		return this.lastAttackedEntityTime;
	}

	public void func_130011_c(Entity entityIn) {
		this.lastAttackedEntity = entityIn instanceof LivingEntity ? (LivingEntity) entityIn : null;
		this.lastAttackedEntityTime = this.field_70173_aa;
	}

	/** setAttackingPlayer: the mod clears it with (LivingEntity) null, so any living entity is taken; only a player is kept. */
	public void func_230246_e_(@Nullable LivingEntity player) {
		this.field_70717_bb = player instanceof PlayerEntity ? (PlayerEntity) player : null;
		this.field_70718_bc = this.field_70173_aa;
	}

	/** getAttackingEntity (kill credit): the combat tracker's best attacker, else the player who hit it lately, else its revenge target. */
	@Nullable
	public LivingEntity func_94060_bK() {
		LivingEntity best = this.func_110142_aN().func_94550_c();
		if (best != null) return best;
		if (this.field_70717_bb != null) return this.field_70717_bb;
		return this.revengeTarget;
	}

	// ---- effects ----
	public Collection<EffectInstance> func_70651_bq() {
		return this.field_70713_bf.values();
	}

	public Collection<EffectInstance> getActivePotionEffects() {
		return func_70651_bq();
	}

	public Map<Effect, EffectInstance> func_193076_bZ() {
		return this.field_70713_bf;
	}

	public boolean func_70644_a(Effect potionIn) {
		return this.field_70713_bf.containsKey(potionIn);
	}

	public boolean isPotionActive(Effect potionIn) {
		return func_70644_a(potionIn);
	}

	@Nullable
	public EffectInstance func_70660_b(Effect potionIn) {
		return this.field_70713_bf.get(potionIn);
	}

	@Nullable
	public EffectInstance getActivePotionEffect(Effect potionIn) {
		return func_70660_b(potionIn);
	}

	public boolean func_195064_c(EffectInstance effectInstanceIn) {
		return this.addPotionEffect(effectInstanceIn);
	}

	public boolean addPotionEffect(EffectInstance effectInstanceIn) {
		if (!this.func_70687_e(effectInstanceIn)) return false;
		EffectInstance old = this.field_70713_bf.get(effectInstanceIn.func_188419_a());
		if (old == null) {
			this.field_70713_bf.put(effectInstanceIn.func_188419_a(), effectInstanceIn);
			this.func_70670_a(effectInstanceIn);
			return true;
		}
		if (old.func_199308_a(effectInstanceIn)) {
			this.func_70695_b(old, true);
			return true;
		}
		return false;
	}

	/** isPotionApplicable: Forge's PotionApplicableEvent decides; DENY refuses the effect. */
	public boolean func_70687_e(EffectInstance potioneffectIn) {
		net.minecraftforge.event.entity.living.PotionEvent.PotionApplicableEvent event = new net.minecraftforge.event.entity.living.PotionEvent.PotionApplicableEvent(this, potioneffectIn);
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() != net.minecraftforge.eventbus.api.Event.Result.DENY;
	}

	public boolean isPotionApplicable(EffectInstance potioneffectIn) {
		return func_70687_e(potioneffectIn);
	}

	public void func_195062_d(EffectInstance effectInstanceIn) {
		if (this.func_70687_e(effectInstanceIn)) {
			EffectInstance old = this.field_70713_bf.put(effectInstanceIn.func_188419_a(), effectInstanceIn);
			if (old == null) this.func_70670_a(effectInstanceIn);
			else this.func_70695_b(effectInstanceIn, true);
		}
	}

	@Nullable
	public EffectInstance func_184596_c(@Nullable Effect potioneffectin) {
		return this.field_70713_bf.remove(potioneffectin);
	}

	public boolean func_195063_d(Effect effectIn) {
		EffectInstance removed = this.func_184596_c(effectIn);
		if (removed != null) {
			this.func_70688_c(removed);
			return true;
		}
		return false;
	}

	public boolean removePotionEffect(Effect effectIn) {
		return func_195063_d(effectIn);
	}

	public boolean func_195061_cb() {
		if (this.field_70713_bf.isEmpty()) return false;
		for (EffectInstance e : new ArrayList<EffectInstance>(this.field_70713_bf.values())) {
			this.field_70713_bf.remove(e.func_188419_a());
			this.func_70688_c(e);
		}
		return true;
	}

	public boolean clearActivePotions() {
		return func_195061_cb();
	}

	/** onNewPotionEffect: the server applies the effect's attribute modifiers. */
	protected void func_70670_a(EffectInstance id) {
		if (!this.field_70170_p.field_72995_K) id.func_188419_a().func_111185_a(this, this.func_233645_dx_(), id.func_76458_c());
	}

	/** onChangedPotionEffect: on reapply the server removes the effect's attribute modifiers and applies them again at its amplifier. */
	protected void func_70695_b(EffectInstance id, boolean reapply) {
		if (reapply && !this.field_70170_p.field_72995_K) {
			id.func_188419_a().func_111187_a(this, this.func_233645_dx_(), id.func_76458_c());
			id.func_188419_a().func_111185_a(this, this.func_233645_dx_(), id.func_76458_c());
		}
	}

	/** onFinishedPotionEffect: the server removes the effect's attribute modifiers. */
	protected void func_70688_c(EffectInstance effect) {
		this.onFinishedPotionEffect(effect);
		if (!this.field_70170_p.field_72995_K) effect.func_188419_a().func_111187_a(this, this.func_233645_dx_(), effect.func_76458_c());
	}

	/** updatePotionEffects: each active effect ticks; one that has run out is removed and finished (after PotionExpiryEvent) on the server. */
	protected void func_70679_bo() {
		for (Effect potion : new ArrayList<Effect>(this.field_70713_bf.keySet())) {
			EffectInstance effect = this.field_70713_bf.get(potion);
			if (effect == null) continue;
			if (!effect.func_76455_a(this, () -> this.func_70695_b(effect, true)) && !this.field_70170_p.field_72995_K) {
				net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.PotionEvent.PotionExpiryEvent(this, effect));
				if (this.field_70713_bf.get(potion) == effect) this.field_70713_bf.remove(potion);
				this.func_70688_c(effect);
			}
		}
	}

	protected void onFinishedPotionEffect(EffectInstance effect) {
	}

	public void func_71001_a(Entity entityIn, int quantity) {
		if (entityIn instanceof net.minecraft.entity.item.ItemEntity) this.triggerItemPickupTrigger((net.minecraft.entity.item.ItemEntity) entityIn);
	}

	protected void triggerItemPickupTrigger(net.minecraft.entity.item.ItemEntity item) {
	}

	public int field_70773_bE;

	public int ticksSinceLastSwing;

	// ---- equipment and hands ----
	/** The equipment as the last tick saw it, to tell what changed. */
	private final Map<EquipmentSlotType, ItemStack> lastEquipment = new EnumMap<EquipmentSlotType, ItemStack>(EquipmentSlotType.class);

	/** Equipment changes: a slot whose stack changed gives up the old stack's attribute modifiers and takes the new one's. */
	private void func_241353_q_() {
		for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			ItemStack last = this.lastEquipment.containsKey(slot) ? this.lastEquipment.get(slot) : ItemStack.field_190927_a;
			ItemStack now = this.func_184582_a(slot);
			if (ItemStack.func_77989_b(now, last)) continue;
			if (!last.func_190926_b()) this.attributes.func_233785_a_(last.getAttributeModifiers(slot));
			if (!now.func_190926_b()) this.attributes.func_233793_b_(now.getAttributeModifiers(slot));
			this.lastEquipment.put(slot, now.func_77946_l());
		}
	}

	public ItemStack func_184582_a(EquipmentSlotType slotIn) {
		ItemStack stack = this.equipment.get(slotIn);
		return stack == null ? ItemStack.field_190927_a : stack;
	}

	public ItemStack getItemStackFromSlot(EquipmentSlotType slotIn) {
		return func_184582_a(slotIn);
	}

	@Override
	public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
		this.equipment.put(slotIn, stack == null ? ItemStack.field_190927_a : stack);
	}

	public void setItemStackToSlot(EquipmentSlotType slotIn, ItemStack stack) {
		func_184201_a(slotIn, stack);
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		list.add(this.func_184582_a(EquipmentSlotType.FEET));
		list.add(this.func_184582_a(EquipmentSlotType.LEGS));
		list.add(this.func_184582_a(EquipmentSlotType.CHEST));
		list.add(this.func_184582_a(EquipmentSlotType.HEAD));
		return list;
	}

	public Iterable<ItemStack> getArmorInventoryList() {
		return func_184193_aE();
	}

	@Override
	public Iterable<ItemStack> func_184214_aD() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		list.add(this.func_184614_ca());
		list.add(this.func_184592_cb());
		return list;
	}

	@Override
	public Iterable<ItemStack> func_184209_aF() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (ItemStack s : this.func_184214_aD()) list.add(s);
		for (ItemStack s : this.func_184193_aE()) list.add(s);
		return list;
	}

	public ItemStack func_184614_ca() {
		return this.func_184582_a(EquipmentSlotType.MAINHAND);
	}

	public ItemStack getHeldItemMainhand() {
		return func_184614_ca();
	}

	public ItemStack func_184592_cb() {
		return this.func_184582_a(EquipmentSlotType.OFFHAND);
	}

	public ItemStack getHeldItemOffhand() {
		return func_184592_cb();
	}

	public ItemStack func_184586_b(Hand hand) {
		if (hand == Hand.MAIN_HAND) return this.func_184582_a(EquipmentSlotType.MAINHAND);
		if (hand == Hand.OFF_HAND) return this.func_184582_a(EquipmentSlotType.OFFHAND);
		throw new IllegalArgumentException("Invalid hand " + hand);
	}

	public ItemStack getHeldItem(Hand hand) {
		return func_184586_b(hand);
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND) this.func_184201_a(EquipmentSlotType.MAINHAND, stack);
		else this.func_184201_a(EquipmentSlotType.OFFHAND, stack);
	}

	public void setHeldItem(Hand hand, ItemStack stack) {
		func_184611_a(hand, stack);
	}

	public boolean func_233634_a_(java.util.function.Predicate<net.minecraft.item.Item> predicate) {
		return predicate.test(this.func_184614_ca().func_77973_b()) || predicate.test(this.func_184592_cb().func_77973_b());
	}

	public HandSide func_184591_cq() {
		return HandSide.RIGHT;
	}

	public HandSide getPrimaryHand() {
		return func_184591_cq();
	}

	/** setActiveHand: the held item is used from now on, for its use duration (Forge's LivingEntityUseItemEvent.Start may change or cancel it). */
	public void func_184598_c(Hand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && !this.func_184587_cr()) {
			net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Start event = new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Start(this, stack, stack.func_77988_m());
			if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
			this.field_184627_activeStack = stack;
			this.field_184628_bn = event.getDuration();
			this.activeHand = hand;
		}
	}

	/**
	 * updateActiveHand: each tick the item in use ticks (LivingEntityUseItemEvent.Tick, then Forge's onUsingTick and the item's onUse) and counts down; at 0 the
	 * use finishes on the server. Another stack in the hand goes on with the use, as the active stack, where the item in use allows it
	 * (Forge's canContinueUsing: by default the same item), and ends it otherwise.
	 */
	protected void func_184608_ct() {
		if (!this.func_184587_cr()) return;
		ItemStack stack = this.func_184586_b(this.func_184600_cs());
		if (!stack.func_190926_b() && this.field_184627_activeStack.func_77973_b().canContinueUsing(this.field_184627_activeStack, stack)) this.field_184627_activeStack = stack;
		if (stack != this.field_184627_activeStack) {
			this.func_184602_cy();
			return;
		}
		net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Tick event = new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Tick(this, stack, this.field_184628_bn);
		this.field_184628_bn = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
		if (this.field_184628_bn > 0) {
			stack.func_77973_b().onUsingTick(stack, this, this.field_184628_bn);
			stack.func_77973_b().func_219972_a(this.field_70170_p, this, stack, this.field_184628_bn);
		}
		if (--this.field_184628_bn == 0 && !this.field_70170_p.field_72995_K && !(stack.func_77973_b() instanceof net.minecraft.item.CrossbowItem)) this.func_71036_o();
	}

	/** onItemUseFinish: the item's onItemUseFinish, then Forge's LivingEntityUseItemEvent.Finish, whose result stack goes into the hand. */
	protected void func_71036_o() {
		Hand hand = this.func_184600_cs();
		if (this.field_184627_activeStack != this.func_184586_b(hand)) {
			this.func_184597_cx();
			return;
		}
		ItemStack copy = this.field_184627_activeStack.func_77946_l();
		ItemStack result = this.field_184627_activeStack.func_77950_b(this.field_70170_p, this);
		net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish event = new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish(this, copy, this.field_184628_bn, result);
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
		if (event.getResultStack() != this.field_184627_activeStack) this.func_184611_a(hand, event.getResultStack());
		this.func_184602_cy();
	}

	public void setActiveHand(Hand hand) {
		func_184598_c(hand);
	}

	public boolean func_184587_cr() {
		return !this.field_184627_activeStack.func_190926_b();
	}

	public boolean isHandActive() {
		return func_184587_cr();
	}

	public Hand func_184600_cs() {
		return this.activeHand;
	}

	public Hand getActiveHand() {
		return func_184600_cs();
	}

	public ItemStack func_184607_cu() {
		return this.field_184627_activeStack;
	}

	public ItemStack getActiveItemStack() {
		return func_184607_cu();
	}

	public int func_184605_cv() {
		return this.field_184628_bn;
	}

	public int getItemInUseCount() {
		return func_184605_cv();
	}

	public int func_184612_cw() {
		return this.func_184587_cr() ? this.field_184627_activeStack.func_77988_m() - this.field_184628_bn : 0;
	}

	public int getItemInUseMaxCount() {
		return func_184612_cw();
	}

	public void func_184602_cy() {
		this.field_184627_activeStack = ItemStack.field_190927_a;
		this.field_184628_bn = 0;
	}

	public void resetActiveHand() {
		func_184602_cy();
	}

	/** stopActiveHand (letting go): unless Forge's LivingEntityUseItemEvent.Stop is cancelled, the item's onPlayerStoppedUsing with the ticks left. */
	public void func_184597_cx() {
		if (!this.field_184627_activeStack.func_190926_b()) {
			if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Stop(this, this.field_184627_activeStack, this.field_184628_bn))) {
				this.field_184627_activeStack.func_77974_b(this.field_70170_p, this, this.field_184628_bn);
			}
		}
		this.func_184602_cy();
	}

	/** isActiveItemStackBlocking: an item whose use blocks, once it has been in use for 5 ticks. */
	public boolean func_184585_cz() {
		return this.func_184587_cr() && this.field_184627_activeStack.func_77975_n() == net.minecraft.item.UseAction.BLOCK && this.func_184612_cw() >= 5;
	}

	public boolean isActiveItemStackBlocking() {
		return func_184585_cz();
	}

	public void func_184609_a(Hand hand) {
		this.func_226292_a_(hand, false);
	}

	public void swingArm(Hand hand) {
		func_184609_a(hand);
	}

	public void func_226292_a_(Hand hand, boolean updateSelf) {
		this.field_110158_av = -1;
		this.field_82175_bq = true;
		this.field_184622_au = hand;
	}

	public void func_70669_a(ItemStack stack) {
	}

	// ---- movement-ish ----
	public void func_70636_d() {
		// aiStep: the server runs the entity's AI step (a mob's selectors, navigator and controllers), unless its AI is off;
		// an entity whose movement is blocked (isMovementBlocked: it is dead) runs none, and its jump and move inputs clear.
		if (this.func_70610_aX()) {
			this.field_70703_bu = false;
			this.field_70702_br = 0.0F;
			this.field_191988_bg = 0.0F;
		} else if (this.func_70613_aW()) this.func_70626_be();
		this.livingTick();
	}

	/** serverAiStep */
	protected void func_70626_be() {
	}

	/** The rest of aiStep: motion too small to matter stops, a jump, then the entity travels by its motion and move inputs and touches the entities it collides with. */
	public void livingTick() {
		if (this.field_70773_bE > 0) --this.field_70773_bE;
		Vector3d motion = this.func_213322_ci();
		this.func_213293_j(Math.abs(motion.field_72450_a) < 0.003D ? 0.0D : motion.field_72450_a, Math.abs(motion.field_72448_b) < 0.003D ? 0.0D : motion.field_72448_b, Math.abs(motion.field_72449_c) < 0.003D ? 0.0D : motion.field_72449_c);
		if (!this.field_70703_bu) this.field_70773_bE = 0;
		else if (this.field_70122_E && this.field_70773_bE == 0) {
			this.func_70664_aZ();
			this.field_70773_bE = 10;
		}
		this.field_70702_br *= 0.98F;
		this.field_191988_bg *= 0.98F;
		this.func_213352_e(new Vector3d(this.field_70702_br, this.field_70701_bs, this.field_191988_bg));
		this.func_85033_bc();
	}

	@Override
	public void func_70071_h_() {
		if (net.minecraftforge.common.ForgeHooks.onLivingUpdate(this)) return;
		super.func_70071_h_();
		this.func_70679_bo();
		this.func_184608_ct();
		if (!this.field_70170_p.field_72995_K) {
			this.func_241353_q_();
			if (this.field_70173_aa % 20 == 0) this.func_110142_aN().func_94549_h();
			this.func_70636_d();
		}
		if (this.field_70737_aN > 0) --this.field_70737_aN;
		if (this.field_70172_ad > 0) --this.field_70172_ad;
		if (this.field_70717_bb != null) {
			if (this.field_70718_bc > 0) --this.field_70718_bc;
			else this.field_70717_bb = null;
		}
		if (this.func_233643_dh_()) this.func_70609_aI();
	}

	/** travel, on land and in the air: the move inputs push along the ground, the entity moves, then gravity (Forge's entity_gravity; slow falling and levitation as the host) and friction. */
	public void func_213352_e(Vector3d travelVector) {
		double gravity = this.func_233637_b_(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY.get());
		if (this.func_213322_ci().field_72448_b <= 0.0D && this.func_70644_a(net.minecraft.potion.Effects.field_204839_B)) {
			gravity = 0.01D;
			this.field_70143_R = 0.0F;
		}
		BlockPos below = this.func_226270_aj_();
		float slipperiness = this.field_70170_p.func_180495_p(below).func_177230_c().func_208618_m();
		float friction = this.field_70122_E ? slipperiness * 0.91F : 0.91F;
		Vector3d motion = this.func_233633_a_(travelVector, slipperiness);
		double y = motion.field_72448_b;
		EffectInstance levitation = this.func_70660_b(net.minecraft.potion.Effects.field_188424_y);
		if (levitation != null) {
			y += (0.05D * (levitation.func_76458_c() + 1) - motion.field_72448_b) * 0.2D;
			this.field_70143_R = 0.0F;
		} else if (!this.func_189652_ae()) {
			y -= gravity;
		}
		this.func_213293_j(motion.field_72450_a * friction, y * 0.98D, motion.field_72449_c * friction);
	}

	public void travel(Vector3d travelVector) {
		func_213352_e(travelVector);
	}

	protected void func_70664_aZ() {
		Vector3d motion = this.func_213322_ci();
		this.func_213293_j(motion.field_72450_a, this.func_175134_bD(), motion.field_72449_c);
		this.field_70160_al = true;
		net.minecraftforge.common.ForgeHooks.onLivingJump(this);
	}

	protected float func_175134_bD() {
		return 0.42F;
	}

	public void func_70637_d(boolean jumping) {
		this.field_70703_bu = jumping;
	}

	public void setJumping(boolean jumping) {
		func_70637_d(jumping);
	}

	public float func_70689_ay() {
		return this.landMovementFactor;
	}

	public float getAIMoveSpeed() {
		return func_70689_ay();
	}

	public void func_70659_e(float speedIn) {
		this.landMovementFactor = speedIn;
	}

	public void setAIMoveSpeed(float speedIn) {
		func_70659_e(speedIn);
	}

	public void func_191989_p(float amount) {
		this.field_191988_bg = amount;
	}

	public void func_70657_f(float amount) {
		this.field_70701_bs = amount;
	}

	public void func_184646_p(float amount) {
		this.field_70702_br = amount;
	}

	protected boolean func_70610_aX() {
		return this.func_110143_aJ() <= 0.0F;
	}

	public boolean func_70617_f_() {
		return false;
	}

	public boolean isOnLadder() {
		return func_70617_f_();
	}

	public boolean func_70608_bn() {
		return this.bedPosition.isPresent();
	}

	public boolean isSleeping() {
		return func_70608_bn();
	}

	public Optional<BlockPos> func_213374_dv() {
		return this.bedPosition;
	}

	public void func_213369_d(BlockPos pos) {
		this.bedPosition = Optional.of(pos);
	}

	public void func_213375_cj() {
		this.bedPosition = Optional.empty();
	}

	/** startSleeping: the entity lies on the bed, which is occupied. */
	public void func_213342_e(BlockPos pos) {
		this.func_213369_d(pos);
		this.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.6875D, pos.func_177952_p() + 0.5D);
		this.setBedOccupied(pos, true);
		this.func_213301_b(Pose.SLEEPING);
		this.func_213317_d(net.minecraft.util.math.vector.Vector3d.field_186680_a);
	}

	/** wakeUp: the bed is free again. */
	public void func_213366_dy() {
		this.bedPosition.ifPresent(pos -> this.setBedOccupied(pos, false));
		this.func_213375_cj();
		this.func_213301_b(Pose.STANDING);
	}

	private void setBedOccupied(BlockPos pos, boolean occupied) {
		net.minecraft.block.BlockState state = this.field_70170_p.func_180495_p(pos);
		if (state.func_177230_c() instanceof net.minecraft.block.BedBlock) this.field_70170_p.func_180501_a(pos, state.func_206870_a(net.minecraft.block.BedBlock.field_176471_b, occupied), 3);
	}

	public boolean func_70631_g_() {
		return false;
	}

	public boolean isChild() {
		return func_70631_g_();
	}

	public float func_70603_bj() {
		return this.func_70631_g_() ? 0.5F : 1.0F;
	}

	public boolean func_184603_cC() {
		return this.func_184613_cA();
	}

	public boolean func_184613_cA() {
		return false;
	}

	public boolean func_203007_ba() {
		return super.func_203007_ba();
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	public CreatureAttribute getCreatureAttribute() {
		return func_70668_bt();
	}

	public boolean func_70648_aU() {
		return false;
	}

	public boolean canBreatheUnderwater() {
		return func_70648_aU();
	}

	protected int func_207300_l(int air) {
		return air - 1;
	}

	protected int func_207299_m(int air) {
		return Math.min(air + 4, this.func_205010_bg());
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70104_M() {
		return this.func_70089_S() && !this.func_175149_v() && !this.func_70617_f_();
	}

	protected void func_82167_n(Entity entityIn) {
		entityIn.func_70108_f(this);
	}

	@Override
	public boolean func_241849_j(Entity entityIn) {
		return false;
	}

	/** collideWithNearbyEntities: each entity in this one's box that can be pushed, and is no spectator, is touched. */
	protected void func_85033_bc() {
		for (Entity entity : this.field_70170_p.func_175674_a(this, this.func_174813_aQ(), e -> e.func_70104_M() && !e.func_175149_v())) this.func_82167_n(entity);
	}

	public boolean func_241208_cS_() {
		return true;
	}

	public Vector3d func_233626_a_(double gravity, boolean falling, Vector3d motion) {
		return motion;
	}

	public Vector3d func_233633_a_(Vector3d travelVector, float friction) {
		this.func_213309_a(this.func_213335_r(friction), travelVector);
		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
		return this.func_213322_ci();
	}

	protected float func_213335_r(float slipperiness) {
		return this.func_233570_aj_() ? this.func_70689_ay() * (0.21600002F / (slipperiness * slipperiness * slipperiness)) : this.field_70747_aH;
	}

	protected float func_189749_co() {
		return 0.8F;
	}

	public float func_213355_cm() {
		return this.func_70631_g_() ? 0.5F : 1.0F;
	}

	/** getSize: the host scales the type's size by the render scale (a child's box is half size). */
	@Override
	public EntitySize func_213305_a(Pose poseIn) {
		return super.func_213305_a(poseIn).func_220313_a(this.func_213355_cm());
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		float[] ret = net.minecraftforge.common.ForgeHooks.onLivingFall(this, distance, damageMultiplier);
		if (ret == null) return false;
		distance = ret[0];
		damageMultiplier = ret[1];
		int damage = this.calculateFallDamage(distance, damageMultiplier);
		if (damage > 0) {
			this.func_70097_a(DamageSource.field_76379_h, (float) damage);
			return true;
		}
		return false;
	}

	protected int func_225508_e_(float distance, float damageMultiplier) {
		return this.calculateFallDamage(distance, damageMultiplier);
	}

	protected int calculateFallDamage(float distance, float damageMultiplier) {
		net.minecraft.potion.EffectInstance jump = this.func_70660_b(net.minecraft.potion.Effects.field_76430_j);
		float reduce = jump == null ? 0.0F : (float) (jump.func_76458_c() + 1);
		return (int) Math.ceil((distance - 3.0F - reduce) * damageMultiplier);
	}

	protected void func_175500_n() {
	}

	protected void func_213337_cE() {
	}

	@Nullable
	public net.minecraft.util.ResourceLocation func_184647_J() {
		return this.func_200600_R() == null ? null : this.func_200600_R().func_220348_g();
	}

	@Override
	public float func_70079_am() {
		return this.field_70759_as;
	}

	@Override
	public void func_70034_d(float rotation) {
		this.field_70759_as = rotation;
	}

	@Override
	public void func_181013_g(float offset) {
		this.field_70761_aq = offset;
	}

	public float func_70678_g(float partialTickTime) {
		return this.field_70733_aJ;
	}

	// ---- sounds ----
	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return null;
	}

	@Nullable
	public SoundEvent func_184615_bR() {
		return null;
	}

	protected float func_70599_aP() {
		return 1.0F;
	}

	protected float func_70647_i() {
		return this.func_70631_g_() ? (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.5F : (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
	}

	protected SoundEvent func_184588_d(int heightIn) {
		return null;
	}

	// ---- saving ----
	@Override
	public void func_213281_b(CompoundNBT compound) {
		this.writeAdditional(compound);
	}

	public void writeAdditional(CompoundNBT compound) {
		compound.func_74776_a("Health", this.func_110143_aJ());
		compound.func_74777_a("HurtTime", (short) this.field_70737_aN);
		compound.func_74777_a("DeathTime", (short) this.field_70725_aQ);
		compound.func_218657_a("Attributes", this.attributes.serialize());
		if (!this.field_70713_bf.isEmpty()) {
			net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
			for (EffectInstance e : this.field_70713_bf.values()) list.add(e.func_82719_a(new CompoundNBT()));
			compound.func_218657_a("ActiveEffects", list);
		}
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		this.readAdditional(compound);
	}

	public void readAdditional(CompoundNBT compound) {
		if (compound.func_150297_b("Attributes", 9) && this.field_70170_p != null && !this.field_70170_p.field_72995_K) this.attributes.deserialize(compound.func_150295_c("Attributes", 10));
		if (compound.func_150297_b("ActiveEffects", 9)) {
			net.minecraft.nbt.ListNBT list = compound.func_150295_c("ActiveEffects", 10);
			for (int i = 0; i < list.size(); ++i) {
				EffectInstance e = EffectInstance.func_82722_b(list.func_150305_b(i));
				if (e != null) this.field_70713_bf.put(e.func_188419_a(), e);
			}
		}
		if (compound.func_150297_b("Health", 99)) this.func_70606_j(compound.func_74760_g("Health"));
		this.field_70737_aN = compound.func_74765_d("HurtTime");
		this.field_70725_aQ = compound.func_74765_d("DeathTime");
	}

	@Override
	public void func_184206_a(DataParameter<?> key) {
		super.func_184206_a(key);
	}

	public boolean func_184652_a(PlayerEntity player) {
		return true;
	}

	public void func_70674_bp() {
	}

	public boolean func_213365_e(ItemStack stack) {
		return false;
	}

	public ItemStack func_213356_f(ItemStack shootable) {
		return ItemStack.field_190927_a;
	}

	public void func_213334_d(Hand hand) {
	}

	public boolean func_230285_a_(net.minecraft.fluid.Fluid fluid) {
		return false;
	}

	private net.minecraft.util.CombatTracker combatTracker;

	public net.minecraft.util.CombatTracker func_110142_aN() {
		if (this.combatTracker == null) this.combatTracker = new net.minecraft.util.CombatTracker(this);
		return this.combatTracker;
	}

	/** onFoodEaten: the food's effects, each with its chance, on the server; the item is used up unless a creative player ate it. */
	public ItemStack func_213357_a(World world, ItemStack food) {
		if (food.func_222117_E()) {
			if (!world.field_72995_K) {
				for (com.mojang.datafixers.util.Pair<EffectInstance, Float> effect : food.func_77973_b().func_219967_s().func_221464_f()) {
					if (effect.getFirst() != null && world.field_73012_v.nextFloat() < effect.getSecond()) this.func_195064_c(new EffectInstance(effect.getFirst()));
				}
			}
			if (!(this instanceof PlayerEntity) || !((PlayerEntity) this).field_71075_bZ.field_75098_d) food.func_190918_g(1);
		}
		return food;
	}

	public ItemStack findAmmo(ItemStack shootable) {
		return func_213356_f(shootable);
	}
}
