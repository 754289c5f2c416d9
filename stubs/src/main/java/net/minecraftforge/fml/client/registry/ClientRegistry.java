// Stand-in for Minecraft Forge 1.16.5: ClientRegistry, tile entity renderer binding and key binding registration (kept).
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
	private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();
	private static final Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ?>> TER_FACTORIES = new LinkedHashMap<>();

	/** keeps the factory and binds the renderer it makes to the type */
	public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> tileEntityType, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory) {
		TER_FACTORIES.put(tileEntityType, rendererFactory);
		TileEntityRendererDispatcher.field_147556_a.setSpecialRendererInternal(tileEntityType, rendererFactory.apply(TileEntityRendererDispatcher.field_147556_a));
	}

	/**
	 * Only adds the key to a list here, where Forge adds it to the game settings' key bindings
	 * array.
	 */
	public static synchronized void registerKeyBinding(KeyBinding key) {
		KEY_BINDINGS.add(key);
	}

	public static List<KeyBinding> getKeyBindings() {
		return Collections.unmodifiableList(KEY_BINDINGS);
	}

	public static Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ?>> getTileEntityRendererFactories() {
		return Collections.unmodifiableMap(TER_FACTORIES);
	}
}
