/*
 * Renders an expanded panel from an ExpandedState, with an animated height, and hands the inner
 * layout to PanelLayout.layout. It first rejects a non-finite expandedHeight. It then remembers a
 * height state and animates its value, and uses the animated value in a layer block on a modifier
 * chain: state modifier, axis, layer, semantics and pointer input. It emits one box node carrying
 * that chain and lays out the colors, shapes, title and content inside it. When the composer
 * reports nothing changed the body is skipped, and in both cases a recompose callback is
 * registered with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandedPanel {
    /**
     * Shared instance; the recompose callback at the end captures it as this so a later pass can
     * call ExpandedContent again.
     */
    public static final ExpandedPanel INSTANCE = new ExpandedPanel();

    /**
     * i carries change bits from the caller, and the composer bits are merged into it before
     * deciding whether to run.
     */
    public final void ExpandedContent(ExpandedState expandedState, UiComposer composer, int i) {
        float f = expandedState.expandedHeight;
        composer.startRestartGroup(2137486921);
        // Adds 4 when expandedState changed and 2 when it did not. With i = 0 and an unchanged
        // state, i2 = 2, so (i2 & 3) != 2 is false and the body may be skipped; with a changed
        // state i2 = 4 and it runs.
        int i2 = i | (composer.changed(expandedState) ? 4 : 2);
        int i3 = 0;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            PanelColors panelColors = expandedState.colors;
            // Masking the sign bit and comparing with the all-ones exponent pattern catches both
            // infinities as well as NaN. A non-finite height fails here with a clear message:
            // Failures.error throws, so the return is never reached.
            if (Float.isNaN(f) || ((Float.floatToRawIntBits(f) & Integer.MAX_VALUE) >= 2139095040)) {
                Failures.error("The expandedHeight is expected to be specified and finite");
                return;
            }
            // The height state is rebuilt when the colors change, or on the first pass when the
            // slot still holds the EMPTY marker.
            boolean f2 = composer.changed(panelColors) | composer.changed(null);
            Object heightState = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (f2 || heightState == empty) {
                heightState = StateFactory.create(new ExpandedHeightState(expandedState, (byte) 0));
                composer.updateRememberedValue(heightState);
            }
            // The animation targets the Dimension held in heightState, so replacing that state
            // starts a move toward the new height.
            ObservableValue animatedHeight = ValueAnimations.animateValue(((Dimension) ((ObservableValue) heightState).getValue()).value, MotionSpecs.spec(MotionScheme.DefaultEffects, composer), composer);
            ComposeLambda titleLambda = IndexUtils.rememberLambda(-1658896622, new StateLambda(expandedState, (byte) 2), composer);
            composer.startReplaceGroup(690108113);
            composer.end(false);
            UiModifier modifier2 = expandedState.modifier;
            Axis axis = Axis.DEFAULT;
            UiModifier c = modifier2.then(axis);
            boolean f3 = composer.changed(animatedHeight);
            Object layerBlock = composer.rememberedValue();
            // The layer lambda is rebuilt only when the animated value object changes, so frames
            // during the animation reuse it.
            if (f3 || layerBlock == empty) {
                layerBlock = new AnimatedValueLambda(animatedHeight, (byte) 0);
                composer.updateRememberedValue(layerBlock);
            }
            UiModifier k = Modifiers.applyLayer(c, (Function1) layerBlock);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block and the pointer handler take no keys, so they are made once and
            // reused on every later pass.
            if (semanticsBlock == empty) {
                semanticsBlock = new PropertyLambda((byte) 3);
                composer.updateRememberedValue(semanticsBlock);
            }
            UiModifier a = SemanticsModifiers.semantics(k, false, (Function1) semanticsBlock);
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = PointerHandlers.HANDLER;
                composer.updateRememberedValue(pointerHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
            // Unit.INSTANCE is a constant key, so the pointer handler is not restarted between
            // passes.
            UiModifier pointerModifier = PointerInputModifiers.pointerInput(a, Unit.INSTANCE, handler);
            LayoutPolicy policy = Boxes.measurePolicy(NodeKeys.ALIGNMENT, false);
            int u = CompositionKeys.currentKeyHash(composer);
            LocalMap locals = composer.currentLocals();
            UiModifier wrapped = ComposeSupport.wrapWithComposer(composer, pointerModifier);
            NodeConstructors.DEFAULT.getClass();
            // Creates the node while inserting and reuses the existing one otherwise; the setters
            // after it apply the measure policy, locals, key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CursorUtils.applyUpdate(NodeKeys.SET_MEASURE_POLICY, composer, policy);
            CursorUtils.applyUpdate(NodeKeys.SET_LOCAL_MAP, composer, locals);
            NodeSetter setter = NodeKeys.SET_RESOLVED_LOCALS;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), u)) {
                Strings.updateCompositeKey(u, composer, u, setter);
            }
            CursorUtils.applyUpdate(NodeKeys.SET_MODIFIER, composer, wrapped);
            UiModifier a2 = ObjectEquality.fillWidth(InsetModifiers.withInsets(axis, expandedState.insets));
            Theme theme = PanelLayout.THEME;
            // i4 is 1 only when the change bits equal 4, meaning expandedState changed, which
            // forces a new DefaultOffsetProvider.
            int i4 = (i2 & 0xe) == 4 ? 1 : i3;
            Object offsetProvider = composer.rememberedValue();
            if (i4 != 0 || offsetProvider == empty) {
                offsetProvider = new DefaultOffsetProvider();
                composer.updateRememberedValue(offsetProvider);
            }
            OffsetProvider provider = (OffsetProvider) offsetProvider;
            long j = panelColors.containerColor;
            long j2 = panelColors.contentColor;
            long j3 = panelColors.secondaryColor;
            long j4 = panelColors.tertiaryColor;
            ComposeLambda composeLambda = expandedState.content;
            PanelShape shape = expandedState.shape;
            PanelShape shape2 = expandedState.expandedShape;
            BinaryFunction function2 = expandedState.title;
            float f4 = expandedState.expandedHeight;
            Object gestureBlock = composer.rememberedValue();
            if (gestureBlock == empty) {
                gestureBlock = new GestureLambda((byte) 15);
                composer.updateRememberedValue(gestureBlock);
            }
            PanelLayout.layout(a2, provider, j, j2, j4, j3, composeLambda, shape, shape2, (OnDismiss) gestureBlock, function2, titleLambda, f4, composer, 0);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The callback receives the original i, not i2, so a restart recomputes the change bits
        // itself.
        ScopeUpdate r = composer.endRestartGroup();
        if (r != null) {
            r.block = new RecomposeCallback((byte) 5, i, this, expandedState);
        }
    }
}
