package unnamed;

import dk.rpix.noter.R;

/** The sign-in screen's labels, placeholder, icon and button texts: each shows one string. */
public final class CoroutineUtils {
    public static final on serverUrlLabel = text(R.string.login_server_url);
    public static final on serverUrlPlaceholder = text(R.string.login_server_url_hint);
    public static final on emailLabel = text(R.string.login_username);
    public static final on passwordLabel = text(R.string.login_password);
    public static final on passwordTrailingIcon = text(R.string.login_password_saved);
    public static final on saveButtonContent = text(R.string.button_save);
    public static final on findCollectionsButtonContent = text(R.string.button_find_collections);
    public static final on createCollectionButtonContent = text(R.string.button_create_collection);
    public static final on closeButtonContent = text(R.string.button_close);

    private static on text(int id) {
        return new on(id, false, (ke0) (composer, changed) -> {
            c82.b(ur0.D(id, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
            return wc2.a;
        });
    }
}
