/*
 * Tests the Venda profissional reports: today's summary, the month's and a chosen range's, the
 * detail list of a tapped sales type with its search, and that Voltar from a detail restores the
 * same summary. Before each test a casa is registered and the Venda profissional menu is opened.
 * Summary rows are matched as Phone prints them, with each row's texts joined by " | ".
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.com.valridex.azpro.AppTestBase;

public class VendaProfissionalTest extends AppTestBase {

    @Before
    public void casa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        act("tap Venda profissional");
    }

    @Test
    public void hojeResumeAsVendasEOTipoTocadoListaAsVendasComPesquisa() throws Exception {
        act("tap Hoje");
        // The total adds up the three types: quantity 1+2+2=5 and sales 39.90+105.00=144.90;
        // internal use carries no sales amount.
        assertSees("1: Vendas de Produtos | -Quantidade: 1 | -Vendas: R$39.90",
                "2: Vendas de Serviços | -Quantidade: 2 | -Vendas: R$105.00",
                "3: Uso Interno de Produtos | -Quantidade: 2",
                "4: Total | -Quantidade: 5 | -Vendas: R$144.90");

        // Rows count from 1, so row 2 is Vendas de Serviços.
        act("row ListViewGeralVP 2");
        assertEquals(VendaProfissionalDetalheGeral.class, phone.top().getClass());
        assertSees("Vendas de Serviços", "-Item: 5002 - Corte feminino", "-Assistente: 2 - Bruno Lima",
                "-Cliente: 2 - Joana Santos", "-Item: 5003 - Escova");

        act("type edtPesquisaVP joana", "tap btnPesquisaVP");
        assertSees("5002 - Corte feminino");
        assertNotSees("Escova");
    }

    @Test
    public void hojeLeODiaDeAgoraEFechaOAvisoDoMenu() throws Exception {
        // As in a process that loaded the screen's class yesterday
        VendaProfissionalHoje.dataHojeTexto = dia(-1);
        act("tap Hoje");
        assertSees("4: Total | -Quantidade: 5 | -Vendas: R$144.90");
        // The menu's "Carregando a tela..." closes once the report is open
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mesEOutroResumemEVoltarDoDetalheMostraOMesmoResumo() throws Exception {
        act("tap Mês");
        // The first day of this month is built by putting 01/ in place of the first three
        // characters of dia(0).
        assertSees("Data: 01/" + dia(0).substring(3), "1: Vendas de Produtos", "4: Total");

        act("tap Voltar", "tap Outro", "tap txtDataInicialVP", "date 01/" + dia(0).substring(3), "tap Pesquisar");
        assertSees("Data: 01/" + dia(0).substring(3) + " - " + dia(0));
        String resumo = linhas("ListViewGeralVP");
        // Row 4, Total, opens the detail titled Total ao Profissional.
        act("row ListViewGeralVP 4");
        assertSees("Total ao Profissional", "-Item: 5001 - Shampoo hidratante");
        act("tap Voltar");
        assertEquals(VendaProfissionalHoje.class, phone.top().getClass());
        // The summary's whole text must match what it was before the detail opened.
        assertEquals(resumo, linhas("ListViewGeralVP"));
    }
}
