package de.di.uigenerator;

import java.io.File;

/**
 * Gui type that represents a file whose value keeps the name of its parent folder,
 * "folder/name.ext"
 * 
 * @see GuiTypeFile
 */
public class GuiTypeFileWithParent extends GuiTypeFile {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeFileWithParent(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	protected String toValue(File f) {
		return f.getAbsoluteFile().getParentFile().getName() + "/" + f.getName();
	}
}
