// Stand-in for Minecraft 1.16.5: PlayerEntity (profile, inventory, abilities, containers, food, cooldowns, messages, sleeping, attacking, picking up items and experience, dropping items, finishing a use its server finished).
package net.minecraft.entity.player;

import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.FoodStats;
import net.minecraft.util.HandSide;
import net.minecraft.util.Unit;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerInventory inventory = field_71071_by;
	public final PlayerContainer field_71069_bz;
	public Container field_71070_bA;
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public final PlayerAbilities abilities = field_71075_bZ;
	protected FoodStats field_71100_bB = new FoodStats();
	public float field_71107_bF;
	public float field_71109_bG;
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	/** xpCooldown: the ticks before the player can pick up another experience orb */
	public int field_71090_bL;
	private final GameProfile gameProfile;
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private int field_71076_b;
	protected int field_184617_aD;

	public PlayerEntity(World worldIn, BlockPos pos, float yaw, GameProfile gameProfileIn) {
		super(EntityType.field_200729_aH, worldIn);
		this.func_184221_a(func_146094_a(gameProfileIn));
		this.gameProfile = gameProfileIn;
		this.field_71069_bz = this.createContainer(worldIn);
		this.field_71070_bA = this.openContainerOf(this.field_71069_bz);
		this.func_174828_a(pos, yaw, 0.0F);
	}

	private PlayerContainer createContainer(World worldIn) {
		return new PlayerContainer(this.field_71071_by, !worldIn.field_72995_K, this);
	}

	private Container openContainerOf(PlayerContainer container) {
		return container;
	}

	public static AttributeModifierMap.MutableAttribute func_234570_el_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.1F).func_233814_a_(Attributes.field_233825_h_).func_233814_a_(Attributes.field_233828_k_).func_233814_a_(net.minecraftforge.common.ForgeMod.REACH_DISTANCE.get());
	}

	public static UUID func_146094_a(GameProfile profile) {
		UUID uuid = profile.getId();
		if (uuid == null) uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		return uuid;
	}

	public GameProfile func_146103_bH() {
		return this.gameProfile;
	}

	public GameProfile getGameProfile() {
		return func_146103_bH();
	}

	@Override
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(this.gameProfile.getName());
	}

	@Override
	public String func_195047_I_() {
		return this.gameProfile.getName();
	}

	public abstract boolean func_175149_v();

	public abstract boolean func_184812_l_();

	public boolean isCreative() {
		return func_184812_l_();
	}

	public boolean func_195070_dx() {
		return this.field_71075_bZ.field_75098_d && this.func_211513_k(2);
	}

	public boolean func_211513_k(int level) {
		return false;
	}

	public boolean func_175151_a(BlockPos pos, net.minecraft.util.Direction facing, ItemStack stack) {
		// Only the abilities' build flag is checked here; vanilla, when that flag is off, can
		// still allow the edit through the stack's own place-on rules.
		return this.field_71075_bZ.field_75099_e;
	}

	public boolean func_175142_cm() {
		return this.field_71075_bZ.field_75099_e;
	}

	public boolean func_226563_dT_() {
		return this.func_225608_bj_();
	}

	/** updateRidden: on the server a rider who wants to get off (sneaking) stops riding and stands up; else as any passenger */
	@Override
	public void func_70098_U() {
		if (!this.field_70170_p.field_72995_K && this.func_226563_dT_() && this.func_184218_aH()) {
			this.func_184210_p();
			this.func_226284_e_(false);
			return;
		}
		super.func_70098_U();
	}

	public FoodStats func_71024_bL() {
		return this.field_71100_bB;
	}

	public FoodStats getFoodStats() {
		return func_71024_bL();
	}

	public boolean func_71043_e(boolean ignoreHunger) {
		return this.field_71075_bZ.field_75102_a || ignoreHunger || this.field_71100_bB.func_75121_c();
	}

	public CooldownTracker func_184811_cZ() {
		return this.cooldownTracker;
	}

	public CooldownTracker getCooldownTracker() {
		return func_184811_cZ();
	}

	public float func_184818_cX() {
		return (float) (1.0D / this.func_233637_b_(Attributes.field_233825_h_) * 20.0D);
	}

	public float func_184825_o(float adjustTicks) {
		return Math.max(0.0F, Math.min(1.0F, (this.field_184617_aD + adjustTicks) / this.func_184818_cX()));
	}

	public void func_184821_cY() {
		this.field_184617_aD = 0;
	}

	public void func_145747_a(ITextComponent component, UUID senderUUID) {
	}

	public void sendMessage(ITextComponent component, UUID senderUUID) {
		func_145747_a(component, senderUUID);
	}

	public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
	}

	public void sendStatusMessage(ITextComponent chatComponent, boolean actionBar) {
		func_146105_b(chatComponent, actionBar);
	}

	/** findAmmo: held ammo first, then the inventory, then a plain arrow for a creative player */
	@Override
	public ItemStack func_213356_f(ItemStack shootable) {
		if (!(shootable.func_77973_b() instanceof net.minecraft.item.ShootableItem)) return ItemStack.field_190927_a;
		net.minecraft.item.ShootableItem item = (net.minecraft.item.ShootableItem) shootable.func_77973_b();
		ItemStack held = net.minecraft.item.ShootableItem.func_220005_a(this, item.func_220006_d());
		if (!held.func_190926_b()) return held;
		for (int i = 0; i < this.field_71071_by.func_70302_i_(); ++i) {
			ItemStack stack = this.field_71071_by.func_70301_a(i);
			if (item.func_220004_b().test(stack)) return stack;
		}
		return this.field_71075_bZ.field_75098_d ? new ItemStack(net.minecraft.item.Items.field_151032_g) : ItemStack.field_190927_a;
	}

	public boolean func_191521_c(ItemStack stack) {
		return this.field_71071_by.func_70441_a(stack);
	}

	public boolean addItemStackToInventory(ItemStack stack) {
		return func_191521_c(stack);
	}

	@Nullable
	public ItemEntity func_71019_a(ItemStack itemStackIn, boolean traceItem) {
		return this.func_146097_a(itemStackIn, false, traceItem);
	}

	@Nullable
	public ItemEntity dropItem(ItemStack itemStackIn, boolean traceItem) {
		return func_71019_a(itemStackIn, traceItem);
	}

	@Nullable
	public ItemEntity func_146097_a(ItemStack droppedItem, boolean dropAround, boolean traceItem) {
		if (droppedItem.func_190926_b()) return null;
		ItemEntity item = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226280_cw_() - 0.3D, this.func_226281_cx_(), droppedItem);
		item.func_174867_a(40);
		if (traceItem) item.func_200216_c(this.func_110124_au());
		// Thrown: around the player at up to 0.5 a tick, or along the look at 0.3 a tick with a little lift and spread.
		if (dropAround) {
			float f = this.field_70146_Z.nextFloat() * 0.5F;
			float f1 = this.field_70146_Z.nextFloat() * ((float) Math.PI * 2F);
			item.func_213293_j((double) (-MathHelper.func_76126_a(f1) * f), (double) 0.2F, (double) (MathHelper.func_76134_b(f1) * f));
		} else {
			float f8 = MathHelper.func_76126_a(this.field_70125_A * ((float) Math.PI / 180F));
			float f2 = MathHelper.func_76134_b(this.field_70125_A * ((float) Math.PI / 180F));
			float f3 = MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F));
			float f4 = MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F));
			float f5 = this.field_70146_Z.nextFloat() * ((float) Math.PI * 2F);
			float f6 = 0.02F * this.field_70146_Z.nextFloat();
			item.func_213293_j((double) (-f3 * f2 * 0.3F) + Math.cos((double) f5) * (double) f6, (double) (-f8 * 0.3F + 0.1F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.1F), (double) (f4 * f2 * 0.3F) + Math.sin((double) f5) * (double) f6);
		}
		// Forge: while drops are captured (a death's, a toss's), the item goes to them.
		if (this.capturedDrops != null) this.capturedDrops.add(item);
		else this.field_70170_p.func_217376_c(item);
		return item;
	}

	public void func_71053_j() {
		this.field_71070_bA = this.field_71069_bz;
	}

	public void closeScreen() {
		func_71053_j();
	}

	public java.util.OptionalInt func_213829_a(@Nullable INamedContainerProvider provider) {
		return java.util.OptionalInt.empty();
	}

	/** interactOn: Forge's EntityInteract first (a cancel gives its result), then the entity's own interaction, then the held item's on a living target. */
	public net.minecraft.util.ActionResultType func_190775_a(Entity target, net.minecraft.util.Hand hand) {
		// Unlike vanilla, a spectator is not turned away with PASS, a creative player's stack is
		// not restored after the entity uses it, and a failed item interaction returns its own
		// result where vanilla gives PASS.
		ItemStack stack = this.func_184586_b(hand);
		net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, this.field_70170_p, hand, stack, target.func_233580_cy_(), target);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		net.minecraft.util.ActionResultType result = target.func_184230_a(this, hand);
		if (result.func_226246_a_() || stack.func_190926_b() || !(target instanceof LivingEntity)) return result;
		return stack.func_111282_a_(this, (LivingEntity) target, hand);
	}

	/** attackTargetEntityWithCurrentItem: Forge's hook first (AttackEntityEvent, then the held item's onLeftClickEntity). */
	public void func_71059_n(Entity targetEntity) {
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, targetEntity))) return;
		ItemStack held = this.func_184614_ca();
		if (!held.func_190926_b() && held.func_77973_b().onLeftClickEntity(held, this, targetEntity)) return;
		if (targetEntity.func_70075_an()) {
			// The hit is the bare attack-damage attribute: unlike vanilla, there is no cooldown
			// scaling, enchantment bonus, critical, knockback, sweep or exhaustion, and the attack
			// cooldown is not reset.
			float damage = (float) this.func_233637_b_(Attributes.field_233823_f_);
			targetEntity.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(this), damage);
			this.func_130011_c(targetEntity);
		}
	}

	public void attackTargetEntityWithCurrentItem(Entity targetEntity) {
		func_71059_n(targetEntity);
	}

	/** attackEntityFrom: Forge's attack event; none when abilities disable damage (creative, spectator) and the source can't harm in creative (the living entity's checks follow); a difficulty-scaled hit is 0 on peaceful, halved plus 1 on easy, half again on hard, and a hit of 0 does nothing. */
	@Override
	public boolean attackEntityFrom(net.minecraft.util.DamageSource source, float amount) {
		if (!net.minecraftforge.common.ForgeHooks.onPlayerAttack(this, source, amount)) return false;
		// Unlike vanilla, a source the player is invulnerable to is not refused first, and a
		// sleeping player is not woken by the hit.
		if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
		if (source.func_76350_n() && this.field_70170_p != null) {
			net.minecraft.world.Difficulty difficulty = this.field_70170_p.func_175659_aa();
			if (difficulty == net.minecraft.world.Difficulty.PEACEFUL) amount = 0.0F;
			if (difficulty == net.minecraft.world.Difficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
			if (difficulty == net.minecraft.world.Difficulty.HARD) amount = amount * 3.0F / 2.0F;
		}
		return amount != 0.0F && super.attackEntityFrom(source, amount);
	}

	/** damageArmor: the worn armour wears, through the inventory. */
	@Override
	protected void func_230294_b_(net.minecraft.util.DamageSource damageSource, float damage) {
		this.field_71071_by.func_234563_a_(damageSource, damage);
	}

	/** damageShield: the raised shield wears by 1 and the hit's whole part, for a hit of 3 or more; a broken one leaves the hand. */
	@Override
	protected void func_184590_k(float damage) {
		// Unlike vanilla, a raised shield adds no use stat, and a broken one fires no destroy
		// event and plays no break sound.
		if (!this.field_184627_activeStack.isShield(this) || damage < 3.0F) return;
		net.minecraft.util.Hand hand = this.func_184600_cs();
		this.field_184627_activeStack.func_222118_a(1 + net.minecraft.util.math.MathHelper.func_76141_d(damage), this, p -> p.func_213334_d(hand));
		if (this.field_184627_activeStack.func_190926_b()) {
			this.func_184611_a(hand, ItemStack.field_190927_a);
			this.field_184627_activeStack = ItemStack.field_190927_a;
		}
	}

	// ---- sleeping ----
	public Either<PlayerEntity.SleepResult, Unit> func_213819_a(BlockPos at) {
		// Sleep always starts here: none of vanilla's checks (time of day, distance, obstruction,
		// nearby monsters) can return a SleepResult.
		this.func_213342_e(at);
		this.field_71076_b = 0;
		return Either.right(Unit.INSTANCE);
	}

	/** stopSleepInBed: Forge's PlayerWakeUpEvent, then the player gets up. */
	public void func_225652_a_(boolean resetSleepTimer, boolean updateWorld) {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerWakeUpEvent(this, resetSleepTimer, updateWorld));
		// Unlike vanilla, the server world is not told to recount its sleeping players.
		this.func_213366_dy();
		this.field_71076_b = resetSleepTimer ? 0 : 100;
	}

	public boolean func_71026_bH() {
		return this.func_70608_bn() && this.field_71076_b >= 100;
	}

	public int func_71060_bI() {
		return this.field_71076_b;
	}

	/** livingTick (aiStep): the player walks at its movement speed; the inventory ticks its stacks; a player who is not a spectator touches the entities around it (item pickup). */
	@Override
	public void func_70636_d() {
		this.func_70659_e((float) this.func_233637_b_(Attributes.field_233821_d_));
		super.func_70636_d();
		this.field_71071_by.func_70429_k();
		if (this.func_110143_aJ() > 0.0F && !this.func_175149_v()) {
			// Unlike vanilla, a rider's box does not take in its mount's, and there is no
			// peaceful-difficulty healing or food refill.
			for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
				if (!entity.field_70128_L) entity.func_70100_b_(this);
			}
		}
	}

	/** travel: a flying player (that rides nothing) does not fall: its vertical motion fades instead. */
	@Override
	public void func_213352_e(net.minecraft.util.math.vector.Vector3d travelVector) {
		double motionY = this.func_213322_ci().field_72448_b;
		// Unlike vanilla, the abilities' fly speed does not set the air speed while flying.
		super.func_213352_e(travelVector);
		if (this.field_71075_bZ.field_75100_b && !this.func_184218_aH()) {
			this.func_213293_j(this.func_213322_ci().field_72450_a, motionY * 0.6D, this.func_213322_ci().field_72449_c);
			this.field_70143_R = 0.0F;
		}
	}

	/** onLivingFall: a player who may fly takes no fall damage */
	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		// Unlike vanilla, a player who may fly fires no Forge fall event, and a fall adds no
		// fall-distance stat.
		return !this.field_71075_bZ.field_75101_c && super.func_225503_b_(distance, damageMultiplier);
	}

	/** tick: the experience cooldown runs down; then the entity's tick, the attack cooldown, sleeping and the item cooldowns. */
	@Override
	public void func_70071_h_() {
		// Unlike vanilla, the food stats are not ticked, and after waking the sleep timer does not
		// run on to 110 and reset.
		if (this.field_71090_bL > 0) --this.field_71090_bL;
		super.func_70071_h_();
		++this.field_184617_aD;
		if (this.func_70608_bn()) {
			if (this.field_71076_b < 100) ++this.field_71076_b;
			// Day alone wakes the player; Forge's sleeping-time check event is not fired.
			if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_72935_r()) this.func_225652_a_(false, true);
		}
		this.cooldownTracker.func_185144_a();
	}

	@Override
	public HandSide func_184591_cq() {
		// Always the right hand here; vanilla reads the player's chosen main hand from its tracked
		// data.
		return HandSide.RIGHT;
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slotIn) {
		if (slotIn == EquipmentSlotType.MAINHAND) return this.field_71071_by.func_70448_g();
		if (slotIn == EquipmentSlotType.OFFHAND) return this.field_71071_by.field_184439_c.get(0);
		return slotIn.func_188453_a() == EquipmentSlotType.Group.ARMOR ? this.field_71071_by.field_70460_b.get(slotIn.func_188454_b()) : ItemStack.field_190927_a;
	}

	@Override
	public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
		if (slotIn == EquipmentSlotType.MAINHAND) this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
		else if (slotIn == EquipmentSlotType.OFFHAND) this.field_71071_by.field_184439_c.set(0, stack);
		else if (slotIn.func_188453_a() == EquipmentSlotType.Group.ARMOR) this.field_71071_by.field_70460_b.set(slotIn.func_188454_b(), stack);
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return this.field_71071_by.field_70460_b;
	}

	@Override
	protected void registerData() {
		// No player data is registered, unlike vanilla, which adds absorption, score, skin parts,
		// main hand and shoulder entities.
		super.registerData();
	}

	@Override
	public void writeAdditional(CompoundNBT compound) {
		super.writeAdditional(compound);
		// Unlike vanilla, food stats, the ender chest, score, sleep timer and shoulder entities
		// are neither saved here nor read back.
		compound.func_218657_a("Inventory", this.field_71071_by.func_70442_a(new net.minecraft.nbt.ListNBT()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		compound.func_74768_a("XpLevel", this.field_71068_ca);
		compound.func_74776_a("XpP", this.field_71106_cc);
		compound.func_74768_a("XpTotal", this.field_71067_cb);
		this.field_71075_bZ.func_75091_a(compound);
	}

	@Override
	public void readAdditional(CompoundNBT compound) {
		super.readAdditional(compound);
		this.field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71068_ca = compound.func_74762_e("XpLevel");
		this.field_71106_cc = compound.func_74760_g("XpP");
		this.field_71067_cb = compound.func_74762_e("XpTotal");
		this.field_71075_bZ.func_75095_b(compound);
	}

	/**
	 * giveExperiencePoints: the points go to the total (kept from 0 up) and, as a part of the bar's cap (xpBarCap), to the
	 * progress; a progress below 0 takes levels off, and each whole bar filled is a level (addExperienceLevel).
	 */
	public void func_195068_e(int amount) {
		// Unlike vanilla, no Forge experience-change event is posted first and the points are not
		// added to the score.
		this.field_71106_cc += (float) amount / (float) this.func_71050_bK();
		this.field_71067_cb = MathHelper.func_76125_a(this.field_71067_cb + amount, 0, Integer.MAX_VALUE);
		while (this.field_71106_cc < 0.0F) {
			float f = this.field_71106_cc * (float) this.func_71050_bK();
			if (this.field_71068_ca > 0) {
				this.func_82242_a(-1);
				this.field_71106_cc = 1.0F + f / (float) this.func_71050_bK();
			} else {
				this.func_82242_a(-1);
				this.field_71106_cc = 0.0F;
			}
		}
		while (this.field_71106_cc >= 1.0F) {
			this.field_71106_cc = (this.field_71106_cc - 1.0F) * (float) this.func_71050_bK();
			this.func_82242_a(1);
			this.field_71106_cc /= (float) this.func_71050_bK();
		}
	}

	/** addExperienceLevel: the level goes up (or down); below 0 the level, progress and total are all 0. */
	public void func_82242_a(int levels) {
		// Unlike vanilla, no Forge level-change event is posted and no level-up sound plays every
		// fifth level.
		this.field_71068_ca += levels;
		if (this.field_71068_ca < 0) {
			this.field_71068_ca = 0;
			this.field_71106_cc = 0.0F;
			this.field_71067_cb = 0;
		}
	}

	/** xpBarCap: the points the bar of the player's level holds */
	public int func_71050_bK() {
		if (this.field_71068_ca >= 30) return 112 + (this.field_71068_ca - 30) * 9;
		return this.field_71068_ca >= 15 ? 37 + (this.field_71068_ca - 15) * 5 : 7 + this.field_71068_ca * 2;
	}

	@Override
	public boolean func_70648_aU() {
		return false;
	}

	public boolean func_184222_aU() {
		return !this.field_71075_bZ.field_75100_b;
	}

	public static enum SleepResult {
		NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW("block.minecraft.bed.no_sleep"), TOO_FAR_AWAY("block.minecraft.bed.too_far_away"), OBSTRUCTED("block.minecraft.bed.obstructed"), OTHER_PROBLEM, NOT_SAFE("block.minecraft.bed.not_safe");

		private final ITextComponent message;

		private SleepResult() {
			this.message = null;
		}

		private SleepResult(String key) {
			this.message = new net.minecraft.util.text.TranslationTextComponent(key);
		}

		@javax.annotation.Nullable
		public ITextComponent func_221259_a() {
			return this.message;
		}
	}

	// ---- stats, sounds, dropping (vanilla names where mixins hook) ----
	private final java.util.Map<Object, Integer> stats = new java.util.HashMap<Object, Integer>();

	public void func_71029_a(net.minecraft.stats.Stat<?> stat) {
		this.func_71064_a(stat, 1);
	}

	public void func_71064_a(net.minecraft.stats.Stat<?> stat, int amount) {
		Integer old = this.stats.get(stat);
		// Vanilla's PlayerEntity keeps no stats; here they are counted in the map and read back by
		// statValue.
		this.stats.put(stat, (old == null ? 0 : old) + amount);
	}

	public void func_195066_a(net.minecraft.util.ResourceLocation stat) {
		Integer old = this.stats.get(stat);
		// Keyed by the location itself, where vanilla goes through the custom stat for it, so
		// statValue of that Stat stays 0.
		this.stats.put(stat, (old == null ? 0 : old) + 1);
	}

	public int statValue(Object stat) {
		Integer v = this.stats.get(stat);
		return v == null ? 0 : v;
	}

	public void func_213823_a(net.minecraft.util.SoundEvent soundIn, net.minecraft.util.SoundCategory category, float volume, float pitch) {
	}

	@Override
	protected void func_213337_cE() {
		this.dropInventory();
	}

	/** getExperiencePoints: a dying player's experience, 7 a level up to 100 (none with keepInventory or as a spectator) */
	@Override
	protected int func_70693_a(PlayerEntity player) {
		if (!this.field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223600_c) && !this.func_175149_v()) {
			return Math.min(this.field_71068_ca * 7, 100);
		}
		return 0;
	}

	protected void dropInventory() {
		if (!this.field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223600_c)) {
			// Unlike vanilla, items with the curse of vanishing are not destroyed before the drop.
			this.field_71071_by.dropAllItems();
		}
	}

	/** handleStatusUpdate: 9, sent by the server player when its use finishes, finishes the use here too */
	@Override
	public void func_70103_a(byte id) {
		// Only 9 is handled here; vanilla also handles the reduced-debug-info and cloud-particle
		// statuses.
		if (id == 9) {
			this.func_71036_o();
		} else {
			super.func_70103_a(id);
		}
	}

	@Override
	public ItemStack func_213357_a(World world, ItemStack food) {
		return this.onFoodEaten(world, food);
	}

	public ItemStack onFoodEaten(World world, ItemStack food) {
		net.minecraft.item.Food f = food.func_77973_b().func_219967_s();
		if (f != null) this.field_71100_bB.func_75122_a(f.func_221466_a(), f.func_221469_b());
		this.func_71029_a(net.minecraft.stats.Stats.field_75929_E.func_199076_b(food.func_77973_b()));
		if (this instanceof ServerPlayerEntity) net.minecraft.advancements.CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity) this, food);
		return super.func_213357_a(world, food);
	}
}
