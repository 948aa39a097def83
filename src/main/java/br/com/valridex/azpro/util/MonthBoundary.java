/*
 * Builds the first or last day of the current month as month/day/year text, unpadded. For example,
 * in a 30-day fourth month the start is "4/1/" followed by the year and the end is "4/30/"
 * followed by the year.
 */
package br.com.valridex.azpro.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MonthBoundary {
	
	public String formatMonthEdge(boolean firstDay) {

		String result;
		// Today's date in the default time zone and locale picks the month; getActualMaximum gives
		// that month's real length, such as 28 or 29 for the second month.
		Calendar cal = GregorianCalendar.getInstance();
		Date data = new Date();
		cal.setTime(data);
		String minDay = String.valueOf(cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		String maxDay = String.valueOf(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH counts from 0, so 1 is added to print months as 1 to 12.
		String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String year = String.valueOf(cal.get(Calendar.YEAR));

		if (firstDay) {
			result = "";
			result = result + String.valueOf(month) + "/" + minDay + "/" + year;
		} else {
			result = String.valueOf(month) + "/" + maxDay + "/" + year;
		}
		
		return result;
	}

}
