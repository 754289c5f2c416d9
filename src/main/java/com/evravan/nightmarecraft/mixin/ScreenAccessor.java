/*
 * Exposes a Screen's buttons field as getButtons on any Screen cast to this interface.
 */
package com.evravan.nightmarecraft.mixin;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@SuppressWarnings("unused")
@Mixin(Screen.class)
public interface ScreenAccessor {
    @Accessor
    List<Widget> getButtons();
}
