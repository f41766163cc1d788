/*
 * A singleton two-argument function that forwards a Locale and a pattern skeleton to Android's
 * DateFormat.getBestDateTimePattern and returns the localized pattern string.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GetBestDateTimePattern extends FunctionReferenceImpl implements Function2 {
    public static final GetBestDateTimePattern INSTANCE = new GetBestDateTimePattern(2, DateFormat.class, "getBestDateTimePattern", "getBestDateTimePattern(Ljava/util/Locale;Ljava/lang/String;)Ljava/lang/String;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast without checks, so a non-Locale or non-String argument throws
        // ClassCastException.
        return DateFormat.getBestDateTimePattern((Locale) obj, (String) obj2);
    }

    public GetBestDateTimePattern(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
