/*
 * Holds four float figures with plain accessors; each is 0.0 until set, and nothing ties saldo to
 * bonus, debitos or vales.
 */
package br.com.valridex.azpro.model;

public class Balance {
    /**
     * As a float, a value such as 123456.78 is kept as 123456.78125.
     */
    float bonus;
    float debitos;
    float saldo;
    float vales;

    public float getBonus() {
        return bonus;
    }

    public float getDebitos() {
        return debitos;
    }

    public float getSaldo() {
        return saldo;
    }

    public float getVales() {
        return vales;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setDebitos(float debitos) {
        this.debitos = debitos;
    }

    public void setSaldo(float saldo) {
        this.saldo = saldo;
    }

    public void setVales(float vales) {
        this.vales = vales;
    }
}
