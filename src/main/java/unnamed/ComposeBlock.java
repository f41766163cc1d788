/*
 * Draws one of two Compose screens from a single Function3 object, chosen by the kind byte. Kind 0
 * draws a note editor backed by a NoteEditor view model, and every other kind draws a server login
 * and sync settings screen backed by a LoginViewModel. invoke takes the padding scope, the
 * composer and an integer of changed bits, then either skips or emits nested layout nodes. Each
 * node follows one sequence: startNode, createNode or reuseNode depending on composer1.inserting,
 * four value writes, the children, and a closing endGroup(true). Callbacks are cached in composer
 * slots and rebuilt only when a captured instance changes, and each optional section opens one
 * keyed group in each of its branches.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.lifecycle.ViewModel;
import dk.rpix.noter.R;

import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * A Function3 that holds a view model and two captured values, all read according to kind when
 * invoke runs. Each construction fixes which screen invoke draws.
 */
public final class ComposeBlock implements Function3 {

    /**
     * Chooses the screen in invoke: 0 draws the editor and any other value draws the login screen.
     */
    public final byte kind;
    /**
     * Cast to NoteEditor when kind is 0 and to LoginViewModel otherwise, so a view model that does
     * not match the kind fails with ClassCastException on the first invoke.
     */
    public final ViewModel owner;
    /**
     * For kind 0, a MutableState of Boolean that the focus handler writes and the current-line
     * logic reads. For other kinds, the Function0 run by the close button.
     */
    public final Object first;
    /**
     * For kind 0, a MutableState passed to the body editor's event handler. For other kinds, the
     * Context captured by the login prompt action and the status action.
     */
    public final Object second;

    public ComposeBlock(ViewModel owner, Object first, Object second, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit result = Unit.INSTANCE;
        h11 modifier = h11.a;
        // Remembered slots are compared to this object by identity. A match means the slot has not
        // been filled yet, so a handler is created and remembered.
        ai sentinel = to.a;
        Object vertical = jc.c;
        switch (kind) {
            case 0: {
                NoteEditor viewModel = (NoteEditor) owner;
                MutableState bodyFocused = (MutableState) first;
                MutableState bodyEvent = (MutableState) second;
                ob1 padding = (ob1) scope;
                cf0 composer1 = (cf0) composer;
                int changed1 = (Integer) changed;
                // getClass() throws NullPointerException on a null scope, so a null padding fails
                // here before anything is emitted.
                padding.getClass();
                // The padding bits are filled in only when the caller left both bits of mask 6
                // clear. Then 4 is set if the composer reports padding as changed, and 2
                // otherwise.
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(padding) ? 4 : 2;
                }
                // Worked example: if changed arrives as 0 and padding is unchanged, changed1
                // becomes 2, and 2 & 0x13 = 2, which is not 18, so the second argument is true. If
                // changed arrives as 18, the padding bits are already set, 18 & 0x13 = 18, and the
                // second argument is false.
                if (composer1.shouldRender(changed1 & 1, (changed1 & 0x13) != 18)) {
                    // When isNewState holds false, this branch emits no node or group at all and
                    // the lambda still returns normally.
                    if ((Boolean) viewModel.isNewState().getValue()) {
                        long clear = Colors.TRANSPARENT;
                        long unset = Colors.UNSPECIFIED;
                        // One FieldColors value is built from the current theme and shapes and
                        // shared by the title, tags and body fields. It passes TRANSPARENT in some
                        // slots and UNSPECIFIED in the rest.
                        FieldColors fieldColors = FieldColorDefaults.themed((ul) composer1.current(wl.a),
                                (ShapeSet) composer1.current(ShapeLocals.SHAPES))
                                .colors(unset, unset, unset, unset, clear, clear, unset, unset, unset, unset, null, clear, clear,
                                unset, unset, unset, unset, unset, unset, unset,
                                unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                                unset, unset, unset, unset, unset, unset, unset, unset,
                                unset, unset);
                        t82 bodyStyle = EditorStyles.BODY;
                        // The column modifier applies the scaffold padding and consumes that same
                        // padding as window insets before the remaining column modifiers are
                        // chained.
                        k11 column = tf.U(xn0.F(
                                xn0.consumeWindowInsets(sb2.O(modifier, padding), padding).c(dx1.b)),
                                tf.T(composer1), true);
                        fm policy = em.a(vertical, composer1, 0);
                        int hashCode = Long.hashCode(composer1.keyHash);
                        ae1 locals = composer1.locals();
                        k11 materialized = ComposeSupport.wrapWithComposer(composer1, column);
                        no.c_2.getClass();
                        // The node opened here stays open while the title, tags, divider, body and
                        // date are emitted, and it is closed by the endGroup(true) at the end of
                        // this branch.
                        composer1.startNode();
                        if (composer1.inserting) {
                            composer1.createNode();
                        } else {
                            composer1.reuseNode();
                        }
                        tr0.B(k3.B, composer1, policy);
                        tr0.B(k3.A, composer1, locals);
                        Integer integer = hashCode;
                        tr0.B(k3.C, composer1, integer);
                        tr0.y(composer1);
                        tr0.B(k3.z, composer1, materialized);

                        // The title comes from currentTitle(), while tags and the header come from
                        // view model state objects.
                        String title = viewModel.currentTitle();
                        boolean changedTitle = composer1.changedInstance(viewModel);
                        Object titleHandler = composer1.remembered();
                        // The onTitle reference is rebuilt only on first composition or when a
                        // different NoteEditor instance is passed. Otherwise the remembered
                        // reference is reused across recompositions.
                        if (changedTitle || titleHandler == sentinel) {
                            titleHandler = new FunctionReferenceAdapter(1, viewModel, NoteEditor.class, "onTitle", "onTitle(Ljava/lang/String;)V", 0, (byte) 2);
                            composer1.remember(titleHandler);
                        }
                        KFunction onTitle = (KFunction) titleHandler;
                        d90 maxWidth = dx1.a;
                        t82 titleStyle = EditorStyles.TITLE;
                        wp0 titleKeyboard = new wp0(0, 126);
                        // The title field uses the TITLE style and the shared colours, and each
                        // edit is sent to NoteEditor.onTitle.
                        PlainFields.field(title, (Function1) onTitle, maxWidth, false, titleStyle, CoroutineUtils.titleHint, null, titleKeyboard,
                                null, true, 0, 0, null, fieldColors, composer1, 12779904,
                                12779520, 4030296);

                        String tags = (String) viewModel.getTagsState().getValue();
                        boolean changedTags = composer1.changedInstance(viewModel);
                        Object tagsHandler = composer1.remembered();
                        // Same caching rule as the title handler, here for onTags.
                        if (changedTags || tagsHandler == sentinel) {
                            tagsHandler = new FunctionReferenceAdapter(1, viewModel, NoteEditor.class, "onTags", "onTags(Ljava/lang/String;)V", 0, (byte) 3);
                            composer1.remember(tagsHandler);
                        }
                        KFunction onTags = (KFunction) tagsHandler;
                        j30 typography = ic2.a;
                        // The tag style copies typography style k and swaps in the theme's tagText
                        // colour.
                        t82 tagStyle = t82.copyOf(((gc2) composer1.current(typography)).k,
                                ThemeColors.current(composer1).tagText, 0L, null, null, null, 0L, 0L, null,
                                16777214);
                        PlainFields.field(tags, (Function1) onTags, maxWidth, false, tagStyle, CoroutineUtils.tagsHint, null, null, null, true, 0, 0,
                                null, fieldColors, composer1,
                                12583296, 12582912, 4063064);

                        // The divider between header fields and body uses 16.0F of horizontal
                        // padding and the theme outline colour.
                        Layouts.divider(sb2.R(modifier, 16.0F, 0.0F, 2), 0.0F, ThemeColors.current(composer1).outline,
                                composer1, 6, 2);

                        Object defaultHighlighter = VisualTransformation.Companion.getNone();
                        long bodyText = ThemeColors.current(composer1).bodyText;
                        long muted = ThemeColors.current(composer1).muted;
                        long accent = ThemeColors.current(composer1).accent;
                        long mutedAgain = ThemeColors.current(composer1).muted;
                        long highlight = ThemeColors.current(composer1).highlight;
                        long accentAgain = ThemeColors.current(composer1).accent;
                        // This TextValue is used only to work out the current-line range. The
                        // editor below receives its own TextValue built from the same
                        // currentSelection().
                        TextValue body = new TextValue(viewModel.currentSelection());
                        boolean focused = (Boolean) bodyFocused.getValue();
                        List spans = BodyEditor.SPANS;
                        body.getClass();
                        long selection = body.selection;
                        // While the body has focus, mark the line that holds the selection
                        IntRange currentLine;
                        if (!focused) {
                            // Without focus, the empty range is passed, so the highlighter is
                            // given no current line.
                            currentLine = IntRange.Companion.getEMPTY();
                        } else {
                            String text = body.annotated.text;
                            // Worked example: text "ab\ncd\nef" with the caret at 4 (start = end =
                            // 4). lastIndexOf('\n', 3) is 2, so lineStart is 3. indexOf('\n', 4)
                            // is 5, so lineEnd is 5, giving the range 3..5. With the caret at 0,
                            // the search starts at -1 and finds nothing, so lineStart is 0.
                            int lineStart = StringsKt.lastIndexOf(text, '\n', TextRanges.start(selection) - 1, false) + 1;
                            int found = StringsKt.indexOf(text, '\n', TextRanges.end(selection), false);
                            // When no newline follows the selection end, the line runs to the text
                            // length, so the last line gets a range ending at text.length().
                            int lineEnd = found < 0 ? text.length() : found;
                            currentLine = new IntRange(lineStart, lineEnd);
                        }
                        // The highlighter receives theme colours read through ThemeColors.current,
                        // with muted and accent each passed twice, plus the computed line range.
                        MarkdownTransformation highlighter = new MarkdownTransformation(bodyText, muted, accent, mutedAgain, highlight, accentAgain, currentLine);

                        TextValue bodyValue = new TextValue(viewModel.currentSelection());
                        boolean changedBody = composer1.changedInstance(viewModel);
                        Object bodyHandler = composer1.remembered();
                        // onEditorChanged receives each TextFieldValue edit. It follows the same
                        // cache rule as the other view model references.
                        if (changedBody || bodyHandler == sentinel) {
                            FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, viewModel, NoteEditor.class, "onEditorChanged",
                                    "onEditorChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, (byte) 4);
                            composer1.remember(reference);
                            bodyHandler = reference;
                        }
                        KFunction onBody = (KFunction) bodyHandler;
                        Object focusHandler = composer1.remembered();
                        // This handler is checked only against the sentinel, so it is created
                        // once. It keeps the bodyFocused state it captured first, even if a later
                        // invoke carries a different state object.
                        if (focusHandler == sentinel) {
                            focusHandler = new StateBlock(bodyFocused, (byte) 2);
                            composer1.remember(focusHandler);
                        }
                        // The focus handler is attached to the full-width modifier given to the
                        // body editor.
                        k11 bodyModifier = FocusModifiers.onFocusChange(maxWidth, (Function1) focusHandler);
                        long cursorColor = Colors.color(4294951175L);
                        Function1 onBodyChange = (Function1) onBody;
                        on placeholder = sb2.U(-2025253954, new StyledBlock(bodyStyle, (byte) 11), composer1);
                        Object eventHandler = composer1.remembered();
                        // Like the focus handler, this wrapper around bodyEvent is created only
                        // once per slot and is never rebuilt.
                        if (eventHandler == sentinel) {
                            eventHandler = new StateBlock(bodyEvent, (byte) 3);
                            composer1.remember(eventHandler);
                        }
                        // The body editor gets the second TextValue, the markdown highlighter, the
                        // fixed cursor colour, the shared field colours, a placeholder composed
                        // from a StyledBlock over bodyStyle, and the focus-aware modifier.
                        BodyEditor.editor(bodyValue, onBodyChange, bodyStyle, highlighter, cursorColor, fieldColors, placeholder, (Function1) eventHandler,
                                bodyModifier, composer1, 14180736);

                        Dates formats = Dates.INSTANCE;
                        // The header state string is parsed as a UTC date. A null result hides the
                        // modified-at line.
                        Date date = Dates.parseUtc((String) viewModel.getHeaderState().getValue());
                        // The two branches use different group keys but each opens exactly one
                        // group, so the single endGroup(false) below closes either one.
                        if (date == null) {
                            composer1.startGroup(-1841371356);
                        } else {
                            composer1.startGroup(-1841371355);
                            // The label formats R.string.modified_at with the parsed date rendered
                            // by Dates.dateTime, drawn with 16.0F padding and the muted theme
                            // colour.
                            String label = ur0.E(R.string.modified_at, new Object[]{Dates.dateTime(date)}, composer1);
                            k11 dateModifier = sb2.P(modifier, 16.0F);
                            long color = ((gc2) composer1.current(typography)).l.color;
                            t82 dateStyle = new t82(0L, color, null, 0L, 0, 0L, 16777213);
                            c82.b(label, dateModifier, ThemeColors.current(composer1).muted, 0L, null, 0L, 0L, 0, false, 0, 0, dateStyle,
                                    composer1, 48, 0, 131064);
                        }
                        composer1.endGroup(false);
                        // Closes the column node opened by startNode near the top of this branch.
                        composer1.endGroup(true);
                    }
                } else {
                    // When shouldRender returns false, skipGroup replaces the whole screen and
                    // nothing is re-emitted.
                    composer1.skipGroup();
                }
                return result;
            }
            default: {
                // Local aliases for the four values written after every startNode on this screen,
                // used so each node applies them in the same order.
                yn modifierSetter = k3.z;
                yn hashSetter = k3.C;
                yn localsSetter = k3.A;
                yn policySetter = k3.B;
                LoginViewModel viewModel = (LoginViewModel) owner;
                // The field named rememberPassword decides two things: whether the sign-in prompt
                // can appear and whether the password field gets a trailing icon.
                MutableState connected = viewModel.rememberPassword;
                MutableState backgroundSync = viewModel.backgroundSync;
                Function0 onBack = (Function0) first;
                Context context = (Context) second;
                ob1 padding = (ob1) scope;
                cf0 composer1 = (cf0) composer;
                int changed1 = (Integer) changed;
                padding.getClass();
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(padding) ? 4 : 2;
                }
                if (composer1.shouldRender(changed1 & 1, (changed1 & 0x13) != 18)) {
                    // The root column applies the scaffold padding, then 16.0F of padding, with
                    // 12.0F spacing between children.
                    k11 rootModifier = sb2.P(tf.U(xn0.F(
                            sb2.O(modifier, padding).c(dx1.b)), tf.T(composer1), true), 16.0F);
                    c spacingAlignment = new c((byte) 1);
                    fm rootPolicy = em.a(new hc(12.0F, spacingAlignment), composer1, 6);
                    int hashCode = Long.hashCode(composer1.keyHash);
                    ae1 locals = composer1.locals();
                    k11 materialized = ComposeSupport.wrapWithComposer(composer1, rootModifier);
                    no.c_2.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    tr0.B(policySetter, composer1, rootPolicy);
                    tr0.B(localsSetter, composer1, locals);
                    tr0.B(hashSetter, composer1, hashCode);
                    tr0.y(composer1);
                    tr0.B(modifierSetter, composer1, materialized);

                    // The prompt appears only when the signed-in value is exactly Boolean.FALSE
                    // and rememberPassword is false. A null signed-in value hides it, just as true
                    // does.
                    if (Boolean.FALSE.equals(Navigation.INSTANCE.getSignedIn().getValue()) && !(Boolean) connected.getValue()) {
                        composer1.startGroup(-1352995993);
                        fm promptPolicy = em.a(vertical, composer1, 0);
                        int promptHash = Long.hashCode(composer1.keyHash);
                        ae1 promptLocals = composer1.locals();
                        k11 promptModifier = ComposeSupport.wrapWithComposer(composer1, modifier);
                        composer1.startNode();
                        if (composer1.inserting) {
                            composer1.createNode();
                        } else {
                            composer1.reuseNode();
                        }
                        tr0.B(policySetter, composer1, promptPolicy);
                        tr0.B(localsSetter, composer1, promptLocals);
                        tr0.B(hashSetter, composer1, promptHash);
                        tr0.y(composer1);
                        tr0.B(modifierSetter, composer1, promptModifier);
                        String prompt = ur0.D(R.string.login_prompt, composer1);
                        t82 promptStyle = ((gc2) composer1.current(ic2.a)).k;
                        c82.b(prompt, null, ((ul) composer1.current(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0,
                                promptStyle, composer1, 0, 0, 131066);
                        // The non-short-circuit | runs both changedInstance checks on every pass.
                        // The ClickBlock is rebuilt when either the context or the view model
                        // instance changes.
                        boolean changedPrompt = composer1.changedInstance(context) | composer1.changedInstance(viewModel);
                        Object promptAction = composer1.remembered();
                        if (changedPrompt || promptAction == sentinel) {
                            promptAction = new ClickBlock(context, viewModel, (byte) 4);
                            composer1.remember(promptAction);
                        }
                        ej2.l((Function0) promptAction, null, false, null, null, null, CoroutineUtils.promptButtonContent, composer1, 805306368, 510);
                        // Closes the prompt's inner column node. The endGroup(false) after the
                        // if/else then closes the keyed group opened in whichever branch ran.
                        composer1.endGroup(true);
                    } else {
                        composer1.startGroup(-1364632773);
                    }
                    composer1.endGroup(false);

                    String serverUrl = (String) viewModel.serverUrl.getValue();
                    d90 maxWidth = dx1.a;
                    wp0 urlKeyboard = new wp0(5, 123);
                    boolean changedUrl = composer1.changedInstance(viewModel);
                    Object urlHandler = composer1.remembered();
                    // Each login field has its own LoginFieldSetter, told apart by its byte (0 for
                    // server URL, 1 for email, 2 for password). Each setter is rebuilt only when
                    // the view model instance changes.
                    if (changedUrl || urlHandler == sentinel) {
                        urlHandler = new LoginFieldSetter(viewModel, (byte) 0);
                        composer1.remember(urlHandler);
                    }
                    tp0.b(serverUrl, (Function1) urlHandler, maxWidth, false, null, CoroutineUtils.serverUrlLabel,
                            CoroutineUtils.serverUrlPlaceholder, null, null, null, null, urlKeyboard, null, true, 0,
                            0, null, null, composer1, 14156160, 12779520, 8224568);

                    String username = (String) viewModel.email.getValue();
                    boolean changedUsername = composer1.changedInstance(viewModel);
                    Object usernameHandler = composer1.remembered();
                    if (changedUsername || usernameHandler == sentinel) {
                        usernameHandler = new LoginFieldSetter(viewModel, (byte) 1);
                        composer1.remember(usernameHandler);
                    }
                    tp0.b(username, (Function1) usernameHandler, maxWidth, false, null, CoroutineUtils.emailLabel,
                            null, null, null, null, null, null, null, true,
                            0, 0, null, null, composer1, 1573248, 12582912, 8257464);

                    String password = (String) viewModel.password.getValue();
                    // The trailing icon content is supplied only while rememberPassword is true.
                    // Otherwise null is passed and the field gets none.
                    on trailing = ((Boolean) connected.getValue()).booleanValue() ? CoroutineUtils.passwordTrailingIcon : null;
                    xc1 mask = new xc1();
                    wp0 passwordKeyboard = new wp0(7, 123);
                    boolean changedPassword = composer1.changedInstance(viewModel);
                    Object passwordHandler = composer1.remembered();
                    if (changedPassword || passwordHandler == sentinel) {
                        passwordHandler = new LoginFieldSetter(viewModel, (byte) 2);
                        composer1.remember(passwordHandler);
                    }
                    // The password field is the only one given the xc1 mask and a trailing slot.
                    tp0.b(password, (Function1) passwordHandler, maxWidth, false, null, CoroutineUtils.passwordLabel,
                            null, null, null, trailing, mask, passwordKeyboard, null, true, 0,
                            0, null, null, composer1, 1573248, 12779520, 8204216);

                    // While loading is true, a progress indicator spans the full width. The same
                    // flag disables the Save, Find and Create buttons below.
                    if (viewModel.getLoading()) {
                        composer1.startGroup(-1013406569);
                        gj1.b(maxWidth, 0L, 0L, 0, 0.0F, composer1, 6);
                    } else {
                        composer1.startGroup(-1364632773);
                    }
                    composer1.endGroup(false);

                    // A null message shows nothing. Otherwise the text is built from textRes, and
                    // from formatArg when one is present.
                    LoginMessage status = (LoginMessage) viewModel.message.getValue();
                    if (status == null) {
                        composer1.startGroup(-1350726174);
                    } else {
                        int messageId = status.textRes;
                        Integer argument = status.formatArg;
                        composer1.startGroup(-1350726173);
                        String message;
                        // With formatArg, the string resource is formatted with that single
                        // argument. Without it, the plain string is loaded.
                        if (argument != null) {
                            composer1.startGroup(-295735558);
                            message = ur0.E(messageId, new Object[]{argument}, composer1);
                        } else {
                            composer1.startGroup(-295734477);
                            message = ur0.D(messageId, composer1);
                        }
                        composer1.endGroup(false);
                        long messageColor;
                        // isError picks between two colours from the colour scheme object. Both
                        // branches open one group so the endGroup below stays balanced.
                        if (status.isError) {
                            composer1.startGroup(-295731613);
                            messageColor = ((ul) composer1.current(wl.a)).w;
                        } else {
                            composer1.startGroup(-295730427);
                            messageColor = ((ul) composer1.current(wl.a)).a;
                        }
                        composer1.endGroup(false);
                        c82.b(message, null, messageColor, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((gc2) composer1.current(ic2.a)).k, composer1, 0, 0,
                                131066);
                        String details = status.details;
                        // Details, when present, are shown inside Selections.container through a
                        // DetailsBlock, so they appear only for messages that carry details.
                        if (details == null) {
                            composer1.startGroup(-577493287);
                        } else {
                            composer1.startGroup(-577493286);
                            Selections.container(null, sb2.U(-2067833763, new DetailsBlock(details, (byte) 2), composer1), composer1, 48);
                        }
                        composer1.endGroup(false);
                        // When actionAvailable is set, an extra button runs a ContextAction built
                        // from the context. That action is rebuilt only when the context instance
                        // changes.
                        if (status.actionAvailable) {
                            composer1.startGroup(-577129408);
                            boolean changedContext = composer1.changedInstance(context);
                            Object statusAction = composer1.remembered();
                            if (changedContext || statusAction == sentinel) {
                                statusAction = new ContextAction(context);
                                composer1.remember(statusAction);
                            }
                            ej2.j((Function0) statusAction, null, false, null, null, null, null, CoroutineUtils.statusActionContent,
                                    composer1, 805306368, 510);
                        } else {
                            composer1.startGroup(-591810140);
                        }
                        composer1.endGroup(false);
                    }
                    // Closes the outer status group opened in either the null or the non-null
                    // branch.
                    composer1.endGroup(false);

                    c buttonsSpacingAlignment = new c((byte) 1);
                    // The button row spaces its children 8.0F apart and aligns them with k3.p.
                    mp1 buttonsPolicy = lp1.a(new hc(8.0F, buttonsSpacingAlignment), k3.p, composer1, 6);
                    int buttonsHash = Long.hashCode(composer1.keyHash);
                    ae1 buttonsLocals = composer1.locals();
                    k11 buttonsModifier = ComposeSupport.wrapWithComposer(composer1, modifier);
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    tr0.B(policySetter, composer1, buttonsPolicy);
                    tr0.B(localsSetter, composer1, buttonsLocals);
                    tr0.B(hashSetter, composer1, buttonsHash);
                    tr0.y(composer1);
                    tr0.B(modifierSetter, composer1, buttonsModifier);
                    boolean changedSave = composer1.changedInstance(viewModel);
                    Object saveHandler = composer1.remembered();
                    if (changedSave || saveHandler == sentinel) {
                        saveHandler = new FunctionReferenceAdapter(0, viewModel, LoginViewModel.class, "save", "save()V", 0, (byte) 6);
                        composer1.remember(saveHandler);
                    }
                    // Save and Find Collections call the view model's save and findCollections
                    // through cached function references, and are enabled only while not loading.
                    ej2.e((Function0) saveHandler, null, !viewModel.getLoading(), null, null, null, null, null,
                            CoroutineUtils.saveButtonContent, composer1, 805306368, 506);
                    boolean changedFind = composer1.changedInstance(viewModel);
                    Object findHandler = composer1.remembered();
                    if (changedFind || findHandler == sentinel) {
                        findHandler = new FunctionReferenceAdapter(0, viewModel, LoginViewModel.class, "findCollections", "findCollections()V", 0, (byte) 7);
                        composer1.remember(findHandler);
                    }
                    ej2.j((Function0) findHandler, null, !viewModel.getLoading(), null, null, null, null,
                            CoroutineUtils.findCollectionsButtonContent, composer1, 805306368, 506);
                    // Closes the button row node.
                    composer1.endGroup(true);

                    List collections = (List) viewModel.lastEvent.getValue();
                    // An empty list is treated like null, so the heading and entries appear only
                    // when at least one collection exists.
                    if (collections == null || collections.isEmpty()) {
                        collections = null;
                    }
                    if (collections == null) {
                        composer1.startGroup(-1349168889);
                        composer1.endGroup(false);
                    } else {
                        composer1.startGroup(-1349168888);
                        c82.b(ur0.D(R.string.collections_choose, composer1), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((gc2) composer1.current(ic2.a)).i, composer1, 0, 0, 131070);
                        composer1.startGroup(-1013348576);
                        // Each entry gets its own column node with a title line and a muted
                        // subtitle line, inside the group keyed -1013348576.
                        for (CollectionInfo entry : (List<CollectionInfo>) collections) {
                            d90 entryWidth = dx1.a;
                            // Each entry's RegexMatcher captures both the view model and that
                            // entry. It is rebuilt when either instance changes, and the
                            // non-short-circuit | keeps both checks running.
                            boolean changedEntry = composer1.changedInstance(viewModel) | composer1.changedInstance(entry);
                            Object entryAction = composer1.remembered();
                            if (changedEntry || entryAction == sentinel) {
                                entryAction = new RegexMatcher(viewModel, entry, (byte) 3);
                                composer1.remember(entryAction);
                            }
                            // The entry's action is attached to its full-width modifier, which
                            // then gets 8.0F of vertical padding.
                            k11 entryModifier = sb2.R(sb2.x(entryWidth, false, null, (Function0) entryAction, 15), 0.0F, 8.0F, 1);
                            fm entryPolicy = em.a(vertical, composer1, 0);
                            int entryHash = Long.hashCode(composer1.keyHash);
                            ae1 entryLocals = composer1.locals();
                            k11 entryMaterialized = ComposeSupport.wrapWithComposer(composer1, entryModifier);
                            no.c_2.getClass();
                            composer1.startNode();
                            if (composer1.inserting) {
                                composer1.createNode();
                            } else {
                                composer1.reuseNode();
                            }
                            tr0.B(policySetter, composer1, entryPolicy);
                            tr0.B(localsSetter, composer1, entryLocals);
                            tr0.B(hashSetter, composer1, entryHash);
                            tr0.y(composer1);
                            tr0.B(modifierSetter, composer1, entryMaterialized);
                            String name = entry.title;
                            j30 typography = ic2.a;
                            c82.b(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer1.current(typography)).j, composer1, 0, 0,
                                    131070);
                            String path = entry.subtitle;
                            t82 pathStyle = ((gc2) composer1.current(typography)).l;
                            c82.b(path, null, ((ul) composer1.current(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, pathStyle, composer1, 0, 0,
                                    131066);
                            // Closes this entry's node. The two endGroup(false) calls after the
                            // loop close the loop group and then the non-empty branch group.
                            composer1.endGroup(true);
                        }
                        composer1.endGroup(false);
                        composer1.endGroup(false);
                    }

                    boolean changedCreate = composer1.changedInstance(viewModel);
                    Object createHandler = composer1.remembered();
                    if (changedCreate || createHandler == sentinel) {
                        createHandler = new FunctionReferenceAdapter(0, viewModel, LoginViewModel.class, "createCollection", "createCollection()V", 0, (byte) 8);
                        composer1.remember(createHandler);
                    }
                    // Create Collection is always shown, unlike the list above it, and is disabled
                    // only while loading.
                    ej2.j((Function0) createHandler, null, !viewModel.getLoading(), null, null, null, null,
                            CoroutineUtils.createCollectionButtonContent, composer1, 805306368, 506);

                    d90 rowWidth = dx1.a;
                    boolean syncEnabled = (Boolean) backgroundSync.getValue();
                    SemanticRole role = new SemanticRole(2);
                    boolean changedSync = composer1.changedInstance(viewModel);
                    Object syncHandler = composer1.remembered();
                    // changeBackgroundSync receives the new Boolean from the row's toggleable
                    // modifier. It is cached like the other references.
                    if (changedSync || syncHandler == sentinel) {
                        syncHandler = new FunctionReferenceAdapter(1, viewModel, LoginViewModel.class, "changeBackgroundSync", "changeBackgroundSync(Z)V", 0,
                                (byte) 7);
                        composer1.remember(syncHandler);
                    }
                    // The toggleable modifier is applied to the whole row with the current
                    // backgroundSync value and role 2, followed by 4.0F of vertical padding.
                    k11 toggleRow = sb2.R(ComposeHelpers.toggleable(rowWidth, syncEnabled, role, (Function1) syncHandler), 0.0F, 4.0F, 1);
                    Object center = k3.q;
                    c toggleSpacingAlignment = new c((byte) 1);
                    // The row centres children on k3.q and spaces them 16.0F apart.
                    mp1 togglePolicy = lp1.a(new hc(16.0F, toggleSpacingAlignment), center, composer1, 54);
                    int toggleHash = Long.hashCode(composer1.keyHash);
                    ae1 toggleLocals = composer1.locals();
                    k11 toggleModifier = ComposeSupport.wrapWithComposer(composer1, toggleRow);
                    no.c_2.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    tr0.B(policySetter, composer1, togglePolicy);
                    tr0.B(localsSetter, composer1, toggleLocals);
                    tr0.B(hashSetter, composer1, toggleHash);
                    tr0.y(composer1);
                    tr0.B(modifierSetter, composer1, toggleModifier);
                    // The label column is given weight 1.0 with fill true, so it takes the width
                    // the switch leaves free.
                    WeightModifier weightBox = new WeightModifier(1.0F, true);
                    fm labelPolicy = em.a(vertical, composer1, 0);
                    int labelHash = Long.hashCode(composer1.keyHash);
                    ae1 labelLocals = composer1.locals();
                    k11 labelModifier = ComposeSupport.wrapWithComposer(composer1, weightBox);
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    tr0.B(policySetter, composer1, labelPolicy);
                    tr0.B(localsSetter, composer1, labelLocals);
                    tr0.B(hashSetter, composer1, labelHash);
                    tr0.y(composer1);
                    tr0.B(modifierSetter, composer1, labelModifier);
                    String syncLabel = ur0.D(R.string.background_sync, composer1);
                    j30 typography = ic2.a;
                    c82.b(syncLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer1.current(typography)).j, composer1, 0, 0, 131070);
                    // The second label line reads R.string.syncing when background sync is on and
                    // R.string.sync_manual when it is off, drawn in the muted colour.
                    String syncState = ur0.D(((Boolean) backgroundSync.getValue()).booleanValue() ? R.string.syncing : R.string.sync_manual, composer1);
                    t82 syncStateStyle = ((gc2) composer1.current(typography)).l;
                    c82.b(syncState, null, ((ul) composer1.current(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, syncStateStyle, composer1, 0, 0, 131066);
                    // Closes the label column node, so the switch below becomes a sibling inside
                    // the row.
                    composer1.endGroup(true);
                    // The switch shows backgroundSync and gets null as its second argument. The
                    // only change handler wired in this row is the one on the row's toggleable
                    // modifier.
                    Switches.toggle((Boolean) backgroundSync.getValue(), null, false, null, composer1, 48);
                    composer1.endGroup(true);
                    // The close button runs the onBack function taken from the first field.
                    ej2.l(onBack, null, false, null, null, null, CoroutineUtils.closeButtonContent, composer1, 805306368, 510);
                    // Closes the root column node opened at the top of this branch.
                    composer1.endGroup(true);
                } else {
                    composer1.skipGroup();
                }
                return result;
            }
        }
    }
}
