/*
 * JSON true, tagged JSONTrue and converted to Boolean.TRUE.
 */
package br.com.valridex.azpro.json;

public class JsonTrueNode extends BasicJsonType {

    @Override
    public JsonType getType() {
        return JsonType.JSONTrue;
    }

    @Override
    public Object toValue() {
        return Boolean.TRUE;
    }
}
