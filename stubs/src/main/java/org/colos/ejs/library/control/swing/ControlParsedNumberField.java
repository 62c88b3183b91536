/*
 * Stand-in for the org.colos.ejs.library.control.swing ControlParsedNumberField: a JTextField that shows its variable with
 * its format. Enter with a number stores it and runs the action; text that is no number changes nothing and shows as an error.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR = new Color(255, 170, 170);
  private final JTextField field = new JTextField();
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
  private Object value = 0.0;
  private boolean editing;

  public ControlParsedNumberField() {
    field.addActionListener(e -> enter());
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) { if (e.getKeyChar() != '\n') editing = true; }
    });
  }

  public Object getObject() { return field; }

  private void enter() {
    double number;
    try {
      // In this stub the text must be a plain decimal number read by Double.parseDouble. The EJS
      // parsed number field also evaluates typed expressions such as 2*pi.
      number = Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException exc) {
      field.setBackground(ERROR);
      return;
    }
    editing = false;
    field.setBackground(background);
    userChange("variable", -1, number);
    runActions("action");
  }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "variable": this.value = value; break;
      case "format": format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US)); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "columns": field.setColumns(Integer.parseInt(value.toString().trim())); break;
      case "size": setVisualSize(field, value); break;
      default:
    }
    String text = format.format(toDouble(this.value));
    if (!editing && !text.equals(field.getText())) {
      field.setText(text);
      field.setBackground(background);
    }
  }
}
