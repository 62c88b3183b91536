/* Stand-in for the org.colos.ejs.library.utils TranslatorUtilClass: no translations ship, so every text keeps its default. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
