/* Stand-in base for the org.colos.ejs.library.control.drawing2d elements: sets an Element's properties and moves it when the user drags it. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementSpring;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.InteractionListener;

public abstract class ControlElement2D extends ControlElement implements InteractionListener {
  private boolean movesGroup;

  protected void applyProperty(String property, Object value) {
    if (property.equals("movesGroup")) movesGroup = toBoolean(value);
    applyTo((Element) getObject(), property, value, -1);
  }

  protected void addChild(ControlElement child) {
    ((Group) getObject()).addElement((Element) child.getObject());
  }

  /** Gives one element a property; index picks the entry of an array value. */
  static void applyTo(Element element, String property, Object value, int index) {
    switch (property) {
      case "x": element.setX(toDouble(value, index)); break;
      case "y": element.setY(toDouble(value, index)); break;
      case "sizeX": element.setSizeX(toDouble(value, index)); break;
      case "sizeY": element.setSizeY(toDouble(value, index)); break;
      case "transformation": element.setTransformation(toDouble(value, index)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "fillColor": element.setFillColor(toColor(value)); break;
      case "lineColor": element.setLineColor(toColor(value)); break;
      case "stroke": element.setLineWidth((float) toDouble(value)); break;
      case "elementposition": element.setElementPosition(value.toString()); break;
      case "enabledPosition": element.setEnabledPosition(toBoolean(value)); break;
      case "movesGroup": element.setMovesGroup(toBoolean(value)); break;
      case "sensitivity": element.setSensitivity((int) toDouble(value)); break;
      case "radius": ((ElementSpring) element).setRadius(toDouble(value, index)); break;
      case "text": ((ElementText) element).setText(greek(value.toString())); break;
      case "style":
        if (element instanceof ElementShape) ((ElementShape) element).setStyle(value.toString());
        if (element instanceof ElementArrow) ((ElementArrow) element).setStyle(value.toString());
        break;
      default:
    }
  }

  /** A user move to (x,y): bound variables take the values (entry index of array variables). */
  void moveTo(int index, double x, double y) {
    userChange("x", index, x);
    userChange("y", index, y);
  }

  public void pressed(Element element, int index) { runActions("pressAction"); }

  public void dragged(Element element, int index, double x, double y) {
    if (movesGroup) ((ControlElement2D) getParent()).moveTo(-1, x, y);
    else moveTo(index, x, y);
    runActions("dragAction");
  }

  public void released(Element element, int index) { }
}
