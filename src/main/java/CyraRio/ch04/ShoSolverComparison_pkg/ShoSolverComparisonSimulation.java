package CyraRio.ch04.ShoSolverComparison_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class defines a simulation of the model ShoSolverComparison.
 */
class ShoSolverComparisonSimulation extends Simulation {
	/**
	 * Constructor ShoSolverComparisonSimulation
	 * @param _model ShoSolverComparison : the model
	 * @param _view String : the name of the view
	 * @param _mainFrame Frame : the main frame
	 * @param _codeBase URL : the url of the codebase
	 * @param _autoPlay boolean : whether autoplay is turned off before the first reset
	 */
	public ShoSolverComparisonSimulation(final ShoSolverComparison _model,
		final String _view, final Frame _mainFrame, final URL _codeBase,
		final boolean _autoPlay) {
		// Translation utilities
		super();
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtilClass();
		// EJS utilities
		try {
			// A missing "osp_ejs" property makes getProperty return null, so equals throws and the
			// catch below treats the run as outside EJS; only the exact value "true" counts as
			// inside.
			setUnderEjs(System.getProperty("osp_ejs").equals("true"));
		} catch(final Exception  _exc) {
			setUnderEjs(false);
		}
		setCodebase(_codeBase);
		setModel(_model);
		// The model's back-reference is set before the view is built, so the model already points
		// at this simulation while the view is created.
		_model._simulation = this;
		// One expression both stores the new view in the model and registers it with the
		// simulation.
		setView(_model._view = new ShoSolverComparisonView(this, _view, _mainFrame));
		// "mainFrame" must match the name returned by getMainWindow and getWindowsList.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame");
		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		//start
		if(_autoPlay) {
			// With _autoPlay, autoplay is cleared before reset runs; otherwise reset runs under the
			// current autoplay setting and autoplay is cleared afterwards.
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		addDescriptionPage("SHO Solver Comparison", "CyraRio/ch04/ShoSolverComparison/ShoSolverComparison.html", 655, 536);
	}

	/**
	 * Gets the list of windows defined for this model
	 * @return List : the list of windows
	 */
	public List<String> getWindowsList() {
		// A new list on every call, so a caller may change it without affecting later calls.
		final List<String> _return = new ArrayList<String>();
		_return.add("mainFrame");
		return _return;
	}

	/**
	 * Gets the name of the main window
	 * @return String : the name of the main window.
	 */
	public String getMainWindow() {
		return "mainFrame";
	}

	/**
	 * Sets the locale strings for this simulation's View.
	 * @see Simulation#setViewLocale()
	 */
	protected void setViewLocale() {
		// Set the default properties for each element in the view
		getView().getElement("mainFrame").setProperty("title", "SHO Numerical Solution");
		// Size is a "width,height" string.
		getView().getElement("mainFrame").setProperty("size", "643,386");
		getView().getElement("plottingPanel").setProperty("titleX", "t");
		getView().getElement("plottingPanel").setProperty("titleY", "x(t)");
		getView().getElement("xAnalyticTrail");
		getView().getElement("xTrail");
		getView().getElement("upperPanel");
		getView().getElement("numericalMethodLabel").setProperty("text", "numerical method: ");
		getView().getElement("eulerRadioButton").setProperty("text", "Euler");
		getView().getElement("eulerRichardsonRadioButton").setProperty("text", "Euler Richardson");
		getView().getElement("verletRadioButton").setProperty("text", "Verlet");
		getView().getElement("rk4RadioButton").setProperty("text", "RK4");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty("size", "200,23");
		getView().getElement("startButton").setProperty("tooltip", "Starts and stops the simulation.");
		getView().getElement("startButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif");
		getView().getElement("startButton").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif");
		getView().getElement("stepButton").setProperty("tooltip", "Steps the simulation.");
		getView().getElement("resetTime").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset1.gif");
		getView().getElement("resetTime").setProperty("tooltip", "Resetsd the time.");
		getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("resetButton").setProperty("tooltip", "Resets the simulation.");
		getView().getElement("toolButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
		getView().getElement("toolButton").setProperty("tooltip", "Show data tool.");
		getView().getElement("paramPanel");
		getView().getElement("x0Panel");
		getView().getElement("x0Label").setProperty("text", " x0 = ");
		getView().getElement("x0Field");
		getView().getElement("v0Panel");
		getView().getElement("v0Label").setProperty("text", " v0 = ");
		getView().getElement("v0Field");
		getView().getElement("tPanel");
		getView().getElement("tLabel").setProperty("text", " t = ");
		getView().getElement("tField").setProperty("format", "0.00");
		getView().getElement("dtPanel");
		// The Java escape leaves a single backslash, so the label text is "$\Delta$t =".
		getView().getElement("dtLabel").setProperty("text", "$\\Delta$t =");
		getView().getElement("dtField");
		super.setViewLocale();
	} // end of setViewLocale() method

} // end of ShoSolverComparisonSimulation class
