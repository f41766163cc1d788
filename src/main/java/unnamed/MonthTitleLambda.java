package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two lambdas: kind 17 composes renderMonthTitle(bucket) again; kind 5 is Compose's materialize
 * fold (a library internal: ComposeSupport.applyModifierIfNeeded never reaches it here, type only).
 */
public final class MonthTitleLambda implements Function2 {
    public final Object value;
    public final int changed;
    public final byte kind;

    public MonthTitleLambda(Object bucket, int changed, byte kind) {
        this.value = bucket;
        this.changed = changed;
        this.kind = kind;
    }

    public MonthTitleLambda(cf0 composer, byte kind) {
        this(composer, 0, kind);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        if (kind != 17) {
            throw new UnsupportedOperationException("library internal: type only");
        }
        ComposeSupport.renderMonthTitle((DateBucket) value, (cf0) obj, changed | 1);
        return Unit.INSTANCE;
    }
}
