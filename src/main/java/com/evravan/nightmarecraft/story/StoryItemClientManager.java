/*
 * Listens on the client only for mouse presses on container screens. On each press it walks every
 * slot of the open container and hit-tests the mouse against that slot's box. For a stack under
 * the cursor, it asks StoryItemManager whether the stack is bound, a dummy, and owned by the
 * screen's player.
 */
package com.evravan.nightmarecraft.story;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class StoryItemClientManager {
    /**
     * Cancelling the Pre event keeps the container screen from handling the click. This stops a
     * bound stack owned by another player from being picked up or moved through this GUI; an
     * unclaimed (dummy) stack can be taken by anyone.
     */
    @SubscribeEvent
    public static void onWindowClick(GuiScreenEvent.MouseClickedEvent.Pre event){
        Screen screen = event.getGui();
        if(screen instanceof ContainerScreen){
            ContainerScreen<?> containerScreen = (ContainerScreen<?>) screen;
            Container container = containerScreen.func_212873_a_();
            for(Slot slot : container.field_75151_b){
                ItemStack stack = slot.func_75211_c();
                // The loop does not stop at the first match. Cancelling again leaves the event
                // cancelled, so overlapping hit boxes give the same outcome.
                if(isSlotSelected( slot, containerScreen.getGuiLeft(), containerScreen.getGuiTop(), event.getMouseX(), event.getMouseY() ) && StoryItemManager.isBound(stack) && !StoryItemManager.isDummy(stack) && !StoryItemManager.isOwner( containerScreen.getMinecraft().field_71439_g, stack)){
                    event.setCanceled(true);
                }
            }
        }
    }

    private static boolean isSlotSelected(Slot slotIn, int left, int top, double mouseX, double mouseY) {
        // The two slot fields become the top-left corner of a 16 by 16 box relative to the GUI
        // origin.
        return isPointInRegion(left, top, slotIn.field_75223_e, slotIn.field_75221_f, 16, 16, mouseX, mouseY);
    }

    /**
     * Shifts the mouse into GUI-relative space, then tests it against a box padded one pixel on
     * each side. For example, with left 100 and a 16-wide slot at x 8, screen x from 107 up to but
     * not including 125 counts as a hit.
     */
    private static boolean isPointInRegion(int left, int top, int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX = mouseX - (double)left;
        mouseY = mouseY - (double)top;
        return mouseX >= (double)(x - 1) && mouseX < (double)(x + width + 1) && mouseY >= (double)(y - 1) && mouseY < (double)(y + height + 1);
    }
}
