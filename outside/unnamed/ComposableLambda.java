/*
 * Renders one of two kinds of content, chosen by the constructor: kind 0 shows a string label at
 * the stored index, and kind 1 runs the item of an ItemProvider interval that holds the stored
 * index.
 */
package unnamed;

public final class ComposableLambda implements Function2 {
   public final byte kind;
   public final Object label;
   public final int selectedIndex;

   public ComposableLambda(int selectedIndex, int changed, String label) {
      this.kind = 0;
      this.label = label;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int index = this.selectedIndex;
      Object label = this.label;
      switch (kind) {
         case 0: {
            String str = (String) label;
            Composer composer = (Composer) o;
            // Kind 0 ignores the second argument and always passes changed flags built from 1.
            Labels.show(str, index, composer, ComposeUtils.updateChangedFlags(1));
            return unit;
         }
         default: {
            ItemProvider provider = (ItemProvider) label;
            Composer composer2 = (Composer) o;
            int changed = (Integer) o2;
            // The item runs only when the composer reports work to do; the low two bits of changed
            // equal to 2 count as nothing changed, and then the group is skipped.
            if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Interval interval = provider.content.intervals.get(index);
               // The item receives an index relative to its interval: an interval starting at 10
               // and index 13 give local index 3.
               int localIndex = index - interval.startIndex;
               ((ItemContent) interval.value.item).invoke(provider.scope, localIndex, composer2, 0);
            } else {
               composer2.skipToGroupEnd();
            }
            return unit;
         }
      }
   }

   public ComposableLambda(ItemProvider provider, int index) {
      this.kind = 1;
      this.label = provider;
      this.selectedIndex = index;
   }
}
