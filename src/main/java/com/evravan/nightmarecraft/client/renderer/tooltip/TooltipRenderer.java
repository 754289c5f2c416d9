/*
 * Base for the tooltip renderers. Each subclass implements render for its data type and uses the
 * helpers here to split and wrap text, draw the layered background and keep the box on screen. The
 * Minecraft instance, its font and the background render type are static fields set once when the
 * class initializes, and all subclasses share them.
 */
package com.evravan.nightmarecraft.client.renderer.tooltip;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;

public abstract class TooltipRenderer<T>
{
	/**
	 * These are the gap between the given x and the box, and the border allowance used when
	 * checking fit.
	 */
	private static final int DEFAULT_OFFSET_X = 10;
	private static final int DEFAULT_BORDER_THICKNESS = 2;
	
	protected static final RenderType.Type BG_RENDER_TYPE = RenderType.func_228632_a_( "tooltip_background", DefaultVertexFormats.field_181706_f, 7, 256, RenderType.State.func_228694_a_().func_228724_a_( RenderState.field_228523_o_ ).func_228726_a_( RenderHelper.DEFAULT_TRANSPARENCY ).func_228723_a_( RenderState.field_228520_l_ ).func_228728_a_( false ) );
	
	protected static final Minecraft MC = Minecraft.func_71410_x();
	protected static final FontRenderer FONT = MC.field_71466_p;

	protected static final int WHITE = TextFormatting.WHITE.func_211163_e();
	protected static final int GREY = TextFormatting.GRAY.func_211163_e();
	
	public abstract void render( MatrixStack matrixStack, int x, int y, T data );
	
	// TODO allow adjusting colour
	protected void renderVanillaTooltipBackground( Matrix4f matrix, IVertexBuilder builder, int x, int y, int width, int height )
	{
        // A fill extends one pixel past the box on every side, and four strips add a second pixel
        // on each edge, leaving the corners open. Border lines then go on the first ring. For
        // x=10, y=20, width 100 and height 30, the fill spans 9,19 to 111,51.
        int x2 = x + width;
        int y2 = y + height;
        int z = 400;
        int bgColour = 0xF0100010;
        int borderColour1 = 0x505000FF;
        int borderColour2 = 0x5028007F;
        RenderHelper.fillGradient( matrix, builder, x-1, y-1, x2+1, y2+1, z, bgColour, bgColour );
        RenderHelper.fillGradient( matrix, builder, x-1, y-2, x2+1, y-1, z, bgColour, bgColour );
        RenderHelper.fillGradient( matrix, builder, x-1, y2+1, x2+1, y2+2, z, bgColour, bgColour );
        RenderHelper.fillGradient( matrix, builder, x-2, y-1, x-1, y2+1, z, bgColour, bgColour );
        RenderHelper.fillGradient( matrix, builder, x2+1, y-1, x2+2, y2+1, z, bgColour, bgColour );
        RenderHelper.fillGradient( matrix, builder, x, y-1, x2, y, z, borderColour1, borderColour1 );
        RenderHelper.fillGradient( matrix, builder, x, y2, x2, y2+1, z, borderColour2, borderColour2 );
        // The side borders pass borderColour1 then borderColour2, while the top and bottom each
        // use a single colour.
        RenderHelper.fillGradient( matrix, builder, x-1, y-1, x, y2+1, z, borderColour1, borderColour2 );
        RenderHelper.fillGradient( matrix, builder, x2, y-1, x2+1, y2+1, z, borderColour1, borderColour2 );
	}
	
	protected String[] getWords( String string )
	{
		return string.split( "\\s+" );
	}
	
	protected int getLongestWord( String[] words )
	{
		// An empty array gives 0.
		return Arrays.stream( words ).map( FONT::func_78256_a ).max( Integer::compareTo ).orElse( 0 );
	}
	
	protected List<String> wrapString( String[] words, int maxWidth )
	{
		List<String> lines = Lists.newArrayList();
		StringBuilder lineBuilder = new StringBuilder();
		int currentLineWidth = 0;
		int spaceWidth = FONT.func_78256_a( " " );
		
		for( String word : words )
		{
			int wordWidth = FONT.func_78256_a( word );
			
			// A word starts a new line only when the line already has text and space + word would
			// pass maxWidth. With maxWidth 50, space 4 and three words 20 wide, the first two make
			// 44 and the third starts line two. A word wider than maxWidth still sits alone on a
			// line.
			if( lineBuilder.length() > 0 && currentLineWidth + spaceWidth + wordWidth > maxWidth )
			{
				lines.add( lineBuilder.toString() );
				lineBuilder = new StringBuilder( word );
				currentLineWidth = wordWidth;
			}
			else
			{
				if( lineBuilder.length() > 0 )
				{
					lineBuilder.append( " " );
					currentLineWidth += spaceWidth;
				}
				lineBuilder.append( word );
				currentLineWidth += wordWidth;
			}
		}
		// This flushes the last line. An empty builder is skipped, so empty words produce no line.
		if( lineBuilder.length() > 0)
			lines.add( lineBuilder.toString() );
		
		return lines;
	}
	
	protected List<ITextProperties> wrapText( ITextComponent text, int maxWidth ) {
		return FONT.func_238420_b_().func_238362_b_( text, maxWidth, Style.field_240709_b_ );
	}
	
	
	protected int getAdjustedXPos( int x, int width )
	{
		return getAdjustedXPos( x, width, DEFAULT_OFFSET_X, DEFAULT_BORDER_THICKNESS );
	}
	
	protected int getAdjustedXPos( int x, int width, int offsetX, int tooltipBorderThickness )
	{
		// When x + width + offset + border fits within MC.func_228018_at_().func_198107_o(), the
		// box goes offsetX to the right of x; otherwise it goes to x − fullWidth. For width 100 at
		// x 300 with a limit of 400, 412 > 400, so x becomes 188.
		int fullWidth = width + offsetX + tooltipBorderThickness;
		return x + fullWidth <= MC.func_228018_at_().func_198107_o() ? x + offsetX : x - fullWidth;
	}
}
