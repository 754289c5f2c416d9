/*
 * Builds the "enhancements" command tree with add, remove and list branches, each acting on the
 * executing server player's enhancements capability. add and remove parse one Enhancement enum
 * value through the shared ENHANCEMENT_ARG and pass it to the capability's valid or invalid
 * method. list prints every enum constant together with the result of has. When the player has no
 * such capability, each branch does nothing but still reports success.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.server.command.EnumArgument;

public class EnhancementsCommand
{
    /**
     * One enum parser is shared by the add and remove branches, so both accept exactly the
     * Enhancement constant names.
     */
    private static final EnumArgument<Enhancement> ENHANCEMENT_ARG = EnumArgument.enumArgument(Enhancement.class);
    
    public static ArgumentBuilder<CommandSource, ?> register()
    {
        return Commands.func_197057_a("enhancements")
                .then(Commands.func_197057_a("add")
                        .then(Commands.func_197056_a("enhancement", EnhancementsCommand.ENHANCEMENT_ARG)
                                .executes(ctx -> {
                                    // The player comes from the command source, so the branch only
                                    // ever changes whoever runs the command.
                                    ServerPlayerEntity player = ctx.getSource().func_197035_h();
                                    
                                    player.getCapability(ModCapabilities.ENHANCEMENTS).ifPresent(cap -> {
                                        cap.valid(ctx.getArgument("enhancement", Enhancement.class));
                                    });
                                    
                                    // Returns 1 even when the capability was absent and nothing
                                    // changed.
                                    return 1;
                                })
                        )
                )
                .then(Commands.func_197057_a("remove")
                        .then(Commands.func_197056_a("enhancement", EnhancementsCommand.ENHANCEMENT_ARG)
                                .executes(ctx -> {
                                    ServerPlayerEntity player = ctx.getSource().func_197035_h();
                                    
                                    player.getCapability(ModCapabilities.ENHANCEMENTS).ifPresent(cap -> {
                                        cap.invalid(ctx.getArgument("enhancement", Enhancement.class));
                                    });
                                    
                                    return 1;
                                })
                        )
                )
                .then(Commands.func_197057_a("list")
                        .executes(ctx -> {
                            CommandSource source = ctx.getSource();
                            
                            source.func_197035_h().getCapability(ModCapabilities.ENHANCEMENTS).map(cap -> {
                                // Builds one line per constant in declaration order, such as "NAME
                                // = true", and joins the lines with newlines into a single
                                // message.
                                return Arrays.stream(Enhancement.values()).map(e -> e.name() + " = " + cap.has(e)).collect(Collectors.joining("\n"));
                            }).ifPresent(message -> {
                                // The message is sent only when the capability exists, so a player
                                // without it gets no output at all.
                                source.func_197030_a(new StringTextComponent(message), false);
                            });
                            
                            return 1;
                        })
                );
    }
}
