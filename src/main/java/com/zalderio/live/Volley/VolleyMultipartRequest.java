/*
 * Volley request that sends a map of text fields as a multipart/form-data body and gives the raw
 * response bytes to a listener. getBody writes one part per field plus a closing delimiter. Every
 * part is framed by the boundary that getBodyContentType also advertises, so the two must agree.
 */
package com.zalderio.live.Volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class VolleyMultipartRequest extends Request<byte[]> {
    /**
     * Fixed when the request object is built. getBody and getBodyContentType both read it, so
     * every body built for this request uses the same delimiter.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener mListener;
    private final Map<String, String> formFields;

    public VolleyMultipartRequest(int method, String url, Map<String, String> Fields ,
                            Response.Listener listener , Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        // A null map becomes an empty one, and getBody then returns only the closing delimiter.
        this.formFields = Fields == null ? new HashMap<>() : Fields;
    }

    private void writeFormField(ByteArrayOutputStream bos, String name, String value) throws IOException {
        StringBuilder sb = new StringBuilder();
        // For name "uid" and value "42", the part is: --apiclient-<millis>, CRLF,
        // Content-Disposition: form-data; name="uid", a blank line, then 42 and CRLF.
        sb.append("--").append(boundary).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n");
        sb.append(value).append("\r\n");
        bos.write(sb.toString().getBytes("UTF-8"));
    }

    @Override
    public void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                writeFormField(bos, entry.getKey(), entry.getValue());
            }

            String closing = "--" + boundary + "--\r\n";
            bos.write(closing.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        byte[] rawData = response.data;
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(rawData, cacheEntry);
    }
}
