/*
 * Serves one fixed body on a free local port and records each request's path and query, so tests
 * can see both what a client received and what it sent.
 */
package org.cocos2dx.cpp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

/** A small HTTP server on 127.0.0.1: records each request's path and query, answers with the body. */
public class LocalServer {
	public static HttpServer start(final String body, final List<String> requests) throws IOException {
		// Port 0 lets the system choose a free port, which callers read through getAddress.
		// Backlog 0 means the default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// A request without a query is recorded as path + "?null", because getQuery
				// returns null.
				requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
				byte[] bytes = body.getBytes();
				// The length is sent up front, so the body goes out with a fixed length.
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
