/*
 * Hostname checks go straight to the platform's default HttpsURLConnection verifier, so this class
 * adds no rules of its own.
 */
package com.cm.base.infoc.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(final String hostname, final SSLSession session) {
    // hostnames are checked by the platform's default verifier
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
