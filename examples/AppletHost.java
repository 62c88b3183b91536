/*
 * Host stand-in for running the simulations' applets: no browser plug-in or applet viewer exists here, so this does the
 * browser's part and no more. It builds the applet class named on its command line, gives it a code base, puts it in a
 * frame and calls init and start; closing the frame calls stop and destroy.
 *
 *   java -cp target/classes examples/AppletHost.java CyraRio.ch04.RcCircuit_pkg.RcCircuitApplet
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class AppletHost {
  public static void main(String[] args) throws Exception {
    open(args[0]);
  }

  /** Shows the applet of that class in a new frame, started. */
  public static JFrame open(String className) throws Exception {
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL codebase = Paths.get("").toUri().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame(className);
    frame.add(applet);
    applet.init();
    applet.start();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    frame.pack();
    frame.setVisible(true);
    return frame;
  }
}
