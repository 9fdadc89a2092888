package de.di.uigenerator;

/**
 * Gui type that represents several times of day, HH:mm, joined by ";", e.g. "08:00;12:30"
 * 
 * @see GuiTypeText
 */
public class GuiTypeHours extends GuiTypeText {

	private static final String SEPARATOR = ";";

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeHours(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	protected String warning(String text) {
		for (String hour : text.split(SEPARATOR)) {
			if (!hour.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
				return "warn.hours.invalid";
			}
		}
		return null;
	}
}
