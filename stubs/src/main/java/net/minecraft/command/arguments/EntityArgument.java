// Stand-in for Minecraft 1.16.5: EntityArgument, a target selector or player name typed for a command, resolved to players or entities.
package net.minecraft.command.arguments;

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
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Builds the entity and player arguments on EntitySelector, and fails with NO_ENTITIES_FOUND or
 * NO_PLAYERS_FOUND when the pick is empty.
 */
public class EntityArgument implements ArgumentType<EntitySelector> {
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

	private final boolean playersOnly;

	protected EntityArgument(boolean playersOnly) {
		this.playersOnly = playersOnly;
	}

	public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));

	/** entities: one or more entities (the kill command's targets). */
	public static EntityArgument func_197093_b() {
		return new EntityArgument(false);
	}

	/** getEntities: the selected entities; none is an error. */
	public static Collection<? extends Entity> func_197097_b(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		List<? extends Entity> entities = context.getArgument(name, EntitySelector.class).func_197341_b(context.getSource());
		if (entities.isEmpty()) {
			throw NO_ENTITIES_FOUND.create();
		}
		return entities;
	}

	/** players: one or more players. */
	public static EntityArgument func_197094_d() {
		return new EntityArgument(true);
	}

	/** getPlayers: the selected players; none is an error. */
	public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		List<ServerPlayerEntity> players = context.getArgument(name, EntitySelector.class).func_197342_d(context.getSource());
		if (players.isEmpty()) {
			throw NO_PLAYERS_FOUND.create();
		}
		return players;
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		return EntitySelector.parse(reader, playersOnly);
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		// Only the bare selectors and online player names are suggested, unlike Minecraft, which
		// also completes the options inside a selector's brackets.
		List<String> options = new ArrayList<>(Arrays.asList("@a", "@p", "@r", "@s"));
		if (!playersOnly) {
			options.add("@e");
		}
		Object source = context.getSource();
		if (source instanceof CommandSource && ((CommandSource) source).func_197028_i() != null) {
			for (ServerPlayerEntity player : ((CommandSource) source).func_197028_i().func_184103_al().func_181057_v()) {
				options.add(player.func_146103_bH().getName());
			}
		}
		return ISuggestionProvider.func_197005_b(options, builder);
	}

	@Override
	public Collection<String> getExamples() {
		return Arrays.asList("Player", "0123", "@e", "dd12be42-52a9-4a91-a8a1-11c01849e498");
	}
}
