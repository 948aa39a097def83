/*
 * Checks the rateio screens for the registered casa. It covers the liberado, bloqueado, total and
 * recebido summary, the item lists searched by sale, client or item, and the signing of a received
 * payment. It also checks that each list keeps its own items when another adapter is created.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;
import br.com.valridex.azpro.report.RateioDetalheAdapter;
import br.com.valridex.azpro.report.RateioLiberadoAdapter;
import br.com.valridex.azpro.report.RateioRecebidoDetalheAdapter;

import java.util.ArrayList;

public class RateioTest extends AppTestBase {

    @Before
    public void casa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        act("tap Rateio");
    }

    @Test
    public void resumoEItensLiberadosBloqueadosERecebidosComPesquisa() throws Exception {
        // Total is liberado plus bloqueado, 96.00 + 80.00 = 176.00; Recebido is a separate figure.
        assertSees("Liberado | -Valor: R$ 96.00", "Bloqueado | -Valor: R$ 80.00",
                "Total | -Valor: R$ 176.00", "Recebido | -Valor: R$ 210.00");

        act("row ListViewRateioLib 1");
        assertSees("Rateio Liberado", "Venda: 7001", "Venda: 7002", "Venda: 7003 | -Cliente: Paula Costa | -Item: Coloracao");
        // The default search is by sale number, so "7002" leaves one row; rbCliente and rbItem
        // switch the field that is searched.
        act("type edtPesquisaRD 7002", "tap botaoPesquisaRD");
        assertEquals(1, linhas("ListViewRateioDetalhadoR").split("\n").length);
        act("tap rbCliente", "type edtPesquisaRD joana", "tap botaoPesquisaRD");
        assertSees("Venda: 7002 | -Cliente: Joana Santos");
        act("tap rbItem", "type edtPesquisaRD colora", "tap botaoPesquisaRD");
        assertEquals(1, linhas("ListViewRateioDetalhadoR").split("\n").length);
        assertSees("Venda: 7003");

        act("tap Voltar", "row ListViewRateioBloq 1");
        // Bloqueado items have no release date and show "----" in its place.
        assertSees("Rateio Bloqueado", "Venda: 7004", "-Data Liberação: ----", "Venda: 7005");

        act("tap Voltar", "row ListViewTotalRateioRecebido 1");
        // Payment 1 received 150.00 - 10.00 in debits - 20.00 in vales + 15.00 in bonus = 135.00.
        assertSees("-Id Pagamento: 1 | -Assinado: Não | -Valor em rateio: R$150.00 | -Débitos:R$10.00 | -Vales:R$20.00 | -Bonus:15.00 | -Valor total recebido: 135.00",
                "-Id Pagamento: 2 | -Assinado: Não | -Valor em rateio: R$80.00");
    }

    @Test
    public void pagamentoRecebidoEAssinadoEDepoisMostraAAssinatura() throws Exception {
        act("row ListViewTotalRateioRecebido 1", "row ListViewRateioDetalhadoR 1");
        // Tapping an unsigned payment first warns that the screen will rotate; Entendi then opens
        // Assinatura.
        assertSees("Sua tela irá girar");
        act("dialog Entendi");
        assertEquals(Assinatura.class, phone.top().getClass());
        // Limpar clears the first strokes before the second drawing is confirmed with OK, which
        // returns to the list with payment 1 marked as signed.
        act("draw 10,10 60,60 150,40", "tap Limpar", "draw 20,80 90,20 200,90", "tap OK");
        assertEquals(RateioDetalhadoActivity.class, phone.top().getClass());
        assertSees("-Id Pagamento: 1 | -Assinado: Sim", "-Id Pagamento: 2 | -Assinado: Não");

        act("row ListViewRateioDetalhadoR 1");
        assertEquals(Assinatura.class, phone.top().getClass());
        // A signed payment opens read-only: OK is disabled, and the saved signature is shown as a
        // bitmap in the first child of llDesenho.
        assertFalse(phone.find("btnOK").isEnabled());
        ImageView assinatura = (ImageView) ((ViewGroup) phone.find("llDesenho")).getChildAt(0);
        assertNotNull(((BitmapDrawable) assinatura.getDrawable()).getBitmap());
    }

    @Test
    public void cadaListaSegueComOsSeusItensQuandoOutraEMontada() throws Exception {
        ListView liberado = (ListView) phone.find("ListViewRateioLib");
        // Creating another adapter of the same type with an empty list must not change the count
        // of the list already shown, so each adapter instance must keep its own items. The same
        // holds below for the item list with 3 rows and the payment list with 2.
        new RateioLiberadoAdapter(phone.top(), new ArrayList<>());
        assertEquals(1, liberado.getAdapter().getCount());

        act("row ListViewRateioLib 1");
        ListView itens = (ListView) phone.find("ListViewRateioDetalhadoR");
        new RateioDetalheAdapter(phone.top(), new ArrayList<>());
        assertEquals(3, itens.getAdapter().getCount());

        act("tap Voltar", "row ListViewTotalRateioRecebido 1");
        ListView pagamentos = (ListView) phone.find("ListViewRateioDetalhadoR");
        new RateioRecebidoDetalheAdapter(phone.top(), new ArrayList<>());
        assertEquals(2, pagamentos.getAdapter().getCount());
    }
}
