package CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Constructor;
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

public class ShoSinusoidalDrivenComparison extends AbstractModel {

  public ShoSinusoidalDrivenComparisonSimulation _simulation = null;
  public ShoSinusoidalDrivenComparisonView _view = null;
  public ShoSinusoidalDrivenComparison _model = this;
  protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

  /**
   * Returns null when no ODE is registered under that name. The names are "Component Notation" and
   * "Array Notation".
   */
  public ODEInterpolatorEventSolver _getEventSolver (String name) {
    try {
      return _privateOdesList.get(name).__getEventSolver();
    } catch (Exception exc) {
      return null;
    }
  }

  /**
   * Rebuilds the named ODE's solver with the given class. An unknown name only prints a message.
   */
  public void _setSolverClass (String name, Class<?> solverClass) {
    try {
      _privateOdesList.get(name).__setSolverClass(solverClass);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+name) ;
    }
  }
  public int _getStepsPerDisplay () {
    return 1; 
  }

  public static String _getEjsModel () {
    return "CyraRio/ch04/ShoSinusoidalDrivenComparison.xml"; 
  }

  public static String _getModelDirectory () {
    return "PhysicsModeling/ch04/"; 
  }

  public static Set<String> _getEjsResources () {
    Set<String> _res = new HashSet<String>();
    _res.add("CyraRio/ch04/ShoSinusodialDrivenComparison/drivensho_eqn.gif");
    _res.add("CyraRio/ch04/ShoSinusodialDrivenComparison/ShoArray.gif");
    _res.add("CyraRio/ch04/ShoSinusodialDrivenComparison/ShoSinusodialDrivenComparison.html");
    _res.add("CyraRio/ch04/ShoSinusodialDrivenComparison/ShoSinusodialDrivenComparison.html");
    return _res;
  }

  /** Executes the model as an application.
    * @param args String[]
    */
  public static void main (String[] args) {
    String _look = null;
    boolean _decorated = true;
    if (args!=null) for (int i=0;i<args.length;i++) {
      // The look-and-feel option takes the next argument as its value and skips over it.
      if (args[i].equals("-_lookAndFeel")) _look=args[++i];
      else if (args[i].equals("-_decorateWindows")) _decorated = true;
      else if (args[i].equals("-_doNotDecorateWindows")) _decorated = false;
    }
    if (_look!=null) OSPRuntime.setLookAndFeel(_decorated,_look);
    ResourceLoader.addSearchPath(_getModelDirectory());

    boolean _pathSet = false; 
    try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/"); _pathSet = true; }} catch (Exception exc) { _pathSet = false; }

    // If the screen property is missing or not a number, the default screen is left unchanged.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {}

    if (!_pathSet) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");

    new ShoSinusoidalDrivenComparison(args);
  }

  /** Creates the Model for the application. */
  public ShoSinusoidalDrivenComparison() { this(null,null,null,null,null,false); }

  /** Creates the Model for the application. 
    * @param args String[]
    */
  public ShoSinusoidalDrivenComparison(String[] args) { this(null,null,null,null,args,true); }

  /** Constructs the simulation model.
    * @param name String
    * @param frame Frame
    * @param url URL
    * @param _applet LauncherApplet
    * @param args String[]
    * @param _autoPlay boolean
    */
  public ShoSinusoidalDrivenComparison (String name,Frame frame,URL url,LauncherApplet _applet,String[] args,boolean _autoPlay) {
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat _numberFormat = NumberFormat.getInstance();
    if (_numberFormat instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols _symbols = ((DecimalFormat)_numberFormat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat)_numberFormat).setDecimalFormatSymbols(_symbols);
    }
    _simulation = new ShoSinusoidalDrivenComparisonSimulation (this,name,frame,url,_autoPlay);
    _view = (ShoSinusoidalDrivenComparisonView) _simulation.getView();
    // Runs after the view exists, so argument values can override the defaults set by reset.
    _simulation.processArguments(args); // sets simulation variables with arguments array
  } // end of constructor

  /**
    * Returns the top view in this application, that may contain subviews.
    * @return View
    */
  public View getView() { return _view; }

  /**
    * Returns the Tool that controls the execution of this application.
    * @return Simulation
    */
  public Simulation getSimulation() { return _simulation; }

  public void _resetSolvers () {
          _ODEi_evolution1.__resetSolver();
          _ODEi_evolution2.__resetSolver();
    // Also resets the initial conditions of the external-application handler.
    _external.resetIC(); // External application
  }

  /**
    * Method to execute external applications.
    * @param _command String
    * @return String the result
    */
  public String _externalInitCommand (String _command) { return null; } // External application

  /**
    * Method to set values on external applications.
    * @param _left boolean
    * @param _external ExternalApp
    */
  public synchronized void _externalSetValues (boolean _left,ExternalApp _external) {
  } // External application

  /**
    * Method to get values from external applications.
    * @param _left boolean
    * @param _external ExternalApp
    */
  public synchronized void _externalGetValues (boolean _left,ExternalApp _external) {
  } // External application

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
public int  n =  51;
public double [] y;
public double [] v;
public double  t =  0.0;
/**
 * This is pi/10. With omega = 1 the drive period is 2*pi, so one period takes 20 steps.
 */
public double  dt =  0.3141592653589793;
public double  omega =  1.0;
public double  b =  0.1;
public double [] m;
/**
 * With n = 51 this is 0.02, so the masses span a total width of 1.
 */
public double  dm =  1.0/(n-1) /* delta m */;
public double  dx =  1.0;
public double  k =  1.0;
public double  ymax =  11;
					private boolean _isEnabled_initialization1 = true;
					private boolean _isEnabled_evolution1 = true;
					private boolean _isEnabled_evolution2 = false;
					private _ODE_evolution1 _ODEi_evolution1;
					private _ODE_evolution2 _ODEi_evolution2;
  /**
    * Method to set its page enabled variable of its panel.
    * @param _name String
    * @param _enable boolean
    */
  public void _setPageEnabled (String _name,boolean _enable) {
	boolean _found = false;
    if ("Initialize Array".equals(_name))
    { _found = true; _isEnabled_initialization1 = _enable; }
    if ("Component Notation".equals(_name))
    { _found = true; _isEnabled_evolution1 = _enable; _resetSolvers(); }
    if ("Array Notation".equals(_name))
    { _found = true; _isEnabled_evolution2 = _enable; _resetSolvers(); }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
  }

  // =====================================
  // Action for initialization: initialization1
  // =====================================

  public void _initialization1 () {

initializeMass();

  }

  // ===========================================
  // Action for evolution: evolution1
  // ===========================================

  private class _ODE_evolution1 implements __PrivateODE {

      private ODESolverInterpolator __solver = null;
          private ODEInterpolatorEventSolver __eventSolver = null;

    private Class<?> __solverClass = null;

    private   double _y[];
    private   double _v[];

         private double[] __state = null;
         private boolean __mustReinitialize = true;

    /**
      * ODE_evolution1 constructor.
      */
    _ODE_evolution1 () {
     __solverClass = RK4.class;
     __initializeSolver();
     _privateOdesList.put("Component Notation",this);
    } // end of constructor

    /** gets the event solver
      * @return ODEInterpolatorEventSolver
      */
    public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }

    /** sets the class of the eventSolver 
      * @param solverClass Class
      */
    public void __setSolverClass (Class<?> solverClass) {
      __solverClass = solverClass;
		      __initializeSolver();
    }

    /**
     * The state vector and the scratch copies are sized from the current y and v. The solver class
     * must have a constructor that takes an ODE. If reflection fails, the trace is printed and
     * __solver is not replaced.
     */
    private void __initializeSolver () {
        __state = new double[1+y.length+v.length];
          _y = new double[y.length];
          _v = new double[v.length];
              __pushState();
      try {
        Class<?>[] _constructorArgs = {ODE.class};
        Object[] _args = {this};
        Constructor<?> _constructor = __solverClass.getDeclaredConstructor(_constructorArgs);
        __solver = (ODESolverInterpolator) _constructor.newInstance(_args); // send a "this" reference
      } catch (Exception exc) {
        exc.printStackTrace();
      }
          __eventSolver = new ODEInterpolatorEventSolver(__solver);
          // The event solver starts with the model step dt. It is always marked for
          // reinitialization, so the first step begins from the pushed state.
          __eventSolver.initialize(dt);
          __eventSolver.setBestInterpolation( false );
          __eventSolver.setEstimateFirstStep( false );
          __eventSolver.setEnableExceptions(false);
          __mustReinitialize = true;
      __eventSolver.setTolerances(1e-5,1e-5);
    }

    /**
     * Copies y, v and t into the state vector. If any value differs from what the solver last left
     * there, such as a dragged mass or an edited field, the solver must reinitialize before its
     * next step. The comparisons are skipped once that is already required.
     */
    private void __pushState () {
      int i = 0;
        if (!__mustReinitialize) {
            int _stateIndex = i;
            for (int _yIndex=0; _yIndex<y.length; _yIndex++) {
              if (__state[_stateIndex]!=y[_yIndex]) {
                __mustReinitialize = true;
                break;
              }
                _stateIndex++;
          }
        }
        System.arraycopy(y,0,__state,i,y.length);
        i += y.length;
        if (!__mustReinitialize) {
            int _stateIndex = i;
            for (int _vIndex=0; _vIndex<v.length; _vIndex++) {
              if (__state[_stateIndex]!=v[_vIndex]) {
                __mustReinitialize = true;
                break;
              }
                _stateIndex++;
          }
        }
        System.arraycopy(v,0,__state,i,v.length);
        i += v.length;
        // Time is the last entry of the state vector, so its layout is [y0..y(n-1), v0..v(n-1), t]
        // with length 2n+1.
        if (__state[i]!=t) __mustReinitialize = true;
          __state[i++] = t;
    }

    /**
     * True when y or v has been replaced by an array of another length. The next step then
     * rebuilds the state and the solver.
     */
    private boolean __arraysChanged () {
                  if (y.length!=_y.length) return true;
                  if (v.length!=_v.length) return true;
      return false;
    }

    /**
      * Forces the solver to reinitialize on the next step.
      */
    public void __resetSolver () {
      __mustReinitialize = true;
    }

    /**
     * Order matters: rebuild if the arrays were resized, refresh step size, copy y, v and t into
     * the state, reinitialize if anything changed, step, then copy the result back into y, v and
     * t.
     */
    void __stepODE () {
      if (__arraysChanged()) __initializeSolver();
        __eventSolver.setStepSize(dt);
        __eventSolver.setInternalStepSize(dt);
      	__eventSolver.setTolerances(1e-5,1e-5);
      __pushState();
      // Uses the same monitor as the synchronized reset, initialize and step methods.
      synchronized (_model) {
        if (__mustReinitialize) {
          __eventSolver.reinitialize();
          __mustReinitialize = false;
        }
        // A NaN step opens a yes/no dialog. Any answer other than yes pauses the simulation.
        if (Double.isNaN(__eventSolver.step())) {
          Component _component = _view.getComponent(_simulation.getMainWindow());
            if (JOptionPane.showConfirmDialog(_component, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error"),JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) _pause();
        }
      }
      int i = 0;
        System.arraycopy(__state,i,y,0,y.length);
        i += y.length;
        System.arraycopy(__state,i,v,0,v.length);
        i += v.length;
          t = __state[i++];
    }

    public double[] getState () { return __state; }

    /**
     * Each mass obeys a = (-k*y - b*v + F(t)) / m, where F is the sinusoidal drive. Every mass
     * feels the same F(t), but each responds by its own mass.
     */
    public void getRate (double[] _state_,double[] _rate_) {
            // This placeholder for the time rate is overwritten with 1.0 at the end, so t advances
            // at unit rate.
            _rate_[_rate_.length-1] = /* t */ 0.0;

      int i = 0;
            System.arraycopy(_state_,i,_y,0,_y.length);
            i += _y.length;
            System.arraycopy(_state_,i,_v,0,_v.length);
            i += _v.length;
            double _t = _state_[i++];
          	int z = 0;
          	// Here n is a local copy of the array length and hides the model field n.
          	int n=_y.length;
            for (int c=0;c<n;c++) _rate_[z++] = _v[c]/* y = v */;
          	n=_v.length;
            for (int c=0;c<n;c++) _rate_[z++] = -k * _y[c]/(m[c]) + -b * _v[c]/(m[c]) + externalForce(_t)  * 1/(m[c]);
            _rate_[z++] = /* _t */ 1.0;
    }

  } // end of ODE_evolution1

  // ===========================================
  // Action for evolution: evolution2
  // ===========================================

  private class _ODE_evolution2 implements __PrivateODE {

      private ODESolverInterpolator __solver = null;
          private ODEInterpolatorEventSolver __eventSolver = null;

    private Class<?> __solverClass = null;

    private   double _y[];
    private   double _v[];

         private double[] __state = null;
         private boolean __mustReinitialize = true;

    /**
      * ODE_evolution2 constructor.
      */
    _ODE_evolution2 () {
     __solverClass = RK4.class;
     __initializeSolver();
     _privateOdesList.put("Array Notation",this);
    } // end of constructor

    /** gets the event solver
      * @return ODEInterpolatorEventSolver
      */
    public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }

    /** sets the class of the eventSolver 
      * @param solverClass Class
      */
    public void __setSolverClass (Class<?> solverClass) {
      __solverClass = solverClass;
		      __initializeSolver();
    }

    private void __initializeSolver () {
        __state = new double[1+y.length+v.length];
          _y = new double[y.length];
          _v = new double[v.length];
              __pushState();
      try {
        Class<?>[] _constructorArgs = {ODE.class};
        Object[] _args = {this};
        Constructor<?> _constructor = __solverClass.getDeclaredConstructor(_constructorArgs);
        __solver = (ODESolverInterpolator) _constructor.newInstance(_args); // send a "this" reference
      } catch (Exception exc) {
        exc.printStackTrace();
      }
          __eventSolver = new ODEInterpolatorEventSolver(__solver);
          __eventSolver.initialize(dt);
          __eventSolver.setBestInterpolation( false );
          __eventSolver.setEstimateFirstStep( false );
          __eventSolver.setEnableExceptions(false);
          __mustReinitialize = true;
      __eventSolver.setTolerances(1e-5,1e-5);
    }

    private void __pushState () {
      int i = 0;
        if (!__mustReinitialize) {
            int _stateIndex = i;
            for (int _yIndex=0; _yIndex<y.length; _yIndex++) {
              if (__state[_stateIndex]!=y[_yIndex]) {
                __mustReinitialize = true;
                break;
              }
                _stateIndex++;
          }
        }
        System.arraycopy(y,0,__state,i,y.length);
        i += y.length;
        if (!__mustReinitialize) {
            int _stateIndex = i;
            for (int _vIndex=0; _vIndex<v.length; _vIndex++) {
              if (__state[_stateIndex]!=v[_vIndex]) {
                __mustReinitialize = true;
                break;
              }
                _stateIndex++;
          }
        }
        System.arraycopy(v,0,__state,i,v.length);
        i += v.length;
        if (__state[i]!=t) __mustReinitialize = true;
          __state[i++] = t;
    }

    private boolean __arraysChanged () {
                  if (y.length!=_y.length) return true;
                  if (v.length!=_v.length) return true;
      return false;
    }

    /**
      * Forces the solver to reinitialize on the next step.
      */
    public void __resetSolver () {
      __mustReinitialize = true;
    }

    void __stepODE () {
      if (__arraysChanged()) __initializeSolver();
        __eventSolver.setStepSize(dt);
        __eventSolver.setInternalStepSize(dt);
      	__eventSolver.setTolerances(1e-5,1e-5);
      __pushState();
      synchronized (_model) {
        if (__mustReinitialize) {
          __eventSolver.reinitialize();
          __mustReinitialize = false;
        }
        if (Double.isNaN(__eventSolver.step())) {
          Component _component = _view.getComponent(_simulation.getMainWindow());
            if (JOptionPane.showConfirmDialog(_component, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error"),JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) _pause();
        }
      }
      int i = 0;
        System.arraycopy(__state,i,y,0,y.length);
        i += y.length;
        System.arraycopy(__state,i,v,0,v.length);
        i += v.length;
          t = __state[i++];
    }

    public double[] getState () { return __state; }

    public void getRate (double[] _state_,double[] _rate_) {
            _rate_[_rate_.length-1] = /* t */ 0.0;

      int i = 0;
            System.arraycopy(_state_,i,_y,0,_y.length);
            i += _y.length;
            System.arraycopy(_state_,i,_v,0,_v.length);
            i += _v.length;
            double _t = _state_[i++];
          // Unlike the component form, this sizes and loops by the model field n. It relies on y
          // and v having length n, as reset creates them.
          double [] _a = new double[n] /* accel */;
                for (int c=0;c<n;c++) _a[c] = -k * _y[c]/(m[c]) + -b * _v[c]/(m[c]) + externalForce(_t)  * 1/(m[c]);
              i = 0;
            System.arraycopy(_v,0,_rate_,i,_y.length);
            i += _y.length;
            System.arraycopy(_a,0,_rate_,i,_v.length);
            i += _v.length;
            _rate_[i++] = /* _t */ 1.0;
    }

  } // end of ODE_evolution2

/**
 * Spreads the masses evenly around 1. With n=51 and dm=0.02, n/2 is 25 by integer division, so the
 * start is 1-0.5 = 0.5 and the masses run from 0.5 to 1.5, with 1.0 at index 25.
 */
public void initializeMass()
{
// The 1e-6 floor keeps every mass positive, so the division by m in getRate stays finite when dm
// is large.
double mStart=Math.max(1.00e-6, 1-dm*(n/2));
for (int i=0; i<n; i++)
    {
    m[i]=mStart;
    // Displacements are zeroed here, but velocities are left as they are.
    y[i]=0;
    mStart+=dm;
    }
}

/**
 * Restores the dragged element's mass to the value initializeMass gives that index, using the same
 * clamped start.
 */
public void dragMass()
{
int i = _view.shoSet.getInteractedIndex();
double mStart=Math.max(1.00e-6, 1-dm*(n/2));

m[i]=mStart+i*dm;

}

public double externalForce(double t)
{
return Math.sin(omega*t);
}

  /* methods for plottingPanel */
  /**
    * <b>minimum y</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>-ymax</b>
    */
  public double _method_for_plottingPanel_minimumY () {
    // The plot's vertical range is symmetric about zero.
    return -ymax;
  }

  /* methods for shoSet */
  /**
    * <b>drag action</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>dragMass();</b>
    */
  public void _method_for_shoSet_dragAction () {
    dragMass();
  }

  /* methods for springSet */
  /**
    * <b>radius</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>dm/5</b>
    */
  public double _method_for_springSet_radius () {
    // With the default dm of 0.02 this gives 0.004.
    return dm/5;
  }

  /* methods for forceArrow */
  /**
    * <b>x</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>m[0]-dm</b>
    */
  public double _method_for_forceArrow_x () {
    // Places the force arrow one mass step below the smallest mass.
    return m[0]-dm;
  }
  /**
    * <b>size y</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>externalForce(t)</b>
    */
  public double _method_for_forceArrow_sizeY () {
    return externalForce(t);
  }

  /* methods for fLabel */
  /**
    * <b>x</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>m[0]-dm</b>
    */
  public double _method_for_fLabel_x () {
    return m[0]-dm;
  }
  /**
    * <b>y</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>externalForce(t)*5</b>
    */
  public double _method_for_fLabel_y () {
    // The label follows the drive at five times its value, so it stays within plus or minus 5.
    return externalForce(t)*5;
  }

  /* methods for startStop */
  /**
    * <b>action on</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>_play();</b>
    */
  public void _method_for_startStop_actionOn () {
    _play();
  }
  /**
    * <b>action off</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>_pause();</b>
    */
  public void _method_for_startStop_actionOff () {
    _pause();
  }

  /* methods for step */
  /**
    * <b>action</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>_step();</b>
    */
  public void _method_for_step_action () {
    _step();
  }

  /* methods for reset */
  /**
    * <b>action</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>_reset();</b>
    */
  public void _method_for_reset_action () {
    _reset();
  }

  /* methods for dampingField */
  /**
    * <b>action</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>b = Math.max(0.0,b);</b>
    */
  public void _method_for_dampingField_action () {
    // Negative damping is clamped to zero.
    b = Math.max(0.0,b);
  }

  /* methods for deltaMassField */
  /**
    * <b>action</b>
    * <p><i>Posible values</i>: any</p>
    * Default value: <b>dm = Math.max(0.0,dm); initializeMass();</b>
    */
  public void _method_for_deltaMassField_action () {
    // A negative spacing is clamped to zero. The masses are then redistributed and the
    // displacements zeroed.
    dm = Math.max(0.0,dm); initializeMass();
  }

  /**
    * Sets the model variables to their default values.
    */
  public synchronized void reset () {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = false;
    n =  51;
    y = new double[n];
    for (int i = 0; i<n; i++) y[i]=0;
    v = new double[n];
    for (int i = 0; i<n; i++) v[i]=0;
    t =  0.0;
    dt =  0.3141592653589793;
    omega =  1.0;
    b =  0.1;
    m = new double[n];
    for (int i = 0; i<n; i++) m[i]=1;
    dm =  1.0/(n-1) /* delta m */;
    dx =  1.0;
    k =  1.0;
    ymax =  11;
    // The solvers are created after y, v and t are set, because their constructors size and fill
    // the state from those fields. Each constructor also registers itself by its page name.
    _ODEi_evolution1 = new _ODE_evolution1();
    _ODEi_evolution2 = new _ODE_evolution2();
  } // end of reset

  /**
    * Initializes the model.
    */
  public synchronized void initialize () {
    // Masses are set first. The solvers are then flagged so the next step starts from the new
    // values.
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  } // end of initialize

  /**
    * Evolves the model one step ahead.
    */
  public synchronized void step () {
    // Only Component Notation is enabled by default. If both pages are enabled, each one steps the
    // shared y, v and t in turn, so one call advances time by two steps.
    if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
    if (_isEnabled_evolution2) _ODEi_evolution2.__stepODE();
  } // end of step


  /**
    * Updates the model visualization. This method is called repeatedly during an animation.
    */
  public synchronized void update () {
  } // end of update


	private interface __PrivateODE extends ODE {

		public ODEInterpolatorEventSolver __getEventSolver ();

    public void __setSolverClass (Class<?> solverClass);

	}

    public void _freeMemory () {
      y = null;
      v = null;
      m = null;
        _ODEi_evolution1 = null; // ODE interface
        _ODEi_evolution2 = null; // ODE interface
      System.gc();
    } // end of freeMemory

} // end of class
