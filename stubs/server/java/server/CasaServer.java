/*
 * Stand-in for the salon's management server (a "casa"), which can't be had here. It speaks the
 * app's two protocols on loopback: the socket protocol of report/ServerConnection on port P and
 * the JSON queries of json/QueryClient on port P + 1. Every answer is computed with SQL from an
 * embedded H2 database loaded from a plain SQL file (by default stubs/server/data/salao.sql).
 *
 * Start: java server.CasaServer PORT [DATA_FILE]  (see README.md); it runs until stopped.
 */
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import org.h2.tools.RunScript;

public class CasaServer {

    private static final AtomicInteger instances = new AtomicInteger();

    private final Connection database;
    private final ServerSocket socketPort;
    private final ServerSocket jsonPort;

    /** Loads the data and opens both ports; port 0 picks a free pair. */
    public CasaServer(int port, String dataFile) throws IOException, SQLException {
        database = DriverManager.getConnection("jdbc:h2:mem:casa" + instances.incrementAndGet());
        try (Reader script = dataFile == null
                ? new InputStreamReader(CasaServer.class.getResourceAsStream("/salao.sql"), StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            RunScript.execute(database, script);
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket first = null;
        ServerSocket second = null;
        while (second == null) {
            first = new ServerSocket(port, 50, loopback);
            try {
                second = new ServerSocket(first.getLocalPort() + 1, 50, loopback);
            } catch (IOException e) {
                first.close();
                if (port != 0) {
                    throw e;
                }
            }
        }
        socketPort = first;
        jsonPort = second;
    }

    public int getPort() {
        return socketPort.getLocalPort();
    }

    public CasaServer start() {
        accept(socketPort, false);
        accept(jsonPort, true);
        return this;
    }

    public void stop() throws IOException, SQLException {
        socketPort.close();
        jsonPort.close();
        database.close();
    }

    private void accept(final ServerSocket server, final boolean json) {
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread worker = new Thread(() -> serve(client, json), "casa-client");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, json ? "casa-json" : "casa-socket");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(Socket client, boolean json) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            if (json) {
                out.write(new JsonQueries(database).answer(readUntil(in, "\n")).getBytes(StandardCharsets.UTF_8));
            } else {
                out.write(new SocketCommands(database).answer(readUntil(in, "\n Fim")));
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads bytes until they end with the terminator or the stream ends; JSON is read as UTF-8, requests as Latin-1. */
    private static String readUntil(InputStream in, String terminator) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        StringBuilder latin = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            buffer.write(b);
            latin.append((char) b);
            if (latin.indexOf(terminator, Math.max(0, latin.length() - terminator.length())) >= 0) {
                break;
            }
        }
        return terminator.equals("\n") ? buffer.toString(StandardCharsets.UTF_8) : latin.toString();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: CasaServer PORT [DATA_FILE]");
            System.exit(2);
        }
        CasaServer server = new CasaServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null).start();
        System.out.println("Casa server on 127.0.0.1:" + server.getPort() + " (socket) and "
                + (server.getPort() + 1) + " (JSON); logins ana/123, bruno/456, carla/789");
        Thread.currentThread().join();
    }
}
