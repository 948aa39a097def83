/*
 * Checks the production reports for the registered casa. It covers the per-type summary for today,
 * for the month and for a chosen period, the drill-down from a type to its items or days, the item
 * search, and the chart with and without data.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;

public class ProducaoTest extends AppTestBase {

    @Before
    public void casa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        act("tap Produção");
    }

    private void periodo(int inicio, int fim) throws Exception {
        // Chooses Outro, sets both dates through the pickers and runs the search; inicio and fim
        // are offsets in days from today, so periodo(-6, 0) covers the last seven days.
        act("tap Outro", "tap edtDataInicial", "date " + dia(inicio), "tap edtDataFinal", "date " + dia(fim), "tap Pesquisar");
    }

    @Test
    public void hojeResumeOsTiposEOTipoTocadoListaSeusItensComPesquisa() throws Exception {
        act("tap Hoje");
        // Total adds the three Vendas figures, 165.00 + 39.90 + 350.00 = 554.90, and all four
        // Rateio figures, 66.00 + 3.99 + 70.00 + 30.00 = 169.99; Sessões de pacotes has no Vendas.
        assertSees("Data: " + dia(0) + " - " + dia(0),
                "1: Serviços | -Quantidade: 3 | -Vendas: R$165.00 | -Rateio: R$66.00",
                "2: Produtos | -Quantidade: 1 | -Vendas: R$39.90 | -Rateio: R$3.99",
                "3: Pacotes | -Quantidade: 1 | -Vendas: R$350.00 | -Rateio: R$70.00",
                "4: Sessões de pacotes | -Quantidade: 2 | -Rateio: R$30.00",
                "5: Total | -Vendas: R$554.90 | -Rateio: R$169.99");

        act("row ListViewDetalhadoX 1");
        assertEquals(ProducaoTipoDetalhadoActivity.class, phone.top().getClass());
        // The item quantities 2 + 1 add up to the 3 services shown in the summary.
        assertSees("Serviços", "Data: " + dia(0), "101-Corte feminino | -Quantidade: 2", "102-Escova | -Quantidade: 1");

        act("type edtPesquisaTD corte", "tap btnPesquisaTD");
        assertSees("101-Corte feminino");
        assertNotSees("Escova");
    }

    @Test
    public void mesEOutroResumemOPeriodoETocarUmTipoListaOsDias() throws Exception {
        act("tap Mês");
        // Mês starts on the first day of the current month, so the label begins with 01/ followed
        // by the MM/yyyy part of today.
        assertSees("Data: 01/" + dia(0).substring(3));
        act("row ListViewDetalhadoX 2");
        assertEquals(ProducaoDetalheGeralActivity.class, phone.top().getClass());
        assertSees(dia(0) + ", ", "-Vendas: R$39.90 | -Rateio: R$3.99");

        act("back");
        periodo(-6, 0);
        assertSees("Data: " + dia(-6) + " - " + dia(0),
                "1: Serviços | -Quantidade: 5 | -Vendas: R$375.00 | -Rateio: R$150.00",
                "5: Total | -Vendas: R$934.70 | -Rateio: R$279.97");
        act("row ListViewDetalhadoX 1");
        assertSees(dia(-4) + ", ", dia(-1) + ", ", "-Vendas: R$150.00 | -Rateio: R$60.00");
    }

    @Test
    public void graficoDesenhaOPeriodoOuAvisaQueNaoHaRegistro() throws Exception {
        act("tap Hoje");
        periodo(-6, 0);
        act("tap Gráfico");
        assertEquals(GraficoActivity.class, phone.top().getClass());
        // A period with records adds one view to layoutGraficoGR.
        assertEquals(1, ((ViewGroup) phone.find("layoutGraficoGR")).getChildCount());
        assertNotSees("Nenhum registro");

        act("back");
        periodo(-200, -190);
        act("tap Gráfico");
        // A period 190 to 200 days back has no records, so only the message is shown and no chart
        // view is added.
        assertSees("Nenhum registro encontrado no período.");
        assertEquals(0, ((ViewGroup) phone.find("layoutGraficoGR")).getChildCount());
    }
}
