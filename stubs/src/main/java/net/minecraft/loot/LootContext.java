// Stand-in for Minecraft 1.16.5: LootContext (world, random, luck and parameters a loot roll reads).
package net.minecraft.loot;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

public class LootContext {
	private final Random random;
	private final float luck;
	private final ServerWorld world;
	private final Map<LootParameter<?>, Object> parameters;

	private LootContext(Random rand, float luckIn, ServerWorld worldIn, Map<LootParameter<?>, Object> parametersIn) {
		this.random = rand;
		this.luck = luckIn;
		this.world = worldIn;
		this.parameters = parametersIn;
	}

	/** has */
	public boolean func_216033_a(LootParameter<?> parameter) {
		return this.parameters.containsKey(parameter);
	}

	/** get */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T func_216031_c(LootParameter<T> parameter) {
		return (T) this.parameters.get(parameter);
	}

	/** getRandom */
	public Random func_216032_b() {
		return this.random;
	}

	/** getLuck */
	public float func_186491_f() {
		return this.luck;
	}

	/** getWorld */
	public ServerWorld func_202879_g() {
		return this.world;
	}

	/** getLootTable */
	public LootTable getLootTable(ResourceLocation id) {
		return LootTableManager.INSTANCE.func_186521_a(id);
	}

	public static class Builder {
		private final ServerWorld world;
		private final Map<LootParameter<?>, Object> parameters = new IdentityHashMap<>();
		private Random rand;
		private float luck;

		public Builder(ServerWorld worldIn) {
			this.world = worldIn;
		}

		/** withRandom */
		public LootContext.Builder func_216023_a(Random randomIn) {
			this.rand = randomIn;
			return this;
		}

		/** withSeed */
		public LootContext.Builder func_216016_a(long seed) {
			if (seed != 0L) {
				this.rand = new Random(seed);
			}
			return this;
		}

		/** withLuck */
		public LootContext.Builder func_186469_a(float luckIn) {
			this.luck = luckIn;
			return this;
		}

		/** withParameter */
		public <T> LootContext.Builder func_216015_a(LootParameter<T> parameter, T value) {
			this.parameters.put(parameter, value);
			return this;
		}

		/** withNullableParameter */
		public <T> LootContext.Builder func_216021_b(LootParameter<T> parameter, @Nullable T value) {
			if (value == null) {
				this.parameters.remove(parameter);
			} else {
				this.parameters.put(parameter, value);
			}
			return this;
		}

		/** get */
		@Nullable
		@SuppressWarnings("unchecked")
		public <T> T func_216019_b(LootParameter<T> parameter) {
			return (T) this.parameters.get(parameter);
		}

		/** getWorld */
		public ServerWorld func_216018_a() {
			return this.world;
		}

		/** build */
		public LootContext func_216022_a(LootParameterSet parameterSet) {
			// Only missing required parameters are checked, and the first one found stops the
			// build; Minecraft's build also throws when a parameter outside the set's allowed ones
			// is present, and it names every missing parameter at once, so a context this stub
			// accepts can still be rejected by the game.
			for (LootParameter<?> required : parameterSet.func_216277_a()) {
				if (!this.parameters.containsKey(required)) {
					throw new IllegalArgumentException("Missing required parameters: " + required);
				}
			}
			return new LootContext(this.rand == null ? new Random() : this.rand, this.luck, this.world, new IdentityHashMap<>(this.parameters));
		}
	}

	public static enum EntityTarget {
		THIS("this", LootParameters.field_216281_a),
		KILLER("killer", LootParameters.field_216284_d),
		DIRECT_KILLER("direct_killer", LootParameters.field_216285_e),
		KILLER_PLAYER("killer_player", LootParameters.field_216282_b);

		private final String targetType;
		private final LootParameter<? extends Entity> parameter;

		EntityTarget(String targetTypeIn, LootParameter<? extends Entity> parameterIn) {
			this.targetType = targetTypeIn;
			this.parameter = parameterIn;
		}

		/** getParameter */
		public LootParameter<? extends Entity> func_216349_a() {
			return this.parameter;
		}

		public String getTargetType() {
			return this.targetType;
		}
	}
}
