/* Stand-in for org.opensourcephysics.numerics.ODE: a system of first-order equations with its own state array. */
package org.opensourcephysics.numerics;

public interface ODE {
  /** The state array; solvers advance this same array in place. */
  double[] getState();

  /** Fills rate with the derivatives at the given state. */
  void getRate(double[] state, double[] rate);
}
