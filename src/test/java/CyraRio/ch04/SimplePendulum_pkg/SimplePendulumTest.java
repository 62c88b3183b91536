/*
 * Checks a simple pendulum released from 0.75 rad. It swings to about -0.75 and turns after half a
 * period of about 6.5. The group rotation and velocity arrow follow θ and ω. The fields, solver
 * choice and reset work. Dragging the bob pauses the run and restarts it from rest at the
 * direction of the drag.
 */
package CyraRio.ch04.SimplePendulum_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.EulerRichardson;

import CyraRio.ch04.Ui;

class SimplePendulumTest {
  private final SimplePendulum model = new SimplePendulum(new String[0]);
  private final SimplePendulumView view = model._view;

  @AfterEach
  void close() { Ui.closeWindows(); }

  @Test
  void thePendulumSwingsWithItsVelocityArrowAndTheControlsWork() throws Exception {
    // The group's rotation is the angle θ, which starts at 0.75.
    assertEquals(0.75, view.pendulumGroup.getTransformation());
    double minTheta = 1, firstTurn = -1;
    while (model.t < 6.6) {
      double omega = model.omega;
      model._step();
      minTheta = Math.min(minTheta, model.theta);
      // The first change of ω from negative to non-negative marks the far turning point, half a
      // period after release.
      if (omega < 0 && model.omega >= 0 && firstTurn < 0) firstTurn = model.t;
    }
    assertEquals(-0.75, minTheta, 0.01);
    assertEquals(6.5 / 2, firstTurn, 0.1);
    assertEquals(model.theta, view.pendulumGroup.getTransformation());
    // The arrow's length is the bob's speed ω·L, and it is drawn at the bob's height -L.
    assertEquals(model.omega * model.L, view.velocity.getSizeX());
    assertEquals(-model.L, view.velocity.getY());
    double t = model.t;
    Ui.playAWhile(view.startStop, () -> model.t);
    assertTrue(model._isPaused() && model.t > t);
    Ui.type(view.thetaField, "1.5");
    Ui.type(view.omegaField, "1");
    assertEquals(1.5, model.theta);
    assertEquals(1, model.omega);
    // With EulerRichardson and ω = 1, a single step must carry θ above 1.5.
    model._setSolverClass("Pendulum ODE", EulerRichardson.class);
    Ui.click(view.step);
    assertTrue(model.theta > 1.5);
    Ui.click(view.reset);
    assertEquals(0.75, model.theta);
    assertEquals(0, model.t);
  }

  @Test
  void draggingTheBobPausesAndRestartsItFromRestAtTheDragDirection() {
    model._play();
    // Press on the bob and drag it out and to the left, beyond the arm's length.
    Ui.drag(view.PlottingPanel, model.xHotSpot, model.yHotSpot, -1.0, -0.5);
    assertTrue(model._isPaused());
    // The angle is atan2(x, -y) of the release point, here atan2(-1.0, 0.5), measured from
    // straight down.
    assertEquals(Math.atan2(-1.0, 0.5), model.theta, 0.05);
    assertEquals(0, model.omega);
    assertEquals(0, model.t);
    // The hot spot is put back on the arm at (sin θ, -cos θ).
    assertEquals(Math.sin(model.theta), model.xHotSpot, 1e-12);
    assertEquals(-Math.cos(model.theta), view.hotSpot.getY(), 1e-12);
  }
}
