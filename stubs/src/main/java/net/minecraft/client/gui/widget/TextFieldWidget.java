// Stand-in for Minecraft 1.16.5: TextFieldWidget, an editable line of text with cursor, validator and responder.
package net.minecraft.client.gui.widget;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget implements IRenderable {
	private final FontRenderer fontRenderer;
	private String text = "";
	private int maxStringLength = 32;
	private int cursorCounter;
	private boolean enableBackgroundDrawing = true;
	private boolean canLoseFocus = true;
	private boolean isEnabled = true;
	private int cursorPosition;
	private int selectionEnd;
	private int enabledColor = 14737632;
	private int disabledColor = 7368816;
	private String suggestion;
	private Consumer<String> guiResponder;
	private Predicate<String> validator = Objects::nonNull;

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
		this(font, x, y, width, height, null, title);
	}

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, TextFieldWidget previous, ITextComponent title) {
		super(x, y, width, height, title);
		this.fontRenderer = font;
		if (previous != null) {
			this.func_146180_a(previous.func_146179_b());
		}
	}

	/** setResponder */
	public void func_212954_a(Consumer<String> responder) {
		this.guiResponder = responder;
	}

	/** tick */
	public void func_146178_a() {
		++this.cursorCounter;
	}

	/** setText */
	public void func_146180_a(String textIn) {
		if (this.validator.test(textIn)) {
			this.text = textIn.length() > this.maxStringLength ? textIn.substring(0, this.maxStringLength) : textIn;
			this.func_212422_f();
			this.func_146199_i(this.cursorPosition);
			this.onTextChanged(textIn);
		}
	}

	/** getText */
	public String func_146179_b() {
		return this.text;
	}

	/** getSelectedText */
	public String func_146207_c() {
		int start = Math.min(this.cursorPosition, this.selectionEnd);
		int end = Math.max(this.cursorPosition, this.selectionEnd);
		return this.text.substring(start, end);
	}

	/** setValidator */
	public void func_200675_a(Predicate<String> validatorIn) {
		this.validator = validatorIn;
	}

	/** writeText: replaces the selection with the typed text */
	public void func_146191_b(String textToWrite) {
		int start = Math.min(this.cursorPosition, this.selectionEnd);
		int end = Math.max(this.cursorPosition, this.selectionEnd);
		int room = this.maxStringLength - this.text.length() - (start - end);
		// The text is inserted unfiltered here; vanilla first strips characters the game
		// disallows.
		String insert = textToWrite;
		if (room < insert.length()) {
			insert = insert.substring(0, Math.max(0, room));
		}
		String result = new StringBuilder(this.text).replace(start, end, insert).toString();
		if (this.validator.test(result)) {
			this.text = result;
			this.func_212422_f();
			this.cursorPosition = start + insert.length();
			this.selectionEnd = this.cursorPosition;
			this.onTextChanged(this.text);
		}
	}

	private void onTextChanged(String newText) {
		if (this.guiResponder != null) {
			this.guiResponder.accept(newText);
		}
	}

	private void deleteBack() {
		if (this.selectionEnd != this.cursorPosition) {
			this.func_146191_b("");
		} else if (this.cursorPosition > 0) {
			this.selectionEnd = this.cursorPosition - 1;
			this.func_146191_b("");
		}
	}

	/** getCursorPosition */
	public int func_146198_h() {
		return this.cursorPosition;
	}

	/** setCursorPosition */
	public void func_212422_f() {
		this.func_146190_e(this.text.length());
	}

	/** setCursorPosition(int) */
	public void func_146190_e(int pos) {
		this.cursorPosition = Math.max(0, Math.min(this.text.length(), pos));
		this.selectionEnd = this.cursorPosition;
	}

	/** setSelectionPos */
	public void func_146199_i(int position) {
		// Only clamps and stores; vanilla also scrolls the visible part of the text to keep this
		// position in view.
		this.selectionEnd = Math.max(0, Math.min(this.text.length(), position));
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (!this.func_212955_f()) {
			return false;
		}
		// Only backspace, arrows, home and end are handled, with no shift selection, word jumps,
		// delete key or clipboard shortcuts as vanilla has.
		switch (keyCode) {
		case 259:
			if (this.isEnabled) {
				this.deleteBack();
			}
			return true;
		case 263:
			this.func_146190_e(this.cursorPosition - 1);
			return true;
		case 262:
			this.func_146190_e(this.cursorPosition + 1);
			return true;
		case 268:
			this.func_146190_e(0);
			return true;
		case 269:
			this.func_212422_f();
			return true;
		default:
			return false;
		}
	}

	/** canWrite */
	public boolean func_212955_f() {
		return this.field_230694_p_ && this.func_230999_j_() && this.isEnabled;
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		if (!this.func_212955_f()) {
			return false;
		}
		if (codePoint >= ' ' && codePoint != 127 && codePoint != '\u00a7') {
			if (this.isEnabled) {
				this.func_146191_b(Character.toString(codePoint));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (!this.field_230694_p_) {
			return false;
		}
		boolean inside = mouseX >= (double) this.field_230690_l_ && mouseX < (double) (this.field_230690_l_ + this.field_230688_j_) && mouseY >= (double) this.field_230691_m_ && mouseY < (double) (this.field_230691_m_ + this.field_230689_k_);
		if (this.canLoseFocus) {
			this.func_146195_b(inside);
		}
		if (this.func_230999_j_() && inside && button == 0) {
			// Assumes each character is GLYPH_WIDTH wide from the left edge; vanilla measures the
			// visible text with the font, after the 4-pixel inset when the background is drawn and
			// from the scroll offset.
			int offset = (int) (mouseX - this.field_230690_l_) / FontRenderer.GLYPH_WIDTH;
			this.func_146190_e(offset);
			return true;
		}
		return false;
	}

	/** setFocused2 */
	public void func_146195_b(boolean isFocusedIn) {
		this.func_230996_d_(isFocusedIn);
	}

	@Override
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Draws only the full text; vanilla also draws the border and background, cursor,
		// selection and suggestion, and clips to the visible part.
		if (this.field_230694_p_) {
			this.fontRenderer.func_238405_a_(matrixStack, this.text, (float) this.field_230690_l_ + 4, (float) this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, this.isEnabled ? this.enabledColor : this.disabledColor);
		}
	}

	/** setMaxStringLength */
	public void func_146203_f(int length) {
		this.maxStringLength = length;
		if (this.text.length() > length) {
			this.text = this.text.substring(0, length);
			this.onTextChanged(this.text);
		}
	}

	/** getMaxStringLength */
	protected int func_146208_g() {
		return this.maxStringLength;
	}

	/** getEnableBackgroundDrawing */
	protected boolean func_146181_i() {
		return this.enableBackgroundDrawing;
	}

	/** setEnableBackgroundDrawing */
	public void func_146185_a(boolean enable) {
		this.enableBackgroundDrawing = enable;
	}

	/** setTextColor */
	public void func_146193_g(int color) {
		this.enabledColor = color;
	}

	/** setDisabledTextColour */
	public void func_146204_h(int color) {
		this.disabledColor = color;
	}

	/** setCanLoseFocus */
	public void func_146205_d(boolean canLoseFocus) {
		this.canLoseFocus = canLoseFocus;
	}

	/** setEnabled */
	public void func_146184_c(boolean enabled) {
		this.isEnabled = enabled;
	}

	/** setVisible */
	public void func_146189_e(boolean visible) {
		this.field_230694_p_ = visible;
	}

	/** setSuggestion */
	public void func_195612_c(String suggestion) {
		this.suggestion = suggestion;
	}

	/** getAdjustedWidth */
	public int func_146200_o() {
		return this.func_146181_i() ? this.field_230688_j_ - 8 : this.field_230688_j_;
	}

	public int getCursorCounter() {
		return cursorCounter;
	}

	public String getSuggestion() {
		return suggestion;
	}
}
