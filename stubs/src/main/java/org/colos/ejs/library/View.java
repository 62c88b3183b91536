/* Stand-in for the org.colos.ejs.library View interface: what the simulations and models call on a view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void clearData();
  void reset();
  void update();
}
