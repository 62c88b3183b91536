/*
 * Runs the truck drawing as an applet. init adds the codebase and the local model directory to the
 * resource search path, builds a TruckDrawing with this applet attached and keeps its simulation
 * and view. mainFrame is named as the target only when a parent Frame exists. _reset, _initialize
 * and stop forward to the model.
 */
package CyraRio.ch04.TruckDrawing_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class TruckDrawingApplet extends LauncherApplet  {
  static {  
    // Set when the class loads, so both tools are off before any applet instance starts.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }
   
  public void init () {
    super.init();
    // Add codebase and main directory to search path
    ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch04/");
    ResourceLoader.addSearchPath("PhysicsModeling/ch04/");
    // Create the simulation and the view
    if (getParentFrame()!=null&&getParentFrame() instanceof Frame)  {  
      _model = new TruckDrawing("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view    = _model.getView();
    } else  {
      _model = new TruckDrawing(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view    = _model.getView();
    }
    _simulation.initEmersion();
  }
  
  public void _reset () {
    _model._reset();
  }
  public void _initialize () {
    _model._initialize();
  }
  public void stop () {
    _model._onExit();
  }
}
