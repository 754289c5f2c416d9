// Stand-in for Minecraft Forge 1.16.5: ClientModLoader, the client-side loading steps around client setup (events on the mod buses, then the renderers).
package net.minecraftforge.fml.client;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientModLoader {
	private static final Set<ResourceLocation> stitchedSprites = new LinkedHashSet<>();

	/** before client setup (after the registry events): particle factories and block/item colours */
	public static void beforeClientSetup(Minecraft mc) {
		ModLoader.postModEvent(new ParticleFactoryRegisterEvent());
		ModLoader.postModEvent(new ColorHandlerEvent.Block(mc.getBlockColors()));
		ModLoader.postModEvent(new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()));
	}

	/**
	 * after client setup: model registration, texture stitching, the model bake (a model for each registered item's
	 * "<id>#inventory" and each special model; no model file can be read, so each is the missing model), then the entity renderers
	 */
	public static void afterClientSetup(Minecraft mc) {
		ModLoader.postModEvent(new ModelRegistryEvent());
		AtlasTexture blocks = new AtlasTexture(AtlasTexture.field_110575_b);
		ModLoader.postModEvent(new TextureStitchEvent.Pre(blocks, stitchedSprites));
		ModLoader.postModEvent(new TextureStitchEvent.Post(blocks));
		ModelManager models = mc.func_209506_al();
		ForgeRegistries.ITEMS.getKeys().forEach(id -> models.getModelRegistry().put(new ModelResourceLocation(id, "inventory"), models.func_174951_a()));
		ModelLoader.getSpecialModels().forEach(location -> models.getModelRegistry().put(location, models.func_174951_a()));
		ModLoader.postModEvent(new ModelBakeEvent(models, models.getModelRegistry(), null));
		RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
	}

	/** the sprites listeners added while the atlas was stitched */
	public static Set<ResourceLocation> getStitchedSprites() {
		return java.util.Collections.unmodifiableSet(stitchedSprites);
	}
}
