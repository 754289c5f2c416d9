/*
 * Defines the server-side config: one test value plus health and shield boost amounts for four
 * tiers each, built through ConfigBuilderWrapper and registered with Forge as a SERVER config.
 * register must run before the static value fields are used, because build is what assigns them.
 * GENERAL_SERVER_CONFIGS receives only the display entries the wrapper recorded.
 */
package com.evravan.nightmarecraft.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ServerConfig {
    public static ForgeConfigSpec SERVER_SPEC;

    public static ForgeConfigSpec.ConfigValue<Integer> HEALTH_BOOST_IRON;
    public static ForgeConfigSpec.ConfigValue<Integer> HEALTH_BOOST_DIAMOND;
    public static ForgeConfigSpec.ConfigValue<Integer> HEALTH_BOOST_DRAGON;
    public static ForgeConfigSpec.ConfigValue<Integer> HEALTH_BOOST_HOLY;

    public static ForgeConfigSpec.ConfigValue<Integer> SHIELD_BOOST_IRON;
    public static ForgeConfigSpec.ConfigValue<Integer> SHIELD_BOOST_DIAMOND;
    public static ForgeConfigSpec.ConfigValue<Integer> SHIELD_BOOST_DRAGON;
    public static ForgeConfigSpec.ConfigValue<Integer> SHIELD_BOOST_HOLY;

    public static ForgeConfigSpec.DoubleValue TEST;

    /**
     * Holds only the "test" section header, since every entry below is defined without a visual.
     */
    public static List<ConfigHelper.SimpleConfigVisual> GENERAL_SERVER_CONFIGS;

    public static void build(ForgeConfigSpec.Builder baseBuilder) {
        ConfigHelper.ConfigBuilderWrapper builder = new ConfigHelper.ConfigBuilderWrapper(baseBuilder);

        // The "test" section is not popped, so the boosts sections sit inside it; the iron health
        // key becomes "options.nightmarecraft.test.boosts.health.iron".
        builder.push("test");
        // Defined straight on the Forge builder, so it gets no visual and its key is the bare name
        // "test" rather than a prefixed path; the range spans all finite doubles.
        TEST = builder.builder.defineInRange("test", 0.0, -Double.MAX_VALUE, Double.MAX_VALUE);

        builder.pushNoVisual("boosts");
        {
            builder.pushNoVisual("health");
            {
                HEALTH_BOOST_IRON = builder.defineNoVisual("iron", 4, Integer.MIN_VALUE, Integer.MAX_VALUE);
                HEALTH_BOOST_DIAMOND = builder.defineNoVisual("diamond", 20, Integer.MIN_VALUE, Integer.MAX_VALUE);
                HEALTH_BOOST_DRAGON = builder.defineNoVisual("dragon", 50, Integer.MIN_VALUE, Integer.MAX_VALUE);
                HEALTH_BOOST_HOLY = builder.defineNoVisual("holy", 100, Integer.MIN_VALUE, Integer.MAX_VALUE);
            }
            
            // Closing health before opening shield makes the two sections siblings under boosts.
            builder.pop();
            builder.pushNoVisual("shield");
            {
                SHIELD_BOOST_IRON = builder.defineNoVisual("iron", 10, Integer.MIN_VALUE, Integer.MAX_VALUE);
                SHIELD_BOOST_DIAMOND = builder.defineNoVisual("diamond", 50, Integer.MIN_VALUE, Integer.MAX_VALUE);
                SHIELD_BOOST_DRAGON = builder.defineNoVisual("dragon", 100, Integer.MIN_VALUE, Integer.MAX_VALUE);
                SHIELD_BOOST_HOLY = builder.defineNoVisual("holy", 500, Integer.MIN_VALUE, Integer.MAX_VALUE);
            }
        }
        // Closes only shield; the boosts and test sections are still open when build returns.
        builder.pop();

        GENERAL_SERVER_CONFIGS = builder.getVisuals();
    }

    public static void register(ModLoadingContext ctx) {
        // The spec can only be built after build has defined every entry and assigned the static
        // fields.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        build(builder);
        SERVER_SPEC = builder.build();

        ctx.registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
    }
}
