/*
 * Checks that refusals and failures from the server reach the user as messages on every report
 * screen: a module the user may not open, a wrong password, a stopped server and a reply with an
 * empty document. Each case drives the app through AppTestBase's action lines and reads the
 * foreground screen from phone.top(). Before a case's requests, the favourite Casa is changed
 * through ServerDatabaseHelper and made active with ActiveServerHolder, so the screens work with
 * the changed settings.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;
import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

public class RecusasDoServidorTest extends AppTestBase {

    /**
     * Action paths from the home screen to each report except Produção, whose path differs between
     * the cases and is passed to cadaRelatorioMostra instead.
     */
    private static final String[][] RELATORIOS = {
            {"tap Venda profissional", "tap Hoje"}, {"tap Gorjetas"},
            {"tap Conta corrente"}, {"tap Agenda", "tap Rodízio"}, {"tap Agenda", "tap Agendamentos", "tap Hoje"}};

    /** Opens each report screen from the home screen, Produção's by its own path, and checks that it tells the refusal. */
    private void cadaRelatorioMostra(String mensagem, String... producao) throws Exception {
        mostra(mensagem, producao);
        for (String[] caminho : RELATORIOS) {
            mostra(mensagem, caminho);
        }
    }

    /**
     * After the check, back is pressed until MainActivity is on top again, so every path starts
     * from the home screen whatever depth the last one reached.
     */
    private void mostra(String mensagem, String... caminho) throws Exception {
        act(caminho);
        assertSees(mensagem);
        while (phone.top().getClass() != MainActivity.class) {
            act("back");
        }
    }

    @Test
    public void recusasEFaltaDeConexaoChegamAoUsuarioEmCadaRelatorio() throws Exception {
        // With this user, opening Rateio gets the permission refusal.
        cadastrarCasa("Barbearia Sul", "bruno", "456");
        act("tap Rateio");
        assertSees("O usuário não possui permissão para acessar este módulo.");

        act("dialog Ok");
        assertEquals(MainActivity.class, phone.top().getClass());
        ServerDatabaseHelper casas = ServerDatabaseHelper.getInstance(phone.top());
        Casa casa = casas.findFavorite();
        casa.setSenha("antiga");
        casas.update(casa);
        ActiveServerHolder.setActive(casa);
        // Here Produção's opening dialog is dismissed with OK, and its Hoje report then shows the
        // credentials refusal.
        cadaRelatorioMostra("O usuário e/ou senha são inválidos.", "tap Produção", "dialog OK", "tap Hoje");

        server.stop();
        // Without the server, Produção's own check already tells it, and its OK closes the screen.
        cadaRelatorioMostra("Problema de conexão com o servidor.", "tap Produção");
    }

    @Test
    public void assinaturaSemServidorAvisaOUsuarioEOAppSegue() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        // The detail's Entendi dialog is closed and one stroke is drawn through three points on
        // the signature pad, so a signature is present when OK is tapped.
        act("tap Rateio", "row ListViewTotalRateioRecebido 1", "row ListViewRateioDetalhadoR 1", "dialog Entendi",
                "draw 10,10 60,60 150,40");
        // The server stops only after the signature is drawn, so the sending done on OK is what
        // finds no connection.
        server.stop();
        act("tap OK");
        assertEquals(RateioDetalhadoActivity.class, phone.top().getClass());
        assertSees("Problema de conexão com o servidor.");
        // The list's reload fails too; OK closes the screen, as on the other reports.
        act("dialog OK");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void respostaSemDocumentoContaComoFaltaDeDados() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        // Port 0 takes any free port, and the socket listens on loopback only; closing it at the
        // end of this try makes accept throw, which ends the thread below.
        try (ServerSocket vazia = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A casa that answers every command with an empty reply, <Ok>
            new Thread(() -> {
                // The thread's name starts with casa-, which Phone.appThreadsBusy skips; it runs
                // code of this package and waits in accept, so without that prefix settle would
                // count it busy until its time limit.
                try {
                    while (true) {
                        try (Socket pedido = vazia.accept()) {
                            InputStream in = pedido.getInputStream();
                            StringBuilder texto = new StringBuilder();
                            // Bytes are read one at a time as ISO-8859-1 characters until the
                            // request ends with a line Fim or the client closes, and only then is
                            // the reply written.
                            for (int b; !texto.toString().endsWith("\n Fim") && (b = in.read()) >= 0; ) {
                                texto.append((char) b);
                            }
                            // The reply announces a zero-length XML body, and the socket closes
                            // when the inner try ends.
                            pedido.getOutputStream().write("<TamanhoXML=0>".getBytes("ISO-8859-1"));
                        }
                    }
                } catch (Exception fechada) {
                }
            }, "casa-vazia").start();
            ServerDatabaseHelper casas = ServerDatabaseHelper.getInstance(phone.top());
            Casa casa = casas.findFavorite();
            casa.setPorta(vazia.getLocalPort());
            casas.update(casa);
            ActiveServerHolder.setActive(casa);

            act("tap Rateio");
            assertSees("Não foi possível obter os dados requisitados");
        }
    }
}
