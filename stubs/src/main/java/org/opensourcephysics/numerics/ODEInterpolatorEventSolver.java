/* Stand-in for org.opensourcephysics.numerics.ODEInterpolatorEventSolver: steps a solver over one output step and handles state events. */
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<GeneralStateEvent>();
  private double stepSize = 0.1;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.initialize(stepSize);
  }

  public void setBestInterpolation(boolean best) {
  }

  public void setEstimateFirstStep(boolean estimate) {
  }

  public void setEnableExceptions(boolean enable) {
  }

  public void setTolerances(double absTol, double relTol) {
    solver.setTolerances(absTol, relTol);
  }

  /** The output step taken by each call to step(). */
  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double stepSize) {
    solver.setStepSize(stepSize);
  }

  public void addEvent(GeneralStateEvent event) {
    events.add(event);
  }

  public void reinitialize() {
    solver.reinitialize();
  }

  /**
   * Advances the ODE's state array in place by the step size. Returns the time advanced, or NaN
   * when the state is no longer finite.
   */
  public double step() {
    double[] state = solver.getODE().getState();
    double[] before = new double[state.length];
    double[] g = new double[events.size()];
    double done = 0;
    while (Math.abs(stepSize - done) > 1e-12 * Math.abs(stepSize)) {
      System.arraycopy(state, 0, before, 0, state.length);
      for (int i = 0; i < g.length; i++) g[i] = events.get(i).evaluate(state);
      double h = solver.step(stepSize - done);
      if (!finite(state)) return Double.NaN;
      if (crossed(g, state).isEmpty()) {
        done += h;
        continue;
      }
      // Bisect the internal step length until the crossing is bracketed closely enough.
      double tol = Double.POSITIVE_INFINITY;
      int maxIterations = 0;
      for (GeneralStateEvent e : crossed(g, state)) {
        tol = Math.min(tol, e.getTolerance());
        maxIterations = Math.max(maxIterations, e.getMaxIterations());
      }
      double suggested = solver.getStepSize();
      solver.setStepSize(Math.abs(h));
      double lo = 0, hi = h;
      boolean atHi = true;
      for (int it = 0; it < maxIterations && Math.abs(hi - lo) > tol; it++) {
        System.arraycopy(before, 0, state, 0, state.length);
        double taken = solver.step(0.5 * (lo + hi));
        if (!finite(state)) return Double.NaN;
        atHi = !crossed(g, state).isEmpty();
        if (atHi) hi = taken;
        else lo = taken;
      }
      if (!atHi) {
        System.arraycopy(before, 0, state, 0, state.length);
        hi = solver.step(hi);
        if (!finite(state)) return Double.NaN;
      }
      solver.setStepSize(suggested);
      done += hi;
      // The state is now just past the crossing; run the actions of the events that crossed.
      boolean restart = false;
      for (GeneralStateEvent e : crossed(g, state)) {
        if (e.action()) restart = true;
      }
      if (restart) solver.reinitialize();
    }
    return done;
  }

  /** The events whose value changed sign from g (not 0) to the value at state. */
  private List<GeneralStateEvent> crossed(double[] g, double[] state) {
    List<GeneralStateEvent> list = new ArrayList<GeneralStateEvent>();
    for (int i = 0; i < g.length; i++) {
      double now = events.get(i).evaluate(state);
      if (g[i] != 0 && !Double.isNaN(g[i]) && !Double.isNaN(now) && Math.signum(now) != Math.signum(g[i])) {
        list.add(events.get(i));
      }
    }
    return list;
  }

  private static boolean finite(double[] state) {
    for (double v : state) if (!Double.isFinite(v)) return false;
    return true;
  }
}
