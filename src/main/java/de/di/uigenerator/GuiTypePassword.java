package de.di.uigenerator;

import javax.swing.JPasswordField;

/**
 * Gui type that represents a text value that is masked on the screen
 * 
 * @see GuiTypeText
 */
public class GuiTypePassword extends GuiTypeText {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypePassword(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		textField = new JPasswordField();
	}
}
