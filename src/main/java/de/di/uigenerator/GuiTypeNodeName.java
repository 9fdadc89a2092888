package de.di.uigenerator;

import java.util.ArrayList;

/**
 * Gui type that represents a node under the ELO template chosen in the template combobox that it
 * follows
 * 
 * @see GuiTypeCombobox
 * @see GuiGenerator#drawParameters
 */
public class GuiTypeNodeName extends GuiTypeCombobox {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeNodeName(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		// No nodes until a template is set.
		parent.addComboboxValues(key, new ArrayList<String>());
		super.draw();
	}

	/** Offers the nodes under this template */
	public void setContainedTemplate(String template) {
		setAllowedValues(GuiGenerator.eloClient.getNodeNames(template));
	}
}
