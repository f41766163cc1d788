/*
 * Singleton function object that wraps a given Android View in a new ViewWrapper. Its base class
 * records the one-parameter constructor this instance refers to.
 */
package unnamed;

import android.view.View;

public final class ViewWrapperFactory extends MarkupRuleBase implements ContentBuilder {
  public static final ViewWrapperFactory instance = new ViewWrapperFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

  @Override
  public final Object invoke(Object p1) {
    View view = (View) p1;
    ViewWrapper wrap = new ViewWrapper(view);
    return wrap;
  }
  public ViewWrapperFactory(int parameterCount, Class owner, String functionName, String signature, int flags) {
    super(parameterCount, owner, functionName, signature, flags);
  }
}
