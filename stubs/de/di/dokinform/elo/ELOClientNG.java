package de.di.dokinform.elo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the client of the ELO document server, which can't be had here. It answers from a
 * properties file that stands in for the server's content:
 * 
 * <pre>
 * masks=Invoice;Contract
 * mask.Invoice=INVOICE_NO:2;INVOICE_DATE:1;CUSTOMER:0
 * templates=Customers;Suppliers
 * template.Customers=Files;Letters
 * </pre>
 * 
 * A mask line is NAME:TYPE, TYPE being the ELO line type number.
 */
public class ELOClientNG {

	private final Properties data = new Properties();

	/**
	 * Reads the content from the data file
	 * 
	 * @param dataFile
	 *            the properties file that stands in for the server
	 */
	public ELOClientNG(String dataFile) throws IOException {
		try (InputStream in = new FileInputStream(dataFile)) {
			data.load(in);
		}
	}

	/** Returns the names of the masks */
	public List<String> getMaskNames() {
		return names("masks");
	}

	/**
	 * Returns the names of the lines of a mask
	 * 
	 * @param type
	 *            the line type to return, or null for all lines
	 */
	public List<String> getMaskLines(String mask, Integer type) {
		List<String> lines = new ArrayList<>();
		for (String line : names("mask." + mask)) {
			String[] nameType = line.split(":");
			if (type == null || nameType[1].equals(type.toString())) {
				lines.add(nameType[0]);
			}
		}
		return lines;
	}

	/** Returns the names of the templates */
	public List<String> getTemplateNames() {
		return names("templates");
	}

	/** Returns the names of the nodes under a template */
	public List<String> getNodeNames(String template) {
		return names("template." + template);
	}

	private List<String> names(String key) {
		List<String> names = new ArrayList<>();
		for (String name : data.getProperty(key, "").split(";")) {
			if (!name.isEmpty()) {
				names.add(name);
			}
		}
		return names;
	}
}
