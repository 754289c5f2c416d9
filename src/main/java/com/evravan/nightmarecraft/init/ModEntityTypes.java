/*
 * Declares the mod's entity types as static RegistryObjects that all feed one shared
 * DeferredRegister, and sets spawn placement rules for part of them. Entries are added in two
 * ways. The nested DeferredEntityTypeBuilder stores a factory, category, size and tracking range,
 * and builds the vanilla EntityType.Builder only inside the registry supplier. The private
 * register helper receives a builder made during class initialisation and defers only the final
 * build. Hitbox types go through createPartType, which adds a "_part" suffix. Every field
 * registers while the class initialises, and registerEntitySpawn and getAllEntityTypes work only
 * after those deferred suppliers have run and filled the RegistryObjects.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.effect.CowPieFungusEffect;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonAnvilEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.hostile.AgentEntity;
import com.evravan.nightmarecraft.entities.hostile.AngryHogEntity;
import com.evravan.nightmarecraft.entities.hostile.BoarEntity;
import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;
import com.evravan.nightmarecraft.entities.hostile.DesertSpiderEntity;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.entities.hostile.FrozenSpiderEntity;
import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;
import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;
import com.evravan.nightmarecraft.entities.hostile.KillerWhaleEntity;
import com.evravan.nightmarecraft.entities.hostile.LaserSharkEntity;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;
import com.evravan.nightmarecraft.entities.hostile.MiniSpiderEntity;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;
import com.evravan.nightmarecraft.entities.hostile.RhynosEntity;
import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;
import com.evravan.nightmarecraft.entities.hostile.SharkEntity;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.entities.hostile.SmallPiranhaEntity;
import com.evravan.nightmarecraft.entities.hostile.TrexEntity;
import com.evravan.nightmarecraft.entities.hostile.TriceratopsEntity;
import com.evravan.nightmarecraft.entities.hostile.VampirePirateEntity;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.entities.hostile.crocodile.CrocodileEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;
import com.evravan.nightmarecraft.entities.hostile.giant.PulsarEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.DarkKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nightmarecraft.entities.hostile.raiders.RaiderBaseEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedDogSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedTallSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.DogSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.FourArmsSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.TallSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.worm.WormBodyEntity;
import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.entities.npc.AlexandraEntity;
import com.evravan.nightmarecraft.entities.npc.GeneralDuncanEntity;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.entities.npc.KingEntity;
import com.evravan.nightmarecraft.entities.npc.LauEntity;
import com.evravan.nightmarecraft.entities.npc.SheriffDeputyEntity;
import com.evravan.nightmarecraft.entities.npc.ZANPCEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseCampVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.DegbertVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.DepositBoxVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.GemVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.GoatLadyVendorEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.UziAngelVendorEntity;
import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;
import com.evravan.nightmarecraft.entities.other.SceneEntity;
import com.evravan.nightmarecraft.entities.passive.BabySealEntity;
import com.evravan.nightmarecraft.entities.passive.BearCubEntity;
import com.evravan.nightmarecraft.entities.passive.BearEntity;
import com.evravan.nightmarecraft.entities.passive.BlueWhaleEntity;
import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.entities.passive.CentaurEntity;
import com.evravan.nightmarecraft.entities.passive.DoeEntity;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;
import com.evravan.nightmarecraft.entities.passive.FawnEntity;
import com.evravan.nightmarecraft.entities.passive.KittenEntity;
import com.evravan.nightmarecraft.entities.passive.KoifishEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.entities.passive.PegasusEntity;
import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;
import com.evravan.nightmarecraft.entities.passive.StagEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleKissEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermaidCrying;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermanSoldier;
import com.evravan.nightmarecraft.entities.passive.mountables.GiraffeEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.OstrichEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.ZebraEntity;
import com.evravan.nightmarecraft.entities.passive.sheep.Sheep2;
import com.evravan.nightmarecraft.entities.passive.sheep.Sheep3;
import com.evravan.nightmarecraft.entities.passive.sheep.Sheep4;
import com.evravan.nightmarecraft.entities.projectile.BigNetEntity;
import com.evravan.nightmarecraft.entities.projectile.BombArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.FallingBombEntity;
import com.evravan.nightmarecraft.entities.projectile.FireArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.FireballEntity;
import com.evravan.nightmarecraft.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;
import com.evravan.nightmarecraft.entities.projectile.KillerSquidInkProjectile;
import com.evravan.nightmarecraft.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nightmarecraft.entities.projectile.MegaBombArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.MeteorEntity;
import com.evravan.nightmarecraft.entities.projectile.ThrowNetEntity;
import com.evravan.nightmarecraft.entities.projectile.ThunderballEntity;
import com.evravan.nightmarecraft.entities.projectile.UltraFireballEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;
import com.evravan.nightmarecraft.entities.projectile.ZombieLordProjectileVomit;
import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.items.firearms.entity.RocketEntity;
import com.evravan.nightmarecraft.items.firearms.entity.TestEntity;
import com.evravan.nightmarecraft.trade_system.Vendors;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.fish.AbstractFishEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntityTypes {
    /**
     * Declared before any other static field so that every initializer below can add to it. Java
     * runs static initializers in textual order, so moving this line lower would leave it null
     * when the first register call runs. DeferredRegister places each name it receives under this
     * namespace. A second registration of the same name makes it throw, which is why every entry
     * below needs a distinct path.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "nightmarecraft");

    /**
     * Fluent recipe for an entity type. It keeps its settings in plain fields and builds the
     * vanilla EntityType.Builder only when ENTITY_TYPES invokes the supplier made in build, so a
     * chain like create(...).size(...).build(...) only queues an entry during class
     * initialisation. The supplier reads the fields when it runs, not when build is called, so an
     * instance serves exactly one chain. Changing a field after build would alter the type
     * produced later.
     */
    static class DeferredEntityTypeBuilder<T extends Entity> {
        /**
         * Used to construct every entity of the resulting type. create(EntityClassification) fills
         * it with a lambda that always returns null.
         */
        private final EntityType.IFactory<T> factory;
        /**
         * Spawn category handed to the vanilla builder unchanged, for example MONSTER for the
         * dragons and MISC for vendors and projectiles.
         */
        private final EntityClassification classification;
        /**
         * Default used when trackingRange is not called. Among the chains in this class, only
         * GARBAGE overrides it, with 50. The value goes to the same builder call that the
         * register-style animals give 10, 11 or 12.
         */
        private int trackingRange = 5;
        /**
         * Default 0.6 by 1.8 box, made with the same factory as a flexible size. Every deferred
         * chain in this class calls size(...), so the default applies only to a new entry that
         * skips that call.
         */
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
        /**
         * Private, so instances come only from the two static create methods.
         */
        private DeferredEntityTypeBuilder(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn) {
            this.factory = factoryIn;
            this.classification = classificationIn;
        }
        /**
         * Pairs a real factory with a category. A caller may pin T with a type witness, as in
         * <RocketEntity>create, which yields a RegistryObject<EntityType<RocketEntity>> that
         * matches the field's declared type.
         */
        public static <T extends Entity> DeferredEntityTypeBuilder<T> create(EntityType.IFactory<T> factoryIn, EntityClassification classificationIn) {
            return new DeferredEntityTypeBuilder<>(factoryIn, classificationIn);
        }
        /**
         * Variant without a real factory. The stored lambda ignores its type and world arguments
         * and always returns null, so an EntityType built this way can be registered but its
         * factory never produces an entity.
         */
        public static <T extends Entity> DeferredEntityTypeBuilder<T> create(EntityClassification classificationIn) {
            return new DeferredEntityTypeBuilder<>((type, world) -> null, classificationIn);
        }
        /**
         * Shortcut that treats the size as flexible. For ANGRY_HOG, size(1.5f, 1.95f) is the same
         * as size(1.5f, 1.95f, true).
         */
        public DeferredEntityTypeBuilder<T> size(float width, float height) {
            return size(width, height, true);
        }
        /**
         * Replaces the stored size with a new EntitySize made by one of two static factories,
         * chosen by flexible, and returns this so the calls can chain.
         */
        public DeferredEntityTypeBuilder<T> size(float width, float height, boolean flexible) {
            if(flexible) {
                size = EntitySize.func_220314_b(width, height);
            } else {
                size = EntitySize.func_220311_c(width, height);
            }
            return this;
        }
        /**
         * Overwrites the default of 5 and returns this, as GARBAGE does with 50. The value is read
         * when the supplier runs, so it makes no difference where trackingRange appears in the
         * chain before build.
         */
        public DeferredEntityTypeBuilder<T> trackingRange(int range) {
            this.trackingRange = range;
            return this;
        }
        /**
         * Registers a supplier with ENTITY_TYPES and returns its RegistryObject at once. The
         * EntityType inside stays absent until the registry runs the supplier. The registry name
         * comes from a ResourceLocation parsed from name: "nightmarecraft:angry_hog" parses into
         * namespace nightmarecraft and path angry_hog, and "rpg_7_rocket" carries no namespace
         * prefix. A name that a ResourceLocation rejects, such as one with upper-case letters,
         * throws here, during class initialisation.
         */
        public RegistryObject<EntityType<T>> build(String name) {
            return ENTITY_TYPES.register(new ResourceLocation(name).func_110623_a(), () -> {
                // The builder is made inside the supplier, so factory and classification are read
                // at registration time rather than when the field was initialised.
                EntityType.Builder<T> builder = EntityType.Builder.func_220322_a(factory, classification);
                // Applies the stored tracking range, which is 5 unless trackingRange was called.
                builder.func_233606_a_(trackingRange);
                // Hands over the stored size's two dimensions, width first and then height. For
                // MIKE that is 0.6 and 2.45.
                builder.func_220321_a(size.field_220315_a, size.field_220316_b);
                // The full name string, namespace prefix included, is reused as the build
                // identifier. One string therefore drives both the registry key parsed above and
                // this call.
                return builder.func_206830_a(name);
            });
        }
    }

    //Custom Projectiles + Entities
    public static final RegistryObject<EntityType<BombArrowEntity>> BOMB_ARROW = register(new ResourceLocation("nightmarecraft", "bomb_arrow").toString(), EntityType.Builder.<BombArrowEntity>func_220322_a(BombArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5f, 0.5f).setShouldReceiveVelocityUpdates(true));
    /**
     * The arrows and nets from BOMB_ARROW through BIG_NET follow one pattern: MISC category, a 0.5
     * by 0.5 box and velocity updates switched on. These register-style entries build their
     * EntityType.Builder while this class initialises. Only the last build call is deferred, to
     * the supplier in register.
     */
    public static final RegistryObject<EntityType<IcicleEntity>> ICICLE = register(new ResourceLocation("nightmarecraft", "icicle").toString(), EntityType.Builder.<IcicleEntity>func_220322_a(IcicleEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<MegaBombArrowEntity>> MEGA_BOMB_ARROW = register(new ResourceLocation("nightmarecraft", "mega_bomb_arrow").toString(), EntityType.Builder.<MegaBombArrowEntity>func_220322_a(MegaBombArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<FireArrowEntity>> FIRE_ARROW=register(new ResourceLocation("nightmarecraft", "fire_arrow").toString(), EntityType.Builder.<FireArrowEntity>func_220322_a(FireArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<IceArrowEntity>> ICE_ARROW=register(new ResourceLocation("nightmarecraft", "ice_arrow").toString(), EntityType.Builder.<IceArrowEntity>func_220322_a(IceArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<ThrowNetEntity>> THROW_NET =register(new ResourceLocation("nightmarecraft", "throw_net").toString(), EntityType.Builder.<ThrowNetEntity>func_220322_a(ThrowNetEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<BigNetEntity>> BIG_NET =register(new ResourceLocation("nightmarecraft", "big_net").toString(), EntityType.Builder.<BigNetEntity>func_220322_a(BigNetEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    /**
     * Keyed by a bare "thunderball" with no nightmarecraft prefix, so the ResourceLocation parsed
     * in register falls back to the default minecraft namespace. DeferredRegister still files the
     * entry under its own namespace. Unlike the arrows, the three fireball-style entries do not
     * request velocity updates.
     */
    public static final RegistryObject<EntityType<ThunderballEntity>> THUNDER_BALL = register("thunderball", EntityType.Builder.func_220322_a(ThunderballEntity::new, EntityClassification.MISC).func_220321_a(0.8f, 0.8f));
    public static final RegistryObject<EntityType<FireballEntity>> FIRE_BALL = register("fireball", EntityType.Builder.func_220322_a(FireballEntity::new, EntityClassification.MISC).func_220321_a(1.0f, 1.0f));
    public static final RegistryObject<EntityType<UltraFireballEntity>> ULTRAFIRE_BALL = register("ultrafireball", EntityType.Builder.func_220322_a(UltraFireballEntity::new, EntityClassification.MISC).func_220321_a(1.0f, 1.0f));
    /**
     * EXTRA_POTENT_TNT and GRAVE_ROBBER_TNT share FallingBombEntity::new, so an instance's Java
     * class does not show which of the two types it belongs to. Each field is its own registry
     * entry with its own name and the same 1.0 by 1.0 box.
     */
    public static final RegistryObject<EntityType<FallingBombEntity>> EXTRA_POTENT_TNT = register(new ResourceLocation("nightmarecraft", "extra_potent_tnt").toString(), EntityType.Builder.<FallingBombEntity>func_220322_a(FallingBombEntity::new, EntityClassification.MISC).func_220321_a(1.0f, 1.0f).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<FallingBombEntity>> GRAVE_ROBBER_TNT = register(new ResourceLocation("nightmarecraft", "grave_robber_tnt").toString(), EntityType.Builder.<FallingBombEntity>func_220322_a(FallingBombEntity::new, EntityClassification.MISC).func_220321_a(1.0f, 1.0f).setShouldReceiveVelocityUpdates(true));
    /**
     * The two rocket types likewise share RocketEntity::new and differ only by name. Both use the
     * deferred builder with a 1.0 by 1.0 size and the default tracking range of 5.
     */
    public static final RegistryObject<EntityType<RocketEntity>> RPG_7_ROCKET=DeferredEntityTypeBuilder.<RocketEntity>create(RocketEntity::new,EntityClassification.MISC).size(1.0f,1.0f).build("rpg_7_rocket");
    public static final RegistryObject<EntityType<RocketEntity>> FGM_148_JAVELIN_ROCKET=DeferredEntityTypeBuilder.<RocketEntity>create(RocketEntity::new,EntityClassification.MISC).size(1.0f,1.0f).build("fgm_148_javelin_rocket");
    public static final RegistryObject<EntityType<TestEntity>> TEST_ROCKET=DeferredEntityTypeBuilder.<TestEntity>create(TestEntity::new,EntityClassification.MISC).size(0.1f,0.1f).build("test_rocket");

    //Animals + Mobs
    public static final RegistryObject<EntityType<AngryHogEntity>> ANGRY_HOG = DeferredEntityTypeBuilder.create(AngryHogEntity::new, EntityClassification.CREATURE).size(1.5f, 1.95f).build(new ResourceLocation("nightmarecraft", "angry_hog").toString());
    /**
     * Most mob entries from here on pass a name built by ResourceLocation(namespace,
     * path).toString(). Here that yields "nightmarecraft:big_piranha", which build then parses
     * back into its two parts.
     */
    public static final RegistryObject<EntityType<PiranhaEntity>> BIG_PIRANHA = DeferredEntityTypeBuilder.create(PiranhaEntity::new, EntityClassification.MONSTER).size(0.5F, 0.5F).build(new ResourceLocation("nightmarecraft", "big_piranha").toString());
    /**
     * A separate class from BIG_PIRANHA, yet registerEntitySpawn places it with
     * PiranhaEntity::canFishSpawn, the big piranha's check.
     */
    public static final RegistryObject<EntityType<SmallPiranhaEntity>> SMALL_PIRANHA = DeferredEntityTypeBuilder.create(SmallPiranhaEntity::new, EntityClassification.MONSTER).size(0.3F, 0.3F).build(new ResourceLocation("nightmarecraft", "small_piranha").toString());
    /**
     * Its path "killer_squid" is also the string createPartType receives for KILLER_SQUID_PART.
     * The "_part" suffix added there keeps the two registrations distinct.
     */
    public static final RegistryObject<EntityType<KillerSquidEntity>> KILLER_SQUID = DeferredEntityTypeBuilder.create(KillerSquidEntity::new, EntityClassification.MONSTER).size(1F, 1F).build(new ResourceLocation("nightmarecraft", "killer_squid").toString());
    public static final RegistryObject<EntityType<MikeEntity>> MIKE = DeferredEntityTypeBuilder.create(MikeEntity::new, EntityClassification.MONSTER).size(0.6F, 2.45F).build(new ResourceLocation("nightmarecraft", "mike").toString());
    /**
     * A MISC-category projectile declared in the mob group. Its 0.75 by 0.75 box sits between the
     * arrows' and the fireballs'.
     */
    public static final RegistryObject<EntityType<KillerSquidInkProjectile>> KILLER_SQUID_INK = DeferredEntityTypeBuilder.create(KillerSquidInkProjectile::new, EntityClassification.MISC).size(0.75F, 0.75F).build(new ResourceLocation("nightmarecraft", "killer_squid_ink").toString());
    public static final RegistryObject<EntityType<KittenEntity>> KITTEN = DeferredEntityTypeBuilder.create(KittenEntity::new, EntityClassification.CREATURE).size(0.2F, 0.2F).build(new ResourceLocation("nightmarecraft", "kitten").toString());
    /**
     * PHOENIX_PART later copies this 1.0 by 1.5 box. The phoenix is placed in the rare group of
     * registerEntitySpawn, with its own canRarelySpawn.
     */
    public static final RegistryObject<EntityType<PhoenixEntity>> PHOENIX = DeferredEntityTypeBuilder.create(PhoenixEntity::new, EntityClassification.CREATURE).size(1.0F, 1.5F).build(new ResourceLocation("nightmarecraft", "phoenix").toString());
    /**
     * The <GooEntity> witness pins T. The result type matches what inference gives on the
     * neighbouring lines.
     */
    public static final RegistryObject<EntityType<GooEntity>> GOO = DeferredEntityTypeBuilder.<GooEntity>create(GooEntity::new, EntityClassification.MISC).size(0.5F, 0.5F).build(new ResourceLocation("nightmarecraft", "goo").toString());
    public static final RegistryObject<EntityType<SceneEntity>> SCENE_ENTITY = DeferredEntityTypeBuilder.create(SceneEntity::new, EntityClassification.CREATURE).size(1.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "scene_entity").toString());
    /**
     * CENTAUR through ZEBRA switch back to the register helper: the EntityType.Builder is built
     * now, during class initialisation, and only its final build waits for the supplier. None of
     * these chains sets a tracking range, so they keep the vanilla builder's own default rather
     * than the 5 that the deferred builder always applies.
     */
    public static final RegistryObject<EntityType<CentaurEntity>> CENTAUR = register(new ResourceLocation("nightmarecraft", "centaur").toString(), EntityType.Builder.func_220322_a(CentaurEntity::new, EntityClassification.CREATURE).func_220321_a(1.3F, 3.0F));
    /**
     * The only entry in the file with the WATER_CREATURE category. This 5.1 by 3.6 box is for the
     * whole type; KILLER_WHALE_HEAD and the two tail types further down are registered as separate
     * part types.
     */
    public static final RegistryObject<EntityType<KillerWhaleEntity>> KILLER_WHALE = register(new ResourceLocation("nightmarecraft", "killer_whale").toString(), EntityType.Builder.func_220322_a(KillerWhaleEntity::new, EntityClassification.WATER_CREATURE).func_220321_a(5.1F, 3.6F));
    public static final RegistryObject<EntityType<UnicornEntity>> UNICORN = register(new ResourceLocation("nightmarecraft", "unicorn").toString(), EntityType.Builder.func_220322_a(UnicornEntity::new, EntityClassification.CREATURE).func_220321_a(1.25F, 2.0F));
    /**
     * Same 5.0 by 3.0 box as WHALE_PART below. registerEntitySpawn places it IN_WATER with
     * BlueWhaleEntity::canSpawnHere, while its category here is CREATURE.
     */
    public static final RegistryObject<EntityType<BlueWhaleEntity>> BLUE_WHALE = register(new ResourceLocation("nightmarecraft", "blue_whale").toString(), EntityType.Builder.func_220322_a(BlueWhaleEntity::new, EntityClassification.CREATURE).func_220321_a(5.0F, 3.0F));

    /**
     * Of the three deer types, only STAG gets a spawn placement in registerEntitySpawn; DOE and
     * FAWN have none there.
     */
    public static final RegistryObject<EntityType<StagEntity>> STAG = register(new ResourceLocation("nightmarecraft", "stag").toString(), EntityType.Builder.func_220322_a(StagEntity::new, EntityClassification.CREATURE).func_220321_a(1.55F, 2.16F));
    public static final RegistryObject<EntityType<DoeEntity>> DOE = register(new ResourceLocation("nightmarecraft", "doe").toString(), EntityType.Builder.func_220322_a(DoeEntity::new, EntityClassification.CREATURE).func_220321_a(1.34F, 2.2F));
    public static final RegistryObject<EntityType<FawnEntity>> FAWN = register(new ResourceLocation("nightmarecraft", "fawn").toString(), EntityType.Builder.func_220322_a(FawnEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 1.4F));
    public static final RegistryObject<EntityType<BearCubEntity>> BEARCUB = register(new ResourceLocation("nightmarecraft", "bearcub").toString(), EntityType.Builder.func_220322_a(BearCubEntity::new, EntityClassification.CREATURE).func_220321_a(1.0F, 1.0F));
    public static final RegistryObject<EntityType<BearEntity>> BEAR = register(new ResourceLocation("nightmarecraft", "bear").toString(), EntityType.Builder.func_220322_a(BearEntity::new, EntityClassification.CREATURE).func_220321_a(1.6F, 1.6F));
    /**
     * GIRAFFE_NECK_PART and GIRAFFE_BODY_PART below have their own 0.5 by 2.5 and 1.0 by 3.0
     * boxes. This 1.4 by 3.0 box belongs to the main type.
     */
    public static final RegistryObject<EntityType<GiraffeEntity>> GIRAFFE = register(new ResourceLocation("nightmarecraft", "giraffe").toString(), EntityType.Builder.func_220322_a(GiraffeEntity::new, EntityClassification.CREATURE).func_220321_a(1.4F, 3.0F));
    public static final RegistryObject<EntityType<OstrichEntity>> OSTRICH = register(new ResourceLocation("nightmarecraft", "ostrich").toString(), EntityType.Builder.func_220322_a(OstrichEntity::new, EntityClassification.CREATURE).func_220321_a(1.4F, 2.5F));
    public static final RegistryObject<EntityType<HippoEntity>> HIPPO = register(new ResourceLocation("nightmarecraft", "hippo").toString(), EntityType.Builder.func_220322_a(HippoEntity::new, EntityClassification.CREATURE).func_220321_a(1.6F, 1.6F));
    public static final RegistryObject<EntityType<RamEntity>> RAM = register(new ResourceLocation("nightmarecraft", "ram").toString(), EntityType.Builder.func_220322_a(RamEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 1.2F));
    public static final RegistryObject<EntityType<MountainGoatEntity>> MOUNTAINGOAT = register(new ResourceLocation("nightmarecraft", "mountain_goat").toString(), EntityType.Builder.func_220322_a(MountainGoatEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 1.2F));
    /**
     * The main box, 0.8 by 0.75, is the same as CROCODILE_TAIL_PART. The body and head parts are
     * registered separately further down.
     */
    public static final RegistryObject<EntityType<CrocodileEntity>> CROCODILE = register(new ResourceLocation("nightmarecraft", "crocodile").toString(), EntityType.Builder.func_220322_a(CrocodileEntity::new, EntityClassification.CREATURE).func_220321_a(0.8F, 0.75F));
    public static final RegistryObject<EntityType<ZebraEntity>> ZEBRA = register(new ResourceLocation("nightmarecraft", "zebra").toString(), EntityType.Builder.func_220322_a(ZebraEntity::new, EntityClassification.CREATURE).func_220321_a(1.25F, 2.0F));
    /**
     * The factory is a nested class of CowPieFungusEffect. The key "invincible_mooshroom" has no
     * namespace prefix. The chain passes 10 to the same builder call that
     * DeferredEntityTypeBuilder feeds with its trackingRange.
     */
    public static final RegistryObject<EntityType<CowPieFungusEffect.InvincibleMooshroomEntity>> INVINCIBLE_MOOSHROOM=register("invincible_mooshroom", EntityType.Builder.func_220322_a(CowPieFungusEffect.InvincibleMooshroomEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F).func_233606_a_(10));
    /**
     * CHICKEN2 to PIG4 reuse the vanilla ChickenEntity, CowEntity and PigEntity constructors under
     * new names, three types per class. Each is a distinct EntityType, so code that compares types
     * tells them apart, but an instanceof test on the Java class does not. The box repeats per
     * animal: 0.4 by 0.7 for chickens, 0.9 by 1.4 for cows, 0.9 by 0.9 for pigs.
     */
    public static final RegistryObject<EntityType<ChickenEntity>> CHICKEN2=register("chicken2", EntityType.Builder.func_220322_a(ChickenEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F).func_233606_a_(10));
    public static final RegistryObject<EntityType<ChickenEntity>> CHICKEN3=register("chicken3", EntityType.Builder.func_220322_a(ChickenEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F).func_233606_a_(10));
    public static final RegistryObject<EntityType<ChickenEntity>> CHICKEN4=register("chicken4", EntityType.Builder.func_220322_a(ChickenEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F).func_233606_a_(10));
    public static final RegistryObject<EntityType<CowEntity>> COW2 = register("cow2", EntityType.Builder.func_220322_a(CowEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F).func_233606_a_(10));
    public static final RegistryObject<EntityType<CowEntity>> COW3=register("cow3", EntityType.Builder.func_220322_a(CowEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F).func_233606_a_(10));
    public static final RegistryObject<EntityType<CowEntity>> COW4=register("cow4", EntityType.Builder.func_220322_a(CowEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F).func_233606_a_(10));
    public static final RegistryObject<EntityType<PigEntity>> PIG2 = register("pig2", EntityType.Builder.func_220322_a(PigEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F).func_233606_a_(10));
    public static final RegistryObject<EntityType<PigEntity>> PIG3=register("pig3", EntityType.Builder.func_220322_a(PigEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F).func_233606_a_(10));
    public static final RegistryObject<EntityType<PigEntity>> PIG4=register("pig4", EntityType.Builder.func_220322_a(PigEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F).func_233606_a_(10));
    /**
     * Three sheep with their own classes. The value given to the tracking range call steps up from
     * 10 to 11 to 12 between SHEEP2 and SHEEP4, while the other register-style animals in this
     * group pass 10.
     */
    public static final RegistryObject<EntityType<Sheep2>> SHEEP2 = register("sheep2", EntityType.Builder.func_220322_a(Sheep2::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F).func_233606_a_(10));
    public static final RegistryObject<EntityType<Sheep3>> SHEEP3 = register("sheep3", EntityType.Builder.func_220322_a(Sheep3::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F).func_233606_a_(11));
    public static final RegistryObject<EntityType<Sheep4>> SHEEP4 = register("sheep4", EntityType.Builder.func_220322_a(Sheep4::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F).func_233606_a_(12));


    // Merchants
    public static final RegistryObject<EntityType<BaseVendorEntity>> ARMOR_VENDOR = DeferredEntityTypeBuilder.create(Vendors.ARMOR.create(), EntityClassification.MISC).size(0.7F, 2.35F).build(new ResourceLocation("nightmarecraft", "armor_vendor").toString());
    /**
     * Vendor entries call create() on a Vendors constant right here, while the field initialises,
     * not inside the supplier. The value it returns is stored as the builder's factory, so Vendors
     * must be usable by the time this class loads. Every merchant entry uses the MISC category.
     */
    public static final RegistryObject<EntityType<BaseVendorEntity>> TOOLMAKER_VENDOR = DeferredEntityTypeBuilder.create(Vendors.TOOL.create(), EntityClassification.MISC).size(0.7F, 2.3F).build(new ResourceLocation("nightmarecraft", "toolmaker_vendor").toString());
    /**
     * NCStandingCreatureEntityNoDespawn::new backs RECEPTIONIST, DEPOSIT_BOX_GUARD_2,
     * DEPOSIT_BOX_GUARD_3, EGIRL_VENDOR and ANIMAL_WHISPERER. All five use a 0.7 by 2.0 box, so
     * only the registered name separates them.
     */
    public static final RegistryObject<EntityType<NCStandingCreatureEntityNoDespawn>> RECEPTIONIST = DeferredEntityTypeBuilder.create(NCStandingCreatureEntityNoDespawn::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "receptionist").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> WEAPONSMITH_VENDOR = DeferredEntityTypeBuilder.create(Vendors.WEAPON.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "weaponsmith_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> MATTRESS_VENDOR = DeferredEntityTypeBuilder.create(Vendors.MATTRESS.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "mattress_vendor").toString());
    /**
     * The four enchanted book tiers share a 1.0 by 2.3 box and differ only in their Vendors
     * constant and name.
     */
    public static final RegistryObject<EntityType<BaseVendorEntity>> TIER_1_ENCHANTED_BOOK_VENDOR = DeferredEntityTypeBuilder.create(Vendors.T1_ENCH.create(), EntityClassification.MISC).size(1.0F, 2.3F).build(new ResourceLocation("nightmarecraft", "tier_1_enchanted_book_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> TIER_2_ENCHANTED_BOOK_VENDOR = DeferredEntityTypeBuilder.create(Vendors.T2_ENCH.create(), EntityClassification.MISC).size(1.0F, 2.3F).build(new ResourceLocation("nightmarecraft", "tier_2_enchanted_book_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> TIER_3_ENCHANTED_BOOK_VENDOR = DeferredEntityTypeBuilder.create(Vendors.T3_ENCH.create(), EntityClassification.MISC).size(1.0F, 2.3F).build(new ResourceLocation("nightmarecraft", "tier_3_enchanted_book_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> TIER_4_ENCHANTED_BOOK_VENDOR = DeferredEntityTypeBuilder.create(Vendors.T4_ENCH.create(), EntityClassification.MISC).size(1.0F, 2.3F).build(new ResourceLocation("nightmarecraft", "tier_4_enchanted_book_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> SHROOM_VENDOR = DeferredEntityTypeBuilder.create(Vendors.SHROOM.create(), EntityClassification.MISC).size(1.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "shroom_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> BANNED_GOODS_VENDOR = DeferredEntityTypeBuilder.create(Vendors.BANNED_GOODS.create(), EntityClassification.MISC).size(1.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "banned_goods_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> CROPS_VENDOR = DeferredEntityTypeBuilder.create(Vendors.CROPS.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "crops_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> GUN_VENDOR = DeferredEntityTypeBuilder.create(Vendors.GUN.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "gun_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> MAP_VENDOR = DeferredEntityTypeBuilder.create(Vendors.MAPS.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "map_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> POTION_VENDOR = DeferredEntityTypeBuilder.create(Vendors.POTION.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "potion_vendor").toString());
    /**
     * The registered name here contains a hyphen. Hyphens are valid in a ResourceLocation path, so
     * it parses like the underscore names around it.
     */
    public static final RegistryObject<EntityType<DegbertVendorEntity>> DEGBERT_VENDOR = DeferredEntityTypeBuilder.create(DegbertVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "degbert-vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> KENNEDY_VENDOR = DeferredEntityTypeBuilder.create(Vendors.CAKE_2.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "kennedy_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> PEOPLES_BANK_VENDOR = DeferredEntityTypeBuilder.create(Vendors.BANKER.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "peoples_bank_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> CAPTAIN = DeferredEntityTypeBuilder.create(Vendors.CAPTAIN.create(), EntityClassification.MISC).size(1.1F, 2.0F).build(new ResourceLocation("nightmarecraft", "captain").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> SHERIFF = DeferredEntityTypeBuilder.create(Vendors.SHERIFF.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "sheriff").toString());
    /**
     * Sits among the merchants but is built from its own class rather than a Vendors constant,
     * like the other ::new entries in this group.
     */
    public static final RegistryObject<EntityType<SheriffDeputyEntity>> SHERIFF_DEPUTY = DeferredEntityTypeBuilder.create(SheriffDeputyEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "sheriff_deputy").toString());
    public static final RegistryObject<EntityType<GeneralDuncanEntity>> GENERAL_DUNCAN = DeferredEntityTypeBuilder.create(GeneralDuncanEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "general_duncan").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> LUCKY_CAT_CAFE_VENDOR = DeferredEntityTypeBuilder.create(Vendors.LUCKY_CAT_CAFE.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "lucky_cat_cafe_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> ANGEL_VENDOR = DeferredEntityTypeBuilder.create(Vendors.ANGEL.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "angel_vendor").toString());
    /**
     * Uses a class of its own, separate from ANGEL_VENDOR's Vendors.ANGEL factory. The two types
     * share a 0.7 by 2.0 box but are otherwise unrelated entries.
     */
    public static final RegistryObject<EntityType<UziAngelVendorEntity>> ANGEL_VENDOR_UZI = DeferredEntityTypeBuilder.create(UziAngelVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "angel_vendor_uzi").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> EXPLOSIVES_AMMUNITION_VENDOR = DeferredEntityTypeBuilder.create(Vendors.EXPLOSIVES.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "explosives_ammunition_vendor").toString());
    public static final RegistryObject<EntityType<BaseCampVendorEntity>> BASE_CAMP_VENDOR = DeferredEntityTypeBuilder.create(BaseCampVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "base_camp_vendor").toString());
    public static final RegistryObject<EntityType<DepositBoxVendorEntity>> DEPOSIT_BOX_VENDOR = DeferredEntityTypeBuilder.create(DepositBoxVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "deposit_box_vendor").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> BANK_TELLER = DeferredEntityTypeBuilder.create(Vendors.BANK_TELLER.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "bank_teller").toString());
    public static final RegistryObject<EntityType<GoatLadyVendorEntity>> GOAT_LADY = DeferredEntityTypeBuilder.create(GoatLadyVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "goat_lady").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> HUNTER_VENDOR = DeferredEntityTypeBuilder.create(Vendors.HUNTER.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "hunter_vendor").toString());
    public static final RegistryObject<EntityType<NCStandingCreatureEntityNoDespawn>> DEPOSIT_BOX_GUARD_2 = DeferredEntityTypeBuilder.create(NCStandingCreatureEntityNoDespawn::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "deposit_box_guard_2").toString());
    public static final RegistryObject<EntityType<NCStandingCreatureEntityNoDespawn>> DEPOSIT_BOX_GUARD_3 = DeferredEntityTypeBuilder.create(NCStandingCreatureEntityNoDespawn::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "deposit_box_guard_3").toString());
    /**
     * At 2.6, the tallest merchant box in the file.
     */
    public static final RegistryObject<EntityType<GemVendorEntity>> GEM_VENDOR = DeferredEntityTypeBuilder.create(GemVendorEntity::new, EntityClassification.MISC).size(0.7F, 2.6F).build(new ResourceLocation("nightmarecraft", "gem_vendor").toString());
    public static final RegistryObject<EntityType<NCStandingCreatureEntityNoDespawn>> EGIRL_VENDOR = DeferredEntityTypeBuilder.create(NCStandingCreatureEntityNoDespawn::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "egirl_vendor").toString());
    public static final RegistryObject<EntityType<NCStandingCreatureEntityNoDespawn>> ANIMAL_WHISPERER = DeferredEntityTypeBuilder.create(NCStandingCreatureEntityNoDespawn::new, EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "animal_whisperer").toString());
    public static final RegistryObject<EntityType<BaseVendorEntity>> REALTY_VENDOR = DeferredEntityTypeBuilder.create(Vendors.REALTY.create(), EntityClassification.MISC).size(0.7F, 2.0F).build(new ResourceLocation("nightmarecraft", "realty_vendor").toString());

    //NPC
    public static final RegistryObject<EntityType<GuardEntity>> GUARD = DeferredEntityTypeBuilder.create(GuardEntity::new, EntityClassification.MISC).size(0.6F, 1.95F).build(new ResourceLocation("nightmarecraft", "guard").toString());
    /**
     * GUARD through LAU share a 0.6 by 1.95 box, and ZA_NPC is larger at 1.6 by 3.0. All of them
     * are MISC, and none of them gets a placement in registerEntitySpawn.
     */
    public static final RegistryObject<EntityType<KingEntity>> KING = DeferredEntityTypeBuilder.create(KingEntity::new, EntityClassification.MISC).size(0.6F, 1.95F).build(new ResourceLocation("nightmarecraft", "king").toString());
    public static final RegistryObject<EntityType<AlexandraEntity>> ALEXANDRA = DeferredEntityTypeBuilder.create(AlexandraEntity::new, EntityClassification.MISC).size(0.6F, 1.95F).build(new ResourceLocation("nightmarecraft", "alexandra").toString());
    public static final RegistryObject<EntityType<LauEntity>> LAU = DeferredEntityTypeBuilder.create(LauEntity::new, EntityClassification.MISC).size(0.6F, 1.95F).build(new ResourceLocation("nightmarecraft", "lau").toString());
    public static final RegistryObject<EntityType<ZANPCEntity>> ZA_NPC = DeferredEntityTypeBuilder.create(ZANPCEntity::new, EntityClassification.MISC).size(1.6F, 3.0F).build(new ResourceLocation("nightmarecraft", "za_npc").toString());
    /**
     * Declared in the NPC group but classified as MONSTER. Its spawn rule below borrows
     * TrexEntity's monsterCanSpawnInLight.
     */
    public static final RegistryObject<EntityType<VelociraptorEntity>> VELOCIRAPTOR = DeferredEntityTypeBuilder.create(VelociraptorEntity::new, EntityClassification.MONSTER).size(1.5f, 1.5f).build(new ResourceLocation("nightmarecraft", "velociraptor").toString());
    /**
     * WATER_AMBIENT category. registerEntitySpawn pairs it with the vanilla fish check from
     * AbstractFishEntity.
     */
    public static final RegistryObject<EntityType<KoifishEntity>> KOIFISH = DeferredEntityTypeBuilder.create(KoifishEntity::new, EntityClassification.WATER_AMBIENT).size(0.35F, 0.35F).build(new ResourceLocation("nightmarecraft", "koifish").toString());

    /**
     * Registers a supplier that finishes an already configured EntityType.Builder. The registry
     * name comes from a ResourceLocation parsed from key, and key itself, prefix and all, goes to
     * the final build call: "nightmarecraft:bomb_arrow" parses into namespace nightmarecraft and
     * path bomb_arrow. The caller creates the builder during class initialisation and the lambda
     * captures it. Being a static method, it can be declared after the fields that call it.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String key, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(new ResourceLocation(key).func_110623_a(), () -> builder.func_206830_a(key));
    }

    /**
     * Fields after the helper still initialise in declaration order together with those above.
     * Placing a method between them changes nothing at run time.
     */
    public static final RegistryObject<EntityType<DesertSpiderEntity>> DESERT_SPIDER = DeferredEntityTypeBuilder.create(DesertSpiderEntity::new, EntityClassification.MONSTER).size(2.4F, 2.4F).build(new ResourceLocation("nightmarecraft", "desert_spider").toString());
    public static final RegistryObject<EntityType<MiniSpiderEntity>> MINI_SPIDER = DeferredEntityTypeBuilder.create(MiniSpiderEntity::new, EntityClassification.MONSTER).size(0.4F, 0.4F).build(new ResourceLocation("nightmarecraft", "mini_spider").toString());
    public static final RegistryObject<EntityType<FrozenSpiderEntity>> FROZEN_SPIDER = DeferredEntityTypeBuilder.create(FrozenSpiderEntity::new, EntityClassification.MONSTER).size(1.2F, 1.2F).build(new ResourceLocation("nightmarecraft", "frozen_spider").toString());
    /**
     * RaiderBaseEntity::new is used directly, while CHIEFTAN two lines down has a class of its
     * own. Each type gets its own class's light check in registerEntitySpawn.
     */
    public static final RegistryObject<EntityType<RaiderBaseEntity>> UNDERLING = DeferredEntityTypeBuilder.create(RaiderBaseEntity::new, EntityClassification.MONSTER).size(0.8F, 2.1F).build(new ResourceLocation("nightmarecraft", "underlings").toString());
    public static final RegistryObject<EntityType<VampirePirateEntity>> VAMPIRE_PIRATE = DeferredEntityTypeBuilder.create(VampirePirateEntity::new, EntityClassification.MONSTER).size(0.8F, 1.8F).build(new ResourceLocation("nightmarecraft", "vampire_pirate").toString());
    public static final RegistryObject<EntityType<ChieftanEntity>> CHIEFTAN = DeferredEntityTypeBuilder.create(ChieftanEntity::new, EntityClassification.MONSTER).size(0.8F, 2.1F).build(new ResourceLocation("nightmarecraft", "chieftan").toString());
    public static final RegistryObject<EntityType<BabySealEntity>> BABYSEAL = DeferredEntityTypeBuilder.create(BabySealEntity::new, EntityClassification.WATER_AMBIENT).size(0.6F, 0.6F).build(new ResourceLocation("nightmarecraft", "babyseal").toString());
    /**
     * Registered as "mermaid" while the field is MERPEOPLE. MERMAID_TAIL_PART repeats this 0.8 by
     * 0.8 box. Of the four WATER_AMBIENT merpeople types, MERPEOPLE and MER_PEOPLE_KISS get no
     * spawn placement, while CRYING_MERMAID and MERMAN_SOLDIER do.
     */
    public static final RegistryObject<EntityType<MerPeopleEntity>> MERPEOPLE = DeferredEntityTypeBuilder.create(MerPeopleEntity::new, EntityClassification.WATER_AMBIENT).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "mermaid").toString());
    public static final RegistryObject<EntityType<MermaidCrying>> CRYING_MERMAID = DeferredEntityTypeBuilder.create(MermaidCrying::new, EntityClassification.WATER_AMBIENT).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "crying_mermaid").toString());
    public static final RegistryObject<EntityType<MermanSoldier>> MERMAN_SOLDIER = DeferredEntityTypeBuilder.create(MermanSoldier::new, EntityClassification.WATER_AMBIENT).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "merman_soldier").toString());
    public static final RegistryObject<EntityType<MerPeopleKissEntity>> MER_PEOPLE_KISS = DeferredEntityTypeBuilder.create(MerPeopleKissEntity::new, EntityClassification.WATER_AMBIENT).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "merpeople_kiss").toString());
    /**
     * BUTTERFLY and SEAGULL share the AMBIENT category and a 0.6 by 0.3 box. In
     * registerEntitySpawn only SEAGULL is placed with NO_RESTRICTIONS; BUTTERFLY stays ON_GROUND.
     */
    public static final RegistryObject<EntityType<ButterFlyEntity>> BUTTERFLY = DeferredEntityTypeBuilder.create(ButterFlyEntity::new, EntityClassification.AMBIENT).size(0.6F, 0.3F).build(new ResourceLocation("nightmarecraft", "butterfly").toString());
    public static final RegistryObject<EntityType<SeagullEntity>> SEAGULL = DeferredEntityTypeBuilder.create(SeagullEntity::new, EntityClassification.AMBIENT).size(0.6F, 0.3F).build(new ResourceLocation("nightmarecraft", "seagull").toString());
    public static final RegistryObject<EntityType<MinotaurEntity>> MINOTAUR = DeferredEntityTypeBuilder.create(MinotaurEntity::new, EntityClassification.MONSTER).size(2.0F, 5.5F).build(new ResourceLocation("nightmarecraft", "minotaur").toString());
    public static final RegistryObject<EntityType<SkeletonCyclopsEntity>> SKELETON_CYCLOPS = DeferredEntityTypeBuilder.create(SkeletonCyclopsEntity::new, EntityClassification.MONSTER).size(2.0F, 5.5F).build(new ResourceLocation("nightmarecraft", "skeleton_cyclops").toString());
    /**
     * Tier one is 2.0 by 8.0; tier two doubles the width to 4.0 and reaches 12.0 in height. Only
     * ENDERMAN_T1 gets a spawn placement.
     */
    public static final RegistryObject<EntityType<EnderManT1Entity>> ENDERMAN_T1 = DeferredEntityTypeBuilder.create(EnderManT1Entity::new, EntityClassification.MONSTER).size(2.0F, 8.0F).build(new ResourceLocation("nightmarecraft", "endermant1").toString());
    public static final RegistryObject<EntityType<EnderManT2Entity>> ENDERMAN_T2 = DeferredEntityTypeBuilder.create(EnderManT2Entity::new, EntityClassification.MONSTER).size(4.0F, 12.0F).build(new ResourceLocation("nightmarecraft", "endermant2").toString());
    /**
     * The box matches SHARK_PART exactly, 1.0 by 0.6. Both shark types are MONSTER and are placed
     * IN_WATER with NCWaterEntity::canSpawnHere.
     */
    public static final RegistryObject<EntityType<SharkEntity>> SHARK = DeferredEntityTypeBuilder.create(SharkEntity::new, EntityClassification.MONSTER).size(1.0F, 0.6F).build(new ResourceLocation("nightmarecraft", "shark").toString());
    public static final RegistryObject<EntityType<LaserSharkEntity>> LASER_SHARK = DeferredEntityTypeBuilder.create(LaserSharkEntity::new, EntityClassification.MONSTER).size(1.4F, 1.0F).build(new ResourceLocation("nightmarecraft", "laser_shark").toString());
    public static final RegistryObject<EntityType<TriceratopsEntity>> TRICERATOPS = DeferredEntityTypeBuilder.create(TriceratopsEntity::new, EntityClassification.MONSTER).size(3.0F, 3.0F).build(new ResourceLocation("nightmarecraft", "triceratops").toString());
    public static final RegistryObject<EntityType<BoarEntity>> BOAR = DeferredEntityTypeBuilder.create(BoarEntity::new, EntityClassification.MONSTER).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "boar").toString());
    public static final RegistryObject<EntityType<TrexEntity>> TREX = DeferredEntityTypeBuilder.create(TrexEntity::new, EntityClassification.MONSTER).size(5.0F, 4.0F).build(new ResourceLocation("nightmarecraft", "trex").toString());
    public static final RegistryObject<EntityType<RhynosEntity>> RHYNO = DeferredEntityTypeBuilder.create(RhynosEntity::new, EntityClassification.MONSTER).size(1.5F, 1.5F).build(new ResourceLocation("nightmarecraft", "rhyno").toString());
    /**
     * GRYPHON and PEGASUS share the AMBIENT category and a 2.0 by 1.7 box. Their spawn rules
     * differ: GRYPHON uses the plain MobEntity check, PEGASUS its own canRarelySpawn.
     */
    public static final RegistryObject<EntityType<GryphonEntity>> GRYPHON = DeferredEntityTypeBuilder.create(GryphonEntity::new, EntityClassification.AMBIENT).size(2.0F, 1.7F).build(new ResourceLocation("nightmarecraft", "gryphon").toString());
    public static final RegistryObject<EntityType<PegasusEntity>> PEGASUS = DeferredEntityTypeBuilder.create(PegasusEntity::new, EntityClassification.AMBIENT).size(2.0F, 1.7F).build(new ResourceLocation("nightmarecraft", "pegasus").toString());
    /**
     * The four dragons are MONSTER and get no spawn placement in this file. The thunder dragon is
     * the largest at 5.0 by 4.0, and ULTRAFIREDRAGON is the tallest of the 3.5-wide ones at 4.2.
     */
    public static final RegistryObject<EntityType<ThunderDragonEntity>> THUNDERDRAGON = DeferredEntityTypeBuilder.create(ThunderDragonEntity::new, EntityClassification.MONSTER).size(5.0F, 4.0F).build(new ResourceLocation("nightmarecraft", "thunderdragon").toString());
    public static final RegistryObject<EntityType<FireDragonEntity>> FIREDRAGON = DeferredEntityTypeBuilder.create(FireDragonEntity::new, EntityClassification.MONSTER).size(3.5F, 3.5F).build(new ResourceLocation("nightmarecraft", "firedragon").toString());
    public static final RegistryObject<EntityType<IceDragonEntity>> ICEDRAGON = DeferredEntityTypeBuilder.create(IceDragonEntity::new, EntityClassification.MONSTER).size(3.5F, 3.5F).build(new ResourceLocation("nightmarecraft", "icedragon").toString());
    public static final RegistryObject<EntityType<UltraFireDragonEntity>> ULTRAFIREDRAGON = DeferredEntityTypeBuilder.create(UltraFireDragonEntity::new, EntityClassification.MONSTER).size(3.5F, 4.2F).build(new ResourceLocation("nightmarecraft", "ultrafiredragon").toString());
    /**
     * The field is YETI but the registered path is "killer_snow_yeti", so look the type up by that
     * path, not by the field name.
     */
    public static final RegistryObject<EntityType<YetiEntity>> YETI = DeferredEntityTypeBuilder.create(YetiEntity::new, EntityClassification.MONSTER).size(2.0F, 5.0F).build(new ResourceLocation("nightmarecraft", "killer_snow_yeti").toString());
    public static final RegistryObject<EntityType<WereWolfEntity>> WEREWOLF = DeferredEntityTypeBuilder.create(WereWolfEntity::new, EntityClassification.MONSTER).size(1.0F, 2.5F).build(new ResourceLocation("nightmarecraft", "werewolf").toString());
    /**
     * Head and body are separate MONSTER types with the same 2.0 by 2.0 box. Neither gets a spawn
     * placement here.
     */
    public static final RegistryObject<EntityType<WormEntity>> WORM_HEAD = DeferredEntityTypeBuilder.create(WormEntity::new, EntityClassification.MONSTER).size(2.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "worm_head").toString());
    public static final RegistryObject<EntityType<WormBodyEntity>> WORM_BODY = DeferredEntityTypeBuilder.create(WormBodyEntity::new, EntityClassification.MONSTER).size(2.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "worm_body").toString());
    public static final RegistryObject<EntityType<GiantSpiderEntity>> GIANT_SPIDER = DeferredEntityTypeBuilder.create(GiantSpiderEntity::new, EntityClassification.MONSTER).size(4.0F, 5.0F).build(new ResourceLocation("nightmarecraft", "giant_spider").toString());
    public static final RegistryObject<EntityType<MeteorEntity>> METEOR = DeferredEntityTypeBuilder.create(MeteorEntity::new, EntityClassification.MISC).size(1.0F, 1.0F).build(new ResourceLocation("nightmarecraft", "meteor").toString());
    public static final RegistryObject<EntityType<YetiSnowBallEntity>> YETI_SNOWBALL = DeferredEntityTypeBuilder.create(YetiSnowBallEntity::new, EntityClassification.MISC).size(1.0F, 1.0F).build(new ResourceLocation("nightmarecraft", "yeti_snowball").toString());
    /**
     * FAIRY and SPRITE use two different static factories of FairyEntity, createRandom and
     * createSprite, so one class yields two types with the same 0.2 by 0.3 box. Both are placed
     * with FairyEntity::canRarelySpawn.
     */
    public static final RegistryObject<EntityType<FairyEntity>> FAIRY = DeferredEntityTypeBuilder.create(FairyEntity::createRandom, EntityClassification.CREATURE).size(0.2F, 0.3F).build(new ResourceLocation("nightmarecraft", "fairy").toString());
    public static final RegistryObject<EntityType<SabertoothTigerEntity>> SABERTOOTH_TIGER = DeferredEntityTypeBuilder.create(SabertoothTigerEntity::new, EntityClassification.MONSTER).size(2.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "sabertooth_tiger").toString());
    /**
     * Registered as singular "dark_knight" and "death_knight" while the fields are plural.
     */
    public static final RegistryObject<EntityType<DarkKnightsEntity>> DARK_KNIGHTS = DeferredEntityTypeBuilder.create(DarkKnightsEntity::new, EntityClassification.MONSTER).size(1.7F, 1.7F).build(new ResourceLocation("nightmarecraft", "dark_knight").toString());
    public static final RegistryObject<EntityType<DeathKnightsEntity>> DEATH_KNIGHTS = DeferredEntityTypeBuilder.create(DeathKnightsEntity::new, EntityClassification.MONSTER).size(1.7F, 1.7F).build(new ResourceLocation("nightmarecraft", "death_knight").toString());
    /**
     * Each skeleton has a corrupted twin three lines down with the same box: 1.0 by 2.5, 1.0 by
     * 3.0 and 1.0 by 5.0. All six types get the plain MonsterEntity spawn check.
     */
    public static final RegistryObject<EntityType<FourArmsSkeletonEntity>> FOURARMS_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(FourArmsSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 2.5F).build(new ResourceLocation("nightmarecraft", "fourarms_skeleton").toString());
    public static final RegistryObject<EntityType<DogSkeletonEntity>> DOG_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(DogSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 3.0F).build(new ResourceLocation("nightmarecraft", "dog_skeleton").toString());
    public static final RegistryObject<EntityType<TallSkeletonEntity>> TALL_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(TallSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 5.0F).build(new ResourceLocation("nightmarecraft", "tall_skeleton").toString());
    public static final RegistryObject<EntityType<CorruptedFourArmsSkeletonEntity>> CORRUPTED_FOURARMS_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedFourArmsSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 2.5F).build(new ResourceLocation("nightmarecraft", "corrupted_fourarms_skeleton").toString());
    public static final RegistryObject<EntityType<CorruptedDogSkeletonEntity>> CORRUPTED_DOG_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedDogSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 3.0F).build(new ResourceLocation("nightmarecraft", "corrupted_dog_skeleton").toString());
    public static final RegistryObject<EntityType<CorruptedTallSkeletonEntity>> CORRUPTED_TALL_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedTallSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 5.0F).build(new ResourceLocation("nightmarecraft", "corrupted_tall_skeleton").toString());
    /**
     * Four pirate skeleton types, from 3.0 tall for the captain down to 2.5 for the small one. All
     * four share the same MonsterEntity spawn check.
     */
    public static final RegistryObject<EntityType<CaptainPirateSkeletonEntity>> CAPTAIN_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(CaptainPirateSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 3.0F).build(new ResourceLocation("nightmarecraft", "captain_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<CapePirateSkeletonEntity>> CAPE_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(CapePirateSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 2.75F).build(new ResourceLocation("nightmarecraft", "cape_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<TentaclePirateSkeletonEntity>> TENTACLES_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(TentaclePirateSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 2.75F).build(new ResourceLocation("nightmarecraft", "tentacles_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<SmallPirateSkeletonEntity>> SMALL_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(SmallPirateSkeletonEntity::new, EntityClassification.MONSTER).size(1.0F, 2.5F).build(new ResourceLocation("nightmarecraft", "small_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<AgentEntity>> AGENT = DeferredEntityTypeBuilder.create(AgentEntity::new, EntityClassification.MONSTER).size(1.0F, 2.0F).build(new ResourceLocation("nightmarecraft", "agent").toString());
    public static final RegistryObject<EntityType<GiantEntity>> GIANT = DeferredEntityTypeBuilder.create(GiantEntity::new, EntityClassification.MONSTER).size(3.0F, 8.2F).build(new ResourceLocation("nightmarecraft", "giant").toString());
    public static final RegistryObject<EntityType<FairyEntity>> SPRITE = DeferredEntityTypeBuilder.create(FairyEntity::createSprite, EntityClassification.CREATURE).size(0.2F, 0.3F).build(new ResourceLocation("nightmarecraft", "sprite").toString());
    /**
     * A flat 3.0 by 0.2 box, wide but barely above the ground.
     */
    public static final RegistryObject<EntityType<MagicCircleEntity>> MAGIC_CIRCLE = DeferredEntityTypeBuilder.create(MagicCircleEntity::new, EntityClassification.CREATURE).size(3.0F, 0.2F).build(new ResourceLocation("nightmarecraft", "magic_circle").toString());
    public static final RegistryObject<EntityType<GiantSpiderSpitEntity>> GIANT_SPIDER_SPIT = DeferredEntityTypeBuilder.create(GiantSpiderSpitEntity::new, EntityClassification.CREATURE).size(0.8F, 0.8F).build(new ResourceLocation("nightmarecraft", "giant_spider_spit").toString());
    public static final RegistryObject<EntityType<ZombieLordProjectileVomit>> ZOMBIE_LORD_VOMIT = DeferredEntityTypeBuilder.<ZombieLordProjectileVomit>create(ZombieLordProjectileVomit::new, EntityClassification.MISC).size(1.6F, 1.6F).build(new ResourceLocation("nightmarecraft", "zombie_lord_projectile_vomit").toString());

    /**
     * At 4.0 by 4.75, far larger than WEREWOLF's 1.0 by 2.5. Both share the plain MonsterEntity
     * spawn check.
     */
    public static final RegistryObject<EntityType<DireWereWolfEntity>> DIRE_WEREWOLF = DeferredEntityTypeBuilder.create(DireWereWolfEntity::new, EntityClassification.MONSTER).size(4.0F, 4.75F).build(new ResourceLocation("nightmarecraft", "dire_werewolf").toString());
    public static final RegistryObject<EntityType<YohohohoBottleEntity>> YOHOHOHO_BOTTLE = DeferredEntityTypeBuilder.create(YohohohoBottleEntity::new, EntityClassification.MISC).size(0.5F, 0.5F).build(new ResourceLocation("nightmarecraft", "yohohoho_bottle").toString());
    public static final RegistryObject<EntityType<PulsarEntity>> PULSAR = DeferredEntityTypeBuilder.create(PulsarEntity::new, EntityClassification.MISC).size(1.0F, 1.0F).build(new ResourceLocation("nightmarecraft", "pulsar").toString());
    /**
     * The only chain that calls trackingRange, raising it from 5 to 50. Placing the call before or
     * after size makes no difference, because build reads the fields only when the supplier runs.
     */
    public static final RegistryObject<EntityType<GarbageEntity>> GARBAGE = DeferredEntityTypeBuilder.create(GarbageEntity::new, EntityClassification.MONSTER).size(1.6F, 3.0F).trackingRange(50).build(new ResourceLocation("nightmarecraft", "garbage").toString());
    public static final RegistryObject<EntityType<LeprechaunEntity>> LEPRECHAUN = DeferredEntityTypeBuilder.create(LeprechaunEntity::new, EntityClassification.CREATURE).size(0.8F, 1.2F).build(new ResourceLocation("nightmarecraft", "leprechaun").toString());
    public static final RegistryObject<EntityType<LeprechaunBoozeEntity>> LEPRECHAUN_BOOZE = DeferredEntityTypeBuilder.<LeprechaunBoozeEntity>create(LeprechaunBoozeEntity::new, EntityClassification.MISC).size(0.2F, 0.2F).build(new ResourceLocation("nightmarecraft", "leprechaun_booze").toString());
    /**
     * Registered as "brachiosaure". Its neck part is passed as "brachiosaures_neck" and therefore
     * registers as "brachiosaures_neck_part", with the extra s.
     */
    public static final RegistryObject<EntityType<BrachiosaurusEntity>> BRACHIOSAURE = DeferredEntityTypeBuilder.create(BrachiosaurusEntity::new, EntityClassification.MONSTER).size(5.0F, 6.0F).build(new ResourceLocation("nightmarecraft", "brachiosaure").toString());
    public static final RegistryObject<EntityType<EyeEvilTotemEntity>> EYE_EVIL_TOTEM = DeferredEntityTypeBuilder.create(EyeEvilTotemEntity::new, EntityClassification.MONSTER).size(1.0F, 4.0F).build(new ResourceLocation("nightmarecraft", "eye_evil_totem").toString());
    /**
     * The boss entries, their minions and the anvil get no spawn placement in this file.
     */
    public static final RegistryObject<EntityType<ZombieBossEntity>> ZOMBIE_BOSS = DeferredEntityTypeBuilder.create(ZombieBossEntity::new, EntityClassification.MONSTER).size(0.8f, 2.4f).build(new ResourceLocation("nightmarecraft", "zombie_boss").toString());
    public static final RegistryObject<EntityType<SkeletonBossEntity>> SKELETON_BOSS = DeferredEntityTypeBuilder.create(SkeletonBossEntity::new, EntityClassification.MONSTER).size(2.0f, 6.0f).build(new ResourceLocation("nightmarecraft", "skeleton_boss").toString());
    public static final RegistryObject<EntityType<SkeletonMinionMaceEntity>> SKELETON_MINION_MACE = DeferredEntityTypeBuilder.create(SkeletonMinionMaceEntity::new, EntityClassification.MONSTER).size(1.5f, 6.0f).build(new ResourceLocation("nightmarecraft", "skeleton_minion_mace").toString());
    public static final RegistryObject<EntityType<SkeletonMinionScytheEntity>> SKELETON_MINION_SCYTHE = DeferredEntityTypeBuilder.create(SkeletonMinionScytheEntity::new, EntityClassification.MONSTER).size(1.5f, 6.0f).build(new ResourceLocation("nightmarecraft", "skeleton_minion_scythe").toString());
    public static final RegistryObject<EntityType<SkeletonAnvilEntity>> SKELETON_ANVIL = DeferredEntityTypeBuilder.create(SkeletonAnvilEntity::new, EntityClassification.MONSTER).size(2.0f, 2.0f).build(new ResourceLocation("nightmarecraft", "skeleton_anvil").toString());
    public static final RegistryObject<EntityType<DemonGoatEntity>> DEMON_GOAT = DeferredEntityTypeBuilder.create(DemonGoatEntity::new, EntityClassification.MONSTER).size(1.2F, 1.2F).build(new ResourceLocation("nightmarecraft", "demon_goat").toString());

    //Hitboxes
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_SQUID_PART = createPartType(1.0F, 1.0F, "killer_squid");
    /**
     * Every part type is a SubHitboxEntity in the MISC category, and its name goes through
     * createPartType, so "whale" registers as "whale_part". Part sizes often copy a whole mob's
     * box; this one equals BLUE_WHALE's 5.0 by 3.0.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> WHALE_PART = createPartType(5.0F, 3.0F, "whale");
    public static final RegistryObject<EntityType<SubHitboxEntity>> SHARK_PART = createPartType(1.0F, 0.6F, "shark");
    public static final RegistryObject<EntityType<SubHitboxEntity>> SEAL_PART = createPartType(0.6F, 0.6F, "seal");
    public static final RegistryObject<EntityType<SubHitboxEntity>> GIRAFFE_NECK_PART = createPartType(0.5F, 2.5F, "giraffe_neck");
    public static final RegistryObject<EntityType<SubHitboxEntity>> GIRAFFE_BODY_PART = createPartType(1.0F, 3.0F, "giraffe_body");
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_BODY_PART = createPartType(1.2F, 0.5F, "crocodile_body");
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_TAIL_PART = createPartType(0.8F, 0.75F, "crocodile_tail");
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_HEAD_PART = createPartType(0.8F, 0.5F, "crocodile_head");
    public static final RegistryObject<EntityType<SubHitboxEntity>> MERMAID_TAIL_PART = createPartType(0.8F, 0.8F, "mermaid_tail");
    public static final RegistryObject<EntityType<SubHitboxEntity>> PHOENIX_PART = createPartType(1.0F, 1.5F, "phoenix");
    /**
     * The three killer whale parts shrink from the head's 3.6 by 3.4 to tail segments of 2.8 by
     * 3.2 and 2.0 by 1.8.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_HEAD = createPartType(3.6F, 3.4F, "killer_whale_head");
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_TAIL_1 = createPartType(2.8F, 3.2F, "killer_whale_tail_1");
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_TAIL_2 = createPartType(2.0F, 1.8F, "killer_whale_tail_2");
    public static final RegistryObject<EntityType<SubHitboxEntity>> BRACHIOSAURUS_NECK = createPartType(2.0F, 2.0F, "brachiosaures_neck");

    /**
     * Appends "_part" before registering, which keeps part names apart from mob names.
     * "killer_squid" becomes "killer_squid_part" and no longer clashes with KILLER_SQUID's path,
     * whereas an identical path would make DeferredRegister throw. The builder receives the
     * prefixed id, here "nightmarecraft:killer_squid_part".
     */
    private static RegistryObject<EntityType<SubHitboxEntity>> createPartType(float width, float height, String name) {
        name = name + "_part";
        // The copy is needed because name is reassigned above, and a lambda may capture only
        // effectively final locals.
        String finalName = name;
        // Unlike register, the whole builder is created inside the supplier. DeferredRegister
        // receives the plain suffixed name, with no ResourceLocation parsing.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.func_220322_a(SubHitboxEntity::new, EntityClassification.MISC).func_220321_a(width, height).func_206830_a("nightmarecraft:" + finalName));
    }

    /**
     * Attaches a placement type, heightmap and spawn predicate to each listed type. It calls get()
     * on each RegistryObject, so it must run after ENTITY_TYPES has filled them; called earlier,
     * the first get() fails. Each type appears once, which matters because the vanilla registry
     * refuses a second placement for the same type. Vendors, NPCs, projectiles, dragons, bosses
     * and part types get no placement here.
     */
    public static void registerEntitySpawn() {
        //Passive Mobs
        EntitySpawnPlacementRegistry.func_209343_a(STAG.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        // The first ten passive entries, STAG through ANGRY_HOG, use AnimalEntity's static
        // predicate. From CENTAUR on, the group switches to MobEntity's.
        EntitySpawnPlacementRegistry.func_209343_a(BEARCUB.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(BEAR.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(GIRAFFE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(HIPPO.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(OSTRICH.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(RAM.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(MOUNTAINGOAT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(ZEBRA.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(ANGRY_HOG.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        EntitySpawnPlacementRegistry.func_209343_a(CENTAUR.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(BUTTERFLY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        // The only NO_RESTRICTIONS placement in the file; every other entry is ON_GROUND or
        // IN_WATER.
        EntitySpawnPlacementRegistry.func_209343_a(SEAGULL.get(), EntitySpawnPlacementRegistry.PlacementType.NO_RESTRICTIONS, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(LEPRECHAUN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        // RHYNO, BOAR and TRICERATOPS are MONSTER types but are placed here with the MobEntity
        // check rather than MonsterEntity's.
        EntitySpawnPlacementRegistry.func_209343_a(RHYNO.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(CROCODILE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(BOAR.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(TRICERATOPS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        EntitySpawnPlacementRegistry.func_209343_a(GRYPHON.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
        //Monsters
        EntitySpawnPlacementRegistry.func_209343_a(GIANT_SPIDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        // Most monsters use MonsterEntity's static check. An entry that names its own class, such
        // as MinotaurEntity::monsterCanSpawnInLight, substitutes that class's method, which must
        // fit the same predicate signature.
        EntitySpawnPlacementRegistry.func_209343_a(GARBAGE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(WEREWOLF.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(DIRE_WEREWOLF.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(MINOTAUR.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MinotaurEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(SKELETON_CYCLOPS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CAPE_PIRATE_SKELETON.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(SMALL_PIRATE_SKELETON.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CORRUPTED_DOG_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CORRUPTED_TALL_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(DOG_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(FOURARMS_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(TALL_SKELETON_ENTITY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(TENTACLES_PIRATE_SKELETON.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CAPTAIN_PIRATE_SKELETON.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(VAMPIRE_PIRATE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(CHIEFTAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ChieftanEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(UNDERLING.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, RaiderBaseEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(SABERTOOTH_TIGER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SabertoothTigerEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(TREX.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        // BRACHIOSAURE and VELOCIRAPTOR borrow TrexEntity's monsterCanSpawnInLight rather than a
        // method of their own classes.
        EntitySpawnPlacementRegistry.func_209343_a(BRACHIOSAURE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(VELOCIRAPTOR.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(YETI.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        EntitySpawnPlacementRegistry.func_209343_a(FROZEN_SPIDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, FrozenSpiderEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(DESERT_SPIDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, DesertSpiderEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(GIANT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, GiantEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(AGENT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AgentEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(DARK_KNIGHTS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, DarkKnightsEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(DEATH_KNIGHTS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, DeathKnightsEntity::monsterCanSpawnInLight);
        EntitySpawnPlacementRegistry.func_209343_a(ENDERMAN_T1.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
        //Water
        EntitySpawnPlacementRegistry.func_209343_a(BLUE_WHALE.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, BlueWhaleEntity::canSpawnHere);
        // All water entries use IN_WATER. Both piranha sizes share PiranhaEntity::canFishSpawn,
        // and the killer whale, both sharks, the seal and two merpeople types share
        // NCWaterEntity::canSpawnHere.
        EntitySpawnPlacementRegistry.func_209343_a(BIG_PIRANHA.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, PiranhaEntity::canFishSpawn);
        EntitySpawnPlacementRegistry.func_209343_a(SMALL_PIRANHA.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, PiranhaEntity::canFishSpawn);
        EntitySpawnPlacementRegistry.func_209343_a(KILLER_SQUID.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, KillerSquidEntity::canSquidSpawn);
        EntitySpawnPlacementRegistry.func_209343_a(KILLER_WHALE.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(SHARK.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(LASER_SHARK.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(BABYSEAL.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(CRYING_MERMAID.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(MERMAN_SOLDIER.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        EntitySpawnPlacementRegistry.func_209343_a(KOIFISH.get(), EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AbstractFishEntity::func_223363_b);
        //RARE
        EntitySpawnPlacementRegistry.func_209343_a(FAIRY.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, FairyEntity::canRarelySpawn);
        // The rare group uses each class's canRarelySpawn, with FAIRY and SPRITE sharing
        // FairyEntity's. All five stand ON_GROUND with the same heightmap as every other entry in
        // this method.
        EntitySpawnPlacementRegistry.func_209343_a(SPRITE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, FairyEntity::canRarelySpawn);
        EntitySpawnPlacementRegistry.func_209343_a(PEGASUS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, PegasusEntity::canRarelySpawn);
        EntitySpawnPlacementRegistry.func_209343_a(PHOENIX.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, PhoenixEntity::canRarelySpawn);
        EntitySpawnPlacementRegistry.func_209343_a(UNICORN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, UnicornEntity::canRarelySpawn);
    }

    /**
     * This walks every public field and hands each EntityType value on. The name it passes is the
     * lower-cased field name, for example ZA_NPC becomes "za_npc". That is not always the path
     * used by ENTITY_TYPES: UNDERLING becomes "underling", but its registered path is
     * "underlings".
     */
    @Deprecated
    public static void register(RegistryEvent.Register<EntityType<?>> e) {
        // getFields returns only public fields, so the private MOD_ENTITY_TYPES is never visited.
        // The order of the returned array is not guaranteed to follow declaration order.
        for (Field field : ModEntityTypes.class.getFields()) {
            try {
                // get(null) is valid because every public field of this class is static.
                // ENTITY_TYPES is read as well and fails the EntityType test.
                if (field.get(null) instanceof EntityType) {
                    ModEventHandler.register((EntityType<?>) field.get(null), field.getName().toLowerCase(Locale.ROOT), e.getRegistry());
                }
            } catch (IllegalAccessException e1) {
                // An inaccessible field has its stack trace printed and is skipped; the loop
                // carries on with the next field.
                e1.printStackTrace();
            }
        }
    }

    /**
     * Cache for getAllEntityTypes. It is null until the first successful call and then holds the
     * same list for the life of the class.
     */
    private static List<EntityType<?>> MOD_ENTITY_TYPES;

    @Deprecated
    public static List<EntityType<?>> getAllEntityTypes() {
        // The reflection runs only while the cache is empty. If the first call throws, the cache
        // stays null and a later call tries again.
        if (MOD_ENTITY_TYPES == null) {
            // Streams over every public field, keeps the values that are RegistryObjects (which
            // drops ENTITY_TYPES) and unwraps each with get(). get() throws on an entry that is
            // not yet filled, so the first call must come after entity registration. The list
            // holds one EntityType per field, so CHICKEN2, CHICKEN3 and CHICKEN4 are three entries
            // even though they share a class.
            MOD_ENTITY_TYPES = Arrays.stream(ModEntityTypes.class.getFields()).map(field -> {
                try {
                    return field.get(null);
                } catch (IllegalAccessException e) {
                    // Wraps the checked exception so it can leave the lambda. Unlike
                    // register(RegistryEvent), a single inaccessible field aborts the whole call.
                    throw new RuntimeException(e);
                }
            }).filter(value -> value instanceof RegistryObject).map(value -> (EntityType<?>) ((RegistryObject<?>) value).get()).collect(Collectors.toList());
        }

        // Returns the cached list itself, not a copy, so every caller shares the one instance.
        return MOD_ENTITY_TYPES;
    }
}
