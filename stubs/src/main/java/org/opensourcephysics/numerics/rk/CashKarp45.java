/* Stand-in for org.opensourcephysics.numerics.rk.CashKarp45: adaptive embedded Cash-Karp 4(5) Runge-Kutta. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class CashKarp45 extends RKSolver {
  private static final double[][] B = {
    {},
    {1 / 5.0},
    {3 / 40.0, 9 / 40.0},
    {3 / 10.0, -9 / 10.0, 6 / 5.0},
    {-11 / 54.0, 5 / 2.0, -70 / 27.0, 35 / 27.0},
    {1631 / 55296.0, 175 / 512.0, 575 / 13824.0, 44275 / 110592.0, 253 / 4096.0}};
  private static final double[] C5 = {37 / 378.0, 0, 250 / 621.0, 125 / 594.0, 0, 512 / 1771.0};
  private static final double[] C4 = {2825 / 27648.0, 0, 18575 / 48384.0, 13525 / 55296.0, 277 / 14336.0, 1 / 4.0};
  private static final int MAX_TRIES = 100;

  private double[] err;

  public CashKarp45(ODE ode) {
    super(ode);
  }

  /** Adaptive step from the remembered step size, never longer than maxStep. */
  public double step(double maxStep) {
    double[] y = ode.getState();
    double h = Math.abs(stepSize);
    boolean cut = false;
    if (!(h > 0) || Double.isInfinite(h) || h >= Math.abs(maxStep)) {
      h = Math.abs(maxStep);
      cut = true;
    }
    for (int tries = 1; ; tries++) {
      double signedH = Math.copySign(h, maxStep);
      double[] y5 = advance(y, signedH);
      double ratio = 0;
      for (int i = 0; i < y.length; i++) {
        ratio = Math.max(ratio, Math.abs(err[i]) / (absTol + relTol * Math.abs(y[i])));
        if (Double.isNaN(err[i])) ratio = Double.NaN;
      }
      if (ratio <= 1 || Double.isNaN(ratio) || tries >= MAX_TRIES) {
        // A NaN result is passed on so that the caller sees a non-finite state.
        System.arraycopy(y5, 0, y, 0, y.length);
        if (!cut && ratio <= 1) stepSize = h * factor(ratio, -0.2);
        return signedH;
      }
      h *= factor(ratio, -0.25);
      cut = false;
    }
  }

  private static double factor(double ratio, double power) {
    if (ratio == 0) return 5;
    return Math.max(0.1, Math.min(5, 0.9 * Math.pow(ratio, power)));
  }

  /** Returns the fifth-order result and leaves the difference to the fourth-order one in err. */
  protected double[] advance(double[] y, double h) {
    double[][] k = new double[6][];
    k[0] = rate(y);
    for (int s = 1; s < 6; s++) k[s] = rate(comb(y, h, B[s], k));
    double[] y5 = comb(y, h, C5, k);
    double[] y4 = comb(y, h, C4, k);
    err = new double[y.length];
    for (int i = 0; i < y.length; i++) err[i] = y5[i] - y4[i];
    return y5;
  }
}
