/* Stand-in for org.opensourcephysics.numerics.rk.Euler: fixed-step Euler method. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Euler extends RKSolver {
  public Euler(ODE ode) {
    super(ode);
  }

  protected double[] advance(double[] y, double h) {
    return comb(y, h, new double[] {1}, rate(y));
  }
}
