/*
 * Pairs an OkHttp request with its matching response, both held as final fields.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public final class ResultPair {
    public final Request request;
    public final Response response;

    public ResultPair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
