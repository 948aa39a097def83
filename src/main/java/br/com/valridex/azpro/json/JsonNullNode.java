/*
 * JSON null, tagged JSONNull and converted to the org.json JSONObject.NULL sentinel.
 */
package br.com.valridex.azpro.json;

import org.json.JSONObject;

public class JsonNullNode extends BasicJsonType {

    @Override
    public JsonType getType() {
        return JsonType.JSONNull;
    }

    @Override
    public Object toValue() {
        return JSONObject.NULL;
    }
}
