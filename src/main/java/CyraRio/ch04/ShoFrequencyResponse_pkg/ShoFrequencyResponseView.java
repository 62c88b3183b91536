/*
 * Builds the Swing window that plots steady-state amplitude against frequency, and moves values
 * both ways between the model's public fields and the named variables of the control. The
 * constructor registers the simulation and the model as action targets and resets the model. It
 * then builds the widget tree on the Swing event thread and installs one listener for each of the
 * fourteen variables. propagateValues copies model fields into the control, skipping any variable
 * whose flag blockVariable has cleared. read(String) copies a control value back into the model
 * and sets that flag again. reset restores the fixed widget properties, reopens every flag and
 * then calls the base reset.
 */
package CyraRio.ch04.ShoFrequencyResponse_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Holds the simulation, its model and a Swing reference for each widget; the widget fields stay
 * null until createControl has run and assigned them.
 */
class ShoFrequencyResponseView extends EjsControl implements View {
  private ShoFrequencyResponseSimulation _simulation;
  /**
   * Same object the simulation reports as its model, cast once in the constructor; read and
   * propagateValues use it to reach the model's fields directly.
   */
  private ShoFrequencyResponse _model;
  /**
   * Each widget field is filled by casting the owning element's getObject() to the Swing type, so
   * a change of element class in createControl needs a matching change of field type here.
   */
  public JPanel 		controlPanel,buttonPanel,inputPanel,bPanel,mPanel,scalePanel,fStartPanel,fPanel,dfPanel;
  public JButton 		startStopButton,resetButton,clearButton;
  public InteractiveTrace	resonanceTrace;
  public PlottingPanel2D	amplitudePanel;
  public Component 		amplitudeFrame;
  public JLabel 		bLabel,mLabel,fStartLabel,fLabel,dfLabel;
  public JTextField 		bField,mField,fStartField,fField,dfField;
  public JCheckBox 		logCheckBox;
/**
 * One flag per model variable; while a flag is true, propagateValues pushes that model field into
 * the control. blockVariable clears it, and read(String) or reset sets it again.
 */
private boolean __x_canBeChanged__= true, __v_canBeChanged__= true, __t_canBeChanged__= true, __dt_canBeChanged__= true, __colorIndex_canBeChanged__= true, __k_canBeChanged__= true, __m_canBeChanged__= true, __b_canBeChanged__= true, __A_canBeChanged__= true, __freq_canBeChanged__= true, __freqStart_canBeChanged__= true, __df_canBeChanged__= true, __omegaD_canBeChanged__= true, __transientCycles_canBeChanged__= true;

  /**
   * The order matters: targets are registered before any action string that names them can run,
   * the model is reset before the first update, and listeners are added only after the widgets
   * exist and updating the simulation is turned back on.
   */
  public ShoFrequencyResponseView(ShoFrequencyResponseSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not a ShoFrequencyResponse, so the
    // view only works with that model.
    _model = (ShoFrequencyResponse) _simulation.getModel();
    // These names are the prefixes used in the action strings below, such as
    // "_model._method_for_bField_action()", so renaming them breaks every such action.
    addTarget("_simulation",this._simulation);
    addTarget("_model",_model);
    // Resetting the model here means the update that follows carries reset values into the control
    // rather than whatever the fields held before.
    _model.reset();
    initialize();
    // Switched off while the widgets are built and switched back on after the second update.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is unset, constructing the URL fails; any exception is
    // ignored and the user codebase is simply left unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception any_exception) { }
    // Fills the control's variables from the model before any widget exists, so the widgets
    // created next can read current values.
    update();
    // Widgets are created on the event dispatch thread: directly if already on it, otherwise
    // invokeAndWait blocks until they are built. Failures are only printed, so construction goes
    // on and the widget fields may stay null.
    if (SwingUtilities.isEventDispatchThread())
      createControl();
    else
      try { SwingUtilities.invokeAndWait(new Runnable(){ public void run() { createControl(); }});}
      catch (InvocationTargetException e){e.printStackTrace();}
      catch (InterruptedException e) {e.printStackTrace();}
    // Runs once the widgets exist, then a second update pushes model values into the newly built
    // widgets.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
        // Each listener pairs a variable name with the action string apply("name"), so a change to
        // that variable triggers an apply call naming it; the list must stay in step with the
        // names handled in read(String), propagateValues and blockVariable.
        addListener("x","apply(\"x\")");
        addListener("v","apply(\"v\")");
        addListener("t","apply(\"t\")");
        addListener("dt","apply(\"dt\")");
        addListener("colorIndex","apply(\"colorIndex\")");
        addListener("k","apply(\"k\")");
        addListener("m","apply(\"m\")");
        addListener("b","apply(\"b\")");
        addListener("A","apply(\"A\")");
        addListener("freq","apply(\"freq\")");
        addListener("freqStart","apply(\"freqStart\")");
        addListener("df","apply(\"df\")");
        addListener("omegaD","apply(\"omegaD\")");
        addListener("transientCycles","apply(\"transientCycles\")");
  }

  /**
   * Deliberately empty; values come back from the control only one variable at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Copies one named control variable into the matching model field and reopens its flag, so the
   * next propagateValues pushes it again. An unknown or null name matches no branch and changes
   * nothing. Example: typing 0.50 into bField leads to read("b"), which sets _model.b to 0.5.
   */
  public void read(String _variable) {
  if("x".equals(_variable)) {
                _model.x = getDouble("x");
                __x_canBeChanged__= true;
  }
  if("v".equals(_variable)) {
                _model.v = getDouble("v");
                __v_canBeChanged__= true;
  }
  if("t".equals(_variable)) {
                _model.t = getDouble("t");
                __t_canBeChanged__= true;
  }
  if("dt".equals(_variable)) {
                _model.dt = getDouble("dt");
                __dt_canBeChanged__= true;
  }
  if("colorIndex".equals(_variable)) {
                // colorIndex and transientCycles are int fields and are read with getInt; every
                // other variable is read with getDouble.
                _model.colorIndex = getInt("colorIndex");
                __colorIndex_canBeChanged__= true;
  }
  if("k".equals(_variable)) {
                _model.k = getDouble("k");
                __k_canBeChanged__= true;
  }
  if("m".equals(_variable)) {
                _model.m = getDouble("m");
                __m_canBeChanged__= true;
  }
  if("b".equals(_variable)) {
                _model.b = getDouble("b");
                __b_canBeChanged__= true;
  }
  if("A".equals(_variable)) {
                _model.A = getDouble("A");
                __A_canBeChanged__= true;
  }
  if("freq".equals(_variable)) {
                _model.freq = getDouble("freq");
                __freq_canBeChanged__= true;
  }
  if("freqStart".equals(_variable)) {
                _model.freqStart = getDouble("freqStart");
                __freqStart_canBeChanged__= true;
  }
  if("df".equals(_variable)) {
                _model.df = getDouble("df");
                __df_canBeChanged__= true;
  }
  if("omegaD".equals(_variable)) {
                _model.omegaD = getDouble("omegaD");
                __omegaD_canBeChanged__= true;
  }
  if("transientCycles".equals(_variable)) {
                _model.transientCycles = getInt("transientCycles");
                __transientCycles_canBeChanged__= true;
  }
  }

  /**
   * Called to refresh the control from the model; only variables whose flag is true are written,
   * so a blocked variable keeps its value in the control.
   */
  public void propagateValues() {
    // Play and pause state is pushed on every call without any flag; startStopButton is bound to
    // _isPaused, so this keeps its icon in step with the simulation.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__x_canBeChanged__)
          setValue("x",_model.x);
    if (__v_canBeChanged__)
          setValue("v",_model.v);
    if (__t_canBeChanged__)
          setValue("t",_model.t);
    if (__dt_canBeChanged__)
          setValue("dt",_model.dt);
    if (__colorIndex_canBeChanged__)
          setValue("colorIndex",_model.colorIndex);
    if (__k_canBeChanged__)
          setValue("k",_model.k);
    if (__m_canBeChanged__)
          setValue("m",_model.m);
    if (__b_canBeChanged__)
          setValue("b",_model.b);
    if (__A_canBeChanged__)
          setValue("A",_model.A);
    if (__freq_canBeChanged__)
          setValue("freq",_model.freq);
    if (__freqStart_canBeChanged__)
          setValue("freqStart",_model.freqStart);
    if (__df_canBeChanged__)
          setValue("df",_model.df);
    if (__omegaD_canBeChanged__)
          setValue("omegaD",_model.omegaD);
    if (__transientCycles_canBeChanged__)
          setValue("transientCycles",_model.transientCycles);
  }

/**
 * Clears the flag of the named variable so propagateValues stops overwriting it until read(String)
 * or reset sets it again. Unknown names are ignored, and calling it twice has the same effect as
 * once.
 */
public void blockVariable(String _variable) {
  if("x".equals(_variable))
                __x_canBeChanged__= false;
  if("v".equals(_variable))
                __v_canBeChanged__= false;
  if("t".equals(_variable))
                __t_canBeChanged__= false;
  if("dt".equals(_variable))
                __dt_canBeChanged__= false;
  if("colorIndex".equals(_variable))
                __colorIndex_canBeChanged__= false;
  if("k".equals(_variable))
                __k_canBeChanged__= false;
  if("m".equals(_variable))
                __m_canBeChanged__= false;
  if("b".equals(_variable))
                __b_canBeChanged__= false;
  if("A".equals(_variable))
                __A_canBeChanged__= false;
  if("freq".equals(_variable))
                __freq_canBeChanged__= false;
  if("freqStart".equals(_variable))
                __freqStart_canBeChanged__= false;
  if("df".equals(_variable))
                __df_canBeChanged__= false;
  if("omegaD".equals(_variable))
                __omegaD_canBeChanged__= false;
  if("transientCycles".equals(_variable))
                __transientCycles_canBeChanged__= false;
}

/**
 * Creates every element with addElement and configures it through chained setProperty calls. Each
 * parent is added before the children that name it in their "parent" property. Text shown to the
 * user goes through translateString with an inline default. Each "_ejs_SecondAction_" entry names
 * updateAfterModelAction().
 */
private void createControl() {
    ControlElement ctrl;
    // An invisible frame with waitForReset; its element is not kept in a field and nothing else
    // names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("background","green")
    .setProperty("size","100,100")
    ;
    // Main window; closing it runs _model._onExit() as set by onExit. Its title and size are
    // looked up under View.amplitudeFrame keys with the quoted defaults.
    ctrl = addElement(new ControlFrame(),"amplitudeFrame")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("onExit","_model._onExit()")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.amplitudeFrame.title","\"Frequency Response\""))
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","1,2")
    .setProperty("size",_simulation.translateString("View.amplitudeFrame.size","\"774,495\""))
    ;
    amplitudeFrame = (Component)ctrl.getObject();
    // Axis limits are bound to model state: minimumX follows the freqStart variable, and maximumX
    // is computed by a model method on each evaluation. Autoscaling is turned on for both axes.
    ctrl = addElement(new ControlPlottingPanel(),"amplitudePanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","amplitudeFrame")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("minimumX","freqStart")
    .setProperty("maximumX","%_model._method_for_amplitudePanel_maximumX()%")
    .setProperty("title",_simulation.translateString("View.amplitudePanel.title","Steady State Amplitude"))
    .setProperty("titleX",_simulation.translateString("View.amplitudePanel.titleX","\"frequency\""))
    .setProperty("titleY",_simulation.translateString("View.amplitudePanel.titleY","amplitude"))
    ;
    amplitudePanel = (PlottingPanel2D)ctrl.getObject();
    // The curve drawn on amplitudePanel; its color follows the colorIndex variable, points are
    // joined by lines of width 2, and norepeat is set.
    ctrl = addElement(new ControlTrace(),"resonanceTrace")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","amplitudePanel")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","colorIndex")
    .setProperty("stroke","2")
    ;
    resonanceTrace = (InteractiveTrace)ctrl.getObject();
    // Bottom strip of the window, split by its border layout into buttonPanel on the west,
    // inputPanel in the center and scalePanel on the east.
    ctrl = addElement(new ControlPanel(),"controlPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","amplitudeFrame")
    .setProperty("layout","border")
    .setProperty("borderType","LOWERED_ETCHED")
    ;
    controlPanel = (JPanel)ctrl.getObject();
    // GRID:1,3,0,0 lays out one row of three cells for the start/stop, reset and clear buttons.
    ctrl = addElement(new ControlPanel(),"buttonPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","controlPanel")
    .setProperty("layout","GRID:1,3,0,0")
    .setProperty("size",_simulation.translateString("View.buttonPanel.size","\"120,23\""))
    ;
    buttonPanel = (JPanel)ctrl.getObject();
    // Bound to _isPaused, so its play or pause image follows the state that propagateValues
    // pushes; actionOn and actionOff call separate model methods. The result is cast to JButton.
    ctrl = addElement(new ControlTwoStateButton(),"startStopButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","buttonPanel")
    .setProperty("variable","_isPaused")
    .setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","\"Starts and stops the simulation.\""))
    .setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
    .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
    .setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
    .setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
    ;
    startStopButton = (JButton)ctrl.getObject();
    // Calls the model's reset-button method; its image path goes through translateString like the
    // other texts.
    ctrl = addElement(new ControlButton(),"resetButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
    .setProperty("action","_model._method_for_resetButton_action()")
    .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""))
    ;
    resetButton = (JButton)ctrl.getObject();
    // Calls the model's clear-button method.
    ctrl = addElement(new ControlButton(),"clearButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonPanel")
    .setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""))
    .setProperty("action","_model._method_for_clearButton_action()")
    .setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","\"Clear data.\""))
    ;
    clearButton = (JButton)ctrl.getObject();
    // Holds the b and m entry panels side by side in a centered flow layout with no gaps.
    ctrl = addElement(new ControlPanel(),"inputPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","controlPanel")
    .setProperty("layout","FLOW:center,0,0")
    ;
    inputPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlPanel(),"bPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","inputPanel")
    .setProperty("layout","border")
    ;
    bPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlLabel(),"bLabel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","bPanel")
    .setProperty("text",_simulation.translateString("View.bLabel.text","\" b = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.bLabel.tooltip","\"damping\""))
    ;
    bLabel = (JLabel)ctrl.getObject();
    // Bound to variable b and shown with format 0.00; after an edit, the model's bField method
    // runs as the field action.
    ctrl = addElement(new ControlParsedNumberField(),"bField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","bPanel")
    .setProperty("variable","b")
    .setProperty("format",_simulation.translateString("View.bField.format","\"0.00\""))
    .setProperty("action","_model._method_for_bField_action()")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.bField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.bField.tooltip","\"damping\""))
    ;
    bField = (JTextField)ctrl.getObject();
    ctrl = addElement(new ControlPanel(),"mPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","inputPanel")
    .setProperty("layout","border")
    ;
    mPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlLabel(),"mLabel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","mPanel")
    .setProperty("text",_simulation.translateString("View.mLabel.text","\" m = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.mLabel.tooltip","\"Mass\""))
    ;
    mLabel = (JLabel)ctrl.getObject();
    // Same layout as bField but bound to m, with its own model action method.
    ctrl = addElement(new ControlParsedNumberField(),"mField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","mPanel")
    .setProperty("variable","m")
    .setProperty("format",_simulation.translateString("View.mField.format","\"0.00\""))
    .setProperty("action","_model._method_for_mField_action()")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.mField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.mField.tooltip","\"Mass\""))
    ;
    mField = (JTextField)ctrl.getObject();
    // Holds the frequency controls: fStartPanel on the north, dfPanel on the south and the log
    // check box on the east, with fPanel added without a position.
    ctrl = addElement(new ControlPanel(),"scalePanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","controlPanel")
    .setProperty("layout","FLOW:right,0,0")
    ;
    scalePanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlPanel(),"fStartPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","north")
    .setProperty("parent","scalePanel")
    .setProperty("layout","border")
    ;
    fStartPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlLabel(),"fStartLabel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","fStartPanel")
    .setProperty("text",_simulation.translateString("View.fStartLabel.text","\" start f = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.fStartLabel.tooltip","\"Start frequency.\""))
    ;
    fStartLabel = (JLabel)ctrl.getObject();
    // Bound to freqStart, the same variable that sets the plot's minimumX, so editing it also
    // moves the left edge of the frequency axis.
    ctrl = addElement(new ControlParsedNumberField(),"fStartField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","fStartPanel")
    .setProperty("variable","freqStart")
    .setProperty("format",_simulation.translateString("View.fStartField.format","\"0.000\""))
    .setProperty("action","_model._method_for_fStartField_action()")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.fStartField.size","\"0,24\""))
    ;
    fStartField = (JTextField)ctrl.getObject();
    ctrl = addElement(new ControlPanel(),"fPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","scalePanel")
    .setProperty("layout","border")
    ;
    fPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlLabel(),"fLabel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","fPanel")
    .setProperty("text",_simulation.translateString("View.fLabel.text","\" f = \""))
    .setProperty("alignment","RIGHT")
    ;
    fLabel = (JLabel)ctrl.getObject();
    // Read-only display of freq, with editable set to false and no action; its value only changes
    // through propagateValues.
    ctrl = addElement(new ControlParsedNumberField(),"fField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","fPanel")
    .setProperty("variable","freq")
    .setProperty("format",_simulation.translateString("View.fField.format","\"0.000\""))
    .setProperty("editable","false")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.fField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.fField.tooltip","\"Frequency\""))
    ;
    fField = (JTextField)ctrl.getObject();
    ctrl = addElement(new ControlPanel(),"dfPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","scalePanel")
    .setProperty("layout","border")
    ;
    dfPanel = (JPanel)ctrl.getObject();
    ctrl = addElement(new ControlLabel(),"dfLabel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","dfPanel")
    .setProperty("text",_simulation.translateString("View.dfLabel.text","\" $\\Delta$ f = \""))
    .setProperty("alignment","RIGHT")
    ;
    dfLabel = (JLabel)ctrl.getObject();
    // Bound to df, with three-decimal format and its own model action method.
    ctrl = addElement(new ControlParsedNumberField(),"dfField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","dfPanel")
    .setProperty("variable","df")
    .setProperty("format",_simulation.translateString("View.dfField.format","\"0.000\""))
    .setProperty("action","_model._method_for_dfField_action()")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.dfField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.dfField.tooltip","\"Frequency increment\""))
    ;
    dfField = (JTextField)ctrl.getObject();
    // Starts unselected; checking and unchecking call two different model methods.
    ctrl = addElement(new ControlCheckBox(),"logCheckBox")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","scalePanel")
    .setProperty("selected","false")
    .setProperty("text",_simulation.translateString("View.logCheckBox.text","\"Log scale\""))
    .setProperty("actionon","_model._method_for_logCheckBox_actionon()")
    .setProperty("actionoff","_model._method_for_logCheckBox_actionoff()")
    ;
    logCheckBox = (JCheckBox)ctrl.getObject();
  }

  /**
   * Reapplies only fixed properties such as titles, tooltips, images, formats and sizes. Variable
   * bindings, parents, positions and action strings set in createControl are left as they are.
   * Every flag is then reopened, so a variable blocked before reset is again pushed from the
   * model.
   */
  public void reset() {
    getElement("amplitudeFrame")
    .setProperty("title",_simulation.translateString("View.amplitudeFrame.title","\"Frequency Response\""))
    .setProperty("visible","true")
    ;
    getElement("amplitudePanel")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.amplitudePanel.title","Steady State Amplitude"))
    .setProperty("titleX",_simulation.translateString("View.amplitudePanel.titleX","\"frequency\""))
    .setProperty("titleY",_simulation.translateString("View.amplitudePanel.titleY","amplitude"))
    ;
    getElement("resonanceTrace")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("stroke","2")
    ;
    getElement("controlPanel")
    .setProperty("borderType","LOWERED_ETCHED")
    ;
    getElement("buttonPanel")
    .setProperty("size",_simulation.translateString("View.buttonPanel.size","\"120,23\""))
    ;
    getElement("startStopButton")
    .setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","\"Starts and stops the simulation.\""))
    .setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
    .setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
    ;
    getElement("resetButton")
    .setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
    .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""))
    ;
    getElement("clearButton")
    .setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""))
    .setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","\"Clear data.\""))
    ;
    // Panels with no fixed properties are looked up, but nothing is set on them.
    getElement("inputPanel")
    ;
    getElement("bPanel")
    ;
    getElement("bLabel")
    .setProperty("text",_simulation.translateString("View.bLabel.text","\" b = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.bLabel.tooltip","\"damping\""))
    ;
    getElement("bField")
    .setProperty("format",_simulation.translateString("View.bField.format","\"0.00\""))
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.bField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.bField.tooltip","\"damping\""))
    ;
    getElement("mPanel")
    ;
    getElement("mLabel")
    .setProperty("text",_simulation.translateString("View.mLabel.text","\" m = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.mLabel.tooltip","\"Mass\""))
    ;
    getElement("mField")
    .setProperty("format",_simulation.translateString("View.mField.format","\"0.00\""))
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.mField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.mField.tooltip","\"Mass\""))
    ;
    getElement("scalePanel")
    ;
    getElement("fStartPanel")
    ;
    getElement("fStartLabel")
    .setProperty("text",_simulation.translateString("View.fStartLabel.text","\" start f = \""))
    .setProperty("alignment","RIGHT")
    .setProperty("tooltip",_simulation.translateString("View.fStartLabel.tooltip","\"Start frequency.\""))
    ;
    getElement("fStartField")
    .setProperty("format",_simulation.translateString("View.fStartField.format","\"0.000\""))
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.fStartField.size","\"0,24\""))
    ;
    getElement("fPanel")
    ;
    getElement("fLabel")
    .setProperty("text",_simulation.translateString("View.fLabel.text","\" f = \""))
    .setProperty("alignment","RIGHT")
    ;
    getElement("fField")
    .setProperty("format",_simulation.translateString("View.fField.format","\"0.000\""))
    .setProperty("editable","false")
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.fField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.fField.tooltip","\"Frequency\""))
    ;
    getElement("dfPanel")
    ;
    getElement("dfLabel")
    .setProperty("text",_simulation.translateString("View.dfLabel.text","\" $\\Delta$ f = \""))
    .setProperty("alignment","RIGHT")
    ;
    getElement("dfField")
    .setProperty("format",_simulation.translateString("View.dfField.format","\"0.000\""))
    .setProperty("columns","3")
    .setProperty("size",_simulation.translateString("View.dfField.size","\"0,24\""))
    .setProperty("tooltip",_simulation.translateString("View.dfField.tooltip","\"Frequency increment\""))
    ;
    getElement("logCheckBox")
    .setProperty("selected","false")
    .setProperty("text",_simulation.translateString("View.logCheckBox.text","\"Log scale\""))
    ;
        // All flags are reopened before super.reset() runs, so propagation after the reset writes
        // every model variable again.
        __x_canBeChanged__= true;
        __v_canBeChanged__= true;
        __t_canBeChanged__= true;
        __dt_canBeChanged__= true;
        __colorIndex_canBeChanged__= true;
        __k_canBeChanged__= true;
        __m_canBeChanged__= true;
        __b_canBeChanged__= true;
        __A_canBeChanged__= true;
        __freq_canBeChanged__= true;
        __freqStart_canBeChanged__= true;
        __df_canBeChanged__= true;
        __omegaD_canBeChanged__= true;
        __transientCycles_canBeChanged__= true;
    // Base reset runs last, after the widget properties and flags have been restored.
    super.reset();
  }

}
