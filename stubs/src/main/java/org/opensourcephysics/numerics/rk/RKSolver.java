/* Stand-in helper for the org.opensourcephysics.numerics.rk solvers: shared fields and a fixed-step step(). */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

abstract class RKSolver implements ODESolverInterpolator {
  protected final ODE ode;
  protected double stepSize = 0.1;
  protected double absTol = 1e-6, relTol = 1e-6;

  RKSolver(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  public void reinitialize() {
    // Nothing is cached between steps.
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setTolerances(double absTol, double relTol) {
    this.absTol = absTol;
    this.relTol = relTol;
  }

  /** Fixed step: the internal step size, cut down to maxStep. */
  public double step(double maxStep) {
    double h = maxStep;
    if (stepSize > 0 && stepSize < Math.abs(maxStep)) h = Math.copySign(stepSize, maxStep);
    double[] y = ode.getState();
    System.arraycopy(advance(y, h), 0, y, 0, y.length);
    return h;
  }

  /** Returns the state after one step of size h from y (y is not changed). */
  protected abstract double[] advance(double[] y, double h);

  protected double[] rate(double[] y) {
    double[] r = new double[y.length];
    ode.getRate(y, r);
    return r;
  }

  /** Returns y + h * sum_j c[j] * k[j]. */
  protected static double[] comb(double[] y, double h, double[] c, double[]... k) {
    double[] out = new double[y.length];
    for (int i = 0; i < y.length; i++) {
      double s = 0;
      for (int j = 0; j < c.length; j++) if (c[j] != 0) s += c[j] * k[j][i];
      out[i] = y[i] + h * s;
    }
    return out;
  }
}
