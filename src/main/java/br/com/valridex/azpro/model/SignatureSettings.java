/*
 * Holds one int, pedirAssinaturaAzPro, which is 0 until set and is stored without any range check.
 */
package br.com.valridex.azpro.model;

public class SignatureSettings {
    private int pedirAssinaturaAzPro;

    public int getPedirAssinaturaAzPro() {
        return pedirAssinaturaAzPro;
    }

    public void setPedirAssinaturaAzPro(int pedirAssinaturaAzPro) {
        this.pedirAssinaturaAzPro = pedirAssinaturaAzPro;
    }
}
