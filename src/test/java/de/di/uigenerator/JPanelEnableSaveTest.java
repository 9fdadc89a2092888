/*
 * Tests JPanelEnableSave as a whole: drawing rows from the profile file, enabling Save, writing
 * the file in place and redrawing from new properties. It also covers the pixel sizes and the
 * combobox, boolean, days, contract-state and file types. Each test draws a profile through the
 * shared helpers and then checks components by class and row, the stored values, the warning icons
 * and the state of the Save button.
 */
package de.di.uigenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Drawing, editing, saving and redrawing a profile, the pixel sizes, and the combobox, boolean,
 * days, contract states and file types
 */
public class JPanelEnableSaveTest extends PanelTest {

	@Test
	public void drawsOneRowPerLineInFileOrder() throws Exception {
		draw("# comment\nb=2\n\na=1\n");
		// The comment and blank line make no rows, so b, first in the file, is row 0. b has no
		// label in the bundle, so its key is shown between question marks.
		assertEquals("???b???", find(JLabel.class, 0).getText());
		assertEquals("2", find(JTextField.class, 0).getText());
		assertEquals("Label a", find(JLabel.class, 1).getText());
		assertEquals("1", find(JTextField.class, 1).getText());

		// An unreadable profile gives rows from the properties.
		assertTrue(profile.delete());
		panel.removeAll();
		panel.draw();
		// Each text row adds a label, a field and a warning icon, so 6 components mean two rows.
		assertEquals(2, panel.getComponentCount() / 3);
		// Lines handed in take the place of the file.
		panel.removeAll();
		panel.setLines(Arrays.asList("a=1"));
		panel.draw();
		assertEquals("Label a", find(JLabel.class, 0).getText());
		// One line handed in gives exactly one row of three components.
		assertEquals(3, panel.getComponentCount());
	}

	@Test
	public void saveIsEnabledOnlyByAChangeWithoutErrors() throws Exception {
		prepare("a=x\nb=bad\n", "b", GuiTypeC.COMBOBOX).addComboboxValues("b", Arrays.asList("good"));
		panel.draw();
		assertFalse(save.isEnabled());
		find(JTextField.class, 0).setText("y");
		// The change to a is not enough while b holds a value the combobox does not allow.
		assertFalse(save.isEnabled());
		find(JComboBox.class, 1).setSelectedItem("good");
		assertTrue(save.isEnabled());
		find(JTextField.class, 0).setText("x");
		find(JComboBox.class, 1).setSelectedItem("bad");
		// Returning a to x and b to a disallowed value turns Save off again.
		assertFalse(save.isEnabled());
	}

	@Test
	public void saveWritesInPlace() throws Exception {
		draw("# keep\na=1\nDirectories.Input=/data/Mailboxes/in\nTemplate=a.xml\n");
		panel.oldProperties.setProperty("added", "new");
		panel.setProperty("added", "new");
		panel.setProperty("a", "C:\\dir");
		panel.setProperty("Template", "/data/templates/b.xml");
		Properties saved = new Properties();
		panel.save(saved, profile.getPath());
		List<String> lines = Files.readAllLines(profile.toPath(), StandardCharsets.ISO_8859_1);
		// The comment and the line order are kept, and the backslash is escaped as properties
		// syntax requires. Template keeps only the file name, and the key absent from the file is
		// appended last.
		assertEquals(Arrays.asList("# keep", "a=C:\\\\dir", "Directories.Input=/data/Mailboxes/in", "Template=b.xml",
				"added=new"), lines);
		assertEquals("b.xml", saved.getProperty("Template"));

		// A template name that was never re-picked is written as it stands.
		draw("a=1\nDirectories.Input=/data/Mailboxes/in\nTemplate=a.xml\n");
		panel.setProperty("a", "2");
		panel.save(saved, profile.getPath());
		// Template was not set again here, so a.xml is written unchanged.
		assertEquals(Arrays.asList("a=2", "Directories.Input=/data/Mailboxes/in", "Template=a.xml"),
				Files.readAllLines(profile.toPath(), StandardCharsets.ISO_8859_1));
	}

	@Test(expected = HeadlessException.class)
	public void saveShowsAnErrorDialogWhenItCannotWrite() throws Exception {
		draw("a=1\n");
		// Writing to a folder path fails. Without a display the error dialog cannot open, so the
		// test expects its HeadlessException.
		panel.save(new Properties(), folder.getRoot().getPath());
	}

	@Test
	public void redrawShowsNewValues() throws Exception {
		draw("a=x\nb=TRUE\n", "b", GuiTypeC.BOOLEAN);
		Properties properties = new Properties();
		properties.setProperty("a", "y");
		properties.setProperty("b", "FALSE");
		panel.redraw(properties);
		assertEquals("y", find(JTextField.class, 0).getText());
		// redraw replaces both values: the new text, and the box unchecked by FALSE.
		assertFalse(find(JCheckBox.class, 1).isSelected());
	}

	@Test
	public void sizesComeFromComponentsProperties() throws Exception {
		draw("a=1\n");
		assertEquals(150, find(JLabel.class, 0).getWidth());
		// The field starts after the header distance, the 150-pixel label and the padding, 165
		// pixels in all.
		assertEquals(5 + 150 + 10, find(JTextField.class, 0).getX());
		assertEquals(300, CONSTANTS.TEXTFIELD_SIZE);
	}

	@Test
	public void comboboxWarnsExactlyForAValueNotAllowed() throws Exception {
		prepare("a=Z\n", "a", GuiTypeC.COMBOBOX).addComboboxValues("a", Arrays.asList("X", "Y"));
		panel.draw();
		// The disallowed stored value Z is still selected, added after X and Y, and it warns.
		assertEquals("Z", find(JComboBox.class, 0).getSelectedItem());
		assertTrue(warns(0));
		find(JComboBox.class, 0).setSelectedItem("Y");
		assertFalse(warns(0));
		assertEquals("Y", value("a"));
	}

	@Test
	public void booleanWritesUppercase() throws Exception {
		draw("a=true\n", "a", GuiTypeC.BOOLEAN);
		JCheckBox checkBox = find(JCheckBox.class, 0);
		assertTrue(checkBox.isSelected());
		checkBox.doClick();
		// The profile held lowercase true, but values are written as uppercase TRUE and FALSE.
		assertEquals("FALSE", value("a"));
		checkBox.doClick();
		assertEquals("TRUE", value("a"));
	}

	@Test
	public void daysWriteSortedDayNumbers() throws Exception {
		draw("a=4\n", "a", GuiTypeC.DAYS);
		panel.days.get("a").get(1).doClick();
		// Box index 1 is day 2. Checking it beside the stored 4 writes both days in ascending
		// order.
		assertEquals("2;4", value("a"));
		panel.days.get("a").get(3).doClick();
		// Unchecking box 3, which is day 4, leaves 2 alone.
		assertEquals("2", value("a"));
	}

	@Test
	public void contractStatesStoreTheCheckedStateAlone() throws Exception {
		draw("a=0;2\n", "a", GuiTypeC.CONTRACTSTATES);
		List<JCheckBox> boxes = panel.contractstates.get("a");
		assertEquals("aktiv", boxes.get(0).getText());
		assertTrue(boxes.get(2).isSelected());
		boxes.get(1).doClick();
		// The states act as one choice: checking box 1 unchecks boxes 0 and 2 and stores just 1.
		assertEquals("1", value("a"));
		assertFalse(boxes.get(0).isSelected() || boxes.get(2).isSelected());
		boxes.get(0).doClick();
		assertEquals("0", value("a"));
		assertFalse(boxes.get(1).isSelected());
	}

	@Test
	public void fileWarnsUntilAnExistingOneIsChosen() throws Exception {
		File existing = folder.newFile("chosen.txt");
		draw("a=1\nf=missing.txt\n", "f", GuiTypeC.FILE);
		assertTrue(warns(1));
		panel.setProperty("a", "2");
		// The change to a does not enable Save while the file row warns.
		assertFalse(save.isEnabled());
		((GuiTypeFile) panel.implementations.get("f")).choose(existing);
		// Choosing a file stores its absolute path, which clears the warning and enables Save.
		assertEquals(existing.getAbsolutePath(), value("f"));
		assertFalse(warns(1));
		assertTrue(save.isEnabled());
	}
}
