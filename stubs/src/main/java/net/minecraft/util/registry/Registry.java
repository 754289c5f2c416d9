// Stand-in for Minecraft 1.16.5: Registry (named, numbered entries; the vanilla registries, backed by Forge's where Forge has one).
package net.minecraft.util.registry;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.IObjectIntIterable;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.DimensionType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Registry<T> implements IObjectIntIterable<T> {
	/** ROOT_KEY */
	public static final ResourceLocation field_239683_a_ = new ResourceLocation("root");

	/** DIMENSION_TYPE_KEY */
	public static final RegistryKey<Registry<DimensionType>> field_239698_ad_ = RegistryKey.func_240904_a_(new ResourceLocation("dimension_type"));
	/** WORLD_KEY */
	public static final RegistryKey<Registry<World>> field_239699_ae_ = RegistryKey.func_240904_a_(new ResourceLocation("dimension"));
	/** BIOME_KEY */
	public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));

	/** BLOCK */
	public static final DefaultedRegistry<Block> field_212618_g = new ForgeBacked<Block>("block", "air", () -> ForgeRegistries.BLOCKS);
	/** ITEM */
	public static final DefaultedRegistry<Item> field_212630_s = new ForgeBacked<Item>("item", "air", () -> ForgeRegistries.ITEMS);
	/** ENTITY_TYPE */
	public static final DefaultedRegistry<EntityType<?>> field_212629_r = new ForgeBacked<EntityType<?>>("entity_type", "pig", () -> ForgeRegistries.ENTITIES);
	/** ENCHANTMENT */
	public static final Registry<Enchantment> field_212628_q = new ForgeBacked<Enchantment>("enchantment", null, () -> ForgeRegistries.ENCHANTMENTS);
	/** PARTICLE_TYPE */
	public static final Registry<ParticleType<?>> field_212632_u = new ForgeBacked<ParticleType<?>>("particle_type", null, () -> ForgeRegistries.PARTICLE_TYPES);
	/** LOOT_FUNCTION_TYPE */
	public static final Registry<LootFunctionType> field_239694_aZ_ = new SimpleRegistry<LootFunctionType>(RegistryKey.func_240904_a_(new ResourceLocation("loot_function_type")));

	private final RegistryKey<? extends Registry<T>> registryKey;

	protected Registry(RegistryKey<? extends Registry<T>> key) {
		this.registryKey = key;
	}

	/** getRegistryKey */
	public RegistryKey<? extends Registry<T>> func_243578_f() {
		return this.registryKey;
	}

	@Override
	public String toString() {
		return "Registry[" + this.registryKey + "]";
	}

	/** getKey */
	@Nullable
	public abstract ResourceLocation func_177774_c(T value);

	/** getOptionalKey */
	public abstract Optional<RegistryKey<T>> func_230519_c_(T value);

	/** getValueForKey */
	@Nullable
	public abstract T func_230516_a_(@Nullable RegistryKey<T> key);

	/** getOrDefault */
	@Nullable
	public abstract T func_82594_a(@Nullable ResourceLocation name);

	/** keySet */
	public abstract Set<ResourceLocation> func_148742_b();

	/** getEntries */
	public abstract Set<Map.Entry<RegistryKey<T>, T>> func_239659_c_();

	/** containsKey */
	public abstract boolean func_212607_c(ResourceLocation name);

	/** getOptional(name) */
	public Optional<T> func_241873_b(@Nullable ResourceLocation name) {
		return Optional.ofNullable(this.func_82594_a(name));
	}

	/** getOrThrow */
	public T func_243576_d(RegistryKey<T> key) {
		T t = this.func_230516_a_(key);
		if (t == null) throw new IllegalStateException("Missing: " + key);
		return t;
	}

	/** stream */
	public Stream<T> func_201756_e() {
		return StreamSupport.stream(this.spliterator(), false);
	}

	/** register */
	public static <T> T func_218322_a(Registry<? super T> registry, String name, T value) {
		return func_218322_a(registry, new ResourceLocation(name), value);
	}

	/** register */
	@SuppressWarnings("unchecked")
	public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value) {
		return ((MutableRegistry<V>) registry).func_218381_a(RegistryKey.func_240903_a_(registry.registryKey, name), value);
	}

	/** a vanilla registry whose entries live in one of Forge's registries */
	static final class ForgeBacked<T> extends DefaultedRegistry<T> {
		private final Supplier<net.minecraftforge.registries.IForgeRegistry<T>> forge;

		@SuppressWarnings({ "unchecked", "rawtypes" })
		ForgeBacked(String name, @Nullable String defaultName, Supplier<? extends net.minecraftforge.registries.IForgeRegistry<T>> forge) {
			super(defaultName, (RegistryKey) RegistryKey.func_240904_a_(new ResourceLocation(name)));
			this.forge = (Supplier) forge;
		}

		@Override
		public <V extends T> V func_218381_a(RegistryKey<T> key, V value) {
			if (value instanceof net.minecraftforge.registries.IForgeRegistryEntry) {
				net.minecraftforge.registries.IForgeRegistryEntry<?> e = (net.minecraftforge.registries.IForgeRegistryEntry<?>) value;
				if (e.getRegistryName() == null) e.setRegistryName(key.func_240901_a_());
			}
			this.forge.get().register(value);
			return value;
		}

		@Override
		public ResourceLocation func_177774_c(T value) {
			ResourceLocation rl = this.forge.get().getKey(value);
			return rl != null ? rl : this.func_212609_b();
		}

		@Override
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public Optional<RegistryKey<T>> func_230519_c_(T value) {
			ResourceLocation rl = this.forge.get().getKey(value);
			return rl == null ? Optional.<RegistryKey<T>>empty() : Optional.of(RegistryKey.func_240903_a_((RegistryKey) this.func_243578_f(), rl));
		}

		@Override
		public T func_230516_a_(RegistryKey<T> key) {
			return key == null ? null : this.forge.get().getValue(key.func_240901_a_());
		}

		@Override
		public T func_82594_a(ResourceLocation name) {
			T t = name == null ? null : this.forge.get().getValue(name);
			if (t == null && this.func_212609_b() != null) t = this.forge.get().getValue(this.func_212609_b());
			return t;
		}

		@Override
		public Optional<T> func_241873_b(ResourceLocation name) {
			return name == null || !this.forge.get().containsKey(name) ? Optional.<T>empty() : Optional.ofNullable(this.forge.get().getValue(name));
		}

		@Override
		public Set<ResourceLocation> func_148742_b() {
			return this.forge.get().getKeys();
		}

		@Override
		public Set<Map.Entry<RegistryKey<T>, T>> func_239659_c_() {
			return this.forge.get().getEntries();
		}

		@Override
		public boolean func_212607_c(ResourceLocation name) {
			return this.forge.get().containsKey(name);
		}

		/**
		 * The id is the value's position in the Forge registry's iteration, found by a linear
		 * scan, instead of the stored numeric id the real registry returns; a missing value gives
		 * -1, where the real block and item registries give the default's id.
		 */
		@Override
		public int func_148757_b(T value) {
			int i = 0;
			for (T t : this.forge.get().getValues()) {
				if (t == value) return i;
				i++;
			}
			return -1;
		}

		/**
		 * An id past the end of the iteration gives null here, not the default entry that the real
		 * defaulted registries return.
		 */
		@Override
		public T func_148745_a(int id) {
			int i = 0;
			for (T t : this.forge.get().getValues()) {
				if (i++ == id) return t;
			}
			return null;
		}

		@Override
		public java.util.Iterator<T> iterator() {
			return this.forge.get().getValues().iterator();
		}
	}
}
