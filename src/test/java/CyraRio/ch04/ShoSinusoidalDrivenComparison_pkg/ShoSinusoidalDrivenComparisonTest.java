/*
 * Checks a row of 51 driven oscillators whose masses spread around 1. A copy computing with array
 * notation must match the default component notation. The mass nearest 1 swings widest, and the
 * force arrow and label follow sin(t). The fields, buttons and mouse drags act on the model's
 * arrays.
 */
package CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import CyraRio.ch04.Ui;

class ShoSinusoidalDrivenComparisonTest {
  private final ShoSinusoidalDrivenComparison model = new ShoSinusoidalDrivenComparison(new String[0]);
  private final ShoSinusoidalDrivenComparisonView view = model._view;

  @AfterEach
  void close() { Ui.closeWindows(); }

  /**
   * Returns the first index with the largest |y|, or 0 when every displacement is equal.
   */
  private int widest() {
    int widest = 0;
    for (int i = 0; i < model.n; i++) if (Math.abs(model.y[i]) > Math.abs(model.y[widest])) widest = i;
    return widest;
  }

  @Test
  void theDriveMakesTheMassesNearResonanceSwingWidestAndTheControlsWork() throws Exception {
    // Element x is the mass, 1 + (i - 25)·dm; with dm 0.02, element 0 is at 0.5 and element 50 at
    // 1.5.
    assertEquals(51, view.shoSet.getNumberOfElements());
    assertEquals(0.5, view.shoSet.getElement(0).getX(), 1e-12);
    assertEquals(1.5, view.shoSet.getElement(50).getX(), 1e-12);
    // A second model using the other notation page is stepped in lockstep, so both must give the
    // same displacements.
    ShoSinusoidalDrivenComparison arrays = new ShoSinusoidalDrivenComparison(new String[0]);
    arrays._setPageEnabled("Component Notation", false);
    arrays._setPageEnabled("Array Notation", true);
    while (model.t < 60) {
      model._step();
      arrays._step();
    }
    assertArrayEquals(model.y, arrays.y, 1e-9);
    assertEquals(1.0, model.m[widest()], 0.05);
    assertEquals(10, Math.abs(model.y[widest()]), 1.5);
    assertEquals(model.y[widest()], view.shoSet.getElement(widest()).getY());
    assertEquals(Math.sin(model.t), view.forceArrow.getSizeY(), 1e-12);
    assertEquals(5 * Math.sin(model.t), view.fLabel.getY(), 1e-12);
    double t = model.t;
    Ui.playAWhile(view.startStop, () -> model.t);
    assertTrue(model._isPaused() && model.t > t);
    // Negative damping is clamped to 0.
    Ui.type(view.dampingField, "-1");
    assertEquals(0, model.b);
    // A negative mass step is clamped to 0, which makes every mass 1 and sets every displacement
    // back to 0.
    Ui.type(view.deltaMassField, "-0.01");
    assertEquals(0, model.dm);
    assertEquals(1, model.m[0]);
    assertEquals(0, model.y[widest()]);
    Ui.type(view.deltaMassField, "0.01");
    // With dm 0.01, element 0 sits at 1 - 25·0.01 = 0.75.
    assertEquals(0.75, view.shoSet.getElement(0).getX(), 1e-12);
    assertTrue(Ui.get(() -> view.plottingPanel.worldToPixel(1, 10)[1]) > 0);
    // Lowering ymax to 5 puts world y 10 above the panel's top, so its pixel y turns negative.
    Ui.type(view.ymaxField, "5");
    assertTrue(Ui.get(() -> view.plottingPanel.worldToPixel(1, 10)[1]) < 0);
    Ui.click(view.step);
    Ui.click(view.reset);
    assertEquals(0, model.t);
    assertEquals(0.02, model.dm, 1e-12);
  }

  @Test
  void draggingAMassChangesOnlyItsDisplacementAndTheMotionGoesOnFromThere() {
    // The press at x 1.0 hits element 25, the mass-1 oscillator. The drag changes only its y, so
    // the mass stays 1 and element 24 does not move.
    Ui.drag(view.plottingPanel, 1.0, 0, 1.1, 3);
    assertEquals(25, view.shoSet.getInteractedIndex());
    assertEquals(1.0, model.m[25], 1e-12);
    assertEquals(3, model.y[25], 0.1);
    assertEquals(0, model.y[24]);
    double y = model.y[25];
    model._step();
    // The mass-1 oscillator released from the dragged height is expected to follow y·cos(t) for
    // one step.
    assertEquals(y * Math.cos(model.dt), model.y[25], 0.05);
  }
}
