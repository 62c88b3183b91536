/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlArrow2D: an arrow or plain segment from (x,y) to (x+sizeX,y+sizeY). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
  private final ElementArrow element = new ElementArrow();

  public ControlArrow2D() { element.setInteractionListener(this); }

  public Object getObject() { return element; }
}
