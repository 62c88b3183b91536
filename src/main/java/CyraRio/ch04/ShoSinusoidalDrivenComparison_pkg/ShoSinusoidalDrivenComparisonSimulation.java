package CyraRio.ch04.ShoSinusoidalDrivenComparison_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/** 
 * A class to contain a simulation.
 */
@SuppressWarnings("all")
class ShoSinusoidalDrivenComparisonSimulation extends Simulation {

  /** 
   * A constructor that takes the actual values of the view here.
   */
  public ShoSinusoidalDrivenComparisonSimulation(ShoSinusoidalDrivenComparison _model, String _viewName, Frame _viewFrame, URL _codebase, boolean _autoPlay) {
 		translatorUtil = new TranslatorUtil();
 		videoUtil = new VideoUtilClass();
    // Any exception while reading the osp_ejs property, such as one from a security manager,
    // counts as not running under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } // Is this running under EJS or not?
    catch (Exception exc) { setUnderEjs(false); } 
    setCodebase(_codebase);

    setModel(_model);
    // The model gets its simulation reference before the view is constructed.
    _model._simulation = this;

    // The new view is stored on the model and set on this simulation in one step.
    setView(_model._view = new ShoSinusoidalDrivenComparisonView(this,_viewName, _viewFrame));

    // Only an applet captures plottingFrame.
    if (_model._isApplet())  _model._getApplet().captureWindow(_model, "plottingFrame");

    setFPS(20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // With _autoPlay, autoplay is turned off before reset; otherwise reset runs first. Either way
    // the simulation starts paused.
    if (_autoPlay) {	setAutoplay(false);	reset();  } 
    else                {	reset(); setAutoplay(false); }
    addDescriptionPage("Driven SHO Comparison","CyraRio/ch04/ShoSinusodialDrivenComparison/ShoSinusodialDrivenComparison.html", 655, 536);
  }

  /**
   * Lists only plottingFrame, the same name that getMainWindow returns.
   */
  public List<String> getWindowsList() {
    List<String> windows = new ArrayList<String>();
    windows.add("plottingFrame");
    return windows;
  }
  /**
   * Get the name of the visible window--useful for translators
   * @return the name of the main window
   */
	public String getMainWindow() {  return "plottingFrame"; } 
	
  /**
   * Sets the locale dependent strings.
   * Sets the strings in the current locale only.
   * Calls the parent class to ensure that all strings are set
   */
  protected void setViewLocale() {

    // Start with the first element
    getView().getElement("plottingFrame").setProperty("title","Driven Oscillator Comparison").
    		setProperty("size","812,396");
    getView().getElement("plottingPanel").
      setProperty("titleX","mass").
      setProperty("titleY","displacement");
    getView().getElement("shoSet");
    getView().getElement("springSet");
    getView().getElement("forceArrow");
    getView().getElement("fLabel").setProperty("text","F");
    getView().getElement("controlPanel");
    getView().getElement("buttonPanel").
    		setProperty("size","120,23");
    getView().getElement("startStop").
      setProperty("tooltip","Start and stop the simulation.").
      setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").
      setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("step").
      setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif").
      setProperty("tooltip","Advance the simulation.");
    getView().getElement("reset").
      setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").
      setProperty("tooltip","Reset the simulation.");
    getView().getElement("inputPanel");
    getView().getElement("dampingPanel");
    getView().getElement("dampingField").
      setProperty("format","0.00").
      setProperty("size","0,23");
    getView().getElement("dampingLabel").setProperty("text","b = ");
    getView().getElement("deltaMassPanel");
    getView().getElement("deltaMassField").
      setProperty("format","0.00").
      setProperty("size","0,23");
    getView().getElement("deltaMassLabel").setProperty("text"," $\\Delta$m = ");
    getView().getElement("tPanel");
    getView().getElement("tField").
      setProperty("format","0.00").
      setProperty("size","0,23");
    getView().getElement("tLabel").setProperty("text"," t = ");
    getView().getElement("ymaxPanel");
    getView().getElement("ymaxField").
      setProperty("format","0.0").
      setProperty("size","0,23");
    getView().getElement("ymaxLabel").setProperty("text"," y-scale = ");
    // Called last, after this class has set its own strings.
    super.setViewLocale();

  }
  
}
