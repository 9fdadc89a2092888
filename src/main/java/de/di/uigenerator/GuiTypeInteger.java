package de.di.uigenerator;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gui type that represents a whole number in a spinner
 * 
 * @see GuiType
 */
public class GuiTypeInteger extends GuiType {

	/** The spinner holding the value */
	protected final JSpinner spinner = new JSpinner(new SpinnerNumberModel(0, Integer.MIN_VALUE,
			Integer.MAX_VALUE, 1));

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeInteger(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		jLabel.setBounds(CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);
		spinner.setBounds(CONSTANTS.LABEL_SIZE + CONSTANTS.HEADER_DISTANCE + CONSTANTS.PADDING,
				CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.SPINNER_SIZE, CONSTANTS.HEIGHT_SIZE);
		redraw(value);
		parent.add(spinner);
		spinner.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				parent.setProperty(key, toText(spinner.getValue()));
			}
		});
		parent.spinners.put(key, spinner);
	}

	/**
	 * Returns the value of the spinner as it is stored
	 * 
	 * @param spinnerValue
	 *            the value of the spinner
	 */
	protected String toText(Object spinnerValue) {
		return spinnerValue.toString();
	}

	/** Shows the new value, which the spinner writes to the property */
	@Override
	public void redraw(String string) {
		spinner.setValue(Integer.valueOf(string));
	}
}
