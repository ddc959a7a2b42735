/*
 * Sends a URL-encoded form POST over HttpURLConnection and returns the response body as UTF-8
 * text, or null on any failure or non-200 status. Errors are logged rather than thrown, so null is
 * the only failure signal a caller gets.
 */
package com.belnotec.yegameSdk.yegame.utils;

import com.belnotec.yegameSdk.yegame.log.LogUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * Milliseconds, applied separately to connecting and to each wait for response data.
     */
    private static final int TIMEOUT = 15000;

    /**
     * 以表单形式POST参数，返回响应内容，失败时返回null
     */
    public static String httpPost(String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every pair but the first, e.g. a=1 and b="x y" become
                // a=1&b=x+y, in the map's iteration order.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any other status, including other 2xx codes, counts as failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.e("httpPost " + url + " failed, code:" + conn.getResponseCode());
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(FileUtil.readAll(in), "UTF-8");
            }
        } catch (Exception e) {
            LogUtil.e("httpPost " + url + " failed:" + e);
            return null;
        } finally {
            // Runs on every path, including the returns inside the try.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
