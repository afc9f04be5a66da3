/*
 * Keeps an upload result in six mutable fields with plain get/set pairs; nothing is computed or
 * checked, so each getter returns what its setter last stored, or Java's default of 0 or null when
 * it was never set.
 */
package com.lantetix.shanghu.bean;

/**
 * The answer to an upload: the code, and the uploaded file's addresses and id.
 */
public class UplodeImage {

    private int code;
    private String message;
    private String origUrl;
    private String thumbUrl;
    private String fileUrl;
    /**
     * The id is an int while the three addresses are Strings, so an unset id reads as 0 rather
     * than null.
     */
    private int imgId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrigUrl() {
        return origUrl;
    }

    public void setOrigUrl(String origUrl) {
        this.origUrl = origUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
