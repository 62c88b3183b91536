/* Stand-in for the org.colos.ejs.library.control.displayejs ControlTrace: an InteractiveTrace; with x and y bound, each view update adds the point (x,y). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  public Object getObject() { return trace; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setLineColor(toColor(value)); break;
      case "stroke": trace.setLineWidth((float) toDouble(value)); break;
      default:
    }
  }

  protected void refreshDone() {
    if (isBound("x") && isBound("y")) trace.addPoint(toDouble(getProperty("x")), toDouble(getProperty("y")));
  }

  protected void clearData() { trace.clear(); }
}
