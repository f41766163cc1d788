package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stands in for lifecycle's CreationExtras (obfuscated wt): the real ones, a. */
public final class wt {
    final CreationExtras a;

    wt(CreationExtras extras) {
        this.a = extras;
    }
}
