/*
 * Pairs a key with a JSON node; the String constructor wraps the text in a JsonStringNode.
 */
package br.com.valridex.azpro.json;

/**
 * Uma entrada chave => valor de um objeto JSON.
 */
public class JsonEntry {

    String key;
    BasicJsonType value;

    public JsonEntry(String key, BasicJsonType value) {
        this.key = key;
        this.value = value;
    }

    public JsonEntry(String key, String text) {
        this(key, new JsonStringNode(text));
    }
}
