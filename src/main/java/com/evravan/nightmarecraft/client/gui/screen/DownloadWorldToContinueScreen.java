/*
 * Shows wrapped notice text and three centred, vertically stacked buttons. One opens the download
 * manager, one passes an invite address to Util.func_110647_a().func_195640_a, and one calls
 * ClientHelper.disconnect. The buttons live in this class's own list and are never passed to
 * func_230480_a_, so func_230430_a_ draws them and func_231044_a_ forwards clicks to them by hand.
 * func_231175_as__ is overridden with an empty body.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.events.ClientForgeEventHandler;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DownloadWorldToContinueScreen extends BaseScreen {

    public final ITextComponent infoText = new TranslationTextComponent("gui.nightmarecraft.wrong_map_detected");
    final List<Button> field_230710_m_ = new ArrayList<>();

    List<StringTextComponent> texts = new ArrayList<>();

    int buttonWidth = 96;

    public DownloadWorldToContinueScreen() {
        super("");
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // Cleared on each func_231160_c_ so that repeated calls do not stack duplicate buttons.
        field_230710_m_.clear();
        // Wraps the translated notice at 60% of scaledWidth.
        texts = GuiHelper.splitStringIntoComps(infoText.getString(), scaledWidth * 0.6);

        // Buttons are created at 0,0 and placed only by scaleAndCenter, which must run after all
        // of them are added.
        field_230710_m_.add(new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.menu.download_map"), button -> {
            ClientForgeEventHandler.openDownloadManager(button);
        }));

        field_230710_m_.add(new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.discord"), button -> Util.func_110647_a().func_195640_a("https://chat.example/invite")));

        field_230710_m_.add(new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.close"), button -> {
            ClientHelper.disconnect();
        }));

        scaleAndCenter();
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        func_238468_a_(stack, 0, 0, field_230708_k_, field_230709_l_, -16777216, -16777216);
        for (Button button : field_230710_m_) {
            button.func_230430_a_(stack, mouseX, mouseY, partialTicks);
        }
        for (int i = 0; i < texts.size(); i++) {
            StringTextComponent text = texts.get(i);

            // Lines start three fr.field_78288_b from the top and step down by one
            // fr.field_78288_b each, centred on midX.
            int startY = fr.field_78288_b * 3;

            fr.func_243246_a(stack, text, midX - fr.func_238414_a_(text) / 2f, startY + fr.field_78288_b * i, 0xFFFFFF);

        }
    }

    /**
     * Each button is first widened to at least its text width plus 8, never narrower than its
     * current width; then the stack is centred on midY and each button on midX. Example with
     * buttonHeight 20 and buttonGap 4: three buttons span 3 * 20 + 2 * 4 = 68, so with midY 120
     * their tops are at 86, 110 and 134.
     */
    public void scaleAndCenter() {
        for (Button button : field_230710_m_) {
            button.func_230991_b_(Math.max(button.func_230998_h_(), fr.func_238414_a_(button.func_230458_i_()) + 8));
        }

        int buttonCount = field_230710_m_.size();
        int buttonsHeight = buttonCount * buttonHeight + (buttonCount - 1) * buttonGap;
        int buttonsStart = midY - (buttonsHeight / 2);

        for (int i = 0; i < field_230710_m_.size(); i++) {
            Button button = field_230710_m_.get(i);
            button.field_230691_m_ = buttonsStart + buttonHeight * i + buttonGap * i;
            button.field_230690_l_ = midX - (button.func_230998_h_() / 2);
        }
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int key) {
        // The first button that reports the click as handled ends the search; false means none of
        // them did.
        for (Button button : field_230710_m_) {
            if (button.func_231044_a_(mouseX, mouseY, key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_231175_as__() {

    }
}
