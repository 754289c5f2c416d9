// Stand-in for Minecraft 1.16.5: DialogTexts, the common dialog texts (on/off, done, cancel, yes/no...).
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DialogTexts {
	/** OPTIONS_ON */
	public static final ITextComponent field_240630_a_ = new TranslationTextComponent("options.on");
	/** OPTIONS_OFF */
	public static final ITextComponent field_240631_b_ = new TranslationTextComponent("options.off");
	/** GUI_DONE */
	public static final ITextComponent field_240632_c_ = new TranslationTextComponent("gui.done");
	/** GUI_CANCEL */
	public static final ITextComponent field_240633_d_ = new TranslationTextComponent("gui.cancel");
	/** GUI_YES */
	public static final ITextComponent field_240634_e_ = new TranslationTextComponent("gui.yes");
	/** GUI_NO */
	public static final ITextComponent field_240635_f_ = new TranslationTextComponent("gui.no");
	/** GUI_PROCEED */
	public static final ITextComponent field_240636_g_ = new TranslationTextComponent("gui.proceed");
	/** GUI_BACK */
	public static final ITextComponent field_240637_h_ = new TranslationTextComponent("gui.back");
}
