package de.di.uigenerator;

import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Helpers for Swing components
 */
public class SwingUtils {

	/**
	 * Fills the combobox with the items and selects the value, which is added when it is not among
	 * them. The item listeners are not notified.
	 * 
	 * @param comboBox
	 *            the combobox to fill
	 * @param items
	 *            the items to offer
	 * @param value
	 *            the value to select
	 * @return whether the value is among the items
	 */
	public static boolean setItemsGeneric(JComboBox comboBox, List<String> items, String value) {
		ItemListener[] listeners = comboBox.getItemListeners();
		for (ItemListener listener : listeners) {
			comboBox.removeItemListener(listener);
		}
		comboBox.removeAllItems();
		for (String item : items) {
			comboBox.addItem(item);
		}
		boolean contains = items.contains(value);
		if (!contains) {
			comboBox.addItem(value);
		}
		comboBox.setSelectedItem(value);
		for (ItemListener listener : listeners) {
			comboBox.addItemListener(listener);
		}
		return contains;
	}
}
