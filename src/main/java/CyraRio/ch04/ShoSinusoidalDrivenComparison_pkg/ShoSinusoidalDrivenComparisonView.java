/*
 * Connects a ShoSinusoidalDrivenComparison model to a plot of driven masses, springs and a force
 * arrow through the EJS control layer, using the same build order as the other views: reset the
 * model, register the targets, update, build the elements on the event thread, update again, and
 * only then listen for twelve named variables. propagateValues copies the model's scalars and its
 * y, v and m arrays into view variables. read(String) brings one of them back, using getInt for n
 * and array casts for the arrays. One flag per variable, cleared by blockVariable and set again by
 * read or reset, decides whether propagateValues may overwrite that variable.
 */
package CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg;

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
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSpringSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSet;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Plots the displacement of each driven mass against its mass. The arrays y, v and m are view
 * variables like the scalars, so a drag on a mass writes back into y and m by name.
 */
class ShoSinusoidalDrivenComparisonView extends EjsControl implements View {

  /**
   * Within this class it is queried only for the playing and paused state in propagateValues.
   */
  private ShoSinusoidalDrivenComparisonSimulation _simulation = null;
  /**
   * Cast from the simulation's model; its public fields, including the y, v and m arrays, are read
   * and assigned directly.
   */
  private ShoSinusoidalDrivenComparison _model = null;

  // Variables for the visible elements

  public Component plottingFrame;
  /**
   * Filled by createControl. shoSet and springSet each hold n elements positioned from the m and y
   * arrays.
   */
  public PlottingPanel2D plottingPanel;
  public ElementSet shoSet;
  public ElementSet springSet;
  public ElementArrow forceArrow;
  public ElementText fLabel;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton startStop;
  public JButton step;
  public JButton reset;
  public JPanel inputPanel;
  public JPanel dampingPanel;
  public JTextField dampingField;
  public JLabel dampingLabel;
  public JPanel deltaMassPanel;
  public JTextField deltaMassField;
  public JLabel deltaMassLabel;
  public JPanel tPanel;
  public JTextField tField;
  public JLabel tLabel;
  public JPanel ymaxPanel;
  public JTextField ymaxField;
  public JLabel ymaxLabel;

  /**
   * One flag per bound variable, all true at start. A false flag makes propagateValues skip that
   * variable until read(String) with the same name, or reset, sets it back.
   */
  private boolean __n_canBeChanged__ = true;

  /**
   * For an array, the flag guards the whole array: while __y_canBeChanged__ is false,
   * setValue("y", _model.y) is skipped for every mass, not just a dragged one.
   */
  private boolean __y_canBeChanged__ = true;

  private boolean __v_canBeChanged__ = true;

  private boolean __t_canBeChanged__ = true;

  private boolean __dt_canBeChanged__ = true;

  private boolean __omega_canBeChanged__ = true;

  private boolean __b_canBeChanged__ = true;

  private boolean __m_canBeChanged__ = true;

  private boolean __dm_canBeChanged__ = true;

  private boolean __dx_canBeChanged__ = true;

  private boolean __k_canBeChanged__ = true;

  private boolean __ymax_canBeChanged__ = true;

  public ShoSinusoidalDrivenComparisonView(ShoSinusoidalDrivenComparisonSimulation _simulation, String _ID, Frame _frame) {
    super(_simulation, _ID, _frame);
    this._simulation = _simulation;
    _model = (ShoSinusoidalDrivenComparison) _simulation.getModel(); // Must be done before createElements
    // The names registered here are the prefixes of the model calls in createControl, such as
    // "_model._method_for_shoSet_dragAction()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The arrays must exist before the first update fills the variable table.
    _model.reset();
    initialize();
    // Stays off until after the second update, so building and filling the elements runs with
    // update-simulation off.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is absent or not a valid URL, the exception is dropped and no
    // user codebase is set.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch (Exception exc) {}
    update();
    // Create elements
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // invokeAndWait blocks until createControl has run on the event thread. A failure inside
        // it, or an interrupt, only prints a stack trace, and construction continues.
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) { e.printStackTrace(); }
      catch (InterruptedException e) { e.printStackTrace(); }
    }
    addElementsMenuEntries();
    update(); // Must be done to set the values form the UI components
    setUpdateSimulation(true);
    // Listeners are attached after setUpdateSimulation(true), so none of them exists while the
    // view is built and first filled.
    addListener("n","apply(\"n\")");
    addListener("y","apply(\"y\")");
    addListener("v","apply(\"v\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("omega","apply(\"omega\")");
    addListener("b","apply(\"b\")");
    addListener("m","apply(\"m\")");
    addListener("dm","apply(\"dm\")");
    addListener("dx","apply(\"dx\")");
    addListener("k","apply(\"k\")");
    addListener("ymax","apply(\"ymax\")");
  }

  /**
   * Copies nothing; values come back one variable at a time through read(String).
   */
  public void read() {
  }

  /**
   * Copies one named value from the view into the model and lifts its block. The arrays are
   * taken back as array objects. Unknown names are ignored.
   */
  public void read(String _vName) { // Reads a single variable
    // n is the only int here. The rest are doubles, or double arrays fetched with getObject and
    // cast, and a cast throws ClassCastException if the view holds anything other than a double[]
    // under that name.
    if (("n").equals(_vName)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if (("y").equals(_vName)) {
      // Example: after a mass is dragged, read("y") assigns the view's y array to _model.y and
      // sets __y_canBeChanged__ to true, so the next propagateValues sends _model.y out again.
      _model.y = (double[]) getObject("y");
      __y_canBeChanged__ = true;
    }
    if (("v").equals(_vName)) {
      _model.v = (double[]) getObject("v");
      __v_canBeChanged__ = true;
    }
    if (("t").equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if (("dt").equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if (("omega").equals(_vName)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if (("b").equals(_vName)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if (("m").equals(_vName)) {
      // Like y, the model's mass array is replaced by the object the view returns; n is read only
      // when its own name is passed.
      _model.m = (double[]) getObject("m");
      __m_canBeChanged__ = true;
    }
    if (("dm").equals(_vName)) {
      _model.dm = getDouble("dm");
      __dm_canBeChanged__ = true;
    }
    if (("dx").equals(_vName)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if (("k").equals(_vName)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if (("ymax").equals(_vName)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values to the view, skipping blocked variables.
   */
  public void propagateValues() {
    // The run-state values are pushed every time with no flag; startStop is bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The order follows the listener list in the constructor, with n pushed before the y, v and m
    // arrays.
    if (__n_canBeChanged__) setValue("n",_model.n);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__v_canBeChanged__) setValue("v",_model.v);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__b_canBeChanged__) setValue("b",_model.b);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__dm_canBeChanged__) setValue("dm",_model.dm);
    if (__dx_canBeChanged__) setValue("dx",_model.dx);
    if (__k_canBeChanged__) setValue("k",_model.k);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
  }

  /**
   * Sets the named variable's flag false; a null or unknown name matches no branch and changes
   * nothing.
   */
  public void blockVariable(String _vName) {
    if(("n").equals(_vName)) __n_canBeChanged__ = false;
    if(("y").equals(_vName)) __y_canBeChanged__ = false;
    if(("v").equals(_vName)) __v_canBeChanged__ = false;
    if(("t").equals(_vName)) __t_canBeChanged__ = false;
    if(("dt").equals(_vName)) __dt_canBeChanged__ = false;
    if(("omega").equals(_vName)) __omega_canBeChanged__ = false;
    if(("b").equals(_vName)) __b_canBeChanged__ = false;
    if(("m").equals(_vName)) __m_canBeChanged__ = false;
    if(("dm").equals(_vName)) __dm_canBeChanged__ = false;
    if(("dx").equals(_vName)) __dx_canBeChanged__ = false;
    if(("k").equals(_vName)) __k_canBeChanged__ = false;
    if(("ymax").equals(_vName)) __ymax_canBeChanged__ = false;
  }

  // Instantiate all elements
  private void createControl () {

    // Create visual elements
    this.addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true").setProperty("visible","false")
      .setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits the application through _model._onExit.
    plottingFrame = (Component) this.addElement(new ControlFrame(), "plottingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true").setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true").setProperty("title","Driven Oscillator Comparison")
      .setProperty("layout","border").setProperty("visible","true")
      .setProperty("size","812,396")
      .getObject();
    // The mass axis follows the data; the displacement axis is fixed to -ymax..ymax.
    plottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(), "plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","plottingFrame")
      .setProperty("autoscaleX","true").setProperty("autoscaleY","false")
      .setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%")
      .setProperty("maximumY","ymax")
      .setProperty("titleX","mass").setProperty("titleY","displacement")
      .getObject();
    // One small ellipse per mass at (m[i], y[i]). Dragging one writes y and m back, and the drag
    // action puts its mass back.
    shoSet = (ElementSet) this.addElement(new ControlShapeSet2D(), "shoSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel").setProperty("numberOfElements","n")
      .setProperty("x","m").setProperty("y","y")
      .setProperty("sizeX","0.015").setProperty("sizeY","0.6")
      .setProperty("style","ELLIPSE").setProperty("fillColor","BLUE")
      .setProperty("enabledPosition","true")
      .setProperty("dragAction","_model._method_for_shoSet_dragAction()")
      .getObject();
    // Spring i runs from (m[i], 0) up or down to its mass at (m[i], y[i]).
    springSet = (ElementSet) this.addElement(new ControlSpringSet2D(), "springSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel").setProperty("numberOfElements","n")
      .setProperty("x","m").setProperty("y","0")
      .setProperty("sizeX","0").setProperty("sizeY","y")
      .setProperty("radius","%_model._method_for_springSet_radius()%")
      .setProperty("lineColor","GRAY")
      .getObject();
    // The drive force, drawn from y=0 just left of the lightest mass.
    forceArrow = (ElementArrow) this.addElement(new ControlArrow2D(), "forceArrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","%_model._method_for_forceArrow_x()%").setProperty("y","0")
      .setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_forceArrow_sizeY()%")
      .setProperty("style","ARROW").setProperty("lineColor","RED")
      .setProperty("stroke","2")
      .getObject();
    // Placed at model-computed coordinates and drawn in red like forceArrow, so it labels the
    // drive arrow.
    fLabel = (ElementText) this.addElement(new ControlText2D(), "fLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","%_model._method_for_fLabel_x()%")
      .setProperty("y","%_model._method_for_fLabel_y()%")
      .setProperty("text","F").setProperty("lineColor","RED")
      .getObject();
    // Runs along the window's south edge, with the buttons on its west and the input fields in its
    // center.
    controlPanel = (JPanel) this.addElement(new ControlPanel(), "controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","plottingFrame")
      .setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // One row of three cells for start/stop, step and reset, added in that order; the 120-pixel
    // width gives each cell about 40 pixels.
    buttonPanel = (JPanel) this.addElement(new ControlPanel(), "buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,3,0,0").setProperty("size","120,23")
      .getObject();
    // Bound to _isPaused: while paused it shows play and a click plays.
    startStop = (JButton) this.addElement(new ControlTwoStateButton(), "startStop")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel").setProperty("variable","_isPaused")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_startStop_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_startStop_actionOff()")
      .getObject();
    // Each button calls one model method and has a tooltip; like every element here, it also sets
    // _ejs_SecondAction_ to updateAfterModelAction().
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
    // A centered flow layout with no gaps lays out the four small panels in the order they are
    // added: damping, delta mass, time and y-scale.
    inputPanel = (JPanel) this.addElement(new ControlPanel(), "inputPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","controlPanel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // Each small panel holds a field in its center and the field's label to the west.
    dampingPanel = (JPanel) this.addElement(new ControlPanel(), "dampingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    // The action clamps a negative b to zero.
    dampingField = (JTextField) this.addElement(new ControlParsedNumberField(), "dampingField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","dampingPanel")
      .setProperty("variable","b").setProperty("format","0.00")
      .setProperty("action","_model._method_for_dampingField_action()")
      .setProperty("columns","3").setProperty("size","0,23")
      .getObject();
    // Right-aligned so the text sits against the field beside it.
    dampingLabel = (JLabel) this.addElement(new ControlLabel(), "dampingLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","dampingPanel")
      .setProperty("text","b = ").setProperty("alignment","RIGHT")
      .getObject();
    deltaMassPanel = (JPanel) this.addElement(new ControlPanel(), "deltaMassPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    // The action clamps dm and spreads the masses again.
    deltaMassField = (JTextField) this.addElement(new ControlParsedNumberField(), "deltaMassField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","deltaMassPanel")
      .setProperty("variable","dm").setProperty("format","0.00")
      .setProperty("action","_model._method_for_deltaMassField_action()")
      .setProperty("columns","3").setProperty("size","0,23")
      .getObject();
    deltaMassLabel = (JLabel) this.addElement(new ControlLabel(), "deltaMassLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","deltaMassPanel")
      .setProperty("text"," $\\Delta$m = ").setProperty("alignment","RIGHT")
      .getObject();
    tPanel = (JPanel) this.addElement(new ControlPanel(), "tPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    // Time is shown only.
    tField = (JTextField) this.addElement(new ControlParsedNumberField(), "tField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","tPanel")
      .setProperty("variable","t").setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","4").setProperty("size","0,23")
      .getObject();
    tLabel = (JLabel) this.addElement(new ControlLabel(), "tLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","tPanel")
      .setProperty("text"," t = ").setProperty("alignment","RIGHT")
      .getObject();
    ymaxPanel = (JPanel) this.addElement(new ControlPanel(), "ymaxPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","inputPanel").setProperty("layout","border")
      .getObject();
    // ymax sets the plot's vertical range through maximumY and minimumY.
    ymaxField = (JTextField) this.addElement(new ControlParsedNumberField(), "ymaxField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","ymaxPanel")
      .setProperty("variable","ymax").setProperty("format","0.0")
      .setProperty("columns","3").setProperty("size","0,23")
      .getObject();
    ymaxLabel = (JLabel) this.addElement(new ControlLabel(), "ymaxLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west").setProperty("parent","ymaxPanel")
      .setProperty("text"," y-scale = ").setProperty("alignment","RIGHT")
      .getObject();

  }

  /**
   * Restores the fixed properties set in createControl, so the two must be kept in step. Bound
   * properties are not touched.
   */
  public void reset() {
    // Fixed properties are restored element by element in createControl's order; bound ones such
    // as maximumY, x, y and numberOfElements are left alone.
    getElement("plottingFrame").setProperty("title","Driven Oscillator Comparison")
          .setProperty("visible","true");
    getElement("plottingPanel").setProperty("autoscaleX","true")
          .setProperty("autoscaleY","false").setProperty("titleX","mass")
          .setProperty("titleY","displacement");
    getElement("shoSet").setProperty("sizeX","0.015").setProperty("sizeY","0.6")
          .setProperty("style","ELLIPSE").setProperty("fillColor","BLUE")
          .setProperty("enabledPosition","true");
    // Only the constant y and sizeX and the line colour are restored for springSet; sizeY stays
    // bound to y and radius to its model method.
    getElement("springSet").setProperty("y","0").setProperty("sizeX","0")
          .setProperty("lineColor","GRAY");
    // forceArrow likewise gets back its constant y, its sizeX and its look, but not its
    // model-computed x or sizeY.
    getElement("forceArrow").setProperty("y","0").setProperty("sizeX","0")
          .setProperty("style","ARROW").setProperty("lineColor","RED")
          .setProperty("stroke","2");
    getElement("fLabel").setProperty("text","F").setProperty("lineColor","RED");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel").setProperty("size","120,23");
    // The buttons get back their tooltips and images; their actions are not reapplied.
    getElement("startStop").setProperty("tooltip","Start and stop the simulation.")
          .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
          .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("step")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif")
          .setProperty("tooltip","Advance the simulation.");
    getElement("reset")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("tooltip","Reset the simulation.");
    getElement("inputPanel");
    getElement("dampingPanel");
    getElement("dampingField").setProperty("format","0.00")
          .setProperty("columns","3").setProperty("size","0,23");
    getElement("dampingLabel").setProperty("text","b = ").setProperty("alignment","RIGHT");
    getElement("deltaMassPanel");
    getElement("deltaMassField").setProperty("format","0.00")
          .setProperty("columns","3").setProperty("size","0,23");
    getElement("deltaMassLabel").setProperty("text"," $\\Delta$m = ")
          .setProperty("alignment","RIGHT");
    getElement("tPanel");
    // tField is made non-editable again, as it was in createControl.
    getElement("tField").setProperty("format","0.00").setProperty("editable","false")
          .setProperty("columns","4").setProperty("size","0,23");
    getElement("tLabel").setProperty("text"," t = ").setProperty("alignment","RIGHT");
    getElement("ymaxPanel");
    // Restores only the format and size for ymaxField; the ymax value itself is not set here.
    getElement("ymaxField").setProperty("format","0.0")
          .setProperty("columns","3").setProperty("size","0,23");
    getElement("ymaxLabel").setProperty("text"," y-scale = ").setProperty("alignment","RIGHT");

    // Every block is cleared before super.reset, so the reset values reach all elements.
    __n_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __dm_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;

    super.reset();
  }
}
