/*
 * Checks the agenda screens against the server's sample data: appointments for today, for
 * tomorrow, for a chosen later day and for an empty past day, the rodízio queue with its search,
 * and that the JSON parser accepts a long integer.
 */
package br.com.valridex.azpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;

import br.com.valridex.azpro.AppTestBase;
import br.com.valridex.azpro.json.JsonObjectNode;

public class AgendaTest extends AppTestBase {

    @Before
    public void casa() throws Exception {
        cadastrarCasa("Salão Centro", "ana", "123");
        act("tap Agenda");
    }

    @Test
    public void agendamentosDeHojeAmanhaEOutroDia() throws Exception {
        act("tap Agendamentos", "tap Hoje");
        assertSees("Data: " + dia(0), "-Cliente: Maria Oliveira", "-Tipo: Normal", "-Data: " + dia(0),
                "-Horário: 09:00 - 10:00", "-Serviço: Corte feminino", "-Obs.: Trazer foto do corte",
                "-Cliente: Joana Santos", "-Horário: 14:00 - 14:30");
        // Two appointments today means exactly two rows bound in rvAgendamento.
        assertEquals(2, ((ViewGroup) phone.find("rvAgendamento")).getChildCount());

        act("tap Amanhã");
        assertSees("Data: " + dia(1), "-Cliente: Paula Costa", "-Horário: 10:00 - 12:00");
        assertNotSees("Maria Oliveira");

        act("tap Outro", "date " + dia(3));
        assertSees("-Cliente: Renata Alves", "-Serviço: Manicure");
        // A day thirty days back has no appointments, so the RecyclerView has no children.
        act("tap Outro", "date " + dia(-30));
        assertEquals(0, ((ViewGroup) phone.find("rvAgendamento")).getChildCount());
    }

    @Test
    public void respostaJsonGuardaInteiroMaiorQueInt() {
        // 1765900000000 is above Integer.MAX_VALUE (2147483647), so this checks that the value is
        // kept instead of rejected.
        assertTrue(JsonObjectNode.fromJson("{\"id\": 7, \"criado\": 1765900000000}").hasKey("criado"));
    }

    @Test
    public void rodizioMostraAFilaEAPesquisaFiltra() throws Exception {
        act("tap Rodízio");
        assertSees("ListaRodizio 1: Bruno Lima | -Status: Em atendimento",
                "ListaRodizio 2: Ana Souza | -Status: Disponível",
                "ListaRodizio 3: Carla Dias | -Status: Ausente");
        // The lowercase query "ana" must match "Ana Souza", and the one remaining row is
        // renumbered 1.
        act("type edtPesquisaRO ana", "tap botaoPesquisa");
        assertEquals("ListaRodizio 1: Ana Souza | -Status: Disponível\n", linhas("ListaRodizio"));
    }
}
