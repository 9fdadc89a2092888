package de.di.uigenerator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Represents a field with a dropdown combobox with a list of supported choices
 * 
 * @see GuiType
 * @see GuiTypeC
 * @see GuiGenerator
 */
public class GuiTypeCombobox extends GuiType {

	/**
	 * Creates a new instance with the specified parameters
	 * 
	 * @param key
	 *            the key of the property
	 * @param value
	 *            the value of the property
	 * @param label
	 *            the localized string to describe this property to the end-user
	 * @param position
	 *            the position of the property in its file
	 * @param parent
	 *            the parent panel
	 */
	public GuiTypeCombobox(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	/**
	 * The icon to display when the selected value is not included in the list of allowed values
	 */
	private final JLabel iconInvalidValue = new JLabel();

	/** The main control for unique access */
	private final JComboBox comboBox = new JComboBox();

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);
		// With the defaults the label is at x=10, the combo at x=200 and the icon at x=420.
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		comboBox.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.COMBOBOX_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;
		// The returned flag is used as whether the value is among the allowed choices, and it
		// drives the warning icon.
		boolean contains = SwingUtils.setItemsGeneric(comboBox, parent.comboBoxes.get(key), value);
		parent.add(comboBox);
		iconInvalidValue.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		iconInvalidValue.setToolTipText(bundle.getString("warn.mask.notfound"));
		// The leading slash resolves the icon from the classpath root.
		iconInvalidValue.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
		iconInvalidValue.setVisible(!contains);
		// The value is kept and saved even when it is not in the list; only the icon and hasError
		// mark it.
		hasError = !contains;
		parent.add(iconInvalidValue);
		comboBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				boolean contains = false;
				// The allowed list is fetched again on each change, and the loop variable shadows
				// the field value.
				for (String value : parent.comboBoxes.get(key)) {
					if (value.equals(comboBox.getSelectedItem().toString())) {
						contains = true;
						break;
					}
				}
				iconInvalidValue.setVisible(!contains);
				hasError = !contains;
				parent.setProperty(key, comboBox.getSelectedItem().toString());
			}
		});
		// GuiGenerator links dependent fields to combos through mainControls, so this registration
		// must stay.
		parent.mainControls.put(key, comboBox);
	}

	/**
	 * Refills the combobox with the allowed values, keeping the value of the property, and shows
	 * the warning while it is not among them
	 * 
	 * @param values
	 *            the allowed values
	 */
	protected void setAllowedValues(List<String> values) {
		parent.addComboboxValues(key, values);
		boolean contains = SwingUtils.setItemsGeneric(comboBox, values, parent.getProperties().getProperty(key));
		iconInvalidValue.setVisible(!contains);
		hasError = !contains;
		parent.enableSave();
	}

	/** Sets the main component to the parent, for future operations */
	@Override
	public void setMainComponent() {
		parent.mainControls.put(key, comboBox);
	}
}
