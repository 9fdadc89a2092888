/*
 * Holds two copies of a properties set: oldProperties, the loaded or last saved state, and
 * newProperties, the edits made through the rows. Rows report changes through setProperty.
 * enableSave then turns the save button on only when some value differs and no registered row has
 * an error. draw requires the types and the save button to be set first; it builds the list of
 * file lines and hands it to GuiGenerator. save rewrites the file, replacing each "key=" line with
 * the edited value, keeping all other lines as they are and appending keys the file lacks.
 */
package de.di.uigenerator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.apache.log4j.Logger;

public class JPanelEnableSave extends JPanel {

    protected final Properties oldProperties;
    protected final Properties newProperties;
    private JButton saveButton;
    private LinkedHashMap<String, GuiTypeC> types;
    private int errorCount;
    public ResourceBundle bundle;
    private final String fileName;
    private List<String> lines = new ArrayList<>();
    private HashMap<String, String> linesToMask = new HashMap<>();
    public HashMap<String, JComboBox> mainControls = new HashMap<>();
    public HashMap<String, JSpinner> spinners = new HashMap<>();

    protected HashMap<String, GuiType> implementations = new HashMap<>();
    protected Set<String> constraints;
    protected String ignoredConstraint;
    protected Set<String> allowedBlanks;
    protected JFrame lastFrame;
    protected HashMap<String, List<String>> comboBoxes = new HashMap<>();
    protected HashMap<String, HashMap<String, String>> translations = new HashMap<>();
    protected HashMap<String, Integer> eloTypes;
    protected HashMap<String, JButton> buttons = new HashMap<>();
    protected HashMap<String, List<JCheckBox>> days = new HashMap<>();
    protected HashMap<String, List<JCheckBox>> contractstates = new HashMap<>();

	private final static Logger logger = Logger.getLogger(JPanelEnableSave.class);
    
    public JPanelEnableSave(Properties oldProperties, String fileName) {
        this.oldProperties = oldProperties;
        this.newProperties = new Properties();
        // newProperties starts as an independent copy, so edits never touch oldProperties until
        // draw or save copies them back.
        for (String key : oldProperties.stringPropertyNames()) {
            this.newProperties.put(key, oldProperties.getProperty(key));
        }
        this.fileName = fileName;
    }

    public JPanelEnableSave(Properties oldProperties) {
        this.oldProperties = oldProperties;
        this.newProperties = new Properties();
        for (String key : oldProperties.stringPropertyNames()) {
            this.newProperties.put(key, oldProperties.getProperty(key));
        }
        // With no file name, building the File in draw and save throws, so both fall into their
        // catch blocks: draw builds lines from the properties, and save starts from no lines.
        this.fileName = null;
    }

    public final void setSaveButton(JButton jButton) {
        this.saveButton = jButton;
    }

    public void enableSave() {
        boolean enable = false;
        // Only keys present in oldProperties are compared; a key that exists only in newProperties
        // never enables saving.
        for (String key : this.oldProperties.stringPropertyNames()) {
            if (!this.oldProperties.getProperty(key).equals(this.newProperties.getProperty(key))) {
                enable = true;
            }
        }
        for (String key : this.implementations.keySet()) {
            GuiType guiType = this.implementations.get(key);
            // Any row with an error disables saving, even when values have changed.
            if (guiType.hasError) {
                enable = false;
            }
        }
        // Requires setSaveButton to have been called first.
        this.saveButton.setEnabled(enable);
    }

    public void increaseErrorCount() {
        this.errorCount++;
    }

    public void decreaseErrorCount() {
        this.errorCount--;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public HashMap<String, GuiTypeC> getTypes() {
        return this.types;
    }

    public void setTypes(LinkedHashMap<String, GuiTypeC> types) {
        this.types = types;
    }

    public void setMaskLinesMapper(HashMap<String, String> linesToMask) {
        this.linesToMask = linesToMask;
    }

    public HashMap<String, String> getMaskLinesMapper() {
        return this.linesToMask;
    }
    
    public void save(Properties prop, String fileName){
    	try {
            List<String> currentLines = new ArrayList<>();
            // Lines are read from the panel's own file name, while the output goes to the fileName
            // parameter. If the read fails, the list stays empty and every key is appended below.
            try (BufferedReader br = new BufferedReader(new FileReader(new File(this.fileName)))) {
                String line;
                while ((line = br.readLine()) != null) {
                    currentLines.add(line);
                }
            } catch (Exception e) {
            }
            String templatexmlfile = "";
            String path = "";
            int cut = 0;
            for (String key : this.newProperties.stringPropertyNames()) {
            	if(key.equals("Template")){
            		templatexmlfile = oldProperties.getProperty(key);
            		// Expects Directories.Input to contain "Mailboxes". The templates folder is
            		// taken as a sibling of that segment; if the segment is missing, substring
            		// throws and the outer catch shows the dialog.
            		path = oldProperties.getProperty("Directories.Input").substring(0, oldProperties.getProperty("Directories.Input").indexOf("Mailboxes")) + "templates/" + templatexmlfile;
            		// Cuts from a new full path in the templates folder as many characters as come
            		// before the template name in path. Example: input "/data/Mailboxes/in" and old
            		// "a.xml" give path "/data/templates/a.xml" with offset 15, so
            		// "/data/templates/b.xml" is stored as "b.xml". A name that was never re-picked
            		// is kept whole.
            		cut = this.newProperties.getProperty(key).startsWith(path.substring(0, path.indexOf(templatexmlfile))) ? path.indexOf(templatexmlfile) : 0;
            		oldProperties.put(key, this.newProperties.getProperty(key).substring(cut));
            	}else{
            		// oldProperties is brought up to the saved state, so enableSave compares later
            		// edits against what was written.
            		this.oldProperties.put(key, this.newProperties.getProperty(key));
            	}
                boolean found = false;
                for (String line : currentLines) {
                    if (line.startsWith(key + "=")) {
                        found = true;
                        break;
                    }
                }
                // Keys missing from the file are appended as plain "key=value" lines, which the
                // write loop below then rewrites like any other.
                if (!found) {
                    currentLines.add(key + "=" + this.newProperties.getProperty(key));
                }
            }
            // The output file is truncated and rebuilt entirely from currentLines.
            File fout = new File(fileName);
            FileOutputStream fos = new FileOutputStream(fout);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
            for (String line : currentLines) {
                boolean found = false;
                // Only a line beginning with exactly a known key followed by "=" is replaced;
                // comments, blank lines and unknown keys are written back unchanged.
                for (String property : this.newProperties.stringPropertyNames()) {
                    if (line.startsWith(property + "=")) {
                        // For keys with a translation map, the shown value is mapped to its stored
                        // form, and that form replaces the value in both prop and newProperties.
                        if (this.translations.get(property) != null) {
                            prop.setProperty(property,
                                    this.translations.get(property).get(this.newProperties.getProperty(property)));
                            this.newProperties.setProperty(property,
                                    this.translations.get(property).get(this.newProperties.getProperty(property)));
                        } else {
                            if(property.equals("Template")){
                                prop.setProperty(property, this.newProperties.getProperty(property).substring(cut));
                            }else{
                            	prop.setProperty(property, this.newProperties.getProperty(property));
                            }
                        }
                        if(property.equals("Template")){
                            // Backslashes are doubled because Properties.load reads a single
                            // backslash as an escape. For example, "C:\in" is written as "C:\\in"
                            // and loads back as "C:\in".
                            bw.write(property + "=" + this.newProperties.getProperty(property).substring(cut).replace("\\", "\\\\"));
                            found = true;
                        }else{
                        	bw.write(property + "=" + this.newProperties.getProperty(property).replace("\\", "\\\\"));
                            found = true;                        	
                        }
                        break;
                    }
                }
                if (!found) {
                    bw.write(line);
                }
                bw.newLine();
            }
            bw.close();
        } catch (Exception ex) {
            // Any failure while reading the template path or writing the file ends here with a
            // message; the file may then be left partly written.
            JOptionPane.showMessageDialog(this, "can not write in folder profiles" + ex.getMessage());
        }

    }
    
    public boolean validationOk(){
    	return true;
    }

    public Properties getProperties() {
        return this.newProperties;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void draw() throws Exception {
        // Both setTypes and setSaveButton must be called before draw.
        if (this.types == null) {
            throw new Exception("Null types no possibility to draw");
        }
        if (this.saveButton == null) {
            throw new Exception("No save button present.");
        }

        List<String> currentLines = new ArrayList<>();
        GuiGenerator guiGenerator = new GuiGenerator(this);
        // Lines given through setLines take precedence: the file is not read, and oldProperties is
        // not synced.
        if (!this.lines.isEmpty()) {
            currentLines.addAll(this.lines);
        } else {
            try (BufferedReader br = new BufferedReader(new FileReader(new File(this.fileName)))) {
                String line;
                while ((line = br.readLine()) != null) {
                    currentLines.add(line);
                }
            } catch (Exception ex) {
                // If the file cannot be read, the lines are rebuilt from the properties, one
                // "key=value" line per key.
                for (String key : this.newProperties.stringPropertyNames()) {
                    currentLines.add(key + "=" + this.newProperties.getProperty(key));
                }
            }
            for (String key : this.newProperties.stringPropertyNames()) {
            	// Copying every edited value into oldProperties makes the two sets equal, so the
            	// enableSave call below starts with saving disabled.
            	this.oldProperties.put(key, this.newProperties.getProperty(key));
                boolean found = false;
                for (String line : currentLines) {
                    if (line.startsWith(key + "=")) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    currentLines.add(key + "=" + this.newProperties.getProperty(key));
                }
            }
        }
        // Sets the save button state before the rows are drawn from oldProperties.
        this.enableSave();
        guiGenerator.drawParameters(this.oldProperties, this.bundle, this.types, currentLines);
    }

    public void redraw(Properties properties) {
        for (String key : implementations.keySet()) {
        	logger.debug("Redrawing interface for key with value: " + properties.getProperty(key));
            // Each registered row gets the value for its key; a key missing from properties passes
            // null.
            implementations.get(key).redraw(properties.getProperty(key));
        }
    }
    
    public final void setProperty(String key, String value) {
        // The entry point the rows use to record an edit; the save button is re-evaluated on every
        // change.
        this.newProperties.setProperty(key, value);
        this.enableSave();
    }

    public void setConstraints(Set<String> constraints) {
        this.constraints = constraints;
    }

    public void setIgnoredConstraint(String ignoredConstraint) {
        this.ignoredConstraint = ignoredConstraint;
    }
    
    public void setAllowedBlanks(Set<String> allowedBlanks) {
        this.allowedBlanks = allowedBlanks;
    }

    public void setEloTypes(HashMap<String, Integer> eloTypes) {
        this.eloTypes = eloTypes;
    }

    public void addComboboxValues(String key, List<String> values) {
        // Replaces any values already stored for this key.
        this.comboBoxes.put(key, values);
    }

}
