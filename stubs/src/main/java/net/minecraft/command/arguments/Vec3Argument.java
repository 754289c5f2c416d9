// Stand-in for Minecraft 1.16.5: Vec3Argument, a position typed as "x y z" (numbers or ~ relative).
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Reads three coordinates through LocationInput; unlike Minecraft's vec3(), a whole-number x or z
 * is not centred on its block, so 1 stays 1.0 rather than 1.5.
 */
public class Vec3Argument implements ArgumentType<ILocationArgument> {
	/** vec3 */
	public static Vec3Argument func_197301_a() {
		return new Vec3Argument();
	}

	/** getVec3: the position resolved against the source's position. */
	public static Vector3d func_197300_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, ILocationArgument.class).func_197300_a(context.getSource());
	}

	/** getLocation */
	public static ILocationArgument func_200385_b(CommandContext<CommandSource> context, String name) {
		return context.getArgument(name, ILocationArgument.class);
	}

	@Override
	public ILocationArgument parse(StringReader reader) throws CommandSyntaxException {
		return LocationInput.parse(reader, false);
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
		return Arrays.asList("0 0 0", "~ ~ ~", "0.1 -0.5 .9");
	}
}
