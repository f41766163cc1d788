package unnamed;

import dk.rpix.noter.NoterApp;

/**
 * Placeholder for the notes list's handler of a picked file (kind 5), the app's own, whose body the
 * first commit does not give: importing the file as a note (SuspendTask kind 3) and opening it
 * (onOpen), or telling in host's snackbar that it could not. It comes with the issue that joins
 * the import (J11); until then nothing launches the picker, so nothing calls it.
 */
public final class ms implements ge0 {
    public final nt scope;
    public final NoterApp app;
    public final ge0 onOpen;
    public final MutexGate host;
    public final byte kind;

    public ms(nt scope, NoterApp app, ge0 onOpen, MutexGate host, byte kind) {
        this.scope = scope;
        this.app = app;
        this.onOpen = onOpen;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object k(Object uri) {
        throw new UnsupportedOperationException("importing a file comes with SuspendTask kind 3");
    }
}
