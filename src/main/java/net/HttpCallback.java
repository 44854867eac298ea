/*
 * Declares two callbacks: one for an IOException, one for an OkHttp Response.
 */
package net;

import java.io.IOException;

import okhttp3.Response;

public interface HttpCallback {
    void onError(IOException e);

    void onSuccess(Response response);
}
