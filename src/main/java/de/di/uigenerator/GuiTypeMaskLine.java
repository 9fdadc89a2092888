package de.di.uigenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Gui type that represents a line of the ELO mask chosen in the mask combobox that it follows
 * 
 * @see GuiTypeCombobox
 * @see GuiGenerator#drawParameters
 */
public class GuiTypeMaskLine extends GuiTypeCombobox {

	/** The ELO line type to offer, or null for all lines */
	private Integer elotype;

	/** Whether a blank choice comes first */
	private boolean blankOption;

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeMaskLine(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		// No lines until a mask is set.
		parent.addComboboxValues(key, new ArrayList<String>());
		super.draw();
	}

	/** Offers only the lines of this ELO line type */
	public void setElotype(Integer elotype) {
		this.elotype = elotype;
	}

	/** Offers a blank choice first */
	public void setBlankOption(boolean blankOption) {
		this.blankOption = blankOption;
	}

	/** Offers the lines of this mask */
	public void setContainedMask(String mask) {
		List<String> lines = new ArrayList<>();
		if (blankOption) {
			lines.add("");
		}
		lines.addAll(GuiGenerator.eloClient.getMaskLines(mask, elotype));
		setAllowedValues(lines);
	}
}
