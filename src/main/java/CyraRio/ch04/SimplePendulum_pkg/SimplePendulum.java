package CyraRio.ch04.SimplePendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * This class contains the variables, methods, functions, 
 * plots and tables for the model SimplePendulum.
 */
public class SimplePendulum extends AbstractModel {

	static { ToolForData.setTool(new ToolForDataFull()); }


	public SimplePendulumSimulation _simulation = null;
	public SimplePendulumView _view = null;

	public SimplePendulum _model = this; ///< to be used to access fields from the model itself from inside the generated code

	/**
	 * Maps an ODE page name to its ODE; _ODE_evolution1 registers itself here under "Pendulum
	 * ODE".
	 */
	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	/**
	 * An unknown name makes get return null, and the call on it throws; the catch turns that into
	 * a null result.
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String name) {
		try {
			return _privateOdesList.get(name).__getEventSolver();
		} catch(final Exception  _exc) {
			return null;
		}
	}

	/**
	 * An unknown name only prints a message; no solver changes.
	 */
	public void _setSolverClass(String name, Class<?> _class) {
		try {
			_privateOdesList.get(name).__setSolverClass(_class);
		} catch(final Exception  _exc) {
			System.err.println("There is no ODE with this name " + name);
		}
	}

	/**
	 * One model step per display refresh.
	 */
	public int _getStepsPerDisplay() {
		return 1;
	}

	/**
	 * Returns the path of the model as it is known in EJS.
	 *
	 * @return String
	 */
	public static String _getEjsModel() { return "CyraRio/ch04/SimplePendulum.xml"; }

	/**
	 * Returns the directory that contains the model.
	 *
	 * @return String
	 */
	public static String _getModelDirectory() { return "PhysicsModeling/ch04/"; }

	/**
	 * Returns a list of the model resources.
	 *
	 * @return Set
	 */
	public static Set<String> _getEjsResources() {
		// A set, so a path added more than once is kept once.
		Set<String> _return = new HashSet<String>();
		_return.add("CyraRio/ch04/SimplePendulum/SimplePendulum.gif");
		_return.add("CyraRio/ch04/SimplePendulum/SimplePendulum.html");
		_return.add("CyraRio/ch04/SimplePendulum/SimplePendulum.html");
		return _return;
	}

	/**
	 * Default main method for Java runnable models
	 *
	 * @param _arguments String[]
	 */
	public static void main(final String[] _arguments) {
		String _lookAndFeel = null;
		boolean _decorate = true;
		if(_arguments != null) {
			int i = 0;
			while (i < _arguments.length) {
				// "-_lookAndFeel" takes the next argument as its value; unrecognised arguments are
				// skipped.
				if(_arguments[i].equals("-_lookAndFeel")) {
					i++;
					_lookAndFeel = _arguments[i];
				} else if(_arguments[i].equals("-_decorateWindows")) {
					_decorate = true;
				} else if(_arguments[i].equals("-_doNotDecorateWindows")) {
					_decorate = false;
				}
				i++;
			}
		}
		// The decoration flag is applied only when a look and feel was given.
		if(_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorate, _lookAndFeel);
		ResourceLoader.addSearchPath("PhysicsModeling/ch04/");
		boolean _underEJS = false;
		try {
			// Here any value of "osp_ejs" counts as running under EJS, while the simulation
			// constructor requires the value "true".
			if(System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
				_underEJS = true;
			}
		} catch(final Exception  _exc) {
			_underEJS = false;
		}
		try { // the EjsControl will use the screen specified by -Dscreen=int if it exists
			EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty("screen")));
		} catch(final Exception  _exc) {
			; // not defined or non-integer value
		}

		if(!_underEJS) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
		new SimplePendulum(_arguments);
	}

	/**
	 * Default Constructor that defers the construction to the other constructor
	 */
	public SimplePendulum() {
		// Built with no arguments and _autoPlay false.
		this(null, null, null, null, null, false);
	}

	/**
	 * Builds the simulation and the view by deferring to the full constructor.
	 *
	 * @param _arguments String[]
	 */
	public SimplePendulum(final String[] _arguments) {
		// The command-line path builds with _autoPlay true.
		this(null, null, null, null, _arguments, true);
	}

	/**
	 * Builds the simulation and the view and joins them in Model-View architecture.
	 *
	 * @param _modelName String : the name of the model
	 * @param _invokingFrame Frame : the frame that invoked the launching
	 * @param _codebase URL : the codebase, where resources are found
	 * @param _applet LauncherApplet : the applet if it was launched inside an applet container
	 * @param _arguments String[] : the arguments
	 * @param _autoPlay boolean : whether autoplay is turned off before the first reset
	 */
	public SimplePendulum(final String _modelName, final Frame _invokingFrame, final URL _codebase, final LauncherApplet _applet, final String[] _arguments, final boolean _autoPlay) {
		super();
		__theArguments = _arguments;
		__theApplet = _applet;
		// Use a point as the decimal separator
		final NumberFormat _numberFormat = NumberFormat.getInstance();
		if(_numberFormat instanceof DecimalFormat) {
			final DecimalFormat dec = (DecimalFormat) _numberFormat;
			final java.text.DecimalFormatSymbols sym = dec.getDecimalFormatSymbols();
			sym.setDecimalSeparator('.');
			dec.setDecimalFormatSymbols(sym);
		}
		_simulation = new SimplePendulumSimulation(this, _modelName, _invokingFrame, _codebase, _autoPlay);
		_view = (SimplePendulumView) _simulation.getView();
		// Arguments are processed only after the simulation and view exist.
		_simulation.processArguments(_arguments);
	}

	/**
	 * Gets the view.
	 *
	 * @return View
	 */
	public View getView() { return _view; }

	/**
	 * Gets the simulation.
	 *
	 * @return Simulation
	 */
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Resets the ODE solvers and the initial conditions of the external applications
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	/**
	 * Method that executes an external command
	 *
	 * @param command String
	 * @return String
	 */
	public String _externalInitCommand(String command) { return null; }

	/**
	 * Exchanges values with the external applications (no external applications are used)
	 * @param _forceDisableOutputs boolean : whether to disable the output
	 * @param _app ExternalApp : the external application
	 */
	public synchronized void _externalSetValues(final boolean _forceDisableOutputs, final ExternalApp _app) {
	}
	/**
	 * Exchanges values with the external applications (no external applications are used)
	 * @param _forceDisableOutputs boolean : whether to disable the output
	 * @param _app ExternalApp : the external application
	 */
	public synchronized void _externalGetValues(final boolean _forceDisableOutputs, final ExternalApp _app) {
	}

	/**
	 * Fields initialize in textual order right after super(), so this handler and the model
	 * variables below exist before the constructor builds the simulation; xHotSpot and yHotSpot
	 * depend on L and theta being declared above them.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	// Definition of the Model variables.
	/** Field t */
	public double t = 0.0;
	/** Field dt */
	public double dt = 0.1;
	/** Field theta */
	public double theta = 0.75;
	/** Field omega */
	public double omega = 0.0;
	/** Field g */
	public double g = 1.0;
	/** Field L */
	public double L = 1.0;
	/** Field xHotSpot */
	public double xHotSpot = L*Math.sin(theta);
	/** Field yHotSpot */
	public double yHotSpot = -L*Math.cos(theta);

	/**
	 * One flag per model page; reset() sets both back to true.
	 */
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Created by reset(); null after _freeMemory() until the next reset().
	 */
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * Enables or disables a page of the model by its name
	 *
	 * @param _pageName String : the name of the page
	 * @param _enabled boolean : whether the page is enabled
	 */
	public void _setPageEnabled(String _pageName, boolean _enabled) {
		// Names must match exactly; an unknown name only prints a warning. Toggling the ODE page
		// also resets the solvers.
		boolean _found = false;
		if("Pendulum ODE".equals(_pageName)) {
			_found = true;
			_isEnabled_evolution1 = _enabled;
			_resetSolvers();
		}
		if("Position Hot Spot".equals(_pageName)) {
			_found = true;
			_isEnabled_constraints1 = _enabled;
		}
		if(!_found) System.out.println("_setPageEnabled() warning. Page not found: " + _pageName);
	}

	/**
	 * The state order theta, omega, t is shared by __pushState, getRate and the copy-back in
	 * __stepODE; all three must change together.
	 */
	private class _ODE_evolution1 implements __PrivateODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		/**
		 * Registering under a fixed key means each reset() replaces the previous ODE in the map.
		 */
		_ODE_evolution1() {
			__solverClass = RK4.class;
			__initializeSolver();
			_privateOdesList.put("Pendulum ODE", this);
		}

		public ODEInterpolatorEventSolver __getEventSolver() {
			return __eventSolver;
		}
		/**
		 * A new solver class rebuilds the solver from the current model values.
		 */
		public void __setSolverClass(Class<?> _class) {
			__solverClass = _class;
			__initializeSolver();
		}

		private void __initializeSolver() {
			// Three slots: theta, omega, t.
			__state = new double[3]; // Size of the state array for ODE
			__pushState();
			try {
				final Class<?>[] paramTypes = { ODE.class };
				final Object[] paramValues = { this }; // Arguments in the constructor
				// The solver class needs a public constructor taking an ODE. If creation fails,
				// the trace is printed and __solver keeps its earlier value, which is null on the
				// first build.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(paramTypes).newInstance(paramValues);
			} catch(Exception e) {
				e.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			// Both tolerances are set to 0.001.
			__eventSolver.setTolerances(0.001, 0.001);
		}
		private void __pushState() {
			int _idx = 0;
			__state[_idx++] = theta;
			__state[_idx++] = omega;
			__state[_idx++] = t;
		}
		public void __resetSolver() {
		}
		void __stepODE() {
			// dt is read on every step, so an edit to dt applies from the next step, with the
			// internal step equal to the output step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setTolerances(0.001, 0.001);

			// Pushing first makes the solver start from the current model values, including
			// changes made by dragging or by the input fields.
			__pushState();
			synchronized (_model) {
			__eventSolver.reinitialize();
			double result = __eventSolver.step();
			// A NaN result marks a failed step; any answer other than Yes, including closing the
			// dialog, pauses the simulation.
			if (Double.isNaN (result)){
				Component component = _view.getComponent(_simulation.getMainWindow());
				int n = JOptionPane.showConfirmDialog(component, Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_OPTION);
				if(n!=JOptionPane.YES_OPTION) _pause();
			}
			}
			// Copies the state back in the same order it was pushed.
			int _idx = 0;
			theta = __state[_idx++];
			omega = __state[_idx++];
			t = __state[_idx++];
		}

	public double[] getState() { return __state; }
	public void getRate(double[] state, double[] rate) {
		rate[rate.length - 1] = 0.0;
		int _idx = -1;
		final double _ODEi_theta = state[++_idx];
		final double _ODEi_omega = state[++_idx];
		final double _ODEi_t = state[++_idx];
		_idx = 0;
		rate[_idx++] = _ODEi_omega;
		// dω/dt = -(g/L)·sin θ; with the defaults g = L = 1 and θ = 0.75, the initial angular
		// acceleration is about -0.682.
		rate[_idx++] = -(g/L)*Math.sin(_ODEi_theta);
		// Time is integrated with the state at rate 1, so t advances by dt each step.
		rate[_idx++] = 1;
	}

	} // end of _ODE_evolution1 class

	private interface __PrivateODE extends ODE {
		ODEInterpolatorEventSolver __getEventSolver();
		void __setSolverClass(Class<?> _class);
	}


	// Definition of _constraints1 method
	public void _constraints1() {
		// Bob position from the angle measured from the downward vertical; θ = 0.75 with L = 1
		// gives x ≈ 0.682 and y ≈ -0.732.
		xHotSpot = L*Math.sin(theta);
		yHotSpot = -L*Math.cos(theta);
	}

	// Sets the angle from the dragged hot spot and restarts the motion from rest
	public void dragPendulum() {
		// Inverts the position formula, so (0.682, -0.732) gives θ ≈ 0.75, in the range -π to π.
		// Only the drag direction matters, not its distance from the pivot.
		theta = Math.atan2(xHotSpot,-yHotSpot);
		omega = 0.0;
		t = 0.0;
	}

	public double _method_for_PlottingPanel_minimumX() {
		// Plot limits are ±1.2·L, so the bob stays inside the panel at any angle.
		return -L*1.2;
	}

	public double _method_for_PlottingPanel_maximumX() {
		return L*1.2;
	}

	public double _method_for_PlottingPanel_minimumY() {
		return -L*1.2;
	}

	public double _method_for_PlottingPanel_maximumY() {
		return L*1.2;
	}

	public void _method_for_hotSpot_pressAction() {
		// Pausing on press keeps the solver from moving the bob while it is dragged.
		_pause();
	}

	public void _method_for_hotSpot_dragAction() {
		dragPendulum();
	}

	public double _method_for_arm_sizeY() {
		return -L;
	}

	public double _method_for_bob_y() {
		return -L;
	}

	public double _method_for_velocity_y() {
		return -L;
	}

	public double _method_for_velocity_sizeX() {
		// Tangential speed of the bob, ω·L.
		return omega*L;
	}

	public void _method_for_startStop_actionOn() {
		_play();
	}

	public void _method_for_startStop_actionOff() {
		_pause();
	}

	public void _method_for_step_action() {
		_step();
	}

	public void _method_for_reset_action() {
		_reset();
	}


	/**
	 * Resets the model variables to their initial values and creates a new ODE iterator.
	 */
	public synchronized void reset() {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		// Initialization of variables
		t = 0.0;
		dt = 0.1;
		theta = 0.75;
		omega = 0.0;
		g = 1.0;
		L = 1.0;
		xHotSpot = L*Math.sin(theta);
		yHotSpot = -L*Math.cos(theta);
		// Iterator creation
		_ODEi_evolution1 = new _ODE_evolution1();
	}


	/**
	 * Initializes the model by resetting the solvers.
	 */
	public synchronized void initialize() {
		_resetSolvers();
	} // end of initialize method


	/**
	 * Executes the evolution of this model.
	 */
	public synchronized void step() {
		// While the ODE page is disabled, a step leaves the state unchanged.
		if(!_isEnabled_evolution1) return;
		_ODEi_evolution1.__stepODE();
	} // End of step method


	/**
	 * Executes the constraints of this model.
	 */
	public synchronized void update() {
		if(!_isEnabled_constraints1) return;
		_constraints1();
	} // End of update method

	// Releases the ODE iterator and requests garbage collection
	public void _freeMemory() {
		// reset() must run before the next step(), which uses this field.
		_ODEi_evolution1 = null;

		System.gc();
	}

} // end of SimplePendulum class
