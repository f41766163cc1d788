package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The sync-settings screen's sign-in prompt button (kind 4), shown while no account is set up.
 * MainActivity shows the sign-in screen instead then, and the first commit gives no body for it.
 */
public final class ClickBlock implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ClickBlock(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("the first commit gives no body for ClickBlock kind " + kind);
    }
}
