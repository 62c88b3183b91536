/* Stand-in for org.opensourcephysics.numerics.GeneralStateEvent: an event that fires when evaluate(state) changes sign. */
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  int getTypeOfEvent();

  int getRootFindingMethod();

  int getMaxIterations();

  double getTolerance();

  double evaluate(double[] state);

  /** Runs at the crossing; returning true makes the solver restart from the (possibly changed) state. */
  boolean action();
}
