// Stand-in for the B4A OkHttp library (OkHttpClientWrapper, OkHttpRequest, OkHttpResponse) over OkHttp 4.
// Execute runs the call on OkHttp's own threads, reads the whole reply there and raises
// <event>_ResponseSuccess(response, taskId) for a 2xx status, else
// <event>_ResponseError(response or null, reason, statusCode or -1, taskId), on the main thread.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
    private String eventName;

    public void Initialize(String eventName) {
        setObject(new OkHttpClient.Builder().build());
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Sends the request; the reply comes back as an event on ba (see the top of this file). */
    public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
        long t = request.getTimeout();
        OkHttpClient client = getObject().newBuilder()
                .connectTimeout(t, TimeUnit.MILLISECONDS)
                .readTimeout(t, TimeUnit.MILLISECONDS)
                .writeTimeout(t, TimeUnit.MILLISECONDS)
                .build();
        final Object sender = this;
        client.newCall(request.build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                error(null, String.valueOf(e), -1);
            }

            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    OkHttpResponse r = new OkHttpResponse(response.code(),
                            body == null ? new byte[0] : body.bytes(), response.header("Content-Type", ""));
                    if (response.isSuccessful())
                        ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_responsesuccess", false,
                                new Object[]{r, taskId});
                    else
                        error(r, response.code() + " " + response.message(), response.code());
                } catch (IOException e) {
                    error(null, String.valueOf(e), -1);
                } finally {
                    response.close();
                }
            }

            private void error(OkHttpResponse r, String reason, int status) {
                ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_responseerror", false,
                        new Object[]{r, reason, status, taskId});
            }
        });
    }

    /**
     * A request: InitializeGet or InitializePost2 set the method, address and body; SetHeader and
     * SetContentType may come before or after. The timeout (ms) is kept when the request is
     * initialized again.
     */
    public static class OkHttpRequest {
        private String url;
        private Headers.Builder headers;
        private byte[] postData;
        private String contentType;
        private int timeout = 30000;

        public boolean IsInitialized() {
            return url != null;
        }

        public void InitializeGet(String url) {
            this.url = url;
            headers = new Headers.Builder();
            postData = null;
            contentType = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            headers = new Headers.Builder();
            postData = data;
            contentType = "application/x-www-form-urlencoded";
        }

        public void SetHeader(String name, String value) {
            if (headers == null)
                throw new RuntimeException("OkHttpRequest should first be initialized.");
            headers.set(name, value);
        }

        public void SetContentType(String type) {
            contentType = type;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }

        /** The OkHttp request as it stands now; a bad address throws IllegalArgumentException here. */
        public Request build() {
            if (url == null)
                throw new RuntimeException("OkHttpRequest should first be initialized.");
            Request.Builder b = new Request.Builder().url(url).headers(headers.build());
            if (postData != null)
                b.post(RequestBody.create(postData, contentType == null ? null : MediaType.parse(contentType)));
            return b.build();
        }
    }

    /** A reply: its status code, content type and the whole body. */
    public static class OkHttpResponse {
        private final int statusCode;
        private final byte[] body;
        private final String contentType;

        public OkHttpResponse(int statusCode, byte[] body, String contentType) {
            this.statusCode = statusCode;
            this.body = body;
            this.contentType = contentType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public byte[] getBody() {
            return body;
        }

        public String getContentType() {
            return contentType;
        }

        public String GetString() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }
}
