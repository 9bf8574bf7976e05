// Stand-in for the OkGo client's response: the HTTP status (0 when no answer came), the body
// and the failure, if any.
package unnamed;

public class ApiResponse<T> {
    private final int code;
    private final T body;
    private final Throwable exception;

    public ApiResponse(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", body=" + body + ", exception=" + exception + "}";
    }
}
