/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlGroup2D: a group of 2D elements; its position, size and turn carry its children. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement2D {
  private final Group element = new Group();

  public ControlGroup2D() { element.setInteractionListener(this); }

  public Object getObject() { return element; }
}
