/*
 * JSON string that keeps its text unchanged; a null text stays null and toValue returns it as
 * null.
 */
package br.com.valridex.azpro.json;

public class JsonStringNode extends BasicJsonType {

    private String text;

    public JsonStringNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public JsonType getType() {
        return JsonType.JSONString;
    }

    @Override
    public Object toValue() {
        return text;
    }
}
