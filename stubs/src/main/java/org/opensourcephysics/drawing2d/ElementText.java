/* Stand-in for org.opensourcephysics.drawing2d.ElementText: a text centered at (x,y), in the line color. */
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementText extends Element {
  private String text = "";
  private Rectangle2D lastBounds; // pixel box of the last drawing, for picking

  public void setText(String t) { text = t == null ? "" : t; }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    double[] a = toPixel(p, parentTransform(), x, y);
    if (a == null || lineColor == null || text.isEmpty()) { lastBounds = null; return; }
    g.setFont(p.getFont());
    FontMetrics fm = g.getFontMetrics();
    int w = fm.stringWidth(text);
    float bx = (float) (a[0] - w / 2.0), by = (float) (a[1] + (fm.getAscent() - fm.getDescent()) / 2.0);
    g.setColor(lineColor);
    g.drawString(text, bx, by);
    lastBounds = new Rectangle2D.Double(bx, by - fm.getAscent(), w, fm.getAscent() + fm.getDescent());
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    if (super.hits(p, px, py)) return true;
    Rectangle2D r = lastBounds;
    double t = 3 + sensitivity;
    return r != null && px >= r.getMinX() - t && px <= r.getMaxX() + t && py >= r.getMinY() - t && py <= r.getMaxY() + t;
  }

  @Override
  protected Rectangle2D getExtent() {
    return worldBounds(parentTransform(), new double[] {x, y});
  }
}
