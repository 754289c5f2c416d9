// Stand-in for Minecraft 1.16.5: BlockStateArgument, a block typed by registry name ("stone", "minecraft:stone"), with optional [property=value,...].
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateArgument implements ArgumentType<BlockStateInput> {
	public static final DynamicCommandExceptionType UNKNOWN_BLOCK = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown block type '" + id + "'"));
	public static final DynamicCommandExceptionType UNKNOWN_PROPERTY = new DynamicCommandExceptionType(name -> new LiteralMessage("Unknown block property '" + name + "'"));
	public static final DynamicCommandExceptionType INVALID_VALUE = new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid block property value '" + value + "'"));

	/** blockState */
	public static BlockStateArgument func_197239_a() {
		return new BlockStateArgument();
	}

	/** getBlockState */
	public static BlockStateInput func_197238_a(CommandContext<CommandSource> context, String name) {
		return context.getArgument(name, BlockStateInput.class);
	}

	@Override
	public BlockStateInput parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && ResourceLocation.func_195824_a(reader.peek())) {
			reader.skip();
		}
		String text = reader.getString().substring(start, reader.getCursor());
		ResourceLocation id = ResourceLocation.tryCreate(text);
		if (id == null || !ForgeRegistries.BLOCKS.containsKey(id)) {
			reader.setCursor(start);
			throw UNKNOWN_BLOCK.createWithContext(reader, text);
		}
		Block block = ForgeRegistries.BLOCKS.getValue(id);
		BlockState state = block.func_176223_P();
		if (reader.canRead() && reader.peek() == '[') {
			reader.skip();
			reader.skipWhitespace();
			while (reader.canRead() && reader.peek() != ']') {
				int nameStart = reader.getCursor();
				String name = reader.readString();
				Property<?> property = block.func_176194_O().func_185920_a(name);
				if (property == null) {
					reader.setCursor(nameStart);
					throw UNKNOWN_PROPERTY.createWithContext(reader, name);
				}
				reader.skipWhitespace();
				reader.expect('=');
				reader.skipWhitespace();
				int valueStart = reader.getCursor();
				String value = reader.readString();
				// A property given twice is accepted here, the last value winning; Minecraft
				// rejects the duplicate.
				BlockState changed = with(state, property, value);
				if (changed == null) {
					reader.setCursor(valueStart);
					throw INVALID_VALUE.createWithContext(reader, value);
				}
				state = changed;
				reader.skipWhitespace();
				// Without a comma the loop still reads another property, so [a=b c=d] passes here;
				// Minecraft demands ',' or ']' and reports an unclosed list.
				if (reader.canRead() && reader.peek() == ',') {
					reader.skip();
					reader.skipWhitespace();
				}
			}
			// Any {...} block entity data after the properties is left unread here; Minecraft's
			// block argument parses it.
			reader.expect(']');
		}
		return new BlockStateInput(state);
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
		Optional<T> parsed = property.func_185929_b(value);
		return parsed.isPresent() ? state.func_206870_a(property, parsed.get()) : null;
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		List<String> names = new ArrayList<>();
		for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
			names.add(id.toString());
		}
		return ISuggestionProvider.func_197005_b(names, builder);
	}

	@Override
	public Collection<String> getExamples() {
		return Arrays.asList("stone", "minecraft:stone", "oak_leaves[persistent=false]");
	}
}
