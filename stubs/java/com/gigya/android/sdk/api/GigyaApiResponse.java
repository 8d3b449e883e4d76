// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// the answer of an account call of the stand-in (logout).
package com.gigya.android.sdk.api;

public class GigyaApiResponse {

    private final int statusCode;
    private final int errorCode;

    public GigyaApiResponse(int statusCode, int errorCode) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
