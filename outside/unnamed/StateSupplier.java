/*
 * Reads an observable state and returns it in a form chosen by kind. Kinds 0 and 1 return the
 * state's PackedValue unchanged, and any other kind returns whether the state's number is
 * positive.
 */
package unnamed;

public final class StateSupplier implements Function0 {
   public final byte kind;
   public final ObservableState valueProvider;

   public StateSupplier(ObservableState valueProvider, byte kind) {
      this.kind = kind;
      this.valueProvider = valueProvider;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      boolean fallback = false;
      ObservableState state = this.valueProvider;
      switch (kind) {
         case 0: {
            // The cast throws ClassCastException if the state holds something other than a
            // PackedValue.
            PackedValue value = (PackedValue) state.getValue();
            long packed = value.packed;
            return value;
         }
         case 1: {
            Palette palette = PaletteDefaults.DEFAULT;
            PackedValue value = (PackedValue) state.getValue();
            long packed = value.packed;
            return value;
         }
         case 2:
            // fallback is always false, so only a strictly positive float gives true; zero,
            // negatives and NaN give false.
            return ((Number) state.getValue()).floatValue() > 0.0F ? true : fallback;
         default:
            return ((Number) state.getValue()).floatValue() > 0.0F ? true : fallback;
      }
   }
}
