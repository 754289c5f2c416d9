/*
 * On maps of type ZOMBIE_APOCALYPSE, draws the player's coin count in the top-right corner with a
 * coin icon. When the persistent boss token count is positive, it adds a second row with a token
 * icon and that count. Each row places a 16x16 icon 10 px from the right edge and right-aligns its
 * number just left of the icon.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.client.draw.NCDrawable;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.PersistentData;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CoinsOverlay {
    public static final CoinsOverlay INSTANCE = new CoinsOverlay();

    /**
     * Gap in pixels between the icons' right edge and the window's right edge.
     */
    private static int barX = 10;
    private static int barY = 10;

    @SubscribeEvent
    public static void renderHUD(RenderGameOverlayEvent.Post event) {
        final Minecraft mc = Minecraft.func_71410_x();
        final PlayerEntity player = mc.field_71439_g;
    
        if (Helpers.getMapType(player.field_70170_p) == MapType.ZOMBIE_APOCALYPSE) {
            // Gives the icon's left x: on a 427 px window, 427 - 10 - 16 = 401.
            int x = event.getWindow().func_198107_o();
            x -= barX;
            x -= 16;
            int y = 6;

    
            RenderSystem.pushTextureAttributes(); // push current texture attributes to the stack
            RenderSystem.enableAlphaTest(); // enable the alpha test
            NCDrawable.COINS_GUI_DRAW.draw(x, y, 16.0, 16.0);
            RenderSystem.popAttributes(); // return texture attributes to the state from the stack
    
            final String coins = Integer.toString(CoinsCap.getCoins(player));
    
            // The number ends 4 px left of the icon, so with a text width of 12 it starts at 401 -
            // 4 - 12 = 385.
            x -= 4;
            x -= mc.field_71466_p.func_78256_a(coins);
    
            // The text is drawn 4 px below the icon's top.
            mc.field_71466_p.func_238421_b_(event.getMatrixStack(), coins, x, y + 4, 0xffdb34);
            
            // The token row appears only when the count is above zero, 18 px below the coin row.
            // Its x is recomputed from the window edge because x was moved left for the coin text.
            if (PersistentData.getDefaultInstance().getBossTokenCount() > 0) {
                y += 18;
                x = event.getWindow().func_198107_o();
                x -= barX;
                x -= 16;

                RenderSystem.pushTextureAttributes(); // push current texture attributes to the stack
                RenderSystem.enableAlphaTest(); // enable the alpha test
                NCDrawable.TOKENS_GUI_DRAW.draw(x, y, 16.0, 16.0);
                RenderSystem.popAttributes(); // return texture attributes to the state from the stack
        
                final String tokens = Integer.toString(PersistentData.getDefaultInstance().getBossTokenCount());
        
                x -= 4;
                x -= mc.field_71466_p.func_78256_a(tokens);
        
                mc.field_71466_p.func_238421_b_(event.getMatrixStack(), tokens, x, y + 4, 0xffdb34);
            }
        }
    }
}
