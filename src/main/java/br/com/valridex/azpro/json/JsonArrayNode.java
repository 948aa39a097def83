/*
 * Wraps an ordered list of JSON nodes. The list starts empty and is filled by add, or it is
 * converted element by element, recursively, from an org.json JSONArray, and each toValue call
 * builds a fresh JSONArray from it.
 */
package br.com.valridex.azpro.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Um vetor JSON, representado por "[]". Os elementos são convertidos como em
 * JsonObjectNode.parseEntries.
 */
public class JsonArrayNode extends BasicJsonType {

    private List<BasicJsonType> items = new ArrayList<BasicJsonType>();

    public JsonArrayNode() {
    }

    public JsonArrayNode(JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            // i is always in range, so opt returns the stored element; anything not matched below,
            // including JSONObject.NULL, becomes a JsonNullNode.
            Object value = json.opt(i);
            if (value instanceof String) {
                items.add(new JsonStringNode((String) value));
            } else if (value instanceof Number) {
                // Every number becomes a double, so the integer 7 is held as 7.0, and integers
                // beyond 2^53 lose exact digits.
                items.add(new JsonNumberNode(((Number) value).doubleValue()));
            } else if (value instanceof JSONArray) {
                items.add(new JsonArrayNode((JSONArray) value));
            } else if (value instanceof JSONObject) {
                items.add(new JsonObjectNode((JSONObject) value));
            } else if (value instanceof Boolean) {
                items.add((Boolean) value ? new JsonTrueNode() : new JsonFalseNode());
            } else {
                items.add(new JsonNullNode());
            }
        }
    }

    /**
     * Returns this so that calls can chain, as in new JsonArrayNode().add(a).add(b).
     */
    public JsonArrayNode add(BasicJsonType value) {
        items.add(value);
        return this;
    }

    public int size() {
        return items.size();
    }

    public BasicJsonType get(int index) {
        return items.get(index);
    }

    protected JSONArray toJsonArray() {
        JSONArray json = new JSONArray();
        for (BasicJsonType item : items) {
            json.put(item.toValue());
        }
        return json;
    }

    @Override
    public JsonType getType() {
        return JsonType.JSONArray;
    }

    @Override
    public Object toValue() {
        return toJsonArray();
    }
}
