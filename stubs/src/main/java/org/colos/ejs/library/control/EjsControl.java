/*
 * Stand-in for the org.colos.ejs.library.control EjsControl class: the base of every view. It holds the variable table, the
 * named elements and targets, runs actions and listeners, and on each update gives every bound property its value.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;

  /**
   * This stub keeps only the simulation and ignores the name and frame arguments, whereas EJS uses
   * them to replace the named window with that frame.
   */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /**
   * The codebase is ignored in this stub, whereas EJS keeps it as the base for loading the user's
   * resource files.
   */
  public void setUserCodebase(URL codebase) {
  }

  // Overridden by each view
  public void read() { }
  public void read(String variable) { }
  public void propagateValues() { }
  public void blockVariable(String variable) { }

  public ControlElement addElement(ControlElement element, String name) {
    element.init(this);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element != null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(action);
  }

  public boolean hasVariable(String name) { return values.containsKey(name); }
  public Object getObject(String variable) { return values.get(variable); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, int value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }
  public void setValue(String variable, Object value) { values.put(variable, value); }

  /** A user change: the table takes the value, the view blocks it and the variable's listeners run. */
  void variableChanged(String variable, Object value) {
    if (!updateSimulation) return;
    values.put(variable, value);
    blockVariable(variable);
    List<String> actions = listeners.get(variable);
    if (actions != null) for (String action : actions) invokeAction(action);
  }

  /** Listener action: the model reads the variable, then the view updates. */
  public void apply(String variable) {
    read(variable);
    update();
  }

  public void updateAfterModelAction() {
    simulation.update();
  }

  public void update() {
    Simulation.onEventThread(() -> {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
      for (ControlElement element : elements.values()) element.repaint();
    });
  }

  public void clearData() {
    Simulation.onEventThread(() -> {
      for (ControlElement element : elements.values()) element.clearData();
    });
  }

  public void reset() {
    clearData();
  }

  /** Runs "target.method()", "method()" or "method(\"arg\")"; a call without a target runs on the view. */
  public Object invokeAction(String action) {
    String call = action.trim();
    if (call.endsWith(";")) call = call.substring(0, call.length() - 1);
    int open = call.indexOf('(');
    String head = call.substring(0, open);
    String arg = call.substring(open + 1, call.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(head.substring(0, dot));
    String methodName = head.substring(dot + 1);
    try {
      if (arg.isEmpty()) return target.getClass().getMethod(methodName).invoke(target);
      Method method = target.getClass().getMethod(methodName, String.class);
      return method.invoke(target, arg.replace("\"", ""));
    } catch (Exception exc) {
      Throwable cause = exc.getCause() != null ? exc.getCause() : exc;
      System.err.println("Action " + action + " failed: " + cause);
      cause.printStackTrace();
      return null;
    }
  }

  /** Gives the main window a right-click menu with one entry per description page of the simulation. */
  public void addElementsMenuEntries() {
    Component main = getComponent(simulation.getMainWindow());
    if (main != null) Simulation.onEventThread(() -> addPopup(main, new MouseAdapter() {
      public void mousePressed(MouseEvent e) { showMenu(e); }
      public void mouseReleased(MouseEvent e) { showMenu(e); }
    }));
  }

  private static void addPopup(Component component, MouseAdapter popup) {
    component.addMouseListener(popup);
    if (component instanceof Container) for (Component child : ((Container) component).getComponents()) addPopup(child, popup);
  }

  private void showMenu(MouseEvent e) {
    if (!e.isPopupTrigger()) return;
    JPopupMenu menu = new JPopupMenu();
    for (Object[] page : simulation.getDescriptionPages()) {
      JMenuItem item = new JMenuItem((String) page[0]);
      item.addActionListener(a -> showPage(page));
      menu.add(item);
    }
    menu.show(e.getComponent(), e.getX(), e.getY());
  }

  /** Opens a description page { title, path, width, height } in a window of its size. */
  public JFrame showPage(Object[] page) {
    JFrame frame = new JFrame((String) page[0]);
    try (InputStream in = ResourceLoader.getResource((String) page[1]).openStream()) {
      JEditorPane pane = new JEditorPane();
      pane.setContentType("text/html");
      pane.read(in, pane.getDocument()); // the whole page, before the frame is laid out
      pane.setEditable(false);
      frame.add(new JScrollPane(pane));
    } catch (Exception exc) {
      System.err.println("Page not found: " + page[1]);
      return null;
    }
    frame.setSize((Integer) page[2], (Integer) page[3]);
    frame.setVisible(true);
    return frame;
  }
}
