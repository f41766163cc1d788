package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The confirm button of the dialog in ScreenContentLambda kind 2 (kind 29). No screen of the first
 * commit shows that dialog or tells what confirming does.
 */
public final class DialogActionLambda implements Function0 {
    public final DialogState dialog;
    public final byte kind;

    public DialogActionLambda(DialogState dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
