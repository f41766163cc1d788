package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The sign-in screen's bound references to LoginViewModel's actions: kind 6 is save, 7
 * findCollections, 8 createCollection.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements vd0, ve0 {
    public final byte kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object a() {
        LoginViewModel view = (LoginViewModel) getBoundReceiver();
        switch (kind) {
            case 6:
                view.save();
                break;
            case 7:
                view.findCollections();
                break;
            default:
                view.createCollection();
        }
        return wc2.a;
    }
}
