// Stand-in for Minecraft 1.16.5: GameRules (registered rule keys with boolean and integer values per world).
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<GameRules.RuleKey<?>, GameRules.RuleType<?>> GAME_RULES = new LinkedHashMap<GameRules.RuleKey<?>, GameRules.RuleType<?>>();

	/**
	 * Only some of Minecraft's rules are registered here; others, such as fallDamage or
	 * maxEntityCramming, have no key.
	 */
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223598_a = func_234903_a_("doFireTick", GameRules.Category.UPDATES, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223599_b = func_234903_a_("mobGriefing", GameRules.Category.MOBS, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223600_c = func_234903_a_("keepInventory", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223601_d = func_234903_a_("doMobSpawning", GameRules.Category.SPAWNING, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223602_e = func_234903_a_("doMobLoot", GameRules.Category.DROPS, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223603_f = func_234903_a_("doTileDrops", GameRules.Category.DROPS, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223604_g = func_234903_a_("doEntityDrops", GameRules.Category.DROPS, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223605_h = func_234903_a_("commandBlockOutput", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223606_i = func_234903_a_("naturalRegeneration", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223607_j = func_234903_a_("doDaylightCycle", GameRules.Category.UPDATES, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223608_k = func_234903_a_("logAdminCommands", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223609_l = func_234903_a_("showDeathMessages", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.IntegerValue> field_223610_m = func_234903_a_("randomTickSpeed", GameRules.Category.UPDATES, GameRules.IntegerValue.create(3));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223611_n = func_234903_a_("sendCommandFeedback", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.IntegerValue> field_223614_q = func_234903_a_("spawnRadius", GameRules.Category.PLAYER, GameRules.IntegerValue.create(10));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223617_t = func_234903_a_("doWeatherCycle", GameRules.Category.UPDATES, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223618_u = func_234903_a_("doLimitedCrafting", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223620_w = func_234903_a_("announceAdvancements", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223621_x = func_234903_a_("disableRaids", GameRules.Category.MOBS, GameRules.BooleanValue.create(false));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223622_y = func_234903_a_("doInsomnia", GameRules.Category.SPAWNING, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_226683_z_ = func_234903_a_("doImmediateRespawn", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_234895_F_ = func_234903_a_("forgiveDeadPlayers", GameRules.Category.MOBS, GameRules.BooleanValue.create(true));
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_234896_G_ = func_234903_a_("universalAnger", GameRules.Category.MOBS, GameRules.BooleanValue.create(false));

	private final Map<GameRules.RuleKey<?>, GameRules.RuleValue<?>> rules = new LinkedHashMap<GameRules.RuleKey<?>, GameRules.RuleValue<?>>();

	public GameRules() {
		for (Map.Entry<GameRules.RuleKey<?>, GameRules.RuleType<?>> e : GAME_RULES.entrySet()) this.rules.put(e.getKey(), e.getValue().func_223579_a());
	}

	public static <T extends GameRules.RuleValue<T>> GameRules.RuleKey<T> func_234903_a_(String name, GameRules.Category category, GameRules.RuleType<T> type) {
		GameRules.RuleKey<T> key = new GameRules.RuleKey<T>(name, category);
		if (GAME_RULES.put(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	public static <T extends GameRules.RuleValue<T>> GameRules.RuleKey<T> register(String name, GameRules.Category category, GameRules.RuleType<T> type) {
		return func_234903_a_(name, category, type);
	}

	@SuppressWarnings("unchecked")
	public <T extends GameRules.RuleValue<T>> T func_223585_a(GameRules.RuleKey<T> key) {
		GameRules.RuleValue<?> value = this.rules.get(key);
		// Unlike Minecraft, which returns whatever the map holds (null for a rule registered after
		// this object was built), the stub creates and stores the rule's default on first read.
		if (value == null) {
			GameRules.RuleType<?> type = GAME_RULES.get(key);
			if (type == null) return null;
			value = type.func_223579_a();
			this.rules.put(key, value);
		}
		return (T) value;
	}

	public <T extends GameRules.RuleValue<T>> T get(GameRules.RuleKey<T> key) {
		return func_223585_a(key);
	}

	public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) {
		return this.func_223585_a(key).func_223572_a();
	}

	public boolean getBoolean(GameRules.RuleKey<GameRules.BooleanValue> key) {
		return func_223586_b(key);
	}

	public int func_223592_c(GameRules.RuleKey<GameRules.IntegerValue> key) {
		return this.func_223585_a(key).func_223560_a();
	}

	public int getInt(GameRules.RuleKey<GameRules.IntegerValue> key) {
		return func_223592_c(key);
	}

	public static enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC;
	}

	/**
	 * Minecraft's keys are equal and hash alike when their names match; this stub compares keys by
	 * identity, so registering a name twice adds a second entry instead of throwing, and a lookup
	 * needs the very key object returned.
	 */
	public static final class RuleKey<T extends GameRules.RuleValue<T>> {
		private final String gameRuleName;
		private final GameRules.Category category;

		public RuleKey(String name, GameRules.Category category) {
			this.gameRuleName = name;
			this.category = category;
		}

		public String func_223576_a() {
			return this.gameRuleName;
		}

		public String getName() {
			return this.gameRuleName;
		}

		public GameRules.Category func_234911_b_() {
			return this.category;
		}

		@Override
		public String toString() {
			return this.gameRuleName;
		}
	}

	/**
	 * Unlike Minecraft's rule type, this one holds only a value factory, with no command argument
	 * type or change callback.
	 */
	public static class RuleType<T extends GameRules.RuleValue<T>> {
		private final Function<GameRules.RuleType<T>, T> factory;

		public RuleType(Function<GameRules.RuleType<T>, T> factory) {
			this.factory = factory;
		}

		public T func_223579_a() {
			return this.factory.apply(this);
		}
	}

	public abstract static class RuleValue<T extends GameRules.RuleValue<T>> {
		protected final GameRules.RuleType<T> type;

		public RuleValue(GameRules.RuleType<T> type) {
			this.type = type;
		}

		public abstract String func_223552_b();

		public abstract int func_223557_c();

		@Override
		public String toString() {
			return this.func_223552_b();
		}
	}

	public static class BooleanValue extends GameRules.RuleValue<GameRules.BooleanValue> {
		private boolean value;

		private static GameRules.RuleType<GameRules.BooleanValue> create(final boolean defaultValue) {
			return new GameRules.RuleType<GameRules.BooleanValue>(new Function<GameRules.RuleType<GameRules.BooleanValue>, GameRules.BooleanValue>() {
				@Override
				public GameRules.BooleanValue apply(GameRules.RuleType<GameRules.BooleanValue> type) {
					return new GameRules.BooleanValue(type, defaultValue);
				}
			});
		}

		public BooleanValue(GameRules.RuleType<GameRules.BooleanValue> type, boolean defaultValue) {
			super(type);
			this.value = defaultValue;
		}

		public boolean func_223572_a() {
			return this.value;
		}

		public boolean get() {
			return func_223572_a();
		}

		/**
		 * The server argument is ignored here; Minecraft's setter also passes it to the rule's
		 * change callback, which this stub lacks.
		 */
		public void func_223570_a(boolean valueIn, @Nullable MinecraftServer server) {
			this.value = valueIn;
		}

		public void set(boolean valueIn, @Nullable MinecraftServer server) {
			func_223570_a(valueIn, server);
		}

		@Override
		public String func_223552_b() {
			return Boolean.toString(this.value);
		}

		@Override
		public int func_223557_c() {
			return this.value ? 1 : 0;
		}
	}

	public static class IntegerValue extends GameRules.RuleValue<GameRules.IntegerValue> {
		private int value;

		private static GameRules.RuleType<GameRules.IntegerValue> create(final int defaultValue) {
			return new GameRules.RuleType<GameRules.IntegerValue>(new Function<GameRules.RuleType<GameRules.IntegerValue>, GameRules.IntegerValue>() {
				@Override
				public GameRules.IntegerValue apply(GameRules.RuleType<GameRules.IntegerValue> type) {
					return new GameRules.IntegerValue(type, defaultValue);
				}
			});
		}

		public IntegerValue(GameRules.RuleType<GameRules.IntegerValue> type, int defaultValue) {
			super(type);
			this.value = defaultValue;
		}

		public int func_223560_a() {
			return this.value;
		}

		public int get() {
			return func_223560_a();
		}

		/**
		 * As with booleans, the server is ignored and no change callback runs.
		 */
		public void func_234909_a_(int valueIn, @Nullable MinecraftServer server) {
			this.value = valueIn;
		}

		@Override
		public String func_223552_b() {
			return Integer.toString(this.value);
		}

		@Override
		public int func_223557_c() {
			return this.value;
		}
	}
}
