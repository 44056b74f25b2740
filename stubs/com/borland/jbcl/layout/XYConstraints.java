package com.borland.jbcl.layout;

/**
 * Stand-in for JBuilder's XYConstraints, written from this program's calls: the position and
 * size of one component in an XYLayout. A width or height of -1 takes the component's preferred
 * size.
 */
public class XYConstraints {
	public int x;
	public int y;
	public int width;
	public int height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
