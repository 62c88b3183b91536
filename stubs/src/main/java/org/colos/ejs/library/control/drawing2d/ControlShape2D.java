/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlShape2D: a shape (rectangle, ellipse or wheel). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  private final ElementShape element = new ElementShape();

  public ControlShape2D() { element.setInteractionListener(this); }

  public Object getObject() { return element; }
}
