// Stand-in for Minecraft 1.16.5: GameProfileArgument, players typed by name or selector, resolved to their game profiles.
package net.minecraft.command.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Turns a selector or a name into a provider that finds the game profiles when the command runs.
 */
public class GameProfileArgument implements ArgumentType<GameProfileArgument.IProfileProvider> {
	public static final SimpleCommandExceptionType PLAYER_UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("That player does not exist"));

	/** What was typed, turned into profiles for a given source. */
	@FunctionalInterface
	public interface IProfileProvider {
		/** getNames */
		Collection<GameProfile> func_197106_a(CommandSource source) throws CommandSyntaxException;
	}

	/** gameProfile */
	public static GameProfileArgument func_197108_a() {
		return new GameProfileArgument();
	}

	/** getGameProfiles: the profiles of the typed players; an unknown name or an empty selection is an error. */
	public static Collection<GameProfile> func_197109_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, IProfileProvider.class).func_197106_a(context.getSource());
	}

	@Override
	public IProfileProvider parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@') {
			EntitySelector selector = EntitySelector.parse(reader, true);
			return source -> {
				List<ServerPlayerEntity> players = selector.func_197342_d(source);
				if (players.isEmpty()) {
					throw EntityArgument.NO_PLAYERS_FOUND.create();
				}
				List<GameProfile> profiles = new ArrayList<>();
				for (ServerPlayerEntity player : players) {
					profiles.add(player.func_146103_bH());
				}
				return profiles;
			};
		}
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') {
			reader.skip();
		}
		String name = reader.getString().substring(start, reader.getCursor());
		return source -> {
			// A name is looked up only among online players, unlike Minecraft, which uses the
			// server's profile cache, so an offline player who has joined before gives
			// PLAYER_UNKNOWN here.
			ServerPlayerEntity player = source.func_197028_i() == null ? null : source.func_197028_i().func_184103_al().func_152612_a(name);
			if (player == null) {
				throw PLAYER_UNKNOWN.create();
			}
			return Collections.singleton(player.func_146103_bH());
		};
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		return EntityArgument.func_197094_d().listSuggestions(context, builder);
	}

	@Override
	public Collection<String> getExamples() {
		return Arrays.asList("Player", "0123", "dd12be42-52a9-4a91-a8a1-11c01849e498", "@e");
	}
}
