/* Stand-in for org.opensourcephysics.drawing2d.ElementShape: an ellipse, rectangle or wheel filling a sizeX×sizeY box. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  private String style = "ELLIPSE";

  public void setStyle(String s) { style = s == null ? "ELLIPSE" : s.toUpperCase(); }

  /** Outline points in the element frame (centered on boxOffset()). */
  private double[] outline() {
    double[] o = boxOffset();
    double a = sizeX / 2, b = sizeY / 2;
    if (style.equals("RECTANGLE")) {
      return new double[] {o[0] - a, o[1] - b, o[0] + a, o[1] - b, o[0] + a, o[1] + b, o[0] - a, o[1] + b};
    }
    int n = 72;
    double[] pts = new double[2 * n];
    for (int i = 0; i < n; i++) {
      double t = 2 * Math.PI * i / n;
      pts[2 * i] = o[0] + a * Math.cos(t);
      pts[2 * i + 1] = o[1] + b * Math.sin(t);
    }
    return pts;
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    if (style.equals("NONE")) return;
    Path2D path = toPixelPath(p, elementTransform(), outline(), true);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(path);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.setStroke(stroke());
      g.draw(path);
      if (style.equals("WHEEL")) {
        double[] o = boxOffset();
        for (int k = 0; k < 3; k++) {
          double c = Math.cos(k * Math.PI / 3) * sizeX / 2, s = Math.sin(k * Math.PI / 3) * sizeY / 2;
          g.draw(toPixelPath(p, elementTransform(), new double[] {o[0] + c, o[1] + s, o[0] - c, o[1] - s}, false));
        }
      }
    }
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    if (super.hits(p, px, py)) return true;
    if (style.equals("NONE")) return false;
    return near(toPixelPath(p, elementTransform(), outline(), true), true, px, py, 3 + sensitivity);
  }

  @Override
  protected Rectangle2D getExtent() {
    return style.equals("NONE") ? null : worldBounds(elementTransform(), outline());
  }
}
