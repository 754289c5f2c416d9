/*
 * Rebuilds the MOTION_BLOCKING heightmap for every chunk that an x/z rectangle touches, then tells
 * all clients to do the same for that rectangle. The command path parses four corner values,
 * updates the server world and broadcasts an S2CUpdateHeightmapPacket. The public overloads narrow
 * step by step: two BlockPos corners become int bounds, the bounds become one chunk position at a
 * time, and each position becomes the chunk itself. This lets other code reuse any step.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CUpdateHeightmapPacket;
import com.google.common.collect.ImmutableSet;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import javax.annotation.Nullable;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.fml.network.PacketDistributor;

public class FixRainCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register()
    {
        // Needs permission level 2. The four integers are nested, so all of them must be given, in
        // the order x1 z1 x2 z2.
        return Commands.func_197057_a("fixrain")
                .requires(source -> source.func_197034_c(2))
                .then(Commands.func_197056_a("x1", IntegerArgumentType.integer())
                        .then(Commands.func_197056_a("z1", IntegerArgumentType.integer())
                                .then(Commands.func_197056_a("x2", IntegerArgumentType.integer())
                                        .then(Commands.func_197056_a("z2", IntegerArgumentType.integer())
                                                .executes(FixRainCommand::update)))));
    }
    
    private static int update(CommandContext<CommandSource> context)
    {
        int x = IntegerArgumentType.getInteger(context, "x1");
        int z = IntegerArgumentType.getInteger(context, "z1");
        int x2 = IntegerArgumentType.getInteger(context, "x2");
        int z2 = IntegerArgumentType.getInteger(context, "z2");
        
        // The server copy is fixed first. The packet then sends the same raw, unsorted bounds to
        // every connected player.
        update(context.getSource().func_197023_e(), x, z, x2, z2);
        
        PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new S2CUpdateHeightmapPacket(x, z, x2, z2));
        
        return 1;
    }
    
    public static void update(IWorldReader world, BlockPos pos, BlockPos pos2)
    {
        // Only the x and z of each corner are used; y is ignored.
        update(world, pos.func_177958_n(), pos.func_177952_p(), pos2.func_177958_n(), pos2.func_177952_p());
    }
    
    public static void update(IWorldReader world, int x1, int z1, int x2, int z2)
    {
        // Masking with ~15 rounds the lower bound down to a multiple of 16, so each chunk is
        // visited once. For example, x1=-5 and x2=20 start at -16, visit -16, 0 and 16, and stop
        // before 32.
        for (int x = Math.min(x1, x2) & ~15; x <= Math.max(x1, x2); x += 16)
        {
            for (int z = Math.min(z1, z2) & ~15; z <= Math.max(z1, z2); z += 16)
            {
                // y is fixed at 0 because only the column is needed to find the chunk.
                update(world, new BlockPos(x, 0, z));
            }
        }
    }
    
    public static void update(IWorldReader world, BlockPos pos)
    {
        update(world.func_217349_x(pos));
    }
    
    public static void update(@Nullable IChunk chunk)
    {
        // A null chunk is skipped without error.
        if (chunk != null)
        {
            Heightmap.func_222690_a(chunk, ImmutableSet.of(Heightmap.Type.MOTION_BLOCKING));
        }
    }
}
