/*
 * Shows a question with one centered button per choice, over a plain full-screen fill. The
 * question and choice keys are translated once in the constructor; the question is split into
 * lines on newline or '|'. func_231160_c_ computes the centered layout and adds the buttons.
 * Pressing a button sends guiId and the choice's index to the server and then closes the screen.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;

public class DialogueChoiceScreen extends BaseScreen
{
    /**
     * Builds a new screen from the given keys and displays it at once, in place of any current
     * screen.
     */
    public static void tryShowScreen(String guiId, String questionKey, String[] choiceKeys)
    {
        Minecraft mc = Minecraft.func_71410_x();

        mc.func_147108_a(new DialogueChoiceScreen(guiId, questionKey, choiceKeys));
    }
	
    protected final String guiId;
    protected final String[] questionText;
    protected final String[] choiceTexts;
    protected int textX;
    protected int questionY;
    
    private boolean shouldCloseOnESC = false;
	
    public DialogueChoiceScreen(String guiId, String questionKey, String[] choiceKeys)
    {
        super(questionKey);

        this.guiId = guiId;
        // The translated question is split on newline or '|' into lines, and each line is drawn
        // separately.
        this.questionText = I18n.func_135052_a(questionKey, new Object[0]).split("[\\n|]");

        int numChoices = choiceKeys.length;
        this.choiceTexts = new String[numChoices];

        for(int i = 0; i < numChoices; i++)
        {
            // A choice's index in choiceKeys is the number later sent to the server, so the order
            // of the keys matters.
            this.choiceTexts[i] = I18n.func_135052_a(choiceKeys[i], new Object[0]);
        }
    }
    
    @Override
    public boolean func_231177_au__()
    {
    	return false;
    }

    @Override
    protected void func_231160_c_()
    {
        super.func_231160_c_();

        // The question text is centered at this position:
        this.textX = field_230706_i_.func_228018_at_().func_198107_o() / 2;

        // Must come after textX is set, because each button is centered on textX.
        addButtons();
    }

    /**
     * Example: 2 question lines, line height 9 and 3 choices give 22 + 13 + 33 + 21 = 89. So
     * questionY = guiTop + guiHeight/2 - 44, and the buttons start 35 lower, 21 apart.
     */
    protected void addButtons()
    {
        int questionHeight = questionText.length * (this.field_230712_o_.field_78288_b + 2);
        int spaceAfterQuestion = 4 + this.field_230712_o_.field_78288_b;
        int buttonsHeight = choiceTexts.length * (this.field_230712_o_.field_78288_b + 2);
        int betweenButtonsSpacing = 12 + this.field_230712_o_.field_78288_b;
        int totalHeight = questionHeight + spaceAfterQuestion + buttonsHeight + betweenButtonsSpacing;

        // Starting value of Y such that the whole dialogue is centered vertically in the GUI.
        this.questionY = guiTop + (this.guiHeight / 2) - (totalHeight / 2);

        int y = questionY + questionHeight + spaceAfterQuestion;
        for(int i = 0; i < choiceTexts.length; i++)
        {
            final String choiceText = choiceTexts[i];
            final int finalI = i;
            this.func_230480_a_(new ChoiceButton(textX, y + (i * betweenButtonsSpacing), choiceText, b -> handleChoiceButton(finalI)));
        }
    }

    protected void handleChoiceButton(int choiceNum)
    {
        // The packet is sent before the screen closes, so the server gets the choice first.
        PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket(guiId, choiceNum));
        this.func_231175_as__();
    }

    @Override
    public void func_230446_a_(MatrixStack matrixStack)
    {
        // A single fill covering the whole screen replaces the default background.
        func_238467_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, 0xFF000000);
    }

    @Override
    protected void renderAfterBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
        super.renderAfterBackground(matrixStack, mouseX, mouseY, partialTicks);

        for (int i = 0; i < questionText.length; i++) {
            String text = questionText[i];
            // The line spacing of height + 2 matches the spacing used for questionHeight in
            // addButtons.
            this.field_230712_o_.func_238405_a_(matrixStack, text,
                    this.textX - this.field_230712_o_.func_78256_a(text) / 2f,
                    this.questionY + i * (this.field_230712_o_.field_78288_b + 2), 0xFFFFFF
            );
          }
    }
    
    public boolean func_231178_ax__()
    {
    	// With the default false, Escape leaves the screen open unless setShouldCloseOnESC(true)
    	// was called.
    	return shouldCloseOnESC;
    }

    /**
     * This is an inner class, so it uses the outer screen's font for sizing. The button is
     * centered on x: a title 60 wide at x 200 gives a left edge of 166 and a width of 68.
     */
    class ChoiceButton extends Button
    {
        private static final int PADDING = 4;
        private static final int PADDING_X2 = 8;
        private static final int BG_COLOUR = 0x66FFFFFF;
        public ChoiceButton(int x, int y, String title, Button.IPressable pressedAction)
        {
            super(
                    x - field_230712_o_.func_78256_a(title) / 2 - PADDING, y,
                    field_230712_o_.func_78256_a(title) + PADDING_X2, field_230712_o_.field_78288_b + PADDING_X2,
                    new StringTextComponent(title),
                    pressedAction);
        }
        
        @Override
        public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
        {
            // Invisible buttons draw nothing.
            if(!field_230694_p_)
            {
                return;
            }

            // Reset colour.
        	RenderSystem.color3f(1.0F, 1.0F, 1.0F);

            // The highlight fill is drawn only while the button is hovered; the text is drawn
            // every time.
            if(this.field_230692_n_)
            {
                func_238467_a_(matrixStack, field_230690_l_, field_230691_m_,
                                field_230690_l_ + field_230688_j_, field_230691_m_ + field_230689_k_,
                                BG_COLOUR);
            }

            func_238475_b_(matrixStack, field_230712_o_, func_230458_i_(),
                        field_230690_l_ + PADDING, field_230691_m_ + PADDING,
                        getFGColor());
        }
    }
 
    
    /**
     * Returns this so the call can be chained after construction.
     */
    public DialogueChoiceScreen setShouldCloseOnESC(boolean shouldCloseOnESC)
    {
        this.shouldCloseOnESC = shouldCloseOnESC;
        
        return this;
    }
    
}
