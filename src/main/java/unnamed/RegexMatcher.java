package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign-in screen's tap on a found collection (kind 1): its address becomes the server URL. */
public final class RegexMatcher implements Function0 {
    public final LoginViewModel view;
    public final CollectionInfo collection;
    public final byte kind;

    public RegexMatcher(LoginViewModel view, CollectionInfo collection, byte kind) {
        this.view = view;
        this.collection = collection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        view.serverUrl.setValue(collection.subtitle);
        return Unit.INSTANCE;
    }
}
