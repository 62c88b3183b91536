/* Stand-in for the org.colos.ejs.library.control.swing ControlRadioButton: radio buttons in one parent exclude each other; choosing one runs its actionon. */
package org.colos.ejs.library.control.swing;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlCheckBox {
  private static final Map<Object, ButtonGroup> groups = new WeakHashMap<Object, ButtonGroup>();

  public ControlRadioButton() { super(new JRadioButton()); }

  protected void applyProperty(String property, Object value) {
    super.applyProperty(property, value);
    if (property.equals("parent")) {
      ControlElement parent = getParent();
      groups.computeIfAbsent(parent.getObject(), k -> new ButtonGroup()).add(box);
    }
  }
}
