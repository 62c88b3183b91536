/* Stand-in for the org.colos.ejs.library AbstractModel class: the base of every model; its run controls act through the model's Simulation. */
package org.colos.ejs.library;

import java.awt.Component;

import org.opensourcephysics.tools.ToolForData;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected final Tools _tools = new Tools();

  /** Opens the data tool that ToolForData.setTool installed, next to the model's main window. */
  public class Tools {
    public void showDataTool(Object... traces) {
      Component parent = getView().getComponent(getSimulation().getMainWindow());
      ToolForData.getTool().showDataTool(parent, traces);
    }
  }

  public abstract Simulation getSimulation();
  public abstract View getView();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _step() { getSimulation().step(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  /** Pauses and frees the model. Ending the program is left to the window that closes. */
  public void _onExit() {
    _pause();
    _freeMemory();
  }
}
