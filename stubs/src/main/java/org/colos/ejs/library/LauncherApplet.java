/* Stand-in for the org.colos.ejs.library LauncherApplet: an applet that shows its model's main window content inside itself. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Component component = getParent();
    while (component != null && !(component instanceof Frame)) component = component.getParent();
    return (Frame) component;
  }

  /** Shows the named window's content inside the applet and keeps that window hidden. */
  public void captureWindow(AbstractModel model, String windowName) {
    ControlFrame window = (ControlFrame) model.getView().getElement(windowName);
    JFrame frame = (JFrame) window.getObject();
    window.capture();
    setPreferredSize(frame.getSize());
    setContentPane(frame.getContentPane());
    frame.dispose();
    validate();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
}
