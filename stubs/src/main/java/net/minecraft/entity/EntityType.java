// Stand-in for Minecraft 1.16.5: EntityType (factory, classification and size of an entity kind; Builder; the vanilla types the mod names).
package net.minecraft.entity;


import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	// vanilla types the mod names (SRG field names); factories only where the stand-in has the class
	public static final EntityType<ArrowEntity> field_200790_d = vanilla("arrow", ArrowEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
	public static final EntityType<BeeEntity> field_226289_e_ = vanilla("bee", BeeEntity::new, EntityClassification.CREATURE, 0.7F, 0.6F);
	public static final EntityType<MonsterEntity> field_200792_f = vanilla("blaze", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.8F);
	public static final EntityType<CatEntity> field_220360_g = vanilla("cat", CatEntity::new, EntityClassification.CREATURE, 0.6F, 0.7F);
	/**
	 * Cave spiders are made as plain SpiderEntity in this stub, unlike Minecraft, which has a
	 * CaveSpiderEntity class for them.
	 */
	public static final EntityType<SpiderEntity> field_200794_h = vanilla("cave_spider", SpiderEntity::new, EntityClassification.MONSTER, 0.7F, 0.5F);
	public static final EntityType<ChickenEntity> field_200795_i = vanilla("chicken", ChickenEntity::new, EntityClassification.CREATURE, 0.4F, 0.7F);
	public static final EntityType<WaterMobEntity> field_203780_j = vanilla("cod", EntityType::newPlainWaterMob, EntityClassification.WATER_AMBIENT, 0.5F, 0.3F);
	public static final EntityType<CowEntity> field_200796_j = vanilla("cow", CowEntity::new, EntityClassification.CREATURE, 0.9F, 1.4F);
	public static final EntityType<CreeperEntity> field_200797_k = vanilla("creeper", CreeperEntity::new, EntityClassification.MONSTER, 0.6F, 1.7F);
	public static final EntityType<WaterMobEntity> field_205137_n = vanilla("dolphin", EntityType::newPlainWaterMob, EntityClassification.WATER_CREATURE, 0.9F, 0.6F);
	public static final EntityType<DrownedEntity> field_204724_o = vanilla("drowned", DrownedEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<EnderCrystalEntity> field_200801_o = vanilla("end_crystal", EnderCrystalEntity::new, EntityClassification.MISC, 2.0F, 2.0F);
	public static final EntityType<MonsterEntity> field_200803_q = vanilla("enderman", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 2.9F);
	public static final EntityType<EndermiteEntity> field_200804_r = vanilla("endermite", EndermiteEntity::new, EntityClassification.MONSTER, 0.4F, 0.3F);
	public static final EntityType<MonsterEntity> field_200806_t = vanilla("evoker", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	/**
	 * With no factory, creating an eye of ender gives null in this stub, unlike Minecraft, which
	 * makes an EyeOfEnderEntity.
	 */
	public static final EntityType<Entity> field_200808_v = vanilla("eye_of_ender", null, EntityClassification.MISC, 0.25F, 0.25F);
	public static final EntityType<GiantEntity> field_200812_z = vanilla("giant", GiantEntity::new, EntityClassification.MONSTER, 3.6F, 12.0F);
	public static final EntityType<MonsterEntity> field_233588_G_ = vanilla("hoglin", EntityType::newPlainMonster, EntityClassification.MONSTER, 1.3965F, 1.4F);
	public static final EntityType<HorseEntity> field_200762_B = vanilla("horse", HorseEntity::new, EntityClassification.CREATURE, 1.3964844F, 1.6F);
	public static final EntityType<HuskEntity> field_200763_C = vanilla("husk", HuskEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<MonsterEntity> field_200764_D = vanilla("illusioner", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", LightningBoltEntity::new, EntityClassification.MISC, 0.0F, 0.0F);
	public static final EntityType<PigEntity> field_200784_X = vanilla("pig", PigEntity::new, EntityClassification.CREATURE, 0.9F, 0.9F);
	public static final EntityType<MonsterEntity> field_220350_aJ = vanilla("pillager", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<MonsterEntity> field_220351_aK = vanilla("ravager", EntityType::newPlainMonster, EntityClassification.MONSTER, 1.95F, 2.2F);
	public static final EntityType<WaterMobEntity> field_203778_ae = vanilla("salmon", EntityType::newPlainWaterMob, EntityClassification.WATER_AMBIENT, 0.7F, 0.4F);
	public static final EntityType<SheepEntity> field_200737_ac = vanilla("sheep", SheepEntity::new, EntityClassification.CREATURE, 0.9F, 1.3F);
	public static final EntityType<SkeletonEntity> field_200741_ag = vanilla("skeleton", SkeletonEntity::new, EntityClassification.MONSTER, 0.6F, 1.99F);
	public static final EntityType<MobEntity> field_200745_ak = vanilla("snow_golem", EntityType::newPlainMob, EntityClassification.MISC, 0.7F, 1.9F);
	public static final EntityType<SpiderEntity> field_200748_an = vanilla("spider", SpiderEntity::new, EntityClassification.MONSTER, 1.4F, 0.9F);
	public static final EntityType<MonsterEntity> field_200750_ap = vanilla("stray", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.99F);
	public static final EntityType<TNTEntity> field_200735_aa = vanilla("tnt", TNTEntity::new, EntityClassification.MISC, 0.98F, 0.98F);
	public static final EntityType<WaterMobEntity> field_204262_at = vanilla("tropical_fish", EntityType::newPlainWaterMob, EntityClassification.WATER_AMBIENT, 0.5F, 0.4F);
	public static final EntityType<VillagerEntity> field_200756_av = vanilla("villager", VillagerEntity::new, EntityClassification.MISC, 0.6F, 1.95F);
	public static final EntityType<MonsterEntity> field_200757_aw = vanilla("vex", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.4F, 0.8F);
	public static final EntityType<MonsterEntity> field_200758_ax = vanilla("vindicator", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	/**
	 * The wandering trader is a bare MonsterEntity in this stub; in Minecraft it is a merchant,
	 * not a monster.
	 */
	public static final EntityType<MonsterEntity> field_200759_ay = vanilla("wandering_trader", EntityType::newPlainMonster, EntityClassification.CREATURE, 0.6F, 1.95F);
	public static final EntityType<MonsterEntity> field_200722_aA = vanilla("witch", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<WolfEntity> field_200724_aC = vanilla("wolf", WolfEntity::new, EntityClassification.CREATURE, 0.6F, 0.85F);
	public static final EntityType<ZombieEntity> field_200725_aD = vanilla("zombie", ZombieEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<ZombieVillagerEntity> field_200727_aF = vanilla("zombie_villager", ZombieVillagerEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<ZombifiedPiglinEntity> field_233590_aW_ = vanilla("zombified_piglin", ZombifiedPiglinEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<MonsterEntity> field_233592_ba_ = vanilla("piglin_brute", EntityType::newPlainMonster, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<net.minecraft.entity.item.ItemEntity> field_200765_E = vanilla("item", net.minecraft.entity.item.ItemEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
	public static final EntityType<net.minecraft.entity.item.ExperienceOrbEntity> field_200807_u = vanilla("experience_orb", net.minecraft.entity.item.ExperienceOrbEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
	public static final EntityType<net.minecraft.entity.item.FallingBlockEntity> field_200809_w = vanilla("falling_block", net.minecraft.entity.item.FallingBlockEntity::new, EntityClassification.MISC, 0.98F, 0.98F);
	public static final EntityType<AreaEffectCloudEntity> field_200787_a = vanilla("area_effect_cloud", AreaEffectCloudEntity::new, EntityClassification.MISC, 6.0F, 0.5F);
	public static final EntityType<net.minecraft.entity.projectile.FireballEntity> field_200767_G = vanilla("fireball", net.minecraft.entity.projectile.FireballEntity::new, EntityClassification.MISC, 1.0F, 1.0F);
	public static final EntityType<net.minecraft.entity.projectile.FireworkRocketEntity> field_200810_x = vanilla("firework_rocket", net.minecraft.entity.projectile.FireworkRocketEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
	public static final EntityType<net.minecraft.entity.item.minecart.MinecartEntity> field_200773_M = vanilla("minecart", net.minecraft.entity.item.minecart.MinecartEntity::new, EntityClassification.MISC, 0.98F, 0.7F);
	public static final EntityType<net.minecraft.entity.item.ItemFrameEntity> field_200766_F = vanilla("item_frame", net.minecraft.entity.item.ItemFrameEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
	public static final EntityType<net.minecraft.entity.item.ArmorStandEntity> field_200789_c = vanilla("armor_stand", net.minecraft.entity.item.ArmorStandEntity::new, EntityClassification.MISC, 0.5F, 1.975F);
	public static final EntityType<net.minecraft.entity.projectile.TridentEntity> field_203098_aL = vanilla("trident", net.minecraft.entity.projectile.TridentEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
	public static final EntityType<net.minecraft.entity.boss.dragon.EnderDragonEntity> field_200802_p = vanilla("ender_dragon", net.minecraft.entity.boss.dragon.EnderDragonEntity::new, EntityClassification.MONSTER, 16.0F, 8.0F);
	public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", null, EntityClassification.MISC, 0.6F, 1.8F);

	/** Vanilla kinds the stand-in has no class of their own for are plain mobs of the declared kind. */
	private static MonsterEntity newPlainMonster(EntityType<MonsterEntity> type, World world) {
		// Kinds made by this and the next two factories are anonymous subclasses with no behaviour
		// beyond their base class, unlike the dedicated classes Minecraft uses for the blaze,
		// enderman, cod, dolphin, snow golem and the rest.
		return new MonsterEntity(type, world) {
		};
	}

	private static WaterMobEntity newPlainWaterMob(EntityType<WaterMobEntity> type, World world) {
		return new WaterMobEntity(type, world) {
		};
	}

	private static MobEntity newPlainMob(EntityType<MobEntity> type, World world) {
		return new MobEntity(type, world) {
		};
	}

	private final EntityType.IFactory<T> factory;
	private final EntityClassification classification;
	private final boolean serializable;
	private final boolean summonable;
	private final boolean immuneToFire;
	private final EntitySize size;
	private final int trackingRange;
	private final int updateInterval;
	private final boolean velocityUpdates;
	private ResourceLocation vanillaKey;
	private String translationKey;

	/**
	 * canSpawnFarFromPlayer and immuneBlocks are dropped and velocity updates are always on in
	 * this stub; Minecraft stores both arguments and exposes them through getters.
	 */
	public EntityType(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn, boolean serializableIn, boolean summonableIn, boolean immuneToFireIn, boolean canSpawnFarFromPlayer, com.google.common.collect.ImmutableSet<net.minecraft.block.Block> immuneBlocks, EntitySize sizeIn, int trackingRange, int updateInterval) {
		this(factoryIn, classificationIn, serializableIn, summonableIn, immuneToFireIn, sizeIn, trackingRange, updateInterval, true);
	}

	private EntityType(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn, boolean serializableIn, boolean summonableIn, boolean immuneToFireIn, EntitySize sizeIn, int trackingRange, int updateInterval, boolean velocityUpdates) {
		this.factory = factoryIn;
		this.classification = classificationIn;
		this.serializable = serializableIn;
		this.summonable = summonableIn;
		this.immuneToFire = immuneToFireIn;
		this.size = sizeIn;
		this.trackingRange = trackingRange;
		this.updateInterval = updateInterval;
		this.velocityUpdates = velocityUpdates;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, EntityType.IFactory<T> factory, EntityClassification classification, float width, float height) {
		// Every vanilla kind here gets tracking range 8, update interval 3, serialization and
		// summoning on and fire immunity off, whereas in Minecraft these vary by kind: the player
		// cannot be summoned or serialized and tracks at 32, and the blaze is immune to fire.
		EntityType<T> type = new EntityType<T>(factory, classification, true, true, false, EntitySize.func_220314_b(width, height), 8, 3, true);
		type.vanillaKey = new ResourceLocation("minecraft", name);
		type.setRegistryName("minecraft", name);
		net.minecraftforge.registries.ForgeRegistries.ENTITIES.register(type);
		return type;
	}

	/** The registry name: the one the registry gave, else the vanilla name. */
	@Nullable
	public ResourceLocation typeKey() {
		return this.getRegistryName() != null ? this.getRegistryName() : this.vanillaKey;
	}

	public static ResourceLocation func_200718_a(EntityType<?> type) {
		return type.typeKey();
	}

	public static ResourceLocation getKey(EntityType<?> type) {
		return func_200718_a(type);
	}

	@Nullable
	public T func_200721_a(World worldIn) {
		return this.factory == null ? null : this.factory.create(this, worldIn);
	}

	@Nullable
	public T create(World worldIn) {
		return func_200721_a(worldIn);
	}

	@Nullable
	public T func_220349_b(ServerWorld worldIn, @Nullable CompoundNBT compound, @Nullable ITextComponent customName, @Nullable PlayerEntity playerIn, BlockPos pos, SpawnReason reason, boolean alignToGround, boolean offsetY) {
		T entity = this.func_200721_a(worldIn);
		if (entity == null) return null;
		// Item data is applied here before placement and the initial spawn, so a position or
		// rotation in the EntityTag is overwritten below; Minecraft applies it last, so the tag
		// wins.
		func_208048_a(worldIn, playerIn, entity, compound);
		double y = alignToGround && offsetY ? -1.0D : 0.0D;
		// getYOffset: aligned to the ground, the entity stands on the highest collision shape in the block (and, with offsetY, the one below)
		for (BlockPos at = offsetY ? pos.func_177977_b() : pos; alignToGround && at.func_177956_o() <= pos.func_177956_o(); at = at.func_177984_a()) {
			net.minecraft.util.math.shapes.VoxelShape shape = worldIn.func_180495_p(at).func_196952_d(worldIn, at);
			if (!shape.func_197766_b()) y = Math.max(y, at.func_177956_o() - pos.func_177956_o() + shape.func_197758_c(net.minecraft.util.Direction.Axis.Y));
		}
		// The yaw stays a raw 0 to 360 value in this stub; Minecraft wraps it into -180 to 180.
		entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + y, pos.func_177952_p() + 0.5D, worldIn.field_73012_v.nextFloat() * 360.0F, 0.0F);
		if (entity instanceof MobEntity) {
			MobEntity mob = (MobEntity) entity;
			mob.field_70759_as = mob.field_70177_z;
			mob.field_70761_aq = mob.field_70177_z;
			// No ambient sound is played after the initial spawn in this stub, unlike Minecraft.
			mob.func_213386_a(worldIn, worldIn.func_175649_E(mob.func_233580_cy_()), reason, null, compound);
		}
		if (customName != null && entity instanceof LivingEntity) entity.func_200203_b(customName);
		return entity;
	}

	@Nullable
	/** spawn: creates the entity and adds it (and its passengers) to the world */
	public T func_220342_a(ServerWorld worldIn, @Nullable CompoundNBT compound, @Nullable ITextComponent customName, @Nullable PlayerEntity playerIn, BlockPos pos, SpawnReason reason, boolean alignToGround, boolean offsetY) {
		return func_220337_a(worldIn, compound, customName, playerIn, pos, reason, alignToGround, offsetY);
	}

	@Nullable
	public T func_220337_a(ServerWorld worldIn, @Nullable CompoundNBT compound, @Nullable ITextComponent customName, @Nullable PlayerEntity playerIn, BlockPos pos, SpawnReason reason, boolean alignToGround, boolean offsetY) {
		T entity = this.func_220349_b(worldIn, compound, customName, playerIn, pos, reason, alignToGround, offsetY);
		if (entity != null) worldIn.func_242417_l(entity);
		return entity;
	}

	@Nullable
	public Entity func_220331_a(ServerWorld worldIn, @Nullable net.minecraft.item.ItemStack stack, @Nullable PlayerEntity playerIn, BlockPos pos, SpawnReason reason, boolean alignToGround, boolean offsetY) {
		CompoundNBT tag = stack == null ? null : stack.func_77978_p();
		ITextComponent name = stack != null && stack.func_82837_s() ? stack.func_200301_q() : null;
		return this.func_220337_a(worldIn, tag, name, playerIn, pos, reason, alignToGround, offsetY);
	}

	/** loadEntityUnchecked: the entity of the type the compound's "id" names, read from it */
	public static java.util.Optional<Entity> func_220330_a(CompoundNBT compound, World worldIn) {
		ResourceLocation id = ResourceLocation.func_208304_a(compound.func_74779_i("id"));
		EntityType<?> type = id == null || !net.minecraftforge.registries.ForgeRegistries.ENTITIES.containsKey(id) ? null : net.minecraftforge.registries.ForgeRegistries.ENTITIES.getValue(id);
		Entity entity = type == null ? null : type.func_200721_a(worldIn);
		if (entity != null) entity.func_70020_e(compound);
		return java.util.Optional.ofNullable(entity);
	}

	/** loadEntityAndExecute: the entity the compound holds, handed to the function (which adds it to the world); its result, or null */
	@Nullable
	public static Entity func_220335_a(CompoundNBT compound, World worldIn, java.util.function.Function<Entity, Entity> function) {
		// Entries in the compound's "Passengers" list are not loaded in this stub; Minecraft loads
		// each one with the same function and mounts it on the result.
		return func_220330_a(compound, worldIn).map(function).orElse(null);
	}

	public static void func_208048_a(World worldIn, @Nullable PlayerEntity player, @Nullable Entity spawnedEntity, @Nullable CompoundNBT itemNBT) {
		if (itemNBT != null && spawnedEntity != null) {
			// This stub skips Minecraft's rule that entities which ignore item data, such as
			// falling blocks, only take the EntityTag when a player allowed to run commands
			// spawned them; the player argument goes unused here.
			if (!itemNBT.func_150297_b("EntityTag", 10)) return;
			CompoundNBT data = spawnedEntity.func_189511_e(new CompoundNBT());
			java.util.UUID uuid = spawnedEntity.func_110124_au();
			data.func_197643_a(itemNBT.func_74775_l("EntityTag"));
			spawnedEntity.func_70020_e(data);
			spawnedEntity.func_184221_a(uuid);
		}
	}

	public AxisAlignedBB func_220328_a(double x, double y, double z) {
		float half = this.func_220345_k() / 2.0F;
		return new AxisAlignedBB(x - half, y, z - half, x + half, y + this.func_220344_i(), z + half);
	}

	public boolean func_200720_b() {
		return this.serializable;
	}

	public boolean func_200719_b() {
		return this.summonable;
	}

	public boolean func_220340_d() {
		return this.immuneToFire;
	}

	public EntityClassification func_220339_d() {
		return this.classification;
	}

	public EntityClassification getClassification() {
		return func_220339_d();
	}

	public String func_210760_d() {
		if (this.translationKey == null) {
			ResourceLocation k = this.typeKey();
			this.translationKey = k == null ? "entity.unregistered" : "entity." + k.func_110624_b() + "." + k.func_110623_a().replace('/', '.');
		}
		return this.translationKey;
	}

	public String getTranslationKey() {
		return func_210760_d();
	}

	public ITextComponent func_212546_e() {
		return new TranslationTextComponent(this.func_210760_d());
	}

	public ITextComponent getName() {
		return func_212546_e();
	}

	public ResourceLocation func_220348_g() {
		ResourceLocation k = this.typeKey();
		return k == null ? null : new ResourceLocation(k.func_110624_b(), "entities/" + k.func_110623_a());
	}

	public ResourceLocation getLootTable() {
		return func_220348_g();
	}

	public float func_220345_k() {
		return this.size.field_220315_a;
	}

	public float getWidth() {
		return func_220345_k();
	}

	public float func_220344_i() {
		return this.size.field_220316_b;
	}

	public float getHeight() {
		return func_220344_i();
	}

	public EntitySize func_220334_j() {
		return this.size;
	}

	public EntitySize getSize() {
		return func_220334_j();
	}

	public int func_233602_m_() {
		return this.trackingRange;
	}

	public int func_233603_n_() {
		return this.updateInterval;
	}

	public boolean func_220340_e() {
		return this.velocityUpdates;
	}

	public boolean getShouldReceiveVelocityUpdates() {
		return this.velocityUpdates;
	}

	@Override
	public String toString() {
		ResourceLocation k = this.typeKey();
		return k == null ? "EntityType[unregistered]" : k.toString();
	}

	public interface IFactory<T extends Entity> {
		T create(EntityType<T> type, World world);
	}

	public static class Builder<T extends Entity> {
		private final EntityType.IFactory<T> factory;
		private final EntityClassification classification;
		private boolean serializable = true;
		private boolean summonable = true;
		private boolean immuneToFire;
		private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
		private int trackingRange = 5;
		private int updateInterval = 3;
		private boolean velocityUpdates = true;

		private Builder(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn) {
			this.factory = factoryIn;
			this.classification = classificationIn;
		}

		public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn) {
			return new EntityType.Builder<T>(factoryIn, classificationIn);
		}

		public static <T extends Entity> EntityType.Builder<T> create(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn) {
			return func_220322_a(factoryIn, classificationIn);
		}

		public static <T extends Entity> EntityType.Builder<T> func_220319_a(EntityClassification classificationIn) {
			return new EntityType.Builder<T>(new EntityType.IFactory<T>() {
				@Override
				public T create(EntityType<T> type, World world) {
					return null;
				}
			}, classificationIn);
		}

		public EntityType.Builder<T> func_220321_a(float width, float height) {
			this.size = EntitySize.func_220314_b(width, height);
			return this;
		}

		public EntityType.Builder<T> size(float width, float height) {
			return func_220321_a(width, height);
		}

		public EntityType.Builder<T> func_200705_b() {
			this.summonable = false;
			return this;
		}

		public EntityType.Builder<T> func_200706_c() {
			this.serializable = false;
			return this;
		}

		public EntityType.Builder<T> func_220320_c() {
			this.immuneToFire = true;
			return this;
		}

		public EntityType.Builder<T> func_233606_a_(int range) {
			this.trackingRange = range;
			return this;
		}

		public EntityType.Builder<T> trackingRange(int range) {
			return func_233606_a_(range);
		}

		public EntityType.Builder<T> func_233608_b_(int interval) {
			this.updateInterval = interval;
			return this;
		}

		public EntityType.Builder<T> setTrackingRange(int range) {
			return func_233606_a_(range);
		}

		public EntityType.Builder<T> setUpdateInterval(int interval) {
			return func_233608_b_(interval);
		}

		public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			this.velocityUpdates = value;
			return this;
		}

		public EntityType<T> func_206830_a(String id) {
			// The id is unused in this stub; Minecraft uses it only to look up a data-fixer type
			// when the kind is serializable.
			return new EntityType<T>(this.factory, this.classification, this.serializable, this.summonable, this.immuneToFire, this.size, this.trackingRange, this.updateInterval, this.velocityUpdates);
		}

		public EntityType<T> build(String id) {
			return func_206830_a(id);
		}
	}
}
