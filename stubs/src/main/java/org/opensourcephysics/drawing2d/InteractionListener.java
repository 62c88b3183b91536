/* Stand-in for org.opensourcephysics.drawing2d.InteractionListener: told when the user presses, drags, releases an element. */
package org.opensourcephysics.drawing2d;

public interface InteractionListener {
  /** index: member index inside an ElementSet, else -1. */
  void pressed(Element el, int index);

  /** (x,y): new position of the thing to move, in the coordinates of its parent. */
  void dragged(Element el, int index, double x, double y);

  void released(Element el, int index);
}
