/* Stand-in for org.opensourcephysics.drawing2d.DrawingPanel2D: a white panel that draws elements in world coordinates and lets the user drag them. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private double pxmin = Double.NaN, pxmax = Double.NaN, pymin = Double.NaN, pymax = Double.NaN;
  private boolean autoX, autoY, square, antialias = true, rangesDone;
  /** Log axes; set by PlottingPanel2D.setLogScale. */
  protected boolean logX, logY;
  /** Current world ranges (as of the last paint). */
  protected double xmin = -1, xmax = 1, ymin = -1, ymax = 1;

  // the element being dragged
  private Element picked, target;
  private ElementSet pickedSet;
  private int pickedIndex = -1;
  private double offX, offY;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    // Only pressing on, dragging and releasing elements is handled here. The OSP drawing panel
    // also has a right-click menu, for example for zooming, which this stub lacks.
    MouseAdapter m = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) { press(e.getX(), e.getY()); }
      @Override public void mouseDragged(MouseEvent e) { drag(e.getX(), e.getY()); }
      @Override public void mouseReleased(MouseEvent e) { release(); }
    };
    addMouseListener(m);
    addMouseMotionListener(m);
  }

  public void addElement(Element el) {
    el.panel = this;
    el.group = null;
    elements.add(el);
  }

  /** NaN = bound not given. */
  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    pxmin = xmin; pxmax = xmax; pymin = ymin; pymax = ymax;
    rangesDone = false;
  }

  public void setAutoscaleX(boolean a) { autoX = a; }
  public void setAutoscaleY(boolean a) { autoY = a; }
  public void setSquareAspect(boolean s) { square = s; }
  public void setAntialiasing(boolean a) { antialias = a; }

  /** Area where elements are drawn (the whole panel here). */
  protected Rectangle getPlotArea() { return new Rectangle(0, 0, getWidth(), getHeight()); }

  private double ax(double v, boolean log) { return log ? (v > 0 ? Math.log10(v) : Double.NaN) : v; }
  private double unax(double t, boolean log) { return log ? Math.pow(10, t) : t; }

  /** World to pixel (doubles); NaN when the point can't be shown on a log axis. */
  public double[] worldToPixel(double x, double y) {
    if (!rangesDone) computeRanges();
    Rectangle r = getPlotArea();
    double x0 = ax(xmin, logX), x1 = ax(xmax, logX), y0 = ax(ymin, logY), y1 = ax(ymax, logY);
    return new double[] {r.x + (ax(x, logX) - x0) / (x1 - x0) * r.width,
                         r.y + r.height - (ax(y, logY) - y0) / (y1 - y0) * r.height};
  }

  public double[] pixelToWorld(double px, double py) {
    if (!rangesDone) computeRanges();
    Rectangle r = getPlotArea();
    double x0 = ax(xmin, logX), x1 = ax(xmax, logX), y0 = ax(ymin, logY), y1 = ax(ymax, logY);
    return new double[] {unax(x0 + (px - r.x) / r.width * (x1 - x0), logX),
                         unax(y0 + (r.y + r.height - py) / r.height * (y1 - y0), logY)};
  }

  public double[] pixelToWorld(int px, int py) { return pixelToWorld((double) px, (double) py); }

  /** Works out xmin..ymax from the preferred bounds, autoscale, extents, log axes and square aspect. */
  protected void computeRanges() {
    double dx0 = Double.NaN, dx1 = Double.NaN, dy0 = Double.NaN, dy1 = Double.NaN;
    for (Element el : elements) {
      if (!el.visible) continue;
      for (double[] q : el.extentPoints()) {
        if (Double.isFinite(q[0]) && (!logX || q[0] > 0)) { dx0 = nanMin(dx0, q[0]); dx1 = nanMax(dx1, q[0]); }
        if (Double.isFinite(q[1]) && (!logY || q[1] > 0)) { dy0 = nanMin(dy0, q[1]); dy1 = nanMax(dy1, q[1]); }
      }
    }
    double[] rx = range(pxmin, pxmax, autoX, logX, dx0, dx1), ry = range(pymin, pymax, autoY, logY, dy0, dy1);
    Rectangle r = getPlotArea();
    if (square && r.width > 0 && r.height > 0) {
      double tx0 = ax(rx[0], logX), tx1 = ax(rx[1], logX), ty0 = ax(ry[0], logY), ty1 = ax(ry[1], logY);
      double s = Math.min(r.width / (tx1 - tx0), r.height / (ty1 - ty0)); // pixels per unit
      double cx = (tx0 + tx1) / 2, cy = (ty0 + ty1) / 2, hx = r.width / s / 2, hy = r.height / s / 2;
      rx = new double[] {unax(cx - hx, logX), unax(cx + hx, logX)};
      ry = new double[] {unax(cy - hy, logY), unax(cy + hy, logY)};
    }
    xmin = rx[0]; xmax = rx[1]; ymin = ry[0]; ymax = ry[1];
    rangesDone = true;
  }

  private static double nanMin(double a, double b) { return Double.isNaN(a) ? b : Double.isNaN(b) ? a : Math.min(a, b); }
  private static double nanMax(double a, double b) { return Double.isNaN(a) ? b : Double.isNaN(b) ? a : Math.max(a, b); }

  /** One axis: given bounds (NaN = none), autoscale flag, data min/max (NaN = no data). */
  private static double[] range(double g0, double g1, boolean auto, boolean log, double d0, double d1) {
    if (!Double.isFinite(g0) || (log && g0 <= 0)) g0 = Double.NaN;
    if (!Double.isFinite(g1) || (log && g1 <= 0)) g1 = Double.NaN;
    if (g0 > g1) { double t = g0; g0 = g1; g1 = t; }
    double lo = g0, hi = g1;
    if (auto || Double.isNaN(lo)) lo = nanMin(lo, d0);
    if (auto || Double.isNaN(hi)) hi = nanMax(hi, d1);
    if (Double.isNaN(lo) && Double.isNaN(hi)) return log ? new double[] {0.1, 10} : new double[] {-1, 1};
    if (Double.isNaN(lo)) lo = log ? hi / 100 : hi - 2;
    if (Double.isNaN(hi)) hi = log ? lo * 100 : lo + 2;
    if (lo > hi) { double t = lo; lo = hi; hi = t; }
    if (auto && !log) { double pad = 0.05 * (hi - lo); lo -= pad; hi += pad; } // keeps data off the frame
    if (lo == hi) {
      if (log) { lo /= 10; hi *= 10; }
      else { double d = lo == 0 ? 1 : Math.abs(lo) * 0.1; lo -= d; hi += d; }
    }
    return new double[] {lo, hi};
  }

  @Override
  protected void paintComponent(Graphics g0) {
    super.paintComponent(g0);
    computeRanges();
    Graphics2D g = (Graphics2D) g0.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
        antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    Graphics2D ge = (Graphics2D) g.create();
    ge.clip(getPlotArea());
    for (Element el : elements) if (el.visible) el.draw(ge, this);
    ge.dispose();
    paintDecorations(g);
    g.dispose();
  }

  /** Drawn over the elements (axes, titles); nothing here. */
  protected void paintDecorations(Graphics2D g) {}

  // ---- interaction ----

  /** Finds the top-most pickable element in list (last first); set = the ElementSet holding list, or null. */
  private boolean pick(List<Element> list, ElementSet set, double px, double py) {
    for (int i = list.size() - 1; i >= 0; i--) {
      Element el = list.get(i);
      if (!el.visible) continue;
      if (el instanceof Group && pick(((Group) el).children, null, px, py)) return true;
      if (el instanceof ElementSet) {
        if (pick(((ElementSet) el).members, (ElementSet) el, px, py)) return true;
        continue;
      }
      boolean enabled = el.enabledPosition || (set != null && set.enabledPosition);
      if (enabled && el.hits(this, px, py)) {
        picked = el;
        pickedSet = set;
        pickedIndex = set == null ? -1 : i;
        return true;
      }
    }
    return false;
  }

  /** Parent coordinates of pixel (px,py) for element t, or null. */
  private Point2D parentPoint(Element t, double px, double py) {
    double[] w = pixelToWorld(px, py);
    try {
      return t.parentTransform().inverseTransform(new Point2D.Double(w[0], w[1]), null);
    } catch (NoninvertibleTransformException ex) {
      return null;
    }
  }

  private InteractionListener listener() {
    return pickedSet != null ? pickedSet.listener : picked.listener;
  }

  private Element reported() { return pickedSet != null ? pickedSet : picked; }

  private void press(double px, double py) {
    picked = null;
    pickedSet = null;
    pickedIndex = -1;
    if (!rangesDone) computeRanges();
    if (!pick(elements, null, px, py)) return;
    if (pickedSet != null) pickedSet.interactedIndex = pickedIndex;
    target = picked;
    if (picked.movesGroup) {
      Element g = picked.group;
      while (g != null && !(g instanceof Group)) g = g.group;
      if (g != null) target = g;
    }
    Point2D q = parentPoint(target, px, py);
    offX = q == null ? 0 : target.x - q.getX();
    offY = q == null ? 0 : target.y - q.getY();
    InteractionListener l = listener();
    if (l != null) l.pressed(reported(), pickedIndex);
    repaint();
  }

  private void drag(double px, double py) {
    if (picked == null) return;
    Point2D q = parentPoint(target, px, py);
    InteractionListener l = listener();
    if (q != null && l != null && Double.isFinite(q.getX()) && Double.isFinite(q.getY())) {
      l.dragged(reported(), pickedIndex, q.getX() + offX, q.getY() + offY);
    }
    repaint();
  }

  private void release() {
    if (picked == null) return;
    InteractionListener l = listener();
    if (l != null) l.released(reported(), pickedIndex);
    picked = null;
    pickedSet = null;
    repaint();
  }
}
