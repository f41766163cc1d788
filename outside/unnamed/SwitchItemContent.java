/*
 * Composable content for one selectable item. It reads the state's value, compares it with this
 * item's selected value to get 1 or 0 animation targets, and animates between them. It then emits
 * a layout node whose modifier is built from the animation handle, and calls onSelect inside that
 * node. Remembered values are recreated only when the state or the handle changes, and every
 * startGroup is matched by an endGroup so the composer keeps its positions.
 */
package unnamed;

public final class SwitchItemContent extends LambdaBase implements Function2 {

  public final State state;
  public final AnimationSpecFactory modifier;
  public final Object selectedValue;
  public final Modifier onSelect;

  public SwitchItemContent(State state, AnimationSpecFactory modifier, Object selectedValue, Modifier onSelect) {
    this.state = state;
    this.modifier = modifier;
    this.selectedValue = selectedValue;
    this.onSelect = onSelect;
    super(2);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int flags = ((Number) p2).intValue();
    Integer noFlags = 0;
    // changed is false only when the low two bits equal 2; together with bit 0 it decides whether
    // the body runs or is skipped to the group end.
    boolean changed = (flags & 3) != 2;
    if (composer.shouldExecute(flags & 1, changed)) {
      AnimationContext context = CharUtils.defaultContext;
      State state = this.state;
      Object value;
      boolean isReady = state.isReady();
      Merger empty = Composers.EMPTY;
      // When the state is not ready, its current value is cached in the composer and re-read only
      // when the state object changes or nothing is remembered yet.
      if (!isReady) {
        int mark = 1666573488;
        composer.startGroup(mark);
        boolean changed2 = composer.changed(state);
        Object current = composer.rememberedValue();
        if (changed2 || current == empty) {
          // Read the current value without registering a read observer
          Snapshot snapshot = Flows.current();
          ContentBuilder observer = snapshot != null ? snapshot.getReadObserver() : null;
          Snapshot prev = Flows.enter(snapshot);
          // The finally block restores the previous snapshot even if getCurrent throws, so the
          // outer snapshot context is left as it was.
          try {
            current = state.getCurrent();
          } finally {
            Flows.restore(snapshot, prev, observer);
          }
          composer.updateRememberedValue(current);
        }
        composer.endGroup(false);
        value = current;
      } else {
        int mark2 = 1666827533;
        composer.startGroup(mark2);
        composer.endGroup(false);
        value = state.getCurrent();
      }
      composer.startGroup(1378811975);
      Object selected = this.selectedValue;
      boolean equal = ObjectEquality.areEqual(value, selected);
      // First animation target: 1 when the state's value equals the selected value, otherwise 0;
      // float2 is built the same way from the derived value of kind 0.
      Float float1 = Float.valueOf(equal ? 1.0f : 0f);
      composer.endGroup(false);
      boolean changed3 = composer.changed(state);
      Object current2 = composer.rememberedValue();
      if (changed3 || current2 == empty) {
        current2 = Observables.derived(new Fetcher(state, (byte) 0));
        composer.updateRememberedValue(current2);
      }
      Object value2 = ((ValueHolder) current2).getValue();
      composer.startGroup(1378811975);
      boolean equal2 = ObjectEquality.areEqual(value2, selected);
      Float float2 = Float.valueOf(equal2 ? 1.0f : 0f);
      composer.endGroup(false);
      boolean changed4 = composer.changed(state);
      Object current3 = composer.rememberedValue();
      if (changed4 || current3 == empty) {
        current3 = Observables.derived(new Fetcher(state, (byte) 1));
        composer.updateRememberedValue(current3);
      }
      Segment value3 = (Segment) ((ValueHolder) current3).getValue();
      composer.startGroup(955869654);
      composer.endGroup(false);
      // The two 1/0 floats, the modifier factory and the default context drive the animation; the
      // resulting handle feeds the remembered Delegate below.
      AnimatedValue handle = Transform.animate(state, float1, float2, modifier, context, composer, 0);
      boolean changed5 = composer.changed(handle);
      Object current4 = composer.rememberedValue();
      if (changed5 || current4 == empty) {
        current4 = new Delegate(handle, (byte) 3);
        composer.updateRememberedValue(current4);
      }
      ContentBuilder block = (ContentBuilder) current4;
      Lane lane = ObjectEquality.withBlock(Sizes.DEFAULT, block);
      LayoutPolicy policy = LayoutPolicies.create(Keys.defaultAlignment, false);
      int hash = Long.hashCode(composer.compoundKeyHash);
      LocalValues locals = composer.currentLocals();
      Lane materialized = ComposeSupport.materialize(composer, lane);
      Failures.companion.getClass();
      composer.startNode();
      // A new node is created only while the composer is inserting; otherwise the existing node at
      // this position is reused.
      if (composer.inserting) {
        composer.createNode();
      } else {
        composer.useNode();
      }
      Cursors.setValue(Keys.setPolicy, composer, policy);
      Cursors.setValue(Keys.setLocals, composer, locals);
      Integer hashValue = hash;
      Keyed setHash = Keys.setHash;
      // The compound key hash is applied only to newly inserted nodes.
      if (composer.inserting) {
        composer.apply(setHash, hashValue);
      }
      Cursors.applyPending(composer);
      Cursors.setValue(Keys.setModifier, composer, materialized);
      Modifier content = onSelect;
      Object obj = selectedValue;
      // The item content receives the selected value and the composer with zero flags, inside the
      // node opened above, which endGroup(true) then closes.
      content.invoke(obj, composer, noFlags);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    Unit result2 = Unit.INSTANCE;
    return result2;
  }
}
