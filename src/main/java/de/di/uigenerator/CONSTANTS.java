/*
 * Holds the pixel sizes that the GUI types use to place labels and controls, as public static
 * fields with built-in defaults. When the class is first loaded, its static block overrides most
 * of them from a properties file, if that file exists.
 */
package de.di.uigenerator;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class CONSTANTS {

	private static final String fileName = "components.properties";
	private static final Logger logger = Logger.getLogger(CONSTANTS.class);

	public static int LABEL_SIZE = 170;
	public static int LABEL_SIZE2 = 247;
	public static int HEADER_DISTANCE = 10;
	public static int PADDING = 20;
	public static int COMBOBOX_SIZE = 200;
	public static int TEXTFIELD_SIZE = 300;
	public static int CHECKBOX_SIZE = 30;
	public static int SPINNER_SIZE = 100;
	public static int CHECKBOX_DAY_SIZE = 40;
	public static int CHECKBOX_CONTRACTSTATES_SIZE = 80;
	public static int HEIGHT_SIZE = 20;
	public static int HEIGHT_DIFFERENCE = 25;
	public static int ICONLABEL_SIZE = 30;
	public static int BUTTON_SIZE = 70;
	public static int BUTTON_WITH_TEXT_SIZE = 120;

	static {
		logger.debug("Initiating component sizes");
		// The name is relative, so the file is looked up in the process's current working
		// directory.
		File file = new File(fileName);
		if (!file.exists()) {
			logger.debug("File component.properties not found. Using default settings");
		} else {
			try {
				Properties prop = new Properties();
				try (FileInputStream in = new FileInputStream(file)) {
					prop.load(in);
				}
				// Values are assigned one by one in this order. A missing key makes parseInt
				// throw, so sizes already assigned keep their file values and the rest keep their
				// defaults. LABEL_SIZE2, TEXTFIELD_SIZE and CHECKBOX_CONTRACTSTATES_SIZE are never
				// read from the file.
				LABEL_SIZE = Integer.parseInt(prop.getProperty("LABEL_SIZE"));
				HEADER_DISTANCE = Integer.parseInt(prop.getProperty("HEADER_DISTANCE"));
				PADDING = Integer.parseInt(prop.getProperty("PADDING"));
				COMBOBOX_SIZE = Integer.parseInt(prop.getProperty("COMBOBOX_SIZE"));
				CHECKBOX_SIZE = Integer.parseInt(prop.getProperty("CHECKBOX_SIZE"));
				SPINNER_SIZE = Integer.parseInt(prop.getProperty("SPINNER_SIZE"));
				CHECKBOX_DAY_SIZE = Integer.parseInt(prop.getProperty("CHECKBOX_DAY_SIZE"));
				HEIGHT_SIZE = Integer.parseInt(prop.getProperty("HEIGHT_SIZE"));
				HEIGHT_DIFFERENCE = Integer.parseInt(prop.getProperty("HEIGHT_DIFFERENCE"));
				ICONLABEL_SIZE = Integer.parseInt(prop.getProperty("ICONLABEL_SIZE"));
				BUTTON_SIZE = Integer.parseInt(prop.getProperty("BUTTON_SIZE"));
				BUTTON_WITH_TEXT_SIZE = Integer.parseInt(prop.getProperty("BUTTON_WITH_TEXT_SIZE"));
				logger.debug("Succesfully loaded sizes from component.properties");
			} catch (Exception ex) {
				logger.debug(ex, ex);
			}
		}
	}
}
