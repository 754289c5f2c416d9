package com.evravan.nightmarecraft.client.draw;

/**
 * Something that can be drawn into a rectangle of the screen.
 */
public interface IDrawable {
	void draw(double x, double y, double width, double height);
}
