// Stand-in for Minecraft 1.16.5: IWorldPosCallable (a world and position a container may act on, or none).
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
	/** DUMMY: no world */
	IWorldPosCallable field_221489_a = new IWorldPosCallable() {
		@Override
		public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> worldPosConsumer) {
			return Optional.empty();
		}
	};

	/** of */
	static IWorldPosCallable func_221488_a(final World world, final BlockPos pos) {
		return new IWorldPosCallable() {
			@Override
			public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> worldPosConsumer) {
				// A null result gives an empty Optional here, where Minecraft wraps it with
				// Optional.of and throws.
				return Optional.ofNullable(worldPosConsumer.apply(world, pos));
			}
		};
	}

	/** apply */
	<T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> worldPosConsumer);

	/** applyOrElse */
	default <T> T func_221485_a(BiFunction<World, BlockPos, T> worldPosConsumer, T defaultValue) {
		return this.func_221484_a(worldPosConsumer).orElse(defaultValue);
	}

	/** consume */
	default void func_221486_a(BiConsumer<World, BlockPos> consumer) {
		this.func_221484_a((world, pos) -> {
			consumer.accept(world, pos);
			return Optional.empty();
		});
	}
}
