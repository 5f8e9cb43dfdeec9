// Stand-in for Fast Android Networking (com.androidnetworking, not served): a failed request. For an
// answer outside 2xx the error code is the HTTP status and the error body is the answer's body; a
// request that got no answer (connection failure) or whose answer is not JSON has code 0 and no
// body. The message tells which: "responseFromServerError", "connectionError" or "parseError".
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    /**
     * The detail becomes the exception message; the library's getErrorDetail does not exist here.
     */
    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
