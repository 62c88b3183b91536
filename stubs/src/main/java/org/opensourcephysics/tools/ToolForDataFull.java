/* Stand-in for org.opensourcephysics.tools.ToolForDataFull: shows the points of the given traces in a table window. */
package org.opensourcephysics.tools;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ToolForDataFull extends ToolForData {
  /** Opens a frame "Data" with columns x1,y1,x2,y2,... (one pair per InteractiveTrace given), one row per point index. */
  @Override
  public void showDataTool(Component parent, Object... traces) {
    List<double[][]> data = new ArrayList<>();
    if (traces != null) for (Object o : traces) if (o instanceof InteractiveTrace) data.add(((InteractiveTrace) o).getPoints());
    int rows = 0;
    for (double[][] d : data) rows = Math.max(rows, d.length);
    Object[] names = new Object[2 * data.size()];
    Object[][] cells = new Object[rows][2 * data.size()];
    for (int k = 0; k < data.size(); k++) {
      names[2 * k] = "x" + (k + 1);
      names[2 * k + 1] = "y" + (k + 1);
      double[][] d = data.get(k);
      for (int i = 0; i < d.length; i++) {
        cells[i][2 * k] = d[i][0];
        cells[i][2 * k + 1] = d[i][1];
      }
    }
    Runnable show = () -> {
      JFrame f = new JFrame("Data");
      f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      f.add(new JScrollPane(new JTable(new DefaultTableModel(cells, names))));
      f.setSize(400, 300);
      f.setLocationRelativeTo(parent);
      f.setVisible(true);
    };
    if (SwingUtilities.isEventDispatchThread()) show.run(); else SwingUtilities.invokeLater(show);
  }
}
