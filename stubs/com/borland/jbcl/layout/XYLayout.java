package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JBuilder's XYLayout, written from this program's calls: it places each component at
 * the x and y of its XYConstraints, with their width and height (-1 takes the preferred size). Its
 * preferred and minimum size is the width and height set, plus insets, or the extent of its
 * components where none was set.
 */
public class XYLayout implements LayoutManager2 {
	private int width = -1;
	private int height = -1;
	private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof XYConstraints) {
			this.constraints.put(comp, (XYConstraints) constraints);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	private Rectangle bounds(Component comp) {
		XYConstraints xy = constraints.getOrDefault(comp, new XYConstraints(0, 0, -1, -1));
		Dimension preferred = comp.getPreferredSize();
		return new Rectangle(xy.x, xy.y, xy.width < 0 ? preferred.width : xy.width,
				xy.height < 0 ? preferred.height : xy.height);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Component comp : parent.getComponents()) {
			Rectangle r = bounds(comp);
			comp.setBounds(insets.left + r.x, insets.top + r.y, r.width, r.height);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Rectangle extent = new Rectangle();
		for (Component comp : parent.getComponents()) {
			extent.add(bounds(comp));
		}
		Insets insets = parent.getInsets();
		return new Dimension((width < 0 ? extent.width : width) + insets.left + insets.right,
				(height < 0 ? extent.height : height) + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
