// Replacement for the Baidu OCR SDK's general-recognition request parameters.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;

    /** Accepted for the SDK's form; tesseract's layout analysis already finds the text direction. */
    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
