package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the Authorization header to every request the WebDAV client sends. */
public final class AuthInterceptor implements Interceptor {
    private final String authorization;

    public AuthInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build());
    }
}
