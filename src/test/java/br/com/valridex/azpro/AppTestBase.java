/*
 * Base for the Robolectric UI tests. Before each test it resets the app's static state, starts a
 * CasaServer and boots a Phone; after each test it stops the server. Subclasses drive the app
 * through act, which hands each text command to phone.perform in order. They check results against
 * the screen text with assertSees, assertNotSees and linhas.
 */
package br.com.valridex.azpro;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.util.ServerDatabaseHelper;
import device.Phone;
import server.CasaServer;

/**
 * Starts the stand-in server with the sample data and the app as its launcher does, on the
 * stand-in phone. Robolectric keeps the app's static fields from one test to the next, so those
 * that hold the process's first-run state and the previous test's database are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected CasaServer server;
    protected Phone phone;

    @Before
    public void iniciar() throws Exception {
        // Reset before the phone boots, because booting starts the app, and a first-run flag left
        // false by an earlier test would skip the welcome dialog that cadastrarCasa and
        // MainActivityTest expect.
        MainActivity.primeiraExecucao = true;
        ActiveServerHolder.setActive(null);
        // The private singleton field is cleared by reflection so that getInstance builds a new
        // helper; renaming that field makes this throw NoSuchFieldException.
        Field instance = ServerDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Port 0 is passed, and the casa form is later filled from server.getPort(), so no test
        // depends on a fixed port.
        server = new CasaServer(0, null).start();
        phone = new Phone().boot();
    }

    @After
    public void parar() throws Exception {
        server.stop();
    }

    protected void act(String... lines) throws Exception {
        for (String line : lines) {
            phone.perform(line);
        }
    }

    /** Registers a casa at the stand-in server through the casa form, from the home screen. */
    protected void cadastrarCasa(String descricao, String login, String senha) throws Exception {
        // On the first run the welcome dialog is still open and its OK already leads to the casa
        // form; otherwise the form is reached through the config menu.
        if (phone.openDialog() != null) {
            act("dialog OK");
        } else {
            act("menu menuConfig", "tap Adicionar");
        }
        act("type editDescricao " + descricao, "type editLogin " + login, "type editSenha " + senha,
                "type editIp 127.0.0.1", "type editPorta " + server.getPort(), "tap Salvar");
    }

    /** A day counted from today, as the date pickers and the labels show it. */
    protected static String dia(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dias);
        // Uses the default time zone and locale; for example, dia(0).substring(3) gives the
        // MM/yyyy part.
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /** The rows that a list of the foreground screen shows. */
    protected String linhas(String lista) {
        StringBuilder rows = new StringBuilder();
        for (String line : phone.screen().split("\n")) {
            // Rows are matched on the list id followed by a space, so "ListViewCc" does not pick
            // up "ListViewCcDetalhe" rows. Each kept row ends with a newline, so
            // split("\n").length counts rows.
            if (line.trim().startsWith(lista + " ")) {
                rows.append(line.trim()).append('\n');
            }
        }
        return rows.toString();
    }

    /** Asserts that the screen shows every text, and returns it. */
    protected String assertSees(String... texts) {
        String screen = phone.screen();
        for (String text : texts) {
            assertTrue("'" + text + "' not on\n" + screen, screen.contains(text));
        }
        return screen;
    }

    protected void assertNotSees(String text) {
        String screen = phone.screen();
        assertTrue("'" + text + "' on\n" + screen, !screen.contains(text));
    }
}
