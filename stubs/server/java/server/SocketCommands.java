/*
 * Stand-in for the salon's management server: answers one request of the socket protocol
 * (report/ServerConnection) for the professional who logged in, with SQL over the sample data.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SocketCommands {

    private static final List<String> RATEIO_MODULE =
            Arrays.asList("RateioResumo", "RateioDetalhes", "insereAssinaturaPagamento");
    private static final String[] PRODUCAO_TIPOS = {"Servicos", "Produtos", "Pacotes", "SessoesPacotes"};
    private static final String[] PRODUCAO_TAGS = {"SERVICOS", "PRODUTOS", "PACOTES", "SESSOES_PACOTES"};

    private final Connection database;
    private final List<Map<String, String>> linhas = new ArrayList<Map<String, String>>();
    private int profissional;

    SocketCommands(Connection database) {
        this.database = database;
    }

    /** request: "AZPro\nlogin\nsenha\ncommand[\nparam]*\n Fim" */
    byte[] answer(String request) throws SQLException {
        String[] fields = request.split("\n", -1);
        if (fields.length < 5 || !fields[0].equals("AZPro")) {
            return "<Erro>".getBytes(StandardCharsets.ISO_8859_1);
        }
        String command = fields[3];
        String[] p = Arrays.copyOfRange(fields, 4, fields.length - 1);
        String refusal = authenticate(fields[1], fields[2], command);
        if (refusal != null) {
            return refusal.getBytes(StandardCharsets.ISO_8859_1);
        }
        synchronized (database) {
            switch (command) {
                case "TestaConexao": return ok();
                case "ParametrosAZPro": parametros(); break;
                case "ProducaoResumo": producaoResumo(date(p[0]), date(p[1])); break;
                case "ProducaoDetalhes": producaoDetalhes(p[0], date(p[1]), date(p[2])); break;
                case "VendasProfissionalResumo": vendasResumo(date(p[0]), date(p[1])); break;
                case "VendasProfissionalDetalhes": vendasDetalhes(p[0], date(p[1]), date(p[2])); break;
                case "RateioResumo": rateioResumo(); break;
                case "RateioDetalhes": rateioDetalhes(p[0]); break;
                case "insereAssinaturaPagamento": return assinatura(p);
                case "ContasProfissionalResumo": contasResumo(); break;
                case "ContasProfissionalDetalhes": contasDetalhes(p[0]); break;
                case "GorjetaProfissionalResumo": gorjetaResumo(); break;
                case "AgendaProfissional": agenda(date(p[0])); break;
                case "AgendaRodizio": rodizio(); break;
                default: return "<Erro>".getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return framed(xml());
    }

    private String authenticate(String login, String senha, String command) throws SQLException {
        List<Object[]> found = query("SELECT id, senha, acesso_app, modulo_rateio FROM profissional WHERE login = ?", login);
        if (found.isEmpty() || !senha.equals(found.get(0)[1])) {
            return "<Senha>";
        }
        if (!(Boolean) found.get(0)[2]) {
            return "<Permissao>";
        }
        if (RATEIO_MODULE.contains(command) && !(Boolean) found.get(0)[3]) {
            return "<PermissaoModulo>";
        }
        profissional = (Integer) found.get(0)[0];
        return null;
    }

    private void parametros() throws SQLException {
        Map<String, String> linha = linha();
        for (Object[] r : query("SELECT nome, valor FROM parametro")) {
            linha.put((String) r[0], (String) r[1]);
        }
    }

    private void producaoResumo(Date inicio, Date fim) throws SQLException {
        Map<String, String> linha = linha();
        double vendas = 0, rateio = 0;
        for (int i = 0; i < PRODUCAO_TIPOS.length; i++) {
            Object[] r = query("SELECT COALESCE(SUM(quantidade), 0), COALESCE(SUM(valor), 0), COALESCE(SUM(rateio), 0)"
                    + " FROM producao WHERE profissional_id = ? AND tipo = ? AND data BETWEEN ? AND ?",
                    profissional, PRODUCAO_TIPOS[i], inicio, fim).get(0);
            linha.put(PRODUCAO_TAGS[i] + "_QUANTIDADE", number(r[0]));
            if (i < 3) {
                linha.put(PRODUCAO_TAGS[i] + "_VENDAS", number(r[1]));
            }
            linha.put(PRODUCAO_TAGS[i] + "_RATEIO", number(r[2]));
            vendas += ((Number) r[1]).doubleValue();
            rateio += ((Number) r[2]).doubleValue();
        }
        linha.put("TOTAL_VENDAS", number(vendas));
        linha.put("TOTAL_RATEIO", number(rateio));
    }

    private void producaoDetalhes(String tipo, Date inicio, Date fim) throws SQLException {
        for (Object[] r : query("SELECT codigo, descricao, quantidade, valor, rateio, data FROM producao"
                + " WHERE profissional_id = ? AND (tipo = ? OR ? = 'Total') AND data BETWEEN ? AND ?"
                + " ORDER BY data, id", profissional, tipo, tipo, inicio, fim)) {
            Map<String, String> linha = linha();
            linha.put("CODIGO", r[0].toString());
            linha.put("DESCRICAO", (String) r[1]);
            linha.put("QUANTIDADE", number(r[2]));
            linha.put("VENDAS", number(r[3]));
            linha.put("RATEIO", number(r[4]));
            linha.put("DATA_VENDAS", dateTime(r[5]));
        }
    }

    private void vendasResumo(Date inicio, Date fim) throws SQLException {
        Map<String, String> linha = linha();
        int quantidadeTotal = 0;
        double valorTotal = 0;
        for (String tipo : new String[] {"VendaProduto", "VendaServico", "UsoInternoProduto"}) {
            Object[] r = query("SELECT COALESCE(SUM(quantidade), 0), COALESCE(SUM(valor_total), 0) FROM venda"
                    + " WHERE profissional_id = ? AND tipo = ? AND data BETWEEN ? AND ?",
                    profissional, tipo, inicio, fim).get(0);
            int quantidade = ((Number) r[0]).intValue();
            String tag = tipo.equals("VendaProduto") ? "VENDA_PRODUTO" : tipo.equals("VendaServico") ? "VENDA_SERVICO" : "USO_INTERNO_PRODUTO";
            linha.put(tag + "_QUANTIDADE", Integer.toString(quantidade));
            if (!tipo.equals("UsoInternoProduto")) {
                linha.put(tag + "_VALOR", number(r[1]));
                valorTotal += ((Number) r[1]).doubleValue();
            }
            quantidadeTotal += quantidade;
        }
        linha.put("TOTAL_QUANTIDADE", Integer.toString(quantidadeTotal));
        linha.put("TOTAL_VALOR", number(valorTotal));
    }

    private void vendasDetalhes(String tipo, Date inicio, Date fim) throws SQLException {
        for (Object[] r : query("SELECT v.codigo, v.data, v.item, v.quantidade, v.valor_total, v.assistente_id, a.nome,"
                + " v.valor_assistente, v.cliente_id, c.nome FROM venda v"
                + " LEFT JOIN profissional a ON a.id = v.assistente_id LEFT JOIN cliente c ON c.id = v.cliente_id"
                + " WHERE v.profissional_id = ? AND (v.tipo = ? OR ? = 'Total') AND v.data BETWEEN ? AND ?"
                + " ORDER BY v.data, v.id", profissional, tipo, tipo, inicio, fim)) {
            Map<String, String> linha = linha();
            linha.put("CODIGO", r[0].toString());
            linha.put("DATA_VENDA", dateTime(r[1]));
            linha.put("ITEM", " - " + r[2]);
            linha.put("QUANTIDADE", number(r[3]));
            linha.put("VALOR_TOTAL", number(r[4]));
            linha.put("ASSISTENTE", codeName(r[5], r[6]));
            linha.put("VALOR_ASSISTENTE", number(r[7]));
            linha.put("CLIENTE", codeName(r[8], r[9]));
        }
    }

    private void rateioResumo() throws SQLException {
        Object[] r = query("SELECT COALESCE(SUM(CASE WHEN status = 'Liberado' THEN valor END), 0),"
                + " COALESCE(SUM(CASE WHEN status = 'Bloqueado' THEN valor END), 0)"
                + " FROM rateio WHERE profissional_id = ?", profissional).get(0);
        double recebido = 0;
        for (Object[] pagamento : pagamentos()) {
            recebido += recebido(pagamento);
        }
        Map<String, String> linha = linha();
        linha.put("LIBERADO", number(r[0]));
        linha.put("BLOQUEADO", number(r[1]));
        linha.put("TOTAL", number(((Number) r[0]).doubleValue() + ((Number) r[1]).doubleValue()));
        linha.put("PAGO", number(recebido));
    }

    /** id, id_assinatura, valor, vales, debitos, bonus, assinatura of each payment. */
    private List<Object[]> pagamentos() throws SQLException {
        return query("SELECT p.id, COALESCE(p.id_assinatura, 0), SUM(r.valor), p.valor_vales, p.valor_debitos,"
                + " p.valor_bonus, p.assinatura FROM pagamento_rateio p JOIN rateio r ON r.pagamento_id = p.id"
                + " WHERE p.profissional_id = ? GROUP BY p.id ORDER BY p.id", profissional);
    }

    private static double recebido(Object[] pagamento) {
        return ((Number) pagamento[2]).doubleValue() + ((Number) pagamento[5]).doubleValue()
                - ((Number) pagamento[4]).doubleValue() - ((Number) pagamento[3]).doubleValue();
    }

    private void rateioDetalhes(String status) throws SQLException {
        if (status.equals("Pago")) {
            for (Object[] r : pagamentos()) {
                Map<String, String> linha = linha();
                linha.put("ID_PAGAMENTO_RATEIO", r[0].toString());
                linha.put("ID_ASSINATURA", r[1].toString());
                linha.put("VALOR", number(r[2]));
                linha.put("VALOR_VALES", number(r[3]));
                linha.put("VALOR_DEBITOS", number(r[4]));
                linha.put("VALOR_BONUS", number(r[5]));
                linha.put("ASSINATURA", r[6] == null ? "" : r[6].toString());
            }
            return;
        }
        for (Object[] r : query("SELECT r.codigo_venda, c.nome, r.item, r.data_execucao, r.data_liberacao,"
                + " r.tipo_profissional, r.valor, r.forma_pagamento FROM rateio r JOIN cliente c ON c.id = r.cliente_id"
                + " WHERE r.profissional_id = ? AND r.status = ? ORDER BY r.data_execucao, r.id", profissional, status)) {
            Map<String, String> linha = linha();
            linha.put("CODIGO", r[0].toString());
            linha.put("CLIENTE", (String) r[1]);
            linha.put("ITEM", (String) r[2]);
            linha.put("DATA_EXECUCAO", dateTime(r[3]));
            linha.put("DATA_LIBERACAO", dateTime(r[4]));
            linha.put("TIPO_PROFISSIONAL", (String) r[5]);
            linha.put("VALOR", number(r[6]));
            linha.put("FORMA_PAGAMENTO", (String) r[7]);
        }
    }

    /** p: payment id, then the Base64 image over several lines. */
    private byte[] assinatura(String[] p) throws SQLException {
        String imagem = String.join("", Arrays.copyOfRange(p, 1, p.length)).replaceAll("\\s", "");
        try {
            Base64.getDecoder().decode(imagem);
        } catch (IllegalArgumentException e) {
            return "<Erro>".getBytes(StandardCharsets.ISO_8859_1);
        }
        int proxima = ((Number) query("SELECT COALESCE(MAX(id_assinatura), 0) + 1 FROM pagamento_rateio").get(0)[0]).intValue();
        if (update("UPDATE pagamento_rateio SET assinatura = ?, id_assinatura = ? WHERE id = ? AND profissional_id = ?",
                imagem, proxima, Integer.parseInt(p[0].trim()), profissional) == 0) {
            return "<Erro>".getBytes(StandardCharsets.ISO_8859_1);
        }
        return ok();
    }

    private void contasResumo() throws SQLException {
        double[] soma = new double[3];
        String[] tipos = {"Bônus", "Vale", "Debitos"};
        for (int i = 0; i < tipos.length; i++) {
            soma[i] = ((Number) query("SELECT COALESCE(SUM(valor), 0) FROM conta_corrente WHERE profissional_id = ? AND tipo = ?",
                    profissional, tipos[i]).get(0)[0]).doubleValue();
        }
        Map<String, String> linha = linha();
        linha.put("BONUS", number(soma[0]));
        linha.put("VALES", number(soma[1]));
        linha.put("DEBITOS", number(soma[2]));
        linha.put("SALDO", number(soma[0] - soma[1] - soma[2]));
    }

    /** The app sends the type as UTF-8 bytes ("Bônus"), which the request's Latin-1 reading keeps. */
    private void contasDetalhes(String tipo) throws SQLException {
        String tabela = new String(tipo.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (Object[] r : query("SELECT id, vencimento, descricao, valor FROM conta_corrente WHERE profissional_id = ?"
                + " AND tipo = ? ORDER BY vencimento, id", profissional, tabela)) {
            Map<String, String> linha = linha();
            linha.put("CODIGO", r[0].toString());
            linha.put("DATA_VENCIMENTO", dateTime(r[1]));
            linha.put("DESCRICAO", (String) r[2]);
            linha.put("VALOR", number(r[3]));
        }
    }

    /** Five rows: today, the last 7 days, this month, this year and every tip. */
    private void gorjetaResumo() throws SQLException {
        LocalDate hoje = LocalDate.now();
        LocalDate[] desde = {hoje, hoje.minusDays(6), hoje.withDayOfMonth(1), hoje.withDayOfYear(1), LocalDate.of(1900, 1, 1)};
        for (LocalDate inicio : desde) {
            Object[] r = query("SELECT COUNT(*), COALESCE(SUM(valor), 0) FROM gorjeta WHERE profissional_id = ? AND data BETWEEN ? AND ?",
                    profissional, Date.valueOf(inicio), Date.valueOf(hoje)).get(0);
            Map<String, String> linha = linha();
            linha.put("QUANTIDADE", r[0].toString());
            linha.put("VALOR", number(r[1]));
        }
    }

    private void agenda(Date dia) throws SQLException {
        for (Object[] r : query("SELECT a.inicio, a.fim, a.tipo, c.nome, a.servico, a.obs FROM agendamento a"
                + " JOIN cliente c ON c.id = a.cliente_id WHERE a.profissional_id = ? AND CAST(a.inicio AS DATE) = ?"
                + " ORDER BY a.inicio", profissional, dia)) {
            Map<String, String> linha = linha();
            linha.put("LIMITE_INICIAL", "0");
            linha.put("LIMITE_FINAL", "0");
            linha.put("HORA_INICIAL", dateTime(r[0]));
            linha.put("HORA_FINAL", dateTime(r[1]));
            linha.put("TIPO_AGENDAMENTO", (String) r[2]);
            linha.put("NOME_CLIENTE", (String) r[3]);
            linha.put("NOME_SERVICO", (String) r[4]);
            linha.put("TEXTO_ITEM", (String) r[5]);
        }
    }

    private void rodizio() throws SQLException {
        for (Object[] r : query("SELECT nome, status_rodizio FROM profissional WHERE ordem_rodizio IS NOT NULL"
                + " ORDER BY ordem_rodizio")) {
            Map<String, String> linha = linha();
            linha.put("NOME", (String) r[0]);
            linha.put("STATUS", (String) r[1]);
        }
    }

    // ---- helpers

    /**
     * d/M/yyyy or M/d/yyyy: month first when the second part has one digit or is over 12, which
     * tells apart every date the app sends (dd/MM/yyyy padded, M/d/yyyy month edges unpadded).
     */
    static Date date(String text) {
        String[] parts = text.trim().split("/");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[1]);
        boolean monthFirst = parts[1].length() == 1 || b > 12;
        return Date.valueOf(LocalDate.of(Integer.parseInt(parts[2]), monthFirst ? a : b, monthFirst ? b : a));
    }

    static String number(Object value) {
        return String.format(Locale.ROOT, "%.2f", ((Number) value).doubleValue());
    }

    private static String dateTime(Object value) {
        return value == null ? "" : new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(
                value instanceof Timestamp ? (Timestamp) value : new Timestamp(((java.util.Date) value).getTime()));
    }

    private static String codeName(Object id, Object nome) {
        return id == null ? "0 - " : id + " - " + nome;
    }

    private Map<String, String> linha() {
        Map<String, String> linha = new LinkedHashMap<String, String>();
        linhas.add(linha);
        return linha;
    }

    private List<Object[]> query(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = prepare(sql, params); ResultSet rs = st.executeQuery()) {
            List<Object[]> rows = new ArrayList<Object[]>();
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            return rows;
        }
    }

    private int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = prepare(sql, params)) {
            return st.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement st = database.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            st.setObject(i + 1, params[i]);
        }
        return st;
    }

    /** The rows as XML in ASCII: other characters go as numeric references, which the app's parser decodes. */
    private String xml() {
        StringBuilder xml = new StringBuilder("<Dados>");
        for (Map<String, String> linha : linhas) {
            xml.append("<Linha>");
            for (Map.Entry<String, String> campo : linha.entrySet()) {
                xml.append('<').append(campo.getKey()).append('>');
                for (char c : campo.getValue().toCharArray()) {
                    if (c == '<' || c == '>' || c == '&' || c > 126) {
                        xml.append("&#").append((int) c).append(';');
                    } else {
                        xml.append(c);
                    }
                }
                xml.append("</").append(campo.getKey()).append('>');
            }
            xml.append("</Linha>");
        }
        return xml.append("</Dados>").toString();
    }

    /** The header gives the document's length in bytes, and the document follows right after it. */
    private static byte[] framed(String document) {
        return ("<TamanhoXML=" + document.length() + ">" + document).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] ok() {
        return "<TamanhoXML=0>".getBytes(StandardCharsets.ISO_8859_1);
    }
}
