/*
 * Creates a JsonRequest addressed to the IP and port read from MainActivity's static fields at the
 * moment of the call.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.json.JsonRequest;

public class RequestBuilder {
	public JsonRequest buildRequest() {
		JsonRequest request = new JsonRequest();
		request.setIp(MainActivity.casaIp);
		request.setPorta(MainActivity.casaPortaSeguinte);
		return request;
	}
}
