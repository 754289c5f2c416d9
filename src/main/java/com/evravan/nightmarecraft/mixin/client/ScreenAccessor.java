/*
 * Exposes the button list of any Screen through a generated getter, so other code can read or
 * change it.
 */
package com.evravan.nightmarecraft.mixin.client;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Screen.class)
public interface ScreenAccessor
{
	@Accessor
	public List<Widget> getButtons();
}
