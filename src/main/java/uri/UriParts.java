/*
 * Breaks a java.net.URI into editable parts and rebuilds a URI string from them. The constructor
 * keeps raw and decoded forms of each component and, for a non-empty query, a parsed parameter
 * list. toUriString prefers the fuller raw forms: the scheme-specific part over authority, path
 * and query; authority over host pieces; raw path over path; raw query over parameters. An edit to
 * a decoded field therefore shows only after the fields that shadow it are nulled, as setHost and
 * the UriUtils helpers do.
 */
package uri;

import buffer.TextBuffer;

import http.DefaultCharsets;

import navigation.Logger;

import net.AddressUtils;

import text.MimeTypes;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class UriParts {
    public Charset charset;
    public String fragment;
    public String host;
    public String authority;
    public String path;
    public int port;
    public ArrayList queryParams;
    public String schemeSpecificPart;
    public String userInfo;
    public String scheme;
    public String rawFragment;
    public String rawUserInfo;
    public String rawPath;
    public String rawQuery;

    public UriParts(URI uri) {
        this.scheme = uri.getScheme();
        this.schemeSpecificPart = uri.getRawSchemeSpecificPart();
        this.authority = uri.getRawAuthority();
        this.host = uri.getHost();
        this.port = uri.getPort();
        this.rawUserInfo = uri.getRawUserInfo();
        this.userInfo = uri.getUserInfo();
        this.rawPath = uri.getRawPath();
        this.path = uri.getPath();
        this.rawQuery = uri.getRawQuery();
        String rawQuery = uri.getRawQuery();
        // charset is still null here, so the query is always parsed with DefaultCharsets.DEFAULT.
        Charset charset = this.charset;
        if (charset == null) {
            charset = DefaultCharsets.DEFAULT;
        }
        if (rawQuery == null || rawQuery.isEmpty()) {
            this.queryParams = null;
        } else {
            BitSet query = UrlEncoding.QUERY;
            TextBuffer buffer = new TextBuffer(rawQuery.length());
            buffer.append(rawQuery);
            // '&' and ';' are both passed as pair delimiters. rawQuery is kept too and takes
            // priority in toUriString.
            this.queryParams = UrlEncoding.parse(buffer, charset, '&', ';');
        }
        this.rawFragment = uri.getRawFragment();
        this.fragment = uri.getFragment();
    }

    // Collapses leading slashes to one and, unless relative is set, makes the path start with "/"
    public static String normalizePath(String str, boolean z) {
        if (Logger.isBlank(str)) {
            return "";
        }
        int i = 0;
        // Counts leading slashes. For example, "///a/b" gives i = 3, and substring(2) keeps
        // "/a/b"; a single slash or none leaves the string as is.
        while (i < str.length() && str.charAt(i) == '/') {
            i++;
        }
        if (i > 1) {
            str = str.substring(i - 1);
        }
        // When z is false, "a/b" becomes "/a/b"; when z is true, it stays "a/b".
        return (z || str.startsWith("/")) ? str : MimeTypes.concat("/", str);
    }

    public final URI toUri() throws URISyntaxException {
        return new URI(toUriString());
    }

    public final String toUriString() {
        String str;
        StringBuilder sb = new StringBuilder();
        String scheme = this.scheme;
        if (scheme != null) {
            sb.append(scheme);
            sb.append(':');
        }
        // A non-null scheme-specific part stands in for authority, path and query together, and
        // the constructor fills it from the URI, so edits to those fields are ignored until it is
        // nulled.
        if (this.schemeSpecificPart != null) {
            sb.append(this.schemeSpecificPart);
        } else {
            // Authority takes priority over host, user info and port; setHost clears it so those
            // are used instead.
            if (this.authority != null) {
                sb.append("//");
                sb.append(this.authority);
            } else if (this.host != null) {
                sb.append("//");
                // Raw user info is copied as is; only the decoded form is percent-encoded with the
                // USERINFO set.
                if (this.rawUserInfo != null) {
                    sb.append(this.rawUserInfo);
                    sb.append("@");
                } else if (this.userInfo != null) {
                    StringBuilder sb2 = new StringBuilder();
                    Charset charset = this.charset;
                    if (charset == null) {
                        charset = DefaultCharsets.DEFAULT;
                    }
                    sb2.append(UrlEncoding.encode(this.userInfo, charset, UrlEncoding.USERINFO, false));
                    sb2.append("@");
                    str = sb2.toString();
                    sb.append(str);
                }
                // Hosts that AddressUtils reports as IPv6 are wrapped in brackets, so their colons
                // are not read as a port separator.
                if (AddressUtils.isIpv6Address(this.host)) {
                    sb.append("[");
                    sb.append(this.host);
                    str = "]";
                    sb.append(str);
                } else {
                    sb.append(this.host);
                }
                // URI.getPort returns -1 when there is no port, so negative ports are omitted.
                if (this.port >= 0) {
                    sb.append(":");
                    sb.append(this.port);
                }
            }
            String rawPath = this.rawPath;
            if (rawPath != null) {
                // z is true only when nothing has been written yet, so a bare relative path keeps
                // its form. After a scheme or authority the path must start with "/": host "a.com"
                // with path "x" gives "//a.com/x".
                sb.append(normalizePath(rawPath, sb.length() == 0));
            } else {
                String path = this.path;
                if (path != null) {
                    String normalized = normalizePath(path, sb.length() == 0);
                    StringBuilder sb3 = new StringBuilder();
                    Charset charset = this.charset;
                    if (charset == null) {
                        charset = DefaultCharsets.DEFAULT;
                    }
                    sb3.append(UrlEncoding.encode(normalized, charset, UrlEncoding.PATH, false));
                    sb.append(sb3.toString());
                }
            }
            String rawQuery = this.rawQuery;
            // The constructor fills rawQuery whenever the URI had a query, so queryParams is
            // serialized only after rawQuery is set to null.
            if (rawQuery != null) {
                sb.append("?");
                sb.append(rawQuery);
            } else {
                List list = this.queryParams;
                if (list != null && !list.isEmpty()) {
                    sb.append("?");
                    ArrayList params = this.queryParams;
                    Charset charset = this.charset;
                    if (charset == null) {
                        charset = DefaultCharsets.DEFAULT;
                    }
                    sb.append(UrlEncoding.format(params, charset));
                }
            }
        }
        String rawFragment = this.rawFragment;
        if (rawFragment != null) {
            sb.append("#");
            sb.append(rawFragment);
        } else if (this.fragment != null) {
            sb.append("#");
            str = this.fragment;
            Charset charset = this.charset;
            if (charset == null) {
                charset = DefaultCharsets.DEFAULT;
            }
            str = UrlEncoding.encode(str, charset, UrlEncoding.FRAGMENT, false);
            sb.append(str);
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * Clearing schemeSpecificPart and authority makes toUriString rebuild the authority from host,
     * user info and port.
     */
    public final void setHost(String str) {
        this.host = str;
        this.schemeSpecificPart = null;
        this.authority = null;
    }

    @Override
    public final String toString() {
        return toUriString();
    }
}
