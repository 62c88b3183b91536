/*
 * Checks that dragging the truck body moves the whole group sideways only and rolls both wheels.
 * Name=value launch arguments set model fields.
 */
package CyraRio.ch04.TruckDrawing_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import CyraRio.ch04.Ui;

class TruckDrawingTest {
  @AfterEach
  void close() { Ui.closeWindows(); }

  @Test
  void draggingTheBodyMovesTheTruckSidewaysOnlyAndTurnsBothWheels() {
    TruckDrawing model = new TruckDrawing(new String[0]);
    TruckDrawingView view = model._view;
    // The body's centre is (0, 0.5) in truck units, carSize 1.5: (0, 0.75) in the world. Drag it right and up.
    Ui.drag(view.drawingPanel, 0, 0.75, 1.0, 2.0);
    assertEquals(1.0, model.x, 0.05);
    assertEquals(0, model.y);
    assertEquals(model.x, view.truckGroup.getX());
    assertEquals(0, view.truckGroup.getY());
    // The rear wheel turns by -x / (0.2·1.5); a 1.0 move gives about -3.33 rad.
    assertEquals(-model.x / 0.2 / 1.5, view.rearWheelShape.getTransformation(), 1e-9);
    assertTrue(view.frontWheelShape.getTransformation() < view.rearWheelShape.getTransformation());
  }

  @Test
  void nameValueArgumentsSetTheModelField() {
    // Arguments without '=' are skipped, so only carSize=2 sets a field.
    TruckDrawing model = new TruckDrawing(new String[] { "-_lookAndFeel", "Nimbus", "carSize=2" });
    assertEquals(2, model.carSize);
    assertEquals(2, model._view.truckGroup.getSizeX());
  }
}
