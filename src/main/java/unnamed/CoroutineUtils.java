package unnamed;

import dk.rpix.noter.R;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The WebDAV client's URL paths (hrefs are kept decoded and encoded again for each request), and
 * the sign-in and sync-settings screens' labels, placeholder, icon and button texts and the
 * editor's placeholders: each shows one string.
 */
public final class CoroutineUtils {
    private static final String PATH_CHARS = "-._~!$&'()*+,;=:@/";

    private CoroutineUtils() {}

    /** Percent-encodes what may not stand in a URL as typed, keeping existing escapes. */
    public static String encode(String address) {
        return percentEncode(address, PATH_CHARS + "%?#[]");
    }

    /** Percent-encodes a decoded path for a request URL. */
    public static String encodeSegment(String path) {
        return percentEncode(path, PATH_CHARS);
    }

    /** An href as a decoded path: an absolute URL loses its scheme and host, %XX is decoded. */
    public static String normalizePath(String href) {
        String path = href.trim();
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < path.length(); ) {
            if (path.charAt(i) == '%' && i + 2 < path.length() && Character.digit(path.charAt(i + 1), 16) >= 0 && Character.digit(path.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(path.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int codePoint = path.codePointAt(i);
                byte[] utf8 = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                bytes.write(utf8, 0, utf8.length);
                i += Character.charCount(codePoint);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static String percentEncode(String text, String allowed) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            char ch = (char) (b & 0xff);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || allowed.indexOf(ch) >= 0) {
                out.append(ch);
            } else {
                out.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return out.toString();
    }

    /** kotlinx-coroutines' isActive, coroutineScope and runBlocking, for library kinds: types only. */
    public static boolean isActive(Scope scope) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static Object scoped(Transform block, kotlin.coroutines.Continuation completion) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static Object runBlocking(Interceptor context, WorkerSuspendLambda block) throws InterruptedException {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static final on serverUrlLabel = text(R.string.login_server_url);
    public static final on serverUrlPlaceholder = text(R.string.login_server_url_hint);
    public static final on emailLabel = text(R.string.login_username);
    public static final on passwordLabel = text(R.string.login_password);
    public static final on passwordTrailingIcon = text(R.string.login_password_saved);
    public static final on saveButtonContent = text(R.string.button_save);
    public static final on findCollectionsButtonContent = text(R.string.button_find_collections);
    public static final on createCollectionButtonContent = text(R.string.button_create_collection);
    public static final on closeButtonContent = text(R.string.button_close);
    public static final on titleHint = text(R.string.title_hint);
    public static final on searchHint = text(R.string.search_hint);
    public static final on tagsHint = text(R.string.tags_hint);
    /** The sync-settings screen's prompt and status-action buttons, never shown: the first commit gives no texts for them. */
    public static final on promptButtonContent = null;
    public static final on statusActionContent = null;

    private static on text(int id) {
        return new on(id, false, (Function2) (composer, changed) -> {
            c82.b(ur0.D(id, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
            return Unit.INSTANCE;
        });
    }
}
