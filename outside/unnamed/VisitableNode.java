/*
 * Default node behavior: accept passes this node to the visitor as its second argument, and
 * evaluateBoolean casts the filter's result to Boolean.
 */
package unnamed;

public interface VisitableNode extends ModifierNode {
   @Override
   default Object accept(Function2 visitor, Object what) {
      return visitor.invoke(what, this);
   }

   @Override
   default boolean evaluateBoolean(BlockFilter filter) {
      return (Boolean) filter.apply(this);
   }
}
