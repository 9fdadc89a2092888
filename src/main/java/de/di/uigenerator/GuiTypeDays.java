/*
 * Edits a set of weekdays as one row of checkboxes and stores it as a semicolon-separated list of
 * day numbers. The constructor parses the stored text into selectedValues. draw adds a label and
 * one checkbox for each named weekday. Each checkbox toggles its number in that list and writes
 * the rebuilt text back through the parent's setProperty. draw must run before addCheckbox,
 * because it creates the parent's checkbox list that addCheckbox appends to.
 */
package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class GuiTypeDays extends GuiType {
    private final List<String> selectedValues = new ArrayList<>();
    private static final String SEPARATOR = ";";

    public GuiTypeDays(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
        // Empty pieces are dropped, so an empty stored value selects nothing, and "2;;5" selects 2
        // and 5.
        for (String selectedValue : value.split(SEPARATOR)) {
            if (!selectedValue.isEmpty()) {
                this.selectedValues.add(selectedValue);
            }
        }
    }

    private void updateValue() {
        // Sorting keeps the stored text the same whatever the click order: picking 3 and then 1
        // gives "1;3". Single-digit strings sort the same way as numbers.
        Collections.sort(this.selectedValues);
        StringBuilder result = new StringBuilder();
        for (String selectedValue : this.selectedValues) {
            result = result.append(selectedValue).append(SEPARATOR);
        }
        String joined = result.toString();
        // Drops the trailing separator. With nothing picked, the value is the empty string.
        this.parent.setProperty(key, joined.isEmpty() ? "" : joined.substring(0, joined.length() - 1));
    }

    private void addCheckbox(String text, final int value) {
        final JCheckBox checkBox = new JCheckBox();
        int header = CONSTANTS.HEADER_DISTANCE + CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        // Columns are 45 pixels apart, and day number 1 sits first, just after the label.
        checkBox.setBounds(header + (45 * (value - 1)), CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.CHECKBOX_DAY_SIZE,
                CONSTANTS.HEIGHT_SIZE);
        checkBox.setSelected(this.selectedValues.contains(String.valueOf(value)));
        checkBox.setText(text);
        this.parent.days.get(key).add(checkBox);
        checkBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (checkBox.isSelected()) {
                    GuiTypeDays.this.selectedValues.add(String.valueOf(value));
                } else {
                    GuiTypeDays.this.selectedValues.remove(String.valueOf(value));
                }
                // Goes through the parent's setProperty, so the save button is re-evaluated after
                // every click.
                GuiTypeDays.this.updateValue();
            }
        });
        this.parent.add(checkBox);
    }

    @Override
    public void draw() {
        JLabel jLabel = new JLabel(this.label);
        jLabel.setBounds(CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
                CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        this.parent.add(jLabel);
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
        // The array is indexed by Calendar day numbers 1 to 7 and has an empty entry at 0. The
        // loop skips empty names but still counts them, so each checkbox's stored value is its
        // Calendar day number.
        String[] dayNames = symbols.getShortWeekdays();

        int curent = 0;
        this.parent.days.put(this.key, new ArrayList<JCheckBox>());
        for (String s : dayNames) {
            if (s.isEmpty()) {
                curent++;
                continue;
            } else {
               this.addCheckbox(s, curent);
                curent++;
            }
        }
    }
}
