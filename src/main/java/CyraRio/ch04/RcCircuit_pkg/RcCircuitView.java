/*
 * Connects an RcCircuit model to a Swing window through the EJS control layer. The constructor
 * resets the model, registers it and the simulation as targets, builds every element on the event
 * thread, and then listens for changes to fifteen named variables. Values travel both ways by
 * name: propagateValues copies model fields into the view's variables, and read(String) copies one
 * view variable back into the matching model field. One boolean per variable decides whether
 * propagateValues may overwrite that variable; blockVariable clears it, and read or reset sets it
 * again. The build order in the constructor matters, because simulation updates stay switched off
 * until the elements exist and hold their first values.
 */
package CyraRio.ch04.RcCircuit_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Swing view for the RC circuit: the source and capacitor voltages against time, the run buttons,
 * the frequency controls and the R, C, Q and I fields. Model fields are bound by name, and a
 * per-variable flag stops model values from overwriting a value the user is editing.
 */
class RcCircuitView extends EjsControl implements View {

  /**
   * Set once in the constructor and queried for the playing and paused state on each
   * propagateValues.
   */
  private RcCircuitSimulation _simulation = null;
  /**
   * The model whose public fields are read and written by name; it comes from the simulation and
   * is cast to RcCircuit, so any other model type makes the constructor fail with a
   * ClassCastException.
   */
  private RcCircuit _model = null;

  // Variables for the visible elements

  public Component mainFrame;
  /**
   * Each element field below is filled in createControl from the cast result of
   * addElement(...).getObject(), so it stays null until the constructor has built the view.
   */
  public PlottingPanel2D voltagePlottingPanel;
  public InteractiveTrace VSTrail;
  public InteractiveTrace VCTrail;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton startStopButton;
  public JButton stepButton;
  public JButton resetTimeButton;
  public JButton resetButton;
  public JPanel fPanel;
  public JLabel fLabel;
  public JSlider fSlider;
  public JPanel fieldPanel;
  public JTextField fField;
  public JLabel fUnitsLabel;
  public JCheckBox squareWaveCheck;
  public JPanel circuitPanel;
  public JPanel RPanel;
  public JLabel RLabel;
  public JTextField RField;
  public JLabel RUnitsLabel;
  public JPanel CPanel;
  public JLabel CLabel;
  public JTextField CField;
  public JLabel CUnitsLabel;
  public JPanel QPanel;
  public JLabel QLabel;
  public JTextField QField;
  public JLabel QUnitsLabel;
  public JPanel IPanel;
  public JLabel ILabel;
  public JTextField IField;
  public JLabel IUnitsLabel;

  /**
   * One flag per bound variable, all starting true. While a flag is false, propagateValues leaves
   * that variable's view value alone: after blockVariable("R"), setValue("R", _model.R) is skipped
   * until read("R") or reset sets the flag back to true.
   */
  private boolean __R_canBeChanged__ = true;
  private boolean __C_canBeChanged__ = true;
  private boolean __scaledC_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __scaledF_canBeChanged__ = true;
  private boolean __omega_canBeChanged__ = true;
  private boolean __tol_canBeChanged__ = true;
  private boolean __squareWave_canBeChanged__ = true;
  private boolean __VC_canBeChanged__ = true;
  private boolean __VS_canBeChanged__ = true;
  private boolean __V0_canBeChanged__ = true;
  private boolean __phase_canBeChanged__ = true;
  private boolean __Q_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;

  public RcCircuitView(RcCircuitSimulation _simulation, String _ID, Frame _frame) {
    super(_simulation, _ID, _frame);
    this._simulation = _simulation;
    _model = (RcCircuit) _simulation.getModel(); // Must be done before createElements
    // The names "_simulation" and "_model" registered here are the prefixes used by the action and
    // property strings in createControl, such as "_model._onExit()" and
    // "_model._method_for_RField_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model starts from its initial values before the view is initialized and first updated.
    _model.reset();
    initialize();
    // Update-simulation is turned off here and back on only after the second update, so both
    // update calls and createControl run with it off.
    setUpdateSimulation(false);
    // A missing or malformed jnlp.codebase leaves the user codebase unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch (Exception exc) {}
    // Runs before any element exists, on the model as just reset and initialized.
    update();
    // Create elements
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // Off the event thread, invokeAndWait blocks the constructor until createControl has run. If
      // createControl throws or the wait is interrupted, only a stack trace is printed and
      // construction goes on with whatever elements were added.
      try {
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) { e.printStackTrace(); }
      catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Called only after createControl has added all the elements.
    addElementsMenuEntries();
    update(); // Must be done to set the values form the UI components
    setUpdateSimulation(true);
    // Registered last, so building the view does not fire apply for each variable.
    addListener("R","apply(\"R\")");
    addListener("C","apply(\"C\")");
    addListener("scaledC","apply(\"scaledC\")");
    addListener("f","apply(\"f\")");
    addListener("scaledF","apply(\"scaledF\")");
    addListener("omega","apply(\"omega\")");
    addListener("tol","apply(\"tol\")");
    addListener("squareWave","apply(\"squareWave\")");
    addListener("VC","apply(\"VC\")");
    addListener("VS","apply(\"VS\")");
    addListener("V0","apply(\"V0\")");
    addListener("phase","apply(\"phase\")");
    addListener("Q","apply(\"Q\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
  }

  /**
   * Copies nothing; single values come back through read(String).
   */
  public void read() {
  }

  /**
   * Copies one named value from the view into the model and lifts its block. Unknown names are
   * ignored.
   */
  public void read(String _vName) { // Reads a single variable
    // The checks are separate ifs, not else-ifs, so every name is compared. The constant on the
    // left makes a null name match none of them instead of throwing.
    if (("R").equals(_vName)) {
      // Example: if the view holds 1000 for R, read("R") stores 1000.0 in _model.R and sets
      // __R_canBeChanged__ to true, so the next propagateValues writes _model.R back to the view
      // again.
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if (("C").equals(_vName)) {
      _model.C = getDouble("C");
      __C_canBeChanged__ = true;
    }
    if (("scaledC").equals(_vName)) {
      // Stores only scaledC and leaves _model.C as it was; this method never keeps the scaled and
      // unscaled values consistent.
      _model.scaledC = getDouble("scaledC");
      __scaledC_canBeChanged__ = true;
    }
    if (("f").equals(_vName)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if (("scaledF").equals(_vName)) {
      // As with scaledC, only scaledF is stored here; f and omega keep their old values.
      _model.scaledF = getDouble("scaledF");
      __scaledF_canBeChanged__ = true;
    }
    if (("omega").equals(_vName)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if (("tol").equals(_vName)) {
      _model.tol = getDouble("tol");
      __tol_canBeChanged__ = true;
    }
    if (("squareWave").equals(_vName)) {
      // squareWave is the only boolean among the fifteen, so it alone is fetched with getBoolean;
      // every other variable is a double.
      _model.squareWave = getBoolean("squareWave");
      __squareWave_canBeChanged__ = true;
    }
    if (("VC").equals(_vName)) {
      _model.VC = getDouble("VC");
      __VC_canBeChanged__ = true;
    }
    if (("VS").equals(_vName)) {
      _model.VS = getDouble("VS");
      __VS_canBeChanged__ = true;
    }
    if (("V0").equals(_vName)) {
      _model.V0 = getDouble("V0");
      __V0_canBeChanged__ = true;
    }
    if (("phase").equals(_vName)) {
      _model.phase = getDouble("phase");
      __phase_canBeChanged__ = true;
    }
    if (("Q").equals(_vName)) {
      _model.Q = getDouble("Q");
      __Q_canBeChanged__ = true;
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
   * Pushes model values to the view, skipping blocked variables.
   */
  public void propagateValues() {
    // The two run-state values are pushed on every call with no flag. startStopButton is bound to
    // _isPaused, so its image follows the simulation's paused state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The order matches the listener list in the constructor. A blocked variable keeps whatever
    // value the view holds, such as a number being typed into RField, until its flag is set true
    // again.
    if (__R_canBeChanged__) setValue("R",_model.R);
    if (__C_canBeChanged__) setValue("C",_model.C);
    if (__scaledC_canBeChanged__) setValue("scaledC",_model.scaledC);
    if (__f_canBeChanged__) setValue("f",_model.f);
    if (__scaledF_canBeChanged__) setValue("scaledF",_model.scaledF);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__tol_canBeChanged__) setValue("tol",_model.tol);
    if (__squareWave_canBeChanged__) setValue("squareWave",_model.squareWave);
    if (__VC_canBeChanged__) setValue("VC",_model.VC);
    if (__VS_canBeChanged__) setValue("VS",_model.VS);
    if (__V0_canBeChanged__) setValue("V0",_model.V0);
    if (__phase_canBeChanged__) setValue("phase",_model.phase);
    if (__Q_canBeChanged__) setValue("Q",_model.Q);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
  }

  /**
   * Sets the matching flag false; a null or unknown name changes nothing. The block on that one
   * variable lasts until read(String) with the same name, or reset, lifts it.
   */
  public void blockVariable(String _vName) {
    if(("R").equals(_vName)) __R_canBeChanged__ = false;
    if(("C").equals(_vName)) __C_canBeChanged__ = false;
    if(("scaledC").equals(_vName)) __scaledC_canBeChanged__ = false;
    if(("f").equals(_vName)) __f_canBeChanged__ = false;
    if(("scaledF").equals(_vName)) __scaledF_canBeChanged__ = false;
    if(("omega").equals(_vName)) __omega_canBeChanged__ = false;
    if(("tol").equals(_vName)) __tol_canBeChanged__ = false;
    if(("squareWave").equals(_vName)) __squareWave_canBeChanged__ = false;
    if(("VC").equals(_vName)) __VC_canBeChanged__ = false;
    if(("VS").equals(_vName)) __VS_canBeChanged__ = false;
    if(("V0").equals(_vName)) __V0_canBeChanged__ = false;
    if(("phase").equals(_vName)) __phase_canBeChanged__ = false;
    if(("Q").equals(_vName)) __Q_canBeChanged__ = false;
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
      .setProperty("waitForReset","true").setProperty("title","RC Circuit")
      .setProperty("layout","border").setProperty("visible","true")
      .setProperty("location","10,10").setProperty("size","780,425")
      .getObject();
    // The x range is 200 steps of dt, the y range -V0 to V0; both widen to hold the data. V0
    // changes sign with the square wave, and a minimum above the maximum is taken swapped.
    voltagePlottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(), "voltagePlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","mainFrame")
      .setProperty("autoscaleX","true").setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("maximumX","%_model._method_for_voltagePlottingPanel_maximumX()%")
      .setProperty("minimumY","%_model._method_for_voltagePlottingPanel_minimumY()%")
      .setProperty("maximumY","V0")
      .setProperty("titleX","time").setProperty("titleY","voltage")
      .getObject();
    // Source voltage and capacitor voltage: one point per view update.
    VSTrail = (InteractiveTrace) this.addElement(new ControlTrace(), "VSTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","voltagePlottingPanel").setProperty("x","t")
      .setProperty("y","VS").setProperty("norepeat","true")
      .setProperty("connected","true").setProperty("color","BLUE")
      .getObject();
    // Built like VSTrail on the same x variable t, so both curves share their time samples; only
    // the y variable and the colour differ.
    VCTrail = (InteractiveTrace) this.addElement(new ControlTrace(), "VCTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","voltagePlottingPanel").setProperty("x","t")
      .setProperty("y","VC").setProperty("norepeat","true")
      .setProperty("connected","true").setProperty("color","RED")
      .getObject();
    // Two rows: the buttons and the frequency controls on top, the circuit values below.
    controlPanel = (JPanel) this.addElement(new ControlPanel(), "controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","mainFrame")
      .setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // A grid of one row and four columns for the four buttons added next, in order: start/stop,
    // step, reset time and reset.
    buttonPanel = (JPanel) this.addElement(new ControlPanel(), "buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,4,0,0").setProperty("size","160,22")
      .getObject();
    // Bound to _isPaused: while paused it shows play and a click runs actionOn.
    startStopButton = (JButton) this.addElement(new ControlTwoStateButton(), "startStopButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel").setProperty("variable","_isPaused")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
      .getObject();
    // Each button below calls one model method on click; like every element here, it also sets
    // _ejs_SecondAction_ to updateAfterModelAction().
    stepButton = (JButton) this.addElement(new ControlButton(), "stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("action","_model._method_for_stepButton_action()")
      .getObject();
    // The two reset buttons differ only in their image and in the model method they call.
    resetTimeButton = (JButton) this.addElement(new ControlButton(), "resetTimeButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif")
      .setProperty("action","_model._method_for_resetTimeButton_action()")
      .getObject();
    resetButton = (JButton) this.addElement(new ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    // Sits in the center of controlPanel, beside buttonPanel on the west. Its own border layout
    // puts the label west, the slider in the center and fieldPanel east.
    fPanel = (JPanel) this.addElement(new ControlPanel(), "fPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject();
    fLabel = (JLabel) this.addElement(new ControlLabel(), "fLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","fPanel")
      .setProperty("text","   f = ")
      .getObject();
    // The slider holds f in kHz, 0 to 10; dragging recomputes f and omega keeping the sine's phase.
    fSlider = (JSlider) this.addElement(new ControlSlider(), "fSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","fPanel")
      .setProperty("variable","scaledF").setProperty("minimum","0")
      .setProperty("maximum","10")
      .setProperty("dragaction","_model._method_for_fSlider_dragaction()")
      .getObject();
    // Holds the numeric field, its units label and the square-wave box, from west to east.
    fieldPanel = (JPanel) this.addElement(new ControlPanel(), "fieldPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","fPanel")
      .setProperty("layout","border")
      .getObject();
    // Bound to scaledF like fSlider, so typing here and dragging the slider change the same
    // variable. It shows two decimals, so a value of 2.5 appears as 2.50.
    fField = (JTextField) this.addElement(new ControlParsedNumberField(), "fField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","fieldPanel")
      .setProperty("variable","scaledF").setProperty("format","0.00")
      .setProperty("action","_model._method_for_fField_action()")
      .setProperty("columns","4").setProperty("size","0,23")
      .getObject();
    fUnitsLabel = (JLabel) this.addElement(new ControlLabel(), "fUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","fieldPanel")
      .setProperty("text","KHz  ")
      .getObject();
    // Bound straight to squareWave with no action property, unlike the numeric fields.
    squareWaveCheck = (JCheckBox) this.addElement(new ControlCheckBox(), "squareWaveCheck")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","fieldPanel")
      .setProperty("variable","squareWave").setProperty("text"," square wave")
      .getObject();
    // One row of four equal cells across the whole window: R, C, Q and I.
    circuitPanel = (JPanel) this.addElement(new ControlPanel(), "circuitPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,4,10,0")
      .getObject();
    RPanel = (JPanel) this.addElement(new ControlPanel(), "RPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","circuitPanel").setProperty("layout","border")
      .getObject();
    RLabel = (JLabel) this.addElement(new ControlLabel(), "RLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","RPanel")
      .setProperty("text"," R = ")
      .getObject();
    // The only circuit field bound to a model variable by its plain name, and the only one shown
    // with one decimal.
    RField = (JTextField) this.addElement(new ControlParsedNumberField(), "RField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","RPanel")
      .setProperty("variable","R").setProperty("format","0.0")
      .setProperty("action","_model._method_for_RField_action()")
      .getObject();
    RUnitsLabel = (JLabel) this.addElement(new ControlLabel(), "RUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","RPanel")
      .setProperty("text","$\\Omega$")
      .getObject();
    CPanel = (JPanel) this.addElement(new ControlPanel(), "CPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","circuitPanel").setProperty("layout","border")
      .getObject();
    CLabel = (JLabel) this.addElement(new ControlLabel(), "CLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","CPanel")
      .setProperty("text"," C = ")
      .getObject();
    // The field shows C in µF; its action clamps it to at least 0.1 µF and sets C.
    CField = (JTextField) this.addElement(new ControlParsedNumberField(), "CField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","CPanel")
      .setProperty("variable","scaledC").setProperty("format","0.00")
      .setProperty("action","_model._method_for_CField_action()")
      .getObject();
    CUnitsLabel = (JLabel) this.addElement(new ControlLabel(), "CUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","CPanel")
      .setProperty("text","$\\micro$F")
      .getObject();
    QPanel = (JPanel) this.addElement(new ControlPanel(), "QPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","circuitPanel").setProperty("layout","border")
      .getObject();
    QLabel = (JLabel) this.addElement(new ControlLabel(), "QLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","QPanel")
      .setProperty("text"," Q = ")
      .getObject();
    // Read-only: computed by the model on every update.
    QField = (JTextField) this.addElement(new ControlParsedNumberField(), "QField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","QPanel")
      .setProperty("variable","%_model._method_for_QField_variable()%")
      .setProperty("format","0.00").setProperty("editable","false")
      .setProperty("tooltip","Charge on capacitor.")
      .getObject();
    QUnitsLabel = (JLabel) this.addElement(new ControlLabel(), "QUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","QPanel")
      .setProperty("text","$\\mu$C")
      .getObject();
    IPanel = (JPanel) this.addElement(new ControlPanel(), "IPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","circuitPanel").setProperty("layout","border")
      .getObject();
    ILabel = (JLabel) this.addElement(new ControlLabel(), "ILabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","IPanel")
      .setProperty("text"," I = ")
      .getObject();
    // Read-only: computed by the model on every update.
    IField = (JTextField) this.addElement(new ControlParsedNumberField(), "IField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","IPanel")
      .setProperty("variable","%_model._method_for_IField_variable()%")
      .setProperty("format","0.00").setProperty("editable","false")
      .setProperty("tooltip","Current through components.")
      .getObject();
    IUnitsLabel = (JLabel) this.addElement(new ControlLabel(), "IUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","IPanel")
      .setProperty("text","mA")
      .getObject();

  }

  /**
   * Restores the fixed properties to the values set in createControl, so the two must be kept in
   * step. Bound properties and actions are not touched.
   */
  public void reset() {
    // Titles, texts, images, formats and sizes are reapplied one element at a time, in the same
    // order as createControl.
    getElement("mainFrame").setProperty("title","RC Circuit")
          .setProperty("visible","true");
    getElement("voltagePlottingPanel").setProperty("autoscaleX","true")
          .setProperty("autoscaleY","true").setProperty("minimumX","0")
          .setProperty("titleX","time").setProperty("titleY","voltage");
    getElement("VSTrail").setProperty("norepeat","true")
          .setProperty("connected","true").setProperty("color","BLUE");
    getElement("VCTrail").setProperty("norepeat","true")
          .setProperty("connected","true").setProperty("color","RED");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    // Only the size is restored for buttonPanel; its grid layout is not reapplied here.
    getElement("buttonPanel").setProperty("size","160,22");
    getElement("startStopButton")
          .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
          .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    getElement("resetTimeButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif");
    getElement("resetButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("fPanel");
    getElement("fLabel").setProperty("text","   f = ");
    // The slider limits go back to 0 and 10; the bound scaledF value is not set here.
    getElement("fSlider").setProperty("minimum","0").setProperty("maximum","10");
    getElement("fieldPanel");
    getElement("fField").setProperty("format","0.00")
          .setProperty("columns","4").setProperty("size","0,23");
    getElement("fUnitsLabel").setProperty("text","KHz  ");
    getElement("squareWaveCheck").setProperty("text"," square wave");
    getElement("circuitPanel");
    getElement("RPanel");
    getElement("RLabel").setProperty("text"," R = ");
    getElement("RField").setProperty("format","0.0");
    getElement("RUnitsLabel").setProperty("text","$\\Omega$");
    getElement("CPanel");
    getElement("CLabel").setProperty("text"," C = ");
    getElement("CField").setProperty("format","0.00");
    getElement("CUnitsLabel").setProperty("text","$\\micro$F");
    getElement("QPanel");
    getElement("QLabel").setProperty("text"," Q = ");
    getElement("QField").setProperty("format","0.00").setProperty("editable","false")
          .setProperty("tooltip","Charge on capacitor.");
    getElement("QUnitsLabel").setProperty("text","$\\mu$C");
    getElement("IPanel");
    getElement("ILabel").setProperty("text"," I = ");
    getElement("IField").setProperty("format","0.00").setProperty("editable","false")
          .setProperty("tooltip","Current through components.");
    getElement("IUnitsLabel").setProperty("text","mA");

    // Every block is cleared before super.reset, so the reset values reach all elements.
    __R_canBeChanged__ = true;
    __C_canBeChanged__ = true;
    __scaledC_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __scaledF_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __tol_canBeChanged__ = true;
    __squareWave_canBeChanged__ = true;
    __VC_canBeChanged__ = true;
    __VS_canBeChanged__ = true;
    __V0_canBeChanged__ = true;
    __phase_canBeChanged__ = true;
    __Q_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;

    super.reset();
  }
}
