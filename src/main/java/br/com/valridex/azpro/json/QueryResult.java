/*
 * Forward-only cursor over the rows array: next advances and reports whether a row exists, and
 * column reads a named field of the current row as text.
 */
package br.com.valridex.azpro.json;

/**
 * Cursor sobre as linhas de uma consulta. Começa antes da primeira linha.
 */
public class QueryResult {

    private JsonArrayNode rows;
    private int posicao = -1;

    public QueryResult(JsonArrayNode rows) {
        this.rows = rows == null ? new JsonArrayNode() : rows;
    }

    public boolean next() {
        posicao++;
        return posicao < rows.size();
    }

    public Column column(String name) {
        // Valid only after next has returned true: at position -1 or past the end, get throws, and
        // every row must be a JsonObjectNode.
        return new Column(((JsonObjectNode) rows.get(posicao)).getString(name));
    }

    /**
     * Valor de uma coluna da linha atual, sempre recebido como texto.
     */
    public static class Column {

        private String text;

        Column(String text) {
            this.text = text;
        }

        public String asString() {
            return text;
        }

        public double asDouble() {
            // A null text throws NullPointerException and non-numeric text throws
            // NumberFormatException; "39.90" gives 39.9.
            return Double.parseDouble(text);
        }
    }
}
