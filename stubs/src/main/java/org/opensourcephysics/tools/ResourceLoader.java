/* Stand-in for org.opensourcephysics.tools.ResourceLoader: finds a resource on the class path or in added search paths. */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceLoader {
  private static final List<String> searchPaths = new CopyOnWriteArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The class path first, then each search path (as a URL if it parses as one, else as a file); null when not found. */
  public static URL getResource(String name) {
    if (name == null) return null;
    String n = name;
    while (n.startsWith("/")) n = n.substring(1);
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    URL u = cl != null ? cl.getResource(n) : null;
    if (u == null) u = ClassLoader.getSystemResource(n);
    if (u != null) return u;
    for (String path : searchPaths) {
      String full = path.isEmpty() || path.endsWith("/") || path.endsWith(File.separator) ? path + n : path + "/" + n;
      try {
        URL url = new URL(full);
        try (InputStream in = url.openStream()) {
          return url;
        } catch (IOException e) {
          continue;
        }
      } catch (MalformedURLException e) {
        // not a URL: try it as a file
      }
      File f = new File(full);
      if (f.exists()) {
        try {
          return f.toURI().toURL();
        } catch (MalformedURLException e) {
          // ignore
        }
      }
    }
    return null;
  }
}
