// Stand-in for Minecraft Forge 1.16.5: VariantBlockStateBuilder, the variants of a block's states (each state's property string to its models).
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;

public class VariantBlockStateBuilder {
	private final Block owner;
	private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

	VariantBlockStateBuilder(Block owner) {
		this.owner = owner;
	}

	public Block getOwner() {
		return owner;
	}

	/** sets the models of one variant ("" is the variant of a block without properties) */
	public VariantBlockStateBuilder setModels(String variant, ConfiguredModel... model) {
		models.put(variant, model);
		return this;
	}

	/** forAllStates: one variant per state the block's state container lists */
	public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
		for (BlockState state : owner.func_176194_O().func_177619_a()) {
			models.put(variantName(state), mapper.apply(state));
		}
		return this;
	}

	/** "prop=value,..." with the properties in name order ("" for a block without properties) */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static String variantName(BlockState state) {
		java.util.TreeMap<String, String> parts = new java.util.TreeMap<>();
		for (Map.Entry<Property<?>, Comparable<?>> e : state.func_206871_b().entrySet()) {
			Property property = e.getKey();
			parts.put(property.func_177701_a(), property.func_177702_a((Comparable) e.getValue()));
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : parts.entrySet()) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	public Map<String, ConfiguredModel[]> getModels() {
		return models;
	}

	public JsonObject toJson() {
		JsonObject variants = new JsonObject();
		for (Map.Entry<String, ConfiguredModel[]> e : models.entrySet()) {
			ConfiguredModel[] list = e.getValue();
			if (list.length == 1) {
				variants.add(e.getKey(), list[0].toJSON(false));
			} else {
				JsonArray array = new JsonArray();
				for (ConfiguredModel model : list) {
					array.add(model.toJSON(true));
				}
				variants.add(e.getKey(), array);
			}
		}
		JsonObject main = new JsonObject();
		main.add("variants", variants);
		return main;
	}
}
