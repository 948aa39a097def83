/*
 * Runs each query over a new TCP socket. The Executor turns the string arguments into a
 * {"args":[...]} line ending in a newline and sends it as UTF-8 to the host and port of its
 * QueryConnection. It then reads the whole reply until the server closes the stream and parses it.
 * A reply that cannot be parsed, or one with an error key, becomes an IOException; otherwise its
 * rows array is wrapped in a QueryResult cursor.
 */
package br.com.valridex.azpro.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Cliente das consultas JSON: envia uma linha {"args":[...]} e lê até o fim da conexão
 * {"rows":[...]} ou {"error":"..."}.
 */
public class QueryClient {

    /**
     * In milliseconds, used both as the connect timeout and as the timeout of each read, so a
     * server that stays silent for 10 s fails the query.
     */
    private static final int TIMEOUT = 10000;

    public static class Executor {

        private QueryConnection connection;

        public Executor(QueryConnection connection) {
            this.connection = connection;
        }

        public QueryResult query(String... args) throws IOException {
            JsonArrayNode argumentos = new JsonArrayNode();
            for (String arg : args) {
                argumentos.add(arg == null ? new JsonNullNode() : new JsonStringNode(arg));
            }
            // Each null argument becomes a JSON null rather than the text "null"; the newline
            // marks the end of the request line.
            String pedido = new JsonObjectNode().putValue("args", argumentos).toString() + "\n";

            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(connection.getIp(), connection.getPorta()), TIMEOUT);
                socket.setSoTimeout(TIMEOUT);
                OutputStream out = socket.getOutputStream();
                out.write(pedido.getBytes(StandardCharsets.UTF_8));
                out.flush();

                InputStream in = socket.getInputStream();
                ByteArrayOutputStream resposta = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int lidos;
                // Only end of stream ends this loop, so the server must close its side after
                // replying. All bytes are collected before decoding, so a UTF-8 character split
                // across two reads still decodes correctly.
                while ((lidos = in.read(buffer)) != -1) {
                    resposta.write(buffer, 0, lidos);
                }

                JsonObjectNode json = JsonObjectNode.fromJson(resposta.toString("UTF-8"));
                if (json == null) {
                    throw new IOException("Resposta inválida do servidor.");
                }
                if (json.hasKey("error")) {
                    throw new IOException(json.getString("error"));
                }
                return new QueryResult(json.getArray("rows"));
            } finally {
                // Runs on every path, including timeouts and error replies, so each query releases
                // its socket.
                socket.close();
            }
        }
    }
}
