/* Stand-in for org.opensourcephysics.drawing2d.ElementSet: n members made by a factory, drawn in the set's parent coordinates. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class ElementSet extends Element {
  private final Supplier<Element> factory;
  final List<Element> members = new CopyOnWriteArrayList<>();
  int interactedIndex = -1;

  public ElementSet(Supplier<Element> factory) {
    this.factory = factory;
  }

  public synchronized void setNumberOfElements(int n) {
    while (members.size() > Math.max(0, n)) members.remove(members.size() - 1);
    while (members.size() < n) {
      Element el = factory.get();
      el.group = this;
      el.panel = null;
      members.add(el);
    }
  }

  public int getNumberOfElements() { return members.size(); }

  public Element getElement(int i) { return members.get(i); }

  public int getInteractedIndex() { return interactedIndex; }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    for (Element el : members) if (el.visible) el.draw(g, p);
  }

  @Override
  protected boolean hits(DrawingPanel2D p, double px, double py) { return false; }

  @Override
  protected List<double[]> extentPoints() {
    List<double[]> l = new ArrayList<>();
    if (visible) for (Element el : members) l.addAll(el.extentPoints());
    return l;
  }
}
