/*
 * Checks a harmonic oscillator stepped by Euler or RK4 beside the analytic cosine. Euler's swing
 * grows, while RK4 tracks cos(t). Every solver choice, field edit or reset restarts the motion at
 * t = 0 with the trails cleared back to one point. dt can be edited only while the run is paused.
 * The tool button lists both trails in a four-column data table.
 */
package CyraRio.ch04.ShoSolverComparison_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import CyraRio.ch04.Ui;

class ShoSolverComparisonTest {
  private final ShoSolverComparison model = new ShoSolverComparison(new String[0]);
  private final ShoSolverComparisonView view = model._view;

  @AfterEach
  void close() { Ui.closeWindows(); }

  /**
   * Assumes the trail already holds at least one point.
   */
  private double lastY(org.opensourcephysics.displayejs.InteractiveTrace trail) {
    double[][] points = trail.getPoints();
    return points[points.length - 1][1];
  }

  @Test
  void eulerStepsAndEachSolverChoiceRestartsWithAClearedPlot() {
    assertTrue(view.eulerRadioButton.isSelected());
    // From x = 1 and v = 0 with dt 0.1, Euler moves x by the old v, so x stays 1 while v becomes
    // -1·0.1 = -0.1; the analytic trail shows cos(0.1).
    model._step();
    assertEquals(1, model.x, 1e-12);
    assertEquals(-0.1, model.vx, 1e-12);
    assertEquals(Math.cos(0.1), lastY(view.xAnalyticTrail), 1e-12);
    for (int i = 1; i < 100; i++) model._step();
    // Each Euler step multiplies the squared amplitude by 1 + dt², so after 100 steps the
    // amplitude is 1.01^50 ≈ 1.64, which is above 1.5.
    double eulerSwing = Math.hypot(model.x, model.vx);
    assertTrue(eulerSwing > 1.5);
    Ui.click(view.rk4RadioButton);
    assertEquals(0, model.t);
    assertEquals(1, model.x);
    assertEquals(1, view.xTrail.getPoints().length);
    for (int i = 0; i < 100; i++) model._step();
    // One hundred RK4 steps of 0.1 reach t = 10, and the trail holds the start point plus one
    // point per step, 101 in all.
    assertEquals(Math.cos(10), model.x, 1e-4);
    assertEquals(101, view.xTrail.getPoints().length);
  }

  @Test
  void fieldsRestartTheMotionAndDtIsEditableOnlyWhilePaused() throws Exception {
    model._step();
    Ui.type(view.x0Field, "2");
    assertEquals(2, model.x);
    assertEquals(0, model.t);
    // Text that is not a number keeps dt at 0.1.
    Ui.type(view.dtField, "abc");
    assertEquals(0.1, model.dt);
    Ui.type(view.dtField, "0.05");
    model._step();
    assertEquals(0.05, model.t, 1e-12);
    assertTrue(view.dtField.isEditable());
    Ui.click(view.startButton);
    assertFalse(Ui.get(view.dtField::isEditable));
    Ui.click(view.startButton);
    assertTrue(Ui.get(view.dtField::isEditable));
  }

  @Test
  void toolButtonListsBothTrailsAndResetButtonsWork() throws Exception {
    for (int i = 0; i < 5; i++) model._step();
    Ui.click(view.toolButton);
    Ui.waitFor(() -> Ui.frame("Data") != null, 5000);
    JTable table = (JTable) ((JScrollPane) Ui.frame("Data").getContentPane().getComponent(0)).getViewport().getView();
    // One row for the start point plus one for each of the five steps gives six rows; row 5,
    // column 1 holds the current x.
    assertEquals(6, table.getRowCount());
    assertEquals(4, table.getColumnCount());
    assertEquals(model.x, (Double) table.getValueAt(5, 1), 1e-12);
    Ui.click(view.resetTime);
    assertEquals(0, model.t);
    assertEquals(1, view.xTrail.getPoints().length);
    Ui.type(view.v0Field, "1");
    Ui.click(view.rk4RadioButton);
    // The reset button restores v0 to 0 and reselects Euler, so the next step again gives v =
    // -0.1.
    Ui.click(view.resetButton);
    assertEquals(0, model.v0);
    assertTrue(view.eulerRadioButton.isSelected());
    model._step();
    assertEquals(-0.1, model.vx, 1e-12);
  }
}
