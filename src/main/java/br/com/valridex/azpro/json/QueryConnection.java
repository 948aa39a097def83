/*
 * Host and port that QueryClient.Executor connects to; porta stays 0 until setPorta is called.
 */
package br.com.valridex.azpro.json;

/**
 * Endereço do serviço de consultas JSON da casa.
 */
public class QueryConnection {

    private String ip;
    private int porta;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {
        this.porta = porta;
    }
}
