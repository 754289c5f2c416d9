/*
 * A screen that shows world patching progress, reading percent, current patch index and patch
 * count from WorldPatcherClient on every frame. It draws a centred progress bar with a translated
 * status line above it, and reports itself finished once the percent reaches 1.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.client.gui.elements.ProgressBar;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherClient;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.TranslationTextComponent;

public class WorldPatcherScreen extends BaseScreen {
    private ProgressBar bar = new ProgressBar();

    private long fullSince = 0;
    private boolean wasFull = false;

    public WorldPatcherScreen() {
        super("world_patcher");
    }


    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        // Bar width in pixels; the left edge is set to half the window width minus 125 so the bar
        // sits centred horizontally.
        int w = 250;
        // bar height is the font line height
        bar.loc(ClientHelper.mainWindow.func_198107_o() / 2 - w / 2, ClientHelper.mainWindow.func_198087_p() / 2, w, 9);
    }

    @Override
    public boolean func_231177_au__() {
        // Always false, whatever the patch state.
        return false;
    }

    public boolean func_231178_ax__() {
        // Returns true only once the reported percent is at least 1, so values above 1 also count
        // as done.
        double percent = WorldPatcherClient.getPercent();

        return percent >= 1;
    }


    @Override
    public void func_230446_a_(MatrixStack matrixStack) {
        // Replaces the inherited background drawing with a single call that passes 0.
        this.func_231165_f_(0);
    }

    @Override
    protected void renderAfterBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.renderAfterBackground(matrixStack, mouseX, mouseY, partialTicks);

        double percent = WorldPatcherClient.getPercent();

        boolean isFull = percent >= 1;

        int currentPatch = WorldPatcherClient.getPatchIndex();
        int patchCount = WorldPatcherClient.getPatchCount();

        bar.setProgress((float) percent);
        bar.render(matrixStack);


        TranslationTextComponent text;
        // The completion message needs both a full bar and the patch index equal to the count; for
        // example, index 2 of 5 shows the "updating" text with 2 and 5.
        if(isFull && currentPatch == patchCount) {
            text = new TranslationTextComponent("gui.nightmarecraft.world_patcher.updating_completed_loading_world");
        } else {
            text = new TranslationTextComponent("gui.nightmarecraft.world_patcher.updating", currentPatch, patchCount);
        }

        // drawn one font line plus 3px above the bar
        fr.func_243248_b(matrixStack, text, field_230708_k_ / 2.0F - fr.func_78256_a(text.getString()) / 2.0F, field_230709_l_ / 2.0F - 9 - 3, 0xFFFFFF);

        wasFull = isFull;
    }


}
