/*
 * Registers attribute maps for the mod's entity types on the Forge EntityAttributeCreationEvent
 * that is passed into init. Each registration reads the type from its ModEntityTypes holder with
 * get() and asks an entity class, or a vanilla one, for its attribute builder. It finishes that
 * builder with func_233813_a_ and stores the pair with event.put. Many types share one builder
 * method, such as the vendors, the sub-hitbox parts and the extra farm animals, so a change to
 * that method reaches all of them. A few registrations adjust a shared builder, or assemble one
 * inline, before finishing it.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.effect.CowPieFungusEffect;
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
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseTallSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.worm.WormBodyEntity;
import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.entities.npc.AlexandraEntity;
import com.evravan.nightmarecraft.entities.npc.GeneralDuncanEntity;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.entities.npc.KingEntity;
import com.evravan.nightmarecraft.entities.npc.LauEntity;
import com.evravan.nightmarecraft.entities.npc.SheriffDeputyEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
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
import com.evravan.nightmarecraft.entities.passive.merpeople.MermanSoldier;
import com.evravan.nightmarecraft.entities.passive.mountables.GiraffeEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.OstrichEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.ZebraEntity;
import com.evravan.nightmarecraft.entities.projectile.FireballEntity;
import com.evravan.nightmarecraft.entities.projectile.MeteorEntity;
import com.evravan.nightmarecraft.entities.projectile.ThunderballEntity;
import com.evravan.nightmarecraft.entities.projectile.UltraFireballEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

/**
 * Holds no fields and keeps no state between calls. Its one static method does all the work when
 * it is handed the creation event.
 */
public class GlobalEntityAttributes {

    /**
     * Makes one put call per listed entity type, and each call uses a different ModEntityTypes
     * entry as its key. The order of the calls therefore does not change what is registered. The
     * get() calls on the holders run only when the event is delivered, not when the class loads,
     * so the types need to exist by that point. A type left out of this list gets no attribute map
     * from this method.
     */
    public static void init(EntityAttributeCreationEvent event) {
        // Each line calls its builder method and at once finishes the result with func_233813_a_.
        // That turns the builder into the finished map that put takes as its second argument.
        event.put(ModEntityTypes.ANGRY_HOG.get(), AngryHogEntity.setCustomAttributes().func_233813_a_());
        // The ball projectiles supply builders too. put accepts only living entity types, so each
        // type registered here, projectiles included, is a living one.
        event.put(ModEntityTypes.THUNDER_BALL.get(), ThunderballEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.FIRE_BALL.get(), FireballEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ULTRAFIRE_BALL.get(), UltraFireballEntity.setCustomAttributes().func_233813_a_());
        // The vendor run that starts here calls BaseVendorEntity.customAttr() once per type.
        // Editing customAttr changes every entry in this run, together with the bank teller,
        // receptionist, angel and hunter entries further down.
        event.put(ModEntityTypes.ARMOR_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.TOOLMAKER_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.WEAPONSMITH_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.MATTRESS_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.TIER_1_ENCHANTED_BOOK_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.TIER_2_ENCHANTED_BOOK_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.TIER_3_ENCHANTED_BOOK_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.TIER_4_ENCHANTED_BOOK_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.SHROOM_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.BANNED_GOODS_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.CROPS_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.GUN_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.MAP_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.POTION_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.KENNEDY_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.DEGBERT_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.PEOPLES_BANK_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        // SHERIFF and CAPTAIN use the plain vendor builder. The deputy below uses a builder from
        // its own class, so the two sheriff-side types can have different stats.
        event.put(ModEntityTypes.SHERIFF.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.CAPTAIN.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.DEPOSIT_BOX_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.DEPOSIT_BOX_GUARD_2.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.DEPOSIT_BOX_GUARD_3.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.GEM_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.ANIMAL_WHISPERER.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.REALTY_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.BASE_CAMP_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.GOAT_LADY.get(), BaseVendorEntity.customAttr().func_233813_a_());
        // SheriffDeputyEntity and GeneralDuncanEntity interrupt the vendor run with builders from
        // their own classes. The vendor builder is used again from the next line on.
        event.put(ModEntityTypes.SHERIFF_DEPUTY.get(), SheriffDeputyEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GENERAL_DUNCAN.get(), GeneralDuncanEntity.setCustomAttributes().func_233813_a_());
        // These remaining vendor-style types go back to BaseVendorEntity.customAttr(). They pick
        // up the same values as the vendor run above.
        event.put(ModEntityTypes.BANK_TELLER.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.RECEPTIONIST.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.ANGEL_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.ANGEL_VENDOR_UZI.get(), BaseVendorEntity.customAttr().func_233813_a_());
        event.put(ModEntityTypes.HUNTER_VENDOR.get(), BaseVendorEntity.customAttr().func_233813_a_());
        // From here on most types call setCustomAttributes on their own class. Each of those types
        // can be tuned in its class without touching the others.
        event.put(ModEntityTypes.TRICERATOPS.get(), TriceratopsEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KITTEN.get(), KittenEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MIKE.get(), MikeEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BIG_PIRANHA.get(), PiranhaEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SMALL_PIRANHA.get(), SmallPiranhaEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GUARD.get(), GuardEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KING.get(), KingEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ALEXANDRA.get(), AlexandraEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.LAU.get(), LauEntity.setCustomAttributes().func_233813_a_());
        // ZA_NPC reuses LauEntity's builder rather than one of its own. Its attribute values
        // follow any change made to LauEntity.setCustomAttributes.
        event.put(ModEntityTypes.ZA_NPC.get(), LauEntity.setCustomAttributes().func_233813_a_());
        // BlueWhaleEntity exposes its builder under func_234190_eK_ instead of
        // setCustomAttributes. The result is finished and registered in the same way as the
        // others.
        event.put(ModEntityTypes.BLUE_WHALE.get(), BlueWhaleEntity.func_234190_eK_().func_233813_a_());
        event.put(ModEntityTypes.STAG.get(), StagEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DOE.get(), DoeEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.FAWN.get(), FawnEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BEARCUB.get(), BearCubEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BEAR.get(), BearEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.VAMPIRE_PIRATE.get(), VampirePirateEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GIRAFFE.get(), GiraffeEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.OSTRICH.get(), OstrichEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.HIPPO.get(), HippoEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MOUNTAINGOAT.get(), MountainGoatEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.RAM.get(), RamEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KILLER_SQUID.get(), KillerSquidEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BRACHIOSAURE.get(), BrachiosaurusEntity.setCustomAttributes().func_233813_a_());
        // From here through BRACHIOSAURUS_NECK, each part type takes SubHitboxEntity's builder.
        // This covers the squid, whale, shark, seal, giraffe, crocodile, mermaid, phoenix, killer
        // whale and brachiosaurus parts, so they all share one set of attribute values. A change
        // to SubHitboxEntity.setCustomAttributes reaches every one of them at once.
        event.put(ModEntityTypes.KILLER_SQUID_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.WHALE_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SHARK_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SEAL_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GIRAFFE_NECK_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GIRAFFE_BODY_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CROCODILE_HEAD_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CROCODILE_BODY_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CROCODILE_TAIL_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MERMAID_TAIL_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.PHOENIX_PART.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KILLER_WHALE_HEAD.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KILLER_WHALE_TAIL_1.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BRACHIOSAURUS_NECK.get(), SubHitboxEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ZEBRA.get(), ZebraEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.PEGASUS.get(), PegasusEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.FAIRY.get(), FairyEntity.setCustomAttributes().func_233813_a_());
        // SPRITE is registered with FairyEntity's builder, so it matches FAIRY on the line above.
        // It stays in step with any change made there.
        event.put(ModEntityTypes.SPRITE.get(), FairyEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CROCODILE.get(), CrocodileEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.VELOCIRAPTOR.get(), VelociraptorEntity.setCustomAttributes().func_233813_a_());
        // The mooshroom type takes its builder from the nested class
        // CowPieFungusEffect.InvincibleMooshroomEntity through func_234188_eI_. That is the same
        // method name the cow lines below call on the vanilla CowEntity.
        event.put(ModEntityTypes.INVINCIBLE_MOOSHROOM.get(),
                CowPieFungusEffect.InvincibleMooshroomEntity.func_234188_eI_().func_233813_a_());
        // The numbered chicken, pig, sheep and cow types use the vanilla builders of
        // ChickenEntity, PigEntity, SheepEntity and CowEntity. They therefore start with the same
        // attribute values as the vanilla animals. Each vanilla class names its builder
        // differently, so the method name changes from group to group.
        event.put(ModEntityTypes.CHICKEN2.get(), ChickenEntity.func_234187_eI_().func_233813_a_());
        event.put(ModEntityTypes.CHICKEN3.get(), ChickenEntity.func_234187_eI_().func_233813_a_());
        event.put(ModEntityTypes.CHICKEN4.get(), ChickenEntity.func_234187_eI_().func_233813_a_());
        event.put(ModEntityTypes.PIG2.get(), PigEntity.func_234215_eI_().func_233813_a_());
        event.put(ModEntityTypes.PIG3.get(), PigEntity.func_234215_eI_().func_233813_a_());
        event.put(ModEntityTypes.PIG4.get(), PigEntity.func_234215_eI_().func_233813_a_());
        event.put(ModEntityTypes.SHEEP2.get(), SheepEntity.func_234225_eI_().func_233813_a_());
        event.put(ModEntityTypes.SHEEP3.get(), SheepEntity.func_234225_eI_().func_233813_a_());
        event.put(ModEntityTypes.SHEEP4.get(), SheepEntity.func_234225_eI_().func_233813_a_());
        event.put(ModEntityTypes.COW2.get(), CowEntity.func_234188_eI_().func_233813_a_());
        event.put(ModEntityTypes.COW3.get(), CowEntity.func_234188_eI_().func_233813_a_());
        event.put(ModEntityTypes.COW4.get(), CowEntity.func_234188_eI_().func_233813_a_());
        // The passive and mountable creatures from here on each call setCustomAttributes on their
        // own class.
        event.put(ModEntityTypes.PHOENIX.get(), PhoenixEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CENTAUR.get(), CentaurEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KILLER_WHALE.get(), KillerWhaleEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.UNICORN.get(), UnicornEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DESERT_SPIDER.get(), DesertSpiderEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MINI_SPIDER.get(), MiniSpiderEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.FROZEN_SPIDER.get(), FrozenSpiderEntity.setCustomAttributes().func_233813_a_());
        // UNDERLING is registered straight from RaiderBaseEntity's builder, while CHIEFTAN on the
        // next line uses ChieftanEntity's. Any change to the raider base builder therefore reaches
        // UNDERLING directly.
        event.put(ModEntityTypes.UNDERLING.get(), RaiderBaseEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CHIEFTAN.get(), ChieftanEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BABYSEAL.get(), BabySealEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MINOTAUR.get(), MinotaurEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SKELETON_CYCLOPS.get(), SkeletonCyclopsEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ENDERMAN_T1.get(), EnderManT1Entity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ENDERMAN_T2.get(), EnderManT2Entity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SHARK.get(), SharkEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.LASER_SHARK.get(), LaserSharkEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BOAR.get(), BoarEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.RHYNO.get(), RhynosEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GRYPHON.get(), GryphonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.THUNDERDRAGON.get(), ThunderDragonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.FIREDRAGON.get(), FireDragonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ULTRAFIREDRAGON.get(), UltraFireDragonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.YETI.get(), YetiEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.WEREWOLF.get(), WereWolfEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SABERTOOTH_TIGER.get(), SabertoothTigerEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MERPEOPLE.get(), MerPeopleEntity.setCustomAttributes().func_233813_a_());
        // CRYING_MERMAID takes MerPeopleEntity's builder, so its values match MERPEOPLE.
        // MERMAN_SOLDIER and MER_PEOPLE_KISS each use a builder from their own class.
        event.put(ModEntityTypes.CRYING_MERMAID.get(), MerPeopleEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MERMAN_SOLDIER.get(), MermanSoldier.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MER_PEOPLE_KISS.get(), MerPeopleKissEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.BUTTERFLY.get(), ButterFlyEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SEAGULL.get(), SeagullEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DARK_KNIGHTS.get(), DarkKnightsEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DEATH_KNIGHTS.get(), DeathKnightsEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GIANT_SPIDER.get(), GiantSpiderEntity.setCustomAttributes().func_233813_a_());
        // Only the worm head is registered here, with WormEntity's builder. The body segments are
        // registered further down with WormBodyEntity's builder.
        event.put(ModEntityTypes.WORM_HEAD.get(), WormEntity.setCustomAttributes().func_233813_a_());
        // The three base skeleton builders are each used twice: once unchanged here for the plain
        // types, and again for the corrupted variants below.
        event.put(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),
                BaseFourArmsSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(),
                BaseDogSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.TALL_SKELETON_ENTITY.get(),
                BaseTallSkeletonEntity.setCustomAttributes().func_233813_a_());
        // The corrupted four-arms type takes the base builder with no change, so its attribute
        // values are the same as FOURARMS_SKELETON_ENTITY. The corrupted dog and tall types that
        // follow do change theirs.
        event.put(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(),
                BaseFourArmsSkeletonEntity.setCustomAttributes().func_233813_a_());
        // func_233815_a_ is chained after the base builder to give Attributes.field_233818_a_ the
        // value 70.0f for this registration. The float is widened to the double the call takes,
        // giving exactly 70.0. Every other attribute comes unchanged from BaseDogSkeletonEntity's
        // builder.
        event.put(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(),
                BaseDogSkeletonEntity.setCustomAttributes().func_233815_a_(Attributes.field_233818_a_, 70.0f)
                        .func_233813_a_());
        // This follows the same pattern as the corrupted dog, but with 180f for
        // Attributes.field_233818_a_. The value widens to exactly 180.0, and the rest of the map
        // comes from BaseTallSkeletonEntity.
        event.put(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(),
                BaseTallSkeletonEntity.setCustomAttributes().func_233815_a_(Attributes.field_233818_a_, 180f)
                        .func_233813_a_());
        // Each of the four pirate skeletons calls its own class's builder, so their stats are set
        // separately in each class.
        event.put(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(),
                CaptainPirateSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.CAPE_PIRATE_SKELETON.get(),
                CapePirateSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
                SmallPirateSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(),
                TentaclePirateSkeletonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.AGENT.get(), AgentEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GIANT.get(), GiantEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.PULSAR.get(), PulsarEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.GARBAGE.get(), GarbageEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.LEPRECHAUN.get(), LeprechaunEntity.setCustomAttributes().func_233813_a_());
        // ZombieBossEntity and EyeEvilTotemEntity provide their own builders. They are finished
        // the same way as the other entries.
        event.put(ModEntityTypes.ZOMBIE_BOSS.get(), ZombieBossEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.EYE_EVIL_TOTEM.get(), EyeEvilTotemEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SKELETON_BOSS.get(), SkeletonBossEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SKELETON_MINION_MACE.get(), SkeletonMinionMaceEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.SKELETON_MINION_SCYTHE.get(), SkeletonMinionScytheEntity.setCustomAttributes().func_233813_a_());
        // SKELETON_ANVIL reuses SkeletonBossEntity's builder, so it is registered with the same
        // attribute values as SKELETON_BOSS.
        event.put(ModEntityTypes.SKELETON_ANVIL.get(), SkeletonBossEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DEMON_GOAT.get(), DemonGoatEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.KOIFISH.get(), KoifishEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.ICEDRAGON.get(), IceDragonEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.DIRE_WEREWOLF.get(), DireWereWolfEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.TREX.get(), TrexEntity.setCustomAttributes().func_233813_a_());
        // The snowball and meteor projectiles register builders from their own classes, like the
        // ball projectiles near the top.
        event.put(ModEntityTypes.YETI_SNOWBALL.get(), YetiSnowBallEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.METEOR.get(), MeteorEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.MAGIC_CIRCLE.get(), MagicCircleEntity.setCustomAttributes().func_233813_a_());
        // GIANT_SPIDER_SPIT is given MagicCircleEntity's builder, the same one used for
        // MAGIC_CIRCLE on the line above. Its values move with any change to that class.
        event.put(ModEntityTypes.GIANT_SPIDER_SPIT.get(), MagicCircleEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.WORM_BODY.get(), WormBodyEntity.setCustomAttributes().func_233813_a_());
        event.put(ModEntityTypes.YOHOHOHO_BOTTLE.get(), YohohohoBottleEntity.setCustomAttributes().func_233813_a_());
        // SceneEntity supplies its own builder. Like the other entries, it gets a map here only
        // because it is listed.
        event.put(ModEntityTypes.SCENE_ENTITY.get(), SceneEntity.setCustomAttributes().func_233813_a_());
        // TEST_ROCKET has no builder from a mod class. It starts from
        // MonsterEntity.func_234295_eP_() and chains seven func_233815_a_ calls, one per
        // attribute, before finishing with func_233813_a_. The casts such as (double)1F turn float
        // literals into the doubles the call takes. In chain order, the values set are 15.0, 0.0,
        // 1.0, 5.0, 300.0, 6.0 and 6.0.
        event.put(ModEntityTypes.TEST_ROCKET.get(), MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 15.0D)
                .func_233815_a_(Attributes.field_233824_g_, 0.0D).func_233815_a_(Attributes.field_233820_c_, (double)1F)
                .func_233815_a_(Attributes.field_233823_f_, (double)5F).func_233815_a_(Attributes.field_233819_b_, 300D)
                .func_233815_a_(Attributes.field_233821_d_, (double)6F).func_233815_a_(Attributes.field_233822_e_, (double)6F).func_233813_a_());
    }

}
