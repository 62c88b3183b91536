package CyraRio.ch04;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** What a user does, done on the Swing event thread. */
public final class Ui {
  private Ui() { }

  public static <T> T get(Supplier<T> supplier) {
    AtomicReference<T> result = new AtomicReference<T>();
    Simulation.onEventThread(() -> result.set(supplier.get()));
    return result.get();
  }

  public static void click(AbstractButton button) {
    Simulation.onEventThread(button::doClick);
  }

  /** Types the text into the field and presses Enter. */
  public static void type(JTextField field, String text) {
    Simulation.onEventThread(() -> { field.setText(text); field.postActionEvent(); });
  }

  /** Presses the mouse at world point (x0,y0) of the panel, drags it to (x1,y1) and lets go. */
  public static void drag(DrawingPanel2D panel, double x0, double y0, double x1, double y1) {
    Simulation.onEventThread(() -> {
      double[] from = panel.worldToPixel(x0, y0), to = panel.worldToPixel(x1, y1);
      mouse(panel, MouseEvent.MOUSE_PRESSED, from);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, to);
      mouse(panel, MouseEvent.MOUSE_RELEASED, to);
    });
  }

  private static void mouse(DrawingPanel2D panel, int id, double[] at) {
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(at[0]), (int) Math.round(at[1]), 1, false, MouseEvent.BUTTON1));
  }

  /** Clicks the start/stop button, waits until the time has moved on, and clicks it again. */
  public static void playAWhile(AbstractButton startStop, java.util.function.DoubleSupplier time) throws InterruptedException {
    double start = time.getAsDouble();
    click(startStop);
    waitFor(() -> time.getAsDouble() > start, 5000);
    click(startStop);
  }

  public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (!get(condition::getAsBoolean) && System.currentTimeMillis() < end) Thread.sleep(20);
  }

  /** What the task prints on System.out and System.err. */
  public static String printed(Runnable task) {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream capture = new PrintStream(buffer, true);
    System.setOut(capture);
    System.setErr(capture);
    try { task.run(); } finally { System.setOut(out); System.setErr(err); }
    return buffer.toString();
  }

  /** The visible frame with that title, or null. */
  public static javax.swing.JFrame frame(String title) {
    return get(() -> {
      for (Frame frame : Frame.getFrames()) if (frame.isVisible() && title.equals(frame.getTitle())) return (javax.swing.JFrame) frame;
      return null;
    });
  }

  /** The first showing popup menu in any window, or null. */
  public static javax.swing.JPopupMenu popup() {
    return get(() -> {
      for (java.awt.Window window : java.awt.Window.getWindows()) {
        javax.swing.JPopupMenu menu = popupIn(window);
        if (menu != null) return menu;
      }
      return null;
    });
  }

  private static javax.swing.JPopupMenu popupIn(java.awt.Component component) {
    if (component instanceof javax.swing.JPopupMenu && component.isShowing()) return (javax.swing.JPopupMenu) component;
    if (component instanceof java.awt.Container) {
      for (java.awt.Component child : ((java.awt.Container) component).getComponents()) {
        javax.swing.JPopupMenu menu = popupIn(child);
        if (menu != null) return menu;
      }
    }
    return null;
  }

  public static void closeWindows() {
    Simulation.onEventThread(() -> { for (Frame frame : Frame.getFrames()) frame.dispose(); });
  }
}
