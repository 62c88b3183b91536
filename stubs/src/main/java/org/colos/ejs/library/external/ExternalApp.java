/* Stand-in for the org.colos.ejs.library.external ExternalApp type: no external application is connected here. */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
