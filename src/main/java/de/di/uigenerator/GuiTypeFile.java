package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Shows a read-only path with a chooser button, plus a warning icon while the path does not exist.
 */
public class GuiTypeFile extends GuiType {

    /** The read-only field showing the path */
    private final JTextField jTextField = new JTextField();

    /** The icon shown while the path does not exist */
    private final JLabel jLabelInvalidFileName = new JLabel();

    /** What the chooser lets pick, as {@link JFileChooser#setFileSelectionMode(int)} takes it */
    protected int selectionMode = JFileChooser.FILES_AND_DIRECTORIES;

    public GuiTypeFile(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }

    @Override
    public void draw() {
        JLabel jLabel = new JLabel(this.label);
        // header grows by each control's width plus padding. This lays out label, text field,
        // button and icon left to right on row position + 1.
        int header = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1), CONSTANTS.LABEL_SIZE,
                CONSTANTS.HEIGHT_SIZE);
        header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        this.parent.add(jLabel);
        
        jTextField.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1), CONSTANTS.TEXTFIELD_SIZE,
                CONSTANTS.HEIGHT_SIZE);
        header += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
        jTextField.setText(value);
        // Read-only, so the path changes only through the chooser.
        jTextField.setEditable(false);
        this.parent.add(jTextField);
        
        final JButton button = new JButton();
        button.setText("...");
        button.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1), CONSTANTS.BUTTON_SIZE,
                CONSTANTS.HEIGHT_SIZE);
        
        header += CONSTANTS.BUTTON_SIZE + CONSTANTS.PADDING;
        // value must not be null here.
        File file = new File(this.value);
        // The icon label is added only for a missing path. Hiding it later does nothing visible
        // when it was never added.
        if (!this.exists(file)) {
            jLabelInvalidFileName.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
                    CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
            jLabelInvalidFileName.setToolTipText(this.bundle.getString("warn.file.notfound"));
            jLabelInvalidFileName
                    .setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
            jLabelInvalidFileName.setVisible(true);
            this.parent.add(jLabelInvalidFileName);
            this.hasError = true;
        }

        // There is one chooser per row, so it reopens at the last picked location. Directories are
        // accepted as well as files, unless selectionMode says otherwise.
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(this.selectionMode);
        if (this.exists(file)) {
            fc.setSelectedFile(file);
            this.hasError = false;
        }

        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int returnVal = fc.showOpenDialog(GuiTypeFile.this.parent);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    GuiTypeFile.this.choose(fc.getSelectedFile());
                }
            }
        });
        this.parent.add(button);
    }

    /**
     * Stores and shows the chosen file and hides the warning
     * 
     * @param f
     *            the file picked in the chooser
     */
    protected void choose(File f) {
        String path = this.toValue(f);
        // Cleared before setProperty, which enables the save button only without errors.
        this.hasError = false;
        this.parent.setProperty(this.key, path);
        jTextField.setText(path);
        jLabelInvalidFileName.setVisible(false);
        this.parent.enableSave();
    }

    /**
     * Returns the value stored for the chosen file: by default always an absolute path.
     */
    protected String toValue(File f) {
        return f.getAbsolutePath();
    }

    /** Whether the path counts as existing; the warning shows while it does not */
    protected boolean exists(File file) {
        return file.exists();
    }

}
