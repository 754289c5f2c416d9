// Stand-in for Minecraft 1.16.5: MobEntity (goal selectors, navigator and controllers, attack target, persistence, spawn checks).
package net.minecraft.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * Mirrors Minecraft's MobEntity API for goals, controllers, navigation, targets, home range, path
 * priorities and saved flags, but several members do less than Minecraft, as noted below.
 */
public abstract class MobEntity extends LivingEntity {
	public int field_70757_a;
	protected int field_70728_aV;
	protected LookController field_70749_g;
	protected MovementController field_70765_h;
	protected JumpController field_70767_i;
	private final BodyController bodyController;
	protected PathNavigator field_70699_by;
	public final GoalSelector field_70714_bg;
	public final GoalSelector field_70715_bh;
	public final GoalSelector goalSelector;
	public final GoalSelector targetSelector;
	private LivingEntity attackTarget;
	private final net.minecraft.entity.ai.EntitySenses senses;
	/**
	 * Both drop-chance arrays start at zero here, while Minecraft fills them with 0.085 in the
	 * constructor.
	 */
	protected final float[] field_82174_bp = new float[2];
	protected final float[] field_184655_bs = new float[4];
	public boolean field_82179_bU;
	private boolean canPickUpLoot;
	private boolean aggressive;
	private boolean noAI;
	private boolean leftHanded;
	private BlockPos homePosition = BlockPos.field_177992_a;
	private float maximumHomeDistance = -1.0F;
	private final java.util.Map<PathNodeType, Float> mapPathPriority = new java.util.EnumMap<PathNodeType, Float>(PathNodeType.class);

	protected MobEntity(EntityType<? extends MobEntity> type, World worldIn) {
		super(type, worldIn);
		this.field_70714_bg = new GoalSelector();
		this.field_70715_bh = new GoalSelector();
		this.goalSelector = this.field_70714_bg;
		this.targetSelector = this.field_70715_bh;
		this.field_70749_g = new LookController(this);
		this.field_70765_h = new MovementController(this);
		this.field_70767_i = new JumpController(this);
		this.bodyController = this.func_184650_s();
		this.field_70699_by = this.func_175447_b(worldIn);
		this.senses = new net.minecraft.entity.ai.EntitySenses(this);
		if (worldIn != null && !worldIn.field_72995_K) this.registerGoals();
	}

	/** The goals of this mob; mod mobs override this (SRG name). */
	protected void func_184651_r() {
	}

	/** Called from the constructor (a mixin redirects this call); runs func_184651_r. */
	protected void registerGoals() {
		this.func_184651_r();
	}

	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
	}

	protected PathNavigator func_175447_b(World worldIn) {
		return new GroundPathNavigator(this, worldIn);
	}

	protected BodyController func_184650_s() {
		return new BodyController(this);
	}

	public PathNavigator func_70661_as() {
		return this.field_70699_by;
	}

	public PathNavigator getNavigator() {
		return func_70661_as();
	}

	public LookController func_70671_ap() {
		return this.field_70749_g;
	}

	public LookController getLookController() {
		return func_70671_ap();
	}

	public MovementController func_70605_aq() {
		return this.field_70765_h;
	}

	public MovementController getMoveHelper() {
		return func_70605_aq();
	}

	public JumpController func_70683_ar() {
		return this.field_70767_i;
	}

	public JumpController getJumpController() {
		return func_70683_ar();
	}

	public net.minecraft.entity.ai.EntitySenses func_70635_at() {
		return this.senses;
	}

	public net.minecraft.entity.ai.EntitySenses getEntitySenses() {
		return func_70635_at();
	}

	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	public Random getRNG() {
		return func_70681_au();
	}

	@Nullable
	public LivingEntity func_70638_az() {
		return this.attackTarget;
	}

	@Nullable
	public LivingEntity getAttackTarget() {
		return func_70638_az();
	}

	public void func_70624_b(@Nullable LivingEntity entitylivingbaseIn) {
		this.setAttackTarget(entitylivingbaseIn);
	}

	public void setAttackTarget(@Nullable LivingEntity entitylivingbaseIn) {
		this.attackTarget = entitylivingbaseIn;
	}

	public boolean func_233660_b_(net.minecraft.pathfinding.PathNodeType nodeType) {
		return this.func_184643_a(nodeType) >= 0.0F;
	}

	public void func_70656_aK() {
	}

	public boolean isInDaylight() {
		if (this.field_70170_p == null || !this.field_70170_p.func_72935_r() || this.field_70170_p.field_72995_K) return false;
		// Only daytime, server side and sky access are checked here; Minecraft also needs enough
		// brightness, a random roll and a dry mob.
		return this.field_70170_p.func_175710_j(new BlockPos(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_()));
	}

	public boolean func_204609_dp() {
		return this.isInDaylight();
	}

	private Entity leashHolder;

	public void func_110162_b(Entity entityIn, boolean sendAttachNotification) {
		// Only the holder is stored and the notification flag is ignored, while Minecraft sends an
		// attach packet when it is set.
		this.leashHolder = entityIn;
	}

	@Nullable
	public Entity func_110166_bE() {
		return this.leashHolder;
	}

	public void func_110160_i(boolean sendPacket, boolean dropLead) {
		this.leashHolder = null;
	}

	public void func_213395_q(boolean hasAggro) {
		this.aggressive = hasAggro;
	}

	public boolean func_213398_dR() {
		return this.aggressive;
	}

	public boolean isAggressive() {
		return func_213398_dR();
	}

	public int func_70627_aG() {
		return 80;
	}

	public void func_70642_aH() {
		SoundEvent sound = this.func_184639_G();
		if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
	}

	@Nullable
	protected SoundEvent func_184639_G() {
		return null;
	}

	public int func_70646_bf() {
		return 40;
	}

	public int func_184649_cE() {
		return 75;
	}

	public int func_70654_ax() {
		return this.field_70708_bq;
	}

	public void func_70625_a(Entity entityIn, float maxYawIncrease, float maxPitchIncrease) {
		double dx = entityIn.func_226277_ct_() - this.func_226277_ct_();
		double dz = entityIn.func_226281_cx_() - this.func_226281_cx_();
		double dy = entityIn.func_226280_cw_() - this.func_226280_cw_();
		double horiz = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
		float pitch = (float) (-(Math.atan2(dy, horiz) * (180D / Math.PI)));
		this.field_70125_A = this.updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
		this.field_70177_z = this.updateRotation(this.field_70177_z, yaw, maxYawIncrease);
	}

	public void faceEntity(Entity entityIn, float maxYawIncrease, float maxPitchIncrease) {
		func_70625_a(entityIn, maxYawIncrease, maxPitchIncrease);
	}

	private float updateRotation(float angle, float targetAngle, float maxIncrease) {
		float f = targetAngle - angle;
		while (f < -180.0F) f += 360.0F;
		while (f >= 180.0F) f -= 360.0F;
		if (f > maxIncrease) f = maxIncrease;
		if (f < -maxIncrease) f = -maxIncrease;
		return angle + f;
	}

	protected void func_70619_bc() {
	}

	protected void updateAITasks() {
		func_70619_bc();
	}

	/** updateEntityActionState: the senses forget, the selectors run their goals, the navigator follows its path, then the move, look and jump controllers act. */
	@Override
	protected void func_70626_be() {
		++this.field_70708_bq;
		this.senses.func_75523_a();
		this.field_70715_bh.func_75774_a();
		this.field_70714_bg.func_75774_a();
		this.field_70699_by.func_75501_e();
		this.func_70619_bc();
		this.field_70765_h.func_75641_c();
		this.field_70749_g.func_75649_a();
		this.field_70767_i.func_75661_b();
	}

	/** attackEntityAsMob: the mob hits with its attack damage (fire aspect sets on fire) and, if the hit lands, knocks back with its attack knockback. */
	@Override
	public boolean func_70652_k(Entity entityIn) {
		float knockback = (float) this.func_233637_b_(Attributes.field_233824_g_) + net.minecraft.enchantment.EnchantmentHelper.func_77501_a(this);
		int fire = net.minecraft.enchantment.EnchantmentHelper.func_90036_a(this);
		if (fire > 0) entityIn.func_70015_d(fire * 4);
		// Minecraft also adds enchantment damage against the target's creature type, may disable a
		// player's shield and applies enchantment effects after the hit; this stub does none of
		// these.
		boolean hit = entityIn.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), (float) this.func_233637_b_(Attributes.field_233823_f_));
		if (hit) {
			if (knockback > 0.0F && entityIn instanceof LivingEntity) {
				((LivingEntity) entityIn).func_233627_a_(knockback * 0.5F, Math.sin(this.field_70177_z * Math.PI / 180.0D), -Math.cos(this.field_70177_z * Math.PI / 180.0D));
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
			}
			this.func_130011_c(entityIn);
		}
		return hit;
	}

	/** isServerWorld: a mob with no AI does not run it and does not travel. */
	@Override
	public boolean func_70613_aW() {
		return super.func_70613_aW() && !this.func_175446_cd();
	}

	/** travel: a mob moves only while it runs its AI (isServerWorld) or a player steers it. */
	@Override
	public void func_213352_e(net.minecraft.util.math.vector.Vector3d travelVector) {
		if (this.func_70613_aW() || this.func_184186_bw()) super.func_213352_e(travelVector);
	}

	/** setAIMoveSpeed: a mob's speed is also its forward input. */
	@Override
	public void func_70659_e(float speedIn) {
		super.func_70659_e(speedIn);
		this.func_191989_p(speedIn);
	}

	// ---- persistence, despawn ----
	public void func_110163_bv() {
		this.field_82179_bU = true;
	}

	public void enablePersistence() {
		func_110163_bv();
	}

	public boolean func_104002_bU() {
		return this.field_82179_bU;
	}

	public boolean isNoDespawnRequired() {
		return func_104002_bU();
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	public boolean func_213392_I() {
		return false;
	}

	/**
	 * Empty here, so mobs never despawn through this call, unlike Minecraft, which removes them by
	 * distance to players and on peaceful difficulty.
	 */
	public void func_70623_bb() {
	}

	/** isDespawnPeaceful: monsters answer true. */
	protected boolean func_225511_J_() {
		return false;
	}

	public boolean func_98052_bS() {
		return this.canPickUpLoot;
	}

	public void func_98053_h(boolean canPickup) {
		this.canPickUpLoot = canPickup;
	}

	public void func_94061_f(boolean disable) {
		this.noAI = disable;
	}

	public void setNoAI(boolean disable) {
		func_94061_f(disable);
	}

	public boolean func_175446_cd() {
		return this.noAI;
	}

	public boolean isAIDisabled() {
		return func_175446_cd();
	}

	public void func_184641_n(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	public boolean func_184638_cS() {
		return this.leftHanded;
	}

	// ---- home ----
	public boolean func_213383_dH() {
		return this.func_213389_a(this.func_233580_cy_());
	}

	public boolean func_213389_a(BlockPos pos) {
		if (this.maximumHomeDistance == -1.0F) return true;
		return this.homePosition.func_177951_i(pos) < (double) (this.maximumHomeDistance * this.maximumHomeDistance);
	}

	public void func_213390_a(BlockPos pos, int distance) {
		this.homePosition = pos;
		this.maximumHomeDistance = distance;
	}

	public BlockPos func_213384_dI() {
		return this.homePosition;
	}

	public float func_213385_dJ() {
		return this.maximumHomeDistance;
	}

	public boolean func_213394_dL() {
		return this.maximumHomeDistance != -1.0F;
	}

	// ---- path priorities ----
	public float func_184643_a(PathNodeType nodeType) {
		Float f = this.mapPathPriority.get(nodeType);
		return f == null ? nodeType.func_186289_a() : f;
	}

	public float getPathPriority(PathNodeType nodeType) {
		return func_184643_a(nodeType);
	}

	public void func_184644_a(PathNodeType nodeType, float priority) {
		this.mapPathPriority.put(nodeType, priority);
	}

	public void setPathPriority(PathNodeType nodeType, float priority) {
		func_184644_a(nodeType, priority);
	}

	// ---- spawning ----
	public static boolean func_223315_a(EntityType<? extends MobEntity> typeIn, IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		// The spawn reason is ignored, so spawner spawns also need a suitable block below, unlike
		// Minecraft, which lets SPAWNER through.
		return worldIn.func_180495_p(pos.func_177977_b()).func_215688_a(worldIn, pos.func_177977_b(), typeIn);
	}

	public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
		return true;
	}

	public boolean canSpawn(IWorld worldIn, SpawnReason spawnReasonIn) {
		return func_213380_a(worldIn, spawnReasonIn);
	}

	public boolean func_205019_a(IWorldReader worldIn) {
		// Always true here; Minecraft rejects a box that holds liquid or collides with entities.
		return true;
	}

	public boolean isNotColliding(IWorldReader worldIn) {
		return func_205019_a(worldIn);
	}

	public int func_70641_bl() {
		return 4;
	}

	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		// Minecraft also adds a random follow-range bonus here; this stub only rolls the 5%
		// left-handed chance.
		if (this.field_70146_Z.nextFloat() < 0.05F) this.func_184641_n(true);
		return spawnDataIn;
	}

	@Nullable
	public ILivingEntityData onInitialSpawn(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		return func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	protected void func_180481_a(DifficultyInstance difficulty) {
		this.setEquipmentBasedOnDifficulty(difficulty);
	}

	protected void setEquipmentBasedOnDifficulty(DifficultyInstance difficulty) {
	}

	protected void func_180483_b(DifficultyInstance difficulty) {
	}

	// ---- interaction ----
	protected ActionResultType func_230254_b_(PlayerEntity playerIn, Hand hand) {
		return this.getEntityInteractionResult(playerIn, hand);
	}

	protected ActionResultType getEntityInteractionResult(PlayerEntity playerIn, Hand hand) {
		return ActionResultType.PASS;
	}

	@Override
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
		if (!this.func_70089_S()) return ActionResultType.PASS;
		// Minecraft first lets a player unleash a mob it holds and handles leads and name tags
		// before this hook; here the hook alone decides.
		return this.func_230254_b_(player, hand);
	}

	public boolean func_110167_bD() {
		return this.leashHolder != null;
	}

	public boolean func_184652_a(PlayerEntity player) {
		return true;
	}

	protected int func_70693_a(PlayerEntity player) {
		return this.field_70728_aV;
	}

	public boolean func_70686_a(Class<? extends LivingEntity> cls) {
		return true;
	}

	public void func_233657_b_(EquipmentSlotType slot, ItemStack stack) {
		this.func_184201_a(slot, stack);
	}

	public void func_184642_a(EquipmentSlotType slotIn, float chance) {
		if (slotIn.func_188453_a() == EquipmentSlotType.Group.HAND) this.field_82174_bp[slotIn.func_188454_b()] = chance;
		else this.field_184655_bs[slotIn.func_188454_b()] = chance;
	}

	public void setDropChance(EquipmentSlotType slotIn, float chance) {
		func_184642_a(slotIn, chance);
	}

	public boolean func_230280_a_(net.minecraft.item.ShootableItem item) {
		return false;
	}

	public boolean func_175448_a(ItemStack stack) {
		return true;
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
	}

	@Override
	public void writeAdditional(CompoundNBT compound) {
		super.writeAdditional(compound);
		// Equipment, drop chances, leash and loot table are not saved here as Minecraft saves
		// them; only these flags round-trip.
		compound.func_74757_a("CanPickUpLoot", this.canPickUpLoot);
		compound.func_74757_a("PersistenceRequired", this.field_82179_bU);
		compound.func_74757_a("LeftHanded", this.leftHanded);
		if (this.noAI) compound.func_74757_a("NoAI", true);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
	}

	@Override
	public void readAdditional(CompoundNBT compound) {
		super.readAdditional(compound);
		this.canPickUpLoot = compound.func_74767_n("CanPickUpLoot");
		this.field_82179_bU = compound.func_74767_n("PersistenceRequired");
		this.leftHanded = compound.func_74767_n("LeftHanded");
		this.noAI = compound.func_74767_n("NoAI");
	}

	public boolean func_212545_b(IWorldReader worldIn) {
		return true;
	}

	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
	}
}
