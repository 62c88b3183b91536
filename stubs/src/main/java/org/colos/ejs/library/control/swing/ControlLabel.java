/* Stand-in for the org.colos.ejs.library.control.swing ControlLabel: a JLabel. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void applyProperty(String property, Object value) {
    if (property.equals("text")) label.setText(greek(value.toString()));
    if (property.equals("alignment")) {
      String where = value.toString().toUpperCase();
      label.setHorizontalAlignment(where.equals("LEFT") ? SwingConstants.LEFT : where.equals("RIGHT") ? SwingConstants.RIGHT : SwingConstants.CENTER);
    }
  }
}
