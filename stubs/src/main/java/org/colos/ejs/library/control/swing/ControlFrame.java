/* Stand-in for the org.colos.ejs.library.control.swing ControlFrame: a JFrame; closing it runs onExit, then ends the program unless it runs as an applet. */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;
  private boolean captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        runOnExit();
        if (exit && !control.getSimulation().getModel()._isApplet()) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  /** Keeps the frame hidden: its content shows elsewhere. */
  public void capture() {
    captured = true;
    frame.setVisible(false);
  }

  protected void addChild(ControlElement child) {
    ControlPanel.addTo(frame.getContentPane(), child);
  }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": ControlPanel.setLayout(frame.getContentPane(), value.toString()); break;
      case "size": int[] size = toInts(value); frame.setSize(size[0], size[1]); break;
      case "location":
        int[] at = toInts(value);
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
        java.awt.GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        if (EjsControl.getDefaultScreen() >= 0 && EjsControl.getDefaultScreen() < devices.length) {
          screen = devices[EjsControl.getDefaultScreen()].getDefaultConfiguration().getBounds();
        }
        frame.setLocation(screen.x + at[0], screen.y + at[1]);
        break;
      case "resizable": frame.setResizable(toBoolean(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "visible":
        frame.validate();
        frame.setVisible(toBoolean(value) && !captured);
        break;
      default:
    }
  }

  protected void repaint() {
    frame.validate();
    frame.repaint();
  }
}
