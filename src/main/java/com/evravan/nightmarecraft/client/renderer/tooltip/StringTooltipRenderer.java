/*
 * Draws a plain tooltip box for a list of strings, wrapping each string on its own to 200 pixels
 * so the given line breaks are kept. render wraps the text, sizes the box from the widest wrapped
 * line, shifts x to fit, and draws the background and then the text. It asks getTextColourForLine
 * for each line's colour, so subclasses can change it.
 */
package com.evravan.nightmarecraft.client.renderer.tooltip;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

// TODO this shouldn't be needed
// TODO much cleanup needed
// generic rectangle with text on it, display is dumb
public class StringTooltipRenderer extends TooltipRenderer<List<String>>
{
	public static final StringTooltipRenderer INSTANCE = new StringTooltipRenderer();
	
	private static final int MAX_TEXT_WIDTH = 200;
	private static final int PADDING = 2;
	
	protected StringTooltipRenderer()
	{
	}
	
	public void render( MatrixStack matrixStack, int x, int y, List<String> lines )
	{
		RenderSystem.disableRescaleNormal();
		RenderSystem.enableDepthTest();

		// An empty input string splits into one empty word, which wrapString never emits, so blank
		// lines drop out.
		List<String> wrappedLines = lines.stream()
					.map( this::getWords )
					.map( word -> wrapString( word, MAX_TEXT_WIDTH ) )
					.flatMap( Collection::stream )
					.collect( Collectors.toList() );
		

		// Width is the widest wrapped line + 4, or 4 when nothing remains. A single word wider
		// than 200 still stretches the box past that limit.
		int width = wrappedLines.stream().mapToInt( FONT::func_78256_a ).max().orElse( 0 ) + PADDING*2;
		int height = PADDING*2 + FONT.field_78288_b*wrappedLines.size() + PADDING*(wrappedLines.size()-1);

		matrixStack.func_227860_a_();
		x = getAdjustedXPos( x, width );		
		renderBackground( matrixStack, x, y, width, height );
		renderText( matrixStack, x, y, wrappedLines );
		matrixStack.func_227865_b_();
	}
	
	private void renderBackground( MatrixStack matrixStack, int x, int y, int width, int height )
	{
		RenderHelper.withRenderType( BG_RENDER_TYPE, matrixStack, ( matrix, builder ) -> {
			renderVanillaTooltipBackground( matrix, builder, x, y, width, height );
		} );
	}
	
	private void renderText( MatrixStack matrixStack, int x, int y, List<String> textLines )
	{
		matrixStack.func_227861_a_( 0, 0, 400 );
		
		int textX = x + PADDING;
		int textYStart = y + PADDING;
		int yLineSpacing = FONT.field_78288_b + PADDING;
		for( int i=0; i<textLines.size(); i++ )
		{
			FONT.func_238405_a_( matrixStack, textLines.get( i ), textX, textYStart + yLineSpacing*i, getTextColourForLine( i ) );
		}
	}
	
	/**
	 * Every line is white here; subclasses override this by line index.
	 */
	protected int getTextColourForLine( int lineNum )
	{
		return WHITE;
	}
}
