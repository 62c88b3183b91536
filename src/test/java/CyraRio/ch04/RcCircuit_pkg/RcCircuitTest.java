/*
 * Drives the RC circuit model together with its view by stepping the model and by typing into
 * fields and clicking buttons through Ui. Each check compares the model's fields with what the
 * view shows. Every test gets a fresh model and view from the field initializers, and all windows
 * are closed after each test.
 */
package CyraRio.ch04.RcCircuit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

import CyraRio.ch04.Ui;

class RcCircuitTest {
  private final RcCircuit model = new RcCircuit(new String[0]);
  private final RcCircuitView view = model._view;

  @AfterEach
  void close() { Ui.closeWindows(); }

  /** Times at which VS changed sign over the given number of steps. */
  private List<Double> flips(int steps) {
    // A flip is counted only when VS was nonzero before the step and its sign differs after it.
    // The time recorded is the model time after that step.
    List<Double> times = new ArrayList<Double>();
    for (int i = 0; i < steps; i++) {
      double before = model.VS;
      model._step();
      if (before != 0 && Math.signum(before) != Math.signum(model.VS)) times.add(model.t);
    }
    return times;
  }

  @Test
  void squareWaveChargesTheCapacitorAndTheButtonsRunIt() throws Exception {
    model._step();
    assertEquals(10, model.VS);
    assertEquals(1000, Double.parseDouble(view.IField.getText()), 30);
    assertEquals(model.Q * 1e6, Double.parseDouble(view.QField.getText()), 0.01);
    List<Double> flips = flips(300);
    assertTrue(flips.size() >= 4);
    // Consecutive flips must be half a period apart. At 1900 Hz that is 1/3800 s, about 263 µs,
    // within 6 µs.
    for (int i = 1; i < flips.size(); i++) assertEquals(1 / (2 * 1900.0), flips.get(i) - flips.get(i - 1), 6e-6);
    double vc = model.VC;
    model._step();
    // After one more step, the capacitor voltage must have moved toward the source voltage and
    // must stay below 10 in size.
    assertTrue(Math.abs(vc) < 10 && Math.signum(model.VC - vc) == Math.signum(model.VS - vc));
    double t = model.t;
    Ui.playAWhile(view.startStopButton, () -> model.t);
    assertTrue(model._isPaused() && model.t > t);
    Ui.click(view.resetTimeButton);
    assertEquals(0, model.t);
    assertEquals(1, view.VSTrail.getPoints().length);
    Ui.click(view.squareWaveCheck);
    for (int i = 0; i < 20; i++) model._step();
    assertEquals(model.V0 * Math.sin(model.omega * model.t + model.phase), model.VS, 1e-9);
    Ui.type(view.fField, "12");
    // Typing 12 gives a scaled frequency of 10, and f of 10000, so f is 1000 times the scaled
    // value here.
    assertEquals(10, model.scaledF);
    assertEquals(10000, model.f);
    Ui.get(() -> { view.fSlider.setValueIsAdjusting(true); view.fSlider.setValue(500); return null; });
    assertEquals(5000, model.f, 1e-9);
    Ui.click(view.resetButton);
    assertEquals(1900, model.f);
    assertTrue(model.squareWave && Ui.get(view.squareWaveCheck::isSelected));
  }

  @Test
  void theFlipIsTheOdeStateEventAndGoesWithItsPage() {
    model._setSolverClass("ODE Solver method", RK4.class);
    assertTrue(flips(120).size() >= 1);
    // With RK4 the flip still occurs. Disabling the page named here stops every flip over 200
    // steps.
    model._setPageEnabled("Sqare Wave Crossing", false);
    assertTrue(flips(200).isEmpty());
  }

  @Test
  void resistanceAndCapacitanceFieldsAreClamped() {
    // Negative entries end up as 0.1. For C, the scaled value 0.1 corresponds to 1e-7.
    Ui.type(view.CField, "-5");
    assertEquals(0.1, model.scaledC);
    assertEquals(1e-7, model.C, 1e-20);
    Ui.type(view.RField, "-3");
    assertEquals(0.1, model.R);
    Ui.type(view.RField, "20");
    model._step();
    // With R = 20, the current field shows (VS − VC)/20 multiplied by 1000.
    assertEquals((model.VS - model.VC) / 20 * 1000, Double.parseDouble(view.IField.getText()), 0.01);
  }
}
