package unnamed;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

/** Stands in for merged library lambdas (obfuscated f); kind 2 is activity-compose's launcher key, a random UUID. */
public final class f implements Function0 {
    private final byte kind;

    public f(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new UnsupportedOperationException("library internal: type only");
        }
        return UUID.randomUUID().toString();
    }
}
