/*
 * Builds an Apache HttpClient that opens https on port 443 through a TLS SSLContext and plain http
 * on port 80. createSslClient hands an empty key store to the SSLSocketFactory superclass, but
 * both createSocket overrides take sockets from the context's own factory instead. Any setup
 * exception falls back to a plain DefaultHttpClient.
 */
package com.peldenex.xunxin.api;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class SslClientFactory extends SSLSocketFactory {

	/**
	 * The context is created when the field initialises, before the constructor body runs.
	 * getInstance can throw NoSuchAlgorithmException, which the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SslClientFactory(KeyStore keyStore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(keyStore);

		// 使用系统默认的证书校验
		sslContext.init(null, null, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over an already connected socket. autoClose decides whether closing the TLS
		// socket also closes the underlying one.
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	public static HttpClient createSslClient() {

		DefaultHttpClient res = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// load(null, null) initialises an empty store, which KeyStore requires before it can
			// be used.
			trustStore.load(null, null);

			SSLSocketFactory sf = new SslClientFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// A thread-safe connection manager lets several requests share this client at once.
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			res = new DefaultHttpClient(ccm, params);

		} catch (Exception ex) {
			// The fallback client has neither the custom scheme registry nor the HTTP/1.1 and
			// UTF-8 parameters.
			res = new DefaultHttpClient();
		}
		return res;
	}
}
