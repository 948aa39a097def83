/*
 * Tags each node kind; true and false have separate tags.
 */
package br.com.valridex.azpro.json;

public enum JsonType {
    JSONObject, JSONArray, JSONString, JSONNumber, JSONTrue, JSONFalse, JSONNull
}
