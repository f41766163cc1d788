/*
 * Client for a WebDAV and CalDAV server over HTTPS, using OkHttp with Basic credentials. The
 * constructor checks the address, derives a base URL of scheme, host and non-default port plus a
 * base path, and builds a client with timeouts and an AuthInterceptor. The PROPFIND and REPORT
 * methods build XML bodies and pass them to sendXmlRequest, which encodes the body and sets the
 * Depth header. That in turn calls sendRequest, which resolves the path, maps 401 to AuthException
 * and I/O errors to IOFailure. Callers then map status codes to results or DavException and read
 * the multistatus XML.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.ByteString;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class WebDavClient {
    public final HttpUrl url;
    public final String baseUrl;
    public final String basePath;
    public final OkHttpClient httpClient;

    public WebDavClient(String address, String username, String password) {
        HttpUrl url;
        String scheme;

        try {
            // The address is trimmed and encoded before parsing, and a parse failure is rethrown
            // with the raw address in the message.
            String encoded = CoroutineUtils.encode(StringsKt.trim(address).toString());
            url = HttpUrl.get(encoded);
            scheme = url.scheme();
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException(
                "ugyldig adresse: ".concat(address),
                ex
            );
        }

        // Failures.illegalArgument throws IllegalArgumentException, so construction fails for an
        // address that is not secure; throw null is never reached.
        if (!url.isHttps()) {
            Failures.illegalArgument("adressen skal begynde med https://");
            throw null;
        }

        this.url = url;

        // Only https gets past the check above, so defPort is 443 here.
        int defPort = scheme.equals("http") ? 80 : (scheme.equals("https") ? 443 : -1);

        String host = this.url.host();
        // An IPv6 host such as ::1 contains ':' and must be bracketed in a URL, giving [::1].
        String encodedHost = (StringsKt.contains(host, ':', false))
            ? "[" + host + "]"
            : host;

        int port = this.url.port();

        // The port is written only when it differs from the default, e.g. 8443 gives ":8443" and
        // 443 gives "".
        String encodedPort = (port != defPort)
            ? ":" + port
            : "";

        this.baseUrl = new StringBuilder(scheme)
            .append("://")
            .append(encodedHost)
            .append(encodedPort)
            .toString();

        this.basePath = CoroutineUtils.normalizePath(this.url.encodedPath());

        Charset encoding = Charsets.UTF_8;
        String credentials = new StringBuilder(username)
            .append(':')
            .append(password)
            .toString();

        // The credential is Base64 of "username:password" in UTF-8, e.g. "u:p" becomes "Basic
        // dTpw".
        String authorization = "Basic ".concat(
            ByteString.of(Objects.requireNonNull(credentials.getBytes(encoding)))
                .base64()
        );

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Connect, read and write each time out after 30 s, and a whole call is capped at 60 s.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.callTimeout(60L, TimeUnit.SECONDS);

        clientBuilder.interceptors().add(new AuthInterceptor(authorization));

        this.httpClient = clientBuilder.build();
    }

    // Returns the first matching descendant found in any of the given elements.
    public static final Element findFirstElement(ArrayList elements, String namespace, String localName) {
        int size = elements.size();
        for (int i = 0; i < size; i++) {
            Element element = (Element) CollectionsKt.firstOrNull(
                DavXml.findElements((Element) elements.get(i), namespace, localName));
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    /**
     * A depth-0 PROPFIND for resourcetype: 207 multistatus means the resource exists, 404 means it
     * does not, and any other status throws DavException with that code.
     */
    public final boolean exists(String path) throws DavException {
        String body = "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/></D:prop></D:propfind>";

        DavResponse response = this.sendXmlRequest("PROPFIND", path, body, "0");

        switch (response.code) {
            case 207:
                return true;

            case 404:
                return false;

            default:
                throw new DavException("PROPFIND ".concat(path), response.code);
        }
    }

    public final String getEtag(String path) throws DavException {
        String body = "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:getetag/></D:prop></D:propfind>";

        DavResponse response = this.sendXmlRequest("PROPFIND", path, body, "0");

        if (response.code != 207) {
            throw new DavException("kunne ikke hente etag", response.code);
        }

        byte[] data = (byte[]) response.body;

        // Takes the first getetag anywhere in the response document, not tied to a particular
        // response or propstat element.
        Node node = DavXml.parse(data).getElementsByTagNameNS("DAV:", "getetag").item(0);

        String etag = (node != null) ? node.getTextContent() : null;

        // A missing or empty etag throws, with the 207 status as the code.
        if (etag == null || etag.length() == 0) {
            throw new DavException("svar uden etag", response.code);
        }

        return etag;
    }

    public final String getCurrentUserPrincipal() throws DavException {
        String body = "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:current-user-principal/></D:prop></D:propfind>";

        DavResponse response = sendXmlRequest("PROPFIND", "/", body, "0");

        // 405 and 501 mean the method is not supported at the root, and both become
        // UnsupportedDavException rather than DavException.
        if (response.code == 405 || response.code == 501) {
            throw new UnsupportedDavException();
        }

        if (response.code != 207) {
            throw new DavException("PROPFIND /", response.code);
        }

        Object parsed;

        // Malformed XML is caught and wrapped as a failure, so it leads through null xml, nodes
        // and principal to UnsupportedDavException instead of a parse error.
        try {
            parsed = DavXml.parse((byte[]) response.body);
        } catch (Throwable ex) {
            parsed = new Result.Failure(ex);
        }

        Element xml = parsed instanceof Result.Failure ? null : (Element) parsed;

        Element principal = null;

        NodeList nodes = xml != null ? xml.getElementsByTagNameNS("DAV:", "current-user-principal") : null;

        if (nodes != null) {
            principal = (Element)nodes.item(0);
        }

        String href = null;

        Element hrefEl = null;

        if (principal != null) {
            NodeList hrefs = principal.getElementsByTagNameNS("DAV:", "href");

            if (hrefs != null) {
                hrefEl = (Element)hrefs.item(0);
            }
        }

        if (hrefEl != null) {
            href = hrefEl.getTextContent();
        }

        if (href != null && !StringsKt.isBlank(href)) {
            // A non-blank href is normalized and then encoded before it is returned.
            return CoroutineUtils.encode(CoroutineUtils.normalizePath(href));
        } else {
            throw new UnsupportedDavException();
        }
    }

    /**
     * The user's calendar home: the calendar-home-set of the current user's principal, as a decoded
     * path, which sendRequest encodes.
     */
    public final String findHomePath() throws DavException {
        String principal = CoroutineUtils.normalizePath(getCurrentUserPrincipal());
        DavResponse response = sendXmlRequest("PROPFIND", principal,
            "<D:propfind xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\"><D:prop><C:calendar-home-set/></D:prop></D:propfind>", "0");
        if (response.code != 207) {
            throw new DavException("PROPFIND ".concat(principal), response.code);
        }
        // Unlike getCurrentUserPrincipal, a parse error here is not caught.
        Element home = (Element) DavXml.parse((byte[]) response.body)
            .getElementsByTagNameNS("urn:ietf:params:xml:ns:caldav", "calendar-home-set").item(0);
        Node hrefNode = home != null ? home.getElementsByTagNameNS("DAV:", "href").item(0) : null;
        String href = hrefNode != null ? hrefNode.getTextContent() : null;
        // A missing home element or a blank href throws DavException carrying the 207 code.
        if (href == null || StringsKt.isBlank(href)) {
            throw new DavException("svar uden calendar-home-set", response.code);
        }
        return CoroutineUtils.normalizePath(href);
    }

    /** Whether the server answers at all: an OPTIONS request that ends in no I/O failure. */
    public final boolean checkConnection() {
        try {
            // baseUrl contains "://", so sendRequest uses it as is.
            sendRequest("OPTIONS", this.baseUrl, null, java.util.Collections.emptyMap());
        } catch (Throwable failure) {
            // Only IOFailure yields false; any other failure, such as AuthException on 401, is
            // swallowed and the method returns true.
            if (failure instanceof IOFailure) {
                return false;
            }
        }
        return true;
    }

    public final DavResponse sendRequest(String method, String path, RequestBody body, Map headers) {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // A path containing "://" is taken as a full URL; any other path is encoded and
            // appended to baseUrl.
            String target = StringsKt.contains(path, "://", false)
                ? path
                : this.baseUrl + CoroutineUtils.encodeSegment(path);

            requestBuilder.url(HttpUrl.get(target));

            for (Object item : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // header replaces any earlier value with the same name.
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }

            if (method.equals("GET")) {
                requestBuilder.method("GET", null);
            } else if (method.equals("DELETE")) {
                requestBuilder.method("DELETE", RequestBody.EMPTY);
            } else {
                // OkHttp requires a body for methods such as PUT and REPORT, so a missing body
                // becomes zero bytes.
                if (body == null) {
                    byte[] bytes = new byte[0];
                    body = RequestBody.create(bytes, null, 0, 0);
                }

                requestBuilder.method(method, body);
            }

            try {
                OkHttpClient client = this.httpClient;
                Request call = requestBuilder.build();
                Response response = client.newCall(call).execute();

                DavResponse result;

                try {
                    // The body is read fully into memory before the status is checked, so the
                    // response can be closed afterwards.
                    byte[] data = response.body().bytes();
                    int code = response.code();

                    switch (code) {
                        case 401:
                            // Thrown inside the inner try, so the catch below closes the response
                            // before rethrowing.
                            throw new AuthException("forkert brugernavn eller adgangskode", 401);
                        default:
                            result = new DavResponse(code, response.headers(), data);
                    }
                } catch (Throwable failure) {
                    CloseableKt.closeFinally(response, failure);
                    throw failure;
                }

                response.close();
                return result;
            } catch (IOException ex) {
                String message = ex.getMessage();
                // A message-less IOException falls back to its class name, e.g. a bare
                // SocketTimeoutException gives "SocketTimeoutException".
                throw new IOFailure(message == null ? ex.getClass().getSimpleName() : message, ex);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged; wrapping it in throw only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final SyncResult syncCollection(String syncToken) throws DavException {
        try {
            // A first sync sends an empty sync-token element; later syncs send the escaped token
            // from the previous SyncResult.
            String requestXml = "<D:sync-collection xmlns:D=\"DAV:\">" +
                (syncToken != null ? "<D:sync-token>" + DavXml.escape(syncToken) + "</D:sync-token>" : "<D:sync-token/>") +
                "<D:sync-level>1</D:sync-level><D:prop><D:getetag/></D:prop></D:sync-collection>";
            // A null Depth argument means no Depth header is sent with this REPORT.
            DavResponse response = this.sendXmlRequest("REPORT", this.basePath, requestXml, null);

            byte[] data = (byte[]) response.body;
            int code = response.code;
            // With a token, 403, 409 and 410 mean the server rejected it; without a token, these
            // codes fall through to DavException.
            if (syncToken != null && ArraysKt.toSet(new Integer[]{403, 409, 410}).contains(code)) {
                throw new InvalidSyncTokenException("ugyldigt sync-token");
            }
            if (code != 207) {
                // The error message holds at most the first 200 characters of the body, decoded as
                // UTF-8.
                throw new DavException(StringsKt.take(new String(data, Charsets.UTF_8), 200), code);
            }

            Element root = DavXml.parse(data);
            ArrayList entries = new ArrayList<>();
            ArrayList responses = DavXml.findElements(root, "DAV:", "response");

            for (Object item : responses) {
                Element responseEl = (Element) item;
                String href = DavXml.findText(responseEl, new XmlName("DAV:", "href"));
                if (href == null) {
                    href = "";
                }

                String path = CoroutineUtils.normalizePath(href);
                // Paths ending in / are skipped as collection paths.
                if (path.endsWith("/")) {
                    continue;
                }

                String status = DavXml.findText(responseEl, new XmlName("DAV:", "status"));
                if (status == null) {
                    status = "";
                }

                // A response-level status such as "HTTP/1.1 404 Not Found" marks a removed member,
                // recorded with a null etag.
                if (StringsKt.contains(status, " 404", false)) {
                    entries.add(new SyncEntry(path, null));
                    continue;
                }

                ArrayList propstats = DavXml.findElements(responseEl, "DAV:", "propstat");

                int count = propstats.size();

                String etag = null;

                // The etag comes from the last propstat whose status contains " 200"; a later 200
                // propstat without getetag resets it to null.
                for (int i = 0; i < count; ++i) {
                    Element propstat = (Element) propstats.get(i);
                    String propStatus = DavXml.findText(propstat, new XmlName("DAV:", "status"));
                    if (propStatus == null) {
                        propStatus = "";
                    }

                    if (StringsKt.contains(propStatus, " 200", false)) {
                        etag = DavXml.findText(propstat, new XmlName("DAV:", "prop"), new XmlName("DAV:", "getetag"));
                    }
                }

                // A present member with no non-empty etag is left out of the result.
                if (etag != null && etag.length() != 0) {
                    entries.add(new SyncEntry(path, etag));
                }
            }

            String token = DavXml.findText(root, new XmlName("DAV:", "sync-token"));
            // A missing or empty sync-token throws DavException with the response status.
            if (token == null || token.length() == 0) {
                throw new DavException("svar uden sync-token", code);
            }
            return new SyncResult(token, entries);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final DavResponse sendXmlRequest(String method, String path, String body, String mediaType) {
        // The fourth parameter, mediaType, is sent as the Depth header value, not as a content
        // type.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>".concat(body);

        MediaType contentType = DavXml.contentType;
        Charset charset = Charsets.UTF_8;

        // If the content type names a charset that can be loaded, the XML is encoded in it;
        // otherwise UTF-8 is used and "; charset=utf-8" is appended to the type.
        if (contentType != null) {
            // The first parameter named charset, in any case.
            String charsetName = contentType.parameter("charset");

            if (charsetName != null) {
                try {
                    // Both an invalid name and an unsupported charset are subclasses of
                    // IllegalArgumentException, so each falls back to UTF-8.
                    charset = Charset.forName(charsetName);
                } catch (IllegalArgumentException ex) {
                    charset = null;
                }
            } else {
                charset = null;
            }

            if (charset == null) {
                charset = Charsets.UTF_8;
                String withCharset = contentType + "; charset=utf-8";
                contentType = null;
                try {
                    // If the extended type does not parse, contentType stays null and the body is
                    // sent without a content type.
                    contentType = MediaType.get(withCharset);
                } catch (IllegalArgumentException ex) {
                }
            }
        }

        byte[] bytes = xml.getBytes(charset);
        int length = bytes.length;

        RequestBody requestBody = RequestBody.create(bytes, contentType, 0, length);
        Map headers;
        if (mediaType != null) {
            headers = Collections.singletonMap("Depth", mediaType);
        } else {
            headers = MapsKt.emptyMap();
        }

        return sendRequest(method, path, requestBody, headers);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
