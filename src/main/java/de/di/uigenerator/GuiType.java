package de.di.uigenerator;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Represents a Gui Type for a property value
 */
public class GuiType {

	/** The key for the property to display */
	protected String key;
	/** The value for the property to display */
	protected String value;
	/** The label for the property to display */
	protected String label;
	/** The position of the property to display */
	protected int position;
	/** The parent panel to which to render this Gui type */
	protected JPanelEnableSave parent;
	/**
	 * Looked up per instance with the default locale. Subclasses use it for tooltips and messages.
	 */
	protected ResourceBundle bundle = ResourceBundle.getBundle("de/di/uigenerator/resources/GuiType",
			Locale.getDefault());
	
	/**
	 * A marker variable to indicate to the parent panel whether this implementation of GuiType is erroneous
	 */
	protected boolean hasError = false;

	private static final Logger logger = Logger.getLogger(GuiType.class);

	/** Creates a new instance */
	protected GuiType(String key, String value, String label, int position, JPanelEnableSave parent) {
		super();
		this.key = key;
		this.value = value;
		this.label = label;
		this.position = position;
		this.parent = parent;
	}

	/** The default draw method for all sub-implementations */
	public void draw() {
	}

	/**
	 * No-op by default. Subclasses override it to show a new value in components they have already
	 * drawn.
	 */
	public void redraw(String string) {
	}

	/**
	 * Sets the main component of this implementation.
	 */
	public void setMainComponent() {
	}
}
