package br.com.valridex.azpro.json;

/**
 * Conexão de consulta montada a partir da casa favorita (RequestBuilder).
 */
public class JsonRequest extends QueryConnection {
}
