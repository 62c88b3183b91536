/* Stand-in for the org.colos.ejs.library.utils VideoUtilClass: plain stand-in, no video capture. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
