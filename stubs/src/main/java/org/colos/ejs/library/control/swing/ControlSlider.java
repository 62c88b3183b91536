/* Stand-in for the org.colos.ejs.library.control.swing ControlSlider: a JSlider over [minimum, maximum] bound to its variable; a change runs dragaction, letting go also runs action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private double minimum = 0, maximum = 1, value;
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (setting) return;
      userChange("variable", -1, minimum + (maximum - minimum) * slider.getValue() / STEPS);
      runAction("dragaction");
      if (!slider.getValueIsAdjusting()) runAction("action");
      runAction("_ejs_SecondAction_");
    });
  }

  public Object getObject() { return slider; }

  protected void applyProperty(String property, Object value) {
    if (property.equals("variable")) this.value = toDouble(value);
    if (property.equals("minimum")) minimum = toDouble(value);
    if (property.equals("maximum")) maximum = toDouble(value);
    setting = true;
    slider.setValue((int) Math.round((this.value - minimum) / (maximum - minimum) * STEPS));
    setting = false;
  }
}
