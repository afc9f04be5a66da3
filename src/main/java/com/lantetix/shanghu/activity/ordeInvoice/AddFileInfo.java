package com.lantetix.shanghu.activity.ordeInvoice;

/**
 * One PDF file found on storage, as GetPdfFileActivity lists it: its name, size in bytes, the day
 * it was last changed (yyyy-MM-dd), whether it is chosen, and its absolute path.
 */
public class AddFileInfo {

    private String name;
    private int size;
    private String time;
    private boolean checked;
    private String path;

    /**
     * size is an int, so a file above Integer.MAX_VALUE bytes (about 2 GiB) cannot be held as is.
     */
    public AddFileInfo(String name, int size, String time, boolean checked, String path) {
        this.name = name;
        this.size = size;
        this.time = time;
        this.checked = checked;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
