/*
 * Checks two reports for the registered casa against the server's sample data: the gorjetas
 * summary with its per-client detail search, and the conta corrente balance with its detail lists.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;

public class GorjetasEContaCorrenteTest extends AppTestBase {

    @Before
    public void casa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
    }

    @Test
    public void gorjetasResumemEListamOsMovimentosComPesquisaPorCliente() throws Exception {
        act("tap Gorjetas");
        // Five summary rows are expected; linhas ends each row with a newline, so the split length
        // is the row count.
        assertEquals(5, linhas("ListViewGorjetasGeral").split("\n").length);
        assertSees("ListViewGorjetasGeral 1: Gorjetas | -Quantidade: 1 | -Valor: R$10.00",
                "ListViewGorjetasGeral 5: Gorjetas | -Quantidade: 4 | -Valor: R$50.00");

        act("row ListViewGorjetasGeral 1");
        assertSees("Gorjeta em dinheiro | -Cliente: 1 - Maria Oliveira | -Data: " + dia(0) + " | -Valor: R$10.00",
                "-Cliente: 2 - Joana Santos", "-Cliente: 3 - Paula Costa");
        act("type edtPesquisaGD maria", "tap botaoPesquisaGD");
        // Searching "maria" leaves two rows, and none of them belongs to Joana.
        assertEquals(2, linhas("ListViewGorjetasDetalhado").split("\n").length);
        assertNotSees("Joana");
    }

    @Test
    public void contaCorrenteResumeSaldoEListaOsMovimentosComPesquisa() throws Exception {
        act("tap Conta corrente");
        // Saldo is Bônus minus Vales minus Débitos: 125.00 - 100.00 - 35.00 = -10.00.
        assertSees("Bônus | (+)Valor: R$125.00", "Vales | (-)Valor: R$100.00", "Debitos | (-)Valor: R$35.00",
                "Saldo | (Bônus - Vales - Débitos) | (=)Valor: R$-10.00");

        act("row ListViewCc 1");
        assertSees("Bônus", "Meta de vendas atingida", "Indicacao de cliente");
        act("type edtPesquisaCc meta", "tap botaoPesquisaCc");
        assertEquals("ListViewCcDetalhe 1: código: 1 | Descrição:  | Meta de vendas atingida | -Data Vencimento: "
                + dia(-10) + " | -Valor: R$100.00\n", linhas("ListViewCcDetalhe"));

        // Row 3 of the summary is Debitos, so its detail shows the 35.00 purchase.
        act("tap Voltar", "row ListViewCc 3");
        assertSees("Compra de produtos", "-Valor: R$35.00");
    }
}
