package de.di.uigenerator;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Gui type that represents a folder: the chooser picks folders only, and the warning shows while
 * the folder does not exist
 * 
 * @see GuiTypeFile
 */
public class GuiTypeFolder extends GuiTypeFile {

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeFolder(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		selectionMode = JFileChooser.DIRECTORIES_ONLY;
	}

	@Override
	protected boolean exists(File file) {
		return file.isDirectory();
	}
}
