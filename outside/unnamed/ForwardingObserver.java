/*
 * Adapts a ContentBuilder into an EventObserver by passing each received event straight to the
 * delegate's invoke.
 */
package unnamed;

public final class ForwardingObserver extends BaseObserver implements EventObserver {
  public final ContentBuilder delegate;

  public ForwardingObserver(ContentBuilder delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(Event event) {
    this.delegate.invoke(event);
  }
}
