/*
 * Holds the state of a truck picture: its scale, two wheel radii and its position. There is no
 * time evolution, since step and update do nothing. main reads the look-and-feel and
 * window-decoration flags, sets the resource search path, library path and screen, then builds the
 * model. Each constructor creates a TruckDrawingSimulation, which creates the TruckDrawingView and
 * stores both in _simulation and _view. The view reads and writes the public fields directly and
 * calls the drag and wheel methods named in its element properties, while reset restores the field
 * defaults.
 */
package CyraRio.ch04.TruckDrawing_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class TruckDrawing extends AbstractModel {
   // INTERACTIVE VARIABLES 
  public double carSize = 1.5;
  /**
   * Wheel radii used as divisors by the wheel methods; a zero radius makes the angle infinite, or
   * NaN when x is also zero.
   */
  public double fwR = .15;
  public double rwR = .2;
  /**
   * Truck position in panel units; the view binds the group's x and y to these fields, and the
   * body drag keeps y at zero.
   */
  public double x = 0;
  public double y = 0;

  // MODEL AND SIMULATION VARIABLES
  public TruckDrawingSimulation _simulation = null;
  public TruckDrawingView _view = null;
  public TruckDrawing _model = this;

  // METHODS

  public int _getStepsPerDisplay () { return 1; }

  public static String _getEjsModel () {
    return "CyraRio/ch04/TruckDrawing.xml";
  }

  public static String _getModelDirectory () {
    return "PhysicsModeling/ch04/";
  }

  /**
   * HashSet drops the repeated html path, so the returned set holds two entries.
   */
  public static Set<String> _getEjsResources () {
    Set<String> _ejs_resources = new HashSet<String>();
    _ejs_resources.add("CyraRio/ch04/TruckDrawing/TruckDrawing.html");
    _ejs_resources.add("CyraRio/ch04/TruckDrawing/TruckDrawing.jpg");
    _ejs_resources.add("CyraRio/ch04/TruckDrawing/TruckDrawing.html");
    return _ejs_resources;
  }

  // MAIN METHOD TO RUN THE SIMULATION

  public static void main (String[] args) {
// look and feel
    String _ejs_str_lookAndFeel = null; // Default look and feel
    boolean _ejs_bol_decoration = true; // Default look and feel decoration
    // Flags are scanned in order, so a later decoration flag overrides an earlier one;
    // -_lookAndFeel takes the following argument as its name and skips past it.
    if (args != null) {
      for (int ejs_int_i=0;ejs_int_i<args.length;ejs_int_i++) {
        if (args[ejs_int_i].equals("-_lookAndFeel")) {
          _ejs_str_lookAndFeel = args[++ejs_int_i];
        } else
          if (args[ejs_int_i].equals("-_decorateWindows")) {
            _ejs_bol_decoration = true;
          } else
            if (args[ejs_int_i].equals("-_doNotDecorateWindows")) {
              _ejs_bol_decoration = false;
            }
      }
    }
    // The look and feel changes only when a name was given, so a decoration flag on its own has no
    // effect.
    if (_ejs_str_lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel(_ejs_bol_decoration,_ejs_str_lookAndFeel);
    }
// set the default pathToLibrary
    ResourceLoader.addSearchPath("PhysicsModeling/ch04/");
    // Whether or not the osp_ejs branch runs, or reading the property throws, the fallback below
    // ends with the same library path set.
    boolean _pathSet = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
        _pathSet = true;
      }
    } catch (Exception exc) { _pathSet = false; }
    // A missing or non-numeric screen property makes parseInt throw; the exception is ignored and
    // the default screen stays.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {}
    if (!_pathSet) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
// create the model    
    new TruckDrawing(args);
  }

  /**
   * Default constructor (parameterless)
   */

  public TruckDrawing () {
    // No target, frame or codebase, and autorun false.
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor using command-line arguments
   * @param args String[]
   */

  public TruckDrawing (String[] args) {
    // In TruckDrawingSimulation, autorun only decides whether autoplay is turned off before or
    // after reset.
    this(null, null, null, null, args, true);
  }

  /**
   * Constructor using arguments
   * @param args String[]
   */
  public TruckDrawing (String _target_, Frame _frame_, URL _codebase_, LauncherApplet _applet_, String[] args, boolean _autorun_)  {
    super();
    __theArguments = args;
    __theApplet = _applet_;
    // Sets '.' as the decimal separator on the default-locale NumberFormat, but only when that
    // format is a DecimalFormat.
    NumberFormat _numberFormat_ = NumberFormat.getInstance();
    if (_numberFormat_ instanceof DecimalFormat) {
      DecimalFormat _decimalFormat_ = (DecimalFormat)_numberFormat_;
      java.text.DecimalFormatSymbols _symbols_ = _decimalFormat_.getDecimalFormatSymbols();
      _symbols_.setDecimalSeparator('.');
      _decimalFormat_.setDecimalFormatSymbols(_symbols_);
    }
    // The simulation constructor itself assigns _simulation and _view; processArguments runs last,
    // once the model, simulation and view all exist.
    _simulation = new TruckDrawingSimulation(this, _target_, _frame_, _codebase_, _autorun_);
    _view = (TruckDrawingView)_simulation.getView();
    _simulation.processArguments(args);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public void _resetSolvers () {
    _external.resetIC();
  }

  public String _externalInitCommand (String varName) {
    return null;
  }



  /**
   * Runs on each drag of the body; because the body moves the whole group, zeroing y keeps the
   * truck on the ground so only x changes.
   */
  public void _method_for_bodyShape_dragAction () {
    y=0;
  }

  /**
   * Divides -x by the rear wheel's drawn radius rwR*carSize, giving the angle for rolling a
   * distance x without slipping. For example, x=0.6, rwR=0.2 and carSize=1.5 give -0.6/0.3 = -2.
   */
  public double _method_for_rearWheelShape_transformation () {
    return -x/rwR/carSize;
  }

  /**
   * Same rolling angle for the front wheel: x=0.45, fwR=0.15 and carSize=1.5 give -0.45/0.225 =
   * -2.
   */
  public double _method_for_frontWheelShape_transformation () {
    return -x/fwR/carSize;
  }

  /**
   * Field initializers run right after super() in the constructor, so this handler exists before
   * the simulation is built and before _resetSolvers uses it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this) ;
  
  
  public synchronized void _externalSetValues (boolean atReset, ExternalApp externalApp) {
    
  }
  
  public synchronized void _externalGetValues (boolean atReset, ExternalApp externalApp) {
    
  }
  
  static {  
    // Runs once when the class loads, installing ToolForDataFull as the data tool before any model
    // exists.
    ToolForData.setTool(new ToolForDataFull());
  }
  
  public void _setPageEnabled (String respName, boolean enable) {
    // Check if information page exists
    boolean found = false;
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+respName);
  }
  
  /**
   * Resets the model variables to their initial values.
   */
  public synchronized void reset () {
    // Same values as the field initializers; the view calls this before creating its elements, so
    // the first update pushes these defaults.
    carSize = 1.5;
    fwR = .15;
    rwR = .2;
    x = 0;
    y = 0;
  }
  
  /**
   * Initializes the model by resetting the solvers.
   */
  public synchronized void initialize() {
    // Only resets the external apps' initial conditions; no model field is recomputed.
    _resetSolvers();
  }
  
  /**
   * Steps the model. This model has no evolution.
   */
  public synchronized void step() {
  }
  
  /**
   * Update method. Nothing to update in this model.
   */
  public synchronized void update() {
  }
  
  /**
   * Only requests a garbage collection from the JVM.
   */
  public void _freeMemory () {
    System.gc();
  }
  
}
