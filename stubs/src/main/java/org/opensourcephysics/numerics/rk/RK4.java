/* Stand-in for org.opensourcephysics.numerics.rk.RK4: fixed-step classic fourth-order Runge-Kutta. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class RK4 extends RKSolver {
  public RK4(ODE ode) {
    super(ode);
  }

  protected double[] advance(double[] y, double h) {
    double[] one = {1};
    double[] k1 = rate(y);
    double[] k2 = rate(comb(y, h / 2, one, k1));
    double[] k3 = rate(comb(y, h / 2, one, k2));
    double[] k4 = rate(comb(y, h, one, k3));
    return comb(y, h / 6, new double[] {1, 2, 2, 1}, k1, k2, k3, k4);
  }
}
