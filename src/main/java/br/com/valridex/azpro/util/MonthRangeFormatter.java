/*
 * Builds the first or last day of the current month as day/month/year text with a two-digit month.
 * Each call also overwrites the four int fields with the values it computed. In a 30-day fourth
 * month it yields "01/04/" or "30/04/" followed by the year.
 */
package br.com.valridex.azpro.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MonthRangeFormatter {

	private int year;
	private int month;
	private int minDay;
	private int maxDay;
	
	public String formatMonthEdgePadded(boolean firstDay) {
		
		String result;
		Calendar cal = GregorianCalendar.getInstance();
		Date data = new Date();
		cal.setTime(data);
		minDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
		maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH) + 1;
		year = cal.get(Calendar.YEAR);
		
		// The minimum day of month in the Gregorian calendar is 1, so prefixing "0" always gives
		// "01". The maximum is at least 28, so it needs no padding.
		String minDayStr = "0" + String.valueOf(minDay);
		String monthStr = String.valueOf(month);
		// Months 1 to 9 get a leading zero, so the fourth month becomes "04"; months 10 to 12
		// already have two digits.
		if (monthStr.length() == 1) {
			monthStr = "0" + monthStr;
		}

		if (firstDay) {
			result = "";
			result = result + (minDayStr) + "/" + monthStr + "/" + String.valueOf(year);
		} else {
			result = String.valueOf(maxDay) + "/" + monthStr + "/" + String.valueOf(year);
		}
		
		return result;
	}

}
