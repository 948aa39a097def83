/*
 * Drives the main screen and the casa registration flow. It covers the first-run welcome, form
 * validation, a login refused by the server, and saving, testing, editing and deleting a casa. It
 * also covers choosing the active casa among several, the no-casa and no-network guards on the
 * function buttons, and the exit prompt and menus.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

public class MainActivityTest extends AppTestBase {

    @Test
    public void primeiraExecucaoMostraBoasVindasEOkAbreCadastroDeCasa() throws Exception {
        assertSees("Bem vindo ao AZPro");
        act("dialog OK");
        assertEquals(ConfiguracoesEditar.class, phone.top().getClass());
    }

    @Test
    public void cadastroApontaCampoVazioEPortaInvalida() throws Exception {
        act("dialog OK", "tap Salvar");
        // Saving an empty form reports the first empty field, Casa, and after OK the focus returns
        // to editDescricao.
        assertSees("Preencha o campo Casa");
        act("dialog OK");
        assertTrue(phone.find("editDescricao").isFocused());

        // 70000 is above 65535, the largest TCP port, so the port is rejected and the field is
        // cleared and focused.
        act("type editDescricao Salão", "type editLogin ana", "type editIp 127.0.0.1", "type editPorta 70000", "tap Salvar");
        assertSees("Informe uma porta válida.");
        act("dialog OK");
        EditText porta = (EditText) phone.find("editPorta");
        assertEquals("", porta.getText().toString());
        assertTrue(porta.isFocused());
    }

    @Test
    public void cadastroComSenhaErradaMostraRecusaENaoSalva() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "errada");
        assertSees("O usuário e/ou senha são inválidos.");
        assertEquals(ConfiguracoesEditar.class, phone.top().getClass());
        // When the server refuses the login, the form must stay open and nothing may be stored in
        // the local database.
        assertEquals(0, ServerDatabaseHelper.getInstance(phone.top()).findAll().size());
    }

    @Test
    public void cadastroValidoSalvaEAsTelasMostramACasa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        assertSees("Cadastro inserido!", "[Salão Centro]");
        act("tap Produção");
        assertEquals(Producao.class, phone.top().getClass());
        assertSees("Salão Centro");
    }

    @Test
    public void configuracoesListaTestaEditaEExcluiCasa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        act("menu menuConfig");
        // Row 1 of listaCasas is the "Casas cadastradas" header, so the first casa is row 2.
        assertSees("listaCasas 1: Casas cadastradas", "listaCasas 2: Salão Centro");
        act("row listaCasas 2");
        assertSees("Casa: Salão Centro", "Login: ana");
        act("tap Testar");
        assertSees("conexão estabelecida com sucesso.");
        act("dialog OK", "tap Editar");
        // The edit form must come back filled with the saved description and login and the
        // server's actual port.
        assertSees("<Salão Centro>", "<ana>", "<" + server.getPort() + ">");
        act("type editDescricao Salão Norte", "tap Salvar");
        assertSees("Cadastro alterado!", "[Salão Norte]");

        act("menu menuConfig", "row listaCasas 2", "tap Excluir");
        assertSees("Deseja excluir essa casa?");
        act("dialog Sim");
        assertEquals(0, ServerDatabaseHelper.getInstance(phone.top()).findAll().size());
    }

    @Test
    public void botaoCasasEscolheACasaAtivaEOsRelatoriosALeem() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        cadastrarCasa("Barbearia Sul", "bruno", "456");
        // Registering a second casa keeps the first one as the casa shown on the button.
        assertSees("[Salão Centro]");
        act("tap Salão Centro");
        assertSees("Selecione uma casa:", "1. Barbearia Sul", "2. Salão Centro");
        // Picking the first item makes Barbearia Sul the favorite, and the production report then
        // reads that casa's data: 2 services, R$70.00 in sales and R$28.00 in rateio.
        act("dialog item 1");
        assertSees("[Barbearia Sul]");
        assertEquals("Barbearia Sul", ServerDatabaseHelper.getInstance(phone.top()).findFavorite().getDescricao());

        act("tap Produção", "tap Hoje");
        assertSees("Barbearia Sul", "Serviços | -Quantidade: 2 | -Vendas: R$70.00 | -Rateio: R$28.00");
    }

    @Test
    public void botoesDeFuncaoPedemCasaERede() throws Exception {
        // The first back closes the welcome dialog; with no casa registered, the function button
        // stops with a warning.
        act("back", "tap Agenda");
        assertSees("Atenção, nenhuma casa cadastrada.");
        act("dialog OK");

        cadastrarCasa("Salão Centro", "ana", "123");
        ConnectivityManager cm = (ConnectivityManager) phone.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the same button show a warning and stay on
        // MainActivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        act("tap Agenda");
        assertSees("Atenção! Internet indisponível.");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void voltarPerguntaEMandaOAppParaSegundoPlano() throws Exception {
        // The first back closes the welcome dialog, and the second, on the main screen, asks
        // before leaving.
        act("back", "back");
        assertSees("Atenção!", "Deseja sair do aplicativo?", "[Sim]", "[Cancelar]");
        act("dialog Sim");
        assertTrue(shadowOf(phone.top()).isTaskMovedToBack());
    }

    @Test
    public void menuSobreMostraVersaoESairMandaParaSegundoPlano() throws Exception {
        act("back", "menu menusobre");
        assertSees("Versão: 1.0");
        act("dialog OK", "menu menusair");
        assertTrue(shadowOf(phone.top()).isTaskMovedToBack());
    }
}
