// Stand-in for the OkGo client's logging interceptor: at print level BODY it logs each request and
// response (line, headers, body) to the java.util.logging logger named by the tag, at the set
// Level.
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLogInterceptor implements Interceptor {
    private final Logger logger;
    private HttpLogLevel printLevel = HttpLogLevel.NONE;
    private Level level = Level.INFO;

    public HttpLogInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(HttpLogLevel printLevel) {
        this.printLevel = printLevel;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == HttpLogLevel.NONE) {
            return chain.proceed(request);
        }
        String requestBody = "";
        // The request body is written out as UTF-8 text whatever its content type, whereas OkGo's
        // logging interceptor prints only plain-text bodies and omits binary ones.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        logger.log(level, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + requestBody);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(level, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        // The stub peeks at most the first 1 MiB of the response body, so a longer body is cut
        // short in the log; OkGo's interceptor instead reads the whole plain-text body and
        // rebuilds the response around it.
        logger.log(level, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)\n" + response.headers() + response.peekBody(1024 * 1024).string());
        return response;
    }
}
