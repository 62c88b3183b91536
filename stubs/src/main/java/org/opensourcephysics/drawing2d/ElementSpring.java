/* Stand-in for org.opensourcephysics.drawing2d.ElementSpring: a zig-zag spring from (x,y) to (x+sizeX,y+sizeY). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementSpring extends Element {
  private static final int LOOPS = 8;
  private double radius = 0.1;

  /** Half width of the zig-zag, world units. */
  public void setRadius(double r) { radius = r; }

  /** Zig-zag points in the element frame. */
  private double[] points() {
    double len = Math.hypot(sizeX, sizeY);
    double nx = len > 0 ? -sizeY / len * radius : radius, ny = len > 0 ? sizeX / len * radius : 0;
    int n = 2 * LOOPS;
    double[] pts = new double[2 * (n + 4)];
    int k = 0;
    pts[k++] = 0; pts[k++] = 0;
    pts[k++] = 0.1 * sizeX; pts[k++] = 0.1 * sizeY;
    for (int i = 0; i < n; i++) {
      double t = 0.1 + 0.8 * (i + 0.5) / n, s = i % 2 == 0 ? 1 : -1;
      pts[k++] = t * sizeX + s * nx;
      pts[k++] = t * sizeY + s * ny;
    }
    pts[k++] = 0.9 * sizeX; pts[k++] = 0.9 * sizeY;
    pts[k++] = sizeX; pts[k] = sizeY;
    return pts;
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    if (lineColor == null) return;
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(toPixelPath(p, elementTransform(), points(), false));
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    return super.hits(p, px, py)
        || near(toPixelPath(p, elementTransform(), points(), false), false, px, py, 3 + sensitivity + lineWidth / 2);
  }

  @Override
  protected Rectangle2D getExtent() {
    return worldBounds(elementTransform(), points());
  }
}
