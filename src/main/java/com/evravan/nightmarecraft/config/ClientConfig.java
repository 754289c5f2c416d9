/*
 * Declares the client-side Forge config. build defines every value through ConfigHelper's
 * ConfigBuilderWrapper, grouped under firearms, mission_tracker and hud, and stores the returned
 * handles in the static fields that other code reads. register runs build, turns the builder into
 * CLIENT_SPEC, registers it as a CLIENT config and installs GeneralConfigScreen as the config
 * screen. getVisuals hands the wrapper's collected entries to GENERAL_CLIENT_CONFIGS for that
 * screen, while the hud group goes through the NoVisual variants. Every value field stays null
 * until build has run.
 */
package com.evravan.nightmarecraft.config;

import com.evravan.nightmarecraft.client.GeneralConfigScreen;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ClientConfig {
	public static ForgeConfigSpec CLIENT_SPEC;

	public static ForgeConfigSpec.IntValue TYPE;
	public static ForgeConfigSpec.DoubleValue RED;
	public static ForgeConfigSpec.DoubleValue GREEN;
	public static ForgeConfigSpec.DoubleValue BLUE;
	public static ForgeConfigSpec.DoubleValue TRANSPARENCY;
	public static ForgeConfigSpec.DoubleValue SCALE;
	public static ForgeConfigSpec.DoubleValue X1_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X2_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X3_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X4_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X6_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X8_ADS_SENSITIVITY;
	public static ForgeConfigSpec.DoubleValue X10_ADS_SENSITIVITY;
	
	public static ForgeConfigSpec.DoubleValue DJ_MUSIC_VOLUME;
	
	/**
	 * Holds suppliers rather than values because this map is built during class initialization,
	 * while the X*_ADS_SENSITIVITY fields are still null. Each lambda reads its field when called,
	 * so a lookup yields a value only after build has run.
	 */
	public static final Map<ScopeItem.Magnification, Supplier<ForgeConfigSpec.DoubleValue>> ADS_SENSITIVITIES = ImmutableMap.<ScopeItem.Magnification, Supplier<ForgeConfigSpec.DoubleValue>>builder()
			.put(ScopeItem.Magnification.X1, () -> X1_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X2, () -> X2_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X3, () -> X3_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X4, () -> X4_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X6, () -> X6_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X8, () -> X8_ADS_SENSITIVITY)
			.put(ScopeItem.Magnification.X10, () -> X10_ADS_SENSITIVITY)
			.build();

	
	public static ForgeConfigSpec.DoubleValue TEST;
	
	public static ForgeConfigSpec.BooleanValue TRACKER_ALWAYS_SHOW;

	public static ForgeConfigSpec.DoubleValue HUD_X;
	public static ForgeConfigSpec.DoubleValue HUD_Y;
	public static ForgeConfigSpec.DoubleValue HUD_SCALE;

	// General config stuff used by the generic GeneralConfigScreen.

	public static List<ConfigHelper.SimpleConfigVisual> GENERAL_CLIENT_CONFIGS;

	public static void build(ForgeConfigSpec.Builder baseBuilder) {

		ConfigHelper.ConfigBuilderWrapper builder = new ConfigHelper.ConfigBuilderWrapper(
				baseBuilder);

		builder.push("firearms");

		// 1 = red dot, 2 = holy grail sight
		TYPE = builder.define("type", 2, 1, 2);

		// Color (decimal) for red dot sight.
		RED = builder.define("red", 1.0d, 0.0d, 1.0d);
		GREEN = builder.define("green", 1.0d, 0.0d, 1.0d);
		BLUE = builder.define("blue", 1.0d, 0.0d, 1.0d);

		// Transparency (decimal) for red dot sight.
		// Less is more transparent, more is more visible.
		TRANSPARENCY = builder.define("transparency", 0.45d, 0.0d, 1.0d);

		// Scale (decimal) for the red dot sight.
		SCALE = builder.define("scale", 0.125d, 0.0d, 1.0d);
		
		// Modifications per ADS sensitivity while using different scopes
		X1_ADS_SENSITIVITY = builder.define("x1_ads_sensitivity_factor", 1.0d, 0.001f, 10.0d);
		// Each factor is limited to 0.001 through 10. X1 to X4 default to 1.0, and higher
		// magnifications get smaller factors, down to 0.05 for X10.
		X2_ADS_SENSITIVITY = builder.define("x2_ads_sensitivity_factor", 1.0d, 0.001f, 10.0d);
		X3_ADS_SENSITIVITY = builder.define("x3_ads_sensitivity_factor", 1.0d, 0.001f, 10.0d);
		X4_ADS_SENSITIVITY = builder.define("x4_ads_sensitivity_factor", 1.0d, 0.001f, 10.0d);
		// These float literals widen to double, so the stored defaults are the nearest float
		// values of 0.1, 0.08 and 0.05.
		X6_ADS_SENSITIVITY = builder.define("x6_ads_sensitivity_factor", 0.1f, 0.001f, 10.0d);
		X8_ADS_SENSITIVITY = builder.define("x8_ads_sensitivity_factor", 0.08f, 0.001f, 10.0d);
		X10_ADS_SENSITIVITY = builder.define("x10_ads_sensitivity_factor", 0.05f, 0.001f, 10.0d);

		// DJRoomba music player volume
		DJ_MUSIC_VOLUME = builder.define("dj_music_volume", 1.0d, 0.0d, 1.0d);

		// Allows values from -10000 up to the largest float value, with a default of 0.
		TEST = builder.define("test", 0.0d, -10000d, (double) Float.MAX_VALUE);

		builder.pop();
		
		builder.push("mission_tracker");

		// A boolean with no range, defaulting to true, in its own mission_tracker group.
		TRACKER_ALWAYS_SHOW = builder.define("always_show", true);

		builder.pop();
		
		// HUD settings, not shown in the config screen:
		builder.pushNoVisual("hud");
		// HUD position and scale, each limited to 0 through 200; the scale defaults to 0.6.
		HUD_X = builder.defineNoVisual("hud_x", 0.0, 0.0, 200.0);
		HUD_Y = builder.defineNoVisual("hud_y", 0.0, 0.0, 200.0);
		HUD_SCALE = builder.defineNoVisual("hud_scale", 0.6, 0.0, 200.0);
		builder.popNoVisual();

		// Read after the last define, so every entry the wrapper gathered above is included.
		GENERAL_CLIENT_CONFIGS = builder.getVisuals();
	}

	public static void register(ModLoadingContext ctx) {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		build(builder);
		// The spec is built only after build has filled the builder, and CLIENT_SPEC is the spec
		// registered for the CLIENT config.
		CLIENT_SPEC = builder.build();
		ctx.registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
		// Forge calls this factory with the game and the parent screen, and only the parent screen
		// is passed on to GeneralConfigScreen.
		ctx.registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY,
        		                   () -> (mc, screen) -> new GeneralConfigScreen(screen));
	}

}
