/*
 * Draws the editor for a timer block's container: five value columns (hours, minutes, seconds,
 * pulse count and pulse length), each with a + button above a - button. A press goes to
 * handleButton, which wraps the value through switchNumber and writes it straight into the
 * TimerTileEntity read from the container. It then sends the new value to the server in a
 * ButtonPaquetPacket. Each frame the render reads the same tile fields and prints them between the
 * button rows. It also shows the remaining time, the hours, minutes and seconds converted to ticks
 * minus tile.timer, formatted by convertTick.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.containers.TimerContainer;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.ButtonPaquetPacket;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class TimerScreen extends ContainerScreen<TimerContainer>  {
    private static final ResourceLocation CRAFTING_TABLE_GUI_TEXTURES = new ResourceLocation("nightmarecraft", "textures/gui/container/timer.png");

    public TimerScreen(TimerContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
        this.field_238742_p_ = 29;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // Columns sit 30 pixels apart, matching the 30-pixel button width, so the five buttons of
        // a row touch; the - row sits 30 pixels below the + row.
        int startX = 13;
        int startY = 15;
        int step = 30;

        // The first text is the tooltip and the second the visible label; amount is +1 in this row
        // and -1 in the row below.
        this.func_230480_a_(new ButtonChange(field_147003_i + startX, field_147009_r + startY, 30, 10, new StringTextComponent("Hours"), new TranslationTextComponent("+"), this::handleButton, ButtonPaquetPacket.ACTION.HOURS, 1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + step, field_147009_r + startY, 30, 10, new StringTextComponent("Minutes"), new TranslationTextComponent("+"), this::handleButton, ButtonPaquetPacket.ACTION.MINUTES, 1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 2), field_147009_r + startY, 30, 10, new StringTextComponent("Seconds"), new TranslationTextComponent("+"), this::handleButton, ButtonPaquetPacket.ACTION.SECONDES, 1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 3), field_147009_r + startY, 30, 10, new StringTextComponent("Pulses when elapsed"), new TranslationTextComponent("+"), this::handleButton, ButtonPaquetPacket.ACTION.PULSE, 1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 4), field_147009_r + startY, 30, 10, new StringTextComponent("Length between pulses (20 = 1s)"), new TranslationTextComponent("+"), this::handleButton, ButtonPaquetPacket.ACTION.PULSE_LENGHT, 1));

        this.func_230480_a_(new ButtonChange(field_147003_i + startX, field_147009_r + startY + step, 30, 10, new StringTextComponent("Hours"), new TranslationTextComponent("-"), this::handleButton, ButtonPaquetPacket.ACTION.HOURS, -1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + step, field_147009_r + startY + step, 30, 10, new StringTextComponent("Minutes"), new TranslationTextComponent("-"), this::handleButton, ButtonPaquetPacket.ACTION.MINUTES, -1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 2), field_147009_r + startY + step, 30, 10, new StringTextComponent("Seconds"), new TranslationTextComponent("-"), this::handleButton, ButtonPaquetPacket.ACTION.SECONDES, -1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 3), field_147009_r + startY + step, 30, 10, new StringTextComponent("Pulses when elapsed"), new TranslationTextComponent("-"), this::handleButton, ButtonPaquetPacket.ACTION.PULSE, -1));
        this.func_230480_a_(new ButtonChange(field_147003_i + startX + (step * 4), field_147009_r + startY + step, 30, 10, new StringTextComponent("Length between pulses (20 = 1s)"), new TranslationTextComponent("-"), this::handleButton, ButtonPaquetPacket.ACTION.PULSE_LENGHT, -1));
    }


    /**
     * Returns the integer quotient and remainder as {q, r}; for example 130 and 60 give {2, 10}.
     */
    private  int[] restAndDivison(int n, int d) {
        int q = n / d;
        int r = n % d;

        return new int[] {q, r};
    }

    private String convertTick(int tick) {
        // Ticks are split at 72000 per hour (20*60*60), 1200 per minute and 20 per second, each
        // step working on the previous remainder. For 73250 ticks that gives 1 hour rem 1250, 1
        // minute rem 50, 2 seconds rem 10, so "h/m/s : 1 : 1 : 2"; ticks below a whole second are
        // dropped.
        int hours[] = restAndDivison(tick, 20 * 60 * 60);
        int min[] = restAndDivison(hours[1], 20 * 60);
        int sec[] = restAndDivison(min[1], 20);
        return "h/m/s : " + hours[0] + " : " + min[0] + " : " + sec[0];
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Background first, then the container's own rendering, then func_230459_a_, so the text
        // drawn below lands on top of all of them.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);

        // Values come from the same tile object handleButton writes before sending, so a press
        // shows up here at once.
        TimerTileEntity tile = this.func_212873_a_().getTile();
        int h = tile.hours;
        int m = tile.min;
        int s = tile.sec;
        int p = tile.pulse;
        int pl = tile.pulseLength;
        // Total duration in ticks, e.g. 0 h 2 m 5 s gives 2*1200 + 5*20 = 2500; the pulse fields
        // are not part of it.
        int total = ((h * 60 * 60 * 20)) + ((m * 60 * 20)) + (s * 20);
        // Each number is drawn at y+31, between the + row at y+15 and the - row at y+45, inside
        // its column.
        field_230712_o_.func_238421_b_(matrixStack, String.valueOf(h), field_147003_i + 21, field_147009_r + 31, 0);
        field_230712_o_.func_238421_b_(matrixStack, String.valueOf(m), field_147003_i + 51, field_147009_r + 31, 0);
        field_230712_o_.func_238421_b_(matrixStack, String.valueOf(s), field_147003_i + 81, field_147009_r + 31, 0);
        field_230712_o_.func_238421_b_(matrixStack, String.valueOf(p), field_147003_i + 112, field_147009_r + 31, 0);
        field_230712_o_.func_238421_b_(matrixStack, String.valueOf(pl), field_147003_i + 141, field_147009_r + 31, 0);

        // Remaining time is total minus tile.timer, centred by subtracting half the string width
        // from the panel's horizontal centre.
        String n = convertTick(total - tile.timer);
        int w = field_230712_o_.func_78256_a(n);

        field_230712_o_.func_238421_b_(matrixStack, n, field_147003_i + (field_146999_f / 2) - (w / 2), field_147009_r + 61, 0);
    }

    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_230706_i_.func_110434_K().func_110577_a(CRAFTING_TABLE_GUI_TEXTURES);
        int i = this.field_147003_i;
        // The top is recomputed as half the gap between field_230709_l_ and field_147000_g instead
        // of being read from field_147009_r.
        int j = (this.field_230709_l_ - this.field_147000_g) / 2;
        this.func_238474_b_(matrixStack, i, j, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    //class used for the + and - buttons
    private class ButtonChange extends Button {
        /**
         * Which value this button changes and by how much; handleButton reads both after casting.
         */
        ButtonPaquetPacket.ACTION action;
        int amount;
        /**
         * Tooltip text; the visible label is the title passed to super.
         */
        ITextComponent hoverText;

        public ButtonChange(int x, int y, int width, int height, ITextComponent text, ITextComponent title, Button.IPressable pressedAction, ButtonPaquetPacket.ACTION action, int amount) {
            super(x, y, width, height, title, pressedAction);
            this.action = action;
            this.amount = amount;
            this.hoverText = text;
        }

        @Override
        public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
            super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
            // The tooltip, a one-line list, is drawn only while field_230692_n_ is set, right
            // after the button itself.
            if(this.field_230692_n_) {
                List<ITextComponent> text = new ArrayList<>();
                text.add(hoverText);
                TimerScreen.this.renderWrappedToolTip(matrixStack, text, mouseX, mouseY, TimerScreen.this.field_230712_o_);
            }
        }
    }

    private void handleButton(Button button) {
        // The cast holds because this handler is only wired to the ButtonChange instances built in
        // func_231160_c_.
        ButtonChange bc = (ButtonChange)button;
        TimerTileEntity tile = this.func_212873_a_().getTile();
        int h = tile.hours;
        int m = tile.min;
        int s = tile.sec;
        int p = tile.pulse;
        int pl = tile.pulseLength;

        // Hours and minutes wrap within 0..59, pulse and pulse length within 0..99, and default
        // covers SECONDES, also 0..59. The tile is updated first, then the server gets the action,
        // the new value and tile.func_174877_v().
        switch(bc.action) {
            case HOURS:
                tile.hours = switchNumber(h, bc.amount, 59);
                PacketHandler.INSTANCE.sendToServer(new ButtonPaquetPacket(bc.action, tile.hours, tile.func_174877_v()));
                break;
            case MINUTES:
                tile.min = switchNumber(m, bc.amount, 59);
                PacketHandler.INSTANCE.sendToServer(new ButtonPaquetPacket(bc.action, tile.min, tile.func_174877_v()));
                break;
            case PULSE:
                tile.pulse = switchNumber(p, bc.amount, 99);
                PacketHandler.INSTANCE.sendToServer(new ButtonPaquetPacket(bc.action, tile.pulse, tile.func_174877_v()));
                break;
            case PULSE_LENGHT:
                tile.pulseLength = switchNumber(pl, bc.amount, 99);
                PacketHandler.INSTANCE.sendToServer(new ButtonPaquetPacket(bc.action, tile.pulseLength, tile.func_174877_v()));
                break;
            default:
                tile.sec = switchNumber(s, bc.amount, 59);
                PacketHandler.INSTANCE.sendToServer(new ButtonPaquetPacket(bc.action, tile.sec, tile.func_174877_v()));
                break;
        }
    }

    /**
     * Adds a to n and wraps at either end instead of clamping: with max 59, 59 + 1 returns 0 and 0
     * - 1 returns 59, otherwise n + a is returned. With the ±1 the buttons pass, each press moves
     * exactly one step.
     */
    public int switchNumber(int n, int a, int max) {
        if (n + a > max)
            return 0;
        else if (n + a < 0)
            return max;
        else
            return n + a;
    }
}
