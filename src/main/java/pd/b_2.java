/*
 * Selects which entry of an ordered list of TLS connection settings to apply to an SSLSocket
 * across repeated connection attempts. Field b remembers where the next call resumes, c records
 * whether a later entry could still match, and d marks the attempt as a fallback. Each call picks
 * the first matching entry from b onward, narrows the socket's enabled cipher suites and protocols
 * by it, and adds TLS_FALLBACK_SCSV on a fallback attempt.
 */
package pd;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import md.h_2;
import md.j_2;

public final class b_2 {
    public boolean c;
    public boolean d;
    public int b = 0;
    public final List<j_2> a;

    public b_2(List<j_2> connectionSpecs) {
        this.a = connectionSpecs;
    }

    public final j_2 a(SSLSocket sslSocket) throws IOException {
        j_2 tlsConfiguration = null;
        int i = this.b;
        // The search starts at b, not 0, so an entry already used is not tried again; for example,
        // with three entries and b = 0, if only entry 1 matches, b becomes 2.
        for (int size = this.a.size(); i < size; ++i) {
            j_2 connectionSpec = this.a.get(i);
            if (connectionSpec.a(sslSocket)) {
                this.b = i + 1;
                tlsConfiguration = connectionSpec;
                break;
            }
        }

        // With no match from b onward the call fails, and the message reports d, the list and the
        // socket's enabled protocols.
        if (tlsConfiguration == null) {
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + this.d + ", modes=" + this.a +
                            ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        boolean fallbackPossible = false;
        // c becomes true only if some entry after the chosen one also matches this socket; in the
        // example above, that depends on entry 2 alone.
        for (int index = this.b; index < this.a.size(); ++index) {
            if (this.a.get(index).a(sslSocket)) {
                fallbackPossible = true;
                break;
            }
        }
        this.c = fallbackPossible;

        boolean isFallback = this.d;
        String[] cipherSuites;
        // Cipher suites and protocols are taken from the socket unchanged when the chosen entry's
        // c or d array is null; otherwise nd.c_2.n combines them with that array.
        if (tlsConfiguration.c != null) {
            cipherSuites = nd.c_2.n(h_2.b, sslSocket.getEnabledCipherSuites(), tlsConfiguration.c);
        } else {
            cipherSuites = sslSocket.getEnabledCipherSuites();
        }
        String[] tlsVersions = tlsConfiguration.d != null
                ? nd.c_2.n(nd.c_2.f_3, sslSocket.getEnabledProtocols(), tlsConfiguration.d)
                : sslSocket.getEnabledProtocols();

        String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator comparator = h_2.b;
        int fallbackScsvIndex = -1;
        // The supported list is searched, not the enabled one, using comparator h_2.b, and only a
        // compare result of 0 counts as a match.
        for (int k = 0; k < supportedCipherSuites.length; ++k) {
            if (comparator.compare(supportedCipherSuites[k], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = k;
                break;
            }
        }
        // On a fallback attempt, signal it to the server by adding TLS_FALLBACK_SCSV
        if (isFallback && fallbackScsvIndex != -1) {
            String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
            // The marker is appended after the existing suites, so three suites become four with
            // TLS_FALLBACK_SCSV last.
            int newLength = cipherSuites.length + 1;
            String[] withFallback = new String[newLength];
            System.arraycopy(cipherSuites, 0, withFallback, 0, cipherSuites.length);
            withFallback[newLength - 1] = fallbackScsv;
            cipherSuites = withFallback;
        }

        j_2.a_2 builder = new j_2.a_2(tlsConfiguration);
        builder.a(cipherSuites);
        builder.b(tlsVersions);
        j_2 specToApply = new j_2(builder);
        String[] protocols = specToApply.d;
        // A null array leaves the socket's current setting untouched.
        if (protocols != null) {
            sslSocket.setEnabledProtocols(protocols);
        }
        String[] enabledCipherSuites = specToApply.c;
        if (enabledCipherSuites != null) {
            sslSocket.setEnabledCipherSuites(enabledCipherSuites);
        }
        // The matched entry from the list is returned, not the rebuilt one that was applied to the
        // socket.
        return tlsConfiguration;
    }
}
