/*
 * Client-only furnace-style screen for the mud oven that reuses the vanilla furnace container,
 * screen logic and furnace recipe book, and differs only in its background texture.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.recipebook.AbstractRecipeBookGui;
import net.minecraft.client.gui.recipebook.FurnaceRecipeGui;
import net.minecraft.client.gui.screen.inventory.AbstractFurnaceScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.FurnaceContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MudOvenScreen extends AbstractFurnaceScreen<FurnaceContainer> {
	/**
	 * With no namespace given, this path resolves in the default minecraft namespace.
	 */
	private static final ResourceLocation MUD_OVEN_GUI_TEXTURES = new ResourceLocation("textures/gui/container/mud_oven.png");
	
	public MudOvenScreen(FurnaceContainer screenContainer, AbstractRecipeBookGui recipeGuiIn, 
			PlayerInventory inv, ITextComponent titleIn, ResourceLocation guiTextureIn) {
		// A new FurnaceRecipeGui is built for each screen, and the mud oven texture is always the
		// one passed up.
		super(screenContainer, new FurnaceRecipeGui(), inv, titleIn, MUD_OVEN_GUI_TEXTURES);
	}
}
