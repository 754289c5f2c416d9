/*
 * Provides a teleport command that moves the executing player to one of a fixed set of named
 * spots. The spots live in a static map built once when the class initialises. The same key set
 * feeds the tab suggestions and the lookup in the handler, so a new entry becomes both suggestable
 * and usable. Unknown names are ignored silently and the command still returns 1.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;

public class TeleportCommand {

    /**
     * Entries built from three whole numbers carry a position only, while those with five
     * arguments add two float values after the coordinates for PosAndRotation's rotation; keys are
     * matched exactly and case-sensitively by the HashMap lookup.
     */
    private static final Map<String, PosAndRotation> teleports = Helpers.make(new HashMap<>(), map -> {
        map.put("zone_1_docks", new PosAndRotation(-1239, 76, 1721));
        map.put("zone_1_ruins", new PosAndRotation(-791, 79, 1884));
        map.put("zone_1_start_house", new PosAndRotation(-117, 88, 1775));
        map.put("zone_1_spider_caves", new PosAndRotation(-85, 113, 1529));
        map.put("zone_1_centaur_garden", new PosAndRotation(-1006, 73, 1945));
        map.put("zone_1_mermaid_beach", new PosAndRotation(86, 73, 2253));
        map.put("zone_1_mermaid_village", new PosAndRotation(340, 19, 2505));
        map.put("zone_1_mermaid_shipwreck", new PosAndRotation(785, 27, 2462));
        map.put("zone_2_castle", new PosAndRotation(-116, 67, 709));
        map.put("zone_2_castle_kennedy", new PosAndRotation(-76.82785860604713, 67.0625, 612.0122295466672, 90.15744f, 4.500001f));
        map.put("zone_2_castle_kevin", new PosAndRotation(-76.24908748687444, 67.0625, 602.2462684901656, 101.85705f, 6.4500012f));
        map.put("zone_2_castle_weaponsmith", new PosAndRotation(-61.5052621304317, 67, 562.4081348777821, 180.00787f, 5.5500026f));
        map.put("zone_2_castle_potion_master", new PosAndRotation(-76.94033641568433, 67, 530.8323103092184, 113.7083f, 2.7000113f));
        map.put("zone_2_start_goat_path", new PosAndRotation(223, 75, 326));
        map.put("zone_3_end_goat_path", new PosAndRotation(1152, 89, 101));
        map.put("zone_3_former_goat_lady_cave", new PosAndRotation(2295, 86, -17));
        map.put("zone_3_zombie_lord_safehouse", new PosAndRotation(1611, 86, -89));
        map.put("zone_3_zombie_lord_crater_middle", new PosAndRotation(1474, 16, 128));
        map.put("zone_2_oasis_start", new PosAndRotation(289, 252, -235));
        map.put("zone_4_river_checkpoint", new PosAndRotation(1451, 41, -682));
        map.put("zone_4_river_end_skeleton_king_docks", new PosAndRotation(1996, 63, -2316));
        map.put("zone_4_skeleton_king_dungeon_start", new PosAndRotation(2217, 97, -1055));
        map.put("zone_4_skeleton_king_nether_portal_lvl2", new PosAndRotation(2288, 136, -708));
        map.put("zone_4_skeleton_king_nether_portal_boss_room", new PosAndRotation(2161, 157, -642));
        map.put("outside_middle_castle", new PosAndRotation(-154, 102.5, 546.5, 90, -46.100227f));
    });

    public static ArgumentBuilder<CommandSource,?> register() {
        return Commands.func_197057_a("teleport")
            .then(Commands.func_197056_a("location", StringArgumentType.string())
                .suggests((ctx, theBuilder) -> {
                    return ISuggestionProvider.func_197005_b(teleports.keySet(), theBuilder);
                })
                .executes(TeleportCommand::teleport));
    }

    public static int teleport (CommandContext<CommandSource> context) throws CommandSyntaxException {
        // The cast assumes the value taken from the source is a ServerPlayerEntity; any other type
        // throws ClassCastException before the lookup happens.
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        final PosAndRotation location = teleports.get(StringArgumentType.getString(context, "location"));
        // A null result means the typed name is not a key, for example a misspelt zone, and the
        // player is left where they are.
        if (location != null)
            Helpers.teleport(player, location);
        return 1;
    }
}
