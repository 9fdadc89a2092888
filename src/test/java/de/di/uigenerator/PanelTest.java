package de.di.uigenerator;

import java.awt.Component;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Joins a profile to a panel as a host program does */
public abstract class PanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected JPanelEnableSave panel;
	protected final JButton save = new JButton();
	protected File profile;

	/** Prepares a panel for the profile text; keyTypes alternate key and GuiTypeC */
	protected JPanelEnableSave prepare(String text, Object... keyTypes) throws Exception {
		profile = folder.newFile();
		Files.write(profile.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		Properties properties = new Properties();
		properties.load(new StringReader(text));
		panel = new JPanelEnableSave(properties, profile.getPath());
		// The size that a host's window gives it
		panel.setSize(800, 800);
		LinkedHashMap<String, GuiTypeC> types = new LinkedHashMap<>();
		for (int i = 0; i < keyTypes.length; i += 2) {
			types.put((String) keyTypes[i], (GuiTypeC) keyTypes[i + 1]);
		}
		panel.setTypes(types);
		panel.bundle = new PropertyResourceBundle(new StringReader("a=Label a"));
		panel.setSaveButton(save);
		return panel;
	}

	/** Prepares and draws a panel for the profile text */
	protected JPanelEnableSave draw(String text, Object... keyTypes) throws Exception {
		prepare(text, keyTypes).draw();
		return panel;
	}

	/** Returns the first component of the type on the row */
	protected <T> T find(Class<T> type, int row) {
		for (Component component : panel.getComponents()) {
			if (type.isInstance(component) && component.getY() == CONSTANTS.HEIGHT_DIFFERENCE * (row + 1)) {
				return type.cast(component);
			}
		}
		throw new AssertionError("No " + type.getSimpleName() + " on row " + row);
	}

	/** Whether a warning icon shows on the row */
	protected boolean warns(int row) {
		for (Component component : panel.getComponents()) {
			if (component instanceof JLabel && ((JLabel) component).getIcon() != null && component.isVisible()
					&& component.getY() == CONSTANTS.HEIGHT_DIFFERENCE * (row + 1)) {
				return true;
			}
		}
		return false;
	}

	protected String value(String key) {
		return panel.getProperties().getProperty(key);
	}
}
