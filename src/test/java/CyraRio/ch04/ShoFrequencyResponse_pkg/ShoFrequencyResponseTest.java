/*
 * Checks a driven-oscillator frequency sweep through its Swing view. Running the sweep builds a
 * resonance trace that peaks at sqrt(k/m)/2π. The text fields clamp what they are given and
 * restart the sweep. The log-scale, clear and reset controls work, and so do the public solver and
 * page calls. JUnit makes a new test instance for each method, so every test gets a fresh model
 * built from empty arguments, and every frame is disposed afterwards.
 */
package CyraRio.ch04.ShoFrequencyResponse_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

import CyraRio.ch04.Ui;

class ShoFrequencyResponseTest {
  private final ShoFrequencyResponse model = new ShoFrequencyResponse(new String[0]);
  /**
   * The view is the model's own, so the model and view fields always refer to the same simulation.
   */
  private final ShoFrequencyResponseView view = model._view;

  @AfterEach
  void close() { Ui.closeWindows(); }

  /**
   * Each step of the sweep adds one point to the trace; the field test relies on this when it
   * expects three points after three steps.
   */
  private int points() { return view.resonanceTrace.getPoints().length; }

  @Test
  void playSweepsTheFrequencyAndTheCurvePeaksAtResonance() throws Exception {
    Ui.click(view.startStopButton);
    // waitFor gives up silently after ten seconds, so the assertion below is what fails if playing
    // never adds points.
    Ui.waitFor(() -> points() >= 3, 10000);
    Ui.click(view.startStopButton);
    assertTrue(model._isPaused());
    assertTrue(points() >= 3);
    while (model.freq < 0.18) model._step();
    double[] peak = { 0, 0 };
    // The search starts from amplitude 0, so any positive point replaces it; on a tie the first
    // highest point is kept.
    for (double[] p : view.resonanceTrace.getPoints()) if (p[1] > peak[1]) peak = p;
    assertEquals(Math.sqrt(model.k / model.m) / (2 * Math.PI), peak[0], 0.003);
    assertEquals(1.0, peak[1], 0.1);
  }

  @Test
  void fieldsClampTheirValuesAndRestartTheSweep() {
    for (int i = 0; i < 3; i++) model._step();
    // A damping of -1 is clamped to 0.01. The sweep goes back to freqStart and the colour index
    // moves on to 1, but the three old points stay on the trace.
    Ui.type(view.bField, "-1");
    assertEquals(0.01, model.b);
    assertEquals(model.freqStart, model.freq);
    assertEquals(1, model.colorIndex);
    assertEquals(3, points());
    // Text that is not a number leaves the mass unchanged at 1.0.
    Ui.type(view.mField, "abc");
    assertEquals(1.0, model.m);
    // A frequency step below the floor is clamped to 0.001, and unlike the damping change this one
    // clears the trace.
    Ui.type(view.dfField, "0.0001");
    assertEquals(0.001, model.df);
    assertEquals(0, points());
    model._step();
    Ui.type(view.fStartField, "0.05");
    assertEquals(0.05, model.freq);
    assertEquals(0, points());
  }

  @Test
  void logScaleClearAndResetButtons() {
    model._step();
    model._step();
    Ui.click(view.logCheckBox);
    // With log scale on, the world x of -1 has no logarithm, so its pixel is NaN.
    assertTrue(Double.isNaN(view.amplitudePanel.worldToPixel(-1, 0.5)[0]));
    Ui.click(view.logCheckBox);
    assertFalse(Double.isNaN(view.amplitudePanel.worldToPixel(-1, 0.5)[0]));
    Ui.click(view.clearButton);
    assertEquals(0, points());
    Ui.type(view.bField, "0.5");
    model._step();
    // Reset restores the damping, the start frequency 0.02 and the field's two-decimal text, and
    // it empties the trace.
    Ui.click(view.resetButton);
    assertEquals(0.1, model.b);
    assertEquals(0.02, model.freq);
    assertEquals("0.10", view.bField.getText());
    assertEquals(0, points());
  }

  @Test
  void publicCallsChangeSolverAndPagesAndNameUnknownOnes() {
    Object solver = model._getEventSolver("Driven SHO ODE");
    model._setSolverClass("Driven SHO ODE", RK4.class);
    assertNotSame(solver, model._getEventSolver("Driven SHO ODE"));
    model._setSolverClass("Driven SHO ODE", org.opensourcephysics.numerics.rk.CashKarp45.class);
    // With this page off, a step neither records a point nor moves the frequency from 0.02.
    model._setPageEnabled("Record Data", false);
    model._step();
    assertEquals(0, points());
    assertEquals(0.02, model.freq);
    // Unknown names print a message rather than throw; printed captures both System.out and
    // System.err.
    String printed = Ui.printed(() -> {
      model._setSolverClass("No such ODE", RK4.class);
      model._setPageEnabled("No such page", true);
    });
    assertTrue(printed.contains("There is no ODE with this name No such ODE"));
    assertTrue(printed.contains("Page not found: No such page"));
  }
}
