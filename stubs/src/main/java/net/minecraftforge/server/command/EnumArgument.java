// Stand-in for Minecraft Forge 1.16.5: EnumArgument, a command argument that reads one constant of an enum by name.
package net.minecraftforge.server.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class EnumArgument<T extends Enum<T>> implements ArgumentType<T> {
	private static final DynamicCommandExceptionType INVALID_ENUM = new DynamicCommandExceptionType(name -> new LiteralMessage("Invalid enum value: " + name));

	private final Class<T> enumClass;

	private EnumArgument(Class<T> enumClass) {
		this.enumClass = enumClass;
	}

	public static <R extends Enum<R>> EnumArgument<R> enumArgument(Class<R> enumClass) {
		return new EnumArgument<>(enumClass);
	}

	@Override
	public T parse(StringReader reader) throws CommandSyntaxException {
		String name = reader.readUnquotedString();
		try {
			return Enum.valueOf(enumClass, name);
		} catch (IllegalArgumentException e) {
			throw INVALID_ENUM.createWithContext(reader, name);
		}
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		String remaining = builder.getRemaining();
		for (T t : enumClass.getEnumConstants()) {
			// Case-sensitive prefix match, so "ab" does not suggest AB; Forge uses
			// ISuggestionProvider.suggest, which compares in lower case.
			if (t.name().startsWith(remaining)) {
				builder.suggest(t.name());
			}
		}
		return builder.buildFuture();
	}

	@Override
	public Collection<String> getExamples() {
		List<String> out = new ArrayList<>();
		for (T t : enumClass.getEnumConstants()) {
			out.add(t.name());
		}
		return out;
	}
}
