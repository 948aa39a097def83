/*
 * Root of the JSON node types: each one reports its JsonType and converts itself to an org.json
 * value.
 */
package br.com.valridex.azpro.json;

/**
 * Tipo base de todos os valores JSON da biblioteca.
 */
public abstract class BasicJsonType {

    public abstract JsonType getType();

    /**
     * O valor na forma do org.json: String, Number, Boolean, JSONObject.NULL, JSONArray ou JSONObject.
     */
    public abstract Object toValue();
}
