/*
 * Stand-in for the org.colos.ejs.library.control ControlElement class: one named element of a view. A property value is an
 * action, a %target.method()% expression computed on every update, the name of a view variable it is bound to, or a constant.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
  private static final List<String> TEXT_PROPERTIES = Arrays.asList("title", "titleX", "titleY", "text", "tooltip", "format",
      "image", "imageOn", "imageOff", "layout", "position", "parent", "style", "alignment", "borderType", "elementposition");
  private static final Color[] PALETTE = { Color.BLUE, Color.RED, Color.GREEN.darker(), Color.MAGENTA, Color.ORANGE,
      Color.CYAN.darker(), Color.BLACK, Color.PINK, Color.GRAY, Color.YELLOW.darker() };

  protected EjsControl control;
  private ControlElement parent;
  private final Map<String, String> variables = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private final Map<String, Object> lastValues = new HashMap<String, Object>();

  void init(EjsControl control) {
    this.control = control;
  }

  public ControlElement getParent() { return parent; }

  /** The visual object of this element. */
  public abstract Object getObject();

  /** Gives a property its value: the constant text, or the current value of its variable or expression. */
  protected abstract void applyProperty(String property, Object value);

  /** Places a child element inside this one; containers override it. */
  protected void addChild(ControlElement child) { }

  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    expressions.remove(property);
    if (property.toLowerCase().contains("action") || property.equals("onExit")) {
      actions.put(property, value);
      return this;
    }
    boolean text = TEXT_PROPERTIES.contains(property);
    if (!text && value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property, value.substring(1, value.length() - 1));
      set(property, control.invokeAction(expressions.get(property)));
    } else if (!text && control.hasVariable(value)) {
      variables.put(property, value);
      set(property, control.getObject(value));
    } else {
      if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
      if (property.equals("parent")) {
        parent = control.getElement(value);
        parent.addChild(this);
      } else if (property.equals("tooltip") && getObject() instanceof JComponent) {
        ((JComponent) getObject()).setToolTipText(value);
      }
      set(property, value);
    }
    return this;
  }

  public Object getProperty(String property) { return lastValues.get(property); }

  private void set(String property, Object value) {
    lastValues.put(property, value);
    applyProperty(property, value);
  }

  /** Gives every bound property the current value of its variable or expression. */
  void refresh() {
    for (Map.Entry<String, String> e : variables.entrySet()) set(e.getKey(), control.getObject(e.getValue()));
    for (Map.Entry<String, String> e : expressions.entrySet()) set(e.getKey(), control.invokeAction(e.getValue()));
    refreshDone();
  }

  /** Called at the end of each refresh. */
  protected void refreshDone() { }

  protected void repaint() { }

  protected void clearData() { }

  /** A user change to a property: a bound variable takes the value (element index of an array variable when index >= 0). */
  protected void userChange(String property, int index, Object value) {
    String variable = variables.get(property);
    if (variable == null) {
      if (index < 0) set(property, value);
      return;
    }
    if (index >= 0) {
      double[] array = ((double[]) control.getObject(variable)).clone();
      array[index] = ((Number) value).doubleValue();
      value = array;
    }
    lastValues.put(property, value);
    control.variableChanged(variable, value);
  }

  public boolean isBound(String property) { return variables.containsKey(property); }

  /** Runs the action set for the property, if any. */
  protected void runAction(String property) {
    String action = actions.get(property);
    if (action != null) control.invokeAction(action);
  }

  /** Runs the action set for the property, then the second action. */
  protected void runActions(String property) {
    runAction(property);
    runAction("_ejs_SecondAction_");
  }

  protected void runOnExit() { runAction("onExit"); }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static double toDouble(Object value, int index) {
    return value instanceof double[] ? ((double[]) value)[index] : toDouble(value);
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  public static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  /** A color from a name, "r,g,b" or an index into a fixed palette. */
  public static Color toColor(Object value) {
    if (value instanceof Number) return PALETTE[Math.floorMod(((Number) value).intValue(), PALETTE.length)];
    String text = value.toString().trim();
    if (text.matches("-?\\d+")) return toColor(Integer.parseInt(text));
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { }
      }
    }
    return Color.BLACK;
  }

  /** Shows $\Delta$, $\theta$, ... as Greek letters. */
  public static String greek(String text) {
    return text.replace("$\\Delta$", "\u0394").replace("$\\theta$", "\u03b8").replace("$\\omega$", "\u03c9")
        .replace("$\\Omega$", "\u03a9").replace("$\\mu$", "\u00b5").replace("$\\micro$", "\u00b5");
  }

  protected static void setVisualSize(Component component, Object value) {
    int[] size = toInts(value);
    java.awt.Dimension preferred = component.getPreferredSize();
    component.setPreferredSize(new java.awt.Dimension(size[0] > 0 ? size[0] : preferred.width, size[1] > 0 ? size[1] : preferred.height));
  }
}
