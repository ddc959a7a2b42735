package com.belnotec.yegameSdk.yegame.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

    /**
     * 把字符串写入文件，所在目录不存在或不可写时不写
     */
    public static void saveInfoInFile(String path, String info) {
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
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
