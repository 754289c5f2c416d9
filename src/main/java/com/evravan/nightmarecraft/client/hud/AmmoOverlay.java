/*
 * Draws an ammo panel at the bottom of the window for each hand holding a FirearmItem, after the
 * hotbar has rendered. The handler decides which hands qualify and puts the main-hand panel on the
 * player's main side and the off-hand panel opposite. It then draws all backgrounds, then all
 * icons, then all text, each pass offset further inside the panel. Icon and reserve count depend
 * on the gun: a custom AmmoType reads the player's ammo capability, while a MagazineGun shows and
 * counts its magazine item.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.MagazineGun;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AmmoOverlay {
    /**
     * The background occupies a 98x22 region at (300, 0) of the 512x256 HUD icons texture.
     */
    private static final int BG_WIDTH = 98;
    private static final int BG_HEIGHT = 22;
    private static final int BG_U = 300;
    private static final int BG_V = 0;

    private static final int PADDING = 3;

    private static final int DISTANCE_FROM_SIDE = 0;

    /**
     * Horizontal offset from the text's start x to the point the ammo lines are centred on.
     */
    private static final int TEXT_CENTRE = 37;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Reacting only to the post-hotbar event draws the panels once per frame, over the hotbar.
        if(event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) {
            return;
        }

        // Check if player is holding a gun in either hand
        final PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if(player == null) {
            return;
        }

        final ItemStack stackMainhand = player.func_184614_ca();
        final ItemStack stackOffhand = player.func_184592_cb();

        final boolean isMainhandGun = isGun(stackMainhand);
        final boolean isOffhandGun = isGun(stackOffhand);

        if(!isMainhandGun && !isOffhandGun) {
            return;
        }

        // Determine positions
        final Minecraft mc = Minecraft.func_71410_x();
        final MainWindow window = mc.func_228018_at_();
        // For a left-handed player, the main-hand panel goes to the left edge and the off-hand
        // panel to the right.
        final boolean leftHanded = (player.func_184591_cq() == HandSide.LEFT);

        final int windowWidth = window.func_198107_o();

        // On a 427 px wide window, the right panel starts at 427 - 98 - 0 = 329.
        final int xMainhand = (leftHanded ? getXLeft() : getXRight(windowWidth));
        final int xOffhand = (leftHanded ? getXRight(windowWidth) : getXLeft());
        // Bottom-aligned, so the panel's lower edge meets the window's bottom.
        final int y = window.func_198087_p() - BG_HEIGHT;

        // Render backgrounds for every gun
        final MatrixStack matrixStack = event.getMatrixStack();

        if(isMainhandGun) {
            renderAmmoBackground(mc, matrixStack, xMainhand, y);
        }

        if(isOffhandGun) {
            renderAmmoBackground(mc, matrixStack, xOffhand, y);
        }

        // Adjust position inside the backgrounds
        final int xMainhand2 = xMainhand + PADDING;
        final int xOffhand2 = xOffhand + PADDING;
        final int y2 = y + PADDING;

        // Render ammo icon
        if(isMainhandGun) {
            renderAmmoIcon(mc, matrixStack, xMainhand2, y2, stackMainhand);
        }

        if(isOffhandGun) {
            renderAmmoIcon(mc, matrixStack, xOffhand2, y2, stackOffhand);
        }

        // Render ammo text
        final int xMainhand3 = xMainhand2 + 18;
        final int xOffhand3 = xOffhand2 + 18;

        final FontRenderer font = mc.field_71466_p;
        if(isMainhandGun) {
            renderAmmoText(font, matrixStack, xMainhand3, y2, player, stackMainhand);
        }

        if(isOffhandGun) {
            renderAmmoText(font, matrixStack, xOffhand3, y2, player, stackOffhand);
        }
    }

    private static int getXLeft() {
        return DISTANCE_FROM_SIDE;
    }

    private static int getXRight(int windowWidth) {
        return windowWidth - BG_WIDTH - DISTANCE_FROM_SIDE;
    }

    private static boolean isGun(ItemStack stack) {
        return (!stack.func_190926_b() && stack.func_77973_b() instanceof FirearmItem);
    }

    /**
     * Returns -1 when there is nothing to show: the capability is absent, or the gun has neither a
     * custom ammo type nor a magazine. The caller skips the reserve line on any negative result.
     */
    private static int getStoredAmmo(PlayerEntity player, FirearmItem gun, AmmoType type) {
        if(type != null && type != AmmoType.EMPTY) {
            return player.getCapability(ModCapabilities.AMMO)
                    .map(capability -> capability.getAmmo(type))
                    .orElse(-1);
        } else if(gun instanceof MagazineGun) {
            return player.field_71071_by.func_213901_a(((MagazineGun)gun).magazineType.get());
        }

        return -1;
    }

    /**
     * Renders the background for a gun.
     * <br/>
     * The background is 98x22 pixels.
     */
    private static void renderAmmoBackground(Minecraft mc, MatrixStack matrixStack, int x, int y) {
        mc.func_110434_K().func_110577_a(HUDOverlay.HUD_ICONS);
        AbstractGui.func_238463_a_(matrixStack, x, y, BG_U, BG_V, BG_WIDTH, BG_HEIGHT, 512, 256);
    }

    /**
     * Renders the ammo icon for a gun. Shows the ammo type's icon, or the magazine item for magazine-fed weapons.
     */
    private static void renderAmmoIcon(Minecraft mc, MatrixStack matrixStack, int x, int y, ItemStack stack) {
        FirearmItem gun = (FirearmItem)stack.func_77973_b();
        AmmoType type = gun.ammoType;

        if(type != null && type != AmmoType.EMPTY) {
            mc.func_110434_K().func_110577_a(type.icon);
            // The ammo type icon is a standalone 16x16 texture drawn whole.
            AbstractGui.func_238463_a_(matrixStack, x, y, 0, 0, 16, 16, 16, 16);
        } else if(gun instanceof MagazineGun) {
            mc.func_175599_af().func_175042_a(new ItemStack(((MagazineGun)gun).magazineType.get()), x, y);
        }
    }

    private static void renderAmmoText(FontRenderer font, MatrixStack matrixStack, int x, int y, PlayerEntity player, ItemStack stack) {
        FirearmItem gun = (FirearmItem)stack.func_77973_b();
        AmmoType type = gun.ammoType;
        boolean infiniteAmmo = gun.hasInfiniteAmmo();

        String gunAmmo = String.valueOf(FirearmItem.getAmmo(stack));
        String gunMaxAmmo = String.valueOf(gun.getMaxAmmo());

        // Shifts the text right by half of how much narrower the loaded count is than the maximum,
        // so the separator stays put as digits drop. With a width of 12 for "30" and 6 for "9",
        // the offset is 3.
        int ammoTextOffset = (font.func_78256_a(gunMaxAmmo) - font.func_78256_a(gunAmmo)) / 2;
        String ammoText = gunAmmo + " / " + gunMaxAmmo;

        float ammoX = x + TEXT_CENTRE + ammoTextOffset - font.func_78256_a(ammoText) / 2f;
        // Infinite-ammo guns have a single line, so it is lowered by half a line height to sit in
        // the middle of the panel.
        float ammoY = (infiniteAmmo ? y + font.field_78288_b / 2f : y);

        font.func_238405_a_(matrixStack, ammoText, ammoX, ammoY, 0xffffff);

        // Don't show reserve ammo if we're using an infinite ammo weapon
        if(!infiniteAmmo) {
            // The reserve line sits one font height below the loaded-ammo line.
            y += font.field_78288_b;

            // Remaining ammo in inventory
            int storedAmmo = getStoredAmmo(player, gun, type);
            if(storedAmmo >= 0) {
                // Render inventory ammo text
                String storedAmmoText = String.valueOf(storedAmmo);

                // If using a custom ammo type, display divider (example: "512 / 768")
                if(type != null && type != AmmoType.EMPTY) {
                    // Get max ammo from ammo type
                    String storedMaxAmmo = String.valueOf(type.normalMax);
                    // Centred with the same offset rule as the loaded-ammo line, measured against
                    // the ammo type's normalMax.
                    String storedText = storedAmmoText + " / " + storedMaxAmmo;
                    int storedTextOffset = (font.func_78256_a(storedMaxAmmo) - font.func_78256_a(storedAmmoText)) / 2;

                    font.func_238405_a_(matrixStack, storedText, x + TEXT_CENTRE + storedTextOffset - font.func_78256_a(storedText) / 2f, y, 0xffffff);
                } else {
                    // We're using an item as ammo, so just display the amount we have in total
                    font.func_238405_a_(matrixStack, storedAmmoText, x, y, 0xffffff);
                }
            }
        }
    }
}
