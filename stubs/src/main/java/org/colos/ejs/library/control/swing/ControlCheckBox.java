/* Stand-in for the org.colos.ejs.library.control.swing ControlCheckBox: a JCheckBox; a click sets its variable and runs action and actionon or actionoff. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  protected final JToggleButton box;

  public ControlCheckBox() { this(new JCheckBox()); }

  protected ControlCheckBox(JToggleButton box) {
    this.box = box;
    box.addActionListener(e -> {
      boolean selected = box.isSelected();
      userChange("variable", -1, selected);
      runAction("action");
      runActions(selected ? "actionon" : "actionoff");
    });
  }

  public Object getObject() { return box; }

  protected void applyProperty(String property, Object value) {
    if (property.equals("text")) box.setText(greek(value.toString()));
    if (property.equals("selected") || property.equals("variable")) box.setSelected(toBoolean(value));
  }
}
