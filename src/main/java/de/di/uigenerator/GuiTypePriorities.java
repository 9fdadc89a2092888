package de.di.uigenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gui type that represents a priority, 0, 1 or 2, in a combobox of the priority names from the
 * bundle. The names are translated back to their numbers when saving.
 * 
 * @see GuiTypeCombobox
 */
public class GuiTypePriorities extends GuiTypeCombobox {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypePriorities(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		List<String> names = new ArrayList<>();
		// Shown value to stored value, for the names and for an untouched number.
		HashMap<String, String> translation = new HashMap<>();
		for (int priority = 0; priority < 3; priority++) {
			String name = bundle.getString("priority." + priority);
			names.add(name);
			translation.put(name, String.valueOf(priority));
			translation.put(String.valueOf(priority), String.valueOf(priority));
		}
		parent.translations.put(key, translation);
		parent.addComboboxValues(key, names);
		if (translation.containsKey(value)) {
			value = names.get(Integer.parseInt(translation.get(value)));
		}
		super.draw();
	}
}
