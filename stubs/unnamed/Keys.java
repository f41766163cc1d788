package unnamed;

import kotlinx.coroutines.Job;

/** Stand-in for coroutine context keys under the name the code uses: jobKey is Job.Key. */
public final class Keys {
    public static final Object jobKey = Job.Key;

    private Keys() {}
}
