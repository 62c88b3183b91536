/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlText2D: a text at (x,y). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  private final ElementText element = new ElementText();

  public ControlText2D() { element.setInteractionListener(this); }

  public Object getObject() { return element; }
}
