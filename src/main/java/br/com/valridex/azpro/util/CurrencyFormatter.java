/*
 * Formats a double as text with an "R$ " prefix, grouping and exactly two decimals.
 */
package br.com.valridex.azpro.util;

import java.text.DecimalFormat;

public class CurrencyFormatter {

	public String formatCurrency(double value) {
		// The grouping and decimal marks come from the default locale, so 1234.5 gives "R$
		// 1.234,50" under Brazilian Portuguese and "R$ 1,234.50" under English; values round
		// half-even.
		DecimalFormat df = new DecimalFormat("R$ ###,###,##0.00");
        return df.format(value);
	}
}
