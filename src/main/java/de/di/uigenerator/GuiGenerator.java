package de.di.uigenerator;

import de.di.dokinform.elo.ELOClientNG;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Responsible for generating the GUI
 */
public class GuiGenerator {
	/*
	 * The logger to use for logging all messages concerning this class and its
	 * subclasses
	 */
	private static final Logger logger = Logger.getLogger(GuiGenerator.class);

	/** The parent Panel to which the components will be added */
	protected JPanelEnableSave parent;

	/**
	 * The ELO Client to use for generating GUIs that need to download information about masks or nodes.
	 */
	public static ELOClientNG eloClient;

	/**
	 * Internally sets the {@link #eloClient}
	 * 
	 * @param eloClient
	 *            the {@link #eloClient} to set.
	 */
	public static void setEloClient(ELOClientNG eloClient) {
		// Static and shared by all generators. The constructor only logs when it is still null.
		GuiGenerator.eloClient = eloClient;
	}

	/**
	 * Creates a new generator with the specified parent panel
	 * 
	 * @param parentPanel
	 *            the parent panel to which to add the components
	 */
	public GuiGenerator(JPanelEnableSave parentPanel) {
		// A null parent is accepted, but drawParameters then draws nothing.
		if (parentPanel == null) {
			logger.info("Creating new GuiGenerator with null parentPanel");
		}
		parent = parentPanel;
		if (eloClient == null) {
			logger.info("Creating new GuiGenerator with null eloClient");
		}
	}

	/** Returns the parent panel associated with this object */
	public JPanel getParent() {
		return parent;
	}

	/**
	 * Sets the parent panel associated with this object.
	 * 
	 * @param parent
	 */
	public void setParent(JPanelEnableSave parent) {
		if (parent == null) {
			logger.info("Trying to set the parent panel to null");
		}
		this.parent = parent;
	}

	/**
	 * Returns the requested implementation of {@link GuiType}
	 * 
	 * @param guiTypeC
	 *            the classifier that determines which implementation to return
	 * @param key
	 *            the associated key for this field
	 * @param value
	 *            the associated value for this field
	 * @param label
	 *            the associated label for this field
	 * @param position
	 *            the associated position for this field
	 * @return the requested implementation of {@link GuiType}
	 */
	public GuiType getImpl(GuiTypeC guiTypeC, String key, String value, String label, int position) {
		// A null classifier, from a key missing in types, and classifiers without a branch here
		// (GROUPESEPARATOR, TEXT, BOOLEANFORCONTRACTSTATES) all fall through to a plain text
		// field.
		if (guiTypeC == GuiTypeC.MASK) {
			return new GuiTypeMask(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.BOOLEAN) {
			return new GuiTypeBoolean(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.PRIORITIES) {
			return new GuiTypePriorities(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.INTEGER) {
			return new GuiTypeInteger(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.HOUR) {
			return new GuiTypeHour(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.HOURS) {
			return new GuiTypeHours(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.FILE) {
			return new GuiTypeFile(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.FOLDER) {
			return new GuiTypeFolder(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.DAYS) {
			return new GuiTypeDays(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.CONTRACTSTATES) {
			return new GuiTypeContractStates(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.TEXT_READONLY) {
			return new GuiTypeTextReadOnly(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.TEMPLATE) {
			return new GuiTypeTemplate(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.MASKLINE) {
			return new GuiTypeMaskLine(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.MULTIPLE_MASKLINE) {
			return new GuiTypeMultipleMaskLines(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.MULTIPLE_NODENAME) {
			return new GuiTypeMultipleNodes(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.NODE_NAME) {
			return new GuiTypeNodeName(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.TEXT_MANDATORY) {
			return new GuiTypeTextMandatory(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.FILE_WITH_PARENT) {
			return new GuiTypeFileWithParent(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.MULTIPLE_TEXTS) {
			return new GuiTypeMultipleText(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.COMBOBOX) {
			return new GuiTypeCombobox(key, value, label, position, parent);
		}
		if (guiTypeC == GuiTypeC.PASSWORD) {
			return new GuiTypePassword(key, value, label, position, parent);
		}
		// this is good as a default option
		return new GuiTypeText(key, value, label, position, parent);
	}

	/**
	 * Draws the properties to the parent panel
	 * 
	 * @param properties
	 *            the input properties to render
	 * @param labels
	 *            the associated labels to use for key control
	 * @param types
	 *            the classifier that guides the employed implementation of gui for the input properties
	 * @param lines
	 *            a sorted list of keys in the original input file
	 */
	public void drawParameters(Properties properties, ResourceBundle labels, Map<String, GuiTypeC> types,
			List<String> lines) {
		if (parent == null) {
			logger.info("Trying to draw with parent panel null");
		} else if (properties == null) {
			logger.info("Cannot draw null properties to parent");
		} else {
			int curentPos = 0;
			// Null layout: every component is placed by setBounds from CONSTANTS and its row
			// position.
			parent.setLayout(null);
			// The order of lines sets each field's row. curentPos grows only for drawn lines, so
			// comments and blank lines leave no gap. The key is the text before the first "=", so
			// "a=b=c" gives "a".
			for (String line : lines) {
				// disregard commented and empty lines
				if (!line.startsWith("#") && line.contains("=")) {
					String key = line.split("=")[0];
					logger.debug("\tAdding inteface for property: " + key + " ,with value: "
							+ properties.getProperty(key));
					// Shown when the bundle has no label for the key, e.g. "???PATH???".
					String label = "???" + key + "???";
					if (labels.containsKey(key)) {
						label = labels.getString(key);
					}
					GuiType guiType = this.getImpl(types.get(key), key, properties.getProperty(key), label, curentPos);
					// A duplicate key replaces the earlier entry in this map, but both fields are
					// drawn.
					parent.implementations.put(key, guiType);
					guiType.draw();
					curentPos++;
				}

			}
			// Runs only after every field is drawn, because combo boxes enter mainControls in
			// their draw; this lets a field be linked to a combo that comes later in the file. The
			// mapper maps a dependent field key to the key of its controlling combo.
			for (String indexField : parent.getMaskLinesMapper().keySet()) {
				String maskField = parent.getMaskLinesMapper().get(indexField);
				if (parent.mainControls.containsKey(maskField)) {
					final JComboBox comboBox = parent.mainControls.get(maskField);
					// Implementations of other types are not linked to the combo.
					if (parent.implementations.get(indexField) instanceof GuiTypeMaskLine) {
						final GuiTypeMaskLine gml = (GuiTypeMaskLine) parent.implementations.get(indexField);
						// eloTypes and allowedBlanks are optional and may be null.
						if (parent.eloTypes != null && parent.eloTypes.containsKey(indexField)) {
							gml.setElotype(parent.eloTypes.get(indexField));
						}
						if (parent.allowedBlanks != null && parent.allowedBlanks.contains(indexField)) {
							gml.setBlankOption(true);
						}
						// Syncs the field with the combo's current selection first. The listener
						// looks the implementation up in the map again at event time.
						gml.setContainedMask(comboBox.getSelectedItem().toString());
						comboBox.addItemListener(new ItemListener() {

							@Override
							public void itemStateChanged(ItemEvent e) {
								((GuiTypeMaskLine) parent.implementations.get(indexField))
										.setContainedMask(comboBox.getSelectedItem().toString());
							}
						});
					} else if (parent.implementations.get(indexField) instanceof GuiTypeMultipleMaskLines) {
						final GuiTypeMultipleMaskLines gtm = (GuiTypeMultipleMaskLines) parent.implementations.get(indexField);
						gtm.setSelectedMask(comboBox.getSelectedItem().toString());
						comboBox.addItemListener(new ItemListener() {

							@Override
							public void itemStateChanged(ItemEvent e) {
								((GuiTypeMultipleMaskLines) parent.implementations.get(indexField))
										.setSelectedMask(comboBox.getSelectedItem().toString());
							}
						});
					} else if (parent.implementations.get(indexField) instanceof GuiTypeNodeName) {
						final GuiTypeNodeName gnn = (GuiTypeNodeName) parent.implementations.get(indexField);
						gnn.setContainedTemplate(comboBox.getSelectedItem().toString());
						comboBox.addItemListener(new ItemListener() {

							@Override
							public void itemStateChanged(ItemEvent e) {
								((GuiTypeNodeName) parent.implementations.get(indexField))
										.setContainedTemplate(comboBox.getSelectedItem().toString());
							}
						});
					} else if (parent.implementations.get(indexField) instanceof GuiTypeMultipleNodes) {
						final GuiTypeMultipleNodes gmn = (GuiTypeMultipleNodes) parent.implementations.get(indexField);
						gmn.setSelectedTemplate(comboBox.getSelectedItem().toString());
						comboBox.addItemListener(new ItemListener() {

							@Override
							public void itemStateChanged(ItemEvent e) {
								((GuiTypeMultipleNodes) parent.implementations.get(indexField))
										.setSelectedTemplate(comboBox.getSelectedItem().toString());
							}
						});
					}

				}
			}
		}

	}

}
