/*
 * Runs the RC circuit model as an applet. init adds the model directory to the resource search
 * paths, builds an RcCircuit attached to the parent frame if there is one, and keeps its
 * simulation and view. The reset, initialize and stop hooks forward to the model.
 */
package CyraRio.ch04.RcCircuit_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class that describes how to run a model as an applet
 */
public class RcCircuitApplet extends LauncherApplet {
  static {OSPRuntime.loadTranslatorTool = false; OSPRuntime.loadExportTool = false;  }

  // -------------------------------------------------------
  // Auxiliary methods 
  // -------------------------------------------------------
  public void init() {
     super.init();
     // Adds the model directory to the resource search paths
     ResourceLoader.addSearchPath(getCodeBase()+RcCircuit._getModelDirectory());
     // Adds both the codebase-relative path and the bare directory, so resources can resolve from
     // either location.
     ResourceLoader.addSearchPath(RcCircuit._getModelDirectory());
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      // With autoPlay true, the simulation constructor turns autoplay off before its first reset.
      _model = new RcCircuit("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      // Without a parent frame, the view name is null.
      _model = new RcCircuit(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }
  public void _reset() {_model._reset();}
  public void _initialize() {_model._initialize();}
  public void stop() {_model._onExit();}

}
