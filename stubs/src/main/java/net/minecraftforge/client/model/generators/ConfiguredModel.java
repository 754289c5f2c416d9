// Stand-in for Minecraft Forge 1.16.5: ConfiguredModel, a model with rotation, uv lock and weight as a block state variant names it.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
	public static final int DEFAULT_WEIGHT = 1;

	public final ModelFile model;
	public final int rotationX;
	public final int rotationY;
	public final boolean uvLock;
	public final int weight;

	public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
		this.model = model;
		this.rotationX = rotationX;
		this.rotationY = rotationY;
		this.uvLock = uvLock;
		this.weight = weight;
	}

	public ConfiguredModel(ModelFile model) {
		this(model, 0, 0, false, DEFAULT_WEIGHT);
	}

	public static ConfiguredModel[] allYRotations(ModelFile model, int x, boolean uvlock) {
		return new ConfiguredModel[] {new ConfiguredModel(model, x, 0, uvlock, 1), new ConfiguredModel(model, x, 90, uvlock, 1), new ConfiguredModel(model, x, 180, uvlock, 1), new ConfiguredModel(model, x, 270, uvlock, 1)};
	}

	public JsonObject toJSON(boolean includeWeight) {
		JsonObject modelJson = new JsonObject();
		modelJson.addProperty("model", model.getLocation().toString());
		if (rotationX != 0) {
			modelJson.addProperty("x", rotationX);
		}
		if (rotationY != 0) {
			modelJson.addProperty("y", rotationY);
		}
		if (uvLock && (rotationX != 0 || rotationY != 0)) {
			modelJson.addProperty("uvlock", uvLock);
		}
		if (includeWeight && weight != DEFAULT_WEIGHT) {
			modelJson.addProperty("weight", weight);
		}
		return modelJson;
	}

	public static Builder<?> builder() {
		return new Builder<Object>(null, new ArrayList<>());
	}

	public static class Builder<T> {
		private ModelFile model;
		private int rotationX;
		private int rotationY;
		private boolean uvLock;
		private int weight = DEFAULT_WEIGHT;
		private final Function<ConfiguredModel[], T> callback;
		private final List<ConfiguredModel> previous;

		Builder(Function<ConfiguredModel[], T> callback, List<ConfiguredModel> previous) {
			this.callback = callback;
			this.previous = previous;
		}

		public Builder<T> modelFile(ModelFile model) {
			this.model = model;
			return this;
		}

		public Builder<T> rotationX(int value) {
			if (value % 90 != 0) {
				throw new IllegalArgumentException("Invalid rotation: " + value);
			}
			this.rotationX = value;
			return this;
		}

		public Builder<T> rotationY(int value) {
			if (value % 90 != 0) {
				throw new IllegalArgumentException("Invalid rotation: " + value);
			}
			this.rotationY = value;
			return this;
		}

		public Builder<T> uvLock(boolean value) {
			this.uvLock = value;
			return this;
		}

		/**
		 * This stub takes any weight, while Forge's builder throws for a weight below 1.
		 */
		public Builder<T> weight(int value) {
			this.weight = value;
			return this;
		}

		public ConfiguredModel buildLast() {
			return new ConfiguredModel(model, rotationX, rotationY, uvLock, weight);
		}

		public ConfiguredModel[] build() {
			List<ConfiguredModel> all = new ArrayList<>(previous);
			all.add(buildLast());
			return all.toArray(new ConfiguredModel[0]);
		}

		public T addModel() {
			return callback.apply(build());
		}

		public Builder<T> nextModel() {
			List<ConfiguredModel> all = new ArrayList<>(previous);
			all.add(buildLast());
			return new Builder<>(callback, all);
		}
	}
}
