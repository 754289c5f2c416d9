/*
 * Button that cycles through every constant of an enum in declaration order, showing each one's
 * display name as its label.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import java.util.function.Function;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TextComponent;

public class OptionButton<E extends Enum<E>> extends Button {
    private final E[] options;
    private final Function<E, TextComponent> optionToDisplayName;

    private int selected;

    public OptionButton(int x, int y, int width, int height, Class<E> enumOptions, E initialOption, Function<E, TextComponent> optionToDisplayName, IPressable pressedAction) {
        super(x, y, width, height, optionToDisplayName.apply(initialOption), pressedAction);

        this.options = enumOptions.getEnumConstants();
        this.optionToDisplayName = optionToDisplayName;
        this.selected = initialOption.ordinal();
    }

    @Override
    public void func_230930_b_() {
        // Wraps past the last constant: with three constants, index 2 becomes 3, which is not
        // below the length, so it resets to 0. The label and getSelected are updated before the
        // superclass handling runs, so both already show the new option there.
        int next = selected + 1;
        if (next >= options.length) {
            next = 0;
        }
        selected = next;
        func_238482_a_(optionToDisplayName.apply(options[selected]));
        super.func_230930_b_();
    }

    public E getSelected() {
        return options[selected];
    }
}
