/* Stand-in for org.opensourcephysics.numerics.rk.EulerRichardson: fixed-step midpoint method. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends RKSolver {
  public EulerRichardson(ODE ode) {
    super(ode);
  }

  protected double[] advance(double[] y, double h) {
    double[] mid = comb(y, h / 2, new double[] {1}, rate(y));
    return comb(y, h, new double[] {1}, rate(mid));
  }
}
