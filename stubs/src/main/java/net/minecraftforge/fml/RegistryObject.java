// Stand-in for Minecraft Forge 1.16.5: RegistryObject, a named reference that holds its object once the registry event has registered it.
package net.minecraftforge.fml;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private T value;

	private RegistryObject(ResourceLocation name) {
		this.name = name;
	}

	/** A reference to name in registry (which may still be null); updated by updateReference. */
	public static <T, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry) {
		RegistryObject<U> o = new RegistryObject<>(name);
		o.updateReference(registry);
		return o;
	}

	public static <T> RegistryObject<T> empty() {
		return new RegistryObject<>(null);
	}

	/** Looks the name up in the registry again (DeferredRegister calls this after registering). */
	@SuppressWarnings("unchecked")
	public void updateReference(IForgeRegistry<?> registry) {
		if (name != null && registry != null && registry.containsKey(name)) {
			this.value = (T) ((IForgeRegistry<Object>) registry).getValue(name);
		} else {
			this.value = null;
		}
	}

	@Override
	public T get() {
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
	}

	public ResourceLocation getId() {
		return name;
	}

	public boolean isPresent() {
		return value != null;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (value != null) {
			consumer.accept(value);
		}
	}

	public Optional<T> filter(Predicate<? super T> predicate) {
		return value != null && predicate.test(value) ? Optional.of(value) : Optional.<T>empty();
	}

	public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
		return value == null ? Optional.<U>empty() : Optional.ofNullable(mapper.apply(value));
	}

	public T orElse(T other) {
		return value != null ? value : other;
	}

	public T orElseThrow() {
		if (value == null) {
			throw new NoSuchElementException("Registry Object not present: " + name);
		}
		return value;
	}

	@Override
	public String toString() {
		return "RegistryObject[" + name + "]";
	}
}
