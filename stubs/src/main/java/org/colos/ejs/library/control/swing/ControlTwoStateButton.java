/* Stand-in for the org.colos.ejs.library.control.swing ControlTwoStateButton: while its variable is true it shows imageOn and a click runs actionOn, else imageOff and actionOff. */
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private String imageOn = "", imageOff = "";

  protected void clicked() { runActions(on ? "actionOn" : "actionOff"); }

  protected void applyProperty(String property, Object value) {
    if (property.equals("variable")) on = toBoolean(value);
    if (property.equals("imageOn")) imageOn = value.toString();
    if (property.equals("imageOff")) imageOff = value.toString();
    setImage(button, on ? imageOn : imageOff);
  }
}
