/*
 * Wires an RcCircuit model to a new RcCircuitView and sets how the simulation runs and is
 * labelled. The constructor reads the EJS flag from the osp_ejs system property and attaches the
 * codebase and the model. It then creates the view and points the model at it, sets 20 frames per
 * second and the model's steps per display, resets, and adds a description page. setViewLocale
 * fills named view elements with titles, texts, number formats, button images and tooltips, then
 * defers to the superclass.
 */
package CyraRio.ch04.RcCircuit_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * An EJS simulation to run the specified model
 */
@SuppressWarnings("all")
class RcCircuitSimulation extends Simulation {
 /**
	 *
	 * Constructor RcCircuitSimulation
	 */
	public RcCircuitSimulation(RcCircuit _model, String _viewName,Frame _frame, URL _codebase, boolean _autoPlay) {
      translatorUtil = new TranslatorUtil();
      videoUtil = new VideoUtilClass();
		try  {
			// Only the exact string "true" turns EJS mode on. A missing property gives false, and
			// any exception while reading it also leaves the mode off.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch(Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(_model);
		// Sets the model's back-references here so they exist before reset() runs below. The model
		// constructor assigns its _view only after this constructor returns.
		_model._simulation = this;
		_model._view= new RcCircuitView(this,_viewName,_frame);
		setView(_model._view);
		if(_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
		setFPS(20);
		// The model supplies a fixed value of 2 here.
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// The order of reset and autoplay differs with _autoPlay, but both branches leave autoplay
		// off.
		if (_autoPlay) {
			setAutoplay(false); 
			reset();
		} else { reset(); setAutoplay(false); } 
		addDescriptionPage("RC Circuit","CyraRio/ch04/RcCircuit/RcCircuit.html",655,536);
	}
	public List<String> getWindowsList() {
		List<String> winlist = new ArrayList<String>();
		winlist.add("mainFrame");
		return winlist;
		}
	
	/**
	 * Gets the name of the main window
	 */
	public String getMainWindow() {
		// Must match the name in getWindowsList, in captureWindow and in setViewLocale. The
		// model's ODE error dialog finds its parent component through this name.
		return "mainFrame";
		}
	
	/**
	 * Sets the locales and the strings in the view
	 */
	protected void setViewLocale() {
		//Change locale in all elements of the view
		getView().getElement("mainFrame").setProperty("title","RC Circuit").setProperty("size","780,425");
		getView().getElement("voltagePlottingPanel").setProperty("titleX","time").setProperty("titleY","voltage");
		// Elements fetched without setting a property have no localized text; the call only looks
		// them up.
		getView().getElement("VSTrail");
		getView().getElement("VCTrail");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty("size","160,22");
		getView().getElement("startStopButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
		getView().getElement("resetTimeButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif");
		getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("fPanel");
		getView().getElement("fLabel").setProperty("text","   f = ");
		getView().getElement("fSlider");
		getView().getElement("fieldPanel");
		getView().getElement("fField").setProperty("format","0.00").setProperty("size","0,23");
		getView().getElement("fUnitsLabel").setProperty("text","KHz  ");
		getView().getElement("squareWaveCheck").setProperty("text"," square wave");
		getView().getElement("circuitPanel");
		getView().getElement("RPanel");
		getView().getElement("RLabel").setProperty("text"," R = ");
		getView().getElement("RField").setProperty("format","0.0");
		getView().getElement("RUnitsLabel").setProperty("text","$\\Omega$");
		getView().getElement("CPanel");
		getView().getElement("CLabel").setProperty("text"," C = ");
		getView().getElement("CField").setProperty("format","0.00");
		getView().getElement("CUnitsLabel").setProperty("text","$\\micro$F");
		getView().getElement("QPanel");
		getView().getElement("QLabel").setProperty("text"," Q = ");
		getView().getElement("QField").setProperty("format","0.00").setProperty("tooltip","Charge on capacitor.");
		getView().getElement("QUnitsLabel").setProperty("text","$\\mu$C");
		getView().getElement("IPanel");
		getView().getElement("ILabel").setProperty("text"," I = ");
		getView().getElement("IField").setProperty("format","0.00").setProperty("tooltip","Current through components.");
		getView().getElement("IUnitsLabel").setProperty("text","mA");
		// The superclass runs last, after every element property above is set.
		super.setViewLocale();
	}
}
