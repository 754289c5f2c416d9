/*
 * Manages named rectangular areas stored in the world's cloud rendering capability. "hidecloud
 * add" records one area and "hidecloud list" prints all of them. After an add, the whole
 * capability is pushed to every client in an S2CSyncCapPacket built from the server world, so
 * clients see the new area. Both subcommands need permission level 2 and do nothing in a world
 * without the capability.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.capabilities.world_cloud.CloudRenderingCapability;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CSyncCapPacket;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

public class HideCloudCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register()
    {
        return Commands.func_197057_a("hidecloud")
                .requires((commandSource) -> commandSource.func_197034_c(2))
                .then(Commands.func_197057_a("list")
                        .executes(HideCloudCommand::printAllAreas)
                )
                .then(Commands.func_197057_a("add")
                        .then(Commands.func_197056_a("name", StringArgumentType.string())
                                .then(Commands.func_197056_a("minX", IntegerArgumentType.integer())
                                        .then(Commands.func_197056_a("minZ", IntegerArgumentType.integer())
                                                .then(Commands.func_197056_a("maxX", IntegerArgumentType.integer())
                                                        .then(Commands.func_197056_a("maxZ", IntegerArgumentType.integer())
                                                                .executes(HideCloudCommand::addArea)
                                                        )
                                                )
                                        )
                                )
                        )
                );
    }
    
    private static int addArea(CommandContext<CommandSource> context)
    {
        context.getSource().func_197023_e().getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY).ifPresent(cap -> {
            // The capability receives the arguments in the order name, minX, maxX, minZ, maxZ,
            // which differs from the order typed on the command line (minX minZ maxX maxZ).
            // Nothing here sorts min against max.
            cap.addArea(StringArgumentType.getString(context, "name"), IntegerArgumentType.getInteger(context, "minX"), IntegerArgumentType.getInteger(context, "maxX"), IntegerArgumentType.getInteger(context, "minZ"), IntegerArgumentType.getInteger(context, "maxZ"));
        });
        
        // The sync is sent even when the capability was absent and nothing was added.
        PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new S2CSyncCapPacket(context.getSource().func_197023_e()));
        return 1;
    }
    
    private static int printAllAreas(CommandContext<CommandSource> context)
    {
        // An AtomicInteger lets the lambda pass the area count out, because locals captured by a
        // lambda must be effectively final.
        AtomicInteger ret = new AtomicInteger(0);
        
        context.getSource().func_197023_e().getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY).ifPresent(cap -> {
            List<CloudRenderingCapability.Area> list = cap.getAreas();
            // The command result is the number of areas, so 3 areas give 3. A world without the
            // capability, or with no areas, gives 0.
            ret.set(list.size());
            
            for (CloudRenderingCapability.Area area : list)
            {
                // Each area prints three lines: a header with its name, then its min and max
                // corners as (x, z).
                context.getSource().func_197030_a(new StringTextComponent("-------- Area: " + area.getName() + " --------"), false);
                context.getSource().func_197030_a(new StringTextComponent("From: (" + area.getMinX() + ", " + area.getMinZ() + ")"), false);
                context.getSource().func_197030_a(new StringTextComponent("To: (" + area.getMaxX() + ", " + area.getMaxZ() + ")"), false);
            }
        });
        
        return ret.get();
    }
}
