/*
 * Draws a tooltip box for text components, wrapping each one through the font's splitter to 200
 * pixels and keeping the breaks between components. Sizing follows the string version: the widest
 * wrapped line + 4, lines one line height + 2 apart, and x shifted to fit. The single-component
 * overload just wraps its argument in a singleton list.
 */
package com.evravan.nightmarecraft.client.renderer.tooltip;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.LanguageMap;

// generic rectangle with text on it, display is dumb
public class TextTooltipRenderer extends TooltipRenderer<List<ITextComponent>>
{
	public static final TextTooltipRenderer INSTANCE = new TextTooltipRenderer();
	
	private static final int MAX_TEXT_WIDTH = 200;
	private static final int PADDING = 2;
	
	protected TextTooltipRenderer()
	{
	}
	
	public void render( MatrixStack matrixStack, int x, int y, List<ITextComponent> lines )
	{
		RenderSystem.disableRescaleNormal();
		RenderSystem.enableDepthTest();

		List<ITextProperties> wrappedLines = lines.stream()
					.map( text -> wrapText( text, MAX_TEXT_WIDTH ) )
					.flatMap( Collection::stream )
					.collect( Collectors.toList() );
		

		// Width measures each wrapped piece by its plain string. An empty list gives a width of 4.
		int width = wrappedLines.stream().mapToInt( text -> FONT.func_78256_a( text.getString() ) ).max().orElse( 0 ) + PADDING*2;
		int height = PADDING*2 + FONT.field_78288_b*wrappedLines.size() + PADDING*(wrappedLines.size()-1);

		matrixStack.func_227860_a_();
		x = getAdjustedXPos( x, width );		
		renderBackground( matrixStack, x, y, width, height );
		renderText( matrixStack, x, y, wrappedLines );
		matrixStack.func_227865_b_();
	}
	
	public void render( MatrixStack matrixStack, int x, int y, ITextComponent line )
	{
		render( matrixStack, x, y, Collections.singletonList( line ) );
	}
	
	private void renderBackground( MatrixStack matrixStack, int x, int y, int width, int height )
	{
		RenderHelper.withRenderType( BG_RENDER_TYPE, matrixStack, ( matrix, builder ) -> {
			renderVanillaTooltipBackground( matrix, builder, x, y, width, height );
		} );
	}
	
	private void renderText( MatrixStack matrixStack, int x, int y, List<ITextProperties> textLines )
	{
		matrixStack.func_227861_a_( 0, 0, 400 );
		
		int textX = x + PADDING;
		int textYStart = y + PADDING;
		int yLineSpacing = FONT.field_78288_b + PADDING;
		
		// The matrix is read after the 400 offset above, so text drawn into this
		// Tessellator-backed buffer carries that offset.
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
		IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_( Tessellator.func_178181_a().func_178180_c() );
		
		for( int i=0; i<textLines.size(); i++ )
		{
			// Each line passes through LanguageMap's instance before drawing, with colour -1 and
			// the fixed light value shown.
			FONT.func_238416_a_( LanguageMap.func_74808_a().func_241870_a( textLines.get( i ) ), textX, textYStart + yLineSpacing*i, -1, true, matrix, buffer, false, 0, 15728880 );
		}
		
	    // This is called once, after the loop, so every line is queued into the buffer first.
	    buffer.func_228461_a_();
	}
}
