package de.di.uigenerator;

/**
 * Gui type that represents several nodes under the ELO template chosen in the template combobox
 * that it follows, joined by ";"
 * 
 * @see GuiTypeMultipleText
 * @see GuiGenerator#drawParameters
 */
public class GuiTypeMultipleNodes extends GuiTypeMultipleText {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeMultipleNodes(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	/** Offers the nodes under this template */
	public void setSelectedTemplate(String template) {
		setChoices(GuiGenerator.eloClient.getNodeNames(template));
	}
}
