/*
 * Hides clouds while the viewer stands inside any area listed by the world's cloud-rendering
 * capability. At client setup, one shared instance is installed as the cloud handler of a
 * dimension's render info. Each render call tests the view X and Z against every area's bounds,
 * inclusive and ignoring Y. If no area contains the viewer, the handler removes itself, has the
 * world renderer draw clouds with the same arguments, then reinstalls itself. DimensionType is
 * extended with null and zero arguments only to give the handler a type.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.capabilities.world_cloud.CloudRenderingCapability;
import com.evravan.nightmarecraft.capabilities.world_cloud.ICloudRendering;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.client.world.DimensionRenderInfo;
import net.minecraft.world.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ICloudRenderHandler;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class NMCCloudRenderHandler extends DimensionType implements ICloudRenderHandler
{
	private static final NMCCloudRenderHandler RENDERER = new NMCCloudRenderHandler();

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event)
	{
		DimensionRenderInfo.func_243495_a(DimensionType.field_236004_h_).setCloudRenderHandler(
				RENDERER);
	}

	protected NMCCloudRenderHandler()
	{
		// Every DimensionType argument is null, false or zero; the instance is used only as the
		// cloud handler.
		super(null, false, false, false, false, 0, false, false, false, false, 0, null, null, 0);
	}

	@Override
	public void render(int ticks, float partialTicks, MatrixStack matrixStack, ClientWorld world, Minecraft mc,
			double viewEntityX, double viewEntityY, double viewEntityZ)
	{
		// An AtomicBoolean because the lambda cannot assign a local variable. It starts true, so a
		// world without the capability still gets clouds.
		final AtomicBoolean canRender = new AtomicBoolean(true);

		world.getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY).ifPresent(given ->
		{
			final ICloudRendering cap = given;

			if (cap.getAreas().stream().anyMatch(area ->
				area.getMinX() <= viewEntityX && viewEntityX <= area.getMaxX() && area.getMinZ() <= viewEntityZ
						&& viewEntityZ <= area.getMaxZ()))
				canRender.set(false);
		});
		if (canRender.get())
		{
			final DimensionRenderInfo info = DimensionRenderInfo.func_243495_a(DimensionType.field_236004_h_);

			// The handler is unset around the delegated call so that drawing does not reach this
			// handler again, and it is restored right after. If the call throws, the handler stays
			// null.
			info.setCloudRenderHandler(null);
			Minecraft.func_71410_x().field_71438_f.func_228425_a_(matrixStack, partialTicks, viewEntityX, viewEntityY, viewEntityZ);
			info.setCloudRenderHandler(RENDERER);
		}
	}
}
