/* Stand-in for org.opensourcephysics.display.OSPRuntime: a few runtime flags and a look-and-feel setter. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true, loadDataTool = true, loadFourierTool = true;

  /** Sets the installed look and feel whose name or class name matches (ignoring case); unknown names change nothing. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (name != null && (info.getName().equalsIgnoreCase(name) || info.getClassName().equalsIgnoreCase(name))) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
        } catch (Exception e) {
          System.err.println("OSPRuntime: could not set look and feel " + name + ": " + e);
          return;
        }
        JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
        JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
        return;
      }
    }
    System.err.println("OSPRuntime: unknown look and feel " + name);
  }
}
