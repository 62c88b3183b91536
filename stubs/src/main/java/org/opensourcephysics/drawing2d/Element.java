/* Stand-in for org.opensourcephysics.drawing2d.Element: base of every 2D drawable, in world coordinates (y up). */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public abstract class Element {
  protected double x = 0, y = 0, sizeX = 1, sizeY = 1, angle = 0;
  protected boolean visible = true, enabledPosition = false, movesGroup = false;
  protected Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  protected float lineWidth = 1f;
  protected String position = "CENTERED";
  protected int sensitivity = 0;
  protected InteractionListener listener;
  Element group;          // the Group or ElementSet that holds this element
  DrawingPanel2D panel;   // the panel, when added directly to it

  public void setX(double x) { this.x = x; }
  public double getX() { return x; }
  public void setY(double y) { this.y = y; }
  public double getY() { return y; }
  public void setSizeX(double s) { sizeX = s; }
  public double getSizeX() { return sizeX; }
  public void setSizeY(double s) { sizeY = s; }
  public double getSizeY() { return sizeY; }
  public void setTransformation(double angle) { this.angle = angle; }
  public double getTransformation() { return angle; }
  public void setVisible(boolean v) { visible = v; }
  public boolean isVisible() { return visible; }
  public void setFillColor(Color c) { fillColor = c; }
  public void setLineColor(Color c) { lineColor = c; }
  public void setLineWidth(float w) { lineWidth = w; }
  public void setElementPosition(String p) { position = p == null ? "CENTERED" : p.toUpperCase(); }
  public void setEnabledPosition(boolean e) { enabledPosition = e; }
  public void setMovesGroup(boolean m) { movesGroup = m; }
  public void setSensitivity(int pixels) { sensitivity = pixels; }
  public void setInteractionListener(InteractionListener l) { listener = l; }
  public DrawingPanel2D getPanel() { return group != null ? group.getPanel() : panel; }

  // ---- drawing hooks ----

  /** Draws the element (called only when visible). */
  protected abstract void draw(Graphics2D g, DrawingPanel2D p);

  /** Bounds in panel world coordinates, or null. */
  protected Rectangle2D getExtent() { return null; }

  /** Points (panel world) that autoscale must include; by default the corners of getExtent(). */
  protected List<double[]> extentPoints() {
    List<double[]> l = new ArrayList<>();
    Rectangle2D r = visible ? getExtent() : null;
    if (r != null) {
      l.add(new double[] {r.getMinX(), r.getMinY()});
      l.add(new double[] {r.getMaxX(), r.getMaxY()});
    }
    return l;
  }

  /** True if pixel (px,py) hits the element; by default within 6 px + sensitivity of (x,y). */
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    double[] a = toPixel(p, parentTransform(), x, y);
    double tol = 6 + sensitivity;
    return a != null && Math.hypot(a[0] - px, a[1] - py) <= tol;
  }

  /** Transform from this element's children coordinates to its own parent's (identity here). */
  AffineTransform childTransform() { return new AffineTransform(); }

  /** Transform from the coordinates this element lives in to the panel's world. */
  protected AffineTransform parentTransform() {
    if (group == null) return new AffineTransform();
    AffineTransform t = group.parentTransform();
    t.concatenate(group.childTransform());
    return t;
  }

  /** parentTransform() · translate(x,y) · rotate(transformation). */
  protected AffineTransform elementTransform() {
    AffineTransform t = parentTransform();
    t.translate(x, y);
    t.rotate(angle);
    return t;
  }

  /** Center of the sizeX×sizeY box relative to (x,y), according to the element position. */
  protected double[] boxOffset() {
    double dx = 0, dy = 0;
    if (position.contains("NORTH")) dy = -sizeY / 2; else if (position.contains("SOUTH")) dy = sizeY / 2;
    if (position.contains("EAST")) dx = -sizeX / 2; else if (position.contains("WEST")) dx = sizeX / 2;
    return new double[] {dx, dy};
  }

  /** Pixel position of (x,y) under t, or null when it can't be shown (log axis). */
  protected static double[] toPixel(DrawingPanel2D p, AffineTransform t, double x, double y) {
    double[] w = {x, y};
    t.transform(w, 0, w, 0, 1);
    double[] a = p.worldToPixel(w[0], w[1]);
    return Double.isFinite(a[0]) && Double.isFinite(a[1]) ? a : null;
  }

  /** Pixel path through pts = {x0,y0,x1,y1,...} (under t); points that can't be shown break the path. */
  protected static Path2D.Double toPixelPath(DrawingPanel2D p, AffineTransform t, double[] pts, boolean closed) {
    Path2D.Double path = new Path2D.Double();
    boolean pen = false, all = true;
    for (int i = 0; i + 1 < pts.length; i += 2) {
      double[] a = toPixel(p, t, pts[i], pts[i + 1]);
      if (a == null) { pen = false; all = false; continue; }
      if (pen) path.lineTo(a[0], a[1]); else path.moveTo(a[0], a[1]);
      pen = true;
    }
    if (closed && all && pts.length > 2) path.closePath();
    return path;
  }

  /** World bounds of pts (under t), or null. */
  protected static Rectangle2D worldBounds(AffineTransform t, double[] pts) {
    double[] w = pts.clone();
    t.transform(w, 0, w, 0, w.length / 2);
    Rectangle2D r = null;
    for (int i = 0; i + 1 < w.length; i += 2) {
      if (!Double.isFinite(w[i]) || !Double.isFinite(w[i + 1])) continue;
      if (r == null) r = new Rectangle2D.Double(w[i], w[i + 1], 0, 0); else r.add(w[i], w[i + 1]);
    }
    return r;
  }

  /** True if (px,py) is inside s (when filled) or within tol pixels of its outline. */
  protected static boolean near(Shape s, boolean filled, double px, double py, double tol) {
    if (filled && s.contains(px, py)) return true;
    return new BasicStroke((float) (2 * tol)).createStrokedShape(s).contains(px, py);
  }

  protected Stroke stroke() {
    return new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  }
}
