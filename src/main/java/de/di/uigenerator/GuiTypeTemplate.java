package de.di.uigenerator;

/**
 * Gui type that represents an ELO template in a combobox of the template names
 * 
 * @see GuiTypeCombobox
 */
public class GuiTypeTemplate extends GuiTypeCombobox {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeTemplate(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		parent.addComboboxValues(key, GuiGenerator.eloClient.getTemplateNames());
		super.draw();
	}
}
