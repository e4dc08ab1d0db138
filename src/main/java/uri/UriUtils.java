/*
 * Static URI helpers built on UriParts. toHttpHost pulls host, port and scheme out of an absolute
 * URI into a HostTarget, reading the raw authority when java.net.URI finds no host. normalizeUri,
 * stripUserInfo and replaceHost each load a UriParts, change decoded fields, null the raw or
 * combined fields that would shadow them and rebuild the URI. resolveUri resolves a reference
 * against a base and then normalizes the result.
 */
package uri;

import http.HostTarget;

import androidx.appcompat.app.w_2;

import navigation.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

public final class UriUtils {

    public static HostTarget toHttpHost(URI uri) {
        int i;
        if (uri == null) {
            return null;
        }
        HostTarget hostTarget = null;
        // Relative URIs have no host, so they yield null.
        if (!uri.isAbsolute()) {
            return null;
        }
        int port = uri.getPort();
        String host = uri.getHost();
        if (host != null) {
            i = port;
        } else {
            host = uri.getAuthority();
            if (host != null) {
                // strip user info before '@' and the port after ':'
                int indexOf = host.indexOf(64);
                if (indexOf >= 0) {
                    // An '@' as the last character leaves no host, and the method returns null.
                    if (host.length() > indexOf + 1) {
                        host = host.substring(indexOf + 1);
                    } else {
                        host = null;
                    }
                }
                if (host != null) {
                    int indexOf2 = host.indexOf(58);
                    if (indexOf2 >= 0) {
                        int i2 = indexOf2 + 1;
                        int i3 = 0;
                        // Counts only the digits right after ':'. With none, or with a value too
                        // large for int, the port stays as URI reported it, while the host is
                        // still cut at ':'.
                        for (int i4 = i2; i4 < host.length() && Character.isDigit(host.charAt(i4)); i4++) {
                            i3++;
                        }
                        if (i3 > 0) {
                            try {
                                port = Integer.parseInt(host.substring(i2, i2 + i3));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        host = host.substring(0, indexOf2);
                    }
                }
            }
            i = port;
        }
        String scheme = uri.getScheme();
        // Blank hosts and any IllegalArgumentException from HostTarget both give null.
        if (!Logger.isBlank(host)) {
            try {
                hostTarget = new HostTarget(host, i, scheme);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return hostTarget;
    }

    // Removes "." and ".." path segments and lower-cases scheme and host
    public static URI normalizeUri(URI uri) throws URISyntaxException {
        String separator;
        // Opaque URIs and URIs without an authority, such as "mailto:a@b" or "file:/x", are
        // returned unchanged.
        if (uri.isOpaque() || uri.getAuthority() == null) {
            return uri;
        }
        w_2.f("Base URI must be absolute", uri.isAbsolute());
        UriParts uriBuilder = new UriParts(uri);
        String path = uriBuilder.path;
        // Resolves dot segments with a stack. "/a/./b/../c/" keeps a and c and, because the
        // original ends in "/", gives "/a/c/". ".." at the root and empty segments are dropped. An
        // empty path becomes "/", since both lastIndexOf and length - 1 are -1.
        if (path != null && !path.equals("/")) {
            String[] split = path.split("/");
            Stack stack = new Stack();
            for (String segment : split) {
                if (!segment.isEmpty() && !".".equals(segment)) {
                    if (!"..".equals(segment)) {
                        stack.push(segment);
                    } else if (!stack.isEmpty()) {
                        stack.pop();
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = stack.iterator();
            while (true) {
                separator = "/";
                if (!it.hasNext()) {
                    break;
                }
                sb.append(separator);
                sb.append((String) it.next());
            }
            // String.split drops trailing empty strings, so the trailing slash is checked on the
            // original path.
            if (path.lastIndexOf(47) == path.length() - 1) {
                sb.append(separator);
            }
            uriBuilder.path = sb.toString();
            // Clearing these makes toUriString encode the new decoded path; the raw query is still
            // kept.
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.rawPath = null;
        }
        String scheme = uriBuilder.scheme;
        if (scheme != null) {
            uriBuilder.scheme = scheme.toLowerCase(Locale.ROOT);
        }
        String host = uriBuilder.host;
        if (host != null) {
            // setHost also clears the authority, so user info and port are rebuilt from their own
            // fields.
            uriBuilder.setHost(host.toLowerCase(Locale.ROOT));
        }
        return uriBuilder.toUri();
    }

    public static URI resolveUri(URI uri, URI uri2) {
        URI resolve;
        String relative = uri2.toASCIIString();
        if (relative.startsWith("?")) {
            String base = uri.toASCIIString();
            int indexOf = base.indexOf(63);
            if (indexOf > -1) {
                base = base.substring(0, indexOf);
            }
            return URI.create(base + relative);
        }
        // An empty reference resolves against "#" and is cut at '#', giving the base without its
        // fragment.
        if (relative.isEmpty()) {
            String resolved = uri.resolve(URI.create("#")).toASCIIString();
            resolve = URI.create(resolved.substring(0, resolved.indexOf(35)));
        } else {
            resolve = uri.resolve(uri2);
        }
        try {
            return normalizeUri(resolve);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Drops user info and fragment, lowercases the host and turns an empty path into "/"; opaque
     * URIs pass through.
     */
    public static URI stripUserInfo(URI uri) throws URISyntaxException {
        if (uri.isOpaque()) {
            return uri;
        }
        UriParts uriBuilder = new UriParts(uri);
        if (uriBuilder.userInfo != null) {
            // All four fields must be nulled; otherwise schemeSpecificPart, authority or
            // rawUserInfo would put the user info back in toUriString.
            uriBuilder.userInfo = null;
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.authority = null;
            uriBuilder.rawUserInfo = null;
        }
        if (Logger.isEmpty(uriBuilder.path)) {
            uriBuilder.path = "/";
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.rawPath = null;
        }
        String str = uriBuilder.host;
        if (str != null) {
            uriBuilder.setHost(str.toLowerCase(Locale.ROOT));
        }
        uriBuilder.fragment = null;
        uriBuilder.rawFragment = null;
        return uriBuilder.toUri();
    }

    public static URI replaceHost(URI uri, HostTarget hostTarget, boolean z) throws URISyntaxException {
        int i;
        if (uri.isOpaque()) {
            return uri;
        }
        UriParts uriBuilder = new UriParts(uri);
        // A negative target port is stored as -1, which toUriString omits.
        if (hostTarget != null) {
            uriBuilder.scheme = hostTarget.schemeName;
            uriBuilder.setHost(hostTarget.hostName);
            if (hostTarget.port < 0) {
                i = -1;
            } else {
                i = hostTarget.port;
            }
            uriBuilder.port = i;
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.authority = null;
        } else {
            // Without a target, the scheme, host and port are all cleared, leaving a relative URI
            // of path, query and fragment.
            uriBuilder.scheme = null;
            uriBuilder.setHost(null);
            uriBuilder.port = -1;
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.authority = null;
        }
        if (z) {
            uriBuilder.fragment = null;
            uriBuilder.rawFragment = null;
        }
        if (Logger.isEmpty(uriBuilder.path)) {
            uriBuilder.path = "/";
            uriBuilder.schemeSpecificPart = null;
            uriBuilder.rawPath = null;
        }
        return uriBuilder.toUri();
    }
}
