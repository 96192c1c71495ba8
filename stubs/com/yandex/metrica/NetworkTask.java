// Stand-in for Yandex Metrica 1.2 NetworkTask: a request to the Metrica servers. Nothing goes to the network here:
// the url is kept but never opened, so there is no response and nothing to handle.
package com.yandex.metrica;

class NetworkTask {
	private String url;

	// prepares the request; true when there is something to send
	public boolean execute() { return false; }

	public boolean handleResponse() { return false; }

	void setUrl(String url) { this.url = url; }

	byte[] getResponseBytes() { return null; }
}
