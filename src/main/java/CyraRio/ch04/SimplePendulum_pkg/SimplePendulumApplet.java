/*
 * Runs the pendulum model inside an applet container: the static block turns off the translator
 * and export tools, and init registers resource search paths, builds the model, keeps its
 * simulation and view, then starts it. The remaining methods forward reset, initialize and stop to
 * the model.
 */
package CyraRio.ch04.SimplePendulum_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Launcher Applet
 */
public class SimplePendulumApplet extends LauncherApplet {


	static { OSPRuntime.loadTranslatorTool = false; OSPRuntime.loadExportTool = false; }


	/**
	 * Initializes the applet
	 */
	public void init() {
		super.init();
		// Searched both relative to the codebase URL and as a bare directory.
		ResourceLoader.addSearchPath(getCodeBase()+SimplePendulum._getModelDirectory());
		ResourceLoader.addSearchPath(SimplePendulum._getModelDirectory());
		// With a Frame parent, the model gets view name "pendulumFrame" and that frame; otherwise
		// both stay null. Both branches pass true, so autoplay is cleared before the first reset.
		if(getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
			_model = new SimplePendulum("pendulumFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new SimplePendulum(null, null, getCodeBase(), this,
				null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Needs _simulation, which both branches assign first.
		_simulation.initEmersion();
	}


	/**
	 * Executes the model's _reset method
	 */
	public void _reset() { _model._reset(); }

	/**
	 * Executes the model's _initialize method
	 */
	public void _initialize() { _model._initialize(); }

	/**
	 * Executes the model's _onExit method
	 */
	public void stop() { _model._onExit(); }

} // end of SimplePendulumApplet class
