/*
 * JSON number held as a double; toValue returns it boxed as a Double, so integral inputs come back
 * as doubles.
 */
package br.com.valridex.azpro.json;

public class JsonNumberNode extends BasicJsonType {

    private double number;

    public JsonNumberNode(double number) {
        this.number = number;
    }

    public double getNumber() {
        return number;
    }

    @Override
    public JsonType getType() {
        return JsonType.JSONNumber;
    }

    @Override
    public Object toValue() {
        return number;
    }
}
