/* Stand-in for the org.colos.ejs.library.control.swing ControlPlottingPanel: a PlottingPanel2D with axes and titles. */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void applyProperty(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    // EJS plotting panels also take logX and logY, and this stub ignores them.
    if (property.equals("title")) plot.setTitle(greek(value.toString()));
    else if (property.equals("titleX")) plot.setXLabel(greek(value.toString()));
    else if (property.equals("titleY")) plot.setYLabel(greek(value.toString()));
    else super.applyProperty(property, value);
  }
}
