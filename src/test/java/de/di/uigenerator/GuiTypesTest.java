/*
 * Tests each field type that needs no ELO choices. Each test draws a one- or two-line profile and
 * drives the drawn component or the type's own methods. It then checks the stored property, the
 * shown text, the warning icon and the Save button. The tests rely on the listeners added in draw
 * to write each change back through setProperty.
 */
package de.di.uigenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

/** The plain field types that GuiGenerator.getImpl names */
public class GuiTypesTest extends PanelTest {

	@Test
	public void textWritesWhatIsTyped() throws Exception {
		draw("a=x\n", "a", GuiTypeC.TEXT);
		find(JTextField.class, 0).setText("typed");
		assertEquals("typed", value("a"));
		// A change to a text that raises no warning enables Save.
		assertTrue(save.isEnabled());
	}

	@Test
	public void readOnlyTextCannotBeEdited() throws Exception {
		draw("a=x\n", "a", GuiTypeC.TEXT_READONLY);
		assertEquals("x", find(JTextField.class, 0).getText());
		assertFalse(find(JTextField.class, 0).isEditable());
	}

	@Test
	public void mandatoryTextWarnsWhileBlank() throws Exception {
		draw("a=x\n", "a", GuiTypeC.TEXT_MANDATORY);
		// A single space counts as blank, because the mandatory warning trims the text first.
		find(JTextField.class, 0).setText(" ");
		assertTrue(warns(0));
		assertFalse(save.isEnabled());
		find(JTextField.class, 0).setText("y");
		assertFalse(warns(0));
		assertTrue(save.isEnabled());
	}

	@Test
	public void passwordIsMasked() throws Exception {
		draw("a=secret\n", "a", GuiTypeC.PASSWORD);
		// The password type swaps in a JPasswordField in its constructor, so that is the class
		// found here.
		find(JPasswordField.class, 0).setText("other");
		assertEquals("other", value("a"));
	}

	@Test
	public void integerWritesTheNumber() throws Exception {
		draw("a=3\n", "a", GuiTypeC.INTEGER);
		panel.spinners.get("a").setValue(5);
		assertEquals("5", value("a"));
		panel.implementations.get("a").redraw("7");
		// redraw sets only the spinner. The number model holds an Integer, so 7 compares equal to
		// the boxed value.
		assertEquals(7, find(JSpinner.class, 0).getValue());
	}

	@Test
	public void hourWritesHoursAndMinutes() throws Exception {
		draw("a=07:30\n", "a", GuiTypeC.HOUR);
		JSpinner spinner = find(JSpinner.class, 0);
		// The date model steps by Calendar.MINUTE, so the next value after 07:30 is 07:31.
		spinner.setValue(spinner.getNextValue());
		assertEquals("07:31", value("a"));
		panel.implementations.get("a").redraw("18:05");
		// The redrawn spinner fires its change listener, which writes the new time to the
		// property.
		assertEquals("18:05", value("a"));
	}

	@Test
	public void hoursWarnWhileATimeIsInvalid() throws Exception {
		draw("a=08:00\n", "a", GuiTypeC.HOURS);
		// 24:00 fails the hour pattern, whose last range is 2[0-3].
		find(JTextField.class, 0).setText("08:00;24:00");
		assertTrue(warns(0));
		assertFalse(save.isEnabled());
		find(JTextField.class, 0).setText("08:00;12:30");
		assertFalse(warns(0));
		assertTrue(save.isEnabled());
	}

	@Test
	public void folderWarnsWhileNoFolderExists() throws Exception {
		File file = folder.newFile("f.txt");
		draw("a=" + file.getPath() + "\nb=" + folder.getRoot().getPath() + "\n", "a", GuiTypeC.FOLDER, "b",
				GuiTypeC.FOLDER);
		// f.txt exists but is a file, and the folder type accepts only directories.
		assertTrue(warns(0));
		assertFalse(warns(1));
	}

	@Test
	public void fileWithParentKeepsTheFolderName() throws Exception {
		File file = new File(folder.newFolder("dir"), "name.ext");
		draw("a=x\n", "a", GuiTypeC.FILE_WITH_PARENT);
		((GuiTypeFile) panel.implementations.get("a")).choose(file);
		// The value is the parent folder's name, a slash and the file name, and it is written to
		// both the property and the field.
		assertEquals("dir/name.ext", value("a"));
		assertEquals("dir/name.ext", find(JTextField.class, 0).getText());
	}

	@Test
	public void multipleTextJoinsTheNonBlankLines() throws Exception {
		draw("a=x;y\n", "a", GuiTypeC.MULTIPLE_TEXTS);
		((GuiTypeMultipleText) panel.implementations.get("a")).setValues(Arrays.asList("one", " ", "two"));
		// The blank middle entry is dropped, and the other two are joined by ";".
		assertEquals("one;two", value("a"));
		panel.implementations.get("a").redraw("z");
		assertEquals("z", find(JTextField.class, 0).getText());
	}

	@Test
	public void prioritiesShowNamesAndSaveNumbers() throws Exception {
		draw("a=1\nb=x\n", "a", GuiTypeC.PRIORITIES);
		assertEquals("normal", find(JComboBox.class, 0).getSelectedItem());
		panel.setProperty("b", "y");
		panel.save(new Properties(), profile.getPath());
		// Saving writes the number for a, not the shown name, and writes the untyped b as it was
		// set.
		assertEquals(Arrays.asList("a=1", "b=y"), Files.readAllLines(profile.toPath(), StandardCharsets.ISO_8859_1));
		find(JComboBox.class, 0).setSelectedItem("high");
		panel.save(new Properties(), profile.getPath());
		// The bundle names priority 0 "high", so choosing that name stores 0.
		assertEquals("a=0", Files.readAllLines(profile.toPath(), StandardCharsets.ISO_8859_1).get(0));
	}
}
