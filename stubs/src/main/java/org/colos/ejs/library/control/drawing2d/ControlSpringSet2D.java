/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlSpringSet2D: a set of springs, spring i from (x[i],y[i]) to (x[i]+sizeX[i], y[i]+sizeY[i]). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

public class ControlSpringSet2D extends ControlShapeSet2D {
  public ControlSpringSet2D() { super(ElementSpring::new); }
}
