/*
 * Shows a question above a column of world names and reports the picked index to the server. The
 * constructor splits the translated question into lines and keeps the WorldInfo list.
 * func_231160_c_ computes a centred layout and adds one ChoiceButton per entry, and
 * renderAfterBackground draws the question lines above them. A press sends a
 * DialogueChoiceGuiResponsePacket carrying the deathmatch start ID and the entry's list position,
 * then calls func_231175_as__. Entries whose canJoin is false get a marker in their label and
 * ignore presses.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2COpenDMConnectGUIPacket;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class JoinDMChoiceScreen extends BaseScreen {
    private static final String ID = DialogueChoiceHandler.DEATHMATCH_START_ID;

    protected final String[] questionText;
    protected int textX;
    protected int questionY;

    protected List<S2COpenDMConnectGUIPacket.WorldInfo> infos;

    public JoinDMChoiceScreen(final String questionKey, List<S2COpenDMConnectGUIPacket.WorldInfo> infos) {
        super(ID);
        // The regex is a character class, so both line breaks and '|' characters split the
        // question: "a|b" gives two lines.
        this.questionText = I18n.func_135052_a(questionKey).split("[\\n|]");
        this.infos = infos;
        System.out.println(infos);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        this.textX = this.field_230706_i_.func_228018_at_().func_198107_o() / 2;

        // Stack the buttons below the question
        final int spaceAfterQuestion = this.field_230712_o_.field_78288_b + 4;
        // Example with a field_78288_b of 9 and three entries: spaceAfterQuestion 13,
        // buttonsHeight 3 * 11 = 33, buttonSpacing 21, totalHeight 67. With guiTop 0 and guiHeight
        // 240, questionY is 120 - 33 = 87 and the buttons sit at y 100, 121 and 142.
        final int buttonsHeight = infos.size() * (this.field_230712_o_.field_78288_b + 2);
        final int buttonSpacing = this.field_230712_o_.field_78288_b + 12;
        final int totalHeight = spaceAfterQuestion + buttonsHeight + buttonSpacing;

        this.questionY = this.guiTop + this.guiHeight / 2 - totalHeight / 2;

        int y = this.questionY + spaceAfterQuestion;
        for (int i = 0; i < infos.size(); i++) {


            S2COpenDMConnectGUIPacket.WorldInfo info = infos.get(i);

            String choiceText = info.getName();
            // The loop index is copied into an effectively final local so the lambda can capture
            // it; the index sent is the entry's position in infos.
            final int FINAL_I = i;
            func_230480_a_(new ChoiceButton(textX, y + i * buttonSpacing, new TranslationTextComponent(choiceText).getString(), b -> this.handleChoiceButton(FINAL_I), info));
        }
    }

    protected void handleChoiceButton(final int choiceNum) {
        PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket(ID, choiceNum));
        this.func_231175_as__();
    }

    @Override
    public void func_230446_a_(MatrixStack matrixStack) {
        func_238467_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, 0xff000000);
    }

    @Override
    protected void renderAfterBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.renderAfterBackground(matrixStack, mouseX, mouseY, partialTicks);
        // Question lines are centred on textX and spaced field_78288_b + 2 apart, starting at
        // questionY.
        for (int i = 0; i < this.questionText.length; i++) {
            final String text = this.questionText[i];
            this.field_230712_o_.func_238405_a_(matrixStack, text, this.textX - this.field_230712_o_.func_78256_a(text) / 2.0F, this.questionY + i * (this.field_230712_o_.field_78288_b + 2), 0xffffff);
        }
    }

    /**
     * An inner, non-static class, so it can reach the enclosing screen's field_230712_o_ for
     * sizing and drawing.
     */
    class ChoiceButton extends Button {
        private static final int PADDING = 4;
        private static final int PADDING_X2 = PADDING * 2;
        private static final int BG_COLOUR = 0x66ffffff;
        private final boolean isJoinable;

        public ChoiceButton(int x, int y, String title, IPressable pressedAction, S2COpenDMConnectGUIPacket.WorldInfo info) {
            // The box is the text width plus PADDING on each side, centred on x: a 60-wide title
            // at x 160 gives a left edge of 160 - 30 - 4 = 126 and a width of 68, and the height
            // is field_78288_b plus 8. The press wrapper calls info.canJoin() at press time, so a
            // press on a non-joinable entry does nothing.
            super(x - JoinDMChoiceScreen.this.field_230712_o_.func_78256_a(title) / 2 - PADDING, y, JoinDMChoiceScreen.this.field_230712_o_.func_78256_a(title) + PADDING_X2, JoinDMChoiceScreen.this.field_230712_o_.field_78288_b + PADDING_X2, new StringTextComponent(title), (button) -> {
                if (info.canJoin()) {
                    pressedAction.onPress(button);
                }
            });
            this.isJoinable = info.canJoin();
            this.field_230693_o_ = this.isJoinable;
        }

        @Override
        public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {

            // Nothing is drawn while field_230694_p_ is false. The BG_COLOUR fill appears only
            // while field_230692_n_ is set, and " (full) " is appended to the label of
            // non-joinable entries.
            if (!this.field_230694_p_) {
                return;
            }

            RenderSystem.color3f(1.0F, 1.0F, 1.0F);
            if (this.field_230692_n_) {
                func_238467_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230690_l_ + this.field_230688_j_, this.field_230691_m_ + this.field_230689_k_, BG_COLOUR);
            }

            func_238476_c_(matrixStack, JoinDMChoiceScreen.this.field_230712_o_, func_230458_i_().getString() + (isJoinable ? "" : " (full) "), this.field_230690_l_ + PADDING, this.field_230691_m_ + PADDING, getFGColor());
        }
    }
}
