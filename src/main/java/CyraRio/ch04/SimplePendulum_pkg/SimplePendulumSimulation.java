package CyraRio.ch04.SimplePendulum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class defines a simulation of the model SimplePendulum.
 */
class SimplePendulumSimulation extends Simulation {
	/**
	 * Constructor SimplePendulumSimulation
	 * @param _model SimplePendulum : the model
	 * @param _view String : the name of the view
	 * @param _mainFrame Frame : the main frame
	 * @param _codeBase URL : the url of the codebase
	 * @param _autoPlay boolean : whether autoplay is turned off before the first reset
	 */
	public SimplePendulumSimulation(final SimplePendulum _model,
		final String _view, final Frame _mainFrame, final URL _codeBase,
		final boolean _autoPlay) {
		// Translation utilities
		super();
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtilClass();
		// EJS utilities
		try {
			// A missing "osp_ejs" property makes equals throw on null; the catch then treats the
			// run as outside EJS.
			setUnderEjs(System.getProperty("osp_ejs").equals("true"));
		} catch(final Exception  _exc) {
			setUnderEjs(false);
		}
		setCodebase(_codeBase);
		setModel(_model);
		// Set before the view is built, so the model already refers to this simulation while the
		// view is created.
		_model._simulation = this;
		setView(_model._view = new SimplePendulumView(this, _view, _mainFrame));
		// "pendulumFrame" must match getMainWindow and getWindowsList.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model, "pendulumFrame");
		// At 10 frames per second, one step per display and the default dt = 0.1, simulated time
		// advances about 1.0 per second when frames keep up.
		setFPS(10);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		//start
		if(_autoPlay) {
			// With _autoPlay, autoplay is cleared before reset runs; otherwise it is cleared after.
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		addDescriptionPage("Simple Pendulum", "CyraRio/ch04/SimplePendulum/SimplePendulum.html", 655, 536);
	}

	/**
	 * Gets the list of windows defined for this model
	 * @return List : the list of windows
	 */
	public List<String> getWindowsList() {
		// A new list on every call, so a caller may change it without affecting later calls.
		final List<String> _return = new ArrayList<String>();
		_return.add("pendulumFrame");
		return _return;
	}

	/**
	 * Gets the name of the main window
	 * @return String : the name of the main window.
	 */
	public String getMainWindow() {
		return "pendulumFrame";
	}

	/**
	 * Sets the locale strings for this simulation's View.
	 * @see Simulation#setViewLocale()
	 */
	protected void setViewLocale() {
		// Set the default properties for each element in the view
		getView().getElement("pendulumFrame").setProperty("title", "Simple Pendulum");
		// Size is a "width,height" string.
		getView().getElement("pendulumFrame").setProperty("size", "354,349");
		getView().getElement("PlottingPanel");
		getView().getElement("hotSpot");
		getView().getElement("pendulumGroup");
		getView().getElement("arm");
		getView().getElement("bob");
		getView().getElement("velocity");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty("size", "120,23");
		getView().getElement("startStop").setProperty("tooltip", "Start and stop the simulation.");
		getView().getElement("startStop").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif");
		getView().getElement("startStop").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("step").setProperty("image", "/org/opensourcephysics/resources/controls/images/step.gif");
		getView().getElement("step").setProperty("tooltip", "Advance the simulation.");
		getView().getElement("reset").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("reset").setProperty("tooltip", "Reset the simulation.");
		getView().getElement("inputPanel");
		getView().getElement("thetaPanel");
		// The Java escape leaves one backslash, so the label text is "$\theta$ = ".
		getView().getElement("thetaLabel").setProperty("text", "$\\theta$ = ");
		getView().getElement("thetaField").setProperty("format", "0.00");
		getView().getElement("thetaField").setProperty("size", "0,23");
		getView().getElement("omegaPanel");
		getView().getElement("omegaLabel").setProperty("text", "  $\\omega$ = ");
		getView().getElement("omegaField").setProperty("format", "0.00");
		getView().getElement("omegaField").setProperty("size", "0,23");
		super.setViewLocale();
	} // end of setViewLocale() method

} // end of SimplePendulumSimulation class
