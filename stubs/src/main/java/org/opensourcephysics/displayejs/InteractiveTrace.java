/*
 * Stand-in for org.opensourcephysics.displayejs.InteractiveTrace: a growing polyline (or dots) of points in its parent's
 * coordinates. Each point keeps the line color set when it was added, so a new color leaves the old curve as it was.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveTrace extends Element {
  private final List<double[]> points = new ArrayList<>(); // {x, y, 1 if joined to the previous point else 0}
  private final List<Color> colors = new ArrayList<>();
  private boolean connected = true, noRepeat = false;

  public void addPoint(double x, double y) { add(x, y, 1); }

  public void moveToPoint(double x, double y) { add(x, y, 0); }

  private void add(double x, double y, double joined) {
    synchronized (points) {
      if (noRepeat && joined == 1 && !points.isEmpty()) {
        double[] last = points.get(points.size() - 1);
        if (last[0] == x && last[1] == y) return;
      }
      points.add(new double[] {x, y, points.isEmpty() ? 0 : joined});
      colors.add(lineColor);
    }
  }

  public void clear() {
    synchronized (points) { points.clear(); colors.clear(); }
  }

  public void setConnected(boolean c) { connected = c; }

  public void setNoRepeat(boolean n) { noRepeat = n; }

  /** All points as {x,y} rows. */
  public double[][] getPoints() {
    synchronized (points) {
      double[][] r = new double[points.size()][];
      for (int i = 0; i < r.length; i++) r[i] = new double[] {points.get(i)[0], points.get(i)[1]};
      return r;
    }
  }

  private double[][] snapshot() {
    synchronized (points) { return points.toArray(new double[0][]); }
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    AffineTransform t = parentTransform();
    g.setStroke(stroke());
    double[][] all;
    Color[] pointColors;
    synchronized (points) {
      all = snapshot();
      pointColors = colors.toArray(new Color[0]);
    }
    double r = Math.max(1.5, lineWidth);
    double[] previous = null;
    for (int i = 0; i < all.length; i++) {
      double[] q = all[i];
      double[] a = toPixel(p, t, q[0], q[1]);
      if (pointColors[i] == null || a == null) { previous = null; continue; }
      g.setColor(pointColors[i]);
      if (!connected) g.fill(new Ellipse2D.Double(a[0] - r, a[1] - r, 2 * r, 2 * r));
      else if (previous != null && q[2] == 1) g.draw(new Line2D.Double(previous[0], previous[1], a[0], a[1]));
      previous = a;
    }
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) {
    AffineTransform t = parentTransform();
    for (double[] q : snapshot()) {
      double[] a = toPixel(p, t, q[0], q[1]);
      if (a != null && Math.hypot(a[0] - px, a[1] - py) <= 3 + sensitivity + lineWidth / 2) return true;
    }
    return false;
  }

  @Override
  protected List<double[]> extentPoints() {
    List<double[]> l = new ArrayList<>();
    if (!visible) return l;
    AffineTransform t = parentTransform();
    for (double[] q : snapshot()) {
      double[] w = {q[0], q[1]};
      t.transform(w, 0, w, 0, 1);
      l.add(w);
    }
    return l;
  }
}
