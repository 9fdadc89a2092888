/*
 * Shows one property as a labelled checkbox on the parent panel and writes the ticked state back
 * as TRUE or FALSE, enabling save.
 */
package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Gui type that represents a boolean key-value pair
 * 
 * @see GuiType
 */
public class GuiTypeBoolean extends GuiType {

	private static final Logger logger = Logger.getLogger(GuiTypeBoolean.class);

	private final JCheckBox checkBox = new JCheckBox();

	public GuiTypeBoolean(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		// Each row is HEIGHT_DIFFERENCE pixels below the previous one; with defaults position 0
		// sits at y=25 and position 2 at y=75.
		jLabel.setBounds(CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);
		// With defaults the box starts at x=10+170+20=200, just right of the label.
		checkBox.setBounds(CONSTANTS.LABEL_SIZE + CONSTANTS.HEADER_DISTANCE + CONSTANTS.PADDING, CONSTANTS.HEIGHT_DIFFERENCE
				* (position + 1), CONSTANTS.CHECKBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
		// A value beginning with true in any letter case, such as "true", ticks the box; anything
		// else leaves it unticked.
		checkBox.setSelected(value.toUpperCase().startsWith("TRUE"));
		parent.add(checkBox);
		checkBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				parent.setProperty(key, checkBox.isSelected() ? "TRUE" : "FALSE");
				parent.enableSave();
			}
		});

	}

	@Override
	public void redraw(String string) {
		checkBox.setSelected(string.toUpperCase().startsWith("TRUE"));
	}
}
