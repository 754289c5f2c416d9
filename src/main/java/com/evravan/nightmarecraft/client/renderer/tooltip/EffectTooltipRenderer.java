/*
 * Draws a potion-effect tooltip with an icon at the top left, the translated name with an optional
 * level suffix, a compact duration below the name, and a wrapped, translated description under
 * both. render works out all three strings first and sizes the box from them. It then shifts x so
 * the box fits and draws the background, icon and text in that order inside one pair of stack
 * calls.
 */
package com.evravan.nightmarecraft.client.renderer.tooltip;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.I18n;
import net.minecraft.potion.EffectInstance;

// TODO much cleanup needed
public class EffectTooltipRenderer extends TooltipRenderer<EffectInstance>
{
	public static final EffectTooltipRenderer INSTANCE = new EffectTooltipRenderer();
	
	private static final int BG_WIDTH_MIN = 100;
	private static final int PADDING = 2;
	
	private EffectTooltipRenderer()
	{
	}

	public void render( MatrixStack matrixStack, int x, int y, EffectInstance effect )
	{
		RenderSystem.disableRescaleNormal();
		RenderSystem.enableDepthTest();

		String name = I18n.func_135052_a( effect.func_76453_d() );
		int level = effect.func_76458_c();
		// Levels 1 to 9 get the suffix from key enchantment.level.(level+1), so level 1 uses
		// enchantment.level.2. Level 0 and levels 10 and up get no suffix.
		if( level > 0 && level < 10 )
		{
			name = name + " " + I18n.func_135052_a( "enchantment.level." + ( level + 1 ) );
		}
		
		String duration = getEffectDurationString( effect );
		
		String description = I18n.func_135052_a( effect.func_76453_d() + ".desc" );
		String[] descriptionWords = description.split( "\\s+" );
		int longestWord = getLongestWord( descriptionWords );
		
		// Width is the largest of 100, name width + 34, and longest description word + 4, so no
		// single word has to be split across lines.
		int width = Math.max( Math.max( BG_WIDTH_MIN, FONT.func_78256_a( name ) + PADDING + 16 * 2 ), longestWord + PADDING * 2 );
		int maxDescWidth = width - PADDING*2;
		List<String> wrappedDesc = wrapString( descriptionWords, maxDescWidth );
		
		// Height is 4 of padding plus a fixed 22, then each description line plus 2 between lines.
		// Three lines with a FONT.field_78288_b of 9 give 4+22+27+4 = 57.
		int height = PADDING * 2 + 22 + FONT.field_78288_b*wrappedDesc.size() + PADDING*(wrappedDesc.size()-1);

		matrixStack.func_227860_a_();
		x = getAdjustedXPos( x, width );		
		renderBackground( matrixStack, x, y, width, height );
		renderIcon( matrixStack, effect, x, y );
		renderText( matrixStack, x, y, name, duration, wrappedDesc );
		matrixStack.func_227865_b_();
	}
	
	private void renderBackground( MatrixStack matrixStack, int x, int y, int width, int height )
	{
		RenderHelper.withRenderType( BG_RENDER_TYPE, matrixStack, ( matrix, builder ) -> {
			renderVanillaTooltipBackground( matrix, builder, x, y, width, height );
		} );
	}
	
	private void renderIcon( MatrixStack matrixStack, EffectInstance effect, int x, int y )
	{
		TextureAtlasSprite texture = MC.func_213248_ap().func_215288_a( effect.func_188419_a() );
		MC.func_110434_K().func_110577_a( texture.func_229241_m_().func_229223_g_() );
		
        AbstractGui.func_238470_a_( matrixStack, x+ PADDING, y+ PADDING, 0, 18, 18, texture );
	}
	
	private void renderText( MatrixStack matrixStack, int x, int y, String name, String duration, List<String> description )
	{
		matrixStack.func_227861_a_( 0, 0, 400 );
		
		// The name sits at y+2 and the duration at y + line height + 4. Description lines start
		// one line height + 2 below the duration and are spaced by the same amount.
		int totalOffset = FONT.field_78288_b + PADDING*2;
		FONT.func_238405_a_( matrixStack, name, x+PADDING+22, y+PADDING, WHITE );
		FONT.func_238405_a_( matrixStack, duration, x+PADDING+22, y+totalOffset, GREY );
		totalOffset += FONT.field_78288_b + PADDING;
		for( int i=0; i<description.size(); i++ )
		{
			String line = description.get( i );
			FONT.func_238405_a_( matrixStack, line, x+PADDING, y+totalOffset+i*(FONT.field_78288_b+PADDING), GREY );
		}
	}
	
	private String getEffectDurationString( EffectInstance effect )
	{
		// Ticks become seconds at 20 per second: 1300 ticks is 65 s and prints 1:05, and 72000
		// ticks is 60 minutes and prints 1h. From 10 to 59 minutes it prints whole minutes, and
		// 100 hours or more prints *:**.
		int totalSeconds = effect.func_76459_b() / 20;
		int minutes = totalSeconds / 60;
		if( minutes > 59 )
		{
			int hours = minutes / 60;
			if( hours > 99 )
				return "*:**";
			return hours + "h";
		}
		if( minutes > 9 )
			return minutes + "m";

		int seconds = totalSeconds % 60;
		// With a null Locale, String.format applies no localization.
		return String.format( (Locale) null, "%d:%02d", minutes, seconds );
	}
}
