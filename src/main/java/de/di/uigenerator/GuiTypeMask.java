package de.di.uigenerator;

/**
 * Gui type that represents an ELO mask in a combobox of the mask names
 * 
 * @see GuiTypeCombobox
 */
public class GuiTypeMask extends GuiTypeCombobox {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeMask(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		parent.addComboboxValues(key, GuiGenerator.eloClient.getMaskNames());
		super.draw();
	}
}
