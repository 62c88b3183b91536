/*
 * Builds the Swing elements of the truck picture and keeps them in step with the public fields of
 * TruckDrawing. The constructor resets the model, creates the elements on the event dispatch
 * thread, then adds one listener per model variable. Values go out to the controls in
 * propagateValues and come back into the model in read. A per-variable flag, cleared by
 * blockVariable, stops propagateValues from overwriting that variable until read or reset sets it
 * again. The truck is a group placed and scaled by x, y and carSize, holding a body, two wheels
 * and a windshield, while the ground lies outside it.
 */
package CyraRio.ch04.TruckDrawing_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Group;

class TruckDrawingView extends EjsControl implements View {
  
/////////////////////////////////////////////////////////////////////////////////////////////
// Methods for the Ejs-based part of the view element
/////////////////////////////////////////////////////////////////////////////////////////////
  private TruckDrawingSimulation _simulation = null;
  /**
   * Taken from the simulation, so the simulation must already hold its model when this view is
   * built.
   */
  private TruckDrawing _model = null;
  
  // Variables for the visible elements
  
  public Component mainFrame;
  public DrawingPanel2D drawingPanel;
  public Group truckGroup;
  public ElementShape bodyShape;
  public ElementShape rearWheelShape;
  public ElementShape frontWheelShape;
  public ElementShape windshieldShape;
  public ElementShape groundShape;
  
  /**
   * While a flag is false, propagateValues leaves that variable's control alone; all five start
   * true.
   */
  private boolean __carSize_canBeChanged__ = true;
  
  private boolean __fwR_canBeChanged__ = true;
  
  private boolean __rwR_canBeChanged__ = true;
  
  private boolean __x_canBeChanged__ = true;
  
  private boolean __y_canBeChanged__ = true;
  
  public TruckDrawingView(TruckDrawingSimulation _simulation, String _ID, Frame _frame) {
    super(_simulation, _ID, _frame);
    this._simulation = _simulation;
    _model = (TruckDrawing) _simulation.getModel(); // Must be done before createElements
    // Registers the names _simulation and _model, which the action and transformation strings in
    // createControl use as prefixes.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Restores the model defaults before any element exists, so the first update sends carSize
    // 1.5, fwR 0.15, rwR 0.2 and x, y both 0.
    _model.reset();
    initialize();
    // Updates do not drive the simulation while the elements are built; this is turned back on
    // once they exist.
    setUpdateSimulation(false);
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch (Exception exc) {}
    update();
    // Create elements
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // Elements are created on the event dispatch thread, and invokeAndWait blocks so they exist
      // before the menu entries and the second update. An exception there is printed and
      // construction goes on.
      try {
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
          // One listener for each model variable, each running apply with that variable's name.
          addListener("carSize","apply(\"carSize\")");
          addListener("fwR","apply(\"fwR\")");
          addListener("rwR","apply(\"rwR\")");
          addListener("x","apply(\"x\")");
          addListener("y","apply(\"y\")");
          }
          
  public void read() {
          }
          
  /**
   * Copies one control value into the matching model field and sets its flag back to true. At most
   * one name can match, and an unknown name changes nothing.
   */
  public void read(String _vName) { // Reads a single variable
    if (("carSize").equals(_vName)) {
      _model.carSize = getDouble("carSize");
      __carSize_canBeChanged__ = true;
    }
    if (("fwR").equals(_vName)) {
      _model.fwR = getDouble("fwR");
      __fwR_canBeChanged__ = true;
    }
    if (("rwR").equals(_vName)) {
      _model.rwR = getDouble("rwR");
      __rwR_canBeChanged__ = true;
    }
    if (("x").equals(_vName)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if (("y").equals(_vName)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
  }
        
  /**
   * Play and pause states are always sent, but each model variable is sent only while its flag is
   * true.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__carSize_canBeChanged__) setValue("carSize",_model.carSize);
    if (__fwR_canBeChanged__) setValue("fwR",_model.fwR);
    if (__rwR_canBeChanged__) setValue("rwR",_model.rwR);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
  }
          
  /**
   * Stops propagateValues from writing the named variable until read of that variable or reset
   * sets the flag again; unknown names are ignored.
   */
  public void blockVariable(String _vName) {
    if(("carSize").equals(_vName)) __carSize_canBeChanged__ = false;
    if(("fwR").equals(_vName)) __fwR_canBeChanged__ = false;
    if(("rwR").equals(_vName)) __rwR_canBeChanged__ = false;
    if(("x").equals(_vName)) __x_canBeChanged__ = false;
    if(("y").equals(_vName)) __y_canBeChanged__ = false;
  }
  
  // Instantiate all elements
  private void createControl () {
    
    // Create visual elements
    this.addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true").setProperty("visible","false")
      .setProperty("background","green").setProperty("size","100,100");
    // Closing the frame runs _model._onExit(). The frame cannot be resized, and its size matches
    // the one setViewLocale applies.
    mainFrame = (Component) this.addElement(new ControlFrame(), "mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true").setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true").setProperty("title","Truck drawing")
      .setProperty("layout","border").setProperty("visible","true")
      .setProperty("location","39,61").setProperty("size","521,353")
      .setProperty("resizable","false")
      .getObject();
    // A fixed, non-autoscaled window from -4 to 4 across and -0.1 to 4 up; with square set, one
    // unit spans the same number of pixels on both axes.
    drawingPanel = (DrawingPanel2D) this.addElement(new ControlDrawingPanel(), "drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","mainFrame")
      .setProperty("autoscaleX","false").setProperty("autoscaleY","false")
      .setProperty("minimumX","-4").setProperty("maximumX","4")
      .setProperty("minimumY","-0.1").setProperty("maximumY","4")
      .setProperty("square","true").setProperty("aliasing","true")
      .getObject();
    // The quoted x, y and carSize name model variables, so the group follows the truck's position
    // and scales every child by carSize. The children's offsets and sizes are in group units: with
    // carSize 1.5, the body's 1 by 0.5 is drawn as 1.5 by 0.75.
    truckGroup = (Group) this.addElement(new ControlGroup2D(), "truckGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel").setProperty("x","x")
      .setProperty("y","y").setProperty("sizeX","carSize")
      .setProperty("sizeY","carSize").getObject();
    // Dragging the body moves the whole group, and each drag calls the model method that sets y
    // back to 0, so the truck can only slide sideways.
    bodyShape = (ElementShape) this.addElement(new ControlShape2D(), "bodyShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","truckGroup").setProperty("x","0")
      .setProperty("y","0.5").setProperty("sizeX","1")
      .setProperty("sizeY","0.5").setProperty("enabledPosition","true")
      .setProperty("movesGroup","true").setProperty("sensitivity","0")
      .setProperty("dragAction","_model._method_for_bodyShape_dragAction()")
      .setProperty("style","RECTANGLE").setProperty("fillColor","128,192,255")
      .getObject();
    // A 0.40-wide wheel has a radius of 0.20 in group units, equal to rwR's default; its
    // transformation is computed by the named model method.
    rearWheelShape = (ElementShape) this.addElement(new ControlShape2D(), "rearWheelShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","truckGroup").setProperty("x","-0.25")
      .setProperty("y","0.20").setProperty("sizeX","0.40")
      .setProperty("sizeY","0.40")
      .setProperty("transformation","%_model._method_for_rearWheelShape_transformation()%")
      .setProperty("style","WHEEL").setProperty("fillColor","ORANGE")
      .getObject();
    // A 0.30-wide wheel has a radius of 0.15 in group units, equal to fwR's default.
    frontWheelShape = (ElementShape) this.addElement(new ControlShape2D(), "frontWheelShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","truckGroup").setProperty("x","0.30")
      .setProperty("y","0.15").setProperty("sizeX","0.30")
      .setProperty("sizeY","0.30")
      .setProperty("transformation","%_model._method_for_frontWheelShape_transformation()%")
      .setProperty("style","WHEEL").setProperty("fillColor","ORANGE")
      .getObject();
    windshieldShape = (ElementShape) this.addElement(new ControlShape2D(), "windshieldShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","truckGroup").setProperty("x","0.35")
      .setProperty("y","0.60").setProperty("sizeX","0.2")
      .setProperty("sizeY","0.2").setProperty("style","RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("fillColor","LIGHTGRAY")
      .getObject();
    // A direct child of the panel rather than the group, so it neither moves nor scales with the
    // truck; at 10 wide it covers the whole -4 to 4 span.
    groundShape = (ElementShape) this.addElement(new ControlShape2D(), "groundShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel").setProperty("x","0")
      .setProperty("y","0").setProperty("sizeX","10")
      .setProperty("sizeY","0.1").setProperty("style","RECTANGLE")
      .setProperty("elementposition","NORTH")
      .getObject();
    
  }
  
  /**
   * Re-applies the constant properties from createControl. Parents, bindings to x, y and carSize,
   * the drag action and the transformations are not touched.
   */
  public void reset() {
    getElement("mainFrame").setProperty("title","Truck drawing")
          .setProperty("visible","true").setProperty("resizable","false");
    getElement("drawingPanel").setProperty("autoscaleX","false")
          .setProperty("autoscaleY","false").setProperty("minimumX","-4")
          .setProperty("maximumX","4").setProperty("minimumY","-0.1")
          .setProperty("maximumY","4").setProperty("square","true")
          .setProperty("aliasing","true");
    getElement("truckGroup");
    getElement("bodyShape").setProperty("x","0").setProperty("y","0.5")
          .setProperty("sizeX","1").setProperty("sizeY","0.5")
          .setProperty("enabledPosition","true").setProperty("movesGroup","true")
          .setProperty("sensitivity","0").setProperty("style","RECTANGLE")
          .setProperty("fillColor","128,192,255");
    getElement("rearWheelShape").setProperty("x","-0.25").setProperty("y","0.20")
          .setProperty("sizeX","0.40").setProperty("sizeY","0.40")
          .setProperty("style","WHEEL").setProperty("fillColor","ORANGE");
    getElement("frontWheelShape").setProperty("x","0.30").setProperty("y","0.15")
          .setProperty("sizeX","0.30").setProperty("sizeY","0.30")
          .setProperty("style","WHEEL").setProperty("fillColor","ORANGE");
    getElement("windshieldShape").setProperty("x","0.35").setProperty("y","0.60")
          .setProperty("sizeX","0.2").setProperty("sizeY","0.2")
          .setProperty("style","RECTANGLE").setProperty("elementposition","CENTERED")
          .setProperty("fillColor","LIGHTGRAY");
    getElement("groundShape").setProperty("x","0").setProperty("y","0")
          .setProperty("sizeX","10").setProperty("sizeY","0.1")
          .setProperty("style","RECTANGLE").setProperty("elementposition","NORTH");
    
    
    // After a reset, all five variables may be sent to the controls again.
    __carSize_canBeChanged__ = true;
    __fwR_canBeChanged__ = true;
    __rwR_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    
    super.reset();
  }
}
