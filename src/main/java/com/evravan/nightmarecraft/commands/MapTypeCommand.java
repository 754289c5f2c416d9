/*
 * Lets operators read or change the MapType stored in WorldData for the world the command runs in.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.server.command.EnumArgument;

public class MapTypeCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
		// The literal is capitalised, and literals match case-sensitively, so it must be typed as
		// MapType.
		return Commands.func_197057_a("MapType")
				.requires(cs -> cs.func_197034_c(2))
				.then(Commands.func_197057_a("query")
						.executes(MapTypeCommand::get))
				.then(Commands.func_197057_a("set")
						.then(Commands.func_197056_a("mapType", EnumArgument.enumArgument(MapType.class))
								.executes(MapTypeCommand::set)));
	}

	public static int get(final CommandContext<CommandSource> ctx) {
		ServerWorld world = ctx.getSource().func_197023_e();
		// Passing true also relays the feedback to other operators and the server log.
		ctx.getSource().func_197030_a(new StringTextComponent(WorldData.getForWorld(world).getMapType().toString()), true);
		return 1;
	}
    
	public static int set(final CommandContext<CommandSource> ctx) {
    	ServerWorld world = ctx.getSource().func_197023_e();
		// EnumArgument parses the value, so only MapType constants reach here; no confirmation
		// message is sent.
		WorldData.getForWorld(world).setMapType(ctx.getArgument("mapType", MapType.class));
		return 1;
	}
    

}
