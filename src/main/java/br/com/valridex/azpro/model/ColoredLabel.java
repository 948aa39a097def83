/*
 * Holds a label's text title and description, an int color and tag, and a Boolean flag; the
 * four-argument constructor sets all but descricao, which stays null until setDescricao.
 */
package br.com.valridex.azpro.model;

/**
 * Representa uma label com título, cor e tag.
 */
public class ColoredLabel {
    private String descricao;
    private String titulo;
    private int cor;
    private int tag;
    /**
     * A Boolean wrapper, so after the no-argument constructor getIsSeta returns null, and unboxing
     * that into a boolean throws NullPointerException.
     */
    private Boolean isSeta;

    public ColoredLabel() {}

    public ColoredLabel(String titulo, int cor, int tag, Boolean isSeta) {
        this.titulo = titulo;
        this.cor = cor;
        this.tag = tag;
        this.isSeta = isSeta;
    }

    public int getCor() {
        return cor;
    }

    public String getDescricao() {
        return descricao;
    }

    public Boolean getIsSeta() {
        return isSeta;
    }

    public int getTag() {
        return tag;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setCor(int cor) {
        this.cor = cor;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setIsSeta(Boolean isSeta) {
        this.isSeta = isSeta;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
