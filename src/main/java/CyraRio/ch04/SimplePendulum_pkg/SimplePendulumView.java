/*
 * Builds the pendulum window's Swing and drawing elements and keeps them in step with the model's
 * public fields t, dt, theta, omega, g, L, xHotSpot and yHotSpot. The constructor resets the
 * model, initializes and updates the control, builds the elements on the event thread, and only
 * then turns on writing back and registers one listener per variable. Values go from the model to
 * the view through propagateValues and from the view to the model through read(String). The eight
 * flags that blockVariable, read and reset share keep a value the user is editing from being
 * overwritten until read copies it in.
 */
package CyraRio.ch04.SimplePendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Swing view for the simple pendulum. Binds the model's fields to the elements by variable name;
 * a per-variable flag stops model values from overwriting a value the user is changing.
 */
class SimplePendulumView extends EjsControl implements View {

  /**
   * Kept so that propagateValues can read the simulation's playing and paused state on every pass.
   */
  private SimplePendulumSimulation _simulation = null;
  /**
   * Cast from the simulation's model in the constructor. read and propagateValues copy its fields
   * directly, so the simulation's model must be a SimplePendulum or the constructor throws
   * ClassCastException.
   */
  private SimplePendulum _model = null;

  // Variables for the visible elements

  public Component pendulumFrame;
  /**
   * These public fields stay null until createControl has run. Each then holds the underlying
   * Swing component or drawing element of the element added under the matching name, through
   * getObject.
   */
  public PlottingPanel2D PlottingPanel;
  public ElementShape hotSpot;
  public Group pendulumGroup;
  public ElementArrow arm;
  public ElementShape bob;
  public ElementArrow velocity;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton startStop;
  public JButton step;
  public JButton reset;
  public JPanel inputPanel;
  public JPanel thetaPanel;
  public JLabel thetaLabel;
  public JTextField thetaField;
  public JPanel omegaPanel;
  public JLabel omegaLabel;
  public JTextField omegaField;

  /**
   * One flag per bound variable. While it is true, propagateValues pushes the model value to the
   * view. blockVariable sets it false, and read for that name or reset sets it true again.
   */
  private boolean __t_canBeChanged__ = true;

  private boolean __dt_canBeChanged__ = true;

  private boolean __theta_canBeChanged__ = true;

  private boolean __omega_canBeChanged__ = true;

  private boolean __g_canBeChanged__ = true;

  private boolean __L_canBeChanged__ = true;

  private boolean __xHotSpot_canBeChanged__ = true;

  private boolean __yHotSpot_canBeChanged__ = true;

  public SimplePendulumView(SimplePendulumSimulation _simulation, String _ID, Frame _frame) {
    super(_simulation, _ID, _frame);
    this._simulation = _simulation;
    _model = (SimplePendulum) _simulation.getModel(); // Must be done before createElements
    // Registers the simulation and the model under these names. The element property strings such
    // as "_model._onExit()" and "_model._method_for_step_action()" refer to them by these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model starts from its initial values before the view is initialized and first updated.
    _model.reset();
    initialize();
    // No writing back to the simulation while the view is assembled.
    setUpdateSimulation(false);
    // Sets the user codebase from the jnlp.codebase system property. If the property is missing or
    // is not a valid URL, the exception is swallowed and no codebase is set.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch (Exception exc) {}
    update();
    // Create elements on the event thread
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // invokeAndWait blocks until createControl has finished on the event thread, so the steps
      // after this see every element. If the call fails or is interrupted, the stack trace is
      // printed and construction goes on with whatever elements exist.
      try {
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) { e.printStackTrace(); }
      catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Called only after createControl, once every element it adds is registered.
    addElementsMenuEntries();
    update(); // Must be done to set the values form the UI components
    // From here on, values changed in the view are written back to the simulation.
    setUpdateSimulation(true);
    // Registered last, so building the view does not fire apply for each variable.
    addListener("t","apply(\"t\")");
    // Each listener runs the action string apply with its own variable's name, so a change to one
    // variable affects only that name.
    addListener("dt","apply(\"dt\")");
    addListener("theta","apply(\"theta\")");
    addListener("omega","apply(\"omega\")");
    addListener("g","apply(\"g\")");
    addListener("L","apply(\"L\")");
    addListener("xHotSpot","apply(\"xHotSpot\")");
    addListener("yHotSpot","apply(\"yHotSpot\")");
  }

  /**
   * Empty, because values come back to the model one variable at a time through read(String).
   */
  public void read() {
  }

  /**
   * Copies one named value from the view into the model and lifts its block. Unknown names are
   * ignored.
   */
  public void read(String _vName) { // Reads a single variable
    // The tests are independent and compare against fixed names, so a given name matches at most
    // one branch. For example, read("theta") copies getDouble("theta") into _model.theta and lifts
    // only theta's block, leaving any other blocked variable blocked.
    if (("t").equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if (("dt").equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if (("theta").equals(_vName)) {
      _model.theta = getDouble("theta");
      __theta_canBeChanged__ = true;
    }
    if (("omega").equals(_vName)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if (("g").equals(_vName)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if (("L").equals(_vName)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if (("xHotSpot").equals(_vName)) {
      _model.xHotSpot = getDouble("xHotSpot");
      __xHotSpot_canBeChanged__ = true;
    }
    if (("yHotSpot").equals(_vName)) {
      _model.yHotSpot = getDouble("yHotSpot");
      __yHotSpot_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values to the view, skipping blocked variables.
   */
  public void propagateValues() {
    // The playing and paused states are pushed on every pass without a flag. _isPaused is the
    // variable the startStop button is bound to, so its image follows the simulation.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    // For example, after blockVariable("theta") the theta field keeps the user's value while t and
    // omega still follow the model. This lasts until read("theta") copies the value into
    // _model.theta and clears the block.
    if (__theta_canBeChanged__) setValue("theta",_model.theta);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__g_canBeChanged__) setValue("g",_model.g);
    if (__L_canBeChanged__) setValue("L",_model.L);
    if (__xHotSpot_canBeChanged__) setValue("xHotSpot",_model.xHotSpot);
    if (__yHotSpot_canBeChanged__) setValue("yHotSpot",_model.yHotSpot);
  }

  /**
   * Marks a variable as being changed in the view so that propagateValues leaves it alone. Unknown
   * names change nothing, and blocking the same name twice has the same effect as blocking it
   * once.
   */
  public void blockVariable(String _vName) {
    if(("t").equals(_vName)) __t_canBeChanged__ = false;
    if(("dt").equals(_vName)) __dt_canBeChanged__ = false;
    if(("theta").equals(_vName)) __theta_canBeChanged__ = false;
    if(("omega").equals(_vName)) __omega_canBeChanged__ = false;
    if(("g").equals(_vName)) __g_canBeChanged__ = false;
    if(("L").equals(_vName)) __L_canBeChanged__ = false;
    if(("xHotSpot").equals(_vName)) __xHotSpot_canBeChanged__ = false;
    if(("yHotSpot").equals(_vName)) __yHotSpot_canBeChanged__ = false;
  }

  // Instantiate all elements
  private void createControl () {

    // Create visual elements
    this.addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true").setProperty("visible","false")
      .setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits the application through _model._onExit.
    pendulumFrame = (Component) this.addElement(new ControlFrame(), "pendulumFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true").setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true").setProperty("title","Simple Pendulum")
      .setProperty("layout","border").setProperty("visible","true")
      .setProperty("size","354,349")
      .getObject();
    // Fixed square world of ±1.2·L around the pivot.
    PlottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(), "PlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","pendulumFrame")
      .setProperty("autoscaleX","false").setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_PlottingPanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_PlottingPanel_maximumX()%")
      .setProperty("minimumY","%_model._method_for_PlottingPanel_minimumY()%")
      .setProperty("maximumY","%_model._method_for_PlottingPanel_maximumY()%")
      .setProperty("square","true")
      .getObject();
    // The only enabled element: it sits under the bob, same size and colour, and dragging it sets
    // theta from the drag direction.
    hotSpot = (ElementShape) this.addElement(new ControlShape2D(), "hotSpot")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel").setProperty("x","xHotSpot")
      .setProperty("y","yHotSpot").setProperty("sizeX","0.15")
      .setProperty("sizeY","0.15").setProperty("enabledPosition","true")
      .setProperty("pressAction","_model._method_for_hotSpot_pressAction()")
      .setProperty("dragAction","_model._method_for_hotSpot_dragAction()")
      .setProperty("style","ELLIPSE").setProperty("fillColor","BLUE")
      .getObject();
    // Arm, bob and velocity hang down from the pivot and turn with theta.
    pendulumGroup = (Group) this.addElement(new ControlGroup2D(), "pendulumGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel").setProperty("x","0")
      .setProperty("y","0").setProperty("transformation","theta")
      .getObject();
    // Property values between % signs name model methods that supply the value, while plain names
    // such as "theta" bind to a variable. With sizeX 0 and sizeY from the model, the arm is a
    // segment from the pivot along the group's local y axis.
    arm = (ElementArrow) this.addElement(new ControlArrow2D(), "arm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","pendulumGroup").setProperty("x","0")
      .setProperty("y","0").setProperty("sizeX","0")
      .setProperty("sizeY","%_model._method_for_arm_sizeY()%")
      .setProperty("style","SEGMENT")
      .getObject();
    // The bob sits on the group's local y axis at an offset supplied by the model, so turning the
    // group by theta swings it around the pivot. Its 0.15 size and blue fill match hotSpot.
    bob = (ElementShape) this.addElement(new ControlShape2D(), "bob")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","pendulumGroup").setProperty("x","0")
      .setProperty("y","%_model._method_for_bob_y()%")
      .setProperty("sizeX","0.15").setProperty("sizeY","0.15")
      .setProperty("style","ELLIPSE").setProperty("fillColor","BLUE")
      .getObject();
    // Tangent to the path at the bob, of length omega·L.
    velocity = (ElementArrow) this.addElement(new ControlArrow2D(), "velocity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","pendulumGroup").setProperty("x","0")
      .setProperty("y","%_model._method_for_velocity_y()%")
      .setProperty("sizeX","%_model._method_for_velocity_sizeX()%")
      .setProperty("sizeY","0").setProperty("style","ARROW")
      .setProperty("lineColor","RED")
      .getObject();
    // Sits south of the plotting panel, with the buttons on its west side and the input fields in
    // its centre.
    controlPanel = (JPanel) this.addElement(new ControlPanel(), "controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","pendulumFrame")
      .setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // GRID:1,3,0,0 lays out the three buttons as one row of three cells.
    buttonPanel = (JPanel) this.addElement(new ControlPanel(), "buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,3,0,0").setProperty("size","120,23")
      .getObject();
    // Bound to _isPaused, which propagateValues sets on every pass. Which of actionOn and
    // actionOff runs, and which image shows, follow that state.
    startStop = (JButton) this.addElement(new ControlTwoStateButton(), "startStop")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel").setProperty("variable","_isPaused")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_startStop_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_startStop_actionOff()")
      .getObject();
    // As with every element here, updateAfterModelAction is set as the second action, so the view
    // is refreshed after the model's step action runs.
    step = (JButton) this.addElement(new ControlButton(), "step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif")
      .setProperty("action","_model._method_for_step_action()")
      .setProperty("tooltip","Advance the simulation.")
      .getObject();
    reset = (JButton) this.addElement(new ControlButton(), "reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("tooltip","Reset the simulation.")
      .getObject();
    // FLOW:center,0,0 places the theta and omega panels side by side, centred, with no gaps.
    inputPanel = (JPanel) this.addElement(new ControlPanel(), "inputPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","controlPanel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    thetaPanel = (JPanel) this.addElement(new ControlPanel(), "thetaPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    thetaLabel = (JLabel) this.addElement(new ControlLabel(), "thetaLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","thetaPanel")
      .setProperty("text","$\\theta$ = ").setProperty("alignment","RIGHT")
      .getObject();
    // The model has no action for the fields: the new value reaches it through the binding.
    thetaField = (JTextField) this.addElement(new ControlParsedNumberField(), "thetaField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","thetaPanel")
      .setProperty("variable","theta").setProperty("format","0.00")
      .setProperty("columns","4").setProperty("size","0,23")
      .getObject();
    // Laid out like the theta input, with the label on the west and the field in the centre.
    omegaPanel = (JPanel) this.addElement(new ControlPanel(), "omegaPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    omegaLabel = (JLabel) this.addElement(new ControlLabel(), "omegaLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","omegaPanel")
      .setProperty("text","  $\\omega$ = ").setProperty("alignment","RIGHT")
      .getObject();
    // Bound to omega, the same way thetaField is bound to theta. The 0.00 format shows two
    // decimals, so 1.5 appears as 1.50.
    omegaField = (JTextField) this.addElement(new ControlParsedNumberField(), "omegaField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","omegaPanel")
      .setProperty("variable","omega").setProperty("format","0.00")
      .setProperty("columns","4").setProperty("size","0,23")
      .getObject();

  }

  /**
   * Restores the fixed properties to the values set in createControl, so the two must be kept in
   * step. Bound properties are not touched.
   */
  public void reset() {
    // Only properties with fixed values are listed here. A property that createControl sets but
    // that is left out of this list keeps whatever value it had before the reset.
    getElement("pendulumFrame").setProperty("title","Simple Pendulum")
          .setProperty("visible","true").setProperty("size","354,349");
    getElement("PlottingPanel").setProperty("autoscaleX","false")
          .setProperty("autoscaleY","false").setProperty("square","true");
    getElement("hotSpot").setProperty("sizeX","0.15").setProperty("sizeY","0.15")
          .setProperty("enabledPosition","true").setProperty("style","ELLIPSE")
          .setProperty("fillColor","BLUE");
    getElement("pendulumGroup").setProperty("x","0").setProperty("y","0");
    getElement("arm").setProperty("x","0").setProperty("y","0")
          .setProperty("sizeX","0").setProperty("style","SEGMENT");
    getElement("bob").setProperty("x","0").setProperty("sizeX","0.15")
          .setProperty("sizeY","0.15").setProperty("style","ELLIPSE")
          .setProperty("fillColor","BLUE");
    getElement("velocity").setProperty("x","0").setProperty("sizeY","0")
          .setProperty("style","ARROW").setProperty("lineColor","RED");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel").setProperty("size","120,23");
    getElement("startStop").setProperty("tooltip","Start and stop the simulation.")
          .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
          .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("step")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif")
          .setProperty("tooltip","Advance the simulation.");
    getElement("reset")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("tooltip","Reset the simulation.");
    // These elements have no fixed properties to restore, so nothing is set on them.
    getElement("inputPanel");
    getElement("thetaPanel");
    getElement("thetaLabel").setProperty("text","$\\theta$ = ").setProperty("alignment","RIGHT");
    getElement("thetaField").setProperty("format","0.00").setProperty("columns","4")
          .setProperty("size","0,23");
    getElement("omegaPanel");
    getElement("omegaLabel").setProperty("text","  $\\omega$ = ").setProperty("alignment","RIGHT");
    getElement("omegaField").setProperty("format","0.00").setProperty("columns","4")
          .setProperty("size","0,23");

    // Every block is cleared before super.reset, so the reset values reach all elements.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __theta_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __xHotSpot_canBeChanged__ = true;
    __yHotSpot_canBeChanged__ = true;

    super.reset();
  }
}
