/*
 * Tests the field types that read their choices from the ELO client, which each test first points
 * at a small data file of two masks and two templates. Linked fields are told which combobox they
 * follow through setMaskLinesMapper. The tests then change that combobox and check that the
 * dependent row refills its choices. A stored value missing from the new choices stays as an extra
 * item and warns, and Save stays disabled until that value is replaced.
 */
package de.di.uigenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import de.di.dokinform.elo.ELOClientNG;

/** The ELO-backed field types, linked to the combobox they follow */
public class EloGuiTypesTest extends PanelTest {

	@Before
	public void setEloClient() throws Exception {
		File data = folder.newFile();
		// Each mask line carries a number after its colon. The test with ELO type 2 shows that
		// this number narrows the offered lines.
		Files.write(data.toPath(), ("masks=Invoice;Contract\nmask.Invoice=INVOICE_NO:2;INVOICE_DATE:1;CUSTOMER:0\n"
				+ "mask.Contract=CONTRACT_NO:2;PARTNER:0\ntemplates=Customers;Suppliers\n"
				+ "template.Customers=Files;Letters\ntemplate.Suppliers=Orders\n").getBytes(StandardCharsets.ISO_8859_1));
		GuiGenerator.setEloClient(new ELOClientNG(data.getPath()));
	}

	/** Prepares the profile with the dependent key following the combobox key */
	private JPanelEnableSave prepareLinked(String text, String dependent, String combobox, Object... keyTypes)
			throws Exception {
		HashMap<String, String> mapper = new HashMap<>();
		// Maps the dependent key to the combobox key, the same link ProfileEditor builds from a
		// "TYPE|key" line.
		mapper.put(dependent, combobox);
		prepare(text, keyTypes).setMaskLinesMapper(mapper);
		return panel;
	}

	/**
	 * Reads a row's combobox entries in order, so the assertions can check both the offered items
	 * and any value appended after them.
	 */
	private List<Object> items(int row) {
		JComboBox comboBox = find(JComboBox.class, row);
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			items.add(comboBox.getItemAt(i));
		}
		return items;
	}

	@Test
	public void maskWarnsForAMaskTheServerLacks() throws Exception {
		draw("m=Invoice\nn=Unknown\n", "m", GuiTypeC.MASK, "n", GuiTypeC.MASK);
		assertEquals(Arrays.asList("Invoice", "Contract"), items(0));
		assertFalse(warns(0));
		assertTrue(warns(1));
		find(JComboBox.class, 0).setSelectedItem("Contract");
		// Save stays off even after a real change, because row 1 still warns about Unknown.
		assertFalse(save.isEnabled());
	}

	@Test
	public void maskLineRefillsWhenTheMaskChanges() throws Exception {
		prepareLinked("m=Invoice\nl=CUSTOMER\n", "l", "m", "m", GuiTypeC.MASK, "l", GuiTypeC.MASKLINE).draw();
		assertEquals(Arrays.asList("INVOICE_NO", "INVOICE_DATE", "CUSTOMER"), items(1));
		find(JComboBox.class, 0).setSelectedItem("Contract");
		// Contract's two lines come first. The stored CUSTOMER is no longer offered, so it stays
		// as a trailing item and the row warns.
		assertEquals(Arrays.asList("CONTRACT_NO", "PARTNER", "CUSTOMER"), items(1));
		assertTrue(warns(1));
		assertFalse(save.isEnabled());
		find(JComboBox.class, 1).setSelectedItem("PARTNER");
		assertEquals("PARTNER", value("l"));
		// Picking an offered line clears the warning and writes the property. With a change made,
		// this enables Save.
		assertTrue(save.isEnabled());
	}

	@Test
	public void eloTypesNarrowAndBlanksExtendTheMaskLines() throws Exception {
		prepareLinked("m=Invoice\nl=\n", "l", "m", "m", GuiTypeC.MASK, "l", GuiTypeC.MASKLINE);
		HashMap<String, Integer> eloTypes = new HashMap<>();
		eloTypes.put("l", 2);
		panel.setEloTypes(eloTypes);
		panel.setAllowedBlanks(Collections.singleton("l"));
		panel.draw();
		// Type 2 keeps only INVOICE_NO, the one Invoice line marked 2. The blank option puts ""
		// first, so the empty stored value does not warn.
		assertEquals(Arrays.asList("", "INVOICE_NO"), items(1));
		assertFalse(warns(1));
	}

	@Test
	public void maskLineWithoutLinkShowsItsValue() throws Exception {
		draw("l=CUSTOMER\n", "l", GuiTypeC.MASKLINE);
		// With no link the list starts empty, yet the stored value is still selected as an added
		// item.
		assertEquals("CUSTOMER", find(JComboBox.class, 0).getSelectedItem());
	}

	@Test
	public void nodeNameRefillsWhenTheTemplateChanges() throws Exception {
		prepareLinked("t=Customers\nn=Files\n", "n", "t", "t", GuiTypeC.TEMPLATE, "n", GuiTypeC.NODE_NAME).draw();
		assertEquals(Arrays.asList("Customers", "Suppliers"), items(0));
		assertEquals(Arrays.asList("Files", "Letters"), items(1));
		find(JComboBox.class, 0).setSelectedItem("Suppliers");
		// Suppliers offers only Orders, and the stored Files trails as an extra item.
		assertEquals(Arrays.asList("Orders", "Files"), items(1));
		assertTrue(warns(1));
	}

	@Test
	public void multipleMaskLinesWarnForALineTheMaskLacks() throws Exception {
		prepareLinked("m=Invoice\nl=CUSTOMER;PARTNER\n", "l", "m", "m", GuiTypeC.MASK, "l",
				GuiTypeC.MULTIPLE_MASKLINE).draw();
		// PARTNER is a Contract line, so under Invoice the value warns. After the switch to
		// Contract, CUSTOMER is the line missing.
		assertTrue(warns(1));
		find(JComboBox.class, 0).setSelectedItem("Contract");
		assertTrue(warns(1));
		((GuiTypeMultipleText) panel.implementations.get("l")).setValues(Arrays.asList("PARTNER"));
		assertFalse(warns(1));
		assertTrue(save.isEnabled());
	}

	@Test
	public void multipleNodesFollowTheTemplate() throws Exception {
		prepareLinked("t=Customers\nn=Files;Orders\n", "n", "t", "t", GuiTypeC.TEMPLATE, "n",
				GuiTypeC.MULTIPLE_NODENAME).draw();
		assertEquals("Files;Orders", find(JTextField.class, 1).getText());
		// Orders lies under Suppliers, not Customers, so the stored pair warns until the template
		// changes and only Orders remains.
		assertTrue(warns(1));
		find(JComboBox.class, 0).setSelectedItem("Suppliers");
		((GuiTypeMultipleText) panel.implementations.get("n")).setValues(Arrays.asList("Orders"));
		assertFalse(warns(1));
		assertEquals("Orders", value("n"));
	}
}
