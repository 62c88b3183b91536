/*
 * For each of the six chapter models, right-clicks the content pane of the main window and clicks
 * the first entry of the popup menu. It then looks for the visible frame whose title is that
 * entry's text and whose first component is a scroll pane. The test waits for the editor pane
 * inside it to load and checks that the document's title property equals the menu text.
 */
package CyraRio.ch04;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.AbstractModel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import CyraRio.ch04.RcCircuit_pkg.RcCircuit;
import CyraRio.ch04.ShoFrequencyResponse_pkg.ShoFrequencyResponse;
import CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg.ShoSinusoidalDrivenComparison;
import CyraRio.ch04.ShoSolverComparison_pkg.ShoSolverComparison;
import CyraRio.ch04.SimplePendulum_pkg.SimplePendulum;
import CyraRio.ch04.TruckDrawing_pkg.TruckDrawing;

class DescriptionPagesTest {
  @AfterEach
  void close() { Ui.closeWindows(); }

  @Test
  void rightClickingEachMainWindowOpensItsDescriptionPage() throws Exception {
    AbstractModel[] models = { new RcCircuit(new String[0]), new ShoFrequencyResponse(new String[0]),
        new ShoSinusoidalDrivenComparison(new String[0]), new ShoSolverComparison(new String[0]),
        new SimplePendulum(new String[0]), new TruckDrawing(new String[0]) };
    for (AbstractModel model : models) {
      Component content = ((JFrame) model.getView().getComponent(model.getSimulation().getMainWindow())).getContentPane();
      Ui.get(() -> {
        // Simulates a right-click with a MOUSE_PRESSED event at (10,10), with the popup-trigger
        // flag set and button 3.
        content.dispatchEvent(new MouseEvent(content, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, true, MouseEvent.BUTTON3));
        return null;
      });
      JPopupMenu menu = Ui.popup();
      assertNotNull(menu);
      JMenuItem entry = (JMenuItem) menu.getComponent(0);
      String title = entry.getText();
      Ui.get(() -> { menu.setVisible(false); entry.doClick(); return null; });
      JEditorPane pane = Ui.get(() -> {
        for (Frame frame : Frame.getFrames()) {
          if (!(frame instanceof JFrame)) continue;
          // Frames with an empty content pane get null here, so they fail the scroll-pane check
          // instead of throwing.
          Component first = ((JFrame) frame).getContentPane().getComponentCount() > 0 ? ((JFrame) frame).getContentPane().getComponent(0) : null;
          if (frame.isVisible() && title.equals(frame.getTitle()) && first instanceof JScrollPane) {
            return (JEditorPane) ((JScrollPane) first).getViewport().getView();
          }
        }
        return null;
      });
      assertNotNull(pane, title);
      // Polls for up to 5000 ms until the page holds more than 200 characters. The assertion below
      // fails if it never grows that far.
      Ui.waitFor(() -> pane.getDocument().getLength() > 200, 5000);
      assertEquals(title, pane.getDocument().getProperty("title"));
      assertTrue(pane.getDocument().getLength() > 200);
    }
  }
}
