/*
 * Runs the driven oscillator comparison model as an applet. The static block switches off four
 * optional tool loaders before any instance exists. init builds the model, takes its simulation
 * and view, and then starts it.
 */
package CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ShoSinusoidalDrivenComparisonApplet extends LauncherApplet {
  
  static {
  	OSPRuntime.loadTranslatorTool = false;
  	OSPRuntime.loadDataTool = false;
  	OSPRuntime.loadFourierTool = false;
  	OSPRuntime.loadExportTool = false;
  };
  
  @Override public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch04/"); 
    ResourceLoader.addSearchPath("PhysicsModeling/ch04/"); 
    // With a parent Frame, the model uses that frame under the window name "plottingFrame";
    // otherwise it gets no window name and no frame.
    if (getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
      _model = new ShoSinusoidalDrivenComparison("plottingFrame",getParentFrame(),getCodeBase(),this,null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }  
    else {
      _model = new ShoSinusoidalDrivenComparison(null,null,getCodeBase(),this,null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }
  
  @Override public void _reset() {
    _model._reset();
  }
  
  @Override public void _initialize() {
    _model._initialize();
  }
  
  /**
   * Stopping the applet runs the model's exit handler.
   */
  @Override public void stop() {
    _model._onExit();
  }
  
  
}
