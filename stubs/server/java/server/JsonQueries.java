/*
 * Stand-in for the salon's management server: answers one JSON query (json/QueryClient) on port
 * P + 1. The app sends no query name, so the number of arguments tells them apart:
 * 4 = tip movements ("AZPro", login, login, client filter or null),
 * 6 = sales and rateio per day for the chart ("AZPro", login, S|N, login, MM-dd-yyyy, MM-dd-yyyy).
 */
package server;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonQueries {

    private final Connection database;

    JsonQueries(Connection database) {
        this.database = database;
    }

    String answer(String line) {
        try {
            JSONArray args = new JSONObject(line).getJSONArray("args");
            synchronized (database) {
                if (args.length() == 4) {
                    return rows(gorjetas(args.getString(1), args.isNull(3) ? "" : args.getString(3)));
                }
                if (args.length() == 6) {
                    return rows(vendasRateio(args.getString(3).trim(), day(args.getString(4)), day(args.getString(5))));
                }
            }
            return error("Consulta desconhecida: " + args.length() + " argumentos.");
        } catch (JSONException | SQLException | RuntimeException e) {
            return error(String.valueOf(e.getMessage()));
        }
    }

    private JSONArray gorjetas(String login, String cliente) throws SQLException, JSONException {
        JSONArray rows = new JSONArray();
        try (PreparedStatement st = database.prepareStatement("SELECT g.tipo_movimento, c.id, c.nome, g.data, g.valor"
                + " FROM gorjeta g JOIN cliente c ON c.id = g.cliente_id JOIN profissional p ON p.id = g.profissional_id"
                + " WHERE p.login = ? AND UPPER(c.nome) LIKE UPPER(?) ORDER BY g.data DESC, g.id")) {
            st.setString(1, login);
            st.setString(2, "%" + cliente.trim() + "%");
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    rows.put(new JSONObject()
                            .put("TIPO_MOVIMENTO", rs.getString(1))
                            .put("CODIGO_CLIENTE", rs.getString(2))
                            .put("NOME_CLIENTE", rs.getString(3))
                            .put("DATA", new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate(4)))
                            .put("VALOR", SocketCommands.number(rs.getDouble(5))));
                }
            }
        }
        return rows;
    }

    private JSONArray vendasRateio(String login, Date inicio, Date fim) throws SQLException, JSONException {
        JSONArray rows = new JSONArray();
        try (PreparedStatement st = database.prepareStatement("SELECT v.data, SUM(v.valor), SUM(v.rateio)"
                + " FROM producao v JOIN profissional p ON p.id = v.profissional_id"
                + " WHERE p.login = ? AND v.data BETWEEN ? AND ? GROUP BY v.data ORDER BY v.data")) {
            st.setString(1, login);
            st.setDate(2, inicio);
            st.setDate(3, fim);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    rows.put(new JSONObject()
                            .put("DATA_HORA", new SimpleDateFormat("dd/MM").format(rs.getDate(1)))
                            .put("VALOR_TOTAL", SocketCommands.number(rs.getDouble(2)))
                            .put("RATEIO", SocketCommands.number(rs.getDouble(3))));
                }
            }
        }
        return rows;
    }

    private static Date day(String text) {
        return Date.valueOf(LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("MM-dd-yyyy")));
    }

    private static String rows(JSONArray rows) throws JSONException {
        return new JSONObject().put("rows", rows).toString();
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", message).toString();
        } catch (JSONException e) {
            return "{\"error\":\"\"}";
        }
    }
}
