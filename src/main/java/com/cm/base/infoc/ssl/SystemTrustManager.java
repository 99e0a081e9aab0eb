/*
 * Wraps the X509 trust manager that the default TrustManagerFactory builds from the platform trust
 * store, and forwards client and server chain checks to it. Each instance looks up the delegate
 * once. requireSystemManager guards both checks: it throws CertificateException when no delegate
 * was found or the chain is null or empty, before the delegate sees the chain.
 */
package com.cm.base.infoc.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is delegated to the platform's default X509 trust manager. If none is available,
 * every chain is rejected.
 */
public final class SystemTrustManager implements X509TrustManager {
  // certificate checks are delegated to the platform's default trust store
  private final X509TrustManager systemManager = loadSystemManager();

  private static X509TrustManager loadSystemManager() {
    try {
      final TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trust anchors.
      factory.init((KeyStore) null);
      // The first X509 manager is used. If none exists or the factory fails, null is returned.
      for (final TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      e.printStackTrace();
    }
    return null;
  }

  private X509TrustManager requireSystemManager(final X509Certificate[] chain)
      throws CertificateException {
    if (systemManager == null) {
      throw new CertificateException("no default trust manager");
    }
    if (chain == null || chain.length == 0) {
      throw new CertificateException("empty certificate chain");
    }
    return systemManager;
  }

  @Override
  public final void checkClientTrusted(final X509Certificate[] chain, final String authType)
      throws CertificateException {
    requireSystemManager(chain).checkClientTrusted(chain, authType);
  }

  @Override
  public final void checkServerTrusted(final X509Certificate[] chain, final String authType)
      throws CertificateException {
    requireSystemManager(chain).checkServerTrusted(chain, authType);
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    if (systemManager == null) {
      // With no delegate, an empty array is returned rather than null.
      return new X509Certificate[0];
    }
    return systemManager.getAcceptedIssuers();
  }
}
