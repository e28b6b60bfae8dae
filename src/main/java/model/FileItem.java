package model;

import com.syrelio.server.ctslink.function.filemanager.models.Medium;

/**
 * One file in a list of the file manager (a Medium plus its selection and content hash). The
 * file-manager pages name the wrapped file fileInfo, info or file, and the tick selected or
 * checked: these are the same two values.
 */
public final class FileItem {
    private final Medium fileInfo;
    private boolean selected;
    private String md5 = "";

    public FileItem(Medium fileInfo) {
        this.fileInfo = fileInfo;
    }

    public Medium getFileInfo() {
        return fileInfo;
    }

    public Medium getInfo() {
        return fileInfo;
    }

    public Medium getFile() {
        return fileInfo;
    }

    public Medium getMedium() {
        return fileInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
