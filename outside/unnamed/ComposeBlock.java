package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * One callable serves two screens, and kind chooses which one runs. Kind 0 draws the note editor;
 * any other value draws the sync settings. owner, first and second are cast to different types for
 * each kind, so mismatched arguments fail with ClassCastException inside invoke.
 */
public final class ComposeBlock implements TriFunction {

    public final byte kind;
    public final ViewModelBase owner;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, first and second are the two MutableValue holders for body focus and body
     * events. Otherwise they are the back Action and a Context.
     */
    public ComposeBlock(ViewModelBase owner, Object first, Object second, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        UnitResult result = UnitResult.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        SlotMarker sentinel = Slots.EMPTY;
        VerticalArrangement vertical = Arrangements.TOP;
        switch (kind) {
            case 0: {
                NoteEditorViewModel viewModel = (NoteEditorViewModel) owner;
                MutableValue bodyFocused = (MutableValue) first;
                MutableValue bodyEvent = (MutableValue) second;
                InsetPadding padding = (InsetPadding) scope;
                UiComposer composer1 = (UiComposer) composer;
                int changed1 = (Integer) changed;
                // A null padding throws NullPointerException here, before any state is read.
                padding.getClass();
                // Bits 4 and 2 record whether padding changed. When the caller set neither, the
                // composer is asked, and 4 is stored for changed or 2 for unchanged, so the render
                // test always sees one of them.
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(padding) ? 4 : 2;
                }
                // Mask 0x13 keeps bits 16, 2 and 1, and 18 means bits 16 and 2 are set with bit 1
                // clear. Any other mix forces rendering; only at exactly 18 does shouldRender
                // decide, using bit 1. Example: a caller passing 16 with unchanged padding ends up
                // with 18, and 18 & 0x13 is 18, so the body may be skipped.
                if (composer1.shouldRender(changed1 & 1, (changed1 & 0x13) != 18)) {
                    // Until the view model reports ready, nothing is emitted, not even the column
                    // node.
                    if ((Boolean) viewModel.ready.getValue()) {
                        long clear = BaseColors.CLEAR;
                        long unset = BaseColors.UNSET;
                        FieldColors fieldColors = FieldColorDefaults.themed((ColorPalette) composer1.current(PaletteLocals.PALETTE),
                                (ShapeSet) composer1.current(ShapeLocals.SHAPES))
                                .colors(unset, unset, unset, unset, clear, clear, unset, unset, unset, unset, null, clear, clear,
                                unset, unset, unset, unset, unset, unset, unset,
                                unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                                unset, unset, unset, unset, unset, unset, unset, unset,
                                unset, unset);
                        TextStyleSpec bodyStyle = EditorStyles.BODY;
                        UiModifier column = Scrolling.verticalScroll(ModifierFactories.withInsets(
                                SharedContent.insetPadding(Layouts.padding(modifier, padding), padding).then(Fills.MAX_SIZE)),
                                Scrolling.rememberState(composer1), true);
                        ColumnPolicy policy = Columns.policy(vertical, composer1, 0);
                        int hashCode = Long.hashCode(composer1.keyHash);
                        LocalValues locals = composer1.locals();
                        UiModifier materialized = Layouts.materialize(composer1, column);
                        UiNodes.COMPANION.getClass();
                        composer1.startNode();
                        if (composer1.inserting) {
                            composer1.createNode();
                        } else {
                            composer1.reuseNode();
                        }
                        Updaters.set(UiConstants.MEASURE_POLICY, composer1, policy);
                        Updaters.set(UiConstants.LOCAL_VALUES, composer1, locals);
                        Integer integer = hashCode;
                        Updaters.set(UiConstants.KEY_HASH, composer1, integer);
                        Updaters.apply(composer1);
                        Updaters.set(UiConstants.MODIFIER, composer1, materialized);

                        String title = viewModel.title();
                        boolean changedTitle = composer1.changedInstance(viewModel);
                        Object titleHandler = composer1.remembered();
                        // The handler is rebuilt only when a different view model instance arrives
                        // or the slot is still empty, so recompositions hand the field the same
                        // callback object.
                        if (changedTitle || titleHandler == sentinel) {
                            titleHandler = new MethodRef1(1, viewModel, NoteEditorViewModel.class, "onTitle", "onTitle(Ljava/lang/String;)V", 0, (byte) 2);
                            composer1.remember(titleHandler);
                        }
                        FunctionHandle onTitle = (FunctionHandle) titleHandler;
                        FillModifier maxWidth = Fills.MAX_WIDTH;
                        TextStyleSpec titleStyle = EditorStyles.TITLE;
                        KeyboardSettings titleKeyboard = new KeyboardSettings(0, 126);
                        PlainFields.field(title, (UnaryCallback) onTitle, maxWidth, false, titleStyle, ComposeHelpers.TITLE_HINT, null, titleKeyboard,
                                null, true, 0, 0, null, fieldColors, composer1, 12779904,
                                12779520, 4030296);

                        String tags = (String) viewModel.tags.getValue();
                        boolean changedTags = composer1.changedInstance(viewModel);
                        Object tagsHandler = composer1.remembered();
                        if (changedTags || tagsHandler == sentinel) {
                            tagsHandler = new MethodRef1(1, viewModel, NoteEditorViewModel.class, "onTags", "onTags(Ljava/lang/String;)V", 0, (byte) 3);
                            composer1.remember(tagsHandler);
                        }
                        FunctionHandle onTags = (FunctionHandle) tagsHandler;
                        CompositionKey typography = TypographyLocals.TYPOGRAPHY;
                        TextStyleSpec tagStyle = TextStyleSpec.copyOf(((TypeScale) composer1.current(typography)).body,
                                ThemeColors.current(composer1).tagText, 0L, null, null, null, 0L, 0L, null,
                                16777214);
                        PlainFields.field(tags, (UnaryCallback) onTags, maxWidth, false, tagStyle, ComposeHelpers.TAGS_HINT, null, null, null, true, 0, 0,
                                null, fieldColors, composer1,
                                12583296, 12582912, 4063064);

                        Layouts.divider(Layouts.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 0.0F, ThemeColors.current(composer1).outline,
                                composer1, 6, 2);

                        Object defaultHighlighter = BodyHighlighter.NONE;
                        long bodyText = ThemeColors.current(composer1).bodyText;
                        long muted = ThemeColors.current(composer1).muted;
                        long accent = ThemeColors.current(composer1).accent;
                        long mutedAgain = ThemeColors.current(composer1).muted;
                        long highlight = ThemeColors.current(composer1).highlight;
                        long accentAgain = ThemeColors.current(composer1).accent;
                        TextValue body = viewModel.body();
                        boolean focused = (Boolean) bodyFocused.getValue();
                        List spans = BodyEditor.SPANS;
                        // A null body throws here, before its selection is read.
                        body.getClass();
                        long selection = body.selection;
                        // While the body has focus, mark the line that holds the selection
                        LineRange currentLine;
                        if (!focused) {
                            currentLine = LineRange.EMPTY;
                        } else {
                            String text = body.annotated.text;
                            // The highlighted line runs from just after the last newline before
                            // the selection start to the first newline at or after the selection
                            // end. Example: for text "ab\ncd" with the caret at 4, lineStart is 3,
                            // and since no later newline exists, lineEnd is 5. With no earlier
                            // newline, the +1 turns the miss into 0.
                            int lineStart = StringSearch.lastIndexOf(text, '\n', TextRanges.start(selection) - 1, 4) + 1;
                            int found = StringSearch.indexOf(text, '\n', TextRanges.end(selection), 4);
                            int lineEnd = found < 0 ? text.length() : found;
                            currentLine = new LineRange(lineStart, lineEnd, 1);
                        }
                        BodyHighlighter highlighter = new BodyHighlighter(bodyText, muted, accent, mutedAgain, highlight, accentAgain, currentLine);

                        TextValue bodyValue = viewModel.body();
                        boolean changedBody = composer1.changedInstance(viewModel);
                        Object bodyHandler = composer1.remembered();
                        if (changedBody || bodyHandler == sentinel) {
                            MethodRef1 reference = new MethodRef1(1, viewModel, NoteEditorViewModel.class, "onBody",
                                    "onBody(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, (byte) 4);
                            composer1.remember(reference);
                            bodyHandler = reference;
                        }
                        FunctionHandle onBody = (FunctionHandle) bodyHandler;
                        Object focusHandler = composer1.remembered();
                        // This handler is created once for its slot and never rebuilt, so it stays
                        // bound to the bodyFocused holder captured on first composition.
                        if (focusHandler == sentinel) {
                            focusHandler = new StateBlock(bodyFocused, (byte) 2);
                            composer1.remember(focusHandler);
                        }
                        UiModifier bodyModifier = FocusModifiers.onFocusChange(maxWidth, (UnaryCallback) focusHandler);
                        long cursorColor = Widgets.color(4294951175L);
                        UnaryCallback onBodyChange = (UnaryCallback) onBody;
                        ComposableBlock placeholder = ComposeHelpers.lambda(-2025253954, new StyledBlock(bodyStyle, (byte) 11), composer1);
                        Object eventHandler = composer1.remembered();
                        // Like the focus handler, this is built only while the slot is empty and
                        // keeps the first bodyEvent holder.
                        if (eventHandler == sentinel) {
                            eventHandler = new StateBlock(bodyEvent, (byte) 3);
                            composer1.remember(eventHandler);
                        }
                        BodyEditor.editor(bodyValue, onBodyChange, bodyStyle, highlighter, cursorColor, fieldColors, placeholder, (UnaryCallback) eventHandler,
                                bodyModifier, composer1, 14180736);

                        DateFormats formats = Dates.INSTANCE;
                        Date date = Dates.parse((String) viewModel.modified.getValue());
                        if (date == null) {
                            composer1.startGroup(-1841371356);
                        } else {
                            composer1.startGroup(-1841371355);
                            String label = Strings.format(2131427474, new Object[]{Dates.format(date)}, composer1);
                            UiModifier dateModifier = Layouts.paddingAll(modifier, 16.0F);
                            long color = ((TypeScale) composer1.current(typography)).caption.span.color;
                            TextStyleSpec dateStyle = new TextStyleSpec(0L, color, null, 0L, 0, 0L, 16777213);
                            Texts.text(label, dateModifier, ThemeColors.current(composer1).muted, 0L, null, 0L, 0L, 0, false, 0, 0, dateStyle,
                                    composer1, 48, 0, 131064);
                        }
                        composer1.endGroup(false);
                        composer1.endGroup(true);
                    }
                } else {
                    composer1.skipGroup();
                }
                return result;
            }
            default: {
                NodeSetter modifierSetter = UiConstants.MODIFIER;
                NodeSetter hashSetter = UiConstants.KEY_HASH;
                NodeSetter localsSetter = UiConstants.LOCAL_VALUES;
                NodeSetter policySetter = UiConstants.MEASURE_POLICY;
                SyncSettingsViewModel viewModel = (SyncSettingsViewModel) owner;
                StateValue connected = viewModel.connected;
                StateValue backgroundSync = viewModel.backgroundSync;
                Action onBack = (Action) first;
                Context context = (Context) second;
                InsetPadding padding = (InsetPadding) scope;
                UiComposer composer1 = (UiComposer) composer;
                int changed1 = (Integer) changed;
                padding.getClass();
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(padding) ? 4 : 2;
                }
                // Same change-bit rule as in kind 0.
                if (composer1.shouldRender(changed1 & 1, (changed1 & 0x13) != 18)) {
                    UiModifier rootModifier = Layouts.paddingAll(Scrolling.verticalScroll(ModifierFactories.withInsets(
                            Layouts.padding(modifier, padding).then(Fills.MAX_SIZE)), Scrolling.rememberState(composer1), true), 16.0F);
                    SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 1);
                    ColumnPolicy rootPolicy = Columns.policy(new SpacedArrangement(12.0F, spacingAlignment), composer1, 6);
                    int hashCode = Long.hashCode(composer1.keyHash);
                    LocalValues locals = composer1.locals();
                    UiModifier materialized = Layouts.materialize(composer1, rootModifier);
                    UiNodes.COMPANION.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    Updaters.set(policySetter, composer1, rootPolicy);
                    Updaters.set(localsSetter, composer1, locals);
                    Updaters.set(hashSetter, composer1, hashCode);
                    Updaters.apply(composer1);
                    Updaters.set(modifierSetter, composer1, materialized);

                    if ((Boolean) viewModel.loginAvailable.getValue() && !(Boolean) connected.getValue()) {
                        composer1.startGroup(-1352995993);
                        ColumnPolicy promptPolicy = Columns.policy(vertical, composer1, 0);
                        int promptHash = Long.hashCode(composer1.keyHash);
                        LocalValues promptLocals = composer1.locals();
                        UiModifier promptModifier = Layouts.materialize(composer1, modifier);
                        composer1.startNode();
                        if (composer1.inserting) {
                            composer1.createNode();
                        } else {
                            composer1.reuseNode();
                        }
                        Updaters.set(policySetter, composer1, promptPolicy);
                        Updaters.set(localsSetter, composer1, promptLocals);
                        Updaters.set(hashSetter, composer1, promptHash);
                        Updaters.apply(composer1);
                        Updaters.set(modifierSetter, composer1, promptModifier);
                        String prompt = Strings.get(2131427395, composer1);
                        TextStyleSpec promptStyle = ((TypeScale) composer1.current(TypographyLocals.TYPOGRAPHY)).body;
                        Texts.text(prompt, null, ((ColorPalette) composer1.current(PaletteLocals.PALETTE)).muted, 0L, null, 0L, 0L, 0, false, 0, 0,
                                promptStyle, composer1, 0, 0, 131066);
                        // The click block captures both the context and the view model, so it is
                        // rebuilt when either instance changes.
                        boolean changedPrompt = composer1.changedInstance(context) | composer1.changedInstance(viewModel);
                        Object promptAction = composer1.remembered();
                        if (changedPrompt || promptAction == sentinel) {
                            promptAction = new ClickBlock(context, viewModel, (byte) 4);
                            composer1.remember(promptAction);
                        }
                        Widgets.textButton((Action) promptAction, null, false, null, null, null, SharedContent.PROMPT_BUTTON, composer1, 805306368, 510);
                        composer1.endGroup(true);
                    } else {
                        composer1.startGroup(-1364632773);
                    }
                    composer1.endGroup(false);

                    String serverUrl = (String) viewModel.serverUrl.getValue();
                    FillModifier maxWidth = Fills.MAX_WIDTH;
                    KeyboardSettings urlKeyboard = new KeyboardSettings(5, 123);
                    boolean changedUrl = composer1.changedInstance(viewModel);
                    Object urlHandler = composer1.remembered();
                    if (changedUrl || urlHandler == sentinel) {
                        urlHandler = new FieldUpdate(viewModel, (byte) 1);
                        composer1.remember(urlHandler);
                    }
                    LabeledFields.field(serverUrl, (UnaryCallback) urlHandler, maxWidth, false, null, SharedContent.SERVER_LABEL,
                            SharedContent.SERVER_HINT, null, null, null, null, urlKeyboard, null, true, 0,
                            0, null, null, composer1, 14156160, 12779520, 8224568);

                    String username = (String) viewModel.username.getValue();
                    boolean changedUsername = composer1.changedInstance(viewModel);
                    Object usernameHandler = composer1.remembered();
                    if (changedUsername || usernameHandler == sentinel) {
                        usernameHandler = new FieldUpdate(viewModel, (byte) 2);
                        composer1.remember(usernameHandler);
                    }
                    LabeledFields.field(username, (UnaryCallback) usernameHandler, maxWidth, false, null, SharedContent.USERNAME_LABEL,
                            null, null, null, null, null, null, null, true,
                            0, 0, null, null, composer1, 1573248, 12582912, 8257464);

                    String password = (String) viewModel.password.getValue();
                    // The password field gets a trailing slot only while connected.
                    ComposableBlock trailing = ((Boolean) connected.getValue()).booleanValue() ? SharedContent.PASSWORD_TRAILING : null;
                    PasswordMask mask = new PasswordMask();
                    KeyboardSettings passwordKeyboard = new KeyboardSettings(7, 123);
                    boolean changedPassword = composer1.changedInstance(viewModel);
                    Object passwordHandler = composer1.remembered();
                    if (changedPassword || passwordHandler == sentinel) {
                        passwordHandler = new FieldUpdate(viewModel, (byte) 3);
                        composer1.remember(passwordHandler);
                    }
                    LabeledFields.field(password, (UnaryCallback) passwordHandler, maxWidth, false, null, SharedContent.PASSWORD_LABEL,
                            null, null, null, trailing, mask, passwordKeyboard, null, true, 0,
                            0, null, null, composer1, 1573248, 12779520, 8204216);

                    if (viewModel.isBusy()) {
                        composer1.startGroup(-1013406569);
                        Indicators.linear(maxWidth, 0L, 0L, 0, 0.0F, composer1, 6);
                    } else {
                        composer1.startGroup(-1364632773);
                    }
                    composer1.endGroup(false);

                    SyncStatus status = (SyncStatus) viewModel.status.getValue();
                    // Each branch here gets its own key, so message, color, details and action can
                    // change independently. Every startGroup is paired with the endGroup(false)
                    // that follows its if/else.
                    if (status == null) {
                        composer1.startGroup(-1350726174);
                    } else {
                        int messageId = status.message;
                        Integer argument = status.argument;
                        composer1.startGroup(-1350726173);
                        String message;
                        // A status with an argument formats it into the message; without one, the
                        // plain string is used.
                        if (argument != null) {
                            composer1.startGroup(-295735558);
                            message = Strings.format(messageId, new Object[]{argument}, composer1);
                        } else {
                            composer1.startGroup(-295734477);
                            message = Strings.get(messageId, composer1);
                        }
                        composer1.endGroup(false);
                        long messageColor;
                        // Failed statuses use the palette's error color, and all others use
                        // primary.
                        if (status.failed) {
                            composer1.startGroup(-295731613);
                            messageColor = ((ColorPalette) composer1.current(PaletteLocals.PALETTE)).error;
                        } else {
                            composer1.startGroup(-295730427);
                            messageColor = ((ColorPalette) composer1.current(PaletteLocals.PALETTE)).primary;
                        }
                        composer1.endGroup(false);
                        Texts.text(message, null, messageColor, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer1.current(TypographyLocals.TYPOGRAPHY)).body, composer1, 0, 0,
                                131066);
                        String details = status.details;
                        // Details, when present, are shown inside a selectable container.
                        if (details == null) {
                            composer1.startGroup(-577493287);
                        } else {
                            composer1.startGroup(-577493286);
                            Selections.container(null, ComposeHelpers.lambda(-2067833763, new DetailsBlock(details, (byte) 2), composer1), composer1, 48);
                        }
                        composer1.endGroup(false);
                        // The action button appears only when the status offers one. Its
                        // ContextAction is rebuilt only when the context instance changes.
                        if (status.actionAvailable) {
                            composer1.startGroup(-577129408);
                            boolean changedContext = composer1.changedInstance(context);
                            Object statusAction = composer1.remembered();
                            if (changedContext || statusAction == sentinel) {
                                statusAction = new ContextAction(context);
                                composer1.remember(statusAction);
                            }
                            Widgets.outlinedButton((Action) statusAction, null, false, null, null, null, null, SharedContent.ACTION_BUTTON,
                                    composer1, 805306368, 510);
                        } else {
                            composer1.startGroup(-591810140);
                        }
                        composer1.endGroup(false);
                    }
                    composer1.endGroup(false);

                    SpacingAlignment buttonsSpacingAlignment = new SpacingAlignment((byte) 1);
                    RowPolicy buttonsPolicy = Rows.policy(new SpacedArrangement(8.0F, buttonsSpacingAlignment), UiConstants.TOP, composer1, 6);
                    int buttonsHash = Long.hashCode(composer1.keyHash);
                    LocalValues buttonsLocals = composer1.locals();
                    UiModifier buttonsModifier = Layouts.materialize(composer1, modifier);
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    Updaters.set(policySetter, composer1, buttonsPolicy);
                    Updaters.set(localsSetter, composer1, buttonsLocals);
                    Updaters.set(hashSetter, composer1, buttonsHash);
                    Updaters.apply(composer1);
                    Updaters.set(modifierSetter, composer1, buttonsModifier);
                    boolean changedSave = composer1.changedInstance(viewModel);
                    Object saveHandler = composer1.remembered();
                    if (changedSave || saveHandler == sentinel) {
                        // The bound save reference is rebuilt only when the view model instance
                        // changes.
                        saveHandler = new MethodRef0(0, viewModel, SyncSettingsViewModel.class, "save", "save()V", 0, (byte) 6);
                        composer1.remember(saveHandler);
                    }
                    // Save, find and create stay disabled while the view model is busy.
                    Widgets.filledButton((Action) (FunctionHandle) saveHandler, null, !viewModel.isBusy(), null, null, null, null, null,
                            SharedContent.SAVE_BUTTON, composer1, 805306368, 506);
                    boolean changedFind = composer1.changedInstance(viewModel);
                    Object findHandler = composer1.remembered();
                    if (changedFind || findHandler == sentinel) {
                        findHandler = new MethodRef0(0, viewModel, SyncSettingsViewModel.class, "findCollections", "findCollections()V", 0, (byte) 7);
                        composer1.remember(findHandler);
                    }
                    Widgets.outlinedButton((Action) (FunctionHandle) findHandler, null, !viewModel.isBusy(), null, null, null, null,
                            SharedContent.FIND_BUTTON, composer1, 805306368, 506);
                    composer1.endGroup(true);

                    List collections = (List) viewModel.collections.getValue();
                    // An empty list is treated like null, so the heading appears only when there
                    // is at least one collection.
                    if (collections == null || collections.isEmpty()) {
                        collections = null;
                    }
                    if (collections == null) {
                        composer1.startGroup(-1349168889);
                        composer1.endGroup(false);
                    } else {
                        composer1.startGroup(-1349168888);
                        Texts.text(Strings.get(2131427358, composer1), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer1.current(TypographyLocals.TYPOGRAPHY)).heading, composer1, 0, 0, 131070);
                        composer1.startGroup(-1013348576);
                        for (CollectionEntry entry : (List<CollectionEntry>) collections) {
                            FillModifier entryWidth = Fills.MAX_WIDTH;
                            boolean changedEntry = composer1.changedInstance(viewModel) | composer1.changedInstance(entry);
                            Object entryAction = composer1.remembered();
                            if (changedEntry || entryAction == sentinel) {
                                // The click block captures both the view model and the entry, so
                                // it is rebuilt when either changes.
                                entryAction = new ClickBlock(viewModel, entry, (byte) 3);
                                composer1.remember(entryAction);
                            }
                            UiModifier entryModifier = Layouts.paddingSymmetric(ModifierFactories.clickable(entryWidth, false, null, (Action) entryAction, 15), 0.0F, 8.0F, 1);
                            ColumnPolicy entryPolicy = Columns.policy(vertical, composer1, 0);
                            int entryHash = Long.hashCode(composer1.keyHash);
                            LocalValues entryLocals = composer1.locals();
                            UiModifier entryMaterialized = Layouts.materialize(composer1, entryModifier);
                            UiNodes.COMPANION.getClass();
                            composer1.startNode();
                            if (composer1.inserting) {
                                composer1.createNode();
                            } else {
                                composer1.reuseNode();
                            }
                            Updaters.set(policySetter, composer1, entryPolicy);
                            Updaters.set(localsSetter, composer1, entryLocals);
                            Updaters.set(hashSetter, composer1, entryHash);
                            Updaters.apply(composer1);
                            Updaters.set(modifierSetter, composer1, entryMaterialized);
                            String name = entry.name;
                            CompositionKey typography = TypographyLocals.TYPOGRAPHY;
                            Texts.text(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer1.current(typography)).label, composer1, 0, 0,
                                    131070);
                            String path = entry.path;
                            TextStyleSpec pathStyle = ((TypeScale) composer1.current(typography)).caption;
                            Texts.text(path, null, ((ColorPalette) composer1.current(PaletteLocals.PALETTE)).muted, 0L, null, 0L, 0L, 0, false, 0, 0, pathStyle, composer1, 0, 0,
                                    131066);
                            composer1.endGroup(true);
                        }
                        composer1.endGroup(false);
                        composer1.endGroup(false);
                    }

                    boolean changedCreate = composer1.changedInstance(viewModel);
                    Object createHandler = composer1.remembered();
                    if (changedCreate || createHandler == sentinel) {
                        createHandler = new MethodRef0(0, viewModel, SyncSettingsViewModel.class, "createCollection", "createCollection()V", 0, (byte) 8);
                        composer1.remember(createHandler);
                    }
                    Widgets.outlinedButton((Action) (FunctionHandle) createHandler, null, !viewModel.isBusy(), null, null, null, null,
                            SharedContent.CREATE_BUTTON, composer1, 805306368, 506);

                    FillModifier rowWidth = Fills.MAX_WIDTH;
                    boolean syncEnabled = (Boolean) backgroundSync.getValue();
                    SemanticRole role = new SemanticRole(2);
                    boolean changedSync = composer1.changedInstance(viewModel);
                    Object syncHandler = composer1.remembered();
                    if (changedSync || syncHandler == sentinel) {
                        syncHandler = new MethodRef1(1, viewModel, SyncSettingsViewModel.class, "changeBackgroundSync", "changeBackgroundSync(Z)V", 0,
                                (byte) 7);
                        composer1.remember(syncHandler);
                    }
                    // The whole row is toggleable and carries the change handler, so tapping
                    // anywhere on it reaches changeBackgroundSync.
                    UiModifier toggleRow = Layouts.paddingSymmetric(ComposeHelpers.toggleable(rowWidth, syncEnabled, role, (UnaryCallback) (FunctionHandle) syncHandler), 0.0F, 4.0F, 1);
                    VerticalAlign center = UiConstants.CENTER;
                    SpacingAlignment toggleSpacingAlignment = new SpacingAlignment((byte) 1);
                    RowPolicy togglePolicy = Rows.policy(new SpacedArrangement(16.0F, toggleSpacingAlignment), center, composer1, 54);
                    int toggleHash = Long.hashCode(composer1.keyHash);
                    LocalValues toggleLocals = composer1.locals();
                    UiModifier toggleModifier = Layouts.materialize(composer1, toggleRow);
                    UiNodes.COMPANION.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    Updaters.set(policySetter, composer1, togglePolicy);
                    Updaters.set(localsSetter, composer1, toggleLocals);
                    Updaters.set(hashSetter, composer1, toggleHash);
                    Updaters.apply(composer1);
                    Updaters.set(modifierSetter, composer1, toggleModifier);
                    // A weight of 1 with fill lets the label column take the row's leftover width,
                    // pushing the switch to the end.
                    WeightModifier weightBox = new WeightModifier(1.0F, true);
                    ColumnPolicy labelPolicy = Columns.policy(vertical, composer1, 0);
                    int labelHash = Long.hashCode(composer1.keyHash);
                    LocalValues labelLocals = composer1.locals();
                    UiModifier labelModifier = Layouts.materialize(composer1, weightBox);
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode();
                    } else {
                        composer1.reuseNode();
                    }
                    Updaters.set(policySetter, composer1, labelPolicy);
                    Updaters.set(localsSetter, composer1, labelLocals);
                    Updaters.set(hashSetter, composer1, labelHash);
                    Updaters.apply(composer1);
                    Updaters.set(modifierSetter, composer1, labelModifier);
                    String syncLabel = Strings.get(2131427342, composer1);
                    CompositionKey typography = TypographyLocals.TYPOGRAPHY;
                    Texts.text(syncLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer1.current(typography)).label, composer1, 0, 0, 131070);
                    // The caption follows the current backgroundSync value.
                    String syncState = Strings.get(((Boolean) backgroundSync.getValue()).booleanValue() ? 2131427509 : 2131427510, composer1);
                    TextStyleSpec syncStateStyle = ((TypeScale) composer1.current(typography)).caption;
                    Texts.text(syncState, null, ((ColorPalette) composer1.current(PaletteLocals.PALETTE)).muted, 0L, null, 0L, 0L, 0, false, 0, 0, syncStateStyle, composer1, 0, 0, 131066);
                    composer1.endGroup(true);
                    Switches.toggle((Boolean) backgroundSync.getValue(), null, false, null, composer1, 48);
                    composer1.endGroup(true);
                    Widgets.textButton(onBack, null, false, null, null, null, SharedContent.BACK_BUTTON, composer1, 805306368, 510);
                    composer1.endGroup(true);
                } else {
                    composer1.skipGroup();
                }
                return result;
            }
        }
    }
}
