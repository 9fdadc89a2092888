package de.di.uigenerator;

/**
 * All known classifiers for GUI generation. These classifiers map directly
 * to their already-implemented GUI types
 * 
 * @see GuiType
 * @see GuiGenerator
 */
public enum GuiTypeC {
	/**
	 * For a separator between multiple groups of properties
	 */
	GROUPESEPARATOR,
	/**
	 * Represents a mask field
	 * 
	 * @see GuiTypeMask
	 */
	MASK,
	/**
	 * A general text field without limitations
	 * 
	 * @see GuiTypeText
	 */
	TEXT,
	/**
	 * Represents a boolean field in the form of a checkbox
	 * 
	 * @see GuiTypeBoolean
	 */
	BOOLEAN,
	/**
	 * For contract states
	 */
	BOOLEANFORCONTRACTSTATES,
	/**
	 * A combobox of priorities
	 * @see GuiTypePriorities
	 */
	PRIORITIES,
	/**
	 * A numeric element in the form of a spinner
	 * 
	 * @see GuiTypeInteger
	 */
	INTEGER,
	/**
	 * An hourly- and minute-precise timestamp
	 * 
	 * @see GuiTypeHours
	 */
	HOURS,
	/**
	 * An hourly- and minute-precise timestamp
	 * 
	 * @see GuiTypeHour
	 */
	HOUR,
	/**
	 * For a file-specific field
	 * 
	 * @see GuiTypeFile
	 */
	FILE,
	/**
	 * For a folder-specific field
	 * 
	 * @see GuiTypeFolder
	 */
	FOLDER,
	/**
	 * For days of the week
	 */
	DAYS,
	/**
	 * For contract states
	 * 
	 * @see GuiTypeContractStates
	 */
	CONTRACTSTATES,
	/**
	 * A general text field that cannot be modified
	 * 
	 * @see GuiTypeTextReadOnly
	 */
	TEXT_READONLY,

	/**
	 * For ELO templates
	 */
	TEMPLATE,

	/**
	 * For an ELO mask line that is contained in a mask
	 * 
	 * @see GuiTypeMaskLine
	 */
	MASKLINE,

	/**
	 * For multiple mask lines that are contained in a mask
	 * 
	 * @see GuiTypeMultipleMaskLines
	 */
	MULTIPLE_MASKLINE,

	/**
	 * For mutiple names of nodes that are under folders
	 * 
	 * @see GuiTypeMultipleNodes
	 */
	MULTIPLE_NODENAME,

	/**
	 * For multiple single-line texts
	 * 
	 * @see GuiTypeMultipleText
	 */
	MULTIPLE_TEXTS,

	/**
	 * For a name of a node under a folder
	 * 
	 * @see GuiTypeNodeName
	 */
	NODE_NAME,
	/**
	 * A general text field that cannot be left blank
	 * 
	 * @see GuiTypeTextMandatory
	 */
	TEXT_MANDATORY,
	/**
	 * For a file-specific field. Allows for the directory name to be saved to the output
	 * 
	 * @see GuiTypeFileWithParent
	 */
	FILE_WITH_PARENT,

	/**
	 * For a combobox element with a list of supported choices
	 * 
	 * @see GuiTypeCombobox
	 */
	COMBOBOX,
	
	/**
	 * For a text that is masked on the screen
	 * @see GuiTypePassword
	 */
	PASSWORD

}
