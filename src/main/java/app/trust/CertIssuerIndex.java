/*
 * Indexes CA certificates by subject name and finds the issuer of a given certificate. findIssuer
 * narrows the candidates to those whose subject equals the certificate's issuer name, then returns
 * the first one whose public key verifies the certificate's signature. Equality and hashing depend
 * only on that map.
 */
package app.trust;

import app.check.Checks;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertIssuerIndex implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuers;

    /**
     * Certificates sharing a subject are kept in one LinkedHashSet, so they are tried in the order
     * given and an equal certificate passed twice is stored once.
     */
    public CertIssuerIndex(X509Certificate... caCerts) {
        Checks.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal caCertSubject = caCert.getSubjectX500Principal();
            Checks.checkNotNullExpressionValue(caCertSubject, "caCert.subjectX500Principal");
            Set list = (Set) map.get(caCertSubject);
            if (list == null) {
                list = new LinkedHashSet();
                map.put(caCertSubject, list);
            }
            list.add(caCert);
        }
        issuers = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal certIssuer = cert.getIssuerX500Principal();
        Set<X509Certificate> potentialIssuers = (Set) issuers.get(certIssuer);
        if (potentialIssuers == null) {
            return null;
        }
        for (X509Certificate potentialIssuer : potentialIssuers) {
            Certificate issuerCert = potentialIssuer;
            // verify throws when the key does not match the signature; the exception is swallowed
            // so the next candidate is tried, and null is returned if none match.
            try {
                cert.verify(issuerCert.getPublicKey());
                return potentialIssuer;
            } catch (Exception unused) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof CertIssuerIndex) && Checks.areEqual(((CertIssuerIndex) obj).issuers, this.issuers);
    }

    @Override
    public final int hashCode() {
        return this.issuers.hashCode();
    }
}
