/*
 * Draws firearm visuals on the client: it rewrites the tooltip of firearm items and, during the
 * pre-render overlay event, adds a pulsing full-screen low-health texture and replaces the
 * first-person crosshair while a FirearmItem is in the main hand. The tooltip handler clears the
 * list and then calls the display helpers in a fixed order, so the name line comes first. The
 * overlay handler acts per element type and draws textured quads with the tessellator, tinted by
 * the ClientConfig colours, shaped by ClientConfig.TYPE and sized by FirearmItem.getSpread. Each
 * drawing block puts back the render state it changed.
 */
package com.evravan.nightmarecraft.items.firearms.event;

import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.items.ItemRecipeItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.Shotgun;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class GUIOverlays {
	private static final ResourceLocation CROSSHAIR = new ResourceLocation("nightmarecraft:textures/gui/crosshair.png");
	private static final ResourceLocation CROSSHAIR2 = new ResourceLocation("nightmarecraft:textures/gui/crosshair2.png");
	private static final ResourceLocation CROSSHAIR3 = new ResourceLocation("nightmarecraft:textures/gui/crosshair3.png");
	private static final ResourceLocation CROSSHAIR4 = new ResourceLocation("nightmarecraft:textures/gui/crosshair4.png");
	/**
	 * The four directional pieces are drawn by crosshair type 2, and the top piece also serves as
	 * the fixed fallback style.
	 */
	private static final ResourceLocation CROSSHAIR4_TOP = new ResourceLocation("nightmarecraft:textures/gui/crosshair4_top.png");
	private static final ResourceLocation CROSSHAIR4_RIGHT = new ResourceLocation("nightmarecraft:textures/gui/crosshair4_right.png");
	private static final ResourceLocation CROSSHAIR4_BOT = new ResourceLocation("nightmarecraft:textures/gui/crosshair4_bot.png");
	private static final ResourceLocation CROSSHAIR4_LEFT = new ResourceLocation("nightmarecraft:textures/gui/crosshair4_left.png");
	
	/**
	 * Handles tooltips only for FirearmItem stacks and leaves every other item's tooltip as it is.
	 */
	@SubscribeEvent
	public static void onRenderTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		Item item = stack.func_77973_b();
		
		if(item instanceof FirearmItem) {
			// Clears the existing lines so that only the lines built below appear, starting with
			// the translated name.
			event.getToolTip().clear();
			event.getToolTip().add(new TranslationTextComponent(item.func_77658_a()));
			event.getToolTip().add(new StringTextComponent("Open attachment configuration with I"));
			displayAmmoCount(stack, event.getToolTip());
			displayGunAttributes(stack, event.getToolTip());
			displayShots(stack, event.getToolTip());
			displayHanded(stack, event.getToolTip());
			
			// Appends the registry name in dark gray only when the tooltip flags' check passes.
			if(event.getFlags().func_194127_a()) {
				event.getToolTip().add(new StringTextComponent(ForgeRegistries.ITEMS.getKey(item).toString()).func_240699_a_(TextFormatting.DARK_GRAY));
			}
		}
	}
	
	/**
	 * Full-screen texture for the low-health warning, stretched over the whole window by the
	 * HELMET pass below.
	 */
	private static final ResourceLocation LOW_HEALTH = new ResourceLocation("nightmarecraft", "textures/gui/hud/low_health.png");
	
	/**
	 * Runs once per overlay element and branches on the element type, so each block below draws
	 * only during its own pass.
	 */
	@SubscribeEvent
	public static void onRenderGameOverlayEvent(RenderGameOverlayEvent.Pre event) {
		Minecraft minecraft = Minecraft.func_71410_x();
		PlayerEntity player = minecraft.field_71439_g;
		
		// With no player, or when the player check fails, nothing is drawn and the vanilla
		// elements stay untouched.
		if (player == null || !player.func_70089_S()) {
			return;
		}
		
		int screenWidth = minecraft.func_228018_at_().func_198107_o();
		int screenHeight = minecraft.func_228018_at_().func_198087_p();
		
		// The ratio must be 0.15 or less: for example 3 of 20 gives 0.15 and shows the overlay,
		// while 4 of 20 gives 0.2 and does not.
		if (event.getType() == RenderGameOverlayEvent.ElementType.HELMET && player.func_110143_aJ() / player.func_110138_aP() <= 0.15F) {
            minecraft.func_110434_K().func_110577_a(LOW_HEALTH);
            
            RenderSystem.enableBlend();
            // Depth testing is turned off so the overlay is not hidden, and it is turned back on
            // right after the draw.
            RenderSystem.disableDepthTest();
            // Passes the partial ticks together with the flash values for the previous and current
            // counts to get an alpha that changes between ticks.
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, MathHelper.func_219799_g(event.getPartialTicks(), getFlashProgress(player.field_70173_aa - 1), getFlashProgress(player.field_70173_aa)));
            AbstractGui.func_238466_a_(event.getMatrixStack(), 0, 0, screenWidth, screenHeight, 0.0F, 0.0F, 256, 256, 256, 256);
            // Resets colour, depth and blend so that later HUD elements are not drawn translucent.
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
		}
		
		ItemStack stack = player.func_184614_ca();
		
		if(stack.func_77973_b() instanceof FirearmItem) {
			Tessellator tessellator = Tessellator.func_178181_a();
			
			if(event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
				if(((FirearmItem)stack.func_77973_b()).isTwoHanded() && !player.func_184592_cb().func_190926_b()) {
					// Centres the warning text horizontally, 40 pixels above the bottom of the
					// screen.
					AbstractGui.func_238471_a_(event.getMatrixStack(), minecraft.field_71466_p, "You have an item in the other hand. Remove it so you can shoot.", screenWidth / 2, screenHeight - 40, 0xFFFFFF);
				}
			}
			
			// Swap crosshair
			if(event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
				if(minecraft.field_71474_y.func_243230_g() == PointOfView.FIRST_PERSON) {
					// Cancelling hides the vanilla crosshair in first person only; in other views
					// the vanilla one still draws and nothing custom is added.
					event.setCanceled(true);
					
					ItemStack off = player.func_184592_cb();
					
					// A custom crosshair is drawn only while the stack's "aiming" flag is false,
					// or when both hands pass FirearmItem.canDualWield.
					if(!stack.func_196082_o().func_74767_n("aiming") || (FirearmItem.canDualWield(stack) && FirearmItem.canDualWield(off))) {
						RenderSystem.enableBlend();
						// The config colour and transparency tint every crosshair texture drawn
						// below until the reset at the end.
						RenderSystem.color4f(ClientConfig.RED.get().floatValue(), ClientConfig.GREEN.get().floatValue(), ClientConfig.BLUE.get().floatValue(), ClientConfig.TRANSPARENCY.get().floatValue());
						
						if(ClientConfig.TYPE.get() == 1) {
							minecraft.func_110434_K().func_110577_a(CROSSHAIR3);
							
							// Crosshair size scales up depending in the player's precision
							float scale = 1.0F + 2.5F * FirearmItem.getSpread(stack, player, ((FirearmItem)stack.func_77973_b()).inAccuracy, ((FirearmItem)stack.func_77973_b()).getFireRate(), true);
							int size = (int) (128 * ClientConfig.SCALE.get() * Math.pow(scale, 3) * 1.25);
							int offset = size / 2;
							
							int f = screenWidth / 2 - offset;
							int p = screenWidth / 2 + offset;
							int i = screenHeight / 2 - offset;
							int j = screenHeight / 2 + offset;
							BufferBuilder bufferbuilder = tessellator.func_178180_c();
							bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
							// Vertices go bottom-left, bottom-right, top-right, top-left, and the
							// UV corners match so the texture is upright.
							bufferbuilder.func_225582_a_((double) f, (double) j, (double) -90).func_225583_a_(0.0F, 1.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) p, (double) j, (double) -90).func_225583_a_(1.0F, 1.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) p, (double) i, (double) -90).func_225583_a_(1.0F, 0.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) f, (double) i, (double) -90).func_225583_a_(0.0F, 0.0F).func_181675_d();
							tessellator.func_78381_a();
						} else if(ClientConfig.TYPE.get() == 2) {
							// The loop runs only for i = -1 and i = 1, which chooses the texture,
							// the side and the vertex order.
							for(int i = -1; i < 3; i+=2) {
								minecraft.func_110434_K().func_110577_a(i == -1 ? CROSSHAIR4_TOP : CROSSHAIR4_BOT);
								
								// Current beam scale
								double s = (double) screenHeight / 2 - (175.0F * FirearmItem.getSpread(stack, player, ((FirearmItem)stack.func_77973_b()).inAccuracy, ((FirearmItem)stack.func_77973_b()).getFireRate(), true) - 2.0F - (i == -1 ? 1 : 0) + 2.0F) * i;
								// End of beam
								double h = s - 5 * i;
								
								double w = (double)screenWidth / 2;
								
								BufferBuilder bufferbuilder = tessellator.func_178180_c();
								bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
								// The ternaries put the smaller y first in both directions, which
								// keeps one vertex order and UV mapping for both bars.
								bufferbuilder.func_225582_a_(w - 1, i == -1 ? s : h, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
								bufferbuilder.func_225582_a_(w - 1, i == -1 ? h : s, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
								bufferbuilder.func_225582_a_(w, i == -1 ? h : s, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
								bufferbuilder.func_225582_a_(w, i == -1 ? s : h, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
								tessellator.func_78381_a();
							}

							// Repeats the same layout on the horizontal axis, with s and w swapped
							// in for x.
							for(int i = -1; i < 3; i+=2) {
								minecraft.func_110434_K().func_110577_a(i == -1 ? CROSSHAIR4_LEFT : CROSSHAIR4_RIGHT);
								
								// Current beam scale
								double s = (double) screenWidth / 2 - (175.0F * FirearmItem.getSpread(stack, player, ((FirearmItem)stack.func_77973_b()).inAccuracy, ((FirearmItem)stack.func_77973_b()).getFireRate(), true) - 2.0F - (i == -1 ? 1 : 0) + 2.0F) * i;
								// End of beam
								double w = s - 5 * i;
								
								double h = (double)screenHeight / 2;
								
								tessellator = Tessellator.func_178181_a();
								
								BufferBuilder bufferbuilder = tessellator.func_178180_c();
								bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
								// As in the vertical loop, the smaller x comes first whichever
								// side is drawn.
								bufferbuilder.func_225582_a_(i == -1 ? w : s, h - 1, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
								bufferbuilder.func_225582_a_(i == -1 ? s : w, h - 1, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
								bufferbuilder.func_225582_a_(i == -1 ? s : w, h, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
								bufferbuilder.func_225582_a_(i == -1 ? w : s, h, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
								tessellator.func_78381_a();
							}
						} else {
							minecraft.func_110434_K().func_110577_a(CROSSHAIR4_TOP);
							
							// The fallback is a fixed quad 8 px wide that runs 38 px up from the
							// centre, and it does not follow the spread.
							int f = screenWidth / 2 - 4;
							int p = screenWidth / 2 + 4;
							int i = screenHeight / 2 - 38;
							int j = screenHeight / 2;
							BufferBuilder bufferbuilder = tessellator.func_178180_c();
							bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
							bufferbuilder.func_225582_a_((double) f, (double) j, (double) -90).func_225583_a_(0.0F, 1.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) p, (double) j, (double) -90).func_225583_a_(1.0F, 1.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) p, (double) i, (double) -90).func_225583_a_(1.0F, 0.0F).func_181675_d();
							bufferbuilder.func_225582_a_((double) f, (double) i, (double) -90).func_225583_a_(0.0F, 0.0F).func_181675_d();
							tessellator.func_78381_a();
						}
						
						// Resets tint and blend so the rest of the HUD is not coloured by the
						// crosshair config.
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						RenderSystem.disableBlend();
					}
				}
			}
		}
	}
	
	/**
	 * Maps a tick count into a 30-tick cycle: it falls over ticks 0-4, stays low over 5-14, rises
	 * over 15-24 and stays high over 25-29. For example, tick 20 gives a value of 0.5, so 0.425 is
	 * returned. Results range from 0.2 to 0.65.
	 */
	private static float getFlashProgress(int ticks) {
		float value = 1.0F;
		
		// Red every 30 ticks
		ticks %= 30;
		
		// A negative count keeps its sign under %, so -1 gives a value of 1.2 and a return of
		// 0.74.
		if(ticks < 5) {
			value = 1.0F - ticks / 5.0F;
		} else if(ticks < 15) {
			value = 0.0F;
		} else if(ticks < 25) {
			value = (ticks - 15) / 10.0F;
		}
		
		return value * 0.45F + 0.2F;
	}
	
	public static void displayAmmoCount(ItemStack stack, List<ITextComponent> tooltip) {
	}
	
	public static void displayGunAttributes(ItemStack stack, List<ITextComponent> tooltip) {
		Item item = stack.func_77973_b();
		
		if(item instanceof FirearmItem) {
			FirearmItem gun = (FirearmItem) item;
			// A damage of -1 is shown as "variated" instead of a number.
			tooltip.add(new StringTextComponent("Damage: " + (gun.damage == -1.0F ? "variated" : gun.damage)));
			// The rate is rounded to one decimal and capped at 20. For example, a fireRate of 30
			// gives 20/30*20 = 13.33, which shows as 13.3, and a fireRate of 8 gives 50, which is
			// capped to 20.
			tooltip.add(new StringTextComponent("Fire Rate: " + Math.min(20.0F, Math.round(20.0 / gun.fireRate * 20.0 * 10.0) / 10.0F) + " shots per second"));
			tooltip.add(new StringTextComponent("Recoil: " + gun.recoil * gun.recoilMultiplier));
			
			// Throws NullPointerException when the stack lacks the item handler capability. A
			// non-empty slot 2 adds the silencer line.
			if(!stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(2).func_190926_b()) {
				tooltip.add(new StringTextComponent("Silencer installed, attacks will not apply knockback"));
			}
		}
	}
	
	public static void displayShots(ItemStack stack, List<ITextComponent> tooltip) {
		Item item = stack.func_77973_b();
		
		// Only Shotgun instances add a line, which shows bulletsPerShell.
		if(item instanceof Shotgun) {
			tooltip.add(new StringTextComponent(((Shotgun)item).bulletsPerShell + " bullets per shot"));
		}
	}
	
	public static void displayHanded(ItemStack stack, List<ITextComponent> tooltip) {
		Item item = stack.func_77973_b();
		
		// Adds the yellow line only for two-handed firearms.
		if(item instanceof FirearmItem && ((FirearmItem) item).isTwoHanded()) {
			tooltip.add(new StringTextComponent("Two-Handed").func_230530_a_(Style.field_240709_b_.func_240721_b_(TextFormatting.YELLOW)));
		}
	}
	
	public static void displayItemRecipeItem(ItemRecipeItem item, ItemStack stack, List<ITextComponent> tooltip) {
		// Before the "unlocked" flag is set, only the learn prompt is shown.
		if(stack.func_196082_o().func_74767_n("unlocked")) {
			// Expects at least two entries in the recipe list for item.result: index 0 is shown as
			// sticks, and index 1 is shown with its own count and name.
			List<ItemStack> recipe = ItemRecipeItem.getRecipes().get(item.result);
			ItemStack input2 = recipe.get(1);
			tooltip.add(new StringTextComponent("Use an Anvil to craft this tool. Place: "));
			tooltip.add(new StringTextComponent(recipe.get(0).func_190916_E() + "x Sticks"));
			tooltip.add(new StringTextComponent(input2.func_190916_E() + "x " + input2.func_200301_q().getString()));
		} else {
			tooltip.add(new StringTextComponent("Right click to learn the recipe!").func_240699_a_(TextFormatting.GREEN));
		}
	}
}
