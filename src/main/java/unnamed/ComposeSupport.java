/*
 * Static helpers for a Compose notes screen and the code around it: grouping notes by date, note
 * rows, a sync status line, a new-note card, modifier builders, continuation wrappers, a hash-slot
 * search, packed-float helpers, TLS session parsing, focus search and ellipsis offsets. Every
 * render method has the same shape: it merges its changed mask with answers from composer queries
 * into a dirty mask, lets composer.N choose between drawing and calling composer.Q, and ends by
 * storing a lambda over its own arguments in the d field of composer.r() when that is non-null.
 * Objects kept between runs are read with composer.K, rebuilt when an input changed or the read
 * gives to.a, and written back with composer.f0. The render calls form chains: renderScreen feeds
 * view-model state to tp0.d, renderGroupedList buckets notes for GroupedListItems, and
 * renderSection feeds renderCard, then renderRow, then renderHeader, each forwarding a remapped
 * dirty mask.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import dk.rpix.noter.NoterApp;
import dk.rpix.noter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Pair;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Apart from the two abstract callbacks at the end, every member is static, so any instance is a
 * subclass that implements onFailure and onValue, and the helpers never need an instance.
 */
public abstract class ComposeSupport {
    public static final float PaddingMedium = 16.0f;
    public static final float PaddingSmall = 12.0f;
    public static final float PaddingLarge = 20.0f;
    public static final float PaddingHuge = 80.0f;
    public static final x0 DefaultMarker = new x0((byte) 0);
    public static final nj1 DefaultScope = new nj1();

    static {
        // Assigns the final fields declared just below. Java accepts these assignments before the
        // declarations, and each field must get exactly one value here during class
        // initialization, before any static method can run.
        tn noOpBody = new tn();
        NoOpLambda = new on(-1571120048, false, noOpBody);
        PlaceholderLambda = new on(-1455401925, false, new pn((byte) 1));
        DefaultModifierState = new xf1(null, new if1());
        DisabledFlag = new gk0(false);
        EmptyStackTrace = new StackTraceElement[0];
        StateNone = new n50("NONE", (byte) 1);
        StatePending = new n50("PENDING", (byte) 1);
        ClockSource = new i90();
    }

    public static final on NoOpLambda;
    public static final on PlaceholderLambda;
    public static final xf1 DefaultModifierState;
    public static final gk0 DisabledFlag;
    public static final StackTraceElement[] EmptyStackTrace;
    public static final n50 StateNone;
    public static final n50 StatePending;
    public static final i90 ClockSource;

    /**
     * Links a new mi completer and a pi future in both directions before the job sees them:
     * completer.b points at the future, the future wraps the completer, and completer.c gets a
     * fresh en1. The future is returned whether the job finished, is still running or threw.
     */
    public static pi jobMain(ni job) {
        mi completer = new mi();
        completer.c = new en1();
        pi future = new pi(completer);
        completer.b = future;
        // completer.a starts as the job's class and keeps that value unless job.b returns a
        // non-null tag, which then replaces it.
        completer.a = job.getClass();
        try {
            Object tag = job.b(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception error) {
            // Only Exception is caught. It goes to future.g.i so the caller still receives the
            // future, while an Error or other Throwable from job.b leaves this method uncaught.
            future.g.i(error);
        }
        return future;
    }

    public static final String identityHexString(Object obj) {
        // Based on System.identityHashCode, so an overridden hashCode has no effect. An identity
        // hash of 255 yields "ff", with no padding or prefix.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Looks up key among the first h entries of a map that keeps hashes in f and keys in g,
     * relying on equal hashes sitting in adjacent slots around the index tf.o returns. A
     * nonnegative result is the slot that holds key. A negative one comes either straight from
     * tf.o or as ~end, the complement of the slot just past the run of equal hashes. Keys are
     * compared with Intrinsics.areEqual, so a null key matches a stored null.
     */
    public static final int findSlotIndex(sc map, Object key, int hash) {
        int size = map.h;
        // An empty map gives -1, the complement of slot 0, before tf.o or either array is read.
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = tf.o(map.f, size, hash);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (index < 0 || Intrinsics.areEqual(key, map.g[index])) {
            return index;
        }
        // Example: with f = [5, 7, 7, 7, 9], h = 5, hash 7, and tf.o returning 2 with no match
        // there, slot 3 is compared next. Slot 4 ends the run because 9 differs. Slots 1 and 0 are
        // then tried backwards until 5 differs, and with no match the result is ~4, which is -5.
        int end = index + 1;
        while (true) {
            // Leaving the forward run starts the backward scan at index - 1, which stops at slot 0
            // or at the first different hash. The forward scan never looks past slot h - 1.
            if (end >= size || map.f[end] != hash) {
                for (int before = index - 1; before >= 0 && map.f[before] == hash; before--) {
                    if (Intrinsics.areEqual(key, map.g[before])) {
                        return before;
                    }
                }
                return ~end;
            } else if (Intrinsics.areEqual(key, map.g[end])) {
                return end;
            } else {
                end++;
            }
        }
    }

    /**
     * Returns the intercepted form of a continuation and computes it at most once per es instance:
     * the result is stored in es.h and handed back on every later call. A continuation that is not
     * an es passes through unchanged.
     */
    public static ds resolveDispatcher(ds continuation) {
        es continuationImpl = continuation instanceof es ? (es) continuation : null;
        if (continuationImpl == null) {
            return continuation;
        }
        ds intercepted = continuationImpl.h;
        if (intercepted == null) {
            // The context element under key k3.I, cast to ft, decides the wrapper. When the
            // context has none, the es itself is stored, so later calls skip the lookup in that
            // case too.
            ft interceptor = (ft) continuationImpl.e().s(k3.I);
            intercepted = interceptor != null ? new yz(interceptor, continuationImpl) : continuationImpl;
            continuationImpl.h = intercepted;
        }
        return intercepted;
    }

    /**
     * True only when node.m exists, its z is non-null, and both J() and I() on that layout node
     * return true; any missing link gives false. node.m and z are read again before I(), so the
     * second call uses whatever they hold at that moment.
     */
    public static final boolean isEditableFocused(ac0 node) {
        x51 coordinator = node.m;
        er0 layoutNode = coordinator != null ? coordinator.z : null;
        if (layoutNode != null && layoutNode.J()) {
            x51 currentCoordinator = node.m;
            er0 currentLayoutNode = currentCoordinator != null ? currentCoordinator.z : null;
            return currentLayoutNode != null && currentLayoutNode.I();
        }
        return false;
    }

    /**
     * A new nq0 is built around handler on every call, so repeated calls with the same handler
     * still produce distinct element objects.
     */
    public static final k11 withOnClick(k11 modifier, Function3 handler) {
        return modifier.c(new nq0(handler));
    }

    /**
     * Returns modifier as given when modifier.b accepts the x0 predicate, without touching
     * composer. Otherwise it opens composer.R, builds a new modifier and closes with
     * composer.p(false). R and p occur only on the second path, so they always come as a pair.
     */
    public static final k11 applyModifierIfNeeded(cf0 composer, k11 modifier) {
        if (modifier.b(new x0((byte) 27))) {
            return modifier;
        }
        composer.R(1219399079, 0, null, null);
        // modifier.a receives h11.a as its first argument and a MonthTitleLambda bound to composer
        // as its second; the result is cast back to k11.
        k11 materialized = (k11) modifier.a(new MonthTitleLambda(composer, (byte) 5), h11.a);
        composer.p(false);
        return materialized;
    }

    /**
     * Brackets applyModifierIfNeeded between a composer.V call with a fixed key and a matching
     * composer.p(false), so the group opened here is closed before returning, whichever path that
     * method takes.
     */
    public static final k11 wrapWithComposer(cf0 composer, k11 modifier) {
        composer.V(439770924);
        k11 materialized = applyModifierIfNeeded(composer, modifier);
        composer.p(false);
        return materialized;
    }

    /**
     * Chains two elements through modifier.c. The first is xn0.l over h11.a, with yh0.c when
     * orientation is ja1.Vertical and yh0.b for any other orientation. The second is an es1 that
     * takes the remaining arguments in its own order plus a trailing false. scrollState is only
     * passed on.
     */
    public static final k11 orientedPadding(k11 modifier, qs1 scrollState, ja1 orientation, n6 overscroll, boolean enabled, yw flingBehavior, x21 interactionSource, n02 bringIntoViewSpec) {
        ja1 vertical = ja1.Vertical;
        h11 empty = h11.a;
        return modifier.c(orientation == vertical ? xn0.l(empty, yh0.c) : xn0.l(empty, yh0.b)).c(new es1(overscroll, bringIntoViewSpec, flingBehavior, interactionSource, orientation, scrollState, enabled, false));
    }

    /**
     * Maps an int code to a Bitmap.Config: 0 is ARGB_8888, 1 is ALPHA_8, 2 is RGB_565, 3 is
     * RGBA_F16 and 4 is HARDWARE, the last two only on API 26 or newer. Every other code, and 3 or
     * 4 on older releases, falls back to ARGB_8888; for example, 4 on API 24 yields ARGB_8888.
     */
    public static final Bitmap.Config bitmapConfigFromInt(int i) {
        return i == 0 ? Bitmap.Config.ARGB_8888 : i == 1 ? Bitmap.Config.ALPHA_8 : i == 2 ? Bitmap.Config.RGB_565 : (Build.VERSION.SDK_INT < 26 || i != 3) ? (Build.VERSION.SDK_INT < 26 || i != 4) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.HARDWARE : Bitmap.Config.RGBA_F16;
    }

    /**
     * Builds a debug string for a continuation. A yz uses its own toString. Any other continuation
     * gets its toString plus "@" and its identity hash in hex. If that toString throws, the
     * Throwable is wrapped in an nn1, and whenever on1.a reports a value for result, the text is
     * rebuilt from the class name, which does not call toString again.
     */
    public static final String safeToString(ds continuation) {
        if (continuation instanceof yz) {
            return continuation.toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable th) {
            result = new nn1(th);
        }
        if (on1.a(result) != null) {
            result = continuation.getClass().getName() + '@' + identityHexString(continuation);
        }
        return (String) result;
    }

    /**
     * Unpacks a long laid out like packFloats output: x comes from the upper 32 bits and y from
     * the lower 32. Equal components print as circular with one value; unequal ones print as
     * elliptical with both. NaN never equals itself, so a NaN component always takes the
     * elliptical form. Example: packFloats(4f, 4f) prints CornerRadius.circular around
     * sb2.a0(4.0).
     */
    public static String cornerRadiusToString(long packedValue) {
        int xBits = (int) (packedValue >> 32);
        int yBits = (int) (packedValue & 4294967295L);
        if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat(yBits)) {
            return ga1.l("CornerRadius.circular(", sb2.a0(Float.intBitsToFloat(xBits)), ")");
        }
        return ga1.m("CornerRadius.elliptical(", sb2.a0(Float.intBitsToFloat(xBits)), ", ",
                sb2.a0(Float.intBitsToFloat(yBits)), ")");
    }

    /**
     * Calls block with receiver and a wrapper of completion rather than completion itself: ao0
     * when completion's context is exactly t50.f, and bo0 carrying that context otherwise.
     * sb2.n(2, block) runs before the call, and whatever block returns, including a suspension
     * marker, is returned unchanged.
     */
    public static Object invokeWithContinuation(Function2 block, Object receiver, ds completion) {
        ct context = completion.e();
        fe probe = context == t50.f ? new ao0(completion) : new bo0(completion, context);
        sb2.n(2, block);
        return block.invoke(receiver, probe);
    }

    /**
     * Clamps value into 0..1 and writes it to out[index], but a value the clamp moved by more than
     * 1.05e-06 is written as NaN instead. The return is 1 when a number was written and 0 for NaN.
     * Examples: 0.5 writes 0.5 and returns 1; 1.0000005 moves by under the tolerance, so 1.0 is
     * written; 1.5 and -0.2 write NaN and return 0. A NaN input passes both comparisons unchanged
     * and also returns 0.
     */
    public static final int clampFraction(float value, float[] out, int index) {
        float clamped = 0.0f;
        if (!(value < 0.0f)) {
            clamped = value;
        }
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }
        if (Math.abs(clamped - value) > 1.05e-06f) {
            clamped = Float.NaN;
        }
        out[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * Resolves default values, then forwards everything to j3.c. Each argument has a three-bit
     * slot in changed, starting at bit 1. Bit 0 of changed, together with composer.x(), decides
     * whether passed values are kept, and defaults bit 32 asks for title to become null. The
     * stored x3 rerun lambda captures the resolved values, not the passed ones, along with the
     * original changed and defaults.
     */
    public static final void renderOverlay(Function0 onDismissRequest, on confirmButton, k11 modifier, Function2 dismissButton, Function2 title, Function2 text, cw1 shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, oz properties, cf0 composer, int changed, int defaults) {
        composer.W(94478519);
        int dirty;
        // For a slot whose two changed bits are both zero, the composer is asked about the
        // argument. A true answer sets the slot's upper bit (4, 32, ...) and a false one its lower
        // bit (2, 16, ...). A slot with either bit already set keeps changed as it is.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slots with no query get fixed bits: 384 and 24576 set both bits of their slots, while
        // 4194304, 33554432 and 268435456 set only the lower bit of theirs.
        int dirty1 = ((changed & 48) == 0 ? dirty | (composer.h(confirmButton) ? 32 : 16) : dirty) | 384;
        if ((changed & 3072) == 0) {
            dirty1 |= composer.h(dismissButton) ? 2048 : 1024;
        }
        int dirty2 = dirty1 | 24576;
        int titleDefault = defaults & 32;
        Function2 currentTitle;
        if (titleDefault != 0) {
            // With defaults bit 32 set, 0x36000 marks both bits of the slots at 24576 and 196608
            // and starts again from dirty1, so title is never queried.
            dirty2 = 0x36000 | dirty1;
            currentTitle = title;
        } else if ((196608 & changed) == 0) {
            currentTitle = title;
            dirty2 |= composer.h(title) ? 131072 : 65536;
        } else {
            currentTitle = title;
        }
        if ((1572864 & changed) == 0) {
            dirty2 |= composer.h(text) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty2 |= 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty2 |= 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty2 |= 268435456;
        }
        k11 currentModifier;
        oz currentProperties;
        cw1 currentShape;
        // The second argument is false only when bit 0 of dirty2 is clear and every slot's lower
        // bit is set; the 306783379 mask picks bit 0 plus bits 1, 4, 7 and so on up to 28. Any
        // slot holding only its upper bit makes the argument true.
        if (composer.N(dirty2 & 1, (306783379 & dirty2) != 306783378)) {
            composer.S();
            int forwarded;
            // Passed values are kept only when bit 0 of changed is set and composer.x() is false.
            // Otherwise shape, the four colors, properties and modifier are all read fresh
            // whatever was passed, and title becomes null only if defaults bit 32 is set.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                currentModifier = modifier;
                currentProperties = properties;
                // 0x803fffff keeps bits 0 to 21 and bit 31 and clears everything between. The call
                // then masks with 0x7ffffffe, so j3.c sees only bits 1 to 21.
                forwarded = dirty2 & 0x803fffff;
                currentShape = shape;
            } else {
                currentTitle = titleDefault != 0 ? null : currentTitle;
                currentShape = hw1.b(zz0.w, composer);
                containerColor = wl.d(zz0.v, composer);
                iconContentColor = wl.d(zz0.B, composer);
                titleContentColor = wl.d(zz0.x, composer);
                textContentColor = wl.d(zz0.z, composer);
                currentProperties = new oz();
                currentModifier = h11.a;
                forwarded = dirty2 & 0x803fffff;
            }
            composer.q();
            j3.c(onDismissRequest, confirmButton, currentModifier, dismissButton, currentTitle, text, currentShape, containerColor, iconContentColor, titleContentColor, textContentColor, currentProperties, composer, forwarded & 0x7ffffffe, 3456);
        } else {
            composer.Q();
            currentShape = shape;
            currentProperties = properties;
            currentModifier = modifier;
        }
        // Runs after both the drawing and the skipping path, so whenever composer.r() returns a
        // scope, it gets a lambda that repeats the call with the values resolved above.
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new x3(onDismissRequest, confirmButton, currentModifier, dismissButton, currentTitle, text, currentShape, containerColor, iconContentColor, titleContentColor, textContentColor, currentProperties, changed, defaults);
        }
    }

    /**
     * Puts x's raw bits in the upper half and y's in the lower half. Masking y with 0xFFFFFFFF
     * stops a negative bit pattern from sign-extending over x. Raw bits also keep NaN payloads and
     * the sign of zero. Example: (1f, 2f) gives 0x3F80000040000000.
     */
    public static final long packFloats(float x, float y) {
        return (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
    }

    /**
     * Draws a list through zr0.a whose content is an EmptyListItems built from text. How the draw
     * test works: with changed 0 and composer.f(text) false, dirty is 2, dirty & 3 equals 2, and
     * composer.N is told false, so composer.Q runs when N returns false. If f returns true, dirty
     * is 4 and the test argument is true.
     */
    public static final void renderLabel(String text, cf0 composer, int changed) {
        composer.W(-466145139);
        int dirty = (composer.f(text) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            d90 listModifier = dx1.b;
            boolean textChanged = (dirty & 14) == 4;
            Object content = composer.K();
            // The content object is rebuilt only when the text slot holds exactly 4 (the upper bit
            // alone) or composer.K gives to.a; otherwise the earlier EmptyListItems is reused.
            if (textChanged || content == to.a) {
                content = new EmptyListItems(text, (byte) 10);
                composer.f0(content);
            }
            zr0.a(6, 510, null, null, null, null, (Function1) content, composer, null, listModifier, null, false);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new LabelLambda(text, changed);
        }
    }

    /**
     * Fills in card defaults and passes onClick and modifier on to renderRow, with a content
     * lambda made from label and enabled. The slot layout of changed reserves bits 4 to 6 for
     * NotesListLambdas.newNoteIcon, which is not a parameter. In the default branch, shape, both
     * colors and elevation are rebuilt and enabled is forced to true, so the passed values are
     * used only when bit 0 of changed is set and composer.x() is false.
     */
    public static final void renderCard(on label, Function0 onClick, k11 modifier, boolean enabled, cw1 shape, long containerColor, long contentColor, t90 elevation, cf0 composer, int changed) {
        on icon = NotesListLambdas.newNoteIcon;
        composer.W(-1161000600);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(icon) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        int dirty1 = dirty | 24576;
        if ((196608 & changed) == 0) {
            // When the slot at 196608 is unset, 0x16000 sets its lower bit plus both bits at
            // 24576. dirty1 is rebuilt from dirty here, and 0x16000 still includes the 24576 bits.
            dirty1 = 0x16000 | dirty;
        }
        if ((1572864 & changed) == 0) {
            dirty1 |= 0x80000;
        }
        if ((changed & 12582912) == 0) {
            dirty1 |= 4194304;
        }
        // 805306368 marks both bits of the top slot without a query; the 33554432 lower bit is
        // added only when that slot was unset in changed.
        int dirty2 = ((100663296 & changed) == 0 ? dirty1 | 33554432 : dirty1) | 805306368;
        t90 currentElevation;
        cw1 currentShape;
        if (composer.N(dirty2 & 1, (306783379 & dirty2) != 306783378)) {
            composer.S();
            int forwarded;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                currentShape = shape;
                currentElevation = elevation;
                forwarded = dirty2 & 0xf000ffff;
            } else {
                currentShape = hw1.b(xn0.q, composer);
                containerColor = wl.d(NotesListLambdas.containerColor, composer);
                // contentColor is derived from the containerColor just read on the line above, not
                // from the value passed in.
                contentColor = wl.a(containerColor, composer);
                float elevationDefault = NotesListLambdas.elevation;
                float elevationPressed = NotesListLambdas.pressedElevation;
                float elevationFocused = NotesListLambdas.focusedElevation;
                float elevationHovered = NotesListLambdas.hoveredElevation;
                currentElevation = new t90(elevationDefault, elevationPressed, elevationFocused, elevationHovered);
                forwarded = dirty2 & 0xf000ffff;
                enabled = true;
            }
            composer.q();
            on content = sb2.U(632971498, new aa0(enabled, label), composer);
            // Remaps bits for renderRow. forwarded >> 6 moves the slots at bits 7-12 down to bits
            // 1-6, >> 9 moves bits 28-30 to bits 19-21, and 0xc00000 marks both bits of the
            // content slot at bits 22-23.
            int shifted = forwarded >> 6;
            renderRow(onClick, modifier, currentShape, containerColor, contentColor, currentElevation, content, composer, (shifted & 0x70) | ((shifted & 0xe) | 0xc00000) | ((forwarded >> 9) & 0x380000));
        } else {
            composer.Q();
            currentShape = shape;
            currentElevation = elevation;
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new x90(label, onClick, modifier, enabled, currentShape, containerColor, contentColor, currentElevation, changed);
        }
    }

    /**
     * Adds a text style from ic2.a(xn0.r) and the spacing zz0.C, then hands all arguments on to
     * renderHeader. Unlike renderCard, nothing is replaced when the default branch is taken; only
     * composer.Q is called there. A null is passed in the slot at bits 19-21 and queried like any
     * other argument.
     */
    public static final void renderRow(Function0 onClick, k11 modifier, cw1 shape, long containerColor, long contentColor, t90 elevation, on content, cf0 composer, int changed) {
        composer.W(748201188);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(shape) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.e(containerColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.e(contentColor) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(elevation) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.f(null) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.h(content) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 and the lower bit of each of the eight slots up to bit 22. The
        // draw test fails only when all of those lower bits are set and bit 0 is clear.
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            t82 textStyle = ic2.a(xn0.r, composer);
            float spacing = zz0.C;
            // Shifting left by 9 moves slots 1 to 6 up by three slots, which makes room at slots
            // 1-3 for textStyle, spacing and the constant 56. 0xd80 marks both bits for spacing
            // and 56 and leaves textStyle for renderHeader to query. dirty >> 21 moves the content
            // slot into bits 1-3 of the second mask.
            int shifted = dirty << 9;
            renderHeader(onClick, textStyle, spacing, modifier, shape, containerColor, contentColor, elevation, content, composer,
                    (dirty & 0xe) | 0xd80 | (0xe000 & shifted) | (0x70000 & shifted) | (0x380000 & shifted) | (0x1c00000 & shifted) | (0xe000000 & shifted)
                    | (shifted & 0x70000000), (dirty >> 21) & 0xe);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new y90(onClick, modifier, shape, containerColor, contentColor, elevation, content, changed);
        }
    }

    /**
     * Draws through d22.b. Between runs it keeps the x21 in interactionSource, a dt semantics
     * block, a w90 animator built from the elevation values, and two effect lambdas given to tf.h:
     * an m passed with elevation and an o passed with interactionSource. The shadow value handed
     * to d22.b is read from the animator on each run, while elevation.a is passed as the other
     * elevation.
     */
    public static final void renderHeader(Function0 onClick, t82 textStyle, float spacing, k11 modifier, cw1 shape, long containerColor, long contentColor, t90 elevation, on content, cf0 composer, int changed, int changed1) {
        composer.W(121669932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(spacing) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(56.0f) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(shape) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.e(containerColor) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.e(contentColor) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.f(elevation) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.f(null) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.h(content) ? 4 : 2) : changed1;
        if (composer.N(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            // The x21 is created only when composer.K gives to.a, inside a composer.V group closed
            // right after, so the same object reaches the animator check, the interaction effect
            // and d22.b on every later run.
            composer.V(-282833393);
            Object remembered = composer.K();
            ai empty = to.a;
            if (remembered == empty) {
                remembered = new x21();
                composer.f0(remembered);
            }
            x21 interactionSource = (x21) remembered;
            composer.p(false);
            Object semantics = composer.K();
            if (semantics == empty) {
                // The dt block has no input in its check, so it is built once and never replaced.
                semantics = new dt((byte) 7);
                composer.f0(semantics);
            }
            k11 semanticModifier = zt1.a(modifier, false, (Function1) semantics);
            float defaultElevation = elevation.a;
            int elevationFlags = dirty >> 21;
            int elevationBits = elevationFlags & 112;
            boolean sourceChanged = composer.f(interactionSource);
            Object animatorHolder = composer.K();
            // The animator is rebuilt when composer.f reports a different interaction source. Its
            // constructor takes elevation.a, b, d and c, in that order.
            if (sourceChanged || animatorHolder == empty) {
                animatorHolder = new w90(elevation.a, elevation.b, elevation.d, elevation.c);
                composer.f0(animatorHolder);
            }
            w90 elevationAnimator = (w90) animatorHolder;
            // Decides whether the target effect is rebuilt; elevationFlags & 112 is the elevation
            // slot moved to bits 4-6. Slot bits 0 ask composer.f, since 0 ^ 48 = 48 > 32. Bits 32
            // count as changed with no query, since 32 ^ 48 = 16 and 32 & 48 = 32. Bits 16 or 48
            // count as unchanged. A new animator object forces a rebuild in any case.
            boolean targetChanged = composer.h(elevationAnimator) | ((elevationBits ^ 48) > 32 && composer.f(elevation) || (elevationFlags & 48) == 32);
            Object targetEffect = composer.K();
            if (targetChanged || targetEffect == empty) {
                targetEffect = new m(elevationAnimator, elevation, null, (byte) 18);
                composer.f0(targetEffect);
            }
            tf.h((Function2) targetEffect, composer, elevation);
            boolean interactionChanged = composer.f(interactionSource) | composer.h(elevationAnimator);
            Object interactionEffect = composer.K();
            if (interactionChanged || interactionEffect == empty) {
                interactionEffect = new o(interactionSource, elevationAnimator, null);
                composer.f0(interactionEffect);
            }
            tf.h((Function2) interactionEffect, composer, interactionSource);
            // Read on every run from elevationAnimator.e.c.g, so the shadow follows the animator's
            // current value rather than a fixed field of elevation.
            float shadowElevation = ((e10) elevationAnimator.e.c.g.getValue()).f;
            on body = sb2.U(-1779603465, new ca0(contentColor, textStyle, spacing, content), composer);
            int shifted = dirty >> 6;
            d22.b(onClick, semanticModifier, false, shape, containerColor, contentColor, defaultElevation, shadowElevation, null, interactionSource, body, composer,
                    (dirty & 14) | (shifted & 0x1c00) | (0xe000 & shifted) | (shifted & 0x70000), 260);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new z90(onClick, textStyle, spacing, modifier, shape, containerColor, contentColor, elevation, content, changed, changed1);
        }
    }

    /**
     * Turns a DateBucket into a heading and draws it with c82.b, using fixed padding, style m from
     * the ic2.a local and color a from wl.a. Today, Yesterday, ThisWeek and NoDate are matched by
     * equality to their singletons and read from string resources; a MonthBucket is formatted from
     * its year and month. Each branch opens and closes its own composer.V group.
     */
    public static final void renderMonthTitle(DateBucket bucket, cf0 composer, int changed) {
        composer.W(-882233773);
        int dirty = changed | (composer.f(bucket) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            String title;
            if (Intrinsics.areEqual(bucket, Today.INSTANCE)) {
                composer.V(-1718095113);
                title = ur0.D(R.string.group_today, composer);
                composer.p(false);
            } else if (Intrinsics.areEqual(bucket, Yesterday.INSTANCE)) {
                composer.V(-1718092933);
                title = ur0.D(R.string.group_yesterday, composer);
                composer.p(false);
            } else if (Intrinsics.areEqual(bucket, ThisWeek.INSTANCE)) {
                composer.V(-1718090627);
                title = ur0.D(R.string.group_this_week, composer);
                composer.p(false);
            } else if (Intrinsics.areEqual(bucket, NoDate.INSTANCE)) {
                composer.V(-1718088359);
                title = ur0.D(R.string.group_no_date, composer);
                composer.p(false);
            } else {
                // A bucket of any other type calls c.r() and returns before composer.r() is
                // reached, so no rerun lambda is stored for that call.
                if (!(bucket instanceof MonthBucket)) {
                    composer.V(-1718095981);
                    composer.p(false);
                    c.r();
                    return;
                }
                composer.V(-1718085354);
                composer.p(false);
                DateFormats dateFormats = Dates.cache;
                MonthBucket month = (MonthBucket) bucket;
                TimeZone zone = TimeZone.getDefault();
                Locale locale = Locale.getDefault();
                // Calendar months are zero-based, which matches the calendar.get(2) value that
                // renderGroupedList stores in MonthBucket, so no offset is applied.
                Calendar calendar = Calendar.getInstance(zone);
                calendar.clear();
                // clear() first drops the time of day and every other field, so the date is
                // exactly day 1 of month.month in year month.year.
                calendar.set(month.year, month.month, 1);
                title = Dates.format("yMMMM", zone, locale).format(calendar.getTime());
                // Capitalize the first letter of the formatted month
                if (title.length() > 0) {
                    String first = String.valueOf(title.charAt(0));
                    // Locale.ROOT makes the uppercase mapping independent of the device locale.
                    // Only the first char changes, so "abc 1" becomes "Abc 1", and a title that
                    // starts with a digit stays as it is.
                    String upper = first.toUpperCase(Locale.ROOT);
                    title = upper + title.substring(1);
                }
            }
            k11 padding = sb2.S(h11.a, 20.0f, 16.0f, 20.0f, 4.0f);
            t82 textStyle = ((gc2) composer.j(ic2.a)).m;
            c82.b(title, padding, ((ul) composer.j(wl.a)).a, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new MonthTitleLambda(bucket, changed, (byte) 17);
        }
    }

    public static final e02 wrapNullable(Object obj) {
        // A null argument is replaced by wn0.h before wrapping, so the e02 never holds null.
        if (obj == null) {
            obj = wn0.h;
        }
        return new e02(obj);
    }

    /**
     * Builds the new-note card. The label comes from R.string.new_note, a NewNoteSemantics over
     * label and onClick becomes an nk modifier, and renderCard draws it with a LabelLambda over
     * the label as its content.
     */
    public static final void renderSection(Function0 onClick, cf0 composer, int changed) {
        composer.W(-165079756);
        int dirty = (composer.h(onClick) ? 4 : 2) | changed;
        boolean unchanged = false;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            String label = ur0.D(R.string.new_note, composer);
            // Rebuilt when the label string differs or onClick's slot holds only its upper bit.
            // composer.f(label) is always called, because | does not short-circuit.
            boolean invalid = composer.f(label) | ((dirty & 14) == 4 ? true : unchanged);
            Object semantics = composer.K();
            if (invalid || semantics == to.a) {
                semantics = new NewNoteSemantics(label, onClick, (byte) 26);
                composer.f0(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            AtomicInteger idCounter = zt1.a;
            nk semanticModifier = new nk(semanticsBlock);
            // (dirty << 6) & 0x380 moves onClick's slot to renderCard's slot at bits 7-9, and 0x36
            // marks both bits of the label and icon slots. Bit 0 stays clear, so renderCard takes
            // its default branch and replaces the false, null and 0L arguments with its own
            // values, including enabled = true.
            renderCard(sb2.U(-780349152, new LabelLambda(label), composer), onClick, semanticModifier, false, null, 0L, 0L, null, composer, ((dirty << 6) & 0x380) | 0x36);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new SectionLambda(onClick, changed, (byte) 4);
        }
    }

    /**
     * Pairs each note with its parsed modified date, buckets the pairs by distance from a kept
     * now, orders the groups with il.t0 and GroupOrder, and draws them through zr0.a with a
     * GroupedListItems made from the groups, now and onNoteClick. now and the groups are both
     * rebuilt whenever composer.f reports a different notes list, so every bucket in one result is
     * measured against the same instant.
     */
    public static final void renderGroupedList(List notes, Function1 onNoteClick, cf0 composer, int changed) {
        composer.W(-715495579);
        int dirty = (composer.h(notes) ? 4 : 2) | changed | (composer.h(onNoteClick) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            boolean notesChanged = composer.f(notes);
            Object rememberedNow = composer.K();
            ai empty = to.a;
            // now is reset only together with a new notes list. Between such changes, the day
            // counts keep using the earlier instant.
            if (notesChanged || rememberedNow == empty) {
                rememberedNow = new Date();
                composer.f0(rememberedNow);
            }
            Date now = (Date) rememberedNow;
            // composer.f(notes) is asked a second time for the groups, as a check separate from
            // the one for now.
            boolean notesChangedAgain = composer.f(notes);
            Object rememberedGroups = composer.K();
            if (notesChangedAgain || rememberedGroups == empty) {
                ArrayList dated = new ArrayList<>(jl.b0(notes));
                for (NoteItem note : (List<NoteItem>) notes) {
                    DateFormats dateFormats = Dates.cache;
                    // A null from Dates.parseUtc stays in the pair and sends the note to NoDate
                    // below.
                    Date noteDate = Dates.parseUtc(note.modified);
                    dated.add(new Pair(note, noteDate));
                }
                // Group notes into buckets by how far their date lies from now
                LinkedHashMap groups = new LinkedHashMap<>();
                int size = dated.size();
                int index = 0;
                while (index < size) {
                    Object entry = dated.get(index);
                    index++;
                    Date entryDate = (Date) ((Pair) entry).getSecond();
                    DateFormats dateFormats = Dates.cache;
                    TimeZone zone = TimeZone.getDefault();
                    Object bucket;
                    // When Dates.e yields no date, the note goes to NoDate.
                    if (entryDate == null) {
                        bucket = NoDate.INSTANCE;
                    } else {
                        // The day count picks the bucket: 0 or less gives Today, 1 gives Yesterday, 2 to 6
                        // give ThisWeek, and 7 or more give a per-month bucket. For example, a count of
                        // 3 lands in ThisWeek.
                        int days = Dates.daysBetween(entryDate, now, zone);
                        if (days <= 0) {
                            bucket = Today.INSTANCE;
                        } else if (days == 1) {
                            bucket = Yesterday.INSTANCE;
                        } else if (days < 7) {
                            bucket = ThisWeek.INSTANCE;
                        } else {
                            Calendar calendar = Calendar.getInstance(zone);
                            calendar.setTime(entryDate);
                            // calendar.get(1) and get(2) are the YEAR and zero-based MONTH fields
                            // in the default time zone, so notes from one calendar month give the
                            // same year and month pair.
                            bucket = new MonthBucket(calendar.get(1), calendar.get(2));
                        }
                    }
                    // LinkedHashMap keeps buckets in first-seen order. Month buckets are new
                    // objects on each iteration, so notes from one month share a group only
                    // through MonthBucket's equals.
                    Object group = groups.get(bucket);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(bucket, group);
                    }
                    ((List) group).add(entry);
                }
                // The map's entries, in first-seen order, go to il.t0 with a GroupOrder, and the
                // list it returns is what is kept and shown.
                rememberedGroups = il.t0((Iterable) groups.entrySet(), new GroupOrder((byte) 14));
                composer.f0(rememberedGroups);
            }
            List grouped = (List) rememberedGroups;
            d90 listModifier = dx1.b;
            sb1 contentPadding = sb2.j(96.0f);
            // Content is rebuilt when composer.h reports a new groups list or a new now, or when
            // the onNoteClick slot holds only its upper bit. All three checks run, because | does
            // not short-circuit.
            boolean invalid = composer.h(grouped) | composer.h(now) | (dirty & 112) == 32;
            Object content = composer.K();
            if (invalid || content == empty) {
                content = new GroupedListItems(grouped, now, onNoteClick, (byte) 11);
                composer.f0(content);
            }
            zr0.a(390, 506, null, null, null, null, (Function1) content, composer, null, listModifier, contentPadding, false);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new NotesListLambda((byte) 18, changed, notes, onNoteClick);
        }
    }

    /**
     * Gets a NotesViewModel through a factory bound to the NoterApp, turns the view model's notes,
     * filter and sync into MutableState values, and registers an activity result callback with the
     * registry of the nearest owner. It then passes four sb2.U-wrapped slot lambdas plus the main
     * content to tp0.d. A MutexGate and a coroutine scope are each created once and shared by the
     * result handler and the slot lambdas.
     */
    public static final void renderScreen(Function1 onItemSelected, Function0 onNavigationClick, Function0 onActionClick, cf0 composer, int changed) {
        // Calling getClass on each callback throws NullPointerException at once when one of them
        // is null, before any composer call.
        onItemSelected.getClass();
        onNavigationClick.getClass();
        onActionClick.getClass();
        composer.W(5159015);
        int dirty = changed | (composer.h(onItemSelected) ? 4 : 2) | (composer.h(onNavigationClick) ? 32 : 16) | (composer.h(onActionClick) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            j30 contextLocal = l5.b;
            Context context = (Context) composer.j(contextLocal);
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The application context is cast to NoterApp, so running under any other Application
            // class throws ClassCastException here.
            NoterApp noterApp = (NoterApp) applicationContext;
            composer.V(662853826);
            InitializerViewModelFactoryBuilder factoryBuilder = new InitializerViewModelFactoryBuilder();
            boolean appChanged = composer.h(noterApp);
            Object initializer = composer.K();
            ai empty = to.a;
            // Only the initializer is kept between runs, and it is rebuilt when the NoterApp
            // object changes; the builder and the factory it builds are created anew on every run.
            if (appChanged || initializer == empty) {
                initializer = new NotesViewModelInitializer(noterApp, (byte) 0);
                composer.f0(initializer);
            }
            Function1 viewModelInitializer = (Function1) initializer;
            factoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(NotesViewModel.class), viewModelInitializer);
            ViewModelProvider.Factory factory = factoryBuilder.build();
            composer.p(false);
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) composer.j(qw0.a);
            // Without a store owner, c.t gets the message and the method returns before
            // composer.r(), so no rerun lambda is stored; the V group opened above was already
            // closed by then.
            if (storeOwner == null) {
                c.t("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            CreationExtras extras = tr0.v(storeOwner);
            NotesViewModel viewModel = (NotesViewModel) az0.D(Reflection.getOrCreateKotlinClass(NotesViewModel.class), storeOwner, factory, extras, composer);
            // Each wn0.d call reads one of the view model's streams, and the three results go to
            // NotesListContent.
            MutableState listState = wn0.d(viewModel.notes, composer);
            MutableState filterState = wn0.d(viewModel.filter, composer);
            MutableState syncState = wn0.d(viewModel.sync, composer);
            Object hostHolder = composer.K();
            // Built only when composer.K gives to.a, with no other input. The same MutexGate goes
            // to xn0.c with viewModel.messages, to the result handler and to the
            // SnackbarHostLambda.
            if (hostHolder == empty) {
                hostHolder = new MutexGate();
                composer.f0(hostHolder);
            }
            MutexGate snackbarHostState = (MutexGate) hostHolder;
            xn0.c(viewModel.messages, snackbarHostState, composer, 48);
            Object scopeHolder = composer.K();
            if (scopeHolder == empty) {
                // tf.x(composer) runs only the first time; later runs reuse that coroutine scope.
                scopeHolder = tf.x(composer);
                composer.f0(scopeHolder);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
            r21 contract = new r21((byte) 5);
            // The handler is rebuilt when the scope or the NoterApp object differs, or when
            // onItemSelected's slot holds only its upper bit. The registration below holds
            // currentOnResult from tr0.z, not the handler itself.
            boolean callbackChanged = composer.h(coroutineScope) | composer.h(noterApp) | (dirty & 14) == 4;
            Object callbackHolder = composer.K();
            if (callbackChanged || callbackHolder == empty) {
                PickedFileHandler resultCallback = new PickedFileHandler(coroutineScope, noterApp, onItemSelected, snackbarHostState, (byte) 5);
                composer.f0(resultCallback);
                callbackHolder = resultCallback;
            }
            Function1 onResult = (Function1) callbackHolder;
            tr0.z(contract, composer);
            MutableState currentOnResult = tr0.z(onResult, composer);
            Object[] noInputs = new Object[0];
            Object keyFactory = composer.K();
            if (keyFactory == empty) {
                keyFactory = new f((byte) 2);
                composer.f0(keyFactory);
            }
            // yq0.q gets no inputs and an f factory built once, and its String result is the key
            // given to p2 and checked for the effect.
            String key = (String) yq0.q(noInputs, (Function0) keyFactory, composer);
            s2 registryOwner = (s2) composer.j(jw0.a);
            // When the jw0.a local gives no owner, the Context from l5.b is unwrapped step by
            // step. The two branches open composer.V groups with different keys, which the single
            // p(false) after them closes.
            if (registryOwner == null) {
                composer.V(1213380307);
                Context candidate = (Context) composer.j(contextLocal);
                // Unwrap context wrappers until a registry owner is found
                while (true) {
                    if (candidate instanceof ContextWrapper) {
                        if (!(candidate instanceof s2)) {
                            candidate = ((ContextWrapper) candidate).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper gives null here even if it is
                        // itself an s2; the loop ends with a result only at a wrapper that is also
                        // an s2.
                        candidate = null;
                    }
                    registryOwner = (s2) candidate;
                    break;
                }
            } else {
                composer.V(1213379439);
            }
            composer.p(false);
            if (registryOwner == null) {
                c.t("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            // The owner is cast to in to reach its registry in field m, so an s2 that is not an in
            // throws ClassCastException.
            gn registry = ((in) registryOwner).m;
            Object launcherRefHolder = composer.K();
            if (launcherRefHolder == empty) {
                // The m2 reference and the ky0 launcher built over it are each created once, so
                // NotesListLambda always receives that same launcher object.
                launcherRefHolder = new m2();
                composer.f0(launcherRefHolder);
            }
            m2 launcherRef = (m2) launcherRefHolder;
            Object launcherHolder = composer.K();
            if (launcherHolder == empty) {
                launcherHolder = new ky0(launcherRef);
                composer.f0(launcherHolder);
            }
            ky0 launcher = (ky0) launcherHolder;
            // The p2 registration is rebuilt when any of launcherRef, registry, key, contract or
            // currentOnResult differs; every check is evaluated, because | does not short-circuit.
            boolean registrationChanged = composer.h(launcherRef) | composer.h(registry) | composer.f(key) | composer.h(contract) | composer.f(currentOnResult);
            Object registrationHolder = composer.K();
            if (registrationChanged || registrationHolder == empty) {
                registrationHolder = new p2(launcherRef, registry, key, contract, currentOnResult, (byte) 0);
                composer.f0(registrationHolder);
            }
            Function1 registration = (Function1) registrationHolder;
            // The j00 that wraps the registration is rebuilt only for a new registry, key or
            // contract. A new registration alone leaves the earlier j00 holding the registration
            // it was built with.
            boolean registryChanged = composer.f(registry);
            boolean keyChanged = composer.f(key) | registryChanged;
            boolean effectChanged = composer.f(contract) | keyChanged;
            Object effectHolder = composer.K();
            if (effectChanged || effectHolder == empty) {
                effectHolder = new j00(registration);
                composer.f0(effectHolder);
            }
            j00 registrationEffect = (j00) effectHolder;
            // tp0.d receives a NotesListLambda with the launcher and onActionClick, a
            // SnackbarHostLambda, a SectionLambda with onNavigationClick, and NotesListContent
            // with the view model, the callbacks and the three states. sb2.U wraps each of them
            // with its own fixed key.
            tp0.d(null, sb2.U(417144107, new NotesListLambda(launcher, onActionClick, (byte) 20), composer), null,
                    sb2.U(2144289069, new SnackbarHostLambda(snackbarHostState, (byte) 1), composer), sb2.U(860377902, new SectionLambda(onNavigationClick, (byte) 5), composer), 0, 0L,
                    0L, null, sb2.U(-1728190474, new NotesListContent(viewModel, onActionClick, syncState, filterState, onItemSelected, listState), composer), composer, 805334064, 485);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenLambda(onItemSelected, onNavigationClick, onActionClick, changed);
        }
    }

    /**
     * Draws one note row: an outer layout made clickable through a NoteClick, holding a row with
     * the title and date, then the first non-empty body line, then tags with a not-synced flag,
     * and finally a divider. Both layouts are emitted by hand in the same order: Y, then k or i0
     * depending on composer.S, then tr0.B with k3.B, k3.A and k3.C, then tr0.y, then tr0.B with
     * k3.z.
     */
    public static final void renderNoteItem(NoteItem note, Date date, Date now, Function1 onClick, cf0 composer, int changed) {
        composer.W(-1171738355);
        int dirty = changed | (composer.h(note) ? 4 : 2) | (composer.h(date) ? 32 : 16) | (composer.h(now) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            d90 fillWidth = dx1.a;
            // The NoteClick is rebuilt when onClick's slot holds only its upper bit or composer.h
            // reports a different note; both checks run, because | does not short-circuit.
            boolean clickChanged = (dirty & 7168) == 2048 | composer.h(note);
            Object clickHolder = composer.K();
            ai empty = to.a;
            if (clickChanged || clickHolder == empty) {
                clickHolder = new NoteClick(onClick, note, (byte) 28);
                composer.f0(clickHolder);
            }
            k11 rowModifier = sb2.Q(sb2.x(fillWidth, false, null, (Function0) clickHolder, 15), 20.0f, 10.0f);
            fm columnPolicy = em.a(new hc(2.0f, new c((byte) 1)), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            ae1 localMap = composer.l();
            k11 materialized = wrapWithComposer(composer, rowModifier);
            no.c_2.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            yn setMeasurePolicy = k3.B;
            tr0.B(setMeasurePolicy, composer, columnPolicy);
            yn setLocalMap = k3.A;
            tr0.B(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            yn setCompositeKeyHash = k3.C;
            tr0.B(setCompositeKeyHash, composer, keyHash);
            tr0.y(composer);
            yn setModifier = k3.z;
            tr0.B(setModifier, composer, materialized);
            cf verticalAlignment = k3.q;
            mp1 rowPolicy = lp1.a(jc.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            ae1 rowLocalMap = composer.l();
            h11 emptyModifier = h11.a;
            k11 rowMaterialized = wrapWithComposer(composer, emptyModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            tr0.B(setMeasurePolicy, composer, rowPolicy);
            tr0.B(setLocalMap, composer, rowLocalMap);
            tr0.B(setCompositeKeyHash, composer, rowKeyHash);
            tr0.y(composer);
            tr0.B(setModifier, composer, rowMaterialized);
            composer.V(-143802924);
            String title = note.title;
            // An empty title shows R.string.untitled. The color test below checks note.title
            // again, so an untitled note gets color s instead of q.
            if (title.length() == 0) {
                title = ur0.D(R.string.untitled, composer);
            }
            composer.p(false);
            vr0 weight = new vr0(1.0f, true);
            j30 typographyLocal = ic2.a;
            t82 titleStyle = ((gc2) composer.j(typographyLocal)).h;
            long titleColor;
            j30 colorsLocal;
            if (note.title.length() == 0) {
                composer.V(-143795593);
                colorsLocal = wl.a;
                titleColor = ((ul) composer.j(colorsLocal)).s;
            } else {
                composer.V(-143794064);
                colorsLocal = wl.a;
                titleColor = ((ul) composer.j(colorsLocal)).q;
            }
            composer.p(false);
            c82.b(title, weight, titleColor, 0L, null, 0L, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110584);
            // Without a date, neither the sp0.c spacer nor a date text is drawn. Dates.timeOrDay
            // formats date against the now that the caller passes in.
            if (date != null) {
                composer.V(-162509124);
                sp0.c(composer, dx1.i(12.0f));
                DateFormats dateFormats = Dates.cache;
                String dateText = Dates.timeOrDay(date, now);
                t82 dateStyle = ((gc2) composer.j(typographyLocal)).l;
                c82.b(dateText, null, ((ul) composer.j(colorsLocal)).s, 0L, null, 0L, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131066);
            } else {
                composer.V(-175418981);
            }
            composer.p(false);
            composer.p(true);
            String body = note.body;
            Object lineMapperHolder = composer.K();
            if (lineMapperHolder == empty) {
                lineMapperHolder = new TrimLine((byte) 18);
                composer.f0(lineMapperHolder);
            }
            Function1 lineMapper = (Function1) lineMapperHolder;
            // First non-empty line of the body serves as preview
            Iterator lines = new nv0(body);
            Object preview;
            // Example: if lineMapper turns the first two lines into "" and the third into "abc",
            // the loop skips two lines and preview is "abc". A body with no non-empty line leaves
            // preview null, and no preview text is drawn.
            do {
                if (!lines.hasNext()) {
                    preview = null;
                    break;
                }
                preview = lineMapper.invoke(lines.next());
            } while (((String) preview).length() <= 0);
            String previewLine = (String) preview;
            if (previewLine != null) {
                composer.V(-494761304);
                t82 previewStyle = t82.a(((gc2) composer.j(ic2.a)).k, 0L, 0L, null, l32.c, 0L, 0L, null, 16777183);
                c82.b(previewLine, null, ((ul) composer.j(wl.a)).s, 0L, null, 0L, 0L, 2, false, 1, 0, previewStyle, composer, 0, 24960, 110586);
            } else {
                composer.V(-508101441);
            }
            composer.p(false);
            List tags = note.tags;
            // An empty tag list becomes null, so no tag text is produced for it; otherwise the
            // tags are joined with ", ".
            if (tags.isEmpty()) {
                tags = null;
            }
            String tagsText = tags != null ? il.n0(tags, ", ", null, null, null, 62) : null;
            String flagText;
            if (note.localChanges) {
                composer.V(122601026);
                flagText = ur0.D(R.string.note_not_synced, composer);
                composer.p(false);
            } else {
                composer.V(-494299622);
                composer.p(false);
                flagText = null;
            }
            // The tag text and the not-synced flag, either of which may be null, are passed to
            // sb2.L. The details line is drawn only when that list is non-empty, joined with a
            // middle dot.
            ArrayList details = sb2.L(new String[]{tagsText, flagText});
            if (!details.isEmpty()) {
                composer.V(-494244224);
                String detailsText = il.n0(details, " \u00b7 ", null, null, null, 62);
                t82 detailsStyle = ((gc2) composer.j(ic2.a)).n;
                c82.b(detailsText, null, ((ul) composer.j(wl.a)).j, 0L, null, 0L, 0L, 2, false, 1, 0, detailsStyle, composer, 0, 24960, 110586);
            } else {
                composer.V(-508101441);
            }
            composer.p(false);
            composer.p(true);
            sb2.i(sb2.R(emptyModifier, 20.0f, 0.0f, 2), 0.0f, ((ul) composer.j(wl.a)).B, composer, 6, 2);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new NoteItemLambda(note, date, now, onClick, changed);
        }
    }

    /**
     * Picks one status message from a SyncStatus and draws it with weight 1 in a row. When no sync
     * is running and the result is SyncFailed or NoSync, it also adds an ej2.l call with onAction
     * and NotesListLambdas.syncLabel.
     */
    public static final void renderStatusLine(SyncStatus state, Function0 onAction, cf0 composer, int changed) {
        composer.W(1939616259);
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.h(onAction) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            // Message precedence: busy first, then a result (looked at only when showResult is
            // true), then the time in info.time, then a fixed string.
            boolean showResult = state.hasAccount;
            boolean busy = state.syncing;
            LastSync info = state.lastSync;
            NoSync inactive = NoSync.INSTANCE;
            SyncOutcome result;
            // Without an account, result is NoSync whatever info.outcome holds, so the message
            // becomes sync_inactive and the ej2.l action appears. With an account, a null outcome
            // moves on to the time check.
            if (!showResult) {
                result = inactive;
            } else {
                result = info.outcome;
            }
            SyncFailed failed = SyncFailed.INSTANCE;
            String message;
            if (busy) {
                composer.V(-44574365);
                message = ur0.D(R.string.syncing, composer);
                composer.p(false);
            } else if (result != null) {
                composer.V(-44572521);
                // equals against the singletons picks the branch. SyncConflict and SyncError carry
                // a text that is placed into their format strings.
                if (result.equals(SyncDone.INSTANCE)) {
                    composer.V(618921627);
                    message = ur0.D(R.string.sync_done, composer);
                    composer.p(false);
                } else if (result.equals(failed)) {
                    composer.V(618923544);
                    message = ur0.D(R.string.sync_failed, composer);
                    composer.p(false);
                } else if (result.equals(inactive)) {
                    composer.V(618925666);
                    message = ur0.D(R.string.sync_inactive, composer);
                    composer.p(false);
                } else if (result instanceof SyncConflict) {
                    composer.V(618927978);
                    message = ur0.E(R.string.sync_conflict, new Object[]{((SyncConflict) result).text}, composer);
                    composer.p(false);
                } else {
                    // An outcome of any other type calls c.r() and returns without reaching
                    // composer.r(), so no rerun lambda is stored for that call.
                    if (!(result instanceof SyncError)) {
                        composer.V(618920805);
                        composer.p(false);
                        c.r();
                        return;
                    }
                    composer.V(618930506);
                    message = ur0.E(R.string.sync_error, new Object[]{((SyncError) result).text}, composer);
                    composer.p(false);
                }
                composer.p(false);
            } else if (info.time != null) {
                composer.V(-1381682274);
                // The Date constructor reads info.time as milliseconds since the epoch; the Long
                // is unboxed again here after the null test.
                Date lastTime = new Date(info.time.longValue());
                Date now = new Date();
                DateFormats dateFormats = Dates.cache;
                TimeZone zone = TimeZone.getDefault();
                // A day count of 0 or less formats the time with Dates.f relative to now; otherwise
                // Dates.d is used.
                message = ur0.E(R.string.sync_last, new Object[]{Dates.daysBetween(lastTime, now, zone) <= 0 ? Dates.timeOrDay(lastTime, now) : Dates.dateTime(lastTime)}, composer);
                composer.p(false);
            } else {
                composer.V(-44561850);
                message = ur0.D(R.string.sync_never, composer);
                composer.p(false);
            }
            k11 rowModifier = sb2.Q(dx1.a, 20.0f, 2.0f);
            cf verticalAlignment = k3.q;
            mp1 rowPolicy = lp1.a(jc.a, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            ae1 localMap = composer.l();
            k11 materialized = wrapWithComposer(composer, rowModifier);
            no.c_2.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            tr0.B(k3.B, composer, rowPolicy);
            tr0.B(k3.A, composer, localMap);
            Integer keyHash = compositeKeyHash;
            tr0.B(k3.C, composer, keyHash);
            tr0.y(composer);
            tr0.B(k3.z, composer, materialized);
            vr0 weight = new vr0(1.0f, true);
            t82 textStyle = ((gc2) composer.j(ic2.a)).l;
            long textColor;
            // Color w is used only when there is a result and no sync is running; while syncing,
            // or with no result, color s is used.
            if (result != null && !busy) {
                composer.V(-341792436);
                textColor = ((ul) composer.j(wl.a)).w;
            } else {
                composer.V(-341791241);
                textColor = ((ul) composer.j(wl.a)).s;
            }
            composer.p(false);
            c82.b(message, weight, textColor, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
            if (!busy && (Intrinsics.areEqual(result, failed) || Intrinsics.areEqual(result, inactive))) {
                composer.V(-2005475364);
                // (dirty >> 3) & 0xe moves onAction's slot from bits 4-6 to bits 1-3 of ej2.l's
                // mask.
                ej2.l(onAction, null, false, null, null, null, NotesListLambdas.syncLabel, composer, ((dirty >> 3) & 0xe) | 0x30000000, 510);
            } else {
                composer.V(-2015265381);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        il1 scope = composer.r();
        if (scope != null) {
            scope.d = new NotesListLambda((byte) 19, changed, state, onAction);
        }
    }

    public static final Bitmap unwrapBitmap(x6 image) {
        // image is declared as x6, so the instanceof test fails only for null, which raises
        // UnsupportedOperationException instead of a NullPointerException. Otherwise the Bitmap in
        // field a is returned.
        if (!(image instanceof x6)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.a;
    }

    public static final void checkInfiniteConstraint(long constraints, ja1 scrollDirection) {
        // For ja1.Vertical, br.g of constraints is compared with Integer.MAX_VALUE; for any other
        // direction, br.h is. A match passes the matching message to vl0.c, and finite values
        // return without any call.
        if (scrollDirection == ja1.Vertical) {
            if (br.g(constraints) == Integer.MAX_VALUE) {
                vl0.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (br.h(constraints) == Integer.MAX_VALUE) {
            vl0.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    public static final Object runSuspending(ds continuation, fa0 collector, Function0 arrayFactory, Function3 transform, ea0[] flows) {
        // Runs a km built from collector, arrayFactory, transform and flows inside a new ha0 that
        // takes the caller's continuation and its context; xq0.C receives true and the ha0 twice.
        km combineBlock = new km(null, collector, arrayFactory, transform, flows);
        ha0 scopeCoroutine = new ha0(continuation, continuation.e());
        Object outcome = xq0.C(scopeCoroutine, true, scopeCoroutine, combineBlock);
        // The suspended marker is returned as is so the caller suspends. Any completed value is
        // replaced by Unit.INSTANCE.
        if (outcome == ot.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    public static k11 withOnDrag(k11 modifier, Function3 handler) {
        return modifier.c(new so(handler));
    }

    /**
     * Like invokeWithContinuation, it picks yn0 for the t50.f context and zn0 otherwise, but it
     * returns the wrapper without running block. An fe block instead builds its own through r,
     * with completion first and receiver second.
     */
    public static ds createInterceptedOp(ds receiver, ds completion, Function2 block) {
        if (block instanceof fe) {
            return ((fe) block).r(completion, receiver);
        }
        ct context = completion.e();
        return context == t50.f ? new yn0(completion, receiver, block) : new zn0(completion, context, block, receiver);
    }

    public static final boolean sameBits(long first, long second) {
        // Plain long equality, so packed values compare by bits: packFloats(0f, 0f) and
        // packFloats(-0f, 0f) differ, and two identical NaN bit patterns are equal.
        return first == second;
    }

    public static final ac0 findFocusedNode(ac0 node) {
        // Reaches the owner of node through zz0.Q and casts to w4 and tb0, takes the node from
        // f(), and returns it only when its s flag is set; otherwise it returns null. node serves
        // only to find that owner.
        ac0 focused = ((tb0) ((w4) zz0.Q(node)).getFocusOwner()).f();
        if (focused != null) {
            return focused.s ? focused : null;
        }
        return null;
    }

    public static final vl1 findFocusRequest(ac0 node) {
        x51 coordinator;
        // node.Q0 is asked only when node.s is set, node.m exists, and Z() is true on the
        // coordinates from lq0.p; any failed check gives vl1.e.
        if (node.s && (coordinator = node.m) != null) {
            kq0 layoutCoordinates = lq0.p(coordinator);
            if (!layoutCoordinates.Z()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                return node.Q0(layoutCoordinates);
            }
        }
        return vl1.e;
    }

    public static final k11 conditionalFocus(k11 modifier, boolean enabled, x21 interactionSource) {
        // When enabled is false, h11.a is chained instead of a cc0, and interactionSource is not
        // used.
        return modifier.c(enabled ? new cc0(interactionSource) : h11.a);
    }

    /**
     * Reads an SSLSession into a zg0 holding TLS version, cipher suite, local certificates and
     * peer certificates. It checks, in order, a null cipher suite, a NULL-with-NULL suite, a null
     * protocol and the protocol "NONE". The null cases go through c.t and the other two through
     * c.w, each followed by return null.
     */
    public static zg0 parseTlsSession(SSLSession session) {
        List peerCertificates;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite != null) {
            if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                c.w("cipherSuite == ".concat(cipherSuite));
                return null;
            }
            gk suite = gk.b.f(cipherSuite);
            String protocol = session.getProtocol();
            if (protocol == null) {
                c.t("tlsVersion == null");
                return null;
            } else if (!"NONE".equals(protocol)) {
                o92.g.getClass();
                o92 tlsVersion = j32.c(protocol);
                try {
                    // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
                    // verified, and that case becomes the v50.f list instead of failing the parse.
                    // The peer list is wrapped in a w7, while the local certificates go through
                    // uk2.j directly.
                    peerCertificates = uk2.j(session.getPeerCertificates());
                } catch (SSLPeerUnverifiedException e) {
                    peerCertificates = v50.f;
                }
                return new zg0(tlsVersion, suite, uk2.j(session.getLocalCertificates()), new w7(peerCertificates, (byte) 15));
            } else {
                c.w("tlsVersion == NONE");
                return null;
            }
        } else {
            c.t("cipherSuite == null");
            return null;
        }
    }

    /**
     * Depth-first search from node for the first attached ac0 whose S0() ordinal is 0, 1 or 2. A
     * w31 stack, started with a 16-slot j11 array, holds pending nodes, and an empty stack ends
     * the search with null. Nodes whose i lacks 0x400 only have their children pushed through
     * zz0.c. For the other nodes, the k chain is walked to the first entry with 0x400 in h, and
     * that entry and its delegates are examined without pushing further children.
     */
    public static final ac0 findNearestFocusable(ac0 node) {
        boolean attached = node.f.s;
        if (attached) {
            if (!attached) {
                sl0.b("visitChildren called on an unattached node");
            }
            w31 stack = new w31(new j11[16]);
            j11 head = node.f;
            j11 child = head.k;
            // With no k link, the head's children are pushed through zz0.c; otherwise the search
            // starts from head.k alone.
            if (child == null) {
                zz0.c(stack, head);
            } else {
                stack.b(child);
            }
            while (true) {
                int size = stack.h;
                if (size == 0) {
                    return null;
                }
                size--;
                j11 current = (j11) stack.k(size);
                // A node without 0x400 in i is not examined itself; only its children are pushed,
                // so the search goes deeper through it.
                if ((current.i & 0x400) == 0) {
                    zz0.c(stack, current);
                    continue;
                }
                for (; current != null; current = current.k) {
                    if ((current.h & 0x400) != 0) {
                        w31 branches = null;
                        while (current != null) {
                            if (current instanceof ac0) {
                                ac0 candidate = (ac0) current;
                                if (candidate.f.s) {
                                    // Ordinals 0 to 2 end the search with this node, and 3 moves
                                    // on. Any other ordinal calls c.r() and ends the search with
                                    // null. An ac0 whose f.s is false is passed over.
                                    int ordinal = candidate.S0().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        c.r();
                                        return null;
                                    }
                                }
                            } else if ((current.h & 0x400) != 0 && current instanceof iy) {
                                // For an iy, its u chain is scanned. Exactly one matching delegate
                                // replaces current, and the loop continues on it. With two or
                                // more, all of them, including the first one once the second is
                                // found, are pushed onto branches and examined later through
                                // zz0.D.
                                j11 delegate = ((iy) current).u;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.k) {
                                    if ((delegate.h & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new w31(new j11[16]);
                                            }
                                            if (current != null) {
                                                branches.b(current);
                                                current = null;
                                            }
                                            branches.b(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // zz0.D takes the next node from branches, which is still null when no
                            // delegation filled it. When it gives null, the walk over this chain
                            // ends and the outer loop pops the stack again.
                            current = zz0.D(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * For an ellipsized left-to-right line whose lineLeft is negative, returns |lineLeft| plus the
     * width left over after the kept text and the ellipsis, or half that leftover when mk0's
     * switch map gives 1 for the paragraph alignment. The measured width runs from lineLeft to the
     * ellipsis start, plus paint's width of "…". Any other line gives 0, and a null alignment maps
     * to -1 and takes the full-leftover branch.
     */
    public static final float getLeftEllipsisOffset(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        ThreadLocal threadLocal = h82.a;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
            float primaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)) - lineLeft;
            float measureText = paint.measureText("\u2026") + primaryHorizontal;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            // Example: width 100, lineLeft -20 and 70 measured give 20 + 30 = 50, or 20 + 15 = 35
            // in the switch-map-1 case.
            if ((paragraphAlignment == null ? -1 : mk0.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                return Math.abs(lineLeft) + ((layout.getWidth() - measureText) / 2.0f);
            }
            return Math.abs(lineLeft) + (layout.getWidth() - measureText);
        }
        return 0.0f;
    }

    /**
     * Mirror case for right-to-left lines whose lineRight passes the layout width. The measure
     * runs from the ellipsis start to lineRight, plus the "…", and the result is (width -
     * lineRight) minus the leftover, or minus half of it for switch-map value 1. Example: width
     * 100, lineRight 120, ellipsis start at 50 and an ellipsis 10 wide give 80 measured, so -20 -
     * 20 = -40, or -20 - 10 = -30.
     */
    public static final float getRightEllipsisOffset(Layout layout, int i, Paint paint) {
        ThreadLocal threadLocal = h82.a;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == -1 && ((float) layout.getWidth()) < layout.getLineRight(i)) {
            float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i));
            float measureText = paint.measureText("\u2026") + (layout.getLineRight(i) - primaryHorizontal);
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            if ((paragraphAlignment == null ? -1 : mk0.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                return (((float) layout.getWidth()) - layout.getLineRight(i)) - ((((float) layout.getWidth()) - measureText) / 2.0f);
            }
            return (((float) layout.getWidth()) - layout.getLineRight(i)) - (((float) layout.getWidth()) - measureText);
        }
        return 0.0f;
    }

    /**
     * Callbacks that subclasses must supply; none of the static members here call them.
     */
    public abstract void onFailure(Throwable cause);

    public abstract void onValue(ie value);
}
