package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Contract states stored as sorted state numbers joined by ";", e.g. "0;2". Checking a box selects
 * its state alone and unchecks the other boxes.
 */
public class GuiTypeContractStates extends GuiType {

	private final List<String> selectedValues = new ArrayList<>();
	private static final String SEPARATOR = ";";

	private int xAchse = 0;
	private int yAchse = 0;
	private List<List<Integer>> checkboxesPositions = new ArrayList<List<Integer>>();
	private List<Integer> xy_achsen = new ArrayList<>();

	protected ResourceBundle bundle2 = ResourceBundle.getBundle("de/di/uigenerator/resources/GuiTypeContractStates", Locale.getDefault());

	public GuiTypeContractStates(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		// Empty pieces are dropped, so "" or ";;" selects nothing. The value must not be null.
		for (String selectedValue : value.split(SEPARATOR)) {
			if (!selectedValue.isEmpty()) {
				this.selectedValues.add(selectedValue);
			}
		}
	}
	private void updateValue() {
		// Sorts as strings, which matches numeric order only for single-digit states: {"2","0"}
		// becomes "0;2".
		Collections.sort(selectedValues);
		StringBuilder result = new StringBuilder();
		for (String selectedValue : selectedValues) {
			result = result.append(selectedValue).append(SEPARATOR);
		}
		String joined = result.toString();
		// strip the trailing separator, if any
		parent.setProperty(key, joined.isEmpty() ? joined : joined.substring(0, joined.length() - 1));
	}

	private void addCheckbox(String text, int value) {
		final JCheckBox checkBox = new JCheckBox();
		int header = CONSTANTS.HEADER_DISTANCE + CONSTANTS.LABEL_SIZE2 + CONSTANTS.PADDING;
		// With the defaults header is 277, so states 0, 1 and 2 sit at x=197, 277 and 357, one box
		// width apart.
		xAchse = header + (CONSTANTS.CHECKBOX_CONTRACTSTATES_SIZE * (value - 1));
		yAchse = CONSTANTS.HEIGHT_DIFFERENCE * (position + 1);
		
		checkBox.setBounds(xAchse, yAchse, CONSTANTS.CHECKBOX_CONTRACTSTATES_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		checkBox.setSelected(selectedValues.contains(String.valueOf(value)));
		checkBox.setText(text);
		parent.contractstates.get(key).add(checkBox);
		checkBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (checkBox.isSelected()) {
					selectedValues.clear();
					selectedValues.add(String.valueOf(value));
				} else {
					selectedValues.remove(String.valueOf(value));
				}
				updateValue();
				cleanupCheckboxes();
			}
		});

		parent.add(checkBox);
	}

	@Override
	public void draw() {
		final JLabel jLabel = new JLabel(this.label);
		jLabel.setBounds(CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);

		// value to pattern: aktiv (0), beendet (1), gekuendigt (2)
		String[] stateNames = { bundle2.getString("checkbox.contractstate.active"), bundle2.getString("checkbox.contractstate.beendet"), bundle2.getString("checkbox.contractstate.gekuendigt") };

		int curent = 0;
		// Must exist before addCheckbox, which appends each box to this list.
		parent.contractstates.put(key, new ArrayList<JCheckBox>());
		for (String s : stateNames) {
			// An empty label is skipped but its index is still used, so state numbers stay tied to
			// their positions.
			if (s.isEmpty()) {
				curent++;
				continue;
			} else {
				addCheckbox(s, curent);
				// xAchse and yAchse still hold the coordinates of the box just added.
				xy_achsen.add(xAchse);
				xy_achsen.add(yAchse);
				curent++;
			}
		}

	}

	public void cleanupCheckboxes() {
		// Finds the boxes by hit-testing their top-left corners. This needs all three state labels
		// to be non-empty, so that xy_achsen holds three x/y pairs.
		JCheckBox box1 = (JCheckBox) parent.getComponentAt(xy_achsen.get(0), xy_achsen.get(1));
		JCheckBox box2 = (JCheckBox) parent.getComponentAt(xy_achsen.get(2), xy_achsen.get(3));
		JCheckBox box3 = (JCheckBox) parent.getComponentAt(xy_achsen.get(4), xy_achsen.get(5));

		// Only the boxes' checked state changes here; the listener has already left selectedValues
		// and the property with the checked state alone.
		for (String x : selectedValues) { // Checkboxes zuruecksetzten falls Checkbox gecheckt wird -> ungeachtet der Auswahl
			if (x.equals("0")) {
				box2.setSelected(false);
				box3.setSelected(false);

			} else if (x.equals("1")) {
				box1.setSelected(false);
				box3.setSelected(false);

			} else if (x.equals("2")) {
				box1.setSelected(false);
				box2.setSelected(false);

			}
		}
	}
}
