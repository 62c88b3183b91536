package CyraRio.ch04.RcCircuit_pkg;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * This class represents the model of the simulation.
 * It is responsible for its initialization, evolution, and other
 * operations.
 */
@SuppressWarnings("all")
public class RcCircuit extends AbstractModel  {
	// -------------------------------------------------------
	// Fields used during Initialization
	// -------------------------------------------------------

	public RcCircuitSimulation _simulation = null;

	public RcCircuitView _view = null;

	/**
	 * The synchronized model methods lock this same object, so holding _model in __stepODE shuts
	 * out reset(), step() and update() while the solver runs.
	 */
	public RcCircuit _model = this;

  // --------------------------
  // Inner classes for ODE solvers
  // --------------------------
  private interface __PrivateODE extends ODE {
    public ODEInterpolatorEventSolver __getEventSolver();
    public void __setSolverClass ( Class<?> solver);
  }
  /**
   * Keys are page names. The ODE registers itself under "ODE Solver method" when it is built, so
   * no other id is ever found.
   */
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();
  // --------------------------
  // Get/Set methods
  // --------------------------

  public ODEInterpolatorEventSolver _getEventSolver ( String odeID) {
    // An unknown id gives a null from get(). The NullPointerException that follows is caught, and
    // the method returns null.
    try { return _privateOdesList.get(odeID).__getEventSolver(); }
    catch(Exception exc) { return null; }
  }
  public void _setSolverClass ( String odeID,  Class<?> solverClass) {
    // An unknown id only prints a message, and the solver class stays as it was.
    try { _privateOdesList.get(odeID).__setSolverClass( solverClass); }
    catch ( Exception exc) { System.err.println ( "There is no ODE with this name "+odeID); }
  }
  // -------------------------------------------------------
  // The method to obtain the number of steps per display
  // -------------------------------------------------------
  public int _getStepsPerDisplay() { return 2;} 
  // -------------------------------------------------------
  // Auxiliary methods
  // -------------------------------------------------------
  public static String _getEjsModel() {return "CyraRio/ch04/RcCircuit.xml";}
  public static String _getModelDirectory() {return "PhysicsModeling/ch04/";}
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> res = new java.util.HashSet<String>();
    res.add("CyraRio/ch04/RcCircuit/RcCircuit.gif");
    res.add("CyraRio/ch04/RcCircuit/RcCircuit.html");
    res.add("CyraRio/ch04/RcCircuit/rc_ode_eqn.gif");
    res.add("CyraRio/ch04/RcCircuit/RcCircuit.html");
    return res;
  }
  /**
   * The main method. Does the necessary initializations in case the
   * simulation is running as an application.
   * It parses the command line arguments and
   * passes them to the constructor of the class.
   */
  public static void main(String[] args) {
    String look = null;
    boolean decorate = true;
    // "-_lookAndFeel" takes the next argument as its value. Any other argument is ignored here and
    // passed on to the constructor.
    if (args!=null) { for (int j=0; j<args.length; j++)  {
    if (args[j].equals("-_lookAndFeel"))         { look = args[++j]; }
    else if (args[j].equals("-_decorateWindows"))      { decorate = true; }
    else if (args[j].equals("-_doNotDecorateWindows")) { decorate = false; }
    }
    }
    // The look and feel changes only when a name is given, so the decorate flags alone have no
    // effect.
    if (look != null) OSPRuntime.setLookAndFeel(decorate,look);
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean loadWithEJS = false;
    try {
      // Any value of osp_ejs counts as running under EJS here. The simulation class instead tests
      // for the exact value "true".
      if(System.getProperty("osp_ejs")!=null) {
      	Simulation.setPathToLibrary ( "C:/ejs/EJS_4.2/bin/config/");
      	loadWithEJS = true;
      }
    } catch(Exception exc1) { loadWithEJS = false; }
    // In case a screen number is given
    try {
       // The screen property is optional. If it is missing or not a number, parseInt throws, and
       // the default screen is kept.
       EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc1) {  }

  	// The library path is set on both branches, so it is always set before the model is built.
  	if (!loadWithEJS)
    	Simulation.setPathToLibrary ( "C:/ejs/EJS_4.2/bin/config/");

    new RcCircuit(args);
  }
  /**
   * The empty constructor.
   * Simply calls the complete constructor of the class.
   */
  public RcCircuit() {
    // No arguments and autoPlay false.
    this(null,null,null,null,null,false);
  }

  /**
   * Calls the complete constructor of the class with the given arguments.
   */
  public RcCircuit(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * The complete constructor of the model.
   * @param appName its usage depends on the tag _applicationName_
   * @param appFrame the parent the model is included in
   * @param appCodebase the codebase of the model (to access resources)
   * @param appApplet the applet that contains this simulation
   * @param args the arguments used by the constructor.
   * @param autoPlay true to turn autoplay off before the first reset
   * @see java.awt.Frame
   */
  public RcCircuit(String appName,java.awt.Frame appFrame,java.net.URL appCodebase,LauncherApplet appApplet,String[] args,boolean autoPlay) {
    __theArguments = args;
    __theApplet = appApplet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols _symbols = ((DecimalFormat) _format).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat) _format).setDecimalFormatSymbols(_symbols);
    }
    // The simulation constructor builds the view and sets _simulation and _view on this model.
    // This line reads the view back, and arguments are processed only once it exists.
    _simulation = new RcCircuitSimulation(this,appName,appFrame,appCodebase,autoPlay);
    _view = (RcCircuitView) _simulation.getView();
    _simulation.processArguments(args);
  }

	/**
	 * Returns the current view associated to this model
	 */
	public View getView() { return _view; }

	/**
	 * Returns the current simulation associated to this model
	 */
	public Simulation getSimulation() { return _simulation; }

  // --------------------------
  // Methods
  // --------------------------

  public void _resetSolvers() {
  	// This does not rebuild the solver. It only marks it to be reinitialized on the next step.
  	_ODEi_evolution1.__resetSolver();
  	_external.resetIC();
  }
	public String _externalInitCommand(String _command) {
		return(null);
	}
	public synchronized void _externalSetValues( boolean _force, ExternalApp _external) {
	}
	public synchronized void _externalGetValues( boolean _force, ExternalApp _external) {
	}
	private ExternalAppsHandler _external=new ExternalAppsHandler(this);

  // --------------------------
  // Variables
  // --------------------------
  public double R = 10.0;
  public double C = 3.0E-5;
  /**
   * Display units: C = 3.0E-5 F shows as 30 µF, and f = 1900 Hz shows as 1.9 kHz.
   */
  public double scaledC = C*1.0E6;
  public double f = 1900.0;
  public double scaledF = f*0.001;
  /**
   * 2π·1900 ≈ 11938 rad/s.
   */
  public double omega = 2*Math.PI*f;
  public double tol = 1.0E-6;
  public boolean squareWave = true;
  public double VC = 0.0;
  public double VS = 0.0;
  public double V0 = 10.0;
  public double phase = 0.0;
  public double Q = 0.0;
  public double t = 0.0;
  /**
   * At 1900 Hz one period is about 526 µs, which is roughly 105 steps of 5 µs.
   */
  public double dt = 5.0E-6;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_evolution2 = true;
  // Variables from ODES_portion
  private _ODE_evolution1 _ODEi_evolution1;

  static { ToolForData.setTool(new ToolForDataFull()); }
/**
 * To clean object references 
 */
public void _freeMemory() {
	// reset() must run again before step() or _resetSolvers(), because both dereference this
	// field.
	_ODEi_evolution1 = null;
     System.gc();
	}
/**
 * Sets a given page enabled
 * @param _page (String) the name of the page
 * @param _enable
 */

public void _setPageEnabled(String _page,boolean _enable) {
	boolean _found = false;
	// Page names must match exactly. "Sqare Wave Crossing" is also the event's toString.
	if("ODE Solver method".equals(_page)) {
		_found = true;
		_isEnabled_evolution1 = _enable;
		_resetSolvers();
	}
	if("Sqare Wave Crossing".equals(_page)) {
		_found = true;
		_isEnabled_evolution1_Event1 = _enable;
	// The event is added only inside __initializeSolver, so the solver is rebuilt for the new flag
	// to apply.
	_ODEi_evolution1.__initializeSolver();
		}
	if("Compute Voltage".equals(_page)) {
		_found = true;
		_isEnabled_evolution2 = _enable;
	}
	if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
	}

 /**
  * The state layout is [Q, t]. Time is carried as a state with rate 1 so that the event function
  * can see it.
  */
 private class _ODE_evolution1 implements __PrivateODE {
 	private ODESolverInterpolator __solver=null;
 	private ODEInterpolatorEventSolver __eventSolver=null;
 	private Class<?> __solverClass=null;
 	private double[] __state=null;
 	private boolean __mustReinitialize=true;
 
 	_ODE_evolution1()  {
 		// Any replacement solver class must declare a constructor that takes an ODE, because the
 		// class is built by reflection.
 		__solverClass = CashKarp45.class;	// The default solver (may be replaced)
 		__initializeSolver();
 		_privateOdesList.put("ODE Solver method",this);
 	}

 	public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

 	public void __setSolverClass( Class<?> solver) {
 		__solverClass = solver;
 		__initializeSolver();
 	}
 
 	private void __initializeSolver() {
 		__state = new double[2];
 		__pushState();
 		try {
 			Class<?>[] constructorParams = {ODE.class};
 			Object[] parameters = new Object[] {this};
 			// If reflection fails, the stack trace is printed and __solver keeps its earlier
 			// value, which is null on the first call.
 			__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(constructorParams).newInstance(parameters);
 		} catch (Exception exc) {	exc.printStackTrace();	}
 		__eventSolver = new ODEInterpolatorEventSolver(__solver);
 		__eventSolver.initialize(dt);
 		__eventSolver.setBestInterpolation(false);
 		// The event is attached only if its page is enabled when the solver is built.
 		if(_isEnabled_evolution1_Event1)  __eventSolver.addEvent(new _ODE_evolution1_Event1());
 		__eventSolver.setEstimateFirstStep(false);
 		__eventSolver.setEnableExceptions(false);  // All exceptions are trapped here: warning dialog is opened
 		__mustReinitialize = true;
 		__eventSolver.setTolerances(tol,tol);
 	}
 
 	private void __pushState( ) {
 		int index=0;
 		// Q or t may be changed outside the solver, for example by resetTime(). A mismatch forces
 		// a reinitialize so that the solver does not continue from stale values.
 		if(__state[index]!=Q) __mustReinitialize = true;
 		__state[index++] = Q;
 		if(__state[index]!=t) __mustReinitialize = true;
 		__state[index++] = t;
 	}

 	public void __resetSolver( ) {
 		__mustReinitialize = true;
 	}

 	void __stepODE()  {
 		// dt and tol are read again on every step, so edits to them apply from the next step.
 		__eventSolver.setStepSize(dt);
 		__eventSolver.setInternalStepSize(dt);
 		__eventSolver.setTolerances(tol,tol);
 		__pushState( );
 		synchronized(_model) {
 			if (__mustReinitialize)   {
 				__eventSolver.reinitialize();
 				__mustReinitialize = false;
 			}
 			// Exceptions are disabled, so a NaN step result is how solver failure shows up.
 			// Answering anything but Yes pauses the run.
 			if(Double.isNaN(__eventSolver.step()))  {
 				// Search for the main application window here:
 				java.awt.Component comp = _view.getComponent(_simulation.getMainWindow());
 				if(JOptionPane.showConfirmDialog(comp,_simulation.getEjsString("ODEError.Continue"),_simulation.getEjsString("Error"),JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
 						_pause();
 			}
 		}
 		int index=0;
 		// The integrated state is copied back into the model variables.
 		Q = __state[index++];
 		t = __state[index++];
 	}

 	public double[] getState() {   return __state;   }

 	public void getRate ( double[] _ode_ODEstate,  double[] _ode_ODErate) {
 		_ode_ODErate[_ode_ODErate.length-1] = 0;
 		// Current state loaded into variables
 		int index=-1;
 		double Q_eqn=_ode_ODEstate[++index];
 		double t_eqn=_ode_ODEstate[++index];
 		// Compute the state derivatives
 		index = -1;
 		// dQ/dt = (VS(t) − Q/C)/R. With Q = 0, V0 = 10 and R = 10, this gives 1 C/s. The time
 		// constant RC is 10·3e-5 = 300 µs.
 		_ode_ODErate[++index] = -Q_eqn/C/R+voltageSource(t_eqn)/R;
 		_ode_ODErate[++index] = 1;
 	}
 	private class _ODE_evolution1_Event1 implements GeneralStateEvent {

 		public int getTypeOfEvent() {    return 1;  }
 		public int getRootFindingMethod() {    return 1;  }
 		public int getMaxIterations() {    return 100;  }
 		public String toString() {    return "Sqare Wave Crossing";  }
 		public double getTolerance() {    return tol;  }
 		public double evaluate(double[] _ode_ODEstate) {
 			int index=-1;
 			double Q_eqn=_ode_ODEstate[++index];
 			double t_eqn=_ode_ODEstate[++index];
 			// The sine changes sign twice per period, and the square wave flips at each crossing.
 			// In sine mode the constant 1 never crosses zero, so the event never fires.
 			if(squareWave)  return Math.sin(omega*t_eqn+phase);
 			else  return 1;
 		}

 		/**
 		 * The state is copied into Q and t, the action runs, and the values are written back. Any
 		 * change the action makes to Q or t therefore reaches the solver.
 		 */
 		public boolean action() {
 			int index=-1;
 			Q = __state[++index];
 			t = __state[++index];
 			boolean _ok = userDefinedAction();  // The code of the action
 			index =-1;
 			__state[++index] = Q;
 			__state[++index] = t;
 			return _ok;
 		}

			// Flips the sign of the square wave at each zero crossing of the sine
			private boolean userDefinedAction() {
			// voltageSource returns V0 in square-wave mode, so negating V0 flips the source. The
			// sign carries over to later steps.
			V0 = -V0;
 			return true;
 		}

 	}

 }

	// -------------------------------------------------------
	// Model Methods available in _model element in EJS
	// -------------------------------------------------------

  // --------------------------
  // Auxiliary methods
  // --------------------------

  public void _evolution2() {
    VC = Q/C;
    VS = voltageSource(t);
  }

  /**
   * Q and t are changed outside the solver here. The next __pushState sees this and reinitializes.
   * V0 keeps its current sign.
   */
  public void resetTime() {
    t = 0;
    Q = 0;
    VC = Q/C;
    VS = voltageSource(t);
    phase = 0;
  	_view.clearData();
  }

  public double voltageSource(double time) {
    if (squareWave) return V0;
    else return V0*Math.sin((omega*time + phase));
  }

  public void adjustFrequency() {
    // This keeps the sine continuous when the frequency changes. The current angle is saved, and
    // phase is chosen so that the new omega·t + phase gives the same angle, modulo 2π.
    double current = (omega*t + phase) % (2*Math.PI);
    // The slider value is held between 0 and 10 kHz.
    scaledF = Math.max(scaledF, 0.0);
    scaledF = Math.min(scaledF, 10.0);
    f = scaledF*1000.0;
    omega = 2*Math.PI*f;
    phase = current - omega*t % (2*Math.PI);
  }

  // --------------------------
  // Methods executed by view elements
  // --------------------------

  public double _method_for_voltagePlottingPanel_maximumX() {
    // The plot spans 200 steps, which is 1 ms at dt = 5 µs.
    return 200.0*dt;
  }

  public double _method_for_voltagePlottingPanel_minimumY() {
    return -V0;
  }

  public void _method_for_startStopButton_actionOn() {
    _play();
  }

  public void _method_for_startStopButton_actionOff() {
    _pause();
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_resetTimeButton_action() {
    resetTime();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_fSlider_dragaction() {
    adjustFrequency();
  }

  public void _method_for_fField_action() {
    adjustFrequency();
  }

  public void _method_for_RField_action() {
    // R is at least 0.1 Ω, so the rate and the current never divide by zero.
    R = Math.max(0.1,R);
  }

  public void _method_for_CField_action() {
    // C is at least 0.1 µF, so Q/C never divides by zero.
    scaledC = Math.max(scaledC, 0.1);
    C = scaledC*1.0E-6;
  }

  // --------------------------
  // Methods used to compute variables
  // --------------------------

  public double _method_for_QField_variable() {
    // Charge shown in µC.
    return Q*1E6;
  }

  public double _method_for_IField_variable() {
    // Current shown in mA.
    return (VS-VC)/R*1E3;
  }

	//============================================================
	// Methods called by Simulation that are not shared by the view
	//============================================================
	/**
	* Resets the simulation
	*/
	public synchronized void reset() {
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		_isEnabled_evolution2 = true;
		R = 10.0;
		C = 3.0E-5;
		scaledC = C*1.0E6;
		f = 1900.0;
		scaledF = f*0.001;
		omega = 2*Math.PI*f;
		tol = 1.0E-6;
		squareWave = true;
		VC = 0.0;
		VS = 0.0;
		V0 = 10.0;
		phase = 0.0;
		Q = 0.0;
		t = 0.0;
		dt = 5.0E-6;
		// The new ODE reads Q, t, dt and tol, so it must come after those are reset. It also
		// replaces the old entry in _privateOdesList.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	* Initializes the simulation
	*/
	public synchronized void initialize() {
		_resetSolvers();
	}

	/**
	* Performs one step of simulation (one only for this type of simulation)
	*/
	public synchronized void step() {
		// The ODE runs first, so VC and VS come from the newly integrated Q and t.
		if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
		if (_isEnabled_evolution2) _evolution2();
	}

	/**
	* Synchronous frame update
	*/
	public synchronized void update() {

	}
}
