/* Stand-in for the org.colos.ejs.library.control.swing ControlButton: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new java.awt.Insets(0, 0, 0, 0));
    button.addActionListener(e -> clicked());
  }

  public Object getObject() { return button; }

  protected void clicked() { runActions("action"); }

  protected void applyProperty(String property, Object value) {
    if (property.equals("text")) button.setText(greek(value.toString()));
    if (property.equals("image")) setImage(button, value.toString());
  }

  /** Shows the image when it is found, else the image file's base name as text. */
  static void setImage(AbstractButton button, String path) {
    URL url = ResourceLoader.getResource(path);
    if (url != null) {
      button.setIcon(new ImageIcon(url));
      button.setText(null);
    } else {
      String base = path.substring(path.lastIndexOf('/') + 1);
      button.setIcon(null);
      button.setFont(button.getFont().deriveFont(java.awt.Font.PLAIN, 10f));
      button.setText(base.contains(".") ? base.substring(0, base.lastIndexOf('.')) : base);
    }
  }
}
