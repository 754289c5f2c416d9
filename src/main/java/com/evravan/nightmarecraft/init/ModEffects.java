/*
 * Declares the mod's status effects as deferred entries in Forge's POTIONS registry, which holds
 * Effect objects, under the nightmarecraft namespace. Each static field registers a name together
 * with a supplier, and Forge runs that supplier only when the registry event for EFFECTS fires, so
 * no effect object exists when the class loads. Other code reaches one effect through its field's
 * get(), or all of them through ALL_EFFECTS, and both work only after that event has run. Several
 * classes are registered more than once with a stepped argument to form numbered tiers, and each
 * tier group follows its own numbering between argument and name.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.effect.AOEEffect;
import com.evravan.nightmarecraft.effect.AOEElectricEffect;
import com.evravan.nightmarecraft.effect.AgedEffect;
import com.evravan.nightmarecraft.effect.BasicEffect;
import com.evravan.nightmarecraft.effect.BeesWaxEffect;
import com.evravan.nightmarecraft.effect.BleedingEffect;
import com.evravan.nightmarecraft.effect.CatLoverEffect;
import com.evravan.nightmarecraft.effect.ChainLightningEffect;
import com.evravan.nightmarecraft.effect.CowPieFungusEffect;
import com.evravan.nightmarecraft.effect.CustomEffect;
import com.evravan.nightmarecraft.effect.DivineDishEffect;
import com.evravan.nightmarecraft.effect.DwightShrootEffect;
import com.evravan.nightmarecraft.effect.FamousEffect;
import com.evravan.nightmarecraft.effect.FrostyEarwaxEffect;
import com.evravan.nightmarecraft.effect.GoodYogiSporesEffect;
import com.evravan.nightmarecraft.effect.HealingEffect;
import com.evravan.nightmarecraft.effect.ImmobilityEffect;
import com.evravan.nightmarecraft.effect.LardoShroomEffect;
import com.evravan.nightmarecraft.effect.LaserReflectEffect;
import com.evravan.nightmarecraft.effect.MinersFrenzyEffect;
import com.evravan.nightmarecraft.effect.NopeEffect;
import com.evravan.nightmarecraft.effect.NotATrollEffect;
import com.evravan.nightmarecraft.effect.OCDAneurismEffect;
import com.evravan.nightmarecraft.effect.PishedAsAFartEffect;
import com.evravan.nightmarecraft.effect.PorkicchiniConfectionShroomEffect;
import com.evravan.nightmarecraft.effect.PotOfGoldShroomEffect;
import com.evravan.nightmarecraft.effect.RideBoostEffect;
import com.evravan.nightmarecraft.effect.RotOfMoldEffect;
import com.evravan.nightmarecraft.effect.ShieldEffect;
import com.evravan.nightmarecraft.effect.ShroomEffect;
import com.evravan.nightmarecraft.effect.SizeEffect;
import com.evravan.nightmarecraft.effect.SteroidsShroomEffect;
import com.evravan.nightmarecraft.effect.SteveErkelShroomEffect;
import com.evravan.nightmarecraft.effect.SwimSpeedEffect;
import com.evravan.nightmarecraft.effect.ThisIsADiseaseEffect;
import com.evravan.nightmarecraft.effect.ToadEffect;
import com.evravan.nightmarecraft.effect.UsefulEffect;
import com.evravan.nightmarecraft.effect.WhatHappenedLastNightEffect;
import com.evravan.nightmarecraft.effect.WhatsThatSmellEffect;
import com.evravan.nightmarecraft.effect.WhispersEffect;
import com.evravan.nightmarecraft.effect.WhyWouldYouEatThisEffect;
import com.evravan.nightmarecraft.effect.YohohoEffect;
import com.evravan.nightmarecraft.effect.YoullLiterallyRegretThisEffect;
import com.evravan.nightmarecraft.effect.ZombieBossSpawnEffect;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All members are static, so loading the class runs every register call below in declaration
 * order.
 */
public class ModEffects {
    public static final String REPLACE_KEY = "nightmarecraft:replace";
    /**
     * Shared register for every effect below. DeferredRegister rejects a second entry with an
     * existing name by throwing IllegalArgumentException, and names must be valid lowercase
     * resource paths, so each new entry needs a fresh name of that form.
     */
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "nightmarecraft");
    /**
     * Resolves every entry registered on EFFECTS into its Effect on the first get() and keeps that
     * list from then on, so it is never rebuilt. Calling it before the effects are registered
     * fails, because RegistryObject.get() has no object to return yet.
     */
    public static final Lazy<List<Effect>> ALL_EFFECTS = Lazy.of(() -> EFFECTS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList()));

    //region Effects

    public static final RegistryObject<SwimSpeedEffect> SWIM_SPEED =
            EFFECTS.register("swim_speed",
                    () -> new SwimSpeedEffect(0x7CAFC6));

    /**
     * get() on this field returns the one instance Forge registered as
     * nightmarecraft:ink_blindness. The supplier builds a new object each time it runs, so a
     * CustomEffect created elsewhere is a different object from the registered one.
     */
    public static final RegistryObject<CustomEffect> INK_BLINDNESS =
            EFFECTS.register("ink_blindness",
                    () -> new CustomEffect(0));

    /**
     * Passes the same constructor argument, 0x7CAFC6, as SWIM_SPEED. Each supplier carries its own
     * literal, so changing one leaves the other as it is.
     */
    public static final RegistryObject<DivineDishEffect> DIVINE_DISH =
            EFFECTS.register("divine_dish",
                    () -> new DivineDishEffect(0x7CAFC6));

    /**
     * The registry string is the effect's id. Renaming it changes that id, so commands or data
     * that name the old id stop resolving.
     */
    public static final RegistryObject<AOEEffect> AOE_BLAST =
            EFFECTS.register("aoe_blast",
                    () -> new AOEEffect(0));

    public static final RegistryObject<ImmobilityEffect> IMMOBILITY =
            EFFECTS.register("immobility",
                    () -> new ImmobilityEffect(0));

    public static final RegistryObject<AOEElectricEffect> AOE_ELECTRIC =
            EFFECTS.register("aoe_electric",
                    () -> new AOEElectricEffect(0));

    public static final RegistryObject<BleedingEffect> BLEEDING =
            EFFECTS.register("bleeding",
                    () -> new BleedingEffect(0));

    /**
     * Yohoho tiers keep the first argument at 0 and pass the tier as the second argument, matching
     * the name suffix; for example, yohoho_2 is built with (0, 2).
     */
    public static final RegistryObject<YohohoEffect> YOHOHO_1 =
            EFFECTS.register("yohoho_1",
                    () -> new YohohoEffect(0, 1));

    public static final RegistryObject<YohohoEffect> YOHOHO_2 =
            EFFECTS.register("yohoho_2",
                    () -> new YohohoEffect(0, 2));

    public static final RegistryObject<YohohoEffect> YOHOHO_3 =
            EFFECTS.register("yohoho_3",
                    () -> new YohohoEffect(0, 3));

    public static final RegistryObject<CatLoverEffect> CAT_LOVER =
            EFFECTS.register("cat_lover",
                    () -> new CatLoverEffect(0));

    public static final RegistryObject<LaserReflectEffect> LASER_REFLECTION =
            EFFECTS.register("laser_reflection",
                    () -> new LaserReflectEffect(0));

    /**
     * The field DRUGS, the id drugs and the class ShroomEffect are all worded differently.
     * Commands find the effect by the id, and code finds it through the field.
     */
    public static final RegistryObject<ShroomEffect> DRUGS =
            EFFECTS.register("drugs",
                    () -> new ShroomEffect(0));

    /**
     * Uses a constructor reference instead of a lambda, so GoodYogiSporesEffect needs a
     * no-argument constructor. That constructor is still called only when the entry is registered.
     */
    public static final RegistryObject<GoodYogiSporesEffect> GOOD_YOGI_SPORES =
            EFFECTS.register("good_yogi_spores",
                    GoodYogiSporesEffect::new);

    /**
     * BasicEffect and the other two-argument constructors below take the vanilla EffectType first.
     * HUBBLE and HUMBLE_PIE receive identical arguments, so only their registry entries tell them
     * apart.
     */
    public static final RegistryObject<BasicEffect> HUBBLE =
            EFFECTS.register("hubble",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<BasicEffect> HUMBLE_PIE =
            EFFECTS.register("humble_pie",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    /**
     * HARMFUL places LARDO and STEROIDS in vanilla's harmful category, unlike the NEUTRAL
     * BasicEffect entries above.
     */
    public static final RegistryObject<LardoShroomEffect> LARDO =
            EFFECTS.register("lardo",
                    () -> new LardoShroomEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<SteroidsShroomEffect> STEROIDS =
            EFFECTS.register("steroids",
                    () -> new SteroidsShroomEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<UsefulEffect> USEFUL =
            EFFECTS.register("useful",
                    UsefulEffect::new);

    public static final RegistryObject<NopeEffect> NOPE =
            EFFECTS.register("nope",
                    NopeEffect::new);

    public static final RegistryObject<WhyWouldYouEatThisEffect> WHY_WOULD_YOU_EAT_THIS =
            EFFECTS.register("why_would_you_eat_this",
                    WhyWouldYouEatThisEffect::new);

    public static final RegistryObject<OCDAneurismEffect> OCD_ANEURISM =
            EFFECTS.register("ocd_aneurism",
                    OCDAneurismEffect::new);

    public static final RegistryObject<YoullLiterallyRegretThisEffect> YOULL_LITERALLY_REGRET_THIS =
            EFFECTS.register("youll_literally_regret_this",
                    YoullLiterallyRegretThisEffect::new);

    public static final RegistryObject<AgedEffect> AGED =
            EFFECTS.register("aged",
                    AgedEffect::new);

    public static final RegistryObject<WhispersEffect> WHISPERS =
            EFFECTS.register("whispers",
                    WhispersEffect::new);

    public static final RegistryObject<NotATrollEffect> NOT_A_TROLL =
            EFFECTS.register("not_a_troll",
                    NotATrollEffect::new);

    public static final RegistryObject<RideBoostEffect> RIDE_BOOST =
            EFFECTS.register("ride_boost",
                    RideBoostEffect::new);

    public static final RegistryObject<FrostyEarwaxEffect> FROSTY_EARWAX =
            EFFECTS.register("frosty_earwax",
                    FrostyEarwaxEffect::new);

    public static final RegistryObject<DwightShrootEffect> DWIGHT_SHROOTE =
            EFFECTS.register("dwight_shroote",
                    DwightShrootEffect::new);

    public static final RegistryObject<BeesWaxEffect> BEESWAX =
            EFFECTS.register("beeswax",
                    BeesWaxEffect::new);

    /**
     * BIG_GUY and TINY_GUY build SizeEffect with the same arguments. Nothing in how they are
     * constructed separates the two beyond their registry names and fields.
     */
    public static final RegistryObject<SizeEffect> BIG_GUY =
            EFFECTS.register("big_guy",
                    () -> new SizeEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<SizeEffect> TINY_GUY =
            EFFECTS.register("tiny_guy",
                    () -> new SizeEffect(EffectType.NEUTRAL, 0));

    /**
     * Uses the same BasicEffect class as HUBBLE but is HARMFUL. Across the BasicEffect entries,
     * only the category and the registry name vary, and the second argument is always 0.
     */
    public static final RegistryObject<BasicEffect> BAD_TRIP =
            EFFECTS.register("bad_trip",
                    () -> new BasicEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<WhatHappenedLastNightEffect> WHAT_HAPPENED_LAST_NIGHT =
            EFFECTS.register("what_happened_last_night",
                    () -> new WhatHappenedLastNightEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<BasicEffect> STALKER =
            EFFECTS.register("stalker",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<BasicEffect> MAGIC_SHROOM =
            EFFECTS.register("magic_shroom",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<BasicEffect> SLIGHTLY_ANNOYING =
            EFFECTS.register("slightly_annoying",
                    () -> new BasicEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<BasicEffect> PROBABLY_DONT_EAT_THIS_ONE =
            EFFECTS.register("probably_dont_eat_this_one",
                    () -> new BasicEffect(EffectType.HARMFUL, 0));

    public static final RegistryObject<BasicEffect> CHINA_STILL_COOL =
            EFFECTS.register("china_still_cool",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<ToadEffect> TOAD =
            EFFECTS.register("toad",
                    ToadEffect::new);

    public static final RegistryObject<ThisIsADiseaseEffect> THIS_IS_A_DISEASE =
            EFFECTS.register("this_is_a_disease",
                    ThisIsADiseaseEffect::new);

    /**
     * These three classes take only the int argument, here 0, and no EffectType.
     */
    public static final RegistryObject<CowPieFungusEffect> COW_PIE_FUNGUS =
            EFFECTS.register("cow_pie_fungus",
                    () -> new CowPieFungusEffect(0));

    public static final RegistryObject<PorkicchiniConfectionShroomEffect> PORKICCHINI_CONFECTION =
            EFFECTS.register("porkicchini_confection",
                    () -> new PorkicchiniConfectionShroomEffect(0));

    public static final RegistryObject<SteveErkelShroomEffect> STEVE_ERKEL =
            EFFECTS.register("steve_erkel",
                    () -> new SteveErkelShroomEffect(0));

    /**
     * FamousEffect has the same (EffectType, int) constructor shape as BasicEffect, here NEUTRAL
     * and 0.
     */
    public static final RegistryObject<FamousEffect> ACTUALLY_FAMOUS =
            EFFECTS.register("actually_famous",
                    () -> new FamousEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<BasicEffect> FEAR_ITSELF =
            EFFECTS.register("fear_itself",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<BasicEffect> A_MIND_OF_THEIR_OWN =
            EFFECTS.register("a_mind_of_their_own",
                    () -> new BasicEffect(EffectType.HARMFUL, 0));

    /**
     * These tiers pass 0 to 3 while their names end in 1 to 4. For example, miners_frenzy_3 is
     * built with 2, so a fifth tier would follow with 4.
     */
    public static final RegistryObject<MinersFrenzyEffect> MINERS_FRENZY_1 =
            EFFECTS.register("miners_frenzy_1",
                    () -> new MinersFrenzyEffect(0));
    public static final RegistryObject<MinersFrenzyEffect> MINERS_FRENZY_2 =
            EFFECTS.register("miners_frenzy_2",
                    () -> new MinersFrenzyEffect(1));
    public static final RegistryObject<MinersFrenzyEffect> MINERS_FRENZY_3 =
            EFFECTS.register("miners_frenzy_3",
                    () -> new MinersFrenzyEffect(2));
    public static final RegistryObject<MinersFrenzyEffect> MINERS_FRENZY_4 =
            EFFECTS.register("miners_frenzy_4",
                    () -> new MinersFrenzyEffect(3));

    /**
     * HealingEffect takes a float for each tier, rising 25, 230, 700 and 6500. Tier 4's value is
     * therefore 260 times tier 1's.
     */
    public static final RegistryObject<HealingEffect> HEALING_POTION_1 =
            EFFECTS.register("healing_potion_1",
                    () -> new HealingEffect(25F));
    public static final RegistryObject<HealingEffect> HEALING_POTION_2 =
            EFFECTS.register("healing_potion_2",
                    () -> new HealingEffect(230F));
    public static final RegistryObject<HealingEffect> HEALING_POTION_3 =
            EFFECTS.register("healing_potion_3",
                    () -> new HealingEffect(700F));
    public static final RegistryObject<HealingEffect> HEALING_POTION_4 =
            EFFECTS.register("healing_potion_4",
                    () -> new HealingEffect(6500F));

    /**
     * Follows the same offset as MINERS_FRENZY: shield_potion_1 passes 0 and shield_potion_4
     * passes 3.
     */
    public static final RegistryObject<ShieldEffect> SHIELD_POTION_1 =
            EFFECTS.register("shield_potion_1",
                    () -> new ShieldEffect(0));
    public static final RegistryObject<ShieldEffect> SHIELD_POTION_2 =
            EFFECTS.register("shield_potion_2",
                    () -> new ShieldEffect(1));
    public static final RegistryObject<ShieldEffect> SHIELD_POTION_3 =
            EFFECTS.register("shield_potion_3",
                    () -> new ShieldEffect(2));
    public static final RegistryObject<ShieldEffect> SHIELD_POTION_4 =
            EFFECTS.register("shield_potion_4",
                    () -> new ShieldEffect(3));

    /**
     * Unlike the shield and miners tiers, ChainLightningEffect gets the suffix itself, 1 to 4, so
     * thor_1 is built with 1.
     */
    public static final RegistryObject<ChainLightningEffect> THOR_1 =
            EFFECTS.register("thor_1",
                    () -> new ChainLightningEffect(1));
    public static final RegistryObject<ChainLightningEffect> THOR_2 =
            EFFECTS.register("thor_2",
                    () -> new ChainLightningEffect(2));
    public static final RegistryObject<ChainLightningEffect> THOR_3 =
            EFFECTS.register("thor_3",
                    () -> new ChainLightningEffect(3));
    public static final RegistryObject<ChainLightningEffect> THOR_4 =
            EFFECTS.register("thor_4",
                    () -> new ChainLightningEffect(4));

    /**
     * Registered by constructor reference like USEFUL, so the class must offer a no-argument
     * constructor.
     */
    public static final RegistryObject<WhatsThatSmellEffect> WHATS_THAT_SMELL =
            EFFECTS.register("whats_that_smell",
                    WhatsThatSmellEffect::new);

    public static final RegistryObject<PishedAsAFartEffect> PISHED_AS_A_FART =
            EFFECTS.register("pished_as_a_fart",
                    PishedAsAFartEffect::new);

    /**
     * This is the only entry that pairs an EffectType with a nonzero second argument, 0x7BAB52.
     * Every other entry with that constructor shape passes 0.
     */
    public static final RegistryObject<RotOfMoldEffect> ROT_OF_MOLD =
            EFFECTS.register("rot_of_mold",
                    () -> new RotOfMoldEffect(EffectType.HARMFUL, 0x7BAB52));

    public static final RegistryObject<BasicEffect> SHERPA =
            EFFECTS.register("sherpa",
                    () -> new BasicEffect(EffectType.NEUTRAL, 0));

    public static final RegistryObject<PotOfGoldShroomEffect> POT_OF_GOLD_SHROOM =
            EFFECTS.register("pot_of_gold_shroom",
                    PotOfGoldShroomEffect::new);

    /**
     * Adding an effect takes one more field like this one. It then appears in ALL_EFFECTS as well,
     * because that list reads the entries of EFFECTS.
     */
    public static final RegistryObject<ZombieBossSpawnEffect> ZOMBIE_SPAWN_EFFECT =
            EFFECTS.register("zombie_spawn_effect",
                    () -> new ZombieBossSpawnEffect(0));

    //endregion
}
