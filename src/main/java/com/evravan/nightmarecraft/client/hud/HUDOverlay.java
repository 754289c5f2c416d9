/*
 * Replaces several vanilla HUD elements with bars and labels cut from one 512×256 texture sheet,
 * and redraws boss bars that use the NOTCHED_12 overlay. renderHUD runs once per overlay element.
 * The ALL pass draws the frame, the holy-shield bar and the home-teleport text. Each other case
 * cancels the vanilla element and fills its slot in that frame, at offsets from the configured HUD
 * origin. Most bars are drawn at a fraction of their full width, and setTp writes the static
 * cooldown and flag that the ALL pass reads on later frames.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class HUDOverlay {
	public static final ResourceLocation HUD_ICONS = new ResourceLocation("nightmarecraft", "textures/gui/hud/hudelements.png");
	private static final Minecraft mc = Minecraft.func_71410_x();
	private static String mission_name = "";

    /**
     * Remaining home-teleport wait in ticks; the ALL pass divides it by 20 to show seconds. setTp
     * writes it together with canTp.
     */
    public static int cooldown;
    public static boolean canTp;

	/**
	 * Texture draws get unscaled offsets plus the scale argument, while text positions are
	 * multiplied by scale before GuiHelper.drawScaledString gets them.
	 */
	public static void renderHUD(RenderGameOverlayEvent.Pre event) {
		PlayerEntity player = mc.field_71439_g;
		
		if(player != null) {
			//Get HUD Offsets
			double scale = ClientConfig.HUD_SCALE.get();
			float xStart = ClientConfig.HUD_X.get().floatValue();
			float yStart = ClientConfig.HUD_Y.get().floatValue();
			// Shared baseline for the XP, air and armor labels: 23 units below the origin, already
			// multiplied by scale.
			float textY = (float) (scale * (yStart + 23));

			//Bind the HUD texture
			mc.func_110434_K().func_110577_a(HUD_ICONS);
			MatrixStack matrices = event.getMatrixStack();

			boolean creative = !mc.field_71442_b.func_78763_f();
			
			switch(event.getType()) {
				case ALL:
						if(!creative) {
							// When riding, the frame is drawn 80 high instead of 48, which leaves
							// room for the mount health bar at +56 and the jump bar at +65. The
							// extra 3-pixel strip is drawn only when not riding.
							boolean riding = player.func_184187_bx() instanceof LivingEntity;
							float y = riding ? 80 : 48;
							if(!riding) {
								GuiHelper.drawTexture(matrices, xStart, yStart + y, mc.field_71456_v.func_230927_p_(), 0, 73, 270, 3, 512, 256, scale);
							}
							GuiHelper.drawTexture(matrices, xStart, yStart, mc.field_71456_v.func_230927_p_(), 0, 0, 270, y, 512, 256, scale);
							player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
								float holyShieldMax = cap.getMaxAmount();
								if (holyShieldMax > 0) {
									float curHolyShield = cap.getAmount();
									// Taking the larger of max and current keeps the ratio at or
									// below 1: max 20 with current 30 gives displayMax 30 and a
									// full 239-wide fill.
									float displayMax = Math.max(holyShieldMax, curHolyShield);
									double ratio = curHolyShield / displayMax;
									float x = 15F + xStart;
									float y1 = 35F + yStart;
									int widthHoly = 239;
									GuiHelper.drawTexture(matrices, x, y1, mc.field_71456_v.func_230927_p_(), 0, 118, 241, 6, 512, 256, scale);
									GuiHelper.drawTexture(matrices, x + 1F, y1 + 1F, mc.field_71456_v.func_230927_p_(), 0, 128, (float) (ratio * (widthHoly)), 4, 512, 256, scale);
									GuiHelper.drawTexture(matrices, 6f + xStart, y1 - 1F, mc.field_71456_v.func_230927_p_(), 15, 96, 7, 8, 512, 256, scale);
									// Delimiters are spaced by displayMax rather than the
									// configured max, so they match the fill scale.
									drawDelimiters(matrices, 10, displayMax, 15 + xStart, 35 + yStart, widthHoly, (float) scale);
								}
							});
							if(HUDOverlay.canTp) {
								String text = "Home TP Available!";
								if(cooldown > 0) {
									// Ticks become whole seconds, then minutes and seconds, with
									// hours dropped: cooldown 2500 gives 125 s and shows "02:05".
									int cds = cooldown / 20;
									String time = String.format("%02d:%02d", (cds%3600)/60 , (cds)%60);
									text = "Home TP Available In: " + time;
								}
								GuiHelper.drawScaledString(matrices, text, (float)((10F + xStart) * scale), (float)((55F + yStart) * scale), 0xFFFFFF, (float) scale * 1.25F);
							}

						}
                        break;

				case HEALTH: {
					//Cancel the Vanilla HP Stuff
					event.setCanceled(true);
					renderHealth(matrices, xStart, yStart, scale);
					// Returning here skips the texture rebind at the end of the method.
					return;
				}

				case FOOD: {
					event.setCanceled(true);
					int widthHunger = 241;
					// The value is divided by 20, so 10 fills half of the 241-wide bar (120.5).
					double ratio = mc.field_71439_g.func_71024_bL().func_75116_a() / 20.0;
					GuiHelper.drawTexture(matrices, 16+xStart, 15F + yStart, mc.field_71456_v.func_230927_p_(), 0, 144, (float) (ratio * widthHunger), 6, 512, 256, scale);
					mc.func_110434_K().func_110577_a(AbstractGui.field_230665_h_);
					GuiHelper.drawTexture(matrices, 7F + xStart, 14F + yStart, mc.field_71456_v.func_230927_p_(), 16, 27, 9, 9, 256, 256, scale);
					GuiHelper.drawTexture(matrices, 8F + xStart, 15F + yStart, mc.field_71456_v.func_230927_p_(), 53, 28, 7, 7, 256, 256, scale);
					// The vanilla GUI sheet was bound above for the two icons, so returning early
					// leaves that sheet bound rather than HUD_ICONS.
					return;
				}

				case EXPERIENCE: {
					event.setCanceled(true);
					if(!creative) {
						//Render Needed XP Progress
						int widthXP = 93;
						double ratio = mc.field_71439_g.field_71106_cc;
						GuiHelper.drawTexture(matrices, 162+xStart, 25+yStart, mc.field_71456_v.func_230927_p_(), 0, 152, (float) (ratio * widthXP), 6, 512, 256, scale);
						//Render Player Level
						int xpLevelWidth = mc.field_71466_p.func_238414_a_(new StringTextComponent(mc.field_71439_g.field_71068_ca + ""));
						// The label is right-aligned on x = widthXP + 35 + xStart. Only the
						// number's width is subtracted, so the "Lv. " prefix extends left of that
						// point.
						GuiHelper.drawScaledString(matrices, "Lv. " + mc.field_71439_g.field_71068_ca, (float) ((-xpLevelWidth + widthXP + 35 + xStart) * scale), textY, 0xffffff, 1.25F * (float) scale);
					}
					break;
				}

				case AIR: {
					event.setCanceled(true);
					//Render % of Remaining Air
					int ratio = (int) ((double) (100 * mc.field_71439_g.func_70086_ai()) / mc.field_71439_g.func_205010_bg());
					GuiHelper.drawTexture(matrices, 8+xStart, 23+yStart, mc.field_71456_v.func_230927_p_(), 40, 97, 8, 7, 512, 256, scale);
					GuiHelper.drawScaledString(matrices, ratio + "%", (float) ((8 + 8.5 + xStart) * scale), textY, 0xffffff, (float) scale * 1.25F);
					break;
				}

				case ARMOR: {
					//Render Armor Level
					GuiHelper.drawTexture(matrices, 48+xStart, 23+yStart, mc.field_71456_v.func_230927_p_(), 38, 106, 11, 8, 512, 256, scale);
					GuiHelper.drawScaledString(matrices, mc.field_71439_g.func_70658_aO() + "", (float) ((48 + 11 + 3 + xStart) * scale), textY, 0xffffff, 1.25F * (float) scale);
					event.setCanceled(true);
					break;
				}

				case HEALTHMOUNT: {
					event.setCanceled(true);
					//Render Riding Mounts' Hearts
					LivingEntity mount = (LivingEntity) mc.field_71439_g.func_184187_bx();
					double ratio = mount.func_110143_aJ() / mount.func_110138_aP();
					int width = 213;
					GuiHelper.drawTexture(matrices, 17+xStart, 56+yStart, mc.field_71456_v.func_230927_p_(), 0, 157, width + 2, 8, 512, 256, scale);
					GuiHelper.drawTexture(matrices, 18+xStart, 57+yStart, mc.field_71456_v.func_230927_p_(), 0, 80, (float) (ratio * width), 4, 512, 256, scale);
					GuiHelper.drawTexture(matrices, 6+xStart, 56+yStart, mc.field_71456_v.func_230927_p_(), 0, 97, 10, 8, 512, 256, scale);
					break;
				}

				case JUMPBAR: {
					//Render Mount's Jump Height
					event.setCanceled(true);
					if(!creative) {
						int width = 213;
						GuiHelper.drawTexture(matrices, 17+xStart, 65+yStart, mc.field_71456_v.func_230927_p_(), 0, 157, width + 2, 8, 512, 256, scale);
						// The fill width is the returned value times 213, so a value of 0.5 fills
						// 106.5 units.
						GuiHelper.drawTexture(matrices, 18+xStart, 66+yStart, mc.field_71456_v.func_230927_p_(), 0, 89, mc.field_71439_g.func_110319_bJ() * ((float) width), 4, 512, 256, scale);
						GuiHelper.drawTexture(matrices, 6+xStart, 63+yStart, mc.field_71456_v.func_230927_p_(), 0, 105, 7, 8, 512, 256, scale);
					}
					break;
				}
				default:
					break;
			}	
			
			// Rebinds the vanilla GUI texture so later vanilla elements do not draw from
			// HUD_ICONS.
			mc.func_110434_K().func_110577_a(IngameGui.field_230665_h_);
		}
	}

	private static final ResourceLocation HP_BAR = new ResourceLocation("nightmarecraft", "textures/gui/hud/hp_bar.png");
	private static final ResourceLocation BOSS_BAR = new ResourceLocation("nightmarecraft", "textures/gui/hud/boss_bar.png");

	public static void renderBossBars(RenderGameOverlayEvent.BossInfo event) {
		ClientBossInfo clientBossInfo = event.getBossInfo();
		BossInfo.Overlay bossColor = clientBossInfo.func_186740_h();
		// Only bars with the NOTCHED_12 overlay are replaced; any other overlay is left for
		// vanilla to draw.
		if(bossColor == BossInfo.Overlay.NOTCHED_12) {
			event.setCanceled(true);
			MatrixStack matrices = event.getMatrixStack();
			renderBossBar(matrices, event.getX(), event.getY(), clientBossInfo);

			ITextComponent itextcomponent = clientBossInfo.func_186744_e();
			int l = mc.field_71466_p.func_238414_a_(itextcomponent);
			int i = mc.func_228018_at_().func_198107_o();
			// Centres the name: with a window width of 400 and a text width of 100, x = 200 − 50 =
			// 150. It is placed 42 below the bar.
			int x = i / 2 - l / 2;
			int y = event.getY() + 42;
			mc.field_71466_p.func_243246_a(matrices, itextcomponent, x, y, 16777215);
			
			mc.func_110434_K().func_110577_a(IngameGui.field_230665_h_);
			// Advances the next boss bar by 71, the height of the custom bar texture, so stacked
			// bars do not overlap.
			event.setIncrement(71);	
		}
	}
	
	private static void renderBossBar(MatrixStack matrices, int x, int y, BossInfo bossInfo) {
		int w = 252;
		int h = 71;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(BOSS_BAR);
		// Shifts the 252-wide frame 35 to the left of the event's x.
		x -= 35;
		
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		AbstractGui.func_238463_a_(matrices, x, y - 10, 0, 0, w, h, w, h);
		
		// The fill width is the bar fraction times 252, e.g. 0.5 gives 126. A zero width skips the
		// tinted fill entirely.
		int i = (int)(bossInfo.func_186738_f() * w);
		if (i > 0) {
			int color = getColor(bossInfo.func_186738_f());
			RenderSystem.color4f((color & 16711680) / 255F, (color & '\uff00') / 255F, (color & 255) / 255F, 1.0F);

			Minecraft.func_71410_x().func_110434_K().func_110577_a(HP_BAR);
			AbstractGui.func_238463_a_(matrices, x, y - 10, 0, 0, i, h, w, h);
		}
	}
	
	/**
	 * Picks a colour from the fraction: above 0.5 gives 0x00FF00, above 0.25 up to 0.5 gives
	 * 0xFFFF00, and 0.25 or less gives 0xFF0000.
	 */
	private static int getColor(double pct) {
		int red =  pct > 0.5 ? 0 : 255;
		int green = pct > 0.25 ? 255 : 0;
		int blue = 0;
		return (red << 16) | (green << 8) | blue;
	}

	private static void renderHealth(MatrixStack matrices, float xStart, float yStart, double scale) {
		double ratio = mc.field_71439_g.func_110143_aJ() / mc.field_71439_g.func_110138_aP();
		
		int widthHealth = 241;
		// Offsets the texture row by 4 when the player has the effect, selecting an alternate
		// strip of the sheet.
		float yOffset = mc.field_71439_g.func_70644_a(Effects.field_82731_v) ? 4 : 0;

		GuiHelper.drawTexture(matrices, 7F + xStart, 6F + yStart, mc.field_71456_v.func_230927_p_(), 29, 98, 8, 7, 512, 256, scale);
		GuiHelper.drawTexture(matrices, 16F + xStart, 6.99F + yStart, mc.field_71456_v.func_230927_p_(), 0, 136 + yOffset, (float) (ratio * widthHealth), 4, 512, 256, scale);
		drawDelimiters(matrices, 10, mc.field_71439_g.func_110138_aP(), 15 + xStart, 6 + yStart, widthHealth, (float) scale);
	}

	public static void drawDelimiters(MatrixStack stack, int delimiter, double max, double xPos, double yPos, double width, float scale) {
        // One line per delimiter step, minus the right edge: max 20 with a step of 10 gives
        // ceil(2) − 1 = 1 line. For max 0, the count is −1 and nothing is drawn.
        int linestoDraw = (int) (Math.ceil(max / delimiter) - 1);

        // A dense bar falls back to 8× the step: max 300 gives 29 lines, then with a step of 80,
        // ceil(3.75) − 1 = 3 lines.
        if (linestoDraw > 20) {
            delimiter *= 8;
            linestoDraw = (int) (Math.ceil(max / delimiter) - 1);
        }

        // Divides the width into linestoDraw + 1 equal segments; 3 lines on a 241-wide bar sit
        // about 60.25 apart.
        float spacing = (float) (width / (linestoDraw + 1));

        for (int i = 1; i < linestoDraw + 1; i++) {
            GuiHelper.vLine(stack, (float) (yPos), (float) (yPos + 5), (float) (xPos + (i * spacing)), 0xff000000, scale);
        }
    }

	public static void setMissionName(String name){
		HUDOverlay.mission_name = name;
	}

    public static void setTp(int cd, boolean tp) {
        HUDOverlay.cooldown = cd;
        HUDOverlay.canTp = tp;
    }

}
