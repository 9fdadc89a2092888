package de.di.uigenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import org.apache.log4j.Logger;

/**
 * Gui type that represents a time of day to the minute, HH:mm, in a spinner
 * 
 * @see GuiTypeInteger
 */
public class GuiTypeHour extends GuiTypeInteger {

	private static final Logger logger = Logger.getLogger(GuiTypeHour.class);

	private static final String FORMAT = "HH:mm";

	/** Creates a new instance with the specified parameters, as {@link GuiGenerator#getImpl} does */
	public GuiTypeHour(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		spinner.setModel(new SpinnerDateModel(new Date(), null, null, Calendar.MINUTE));
		spinner.setEditor(new JSpinner.DateEditor(spinner, FORMAT));
	}

	@Override
	protected String toText(Object spinnerValue) {
		return new SimpleDateFormat(FORMAT).format(spinnerValue);
	}

	@Override
	public void redraw(String string) {
		try {
			spinner.setValue(new SimpleDateFormat(FORMAT).parse(string));
		} catch (ParseException ex) {
			logger.warn("Not a time of day for " + key + ": " + string);
		}
	}
}
