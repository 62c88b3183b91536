/* Stand-in for the org.colos.ejs.library.control.swing ControlDrawingPanel: a DrawingPanel2D in world coordinates holding 2D elements. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;
  private final double[] range = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumX": range[0] = toDouble(value); break;
      case "maximumX": range[1] = toDouble(value); break;
      case "minimumY": range[2] = toDouble(value); break;
      case "maximumY": range[3] = toDouble(value); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "aliasing": panel.setAntialiasing(toBoolean(value)); break;
      // Other EJS drawing-panel properties, such as gutters, are ignored in this stub.
      default:
    }
    panel.setPreferredMinMax(range[0], range[1], range[2], range[3]);
  }

  protected void repaint() { panel.repaint(); }
}
