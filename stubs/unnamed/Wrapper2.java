package unnamed;

import android.content.Context;

/** Stands in for the library value NoteTaskDispatcher kind 21 builds from the composition's locals. */
public final class Wrapper2 {
    public final Context context;
    public final Dependency dependency;
    public final Object first;
    public final Object second;

    public Wrapper2(Context context, Dependency dependency, Object first, Object second) {
        this.context = context;
        this.dependency = dependency;
        this.first = first;
        this.second = second;
    }
}
