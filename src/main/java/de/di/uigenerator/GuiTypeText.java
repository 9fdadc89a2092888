package de.di.uigenerator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Gui type that represents a text value in a text field; the default for every classifier
 * without a type of its own
 * 
 * @see GuiType
 */
public class GuiTypeText extends GuiType {

	/** The text field holding the value */
	protected JTextField textField = new JTextField();

	/** The icon to display while the text is not valid */
	private final JLabel iconInvalidValue = new JLabel();

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeText(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		textField.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.TEXTFIELD_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
		textField.setText(value);
		parent.add(textField);
		iconInvalidValue.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE,
				CONSTANTS.HEIGHT_SIZE);
		iconInvalidValue.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
		parent.add(iconInvalidValue);
		check();
		textField.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				check();
				parent.setProperty(key, textField.getText());
			}
		});
	}

	/** Shows the warning and sets {@link #hasError} while the text is not valid */
	protected void check() {
		String warning = warning(textField.getText());
		hasError = warning != null;
		iconInvalidValue.setVisible(hasError);
		if (hasError) {
			iconInvalidValue.setToolTipText(bundle.getString(warning));
		}
	}

	/**
	 * Returns the bundle key of the warning for the text, or null when the text is valid
	 * 
	 * @param text
	 *            the text to check
	 */
	protected String warning(String text) {
		return null;
	}

	/** Shows the new value, which the text field writes to the property */
	@Override
	public void redraw(String string) {
		textField.setText(string);
	}
}
