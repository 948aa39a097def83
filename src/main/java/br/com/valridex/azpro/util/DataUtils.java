/*
 * Static helpers for server text and Date values. Number parsing yields 0 on bad input and date
 * parsing yields null. Formatting uses fixed date, time and weekday patterns and falls back to a
 * placeholder text when it throws.
 */
package br.com.valridex.azpro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

	public static char toLatinChar(byte caracter) {
		switch (caracter) {
		case -61:
			return 'Ã';
		case -63:
			return 'Á';
		case -55:
			return 'É';
		case -51:
			return 'Í';
		case -45:
			return 'Ó';
		case -38:
			return 'Ú';
		case -57:
			return 'Ç';
		case -29:
			return 'ã';
		case -31:
			return 'á';
		case -23:
			return 'é';
		case -19:
			return 'í';
		case -13:
			return 'ó';
		case -6:
			return 'ú';
		case -25:
			return 'ç';
		case -44:
			return 'Ô';
		case -12:
			return 'ô';
		case -54:
			return 'Ê';
		case -22:
			return 'ê';
		case -32:
			return 'à';
		case -64:
			return 'À';
		case -30:
			return 'â';
		case -62:
			return 'Â';
		case -11:
			return 'õ';
		case -43:
			return 'Õ';
		case -4:
			return 'ü';
		case -36:
			return 'Ü';
		default:
			return (char) caracter;

		}

	}

	public static String formatDate(Date pDate) {
		// A null date makes Calendar.setTime throw, so the catch returns this placeholder
		// unchanged.
		String sRetorno = "<Não informado>";
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(pDate);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			sRetorno = sdf.format(c.getTime());

			return sRetorno;
		} catch (Exception ex) {
			return sRetorno;
		}
	}

	public static Date currentDate() {
		Calendar c = Calendar.getInstance();
		return c.getTime();
	}

	public static Date buildDate(int pDay, int pMonth, int pYear) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so buildDate(5, 2, y) gives 5 March of year y. The time
		// of day keeps the current clock, and the lenient Calendar rolls day 32 of January over to
		// 1 February.
		cal.set(pYear, pMonth, pDay);
		return cal.getTime();
	}
	
	/**
	 * Expects the month first, then the day, a two-digit year and 24-hour time. An empty string,
	 * which is what getTagText returns for a missing tag, or text that does not match gives null;
	 * the argument must not be null.
	 */
	public static Date parseDate(String pDate) {
		if (pDate.equals(""))
			return null;
		SimpleDateFormat imprimir = new SimpleDateFormat(
				"MM/dd/yy HH:mm:ss");
		try {
			return imprimir.parse(pDate);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Converte o texto em float; retorna 0 quando o texto não é um número válido.
	 */
	public static float parseFloat(String value) {
		// Float.parseFloat needs a dot as the decimal separator, so "12,50" falls into the catch
		// and gives 0.
		try {
			float total = Float.parseFloat(value);
			return total;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String formatDateSlash(Date pDate) {
		String sRetorno = "<Não informado>";
		try {
			Calendar c = Calendar.getInstance();

			c.setTime(pDate);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			sRetorno = sdf.format(c.getTime());

			return sRetorno;
		} catch (Exception ex) {

			return sRetorno;
		}
	}
	
	public static int parseInt(String value) {
		try {
			// Decimal text such as "3.0", a value outside the int range, null or an empty string
			// all throw here and yield 0.
			int total = Integer.parseInt(value);
			return total;
		} catch (Exception e) {
			return 0;
		}
	}
	
	public static String formatTime(Date time) {
		String sRetorno = "<Não informado>";
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(time);

			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			sRetorno = sdf.format(c.getTime());

			return sRetorno;
		} catch (Exception ex) {
			return sRetorno;
		}
	}
	
	public static String formatWeekday(Date weekday) {
		String sRetorno = "<Não informado>";
		try {
			Calendar c = Calendar.getInstance(new Locale("pt", "BR"));
			c.setTime(weekday);

			// The pt-BR locale makes EEEE print the full Portuguese day name, e.g. ",
			// segunda-feira" after the date for a Monday.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, EEEE",
					new Locale("pt", "BR"));
			sRetorno = sdf.format(c.getTime());

			return sRetorno;
		} catch (Exception ex) {
			return sRetorno;
		}
	}

}
