package de.di.uigenerator;

/**
 * Gui type that represents a text value that cannot be left blank
 * 
 * @see GuiTypeText
 */
public class GuiTypeTextMandatory extends GuiTypeText {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeTextMandatory(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	protected String warning(String text) {
		return text.trim().isEmpty() ? "warn.text.mandatory" : null;
	}
}
