/* Stand-in for org.opensourcephysics.numerics.ODESolverInterpolator: a solver that advances its ODE's state array in place. */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  /** The ODE whose state array this solver advances. */
  ODE getODE();

  /** Sets the internal step size and forgets any earlier data. */
  void initialize(double stepSize);

  /** Restarts from the ODE's current state array. */
  void reinitialize();

  /** The internal step size to try next. */
  void setStepSize(double stepSize);

  double getStepSize();

  void setTolerances(double absTol, double relTol);

  /** Advances ode.getState() in place by at most maxStep and returns the step actually taken. */
  double step(double maxStep);
}
