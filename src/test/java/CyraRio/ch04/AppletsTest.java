/*
 * Opens the RC circuit applet in a host frame and checks that the applet shows the main window's
 * content in its own content pane while the window itself stays hidden. It then steps the model
 * once and checks the time. Finally it closes the host and checks that the simulation is paused
 * and the frame is disposed.
 */
package CyraRio.ch04;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import CyraRio.ch04.RcCircuit_pkg.RcCircuit;

class AppletsTest {
  @AfterEach
  void close() { Ui.closeWindows(); }

  @Test
  void theHostShowsTheModelsMainWindowInsideTheAppletAndStepsIt() throws Exception {
    // AppletHost is looked up by name in the default package, and its static open method is
    // invoked by reflection, so the test needs no compile-time reference to it.
    JFrame host = (JFrame) Class.forName("AppletHost").getMethod("open", String.class)
        .invoke(null, "CyraRio.ch04.RcCircuit_pkg.RcCircuitApplet");
    LauncherApplet applet = (LauncherApplet) host.getContentPane().getComponent(0);
    assertSame(host, applet.getParentFrame());
    JFrame window = (JFrame) applet._view.getComponent(applet._simulation.getMainWindow());
    assertFalse(window.isVisible());
    assertSame(window.getContentPane(), applet.getContentPane());
    assertTrue(Ui.get(applet::isShowing));
    RcCircuit model = (RcCircuit) applet._model;
    model._step();
    // From a fresh model, one step must advance t to 5e-6.
    assertEquals(5e-6, model.t, 1e-12);
    Ui.get(() -> { host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)); return null; });
    assertTrue(model._isPaused());
    assertFalse(host.isDisplayable());
  }
}
