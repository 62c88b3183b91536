/* Stand-in for org.opensourcephysics.drawing2d.ElementArrow: a line from (x,y) to (x+sizeX,y+sizeY), with or without a head. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

public class ElementArrow extends Element {
  private String style = "ARROW";

  public void setStyle(String s) { style = s == null ? "ARROW" : s.toUpperCase(); }

  /** End points in pixels {x0,y0,x1,y1}, or null. */
  private double[] ends(DrawingPanel2D p) {
    double[] a = toPixel(p, elementTransform(), 0, 0), b = toPixel(p, elementTransform(), sizeX, sizeY);
    return a == null || b == null ? null : new double[] {a[0], a[1], b[0], b[1]};
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    double[] e = ends(p);
    if (e == null || lineColor == null) return;
    g.setColor(lineColor);
    g.setStroke(stroke());
    double dx = e[2] - e[0], dy = e[3] - e[1], len = Math.hypot(dx, dy);
    if (!style.equals("ARROW") || len < 1e-9) {
      g.draw(new Line2D.Double(e[0], e[1], e[2], e[3]));
      return;
    }
    double h = Math.min(8 + 2 * lineWidth, len), w = 0.4 * h; // head length and half width, pixels
    double ux = dx / len, uy = dy / len;
    double bx = e[2] - ux * h, by = e[3] - uy * h;
    g.draw(new Line2D.Double(e[0], e[1], bx, by));
    Path2D.Double head = new Path2D.Double();
    head.moveTo(e[2], e[3]);
    head.lineTo(bx - uy * w, by + ux * w);
    head.lineTo(bx + uy * w, by - ux * w);
    head.closePath();
    g.fill(head);
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    if (super.hits(p, px, py)) return true;
    double[] e = ends(p);
    return e != null && new Line2D.Double(e[0], e[1], e[2], e[3]).ptSegDist(px, py) <= 3 + sensitivity + lineWidth / 2;
  }

  @Override
  protected Rectangle2D getExtent() {
    return worldBounds(elementTransform(), new double[] {0, 0, sizeX, sizeY});
  }
}
