/*
 * Builds a composition node that hosts content. provideContent remembers one ContentState across
 * recompositions and passes it, with an empty modifier, to content. content emits the node, sets
 * its state, parent context, content, local map, modifier and key hash, then registers a side
 * effect. Both methods install restart blocks so the composer can rerun them with the same
 * arguments.
 */
package unnamed;

public abstract class LayoutHelpers {
   public static final KindedLambda DEFAULT_LAMBDA = new KindedLambda((byte) 27);
   public static final Object SENTINEL = new Object();

   public static final void provideContent(ModifierNode source, Function2 content, Composer composer, int changed) {
      composer.startRestartGroup(-1298353104);
      // Bits 2 and 4 (the 6) mark the state slot as settled; the content slot gets 32 if content
      // changed and 16 if not.
      int dirty = changed | 6 | (composer.changed(content) ? 32 : 16);
      // Skips when content is unchanged and bit 1 is clear, which makes the masked value 16 plus
      // 2, that is 18.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object remembered = composer.rememberedValue();
         // The state is created only on first composition, so later passes reuse the same
         // ContentState.
         if (remembered == Composers.EMPTY) {
            remembered = new ContentState(ComposeNodes.DEFAULT_POLICY);
            composer.updateRememberedValue(remembered);
         }
         ContentState state = (ContentState) remembered;
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         // Shifting by 3 moves each slot to its place in content: content's 32 becomes 256, and
         // the 6 becomes 48 (0x30), which marks the modifier slot as settled.
         content(state, emptyModifier, content, composer, dirty << 3 & 0x3f0);
         // The restart block captures the empty modifier that was actually used.
         source = emptyModifier;
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentUpdate(source, content, changed, (byte) 1);
      }
   }

   public static final void content(ContentState state, ModifierNode modifier, Function2 content, Composer composer, int flags) {
      composer.startRestartGroup(-511989831);
      int dirty;
      // Each slot is checked only when the caller's flags leave it open; otherwise the caller's
      // bits are kept.
      if ((flags & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | flags;
      } else {
         dirty = flags;
      }
      if ((flags & 0x30) == 0) {
         dirty |= composer.changedInstance(modifier) ? 32 : 16;
      }
      if ((flags & 0x180) == 0) {
         dirty |= composer.changed(content) ? 256 : 128;
      }
      // Skips only when state, modifier and content all report unchanged (2, 16 and 128, summing
      // to 146) and bit 1 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionParent parent = CompositionContexts.remember(composer);
         ModifierNode materialized = ComposeSupport.materialize(composer, modifier);
         LocalMap localMap = composer.getCurrentCompositionLocalMap();
         composer.startNode();
         // A new node is created while inserting; on recomposition the existing node is reused.
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }
         Updater.set(state.stateSetter, composer, state);
         Updater.set(state.contextSetter, composer, parent);
         Updater.set(state.contentSetter, composer, content);
         Updater.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
         Updater.end(composer);
         Updater.set(ComposeNodes.SET_MODIFIER, composer, materialized);
         Integer boxedHash = keyHash;
         Updater.set(ComposeNodes.SET_KEY_HASH, composer, boxedHash);
         composer.end(true);
         // The two replaceable groups have different keys, so the slot table stays consistent
         // whether or not the composer is skipping.
         if (!composer.skipping()) {
            composer.startReplaceableGroup(-1259245908);
            boolean stateChanged = composer.changed(state);
            Object remembered = composer.rememberedValue();
            // A new StateLambda replaces the remembered one only when the state changed or nothing
            // is remembered yet.
            if (stateChanged || remembered == Composers.EMPTY) {
               remembered = new StateLambda(state, (byte) 17);
               composer.updateRememberedValue(remembered);
            }
            Effects.sideEffect((VisitorDelegate) remembered, composer);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(-1259187287);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentRestart(state, modifier, content, flags, (byte) 9);
      }
   }
}
