/*
 * Implements a three-argument function whose body is chosen by the kind byte, with lambdaArg and
 * stateArg fixed at construction and cast differently by each branch. Kind 0 lays out a login
 * form: server, email and password fields, a loading indicator, a message, action buttons, a list
 * of found collections and a close button. Kinds 1 and 3 render list content, kind 2 two dialog
 * buttons, kind 4 an animated value handed to a modifier factory, kind 5 applies a typeface span
 * to a Spannable, and any other kind builds a pointer-input modifier. Most branches keep values in
 * composer slots: each reads the slot with K, and only when it equals emptySlot, or a tracked
 * input differs, builds a fresh value and stores it with f0.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import dk.rpix.noter.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Several lambda bodies in one class; {@code kind} selects which one runs.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Values 0 to 5 pick a branch in invoke; any other value runs the default branch, which
     * expects an s62 and an x21.
     */
    public final byte kind;
    /**
     * Its type depends on kind, for example a LoginViewModel for 0 or a Spannable for 5; a
     * mismatch only fails as a ClassCastException inside invoke.
     */
    public final Object lambdaArg;
    public final Object stateArg;

    /**
     * The caller must pair both arguments with the types the chosen kind casts them to, since
     * nothing here checks them.
     */
    public ScreenContentLambda(Object lambdaArg, Object stateArg, byte kind) {
        this.kind = kind;
        this.lambdaArg = lambdaArg;
        this.stateArg = stateArg;
    }

    /**
     * Always builds a kind 4 instance, so f reads stateArg as Function0 and lambdaArg as Function1.
     */
    public ScreenContentLambda(Function0 stateArg, Function1 lambdaArg) {
        this.kind = 4;
        this.stateArg = stateArg;
        this.lambdaArg = lambdaArg;
    }

    /**
     * Returns Unit for kinds 0 to 3 and 5, but a k11 for kind 4 and the default branch; the three
     * arguments mean a receiver, composer and flags, or for kind 5 a span style with start and end
     * offsets.
     */
    @Override
    public Object invoke(Object _args, Object obj, Object obj2) {
        // Read once up front because several branches compare slot contents with emptySlot or
        // return unit.
        h11 modifierCompanion = h11.a;
        ai emptySlot = to.a;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                yn setModifier = k3.z;
                yn setCompositeKeyHash = k3.C;
                yn setCompositionLocals = k3.A;
                yn setMeasurePolicy = k3.B;
                LoginViewModel view = (LoginViewModel) this.lambdaArg;
                Function0 modifier = (Function0) this.stateArg;
                ob1 column = (ob1) _args;
                cf0 composer = (cf0) obj;
                // When neither bit of 6 is set, the flags are completed from composer.f(column): 4
                // if it returns true, else 2, so flags 0 becomes 4 or 2.
                int flags = (Integer) obj2;
                if ((flags & 6) == 0) {
                    flags |= composer.f(column) ? 4 : 2;
                }
                // The second argument is false only when the masked bits equal exactly 18, for
                // example flags 18; then the else branch calls Q and nothing is drawn.
                if (composer.N(flags & 1, (flags & 19) != 18)) {
                    // The column content gets the argument 16.0F on top of the chain built from
                    // modifierCompanion and column.
                    k11 contentModifier = sb2.P(tf.U(xn0.F(sb2.O(modifierCompanion, column).c(dx1.b)), tf.T(composer), true), 16.0F);
                    c columnSpacing = new c((byte) 1);
                    // Children of this column are spaced by 12.0F through the hc arrangement.
                    fm columnPolicy = em.a(new hc(12.0F, columnSpacing), composer, 6);
                    int columnKeyHash = Long.hashCode(composer.T);
                    ae1 columnLocals = composer.l();
                    k11 columnModifier = ComposeSupport.wrapWithComposer(composer, contentModifier);
                    no.c_2.getClass();
                    // Opens the column node: Y, then k when S is set or i0 otherwise, then policy,
                    // locals, key hash and modifier in that order; the same sequence opens the row
                    // and each collection item, and each is closed later by p(true).
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    tr0.B(setMeasurePolicy, composer, columnPolicy);
                    tr0.B(setCompositionLocals, composer, columnLocals);
                    tr0.B(setCompositeKeyHash, composer, columnKeyHash);
                    tr0.y(composer);
                    tr0.B(setModifier, composer, columnModifier);

                    String serverUrl = (String) view.serverUrl.getValue();
                    d90 fullWidth = dx1.a;
                    wp0 serverUrlKeyboard = new wp0(5, 123);
                    // The setter is rebuilt only when composer.h(view) reports a change or the
                    // slot is empty, so the same LoginFieldSetter instance survives recompositions
                    // for one view; bytes 0, 1 and 2 pick the server, email and password field.
                    boolean serverUrlChanged = composer.h(view);
                    Object serverUrlSetter = composer.K();
                    if (serverUrlChanged || serverUrlSetter == emptySlot) {
                        serverUrlSetter = new LoginFieldSetter(view, (byte) 0);
                        composer.f0(serverUrlSetter);
                    }
                    tp0.b(serverUrl, (Function1) serverUrlSetter, fullWidth, false, null, CoroutineUtils.serverUrlLabel, CoroutineUtils.serverUrlPlaceholder, null, null, null, null, serverUrlKeyboard, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);

                    String email = (String) view.email.getValue();
                    boolean emailChanged = composer.h(view);
                    Object emailSetter = composer.K();
                    if (emailChanged || emailSetter == emptySlot) {
                        emailSetter = new LoginFieldSetter(view, (byte) 1);
                        composer.f0(emailSetter);
                    }
                    tp0.b(email, (Function1) emailSetter, fullWidth, false, null, CoroutineUtils.emailLabel, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);

                    String password = (String) view.password.getValue();
                    // The trailing icon is passed only while rememberPassword holds true;
                    // otherwise null.
                    on trailingIcon = ((Boolean) view.rememberPassword.getValue()).booleanValue() ? CoroutineUtils.passwordTrailingIcon : null;
                    xc1 input = new xc1();
                    wp0 passwordKeyboard = new wp0(7, 123);
                    boolean passwordChanged = composer.h(view);
                    Object passwordSetter = composer.K();
                    if (passwordChanged || passwordSetter == emptySlot) {
                        passwordSetter = new LoginFieldSetter(view, (byte) 2);
                        composer.f0(passwordSetter);
                    }
                    tp0.b(password, (Function1) passwordSetter, fullWidth, false, null, CoroutineUtils.passwordLabel, null, null, null, trailingIcon, input, passwordKeyboard, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8204216);

                    // Each branch opens a group with its own key and both are closed by the
                    // p(false) below, so the group nesting stays balanced whether or not loading
                    // is shown.
                    if (view.getLoading()) {
                        composer.V(-1013439369);
                        gj1.b(fullWidth, 0L, 0L, 0, 0.0F, composer, 6);
                    } else {
                        composer.V(-1361167717);
                    }
                    composer.p(false);

                    LoginMessage message = (LoginMessage) view.message.getValue();
                    // A null message opens an empty group; the p(false) after the else closes it
                    // in either case.
                    if (message == null) {
                        composer.V(-1351768952);
                    } else {
                        int textRes = message.textRes;
                        Integer formatArg = message.formatArg;
                        composer.V(-1351768951);
                        String text;
                        // With a formatArg the string is built by ur0.E with that one argument,
                        // otherwise ur0.D returns the plain resource string.
                        if (formatArg != null) {
                            composer.V(-295735558);
                            text = ur0.E(textRes, new Object[]{formatArg}, composer);
                        } else {
                            composer.V(-295734477);
                            text = ur0.D(textRes, composer);
                        }
                        composer.p(false);
                        long color;
                        // isError picks the palette entry w, otherwise entry a is used as the text
                        // colour.
                        if (message.isError) {
                            composer.V(-295731613);
                            color = ((ul) composer.j(wl.a)).w;
                        } else {
                            composer.V(-295730427);
                            color = ((ul) composer.j(wl.a)).a;
                        }
                        composer.p(false);
                        c82.b(text, null, color, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer.j(ic2.a)).k, composer, 0, 0, 131066);
                    }
                    composer.p(false);

                    // Row holding the save and find-collections buttons
                    c rowSpacing = new c((byte) 1);
                    // Row children are spaced by 8.0F, and the row gets the plain
                    // modifierCompanion rather than the padded column modifier.
                    mp1 rowPolicy = lp1.a(new hc(8.0F, rowSpacing), k3.p, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.T);
                    ae1 rowLocals = composer.l();
                    k11 rowModifier = ComposeSupport.wrapWithComposer(composer, modifierCompanion);
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    tr0.B(setMeasurePolicy, composer, rowPolicy);
                    tr0.B(setCompositionLocals, composer, rowLocals);
                    tr0.B(setCompositeKeyHash, composer, rowKeyHash);
                    tr0.y(composer);
                    tr0.B(setModifier, composer, rowModifier);
                    boolean saveChanged = composer.h(view);
                    Object saveAction = composer.K();
                    if (saveChanged || saveAction == emptySlot) {
                        // The bound reference to view.save is stored in the slot, so a new adapter
                        // is only made when the view changes.
                        FunctionReferenceAdapter reference = new FunctionReferenceAdapter(0, view, LoginViewModel.class, "save", "save()V", 0, (byte) 6);
                        composer.f0(reference);
                        saveAction = reference;
                    }
                    // Save is enabled only while getLoading() is false; the find and create
                    // buttons below use the same rule.
                    ej2.e((Function0) saveAction, null, !view.getLoading(), null, null, null, null, null, CoroutineUtils.saveButtonContent, composer, 805306368, 506);
                    boolean findChanged = composer.h(view);
                    Object findAction = composer.K();
                    if (findChanged || findAction == emptySlot) {
                        FunctionReferenceAdapter reference = new FunctionReferenceAdapter(0, view, LoginViewModel.class, "findCollections", "findCollections()V", 0, (byte) 7);
                        composer.f0(reference);
                        findAction = reference;
                    }
                    ej2.j((Function0) findAction, null, !view.getLoading(), null, null, null, null, CoroutineUtils.findCollectionsButtonContent, composer, 805306368);
                    // p(true) closes the row node opened by Y above.
                    composer.p(true);

                    // An empty list is turned into null, so the collections title and items are
                    // skipped for an empty result as well as a missing one.
                    List collections = (List) view.lastEvent.getValue();
                    if (collections == null || collections.isEmpty()) {
                        collections = null;
                    }
                    if (collections == null) {
                        composer.V(-1351016985);
                    } else {
                        composer.V(-1351016984);
                        c82.b(ur0.D(R.string.collections_title, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer.j(ic2.a)).i, composer, 0, 0, 131070);
                        composer.V(-1013408192);
                        // For each collection the click action is a RegexMatcher built from view
                        // and that collection, rebuilt when either changes; sb2.R is given 0.0F
                        // and 8.0F on top of the clickable modifier.
                        for (CollectionInfo collection : (List<CollectionInfo>) collections) {
                            d90 itemWidth = dx1.a;
                            boolean itemChanged = composer.h(view) | composer.h(collection);
                            Object selectAction = composer.K();
                            if (itemChanged || selectAction == emptySlot) {
                                selectAction = new RegexMatcher(view, collection, (byte) 1);
                                composer.f0(selectAction);
                            }
                            k11 itemModifier = sb2.R(sb2.x(itemWidth, false, null, (Function0) selectAction, 15), 0.0F, 8.0F, 1);
                            fm itemPolicy = em.a(jc.c, composer, 0);
                            int itemKeyHash = Long.hashCode(composer.T);
                            ae1 itemLocals = composer.l();
                            k11 itemMaterialized = ComposeSupport.wrapWithComposer(composer, itemModifier);
                            no.c_2.getClass();
                            composer.Y();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.i0();
                            }
                            tr0.B(setMeasurePolicy, composer, itemPolicy);
                            tr0.B(setCompositionLocals, composer, itemLocals);
                            tr0.B(setCompositeKeyHash, composer, itemKeyHash);
                            tr0.y(composer);
                            tr0.B(setModifier, composer, itemMaterialized);
                            String title = collection.title;
                            j30 typography = ic2.a;
                            // Title and subtitle are drawn with different typography entries, and
                            // the subtitle also takes palette colour s.
                            c82.b(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer.j(typography)).j, composer, 0, 0, 131070);
                            String subtitle = collection.subtitle;
                            t82 subtitleStyle = ((gc2) composer.j(typography)).l;
                            c82.b(subtitle, null, ((ul) composer.j(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                            // Closes this item's node before the next collection opens its own.
                            composer.p(true);
                        }
                        // Closes the loop group opened with key -1013408192; the p(false) after it
                        // closes the group keyed on whether collections exist.
                        composer.p(false);
                    }
                    composer.p(false);

                    boolean createChanged = composer.h(view);
                    Object createAction = composer.K();
                    if (createChanged || createAction == emptySlot) {
                        FunctionReferenceAdapter reference = new FunctionReferenceAdapter(0, view, LoginViewModel.class, "createCollection", "createCollection()V", 0, (byte) 8);
                        composer.f0(reference);
                        createAction = reference;
                    }
                    ej2.j((Function0) createAction, null, !view.getLoading(), null, null, null, null, CoroutineUtils.createCollectionButtonContent, composer, 805306368);
                    // The hint under the create button shares the subtitle's style and colour s.
                    String hint = ur0.D(R.string.create_collection_hint, composer);
                    t82 hintStyle = ((gc2) composer.j(ic2.a)).l;
                    c82.b(hint, null, ((ul) composer.j(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                    // The close button receives modifier, which is the Function0 passed in as stateArg.
                    ej2.l(modifier, null, false, null, null, null, CoroutineUtils.closeButtonContent, composer, 805306368, 510);
                    // Closes the outer column node opened at the start of this branch.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                // lambdaArg fills a builder and stateArg is the item handed to that builder for
                // rendering.
                Function1 content = (Function1) this.lambdaArg;
                wr item = (wr) this.stateArg;
                gm scope = (gm) _args;
                cf0 composer = (cf0) obj;
                int flags = (Integer) obj2;
                // Here the skip test masks with 17 and skips only when the result is 16.
                if (composer.N(flags & 1, (flags & 17) != 16)) {
                    Object cached = composer.K();
                    // The builder is created once per slot and never keyed on content, so it is
                    // cleared before each fill; without the clear, entries from earlier runs would
                    // pile up.
                    if (cached == emptySlot) {
                        cached = new xr();
                        composer.f0(cached);
                    }
                    xr builder = (xr) cached;
                    builder.a.clear();
                    content.invoke(builder);
                    // Rendering happens only after content has populated the freshly cleared
                    // builder.
                    builder.a(item, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                DialogState dialog = (DialogState) this.lambdaArg;
                Function0 modifier2 = (Function0) this.stateArg;
                np1 item2 = (np1) _args;
                cf0 composer = (cf0) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 17) != 16)) {
                    // The confirm action wraps dialog in a DialogActionLambda with byte 29 and is
                    // rebuilt only when dialog changes; the second button receives the stateArg
                    // Function0 directly.
                    boolean dialogChanged = composer.h(dialog);
                    Object confirmAction = composer.K();
                    if (dialogChanged || confirmAction == emptySlot) {
                        confirmAction = new DialogActionLambda(dialog, (byte) 29);
                        composer.f0(confirmAction);
                    }
                    Launcher.textButton((Function0) confirmAction, null, false, null, null, Launcher.firstButtonContent, composer, 1572864, 62);
                    Launcher.textButton(modifier2, null, false, null, null, Launcher.secondButtonContent, composer, 1572864, 62);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                Function1 content = (Function1) this.lambdaArg;
                State resultState = (State) this.stateArg;
                fg scope = (fg) _args;
                cf0 composer = (cf0) obj;
                int flags = (Integer) obj2;
                if (composer.N(flags & 1, (flags & 17) != 16)) {
                    // A null result opens and closes an empty group, so nothing is shown until a
                    // value arrives.
                    ListResult result = (ListResult) resultState.getValue();
                    if (result == null) {
                        composer.V(-259678838);
                        composer.p(false);
                    } else {
                        List items = result.items;
                        if (items.isEmpty()) {
                            composer.V(-259677231);
                            // An empty list shows a text label: notes_none when result.kind is 0,
                            // notes_none_found for any other kind.
                            ComposeSupport.renderLabel(ur0.D(result.kind == 0 ? R.string.notes_none : R.string.notes_none_found, composer), composer, 0);
                            composer.p(false);
                        } else {
                            composer.V(-259671969);
                            // A non-empty list is rendered grouped, with lambdaArg as the per-item
                            // content.
                            ComposeSupport.renderGroupedList(items, content, composer, 0);
                            composer.p(false);
                        }
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                // This branch ignores the flags argument and has no skip path; it always runs and
                // returns the modifier built by screen.
                Function0 modifier3 = (Function0) this.stateArg;
                Function1 screen = (Function1) this.lambdaArg;
                k11 receiver = (k11) _args;
                cf0 composer = (cf0) obj;
                composer.V(759876635);
                Object cachedTarget = composer.K();
                if (cachedTarget == emptySlot) {
                    // The target state is created from stateArg once per slot and is not keyed, so
                    // a different Function0 passed later is not picked up.
                    cachedTarget = uy1.b(modifier3);
                    composer.f0(cachedTarget);
                }
                State targetState = (State) cachedTarget;
                Object cachedAnimation = composer.K();
                if (cachedAnimation == emptySlot) {
                    // The animation starts at the target's current value, with ut1.c wrapped in an
                    // s71 as its visibility threshold.
                    s71 initialValue = (s71) targetState.getValue();
                    long packedValue = initialValue.a;
                    rb2 converter = ut1.b;
                    long threshold = ut1.c;
                    s71 visibilityThreshold = new s71(threshold);
                    cachedAnimation = new aa(initialValue, converter, visibilityThreshold, 8);
                    composer.f0(cachedAnimation);
                }
                aa animation = (aa) cachedAnimation;
                boolean animationChanged = composer.h(animation);
                Object effect = composer.K();
                if (animationChanged || effect == emptySlot) {
                    // The effect ties targetState to the animation and is rebuilt when composer.h
                    // reports the animation changed; tf.h receives it with unit as its key.
                    effect = new o(targetState, animation, null, (byte) 19);
                    composer.f0(effect);
                }
                tf.h((Function2) effect, composer, unit);
                ua animationState = animation.c;
                boolean stateChanged = composer.f(animationState);
                Object valueProvider = composer.K();
                if (stateChanged || valueProvider == emptySlot) {
                    // Wraps the animation's state c in a tt1, rebuilt when that state object
                    // changes, and hands it to screen to derive the modifier.
                    valueProvider = new tt1(animationState, (byte) 0);
                    composer.f0(valueProvider);
                }
                k11 modifier5 = (k11) screen.invoke((Function0) valueProvider);
                // Closes the group opened with key 759876635 before returning.
                composer.p(false);
                return modifier5;
            }
            case 5: {
                Spannable spannable = (Spannable) this.lambdaArg;
                p7 textMeasurer = (p7) this.stateArg;
                lz1 spanStyle = (lz1) _args;
                int start = (Integer) obj;
                int end = (Integer) obj2;
                // No composer is involved; the span style supplies the font family, and start and
                // end give the character range the span covers.
                l32 fontFamily = spanStyle.f;
                xc0 weight = spanStyle.c;
                // Missing style parts fall back to defaults: weight xc0.h, style value 0 and
                // synthesis value 65535.
                if (weight == null) {
                    weight = xc0.h;
                }
                vc0 style = spanStyle.d;
                int styleValue = style != null ? style.a : 0;
                wc0 synthesis = spanStyle.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                q7 intrinsics = (q7) textMeasurer.g;
                ec2 resolved = ((ic0) intrinsics.j).b(fontFamily, weight, styleValue, synthesisValue);
                Typeface typeface;
                // When resolved is an ec2 its field f is taken as the Typeface; otherwise a new yb
                // wrapping resolved and the previous intrinsics.o is stored back into o, and its h
                // is used.
                if (!(resolved instanceof ec2)) {
                    yb previous = intrinsics.o;
                    Object value = (intrinsics.o = new yb(resolved, previous)).h;
                    typeface = (Typeface) value;
                } else {
                    Object value = resolved.f;
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take the typeface.
                spannable.setSpan(new kc0(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            default: {
                s62 latestValue = (s62) this.lambdaArg;
                x21 key = (x21) this.stateArg;
                k11 receiver = (k11) _args;
                cf0 composer = (cf0) obj;
                composer.V(-102778667);
                Object cachedScope = composer.K();
                // The coroutine scope from tf.x is created once per slot and reused, so handlers
                // below launch into the same scope across recompositions.
                if (cachedScope == emptySlot) {
                    cachedScope = tf.x(composer);
                    composer.f0(cachedScope);
                }
                CoroutineScope scope = (CoroutineScope) cachedScope;
                Object cachedHolder = composer.K();
                if (cachedHolder == emptySlot) {
                    // holder starts as null and is created only once; it is shared by the
                    // disposable and the handler.
                    cachedHolder = tr0.x(null);
                    composer.f0(cachedHolder);
                }
                MutableState holder = (MutableState) cachedHolder;
                // latestState is refreshed from latestValue on each run, so the handler can read
                // the newest value without being rebuilt for every change.
                MutableState latestState = tr0.z(latestValue, composer);
                boolean keyChanged = composer.f(key);
                Object disposable = composer.K();
                // The kl1 built from holder and key is remade when key changes and passed with key
                // to tf.c.
                if (keyChanged || disposable == emptySlot) {
                    disposable = new kl1(holder, key, (byte) 8);
                    composer.f0(disposable);
                }
                tf.c(key, (Function1) disposable, composer);
                // The bitwise OR evaluates all three checks instead of stopping at the first true
                // one, and the handler is rebuilt if scope, key or latestState changed.
                boolean inputsChanged = composer.h(scope) | composer.f(key) | composer.f(latestState);
                Object handler = composer.K();
                if (inputsChanged || handler == emptySlot) {
                    handler = new v62(scope, holder, key, latestState);
                    composer.f0(handler);
                }
                // The pointer handler is attached with key to modifierCompanion, and the group
                // opened with key -102778667 is closed before returning the result.
                k11 result = k22.a(modifierCompanion, key, (PointerInputEventHandler) handler);
                composer.p(false);
                return result;
            }
        }
    }
}
