/*
 * Settings slider for the DJ music volume. It starts at the configured value and labels itself
 * with the translated music category name plus a percentage, or a dialog text when the value
 * equals what func_230989_a_(false) returns. Every change goes to DjPlayer.setVolumeSetting, and
 * releasing the mouse saves the setting to config.
 */
package com.evravan.nightmarecraft.missions.dj;

import com.evravan.nightmarecraft.config.ClientConfig;

import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.widget.AbstractSlider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DjVolumeSlider extends AbstractSlider {

    private static final String musicName = SoundCategory.MUSIC.func_187948_a();

    public DjVolumeSlider(int xPos, int yPos, int width, int height) {
        super(xPos, yPos, width, height, StringTextComponent.field_240750_d_, ClientConfig.DJ_MUSIC_VOLUME.get().floatValue());
        this.func_230979_b_();
    }

    @Override
    protected void func_230979_b_() {
        // The percentage is truncated, so 0.5 shows 50% and 0.999 shows 99%.
        ITextComponent valueText = (float) this.field_230683_b_ == this.func_230989_a_(false) ? DialogTexts.field_240631_b_ : new StringTextComponent((int)(this.field_230683_b_ * 100.0D) + "%");
        this.func_238482_a_((new TranslationTextComponent("soundCategory." + musicName)).func_240702_b_(": ").func_230529_a_(valueText));
    }

    @Override
    protected void func_230972_a_() {
        // Applied on every move, so the music volume follows the slider while it is dragged.
        DjPlayer.setVolumeSetting((float)this.field_230683_b_);
    }

    @Override
    public void func_231000_a__(double mouseX, double mouseY) {
        // Saves before handing the release on to the slider's own handling.
        DjPlayer.saveVolumeSetting();
        super.func_231000_a__(mouseX, mouseY);
    }
}
