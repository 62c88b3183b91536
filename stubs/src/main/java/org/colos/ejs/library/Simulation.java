/*
 * Stand-in for the org.colos.ejs.library Simulation class: runs a model and its view (reset, initialize, step, and play at
 * the set frames per second), holds the description pages, and sets model fields from name=value arguments.
 */
package org.colos.ejs.library;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static final Properties ejsStrings = new Properties();
  static {
    try (InputStream in = Simulation.class.getResourceAsStream("resources/ejs_strings.properties")) {
      ejsStrings.load(in);
    } catch (Exception exc) { exc.printStackTrace(); }
  }

  public TranslatorUtil translatorUtil;
  public VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> frame());
  private final List<Object[]> pages = new ArrayList<Object[]>();

  public static void setPathToLibrary(String path) {
  }

  public static String getEjsString(String key) {
    return ejsStrings.getProperty(key, key);
  }

  public void setUnderEjs(boolean underEjs) {
  }

  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    onEventThread(this::setViewLocale);
  }

  public View getView() { return view; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / Math.max(1, fps));
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /**
   * This stub ignores the flag, so a model never starts playing on its own, unlike EJS, where
   * autoplay starts the run once it is set up.
   */
  public void setAutoplay(boolean autoplay) {
  }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    pages.add(new Object[] { title, path, width, height });
  }

  /** Each page as { title, path, width, height }. */
  public List<Object[]> getDescriptionPages() { return pages; }

  public void initEmersion() {
  }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void play() {
    onEventThread(() -> { timer.start(); view.update(); });
  }

  public void pause() {
    onEventThread(() -> { timer.stop(); view.update(); });
  }

  public void reset() {
    onEventThread(() -> {
      timer.stop();
      model.reset();
      view.reset();
      model.initialize();
      update();
    });
  }

  public void initialize() {
    onEventThread(() -> { model.initialize(); update(); });
  }

  public void step() {
    onEventThread(() -> { model.step(); update(); });
  }

  /** Model update, then view update. */
  public void update() {
    onEventThread(() -> { model.update(); view.update(); });
  }

  private void frame() {
    for (int i = 0; i < stepsPerDisplay && timer.isRunning(); i++) model.step();
    update();
  }

  /** Sets the model's public field of each name=value argument. */
  public void processArguments(String[] args) {
    if (args == null) return;
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq <= 0) continue;
      String value = arg.substring(eq + 1);
      try {
        Field field = model.getClass().getField(arg.substring(0, eq));
        Class<?> type = field.getType();
        if (type == double.class) field.setDouble(model, Double.parseDouble(value));
        else if (type == int.class) field.setInt(model, Integer.parseInt(value));
        else if (type == boolean.class) field.setBoolean(model, Boolean.parseBoolean(value));
        else if (type == String.class) field.set(model, value);
      } catch (Exception exc) {
        System.err.println("Argument not used: " + arg);
      }
    }
    update();
  }

  /** Runs the task on the Swing event thread and waits for it. */
  public static void onEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else {
      try { SwingUtilities.invokeAndWait(task); }
      catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
      catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
    }
  }
}
