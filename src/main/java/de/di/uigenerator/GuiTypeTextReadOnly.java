package de.di.uigenerator;

/**
 * Gui type that represents a text value that cannot be modified
 * 
 * @see GuiTypeText
 */
public class GuiTypeTextReadOnly extends GuiTypeText {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeTextReadOnly(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		textField.setEditable(false);
	}
}
