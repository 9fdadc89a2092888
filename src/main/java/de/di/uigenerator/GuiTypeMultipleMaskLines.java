package de.di.uigenerator;

/**
 * Gui type that represents several lines of the ELO mask chosen in the mask combobox that it
 * follows, joined by ";"
 * 
 * @see GuiTypeMultipleText
 * @see GuiGenerator#drawParameters
 */
public class GuiTypeMultipleMaskLines extends GuiTypeMultipleText {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeMultipleMaskLines(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	/** Offers the lines of this mask */
	public void setSelectedMask(String mask) {
		setChoices(GuiGenerator.eloClient.getMaskLines(mask, null));
	}
}
