/* Stand-in for org.opensourcephysics.drawing2d.Group: draws its children in the frame translate(x,y)·rotate·scale(sizeX,sizeY). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Group extends Element {
  final List<Element> children = new CopyOnWriteArrayList<>();

  public void addElement(Element el) {
    el.group = this;
    el.panel = null;
    children.add(el);
  }

  @Override
  AffineTransform childTransform() {
    AffineTransform t = AffineTransform.getTranslateInstance(x, y);
    t.rotate(angle);
    t.scale(sizeX, sizeY);
    return t;
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel2D p) {
    for (Element el : children) if (el.visible) el.draw(g, p);
  }

  @Override
  protected List<double[]> extentPoints() {
    List<double[]> l = new ArrayList<>();
    if (visible) for (Element el : children) l.addAll(el.extentPoints());
    return l;
  }
}
