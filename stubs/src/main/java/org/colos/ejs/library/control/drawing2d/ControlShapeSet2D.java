/* Stand-in for the org.colos.ejs.library.control.drawing2d ControlShapeSet2D: a set of shapes; a property that is an array gives element i its entry i. */
package org.colos.ejs.library.control.drawing2d;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementSet;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShapeSet2D extends ControlElement2D {
  private final ElementSet set;
  private final Map<String, Object> values = new HashMap<String, Object>();

  public ControlShapeSet2D() { this(ElementShape::new); }

  protected ControlShapeSet2D(Supplier<Element> factory) {
    set = new ElementSet(factory);
    set.setInteractionListener(this);
  }

  public Object getObject() { return set; }

  protected void applyProperty(String property, Object value) {
    if (property.equals("numberOfElements")) {
      int n = (int) toDouble(value);
      if (n == set.getNumberOfElements()) return;
      set.setNumberOfElements(n);
      for (Map.Entry<String, Object> e : values.entrySet()) applyToAll(e.getKey(), e.getValue());
    } else {
      values.put(property, value);
      applyToAll(property, value);
    }
  }

  private void applyToAll(String property, Object value) {
    for (int i = 0; i < set.getNumberOfElements(); i++) applyTo(set.getElement(i), property, value, i);
  }
}
