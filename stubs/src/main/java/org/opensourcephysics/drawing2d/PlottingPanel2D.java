/* Stand-in for org.opensourcephysics.drawing2d.PlottingPanel2D: a DrawingPanel2D with axes, ticks, labels, a title and log scales. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final int LEFT = 60, RIGHT = 20, TOP = 30, BOTTOM = 45;
  private String title = "", xLabel = "", yLabel = "";

  public void setTitle(String t) { title = t == null ? "" : t; }
  public void setXLabel(String t) { xLabel = t == null ? "" : t; }
  public void setYLabel(String t) { yLabel = t == null ? "" : t; }

  public void setLogScale(boolean logX, boolean logY) {
    this.logX = logX;
    this.logY = logY;
  }

  @Override
  protected Rectangle getPlotArea() {
    return new Rectangle(LEFT, TOP, Math.max(1, getWidth() - LEFT - RIGHT), Math.max(1, getHeight() - TOP - BOTTOM));
  }

  @Override
  protected void paintDecorations(Graphics2D g) {
    Rectangle r = getPlotArea();
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.setStroke(new java.awt.BasicStroke(1f));
    g.draw(r);
    // x ticks
    double[] xt = ticks(xmin, xmax, logX, Math.max(2, r.width / 70));
    for (double v : xt) {
      double px = worldToPixel(v, logY ? ymax : 0)[0];
      if (!(px >= r.x - 0.5 && px <= r.x + r.width + 0.5)) continue;
      g.draw(new Line2D.Double(px, r.y + r.height, px, r.y + r.height - 5));
      g.draw(new Line2D.Double(px, r.y, px, r.y + 5));
      String s = label(v, xt, logX);
      g.drawString(s, (float) (px - fm.stringWidth(s) / 2.0), r.y + r.height + 4 + fm.getAscent());
    }
    // y ticks
    double[] yt = ticks(ymin, ymax, logY, Math.max(2, r.height / 40));
    for (double v : yt) {
      double py = worldToPixel(logX ? xmax : 0, v)[1];
      if (!(py >= r.y - 0.5 && py <= r.y + r.height + 0.5)) continue;
      g.draw(new Line2D.Double(r.x, py, r.x + 5, py));
      g.draw(new Line2D.Double(r.x + r.width, py, r.x + r.width - 5, py));
      String s = label(v, yt, logY);
      g.drawString(s, (float) (r.x - 4 - fm.stringWidth(s)), (float) (py + (fm.getAscent() - fm.getDescent()) / 2.0));
    }
    // title and axis labels
    if (!title.isEmpty()) g.drawString(title, r.x + (r.width - fm.stringWidth(title)) / 2f, (TOP + fm.getAscent()) / 2f);
    if (!xLabel.isEmpty()) {
      g.drawString(xLabel, r.x + (r.width - fm.stringWidth(xLabel)) / 2f, getHeight() - 4 - fm.getDescent());
    }
    if (!yLabel.isEmpty()) {
      AffineTransform old = g.getTransform();
      g.translate(4 + fm.getAscent(), r.y + (r.height + fm.stringWidth(yLabel)) / 2.0);
      g.rotate(-Math.PI / 2);
      g.drawString(yLabel, 0, 0);
      g.setTransform(old);
    }
  }

  /** Tick values between lo and hi: nice steps, or powers of ten on a log axis. */
  private static double[] ticks(double lo, double hi, boolean log, int max) {
    List<Double> l = new ArrayList<>();
    if (log && lo > 0 && hi > lo) {
      int e0 = (int) Math.ceil(Math.log10(lo) - 1e-9), e1 = (int) Math.floor(Math.log10(hi) + 1e-9);
      if (e1 >= e0) {
        int step = Math.max(1, (int) Math.ceil((e1 - e0 + 1) / (double) max));
        for (int e = e0; e <= e1; e += step) l.add(Math.pow(10, e));
        return l.stream().mapToDouble(Double::doubleValue).toArray();
      }
    }
    if (!(hi > lo) || !Double.isFinite(hi - lo)) return new double[0];
    double step = niceStep(hi - lo, max), start = Math.ceil(lo / step - 1e-9) * step;
    for (int i = 0; i < 1000; i++) {
      double v = start + i * step;
      if (v > hi + step * 1e-9) break;
      l.add(Math.abs(v) < step * 1e-9 ? 0.0 : v);
    }
    return l.stream().mapToDouble(Double::doubleValue).toArray();
  }

  private static double niceStep(double range, int max) {
    double raw = range / max, mag = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / mag;
    return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag;
  }

  private static String label(double v, double[] all, boolean log) {
    if (log && v > 0) {
      int e = (int) Math.round(Math.log10(v));
      if (Math.abs(Math.pow(10, e) - v) <= 1e-9 * v) {
        if (e >= 0 && e <= 3) return String.valueOf((long) Math.pow(10, e));
        if (e < 0 && e >= -3) return String.format(Locale.ROOT, "%." + (-e) + "f", v);
        return "1E" + e;
      }
    }
    double step = all.length > 1 ? Math.abs(all[1] - all[0]) : Math.abs(v);
    if (step == 0 || step >= 1e6 || step < 1e-5) return String.format(Locale.ROOT, "%.3g", v);
    int d = Math.max(0, (int) -Math.floor(Math.log10(step) + 1e-9));
    return String.format(Locale.ROOT, "%." + d + "f", v);
  }
}
