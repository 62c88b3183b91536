/* Stand-in for the org.colos.ejs.library.external ExternalAppsHandler: no external application is connected, so there is nothing to reset. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {
  }

  public void resetIC() {
  }
}
