// Stand-in for Minecraft Forge 1.16.5: ClientModLoader, the client-side loading steps around client setup (events on the mod buses, then the renderers).
package net.minecraftforge.fml.client;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientModLoader {
	private static final Set<ResourceLocation> stitchedSprites = new LinkedHashSet<>();

	/** before client setup (after the registry events): particle factories and block/item colours */
	public static void beforeClientSetup(Minecraft mc) {
		ModLoader.postModEvent(new ParticleFactoryRegisterEvent());
		ModLoader.postModEvent(new ColorHandlerEvent.Block(mc.getBlockColors()));
		ModLoader.postModEvent(new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()));
	}

	/** after client setup: model registration, texture stitching, the model bake, then the entity renderers */
	public static void afterClientSetup(Minecraft mc) {
		ModLoader.postModEvent(new ModelRegistryEvent());
		AtlasTexture blocks = new AtlasTexture(AtlasTexture.field_110575_b);
		ModLoader.postModEvent(new TextureStitchEvent.Pre(blocks, stitchedSprites));
		ModLoader.postModEvent(new TextureStitchEvent.Post(blocks));
		ModLoader.postModEvent(new ModelBakeEvent(mc.func_209506_al(), mc.func_209506_al().getModelRegistry(), null));
		RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
	}

	/** the sprites listeners added while the atlas was stitched */
	public static Set<ResourceLocation> getStitchedSprites() {
		return java.util.Collections.unmodifiableSet(stitchedSprites);
	}
}
