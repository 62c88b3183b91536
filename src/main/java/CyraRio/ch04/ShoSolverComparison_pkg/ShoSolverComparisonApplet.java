/*
 * Runs the harmonic-oscillator model as an applet. It builds the model inside the page's parent
 * frame when there is one and without a frame otherwise. It forwards reset, initialize and stop to
 * the model.
 */
package CyraRio.ch04.ShoSolverComparison_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the Applet for Simple Harmonic Motion Solver
 * Comparison
 * 
 */
@SuppressWarnings("all")
public class ShoSolverComparisonApplet extends LauncherApplet {
	
	static {
		// Set in a static block so that both tools are switched off before any applet instance
		// starts.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadExportTool = false;
	}
	
	/** Default constructor */
	public ShoSolverComparisonApplet() { }

	/**
	 * Overrides LauncherApplet.init
	 */
	public void init() {
		super.init();
		// Resources are looked up under the applet's code base and also at the relative path.
		ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch04/");
		ResourceLoader.addSearchPath("PhysicsModeling/ch04/");
		// Passing the parent frame with the name "mainFrame" differs from the else branch, which
		// supplies no frame and no simulation name.
		if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
			_model = new ShoSolverComparison("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		else {
			_model = new ShoSolverComparison(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}
	
	@Override
	public void _reset() {
		_model._reset();
	}

	@Override
	public void _initialize() {
		_model._initialize();
	}
	
	/**
	 * Called when the browser stops displaying the applet
	 */
	public void stop() {
		// Shuts the model down through _onExit when the applet stops.
		_model._onExit();
	}

}
