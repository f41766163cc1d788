/*
 * ScopeProvider that always returns the Scope it was given at construction.
 */
package unnamed;

public final class ScopeHolder implements ScopeProvider {
  public final Scope scope;

  public ScopeHolder(Scope scope) {
    this.scope = scope;
  }

  @Override
  public final Scope getScope() {
    return this.scope;
  }
}
