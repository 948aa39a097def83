/*
 * JSON false, tagged JSONFalse and converted to Boolean.FALSE.
 */
package br.com.valridex.azpro.json;

public class JsonFalseNode extends BasicJsonType {

    @Override
    public JsonType getType() {
        return JsonType.JSONFalse;
    }

    @Override
    public Object toValue() {
        return Boolean.FALSE;
    }
}
