/*
 * Returns the current date as day/month/year text, for example "05/03/" followed by the four-digit
 * year.
 */
package br.com.valridex.azpro.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFormatter {
	
	public String formatToday() {
		// A new formatter is built per call, using the default time zone and locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Calendar calendar = Calendar.getInstance();
		return simpleDateFormat.format(calendar.getTime());
	}

}
