/*
 * Deferred task that sends a window-update frame for one stream through the connection's frame
 * writer and returns Unit. An IOException from the write is not propagated. It is reported to the
 * connection as an error, with PROTOCOL_ERROR passed for both codes.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowUpdateTask implements Function0 {
    public final Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Connection connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;

        try {
            connection.frameWriter.windowUpdate(streamId, increment);
        } catch (IOException e) {
            x60 errorCode = x60.PROTOCOL_ERROR;
            connection.connectionError(errorCode, errorCode, e);
        }

        return Unit.INSTANCE;
    }
}
