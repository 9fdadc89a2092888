/*
 * Opens a window that edits one properties profile. It reads the profile, a file of field types
 * and a file of labels, and hands them to a JPanelEnableSave, which is drawn above a Save button.
 * The types, the combobox links, the label bundle and the ELO client on GuiGenerator are all set
 * before draw runs, because drawing reads them. A type name that is not a GuiTypeC constant makes
 * valueOf throw, which ends main.
 */
package de.di.uigenerator.example;

import de.di.dokinform.elo.ELOClientNG;
import de.di.uigenerator.CONSTANTS;
import de.di.uigenerator.GuiGenerator;
import de.di.uigenerator.GuiTypeC;
import de.di.uigenerator.JPanelEnableSave;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Example host program: shows a profile as a form and saves it. Arguments, each optional: the
 * profile, the types file, the labels file and the data file of the ELO client stand-in.
 */
public class ProfileEditor {

	public static void main(String[] args) throws Exception {
		final String profile = args.length > 0 ? args[0] : "example/profile.properties";
		String typesFile = args.length > 1 ? args[1] : "example/types.properties";
		String labelsFile = args.length > 2 ? args[2] : "example/labels.properties";
		String eloFile = args.length > 3 ? args[3] : "example/elo.properties";

		final Properties properties = load(profile);
		final JPanelEnableSave panel = new JPanelEnableSave(properties, profile);
		// key=TYPE, or key=TYPE|ARG: the allowed values of a COMBOBOX joined by ";", else the key of
		// the combobox that the field follows.
		LinkedHashMap<String, GuiTypeC> types = new LinkedHashMap<>();
		HashMap<String, String> mapper = new HashMap<>();
		Properties typeLines = load(typesFile);
		for (String key : typeLines.stringPropertyNames()) {
			// The limit of 2 splits only at the first bar, so "COMBOBOX|a;b" gives the type
			// COMBOBOX and the argument "a;b", and any later bar stays inside the argument.
			String[] typeArg = typeLines.getProperty(key).split("\\|", 2);
			types.put(key, GuiTypeC.valueOf(typeArg[0]));
			// For a COMBOBOX the argument becomes its allowed values; for any other type it
			// becomes the link to the combobox the field follows. A line without a bar sets only
			// the type.
			if (typeArg.length > 1 && types.get(key) == GuiTypeC.COMBOBOX) {
				panel.addComboboxValues(key, Arrays.asList(typeArg[1].split(";")));
			} else if (typeArg.length > 1) {
				mapper.put(key, typeArg[1]);
			}
		}
		panel.setTypes(types);
		panel.setMaskLinesMapper(mapper);
		try (InputStream in = new FileInputStream(labelsFile)) {
			panel.bundle = new PropertyResourceBundle(in);
		}
		// This must run before draw, because the mask and template types ask
		// GuiGenerator.eloClient for their names while drawing.
		GuiGenerator.setEloClient(new ELOClientNG(eloFile));

		JButton saveButton = new JButton("Save");
		saveButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Writes the profile first, then asks the panel to set the button state again now
				// that the changes are written.
				panel.save(properties, profile);
				panel.enableSave();
			}
		});
		panel.setSaveButton(saveButton);
		panel.draw();

		JFrame frame = new JFrame(profile);
		frame.add(panel, BorderLayout.CENTER);
		frame.add(saveButton, BorderLayout.SOUTH);
		// The height is one HEIGHT_DIFFERENCE per typed key plus four, so 6 types give 10 ×
		// HEIGHT_DIFFERENCE.
		frame.setSize(720, CONSTANTS.HEIGHT_DIFFERENCE * (types.size() + 4));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	private static Properties load(String fileName) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(fileName)) {
			properties.load(in);
		}
		return properties;
	}
}
