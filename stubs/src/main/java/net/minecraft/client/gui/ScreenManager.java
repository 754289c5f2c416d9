// Stand-in for Minecraft 1.16.5: ScreenManager, the screen factory kept per container type.
package net.minecraft.client.gui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	/** FACTORIES */
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> field_216914_b = new LinkedHashMap<>();

	/** registerFactory */
	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		IScreenFactory<?, ?> previous = field_216914_b.put(type, factory);
		if (previous != null) {
			throw new IllegalStateException("Duplicate registration for " + type);
		}
	}

	/** getFactory */
	@SuppressWarnings("unchecked")
	public static <T extends Container> IScreenFactory<T, ?> func_216912_a(ContainerType<T> type) {
		return (IScreenFactory<T, ?>) field_216914_b.get(type);
	}

	/** openScreen: makes the container and its screen, gives the container to the player and shows the screen */
	public static <T extends Container> void func_216909_a(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
		openScreen(type, mc, windowId, title, null);
	}

	/** the same with the extra data Forge's open-container message carries */
	public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title, PacketBuffer extraData) {
		IScreenFactory<T, ?> factory = func_216912_a(type);
		// An unregistered type is skipped silently here; Minecraft logs a warning.
		if (factory == null || mc.field_71439_g == null) {
			return;
		}
		T container = extraData == null ? type.func_221506_a(windowId, mc.field_71439_g.field_71071_by) : type.create(windowId, mc.field_71439_g.field_71071_by, extraData);
		Screen screen = factory.create(container, mc.field_71439_g.field_71071_by, title);
		mc.field_71439_g.field_71070_bA = container;
		mc.func_147108_a(screen);
	}

	public static Map<ContainerType<?>, IScreenFactory<?, ?>> getFactories() {
		return Collections.unmodifiableMap(field_216914_b);
	}

	public interface IScreenFactory<T extends Container, U extends Screen> {
		/** create */
		U create(T container, PlayerInventory playerInventory, ITextComponent title);
	}
}
