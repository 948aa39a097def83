package br.com.valridex.azpro.json;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tipo básico da biblioteca de compreensão de objetos JSON. Uma classe desse 
 * tipo é um container de entradas representado por "{}" no JSON. Na notação JSON, 
 * um objeto é composto por uma ou mais entradas, sendo cada uma delas 
 * composta por um identificador de chave e o valor associado a essa chave.
 */
public class JsonObjectNode extends BasicJsonType 
{
    /**
     * Entries keep insertion order and may hold the same key more than once; nothing in this class
     * merges or removes duplicates.
     */
    protected List<JsonEntry> entries;

    public JsonObjectNode() {
        this.entries = new LinkedList<JsonEntry>();
    }

    /**
     * Nested objects and arrays are turned into JsonObjectNode and JsonArrayNode instances, so the
     * whole tree is converted at construction.
     */
    public JsonObjectNode(JSONObject json) {
        this.entries = this.parseEntries(json);
    }

    /**
     * Lê uma string JSON e converte para um objeto da aplicação.
     * @param jsonText Uma string JSON
     * @return Uma instancia da classe JsonObjectNode referente à string informada, ou nulo se a string não for um JSON válido
     */
    public static JsonObjectNode fromJson(String jsonText) {
        JsonObjectNode retobj;

        try {
            JSONObject json = new JSONObject(jsonText);
            retobj = new JsonObjectNode(json);
        } catch (JSONException e) {
            return null;
        }

        return retobj;
    }

    /**
     * Adiciona uma entrada chave/valor ao objeto atual
     * @param entry Uma entrada chave => valor
     * @return O objeto atual
     */
    public JsonObjectNode addEntry(JsonEntry entry) {
        // This appends without checking for an existing key. findEntry and toJsonObject both
        // take the later one.
        this.entries.add(entry);
        return this;
    }

    /**
     * Adiciona uma entrada chave/valor ao objeto atual
     * @param key Nome do identificador
     * @param value Tipo do valor. Todos os tipos derivados da classe BasicJsonType são aceitos.
     * @return O objeto atual
     */
    public JsonObjectNode putValue(String key, BasicJsonType value) {
        return this.addEntry(new JsonEntry(key, value));
    }

    /**
     * Each value is converted by its runtime class: String, Double, Integer, Long, JSONArray,
     * JSONObject, Boolean and JSON null each add one entry. A value of any other class adds none.
     */
    protected List<JsonEntry> parseEntries(JSONObject json) 
    {
        try {
            List<JsonEntry> list = new LinkedList<>();
            JSONArray names = json.names();

            // JSONObject.names() devolve nulo para objetos vazios
            if (names == null) {
                return list;
            }

            for (int i = 0; i < names.length(); i++) 
            {
                JsonEntry entry = null;
                String key = names.getString(i);
                Object value = json.get(key);

                // org.json represents a JSON null as the JSONObject.NULL sentinel rather than a
                // Java null, so the test compares against that object.
                if (value != JSONObject.NULL) 
                {
                    if (value instanceof String) {
                        entry = new JsonEntry(key, (String)value);
                        list.add(entry);
                    }
                    else if (value instanceof Double) {
                        entry = new JsonEntry(key, new JsonNumberNode((double)value));
                        list.add(entry);
                    }
                    else if (value instanceof Integer) {
                        entry = new JsonEntry(key, new JsonNumberNode((int)value));
                        list.add(entry);
                    }
                    else if (value instanceof Long) {
                        entry = new JsonEntry(key, new JsonNumberNode((long)value));
                        list.add(entry);
                    }
                    else if (value instanceof JSONArray) {
                        entry = new JsonEntry(key, new JsonArrayNode((JSONArray)value));
                        list.add(entry);
                    }
                    else if (value instanceof JSONObject) {
                        entry = new JsonEntry(key, new JsonObjectNode((JSONObject)value));
                        list.add(entry);
                    }
                    else if (value instanceof Boolean) {
                        // A boolean becomes one of two node classes rather than a single node
                        // holding a flag.
                        if ((boolean)value) {
                            entry = new JsonEntry(key, new JsonTrueNode());
                        } else {
                            entry = new JsonEntry(key, new JsonFalseNode());
                        }

                        list.add(entry);
                    }
                } else {
                    entry = new JsonEntry(key, new JsonNullNode());
                    list.add(entry);
                }
            }

            return list;
        } catch (JSONException e) {
            // If reading any name or value fails, the result is null rather than a partial list.
            return null;
        }
    }

    /**
     * A new org.json object is built on every call, so entries added later through addEntry appear
     * in the next conversion.
     */
    protected JSONObject toJsonObject() {
        try {
            JSONObject json = new JSONObject();

            // A repeated key is overwritten by each put, so the last entry wins. Adding "a" with 1
            // and then "a" with 2 yields {"a":2}.
            for (JsonEntry entry : this.entries) {
                // An entry whose type matches none of these cases writes nothing.
                switch (entry.value.getType()) {
                    case JSONObject:
                        json.put(entry.key, ((JsonObjectNode)entry.value).toJsonObject()); break;
                    case JSONArray:
                        json.put(entry.key, ((JsonArrayNode)entry.value).toJsonArray()); break;
                    case JSONString:
                        json.put(entry.key, ((JsonStringNode)entry.value).getText()); break;
                    case JSONNumber:
                        json.put(entry.key, ((JsonNumberNode)entry.value).getNumber()); break;
                    case JSONTrue:
                        json.put(entry.key, true); break;
                    case JSONFalse:
                        json.put(entry.key, false); break;
                    case JSONNull:
                        json.put(entry.key, JSONObject.NULL); break;
                }
            }

            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Object toValue() {
        return this.toJsonObject();
    }

    /**
     * Recupera uma entrada de texto dentro do objeto.
     * @param key O identificador da entrada
     * @return Uma string com o valor associado. O método retorna nulo se o identificador não existe no objeto.
     */
    public String getString(String key) {
        JsonEntry entry = findEntry(key);
        // If the key holds anything other than a string node, including a JSON null, this cast
        // throws ClassCastException.
        return entry == null ? null : ((JsonStringNode)entry.value).getText();
    }

    /**
     * Recupera um vetor dentro do objeto.
     * @param key O identificador do vetor
     * @return Uma instancia de JsonArrayNode. O método retorna nulo se o identificador não existe no objeto.
     */
    public JsonArrayNode getArray(String key) {
        JsonEntry entry = findEntry(key);
        // If the key holds anything other than an array node, this cast throws ClassCastException.
        return entry == null ? null : ((JsonArrayNode)entry.value);
    }

    @Override
    public JsonType getType() {
        return JsonType.JSONObject;
    }

    /**
     * Verifica se a chave existe dentro do objeto atual.
     * @param key O identificador da entrada a ser verificada.
     * @return Verdadeiro se a chave existe no objeto. Falso caso contrário.
     */
    public boolean hasKey(String key) {
        JsonEntry entry = this.findEntry(key);
        return entry != null;
    }

    public JsonEntry findEntry(String key) {
        JsonEntry found = null;

        // With duplicate keys the latest added entry is returned, the one toJsonObject writes.
        for (int i = 0; i < this.entries.size(); i++) {
            JsonEntry entry = this.entries.get(i);
            if (entry.key.equals(key)) {
                found = entry;
            }
        }

        return found;
    }

    @Override
    public String toString() {
        return this.toJsonObject().toString();
    }
}
