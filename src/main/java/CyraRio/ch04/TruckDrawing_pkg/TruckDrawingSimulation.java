/*
 * Wires the model to its view and timing. The constructor registers the model, creates
 * TruckDrawingView against it, sets 20 frames per second with one step per display, resets, and
 * adds a description page. getWindowsList and getMainWindow both report only mainFrame, and
 * setViewLocale re-applies the frame's title and size before the base class runs.
 */
package CyraRio.ch04.TruckDrawing_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

class TruckDrawingSimulation extends Simulation {
  
  public TruckDrawingSimulation (TruckDrawing _model, String _viewName, Frame _mainFrame, URL _codebase, boolean _autoPlay ) {
    super();
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtilClass();
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc)  { setUnderEjs(false); }
    setCodebase(_codebase);
    // setModel must come before the view is created, because the view constructor reads the model
    // back through getModel.
    setModel(_model);
    _model._simulation = this;
    setView( _model._view = new TruckDrawingView(this,_viewName,_mainFrame) );
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    setFPS(20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches leave autoplay off and call reset; _autoPlay only decides which of the two
    // happens first.
    if(_autoPlay)  {  
      setAutoplay(false);
      reset();
    } else  {  
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Truck Drawing", "CyraRio/ch04/TruckDrawing/TruckDrawing.html", 655, 536);
  }
  
  public List<String> getWindowsList () {
    List<String> _list = new ArrayList<String>();
    _list.add("mainFrame");
    return _list;
  }
  
  public String getMainWindow() {
    return "mainFrame";
  }
  protected void setViewLocale() {
    getView().getElement("mainFrame").setProperty("title","Truck drawing");
    getView().getElement("mainFrame").setProperty("size","521,353");
    getView().getElement("drawingPanel");
    getView().getElement("truckGroup");
    getView().getElement("bodyShape");
    getView().getElement("rearWheelShape");
    getView().getElement("frontWheelShape");
    getView().getElement("windshieldShape");
    getView().getElement("groundShape");
    super.setViewLocale();
  }
  
}
