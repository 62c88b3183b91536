/*
 * Simulates a mass on a spring (x'' = -k x / m), advancing it with whichever of four integrators
 * is enabled and computing the exact solution alongside for comparison. The position, velocity and
 * time live in the shared fields x, vx and t. Each ODE inner class copies them into its own state
 * array, asks an event solver for one step of size dt, and copies the result back. The Verlet
 * integrator updates the fields directly. reset() must run before step() or initialize(), because
 * it is the only place the three ODE objects are created. The radio-button handlers switch on one
 * integrator, switch off the other three, and restart the motion from x0 and v0.
 */
package CyraRio.ch04.ShoSolverComparison_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
* This class is the model for Simple Harmonic Motion Solver
* Comparison
*/
@SuppressWarnings("all")
public class ShoSolverComparison extends AbstractModel {
	/**
	 * Assigned in the constructor; the inner ODE classes use both to find the window for their
	 * error dialog.
	 */
	public ShoSolverComparisonSimulation _simulation=null;
	public ShoSolverComparisonView _view=null;
	/**
	 * Used as the lock in each __stepODE. Because it is this object, solver steps exclude the
	 * synchronized reset(), initialize(), step() and update().
	 */
	public ShoSolverComparison _model=this;
	
   
	/**
	 * Maps a page name to its ODE object. Each ODE constructor registers itself, so the map is
	 * empty until reset() runs, and each reset() replaces the entries.
	 */
	protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();
   
	public ODEInterpolatorEventSolver _getEventSolver (String name) {
		// An unregistered name makes get return null; the resulting exception is caught and null
		// is returned.
		try { return _privateOdesList.get(name).__getEventSolver (); } 
		catch (Exception exc){ return null; }
	}
   
	public void _setSolverClass (String name, Class<?> clss) {
		// Replacing the solver class rebuilds that ODE's solver, starting from the current x, vx
		// and t.
		try { _privateOdesList.get(name).__setSolverClass (clss); } 
		catch (Exception exc){ 
			System.err.println ("There is no ODE with this name " + name);
		}
	}
  
	public int _getStepsPerDisplay () { return 1; }

	public static String _getEjsModel() { return "CyraRio/ch04/ShoSolverComparison.xml"; }
	public static String _getModelDirectory() { return "PhysicsModeling/ch04/"; }
	public static Set<String> _getEjsResources() {
		Set<String> ans = new HashSet<String>();
		ans.add("CyraRio/ch04/ShoSolverComparison/ShoSolverComparison.html");
		ans.add("CyraRio/ch04/ShoSolverComparison/NumericalError.gif");
		ans.add("CyraRio/ch04/ShoSolverComparison/nview.html");
		ans.add("CyraRio/ch04/ShoSolverComparison/ShoSolverComparison.html");
		return ans;
	}

	/** Main method */
	static public void main (String[] _args) { 
		String laf = null;
		boolean deco = true;
                // "-_lookAndFeel" consumes the following argument as the look-and-feel name; the
                // two decoration flags only toggle deco.
                if (_args!=null)
       		  for (int i=0; i<_args.length; i++) {
			if (_args[i].equals("-_lookAndFeel")) { i++; laf = _args[i]; }
			else if (_args[i].equals("-_decorateWindows")) deco = true;
			else if (_args[i].equals("-_doNotDecorateWindows")) deco = false;
		  }
		// The look and feel is changed only when one was named on the command line.
		if (laf!=null) OSPRuntime.setLookAndFeel(deco, laf);
		ResourceLoader.addSearchPath("PhysicsModeling/ch04/");
		boolean _pathSet = false;
		
		try {  
			_pathSet = System.getProperty("osp_ejs")!=null;
			if (_pathSet) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
		} catch (Exception exc) { _pathSet = false; }
		// A missing or non-numeric "screen" property throws inside parseInt and leaves the default
		// screen unchanged.
		try { EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty("screen"))); } 
		catch (Exception exc) {}
		if (!_pathSet) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
		
		new ShoSolverComparison(_args); 
	}

	/** Constructor with no arguments */
	public ShoSolverComparison() { this(null, null, null, null, null, false); }

	/** Constructor with command-line arguments */
	public ShoSolverComparison(String[] args) { this(null, null, null, null, args, true); }
  
	/** Full constructor */
	public ShoSolverComparison (String _simName, Frame _openingFrame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _autoPlay) {
		__theArguments = _args;
		__theApplet = _applet;
    	java.text.NumberFormat plainFormat = java.text.NumberFormat.getInstance    	();
    	if (plainFormat instanceof java.text.DecimalFormat) {
    	java.text.DecimalFormatSymbols plainFormatSymbols = 
         (((java.text.DecimalFormat) plainFormat).getDecimalFormatSymbols());
    	plainFormatSymbols.setDecimalSeparator ('.');
    	((java.text.DecimalFormat) plainFormat).setDecimalFormatSymbols (plainFormatSymbols);
    	}
		// The simulation is built around this model first; the view is taken from it and the
		// arguments are processed only once both exist.
		_simulation = new ShoSolverComparisonSimulation (this, _simName, _openingFrame, _codeBase, _autoPlay); 
		_view = (ShoSolverComparisonView) _simulation.getView();
		_simulation.processArguments(_args);
	}
  
	public View getView() { return _view; }
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Only the three solver-based integrators have objects to reset; Verlet keeps no solver state.
	 * The _ODEi fields are null until reset() has run.
	 */
	public void _resetSolvers () {
		_ODEi_evolution1.__resetSolver();
		_ODEi_evolution2.__resetSolver();
		_ODEi_evolution4.__resetSolver();
		_external.resetIC();
	}

	public String _externalInitCommand (String name) { return null; }
	@SuppressWarnings("unused")
	public synchronized void _externalSetValues (boolean externalPresent, ExternalApp external) {
	}
	@SuppressWarnings("unused")
	public synchronized void _externalGetValues (boolean externalPresent, ExternalApp external) {
	}
  
	private ExternalAppsHandler _external = new ExternalAppsHandler (this);
	/**
	 * With k = 1 and m = 1, omega = sqrt(k/m) = 1, giving a period of 2π ≈ 6.28 s.
	 */
	public double k = 1; // N/m (Spring constant)
	public double m = 1.0; // kg (Mass)
	public double x0 = 1; //m (Initial position)
	public double v0 = 0.0; // m/s (Initial velocity)
	/**
	 * Initialized from x0 at construction; later edits to x0 reach x and xAnalytic only through
	 * initialize_ODE() or reset().
	 */
	public double xAnalytic = x0; //m (x position)
	public double x = x0; //m (x position)
	public double vx = v0; //m/s (x-component of velocity)
	public double t = 0;
	/**
	 * Serves as the solver step, the internal step and the Verlet step, and also sets the plot
	 * width through 100*dt.
	 */
	public double dt = 0.1; // s (time step)
	/**
	 * step() tests each flag in turn, so every flag that is on advances the same x, vx and t once
	 * per step.
	 */
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution2 = false;
	private boolean _isEnabled_evolution3 = false;
	private boolean _isEnabled_evolution4 = false;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	private _ODE_evolution2 _ODEi_evolution2;
	private _ODE_evolution4 _ODEi_evolution4;

	static{
                   ToolForData.setTool(new ToolForDataFull());
	}

	/** 
	* Enables or disables pages 
	* The argument should be one of the following: 
	* "Euler", "Euler-Richardson", "Verlet", "RK4", "Analytic Solution"
	* @param _page_name (String)
	* @param _enable (boolean)
	*/
	public void _setPageEnabled (String _page_name, boolean _enable) {
		// Counts matching names so that an unknown page name prints a warning. The solver-based
		// pages also call _resetSolvers(); Verlet and the analytic page do not.
		int _n_pgs=0;
		if ("Euler".equals(_page_name)) { _n_pgs++; _isEnabled_evolution1 = _enable; _resetSolvers(); }
		if ("Euler-Richardson".equals(_page_name)) { _n_pgs++; _isEnabled_evolution2 = _enable; _resetSolvers(); }
		if ("Verlet".equals(_page_name)) { _n_pgs++; _isEnabled_evolution3 = _enable; }
		if ("RK4".equals(_page_name)) { _n_pgs++; _isEnabled_evolution4 = _enable; _resetSolvers(); }
		if ("Analytic Solution".equals(_page_name)) { _n_pgs++; _isEnabled_constraints1 = _enable; }
		if (_n_pgs==0) System.out.println("_setPageEnabled() warning. Page not found: "+_page_name);
	}
  
	/**
	 * Gives the registry a single type for the three solver-based classes, exposing the event
	 * solver and a way to swap the stepper class.
	 */
	private interface __PrivateODE extends ODE {
		public ODEInterpolatorEventSolver __getEventSolver ();
		public void __setSolverClass (Class<?> clss);
	}
  
	/**
	* Class for ODE that implements the ODE interface. 
	* Euler
	*/
	private class _ODE_evolution1 implements __PrivateODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		/**
		 * Layout is [x, vx, t]. Time is carried as a state variable with rate 1, so the solver
		 * advances it along with the motion.
		 */
		private double[] __state = null;
		_ODE_evolution1 () { 
			__solverClass = Euler.class; 
			__initializeSolver(); 
			// Registered under the page name used by _setPageEnabled.
			_privateOdesList.put ("Euler", this); 
		}
		public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }
		public void __setSolverClass (Class<?> clss) { __solverClass = clss; __initializeSolver (); }
		/**
		 * Builds the stepper by reflection, which requires the class to have a constructor taking
		 * an ODE. A failure prints the stack trace and the event solver is still built.
		 */
		private void __initializeSolver () {
			__state = new double[3];
			// Loads the current shared fields so the new solver starts from the present motion.
			__pushState ();
			try {
				Class<?>[] paramTypes = new Class[] {ODE.class};
				Object[] paramValues = new Object[] {this};
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor (paramTypes).newInstance (paramValues);
			} 
			catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver (__solver);
			// Initialized with the current dt; __stepODE sets the step size again on every call
			// anyway.
			__eventSolver.initialize (dt);
			__eventSolver.setBestInterpolation (false);
			__eventSolver.setEstimateFirstStep (false);
			__eventSolver.setEnableExceptions (false);
			__eventSolver.setTolerances (0.001, 0.001);
		}
		private void __pushState () {
			int _i = 0;
			__state [_i++] = x; /*x*/
			__state [_i++] = vx; /*vx*/
			__state [_i++] = t; /*t*/
		}
		public void __resetSolver () {
		}
		void __stepODE() {
			// dt is read on every step, so a new dt takes effect on the next step without
			// rebuilding the solver.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setTolerances(0.001, 0.001);
			// Copies the shared fields in before stepping, because initialize_ODE() or another
			// integrator may have changed them since the last step.
			__pushState ();
			synchronized (_model) {
				// Reinitialized after the push so the solver uses the new state rather than its
				// cached one.
				__eventSolver.reinitialize (); 
				// A NaN result marks a failed step. Answering anything but Yes in the dialog
				// pauses the simulation.
				if (Double.isNaN (__eventSolver.step ())) {
					Component _comp = _view.getComponent (_simulation.getMainWindow());
					if (JOptionPane.showConfirmDialog (_comp, _simulation.getEjsString ("ODEError.Continue"), 
					    _simulation.getEjsString ("Error"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
						_pause ();
					}
				}
			}
			// Copies the stepped state back. For example, Euler with x = 1, vx = 0 and dt = 0.1
			// gets rates (0, -1, 1) and writes x = 1, vx = -0.1, t = 0.1.
			int _i = 0;
			x = __state [_i++];
			vx = __state [_i++];
			t = __state [_i++];
		}
		public double [] getState () {
			return __state;
		}
		/**
		 * Simple harmonic motion as a first-order system: x' = vx, vx' = -k x / m, t' = 1. The
		 * rate for t overwrites the zero written first.
		 */
		public void getRate (double[] _state_in, double[] _rate_out) {
			//-- initialization for the differential equation(s)
			_rate_out [_rate_out.length-1] = 0;
			int _st_i = 0;
			double x = _state_in [_st_i++];
			double vx = _state_in [_st_i++];
			double t = _state_in [_st_i++];
			//-- Differential equations
			int _de_i = 0;
			_rate_out [_de_i++] = vx; /*x*/
			_rate_out [_de_i++] = -k*x/m; /*vx*/
			_rate_out [_de_i++] = 1; /*t*/
		}
	}
  
	/**
	* Class for ODE that implements the ODE interface. 
	* Euler-Richardson
	*/
	private class _ODE_evolution2 implements __PrivateODE {
		/**
		 * Same mechanism as the Euler class, with an EulerRichardson stepper registered under
		 * "Euler-Richardson".
		 */
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		_ODE_evolution2 () { 
			__solverClass = EulerRichardson.class; 
			__initializeSolver(); 
			_privateOdesList.put ("Euler-Richardson", this); 
		}
		public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }
		public void __setSolverClass (Class<?> clss) { __solverClass = clss; __initializeSolver (); }
		private void __initializeSolver () {
			__state = new double[3];
			__pushState ();
			try {
				Class<?>[] paramTypes = new Class[] {ODE.class};
				Object[] paramValues = new Object[] {this};
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor (paramTypes).newInstance (paramValues);
			} 
			catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver (__solver);
			__eventSolver.initialize (dt);
			__eventSolver.setBestInterpolation (false);
			__eventSolver.setEstimateFirstStep (false);
			__eventSolver.setEnableExceptions (false);
			__eventSolver.setTolerances (0.001, 0.001);
		}
		private void __pushState () {
			int _i = 0;
			__state [_i++] = x; /*x*/
			__state [_i++] = vx; /*vx*/
			__state [_i++] = t; /*t*/
		}
		public void __resetSolver () {
		}
		void __stepODE() {
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setTolerances(0.001, 0.001);
			// Refreshes the state from the shared fields before each step.
			__pushState ();
			synchronized (_model) {
				__eventSolver.reinitialize (); 
				if (Double.isNaN (__eventSolver.step ())) {
					Component _comp = _view.getComponent (_simulation.getMainWindow());
					if (JOptionPane.showConfirmDialog (_comp, _simulation.getEjsString ("ODEError.Continue"), 
					    _simulation.getEjsString ("Error"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
						_pause ();
					}
				}
			}
			// Writes the stepped values back into the shared fields.
			int _i = 0;
			x = __state [_i++];
			vx = __state [_i++];
			t = __state [_i++];
		}
		public double [] getState () {
			return __state;
		}
		public void getRate (double[] _state_in, double[] _rate_out) {
			//-- initialization for the differential equation(s)
			_rate_out [_rate_out.length-1] = 0;
			int _st_i = 0;
			double x = _state_in [_st_i++];
			double vx = _state_in [_st_i++];
			double t = _state_in [_st_i++];
			//-- Differential equations
			int _de_i = 0;
			_rate_out [_de_i++] = vx; /*x*/
			_rate_out [_de_i++] = -k*x/m; /*vx*/
			_rate_out [_de_i++] = 1; /*t*/
		}
	}
  
//-- Separate evolution3 

/**
* Verlet
*/
	public void _evolution3() {
		// Velocity Verlet: position from the current acceleration, then velocity from the mean of
		// the old and new accelerations. With x = 1, vx = 0, dt = 0.1 and k = m = 1: ax = -1, x =
		// 0.995, axNew = -0.995, vx = -0.09975, t = 0.1.
		var ax = -k*x/m;
		x += vx*dt + 0.5*ax*dt*dt;
		var axNew = -k*x/m;
		vx += 0.5*(ax + axNew)*dt;
		t += dt;
	}
  
	/**
	* Class for ODE that implements the ODE interface. 
	* RK4
	*/
	private class _ODE_evolution4 implements __PrivateODE {
		/**
		 * Same mechanism as the Euler class, with an RK4 stepper registered under "RK4".
		 */
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		_ODE_evolution4 () { 
			__solverClass = RK4.class; 
			__initializeSolver(); 
			_privateOdesList.put ("RK4", this); 
		}
		public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }
		public void __setSolverClass (Class<?> clss) { __solverClass = clss; __initializeSolver (); }
		private void __initializeSolver () {
			__state = new double[3];
			__pushState ();
			try {
				Class<?>[] paramTypes = new Class[] {ODE.class};
				Object[] paramValues = new Object[] {this};
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor (paramTypes).newInstance (paramValues);
			} 
			catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver (__solver);
			__eventSolver.initialize (dt);
			__eventSolver.setBestInterpolation (false);
			__eventSolver.setEstimateFirstStep (false);
			__eventSolver.setEnableExceptions (false);
			__eventSolver.setTolerances (0.001, 0.001);
		}
		private void __pushState () {
			int _i = 0;
			__state [_i++] = x; /*x*/
			__state [_i++] = vx; /*vx*/
			__state [_i++] = t; /*t*/
		}
		public void __resetSolver () {
		}
		void __stepODE() {
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setTolerances(0.001, 0.001);
			// Refreshes the state from the shared fields before each step.
			__pushState ();
			synchronized (_model) {
				__eventSolver.reinitialize (); 
				if (Double.isNaN (__eventSolver.step ())) {
					Component _comp = _view.getComponent (_simulation.getMainWindow());
					if (JOptionPane.showConfirmDialog (_comp, _simulation.getEjsString ("ODEError.Continue"), 
					    _simulation.getEjsString ("Error"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
						_pause ();
					}
				}
			}
			// Writes the stepped values back into the shared fields.
			int _i = 0;
			x = __state [_i++];
			vx = __state [_i++];
			t = __state [_i++];
		}
		public double [] getState () {
			return __state;
		}
		public void getRate (double[] _state_in, double[] _rate_out) {
			//-- initialization for the differential equation(s)
			_rate_out [_rate_out.length-1] = 0;
			int _st_i = 0;
			double x = _state_in [_st_i++];
			double vx = _state_in [_st_i++];
			double t = _state_in [_st_i++];
			//-- Differential equations
			int _de_i = 0;
			_rate_out [_de_i++] = vx; /*x*/
			_rate_out [_de_i++] = -k*x/m; /*vx*/
			_rate_out [_de_i++] = 1; /*t*/
		}
	}
  
//-- Separate constraints1 

/**
* Analytic Solution
*/
		public void _constraints1() {
    // The exact solution x(t) = x0 cos(ωt) + (v0/ω) sin(ωt). With the defaults at t = 0.1 it gives
    // cos(0.1) ≈ 0.995004, to compare with Verlet's 0.995 above.
    double omega = Math.sqrt(k/m);
    xAnalytic = x0 * Math.cos(omega*t) + v0*Math.sin(omega*t)/omega;
	}
  
/**
* Restarts the motion from the initial conditions
*/
public void initialize_ODE() {
	// Pauses first so that no step runs while the fields are being rewritten.
	_pause();
	t = 0.0;
	// Numeric and analytic positions restart together, so their curves share an origin.
	xAnalytic = x = x0;
	vx  = v0;
	_view.clearData();
	}
  
	public double _method_for_plottingPanel_maximumX() {
	// The plot shows 100 steps; with dt = 0.1 that is 10 s.
	return 100*dt;
	}
	/**
	 * Each radio handler turns on one integrator and turns off the other three, then restarts the
	 * motion. The ODE pages also reset their solvers through _setPageEnabled.
	 */
	public void _method_for_eulerRadioButton_actionon() {
	_setPageEnabled("Euler", true);
	_setPageEnabled("Euler-Richardson", false);
	_setPageEnabled("Verlet", false);
	_setPageEnabled("RK4", false);
	initialize_ODE();
	}
	public void _method_for_eulerRichardsonRadioButton_actionon() {
	_setPageEnabled("Euler", false);
	_setPageEnabled("Euler-Richardson", true);
	_setPageEnabled("Verlet", false);
	_setPageEnabled("RK4", false);
	initialize_ODE();
	}
	public void _method_for_verletRadioButton_actionon() {
	_setPageEnabled("Euler", false);
	_setPageEnabled("Euler-Richardson", false);
	_setPageEnabled("Verlet", true);
	_setPageEnabled("RK4", false);
	initialize_ODE();
	}
	public void _method_for_rk4RadioButton_actionon() {
	_setPageEnabled("Euler", false);
	_setPageEnabled("Euler-Richardson", false);
	_setPageEnabled("Verlet", false);
	_setPageEnabled("RK4", true);
	initialize_ODE();
	}
	public void _method_for_startButton_actionOn() {
	_play();
	}
	public void _method_for_startButton_actionOff() {
	_pause();
	}
	public void _method_for_stepButton_action() {
	_step();
	}
	public void _method_for_resetTime_action() {
	initialize_ODE();
	}
	public void _method_for_resetButton_action() {
	_reset();
	}
	public void _method_for_toolButton_action() {
	// Opens the data tool on the numerical and analytic trails so the two can be compared.
	_tools.showDataTool(_view.xTrail,_view.xAnalyticTrail);
	}
	/**
	 * Each edit to an initial-condition or time field restarts the motion, so the new values take
	 * effect.
	 */
	public void _method_for_x0Field_action() {
	initialize_ODE();
	}
	public void _method_for_v0Field_action() {
	initialize_ODE();
	}
	public void _method_for_tField_action() {
	initialize_ODE();
	}
	/**
	 * dt can be edited only while paused, so the step size never changes partway through a run.
	 */
	public boolean _method_for_dtField_editable() {
	return _isPaused();
	}
	public void _method_for_dtField_action() {
	initialize_ODE();
	}
	/**
	 * Defaults are restored before the ODE objects are created, because each constructor captures
	 * x, vx, t and dt when it builds its solver. The new objects also replace the registry
	 * entries.
	 */
	public synchronized void reset()  {
	_isEnabled_evolution1 = true;
	_isEnabled_evolution2 = false;
	_isEnabled_evolution3 = false;
	_isEnabled_evolution4 = false;
	_isEnabled_constraints1 = true;
	k = 1; // N/m (Spring constant)
	m = 1.0; // kg (Mass)
	x0 = 1; //m (Initial position)
	v0 = 0.0; // m/s (Initial velocity)
	xAnalytic = x0; //m (x position)
	x = x0; //m (x position)
	vx = v0; //m/s (x-component of velocity)
	t = 0;
	dt = 0.1; // s (time step)
	_ODEi_evolution1 = new _ODE_evolution1();
	_ODEi_evolution2 = new _ODE_evolution2();
	_ODEi_evolution4 = new _ODE_evolution4();
	}
	public synchronized void initialize()  {
	// Delegates to _resetSolvers(), which needs the objects that reset() creates.
	_resetSolvers();
	}
	/**
	 * Enabled integrators run in the order Euler, Euler-Richardson, Verlet, RK4, each starting
	 * from the fields the previous one left.
	 */
	public synchronized void step()  {
	if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE(); // Euler
	if (_isEnabled_evolution2) _ODEi_evolution2.__stepODE(); // Euler-Richardson
	if (_isEnabled_evolution3) _evolution3(); // Verlet
	if (_isEnabled_evolution4) _ODEi_evolution4.__stepODE(); // RK4
	}
	public synchronized void update()  {
	// Recomputes xAnalytic from the t the integrators just produced.
	if (_isEnabled_constraints1) _constraints1(); // Analytic Solution
	}
	/**
	 * After this, step() and initialize() would dereference null until reset() creates the solvers
	 * again.
	 */
	public void _freeMemory()  {
	_ODEi_evolution1 = null;
	_ODEi_evolution2 = null;
	_ODEi_evolution4 = null;
	System.gc();
	}
}
