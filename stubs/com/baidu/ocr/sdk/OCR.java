// Replacement for the Baidu OCR SDK's entry point: recognition runs the local tesseract; the token is a plain stand-in.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class OCR {
    /** Error codes of the real service: empty image and internal error. */
    public static final int ERROR_IMAGE = 216200;
    public static final int ERROR_RECOGNIZE = 282000;

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** No account to sign in to: answers at once on the calling thread with a local token. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onResult(new AccessToken("local-" + ak));
    }

    /** Runs tesseract on a background thread; the listener is called on that thread. */
    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            File image = params.getImageFile();
            if (image == null || !image.isFile()) {
                listener.onError(new OCRError(ERROR_IMAGE, "image file not found: " + image));
                return;
            }
            try {
                Process process = new ProcessBuilder(
                        "tesseract", image.getAbsolutePath(), "stdout", "-l", "chi_sim+eng").start();
                String text = readAll(process.getInputStream());
                String err = readAll(process.getErrorStream());
                int exit = process.waitFor();
                if (exit != 0) {
                    listener.onError(new OCRError(ERROR_RECOGNIZE, "tesseract exited with " + exit + ": " + err.trim()));
                    return;
                }
                listener.onResult(new GeneralResult(toJson(text)));
            } catch (IOException | InterruptedException e) {
                listener.onError(new OCRError(ERROR_RECOGNIZE, e.getMessage(), e));
            }
        }, "ocr-recognize").start();
    }

    /** One words entry per non-blank line, in the service's reply format. */
    private static String toJson(String text) {
        JsonArray words = new JsonArray();
        for (String line : text.split("\\R")) {
            if (!line.trim().isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("words", line.trim());
                words.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("words_result", words);
        result.addProperty("words_result_num", words.size());
        return result.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
