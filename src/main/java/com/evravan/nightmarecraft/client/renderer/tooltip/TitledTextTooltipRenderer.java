/*
 * A string tooltip whose first line is white and every later line grey, like a title over body
 * text.
 */
package com.evravan.nightmarecraft.client.renderer.tooltip;

public class TitledTextTooltipRenderer extends StringTooltipRenderer
{
	public static final TitledTextTooltipRenderer INSTANCE = new TitledTextTooltipRenderer();
	
	private TitledTextTooltipRenderer()
	{
	}
	
	protected int getTextColourForLine( int lineNum )
	{
		return lineNum == 0 ? WHITE : GREY;
	}
}
