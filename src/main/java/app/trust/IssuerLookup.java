package app.trust;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued and signed a certificate.
 */
public interface IssuerLookup {
    /**
     * Returns the issuer of cert, or null when none is known.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
