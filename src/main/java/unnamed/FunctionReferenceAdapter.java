/*
 * Dispatches a Kotlin function reference, bound to a view model, to the action that kind picks.
 * The no-argument invoke serves references used as Function0, and the one-argument invoke serves
 * those used as Function1. The receiver given to the constructor is what getBoundReceiver later
 * returns. Each branch casts that receiver to the type its action needs, and both invokes return
 * Unit.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;

/**
 * The screens' bound references to their view models' actions. Without an argument (a): kind 6 is
 * LoginViewModel's save, 7 findCollections, 8 createCollection. With one (k): kind 2 is
 * NoteEditor's onTitle, 3 onTags, 4 onEditorChanged, and 7 LoginViewModel's changeBackgroundSync.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function0, Function1, KFunction {
    public final byte kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The cast runs before the switch, so every kind that reaches this invoke needs a
        // LoginViewModel receiver, or a ClassCastException follows.
        LoginViewModel view = (LoginViewModel) getBoundReceiver();
        switch (kind) {
            case 6:
                view.save();
                break;
            case 7:
                view.findCollections();
                break;
            // Kind 8, and every kind other than 6 or 7, ends here.
            default:
                view.createCollection();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2:
                ((NoteEditor) getBoundReceiver()).onTitle((String) value);
                break;
            case 3:
                ((NoteEditor) getBoundReceiver()).onTags((String) value);
                break;
            case 4:
                ((NoteEditor) getBoundReceiver()).onEditorChanged((TextFieldValue) value);
                break;
            // Kind 7, and every kind other than 2 to 4, lands here, so value must be a Boolean.
            default:
                ((LoginViewModel) getBoundReceiver()).changeBackgroundSync((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
