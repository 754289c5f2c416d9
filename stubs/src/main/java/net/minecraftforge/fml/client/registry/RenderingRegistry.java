// Stand-in for Minecraft Forge 1.16.5: RenderingRegistry, the entity renderer factory kept per entity type; loadEntityRenderers makes the renderers.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
	private static final RenderingRegistry INSTANCE = new RenderingRegistry();

	private final Map<EntityType<? extends Entity>, IRenderFactory<? extends Entity>> entityRenderers = new LinkedHashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
		INSTANCE.entityRenderers.put(entityClass, renderFactory);
	}

	/** every factory handed over, by entity type */
	public static Map<EntityType<? extends Entity>, IRenderFactory<? extends Entity>> getFactories() {
		return Collections.unmodifiableMap(INSTANCE.entityRenderers);
	}

	/** the factory kept for a type, or null */
	public static IRenderFactory<? extends Entity> getFactory(EntityType<?> type) {
		return INSTANCE.entityRenderers.get(type);
	}

	/** makes each renderer and registers it with the render manager */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadEntityRenderers(EntityRendererManager manager) {
		for (Map.Entry<EntityType<? extends Entity>, IRenderFactory<? extends Entity>> entry : INSTANCE.entityRenderers.entrySet()) {
			EntityRenderer renderer = entry.getValue().createRenderFor(manager);
			manager.func_229087_a_((EntityType) entry.getKey(), renderer);
		}
	}
}
