/*
 * Builds the anti_grief command tree and handles its four actions against the per-world
 * AntiGriefSavedData: checking a region by name or by the player's position, creating a region
 * from typed positions or the wand's stored positions, setting a boolean property, and removing a
 * region. Every handler casts the source entity to ServerPlayerEntity and reports results as
 * colored chat messages to that player. Create and remove call syncToAllPlayers after changing the
 * region set. Handlers return 1 whenever they send a message, refusals included, and create
 * returns -1 when an argument cannot be read.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefDisplayInfo;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.Vec3Argument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;

public class AntiGriefCommand {

	/**
	 * create, edit and remove are gated by cs.func_197034_c(2), while bare anti_grief and check
	 * have no requirement. Bare anti_grief and check without a name both run check, which then
	 * falls back to the player's position.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		return
			// base
			Commands.func_197057_a("anti_grief")
				.executes(AntiGriefCommand::check)
			// check - will try a name argument by getting region by name, otherwise, uses player position
			.then(Commands.func_197057_a("check")
				.executes(AntiGriefCommand::check)
				.then(Commands.func_197056_a("name", StringArgumentType.string())
					.suggests((ctx, theBuilder) -> {
						// Offers the current region names of the source's func_197023_e world as
						// completions.
						return ISuggestionProvider.func_197013_a(getRegionSuggestions(ctx.getSource().func_197023_e()), theBuilder);
					})
					.executes(AntiGriefCommand::check)
				)
			)
			// create - if no positions are entered, will try using the positions from item
			.then(Commands.func_197057_a("create")
				.requires(cs -> cs.func_197034_c(2))
				.then(Commands.func_197056_a("name", StringArgumentType.string())
					.executes(AntiGriefCommand::create)
					.then(Commands.func_197056_a("position 1", Vec3Argument.func_197301_a())
						.then(Commands.func_197056_a("position 2", Vec3Argument.func_197301_a()).executes(AntiGriefCommand::create))
					)
				)
			)
			// edit - will only take properties that are boolean
			.then(Commands.func_197057_a("edit")
				.requires(cs -> cs.func_197034_c(2))
				.then(Commands.func_197056_a("name", StringArgumentType.string())
					.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197013_a(getRegionSuggestions(ctx.getSource().func_197023_e()), theBuilder))
					.then(Commands.func_197056_a("property", StringArgumentType.string())
						.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197013_a(Arrays.stream(Property.values()).map(Property::toString), theBuilder))
						.then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(AntiGriefCommand::edit))
					)
				)
			)
			// remove
			.then(Commands.func_197057_a("remove")
				.requires(cs -> cs.func_197034_c(2))
				.executes(AntiGriefCommand::remove)
				.then(Commands.func_197056_a("name", StringArgumentType.string())
					.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197013_a(getRegionSuggestions(ctx.getSource().func_197023_e()), theBuilder))
					.executes(AntiGriefCommand::remove)
				)
			);
	}

	/**
	 * Returns the keys of getRegionsByName, so suggestions are exactly the stored region names.
	 */
	public static Stream<String> getRegionSuggestions(IWorld world) {
		return AntiGriefSavedData.get(world).getRegionsByName().keySet().stream();
	}

	public static int check(final CommandContext<CommandSource> context) throws CommandException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		ITextComponent msg;

		try {
			// Throws when no name argument was parsed, as for bare anti_grief or check. Any
			// exception in this block routes to the position lookup in the catch block.
			String name = StringArgumentType.getString(context, "name");
			AGRegion region = AntiGriefSavedData.get(player.field_70170_p).getRegion(name);

			if (region == null) {
				msg = new TranslationTextComponent("commands.nightmarecraft.region.not_found", name).func_230530_a_(Helpers.getColoredStyle(TextFormatting.YELLOW));
			} else {
				msg = new StringTextComponent(region.toString()).func_230530_a_(Helpers.getColoredStyle(region.getColor()));
			}
		} catch (Exception e) {
			AGRegion region = AntiGriefSavedData.get(player.field_70170_p).getRegion(player);

			if (region == null) {
				msg = new TranslationTextComponent("anti_grief.nightmarecraft.not_in_region").func_230530_a_(Helpers.getColoredStyle(TextFormatting.YELLOW));
			} else {
				msg = new TranslationTextComponent("anti_grief.nightmarecraft.in_region", region.getName()).func_230530_a_(Helpers.getColoredStyle(region.getColor()));

				// Inside a region the player gets two lines: the region's toString in its color,
				// then the in_region message sent after the try.
				player.func_146105_b(new StringTextComponent(region.toString()).func_230530_a_(Helpers.getColoredStyle(region.getColor())), false);
			}
		}

		player.func_146105_b(msg, false);

		return 1;
	}

	/**
	 * Positions come from the command when both are typed, otherwise from the player's wand
	 * display info. The name must not already be in use.
	 */
	public static int create(final CommandContext<CommandSource> context) throws CommandException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// The raw input split on spaces decides where positions come from. 'anti_grief create
		// home' gives 3 tokens and uses the wand; 'anti_grief create home 0 64 0 10 70 10' gives 9
		// and reads the arguments.
		String[] args = context.getInput().split(" ");
		String name;

		try {
			name = StringArgumentType.getString(context, "name");
		} catch (Exception e) {
			// Every create branch in the tree includes a name; -1 is returned if it cannot be
			// read.
			return -1;
		}

		// check if region exists
		AGRegion existingRegion = AntiGriefSavedData.get(player.field_70170_p).getRegion(name);

		// Names are unique: an existing region with this name blocks creation with a red message
		// and no change.
		if (existingRegion != null) {
			// region with the same name found
			player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.already_exists", existingRegion.getName()).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
			return 1;
		}

		Vector3d pos1;
		Vector3d pos2;

		try {
			if (args.length > 4) {
				pos1 = Vec3Argument.func_197300_a(context, "position 1");
				pos2 = Vec3Argument.func_197300_a(context, "position 2");
			} else {
				// Looks up display info by the player's func_110124_au value.
				AntiGriefDisplayInfo displayInfo = AntiGriefRegionWandItem.getOrCreateDisplayInfo(player.func_110124_au());
				pos1 = displayInfo.getPos1();
				pos2 = displayInfo.getPos2();

				// Both wand positions must be set before a region can be built from them.
				if (pos1 == null || pos2 == null) {
					// missing pos
					player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.missing_positions").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
					return 1;
				}

				// Wand positions saved in two different dimensions are refused.
				if (!displayInfo.isSameDimension()) {
					// positions saved are in different dimensions
					player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.different_dimension_positions").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
					return 1;
				}
			}
		} catch (CommandSyntaxException e) {
			// A failed Vec3Argument read ends the command with -1 and no message.
			return -1;
		}

		// The color packs three random channels into bits 0-7, 8-15 and 16-23, each from 100 to
		// 254 because Math.random() is below 1. For example, 200, 150 and 120 give 0x7896C8.
		AGRegion region = new AGRegion(Helpers.getWorldKey(player.field_70170_p), name, pos1, pos2).setColor((int)(100 + Math.random() * 155) | (((int)(100 + Math.random() * 155)) << 8) | (((int)(100 + Math.random() * 155)) << 16));
		AntiGriefSavedData.get(player.field_70170_p).addRegion(region);

		player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.created", name).func_230530_a_(Helpers.getColoredStyle(TextFormatting.GREEN)), false);
		// The sync follows addRegion, so clients receive the set that includes the new region.
		AntiGriefSavedData.get(player.field_70170_p).syncToAllPlayers();
		return 1;
	}

	public static int remove(final CommandContext<CommandSource> context) throws CommandException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		String name = StringArgumentType.getString(context, "name");

		// removeRegion reports whether a region with that name was removed, and only then is the
		// change synced.
		if (AntiGriefSavedData.get(player.field_70170_p).removeRegion(name)) {
			player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.removed", name).func_230530_a_(Helpers.getColoredStyle(TextFormatting.GREEN)), false);
			AntiGriefSavedData.get(player.field_70170_p).syncToAllPlayers();
		} else {
			player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.not_found", name).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
		}

		return 1;
	}

	public static int edit(final CommandContext<CommandSource> context) throws CommandException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		String name = StringArgumentType.getString(context, "name");
		AGRegion region = AntiGriefSavedData.get(player.field_70170_p).getRegion(name);

		if (region == null) {
			player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.not_found", name).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
			return 1;
		}

		String propertyString = StringArgumentType.getString(context, "property");
		// getProperty yields null for text that matches no Property, and this is reported before
		// the value is read.
		Property property = Property.getProperty(propertyString);

		if (property == null) {
			player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.wrong_property", propertyString).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
			return 1;
		}

		boolean value = BoolArgumentType.getBool(context, "value");

		region.setProperty(property, value);
		AntiGriefSavedData.get(player.field_70170_p).func_76186_a(true);
		// The message echoes the typed property text rather than the resolved Property.
		player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.region.region_property_set", name, propertyString, value).func_230530_a_(Helpers.getColoredStyle(TextFormatting.GREEN)), false);

		return 1;
	}
}
