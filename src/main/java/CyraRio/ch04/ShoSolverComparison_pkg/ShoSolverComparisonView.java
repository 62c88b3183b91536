/*
 * Builds the Swing window for a harmonic-oscillator solver comparison and keeps it in step with
 * the model through the named-variable table of the EJS control. The constructor takes the model
 * from the simulation and resets it, fills the table, and creates every element on the event
 * dispatch thread. It then registers a listener that calls apply for each of the nine model
 * variables. From then on, propagateValues copies model fields into the table and read(String)
 * copies edited values back, while blockVariable and the per-variable flags stop a value being
 * typed from being overwritten until read lifts the block. Every element's action calls a _model
 * method and is followed by updateAfterModelAction, and reset restores the fixed element
 * properties and clears all blocks before the superclass reset runs.
 */
package CyraRio.ch04.ShoSolverComparison_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Binds the model's fields to the plot and the controls by variable name. A per-variable flag
 * stops model values from overwriting a value the user is editing.
 */
class ShoSolverComparisonView extends EjsControl implements View {

/////////////////////////////////////////////////////////////////////////////////////////////
// Methods for the Ejs-based part of the view element
/////////////////////////////////////////////////////////////////////////////////////////////
  private ShoSolverComparisonSimulation _simulation = null;
  /**
   * Cast from the simulation's model in the constructor; read and propagateValues touch its public
   * fields directly, so it must be set before either of them runs.
   */
  private ShoSolverComparison _model = null;

  // Variables for the visible elements

  public Component mainFrame;
  /**
   * Like mainFrame, each of these public handles is set in createControl from the object an
   * addElement call returns, and stays null until createControl has finished on the event dispatch
   * thread.
   */
  public PlottingPanel2D plottingPanel;
  /**
   * Blue curve of (t, xAnalytic), drawn on the same panel as xTrail so the analytic and numerical
   * curves can be compared point by point.
   */
  public InteractiveTrace xAnalyticTrail;
  public InteractiveTrace xTrail;
  public JPanel upperPanel;
  public JLabel numericalMethodLabel;
  /**
   * Each radio button calls a different _model method when it is switched on; which solver that
   * selects is decided in the model.
   */
  public JRadioButton eulerRadioButton;
  public JRadioButton eulerRichardsonRadioButton;
  public JRadioButton verletRadioButton;
  public JRadioButton rk4RadioButton;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  /**
   * Built as a two-state button and cast to JButton; its state follows _isPaused rather than a
   * click count.
   */
  public JButton startButton;
  public JButton stepButton;
  public JButton resetTime;
  public JButton resetButton;
  public JButton toolButton;
  public JPanel paramPanel;
  public JPanel x0Panel;
  public JLabel x0Label;
  /**
   * The four text fields are bound to x0, v0, t and dt in that order and show two decimals.
   */
  public JTextField x0Field;
  public JPanel v0Panel;
  public JLabel v0Label;
  public JTextField v0Field;
  public JPanel tPanel;
  public JLabel tLabel;
  public JTextField tField;
  public JPanel dtPanel;
  public JLabel dtLabel;
  public JTextField dtField;

  /**
   * Each flag is true while propagateValues may write its variable into the view table;
   * blockVariable sets it false, and read with the same name or reset sets it true again. None of
   * the elements in createControl is bound to k, m or vx, though each of them has a flag and a
   * listener.
   */
  private boolean __k_canBeChanged__ = true;

  private boolean __m_canBeChanged__ = true;

  private boolean __x0_canBeChanged__ = true;

  private boolean __v0_canBeChanged__ = true;

  private boolean __xAnalytic_canBeChanged__ = true;

  private boolean __x_canBeChanged__ = true;

  private boolean __vx_canBeChanged__ = true;

  private boolean __t_canBeChanged__ = true;

  private boolean __dt_canBeChanged__ = true;

  /**
   * The order of steps matters: the model is fetched, registered and reset first, and the
   * listeners are added last. This is because element properties such as maximumX and editable are
   * evaluated against _model while the elements are being created.
   */
  public ShoSolverComparisonView(ShoSolverComparisonSimulation _simulation, String _ID, Frame _frame) {
    super(_simulation, _ID, _frame);
    this._simulation = _simulation;
    _model = (ShoSolverComparison) _simulation.getModel(); // Must be done before createElements
    // Registers the simulation and model under the names that prefix the action and property
    // strings, such as _model._onExit() and %_model._method_for_dtField_editable()%; renaming a
    // target here would break every string that uses it.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model starts from its initial values before the view is initialized and first updated.
    _model.reset();
    initialize();
    // Held false while the table is filled and the elements are created, and set back to true only
    // after the second update below.
    setUpdateSimulation(false);
    // Uses the jnlp.codebase system property as the user codebase when it is present and a valid
    // URL; if it is missing or malformed, the exception is swallowed and construction goes on
    // without that call taking effect.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch (Exception exc) {}
    update(); // Fills the variable table before any element exists
    // Create elements
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // From any other thread the elements are built synchronously on the event dispatch thread,
      // so the code below runs only once createControl has returned; an exception inside it is
      // printed and construction continues.
      try {
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) { e.printStackTrace(); }
      catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Runs only after createControl has finished, whether it was called directly or through
    // invokeAndWait.
    addElementsMenuEntries();
    update(); // Must be done to set the values form the UI components
    // Set after the second update, so values read back from the new components during construction
    // are not passed on while updating is off.
    setUpdateSimulation(true);
    // Registered last, so building the view does not fire apply for each variable.
    addListener("k","apply(\"k\")");
    // The nine names here match the nine flags and the nine branches of read, blockVariable and
    // propagateValues; a new model variable needs an entry in every one of these places.
    addListener("m","apply(\"m\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("xAnalytic","apply(\"xAnalytic\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
  }

  /**
   * The no-argument form does nothing; values come back into the model one name at a time through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies one named value from the view into the model and lifts its block. Unknown names are
   * ignored.
   */
  public void read(String _vName) { // Reads a single variable
    // Each branch compares the literal with the argument, so a null name matches nothing instead
    // of throwing; the branches are separate ifs, so every test runs even after a match.
    if (("k").equals(_vName)) {
      // getDouble returns the current entry in the view table; for example, 1.25 stored under k
      // ends up in _model.k.
      _model.k = getDouble("k");
      // Clearing the block only after the copy lets the next propagateValues send k from the model
      // again.
      __k_canBeChanged__ = true;
    }
    if (("m").equals(_vName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if (("x0").equals(_vName)) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if (("v0").equals(_vName)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__ = true;
    }
    // xAnalytic, x, vx and t are accepted too, so a value pushed from the view replaces the
    // model's own state for that variable.
    if (("xAnalytic").equals(_vName)) {
      _model.xAnalytic = getDouble("xAnalytic");
      __xAnalytic_canBeChanged__ = true;
    }
    if (("x").equals(_vName)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if (("vx").equals(_vName)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if (("t").equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if (("dt").equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values to the view, skipping blocked variables. The start button follows
   * _isPaused, so it is always sent.
   */
  public void propagateValues() {
    // Both run-state values come from the simulation rather than from _model and have no flag.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A blocked variable keeps whatever the view holds; for example, after blockVariable("x0") the
    // model's x0 is not sent until read("x0") or reset clears the block.
    if (__k_canBeChanged__) setValue("k",_model.k);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__x0_canBeChanged__) setValue("x0",_model.x0);
    if (__v0_canBeChanged__) setValue("v0",_model.v0);
    if (__xAnalytic_canBeChanged__) setValue("xAnalytic",_model.xAnalytic);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
  }

  /**
   * Sets the matching flag false so that propagateValues stops overwriting that variable. Names
   * outside the nine are ignored, and blocking a variable twice has the same effect as blocking it
   * once.
   */
  public void blockVariable(String _vName) {
    if(("k").equals(_vName)) __k_canBeChanged__ = false;
    if(("m").equals(_vName)) __m_canBeChanged__ = false;
    if(("x0").equals(_vName)) __x0_canBeChanged__ = false;
    if(("v0").equals(_vName)) __v0_canBeChanged__ = false;
    if(("xAnalytic").equals(_vName)) __xAnalytic_canBeChanged__ = false;
    if(("x").equals(_vName)) __x_canBeChanged__ = false;
    if(("vx").equals(_vName)) __vx_canBeChanged__ = false;
    if(("t").equals(_vName)) __t_canBeChanged__ = false;
    if(("dt").equals(_vName)) __dt_canBeChanged__ = false;
  }

  // Instantiate all elements
  private void createControl () {

    // Create visual elements
    this.addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true").setProperty("visible","false")
      .setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits the application through _model._onExit.
    mainFrame = (Component) this.addElement(new ControlFrame(), "mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true").setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true").setProperty("title","SHO Numerical Solution")
      .setProperty("layout","border").setProperty("visible","true")
      .setProperty("size","643,386")
      .getObject();
    // The x range is 100 time steps; autoscale widens it once t runs past it.
    plottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(), "plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","mainFrame")
      .setProperty("autoscaleX","true").setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("maximumX","%_model._method_for_plottingPanel_maximumX()%")
      .setProperty("titleX","t").setProperty("titleY","x(t)")
      .getObject();
    // The two trails add a point (t, value) on each view update.
    xAnalyticTrail = (InteractiveTrace) this.addElement(new ControlTrace(), "xAnalyticTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel").setProperty("x","t")
      .setProperty("y","xAnalytic").setProperty("norepeat","true")
      .setProperty("connected","true").setProperty("color","BLUE")
      .getObject();
    // Red curve of the numerical x against the same t; norepeat and connected match the blue
    // trail, so only the colour tells the two apart.
    xTrail = (InteractiveTrace) this.addElement(new ControlTrace(), "xTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel").setProperty("x","t")
      .setProperty("y","x").setProperty("norepeat","true")
      .setProperty("connected","true").setProperty("color","RED")
      .getObject();
    // Lays the method label and the four radio buttons across the north edge of the frame in a
    // centred flow with no gaps.
    upperPanel = (JPanel) this.addElement(new ControlPanel(), "upperPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north").setProperty("parent","mainFrame")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    numericalMethodLabel = (JLabel) this.addElement(new ControlLabel(), "numericalMethodLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upperPanel").setProperty("text","numerical method: ")
      .getObject();
    // The four radio buttons share upperPanel, so only one is selected; Euler is the start method.
    eulerRadioButton = (JRadioButton) this.addElement(new ControlRadioButton(), "eulerRadioButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upperPanel").setProperty("selected","true")
      .setProperty("text","Euler")
      .setProperty("actionon","_model._method_for_eulerRadioButton_actionon()")
      .getObject();
    // Starts unselected; its actionon method runs only when this button becomes the selected one.
    eulerRichardsonRadioButton = (JRadioButton) this.addElement(new ControlRadioButton(), "eulerRichardsonRadioButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upperPanel").setProperty("selected","false")
      .setProperty("text","Euler Richardson")
      .setProperty("actionon","_model._method_for_eulerRichardsonRadioButton_actionon()")
      .getObject();
    verletRadioButton = (JRadioButton) this.addElement(new ControlRadioButton(), "verletRadioButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upperPanel").setProperty("selected","false")
      .setProperty("text","Verlet")
      .setProperty("actionon","_model._method_for_verletRadioButton_actionon()")
      .getObject();
    rk4RadioButton = (JRadioButton) this.addElement(new ControlRadioButton(), "rk4RadioButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","upperPanel").setProperty("selected","false")
      .setProperty("text","RK4")
      .setProperty("actionon","_model._method_for_rk4RadioButton_actionon()")
      .getObject();
    // South strip split by a border layout, with the buttons on the west and the parameter fields
    // in the centre, which takes the remaining width.
    controlPanel = (JPanel) this.addElement(new ControlPanel(), "controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","mainFrame")
      .setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // GRID:1,5 makes one row of five cells for start, step, reset time, reset and tool, filled in
    // the order the buttons are added below; the size property asks for 200 by 23.
    buttonPanel = (JPanel) this.addElement(new ControlPanel(), "buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,5,0,0").setProperty("size","200,23")
      .getObject();
    // Shows play while paused; a click plays or pauses.
    startButton = (JButton) this.addElement(new ControlTwoStateButton(), "startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel").setProperty("variable","_isPaused")
      .setProperty("tooltip","Starts and stops the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Its action is a single call into _model; the refresh that follows comes from
    // updateAfterModelAction, as for every element.
    stepButton = (JButton) this.addElement(new ControlButton(), "stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip","Steps the simulation.")
      .getObject();
    // Kept separate from resetButton: each calls its own model method and shows its own icon,
    // reset1 here and reset there.
    resetTime = (JButton) this.addElement(new ControlButton(), "resetTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif")
      .setProperty("action","_model._method_for_resetTime_action()")
      .setProperty("tooltip","Resetsd the time.")
      .getObject();
    resetButton = (JButton) this.addElement(new ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Resets the simulation.")
      .getObject();
    // Opens the data tool on xTrail and xAnalyticTrail.
    toolButton = (JButton) this.addElement(new ControlButton(), "toolButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
      .setProperty("action","_model._method_for_toolButton_action()")
      .setProperty("tooltip","Show data tool.")
      .getObject();
    // GRID:1,4 puts the x0, v0, t and dt panels in one row of four equal cells, in the order they
    // are added.
    paramPanel = (JPanel) this.addElement(new ControlPanel(), "paramPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,4,0,0")
      .getObject();
    // Each parameter panel places its label west and its field in the centre, so the field gets
    // any spare width.
    x0Panel = (JPanel) this.addElement(new ControlPanel(), "x0Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","paramPanel").setProperty("layout","border")
      .getObject();
    x0Label = (JLabel) this.addElement(new ControlLabel(), "x0Label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","x0Panel")
      .setProperty("text"," x0 = ").setProperty("alignment","RIGHT")
      .getObject();
    // Each field's action restarts the run from x0 and v0 and clears the trails.
    x0Field = (JTextField) this.addElement(new ControlParsedNumberField(), "x0Field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","x0Panel")
      .setProperty("variable","x0").setProperty("format","0.00")
      .setProperty("action","_model._method_for_x0Field_action()")
      .setProperty("columns","4")
      .getObject();
    v0Panel = (JPanel) this.addElement(new ControlPanel(), "v0Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","paramPanel").setProperty("layout","border")
      .getObject();
    v0Label = (JLabel) this.addElement(new ControlLabel(), "v0Label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","v0Panel")
      .setProperty("text"," v0 = ").setProperty("alignment","RIGHT")
      .getObject();
    v0Field = (JTextField) this.addElement(new ControlParsedNumberField(), "v0Field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","v0Panel")
      .setProperty("variable","v0").setProperty("format","0.00")
      .setProperty("action","_model._method_for_v0Field_action()")
      .setProperty("columns","4")
      .getObject();
    tPanel = (JPanel) this.addElement(new ControlPanel(), "tPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","paramPanel").setProperty("layout","border")
      .getObject();
    tLabel = (JLabel) this.addElement(new ControlLabel(), "tLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","tPanel")
      .setProperty("text"," t = ").setProperty("alignment","RIGHT")
      .getObject();
    // Bound to t, so the field shows the value that propagateValues sends, and a number typed
    // there is stored under t in the view table.
    tField = (JTextField) this.addElement(new ControlParsedNumberField(), "tField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","tPanel")
      .setProperty("variable","t").setProperty("format","0.00")
      .setProperty("action","_model._method_for_tField_action()")
      .setProperty("columns","4")
      .getObject();
    dtPanel = (JPanel) this.addElement(new ControlPanel(), "dtPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","paramPanel").setProperty("layout","border")
      .getObject();
    // The label text contains the $\\Delta$ markup; reset sets exactly the same string, so the two
    // must match.
    dtLabel = (JLabel) this.addElement(new ControlLabel(), "dtLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","dtPanel")
      .setProperty("text","$\\Delta$t =").setProperty("alignment","RIGHT")
      .getObject();
    // Editable only while paused, so dt never changes during a run.
    dtField = (JTextField) this.addElement(new ControlParsedNumberField(), "dtField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","dtPanel")
      .setProperty("variable","dt").setProperty("format","0.00")
      .setProperty("editable","%_model._method_for_dtField_editable()%")
      .setProperty("action","_model._method_for_dtField_action()")
      .setProperty("columns","4")
      .getObject();

  }

  /**
   * Restores the fixed properties to the values set in createControl, so the two must be kept in
   * step. Bound properties and actions are not touched.
   */
  public void reset() {
    // Parents, positions, layouts and the %...% expressions for maximumX and editable set in
    // createControl are not applied again here.
    getElement("mainFrame").setProperty("title","SHO Numerical Solution")
          .setProperty("visible","true").setProperty("size","643,386");
    getElement("plottingPanel").setProperty("autoscaleX","true")
          .setProperty("autoscaleY","true").setProperty("minimumX","0")
          .setProperty("titleX","t").setProperty("titleY","x(t)");
    getElement("xAnalyticTrail").setProperty("norepeat","true")
          .setProperty("connected","true").setProperty("color","BLUE");
    getElement("xTrail").setProperty("norepeat","true")
          .setProperty("connected","true").setProperty("color","RED");
    // Lines that only call getElement, as for upperPanel and the parameter panels, set nothing,
    // because those panels have no fixed property apart from parent, position and layout.
    getElement("upperPanel");
    getElement("numericalMethodLabel").setProperty("text","numerical method: ");
    // Euler is selected again and the other three cleared, matching the starting state built in
    // createControl.
    getElement("eulerRadioButton").setProperty("selected","true").setProperty("text","Euler");
    getElement("eulerRichardsonRadioButton").setProperty("selected","false")
          .setProperty("text","Euler Richardson");
    getElement("verletRadioButton").setProperty("selected","false").setProperty("text","Verlet");
    getElement("rk4RadioButton").setProperty("selected","false").setProperty("text","RK4");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel").setProperty("size","200,23");
    getElement("startButton").setProperty("tooltip","Starts and stops the simulation.")
          .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
          .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
          .setProperty("tooltip","Steps the simulation.");
    getElement("resetTime")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif")
          .setProperty("tooltip","Resetsd the time.");
    getElement("resetButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("tooltip","Resets the simulation.");
    getElement("toolButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
          .setProperty("tooltip","Show data tool.");
    getElement("paramPanel");
    getElement("x0Panel");
    getElement("x0Label").setProperty("text"," x0 = ").setProperty("alignment","RIGHT");
    // The format 0.00 shows two decimals, so a value of 0.1 is displayed as 0.10.
    getElement("x0Field").setProperty("format","0.00").setProperty("columns","4");
    getElement("v0Panel");
    getElement("v0Label").setProperty("text"," v0 = ").setProperty("alignment","RIGHT");
    getElement("v0Field").setProperty("format","0.00").setProperty("columns","4");
    getElement("tPanel");
    getElement("tLabel").setProperty("text"," t = ").setProperty("alignment","RIGHT");
    getElement("tField").setProperty("format","0.00").setProperty("columns","4");
    getElement("dtPanel");
    getElement("dtLabel").setProperty("text","$\\Delta$t =").setProperty("alignment","RIGHT");
    getElement("dtField").setProperty("format","0.00").setProperty("columns","4");

    // Every block is cleared before super.reset, so the reset values reach all elements.
    __k_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __xAnalytic_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;

    super.reset();
  }
}
