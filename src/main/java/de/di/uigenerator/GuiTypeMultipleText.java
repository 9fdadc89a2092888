package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Gui type that represents several single-line texts joined by ";", edited in a dialog that holds
 * one text a line
 * 
 * @see GuiTypeTextReadOnly
 */
public class GuiTypeMultipleText extends GuiTypeTextReadOnly {

	private static final String SEPARATOR = ";";

	/** The texts that the dialog offers to choose from, or null to type them freely */
	private List<String> choices;

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeMultipleText(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		super.draw();
		JButton button = new JButton("...");
		button.setBounds(CONSTANTS.HEADER_DISTANCE + CONSTANTS.LABEL_SIZE + CONSTANTS.TEXTFIELD_SIZE
				+ CONSTANTS.ICONLABEL_SIZE + 3 * CONSTANTS.PADDING, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1),
				CONSTANTS.BUTTON_SIZE, CONSTANTS.HEIGHT_SIZE);
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				edit();
			}
		});
		parent.add(button);
	}

	/** Opens the dialog: a text a line, or a list of the choices to select from */
	private void edit() {
		List<String> current = Arrays.asList(textField.getText().split(SEPARATOR));
		if (choices == null) {
			JTextArea area = new JTextArea(String.join("\n", current), 10, 30);
			if (confirm(area)) {
				setValues(Arrays.asList(area.getText().split("\n")));
			}
		} else {
			JList<String> list = new JList<>(choices.toArray(new String[0]));
			for (String text : current) {
				int index = choices.indexOf(text);
				if (index >= 0) {
					list.addSelectionInterval(index, index);
				}
			}
			if (confirm(list)) {
				setValues(list.getSelectedValuesList());
			}
		}
	}

	private boolean confirm(JComponent editor) {
		return JOptionPane.showConfirmDialog(parent, new JScrollPane(editor), label,
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
	}

	/**
	 * Shows and writes the non-blank texts joined by ";"
	 * 
	 * @param texts
	 *            the texts confirmed in the dialog
	 */
	protected void setValues(List<String> texts) {
		StringBuilder result = new StringBuilder();
		for (String text : texts) {
			if (!text.trim().isEmpty()) {
				result.append(result.length() == 0 ? "" : SEPARATOR).append(text);
			}
		}
		textField.setText(result.toString());
	}

	/**
	 * Sets the texts that the dialog offers; the warning shows while a stored text is not among
	 * them
	 * 
	 * @param choices
	 *            the texts to offer
	 */
	protected void setChoices(List<String> choices) {
		this.choices = choices;
		check();
		parent.enableSave();
	}

	@Override
	protected String warning(String text) {
		if (choices != null) {
			for (String name : text.split(SEPARATOR)) {
				if (!name.isEmpty() && !choices.contains(name)) {
					return "warn.mask.notfound";
				}
			}
		}
		return null;
	}
}
