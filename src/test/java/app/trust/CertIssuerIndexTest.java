/*
 * Checks that CertIssuerIndex picks an issuer by the key that signed a certificate, not by subject
 * name alone, using two CA certificates with the same name and a leaf signed by one of them. It
 * also checks that an index with no matching key finds nothing, and how duplicates affect
 * equality.
 */
package app.trust;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class CertIssuerIndexTest {
    /**
     * Decodes base64 DER text and parses it with the JDK's X.509 CertificateFactory.
     */
    private static X509Certificate cert(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    @Test
    public void findsTheIssuerWhoseKeySignedTheCertificate() throws Exception {
        // Two CAs named CN=CA with different keys, and a leaf signed by the first.
        X509Certificate ca = cert("MIIBAzCBqgIBATAKBggqhkjOPQQDAjANMQswCQYDVQQDDAJDQTAgFw0yNjEyMTYwMDQxNTJaGA8yMTI2MTEyMjAwNDE1MlowDTELMAkGA1UEAwwCQ0EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARu7DDbogIKbN1G3UztAUp0YALYkdw4HD+t2f0YQNS1ICeEhh0igOsOvB5fMZXXRi2WjI5mwOrTzTEUZmU5mosDMAoGCCqGSM49BAMCA0gAMEUCIAm6GK6eG3206hs6Aqyl7co7xiOJ/zIDoVGY76JgpbV6AiEAjRgwEzmn4D4EBevYtri1h25O9NM1H3KYUE5oxeDIKHg=");
        X509Certificate other = cert("MIIBBDCBqgIBATAKBggqhkjOPQQDAjANMQswCQYDVQQDDAJDQTAgFw0yNjEyMTYwMDQxNTJaGA8yMTI2MTEyMjAwNDE1MlowDTELMAkGA1UEAwwCQ0EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATnlpk2iXC6w0OUqJgaHGVhiJHIPE4Gn0XRBXJchgwp4EuP01dDiOCOsxq0hH8gua9vrPjuFBOeUH0pTASGHVylMAoGCCqGSM49BAMCA0kAMEYCIQCxJ7dG26tXe3eCnzGM9iEdVFmpOQkpes9vM0V72IbU0gIhANiJsfwFMuCgPjpT04TH8yfcPyk4q4G9NI/HUyQYXyn2");
        X509Certificate leaf = cert("MIIBATCBqQIBAjAKBggqhkjOPQQDAjANMQswCQYDVQQDDAJDQTAgFw0yNjEyMTYwMDQxNTNaGA8yMTI2MTEyMjAwNDE1M1owDDEKMAgGA1UEAwwBTDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABOWnUmqZh4vGzR5bhoeNhXiY2LsMpCgcbMhleQt+TdCvOdGnK0jZIKIHz4IColV5aVKgzw72luzFXr8Eep/JQ14wCgYIKoZIzj0EAwIDRwAwRAIgVUmQoHyfZXMpsdsiKQ1mE9NzewPJ9nOKARmw50P5C8kCIA6m72ZjMwCgLbfje9ZFurQL//AppcWGJottBX4RijGD");
        // The other CA comes first, so a lookup that stopped at the first name match would return
        // the wrong certificate.
        CertIssuerIndex index = new CertIssuerIndex(other, ca);
        assertSame(ca, index.findIssuer(leaf));
        // With only the same-named CA whose key did not sign the leaf, findIssuer returns null
        // instead of that CA.
        assertNull(new CertIssuerIndex(other).findIssuer(leaf));
        // Listing ca twice gives an index equal to the one with ca once, so duplicates do not
        // change equality.
        assertEquals(new CertIssuerIndex(other, ca, ca), index);
    }
}
