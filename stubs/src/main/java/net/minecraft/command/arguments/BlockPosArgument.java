// Stand-in for Minecraft 1.16.5: BlockPosArgument, a block position typed as "x y z" (whole numbers or ~ relative).
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;

public class BlockPosArgument implements ArgumentType<ILocationArgument> {
	/**
	 * Minecraft's message comes from a translation key, not fixed English.
	 */
	public static final SimpleCommandExceptionType POS_OUT_OF_WORLD = new SimpleCommandExceptionType(new LiteralMessage("That position is out of this world"));

	/** blockPos */
	public static BlockPosArgument func_197276_a() {
		return new BlockPosArgument();
	}

	/** getLoadedBlockPos: the position resolved against the source; one outside the world's height is an error. */
	public static BlockPos func_197274_b(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		BlockPos pos = func_197273_a(context, name);
		// Only the height is checked here; Minecraft also rejects an unloaded position and an x or
		// z beyond 30,000,000.
		if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) {
			throw POS_OUT_OF_WORLD.create();
		}
		return pos;
	}

	/** getBlockPos */
	public static BlockPos func_197273_a(CommandContext<CommandSource> context, String name) {
		return context.getArgument(name, ILocationArgument.class).func_197280_c(context.getSource());
	}

	@Override
	public ILocationArgument parse(StringReader reader) throws CommandSyntaxException {
		return LocationInput.parse(reader, true);
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		if (builder.getRemaining().isEmpty()) {
			builder.suggest("~ ~ ~");
		}
		return builder.buildFuture();
	}

	@Override
	public Collection<String> getExamples() {
		return Arrays.asList("0 0 0", "~ ~ ~", "~1 ~-2 ~");
	}
}
