// Stand-ins for OkHttp and okio under the names WebDavClient uses, each handing on to the real
// class: Url = HttpUrl, UrlBuilder = HttpUrl.Builder, WebClient(Builder) = OkHttpClient(.Builder),
// Timeouts.of = checkDuration, Base64Encoder = ByteString.base64, RequestBuilder = Request.Builder,
// RequestWrapper = Request, CallExecutor = RealCall, HttpResponse = Response, HeaderMap = Headers,
// RequestBodies.EMPTY/EmptyRequestBody/BytesBody = RequestBody, ContentType(s) = MediaType.
package unnamed

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.ByteString.Companion.toByteString
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit

class Url(@JvmField val httpUrl: HttpUrl) {
    @JvmField val scheme: String = httpUrl.scheme
    @JvmField val host: String = httpUrl.host
    @JvmField val port: Int = httpUrl.port

    fun isSecure(): Boolean = httpUrl.isHttps

    fun encodedPath(): String = httpUrl.encodedPath

    /** The address as text. */
    val url: String get() = httpUrl.toString()

    fun newBuilder(): UrlBuilder = UrlBuilder().parse(this, httpUrl.toString())
}

class UrlBuilder {
    private var url: HttpUrl? = null

    /** Throws IllegalArgumentException for what is no http or https URL. */
    fun parse(base: Url?, input: String): UrlBuilder {
        url = base?.httpUrl?.resolve(input) ?: input.toHttpUrl()
        return this
    }

    /** Replaces the path with an encoded one. */
    fun path(encodedPath: String): UrlBuilder {
        url = url!!.newBuilder().encodedPath(encodedPath).build()
        return this
    }

    fun build(): Url = Url(url!!)
}

class WebClientBuilder {
    @JvmField var connectTimeout = 10_000
    @JvmField var readTimeout = 10_000
    @JvmField var writeTimeout = 10_000
    @JvmField var callTimeout = 0
    @JvmField val interceptors = ArrayList<Interceptor>()
}

class WebClient(builder: WebClientBuilder) {
    @JvmField val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .callTimeout(builder.callTimeout.toLong(), TimeUnit.MILLISECONDS)
        .apply { builder.interceptors.forEach { addInterceptor(it) } }
        .build()
}

object Timeouts {
    /** Seconds as the milliseconds OkHttpClient.Builder keeps. */
    @JvmStatic
    fun of(seconds: Long): Int = TimeUnit.SECONDS.toMillis(seconds).toInt()
}

class Base64Encoder(private val bytes: ByteArray) {
    fun encode(): String = bytes.toByteString().base64()
}

class RequestBuilder(kind: Byte) {
    @JvmField var url: Url? = null
    private val builder = Request.Builder()

    fun header(name: String, value: String): RequestBuilder = apply { builder.header(name, value) }

    fun method(method: String, body: RequestBody?): RequestBuilder = apply { builder.method(method, body) }

    internal fun build(): Request = builder.url(url!!.httpUrl).build()
}

class RequestWrapper(builder: RequestBuilder) {
    @JvmField val request: Request = builder.build()
}

class CallExecutor(private val client: WebClient, private val call: RequestWrapper) {
    @Throws(IOException::class)
    fun execute(): HttpResponse = HttpResponse(client.client.newCall(call.request).execute())
}

class HttpResponse(private val response: Response) : Closeable {
    @JvmField val body: ResponseBody = response.body
    @JvmField val code: Int = response.code
    @JvmField val headers = HeaderMap(response.headers)

    override fun close() = response.close()
}

class HeaderMap(private val headers: Headers) {
    fun value(name: String): String? = headers[name]
}

class EmptyRequestBody : RequestBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = 0

    override fun writeTo(sink: BufferedSink) = Unit
}

object RequestBodies {
    @JvmField val EMPTY = EmptyRequestBody()
}

class BytesBody(private val type: ContentType?, private val length: Int, private val bytes: ByteArray) : RequestBody() {
    override fun contentType(): MediaType? = type?.mediaType

    override fun contentLength(): Long = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, length)
    }
}

class ContentTypeFactory

class ContentType(@JvmField val mediaType: MediaType) {
    /** The parameters as name, value, name, value... */
    @JvmField val parameters: Array<String?> = mediaType.toString().split(';').drop(1)
        .flatMap { it.split('=', limit = 2).map(String::trim) }.toTypedArray()

    override fun toString(): String = mediaType.toString()

    companion object {
        @JvmField val FACTORY = ContentTypeFactory()
    }
}

object ContentTypes {
    @JvmStatic
    fun parse(text: String): ContentType = ContentType(text.toMediaType())
}
