/* Stand-in for the org.colos.ejs.library.control.swing ControlPanel: a JPanel whose children are placed by their position. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { addTo(panel, child); }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "layout": setLayout(panel, value.toString()); break;
      case "size": setVisualSize(panel, value); break;
      case "borderType":
        // Only an etched border is set here, and always lowered, even for a raised type. Other EJS
        // border types leave the panel unchanged.
        if (value.toString().contains("ETCHED")) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
      default:
    }
  }

  /** "border", "FLOW:align,hgap,vgap", or "GRID:rows,cols,hgap,vgap". */
  static void setLayout(Container container, String layout) {
    String[] parts = layout.split(":");
    String kind = parts[0].trim().toUpperCase();
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    if (kind.equals("FLOW")) {
      int align = FlowLayout.CENTER;
      if (args.length > 0 && args[0].trim().equalsIgnoreCase("left")) align = FlowLayout.LEFT;
      if (args.length > 0 && args[0].trim().equalsIgnoreCase("right")) align = FlowLayout.RIGHT;
      container.setLayout(args.length > 2 ? new FlowLayout(align, Integer.parseInt(args[1].trim()), Integer.parseInt(args[2].trim())) : new FlowLayout(align));
    } else if (kind.equals("GRID")) {
      int[] n = toInts(parts[1]);
      container.setLayout(n.length > 3 ? new GridLayout(n[0], n[1], n[2], n[3]) : new GridLayout(n[0], n[1]));
    } else container.setLayout(new BorderLayout());
  }

  /** Adds the child's component to the container, at its position when the layout is a border layout. */
  static void addTo(Container container, ControlElement child) {
    Component component = (Component) child.getObject();
    Object position = child.getProperty("position");
    if (container.getLayout() instanceof BorderLayout) {
      String where = position == null ? "center" : position.toString().toLowerCase();
      String constraint = BorderLayout.CENTER;
      if (where.equals("north")) constraint = BorderLayout.NORTH;
      if (where.equals("south")) constraint = BorderLayout.SOUTH;
      if (where.equals("east")) constraint = BorderLayout.EAST;
      if (where.equals("west")) constraint = BorderLayout.WEST;
      container.add(component, constraint);
    } else container.add(component);
    container.revalidate();
  }
}
