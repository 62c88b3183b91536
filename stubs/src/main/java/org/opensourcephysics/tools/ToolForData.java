/* Stand-in for org.opensourcephysics.tools.ToolForData: holder of the current data tool; this base tool shows nothing. */
package org.opensourcephysics.tools;

import java.awt.Component;

public class ToolForData {
  private static ToolForData tool = new ToolForData();

  public static void setTool(ToolForData t) { tool = t; }

  public static ToolForData getTool() { return tool; }

  /** Base: does nothing. */
  public void showDataTool(Component parent, Object... traces) {}
}
