/*
 * Reads and writes whole files as UTF-8 text and swallows I/O errors; it also supplies the
 * stream-draining helper that HttpUtils uses for response bodies.
 */
package com.belnotec.yegameSdk.yegame.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * 把字符串写入文件，所在目录不存在或不可写时不写
     */
    public static void saveInfoInFile(String path, String info) {
        // FileOutputStream truncates an existing file, so the new text replaces the old instead of
        // being appended.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(info.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // 不写
        }
    }

    /**
     * 读取文件内容，文件不存在或不可读时返回""
     */
    public static String readSaveFileStr(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file and an empty one both yield "", so callers cannot tell them apart.
            return "";
        }
    }

    /**
     * 读出输入流的全部内容
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at end of stream; a short read of fewer than 4096 bytes just loops
        // again.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
