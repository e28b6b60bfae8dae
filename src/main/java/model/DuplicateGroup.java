package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of files with the same content hash, oldest copy first. type, name and path come from
 * the oldest copy; size is the sum of all copies. The pages call the hash md5 or key and the tick
 * selected or checked: these are the same two values.
 */
public final class DuplicateGroup {
    private final int type;
    private final String name;
    private final long size;
    private boolean selected;
    private final String path;
    private final ArrayList<FileItem> items;
    private final String md5;

    public DuplicateGroup(int type, String name, long size, boolean selected, String path, List<FileItem> items, String md5) {
        this.type = type;
        this.name = name;
        this.size = size;
        this.selected = selected;
        this.path = path;
        this.items = new ArrayList<>(items);
        this.md5 = md5;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return getName();
    }

    public long getSize() {
        return size;
    }

    public long getTotalSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<FileItem> getItems() {
        return items;
    }

    public ArrayList<FileItem> getFiles() {
        return items;
    }

    public String getMd5() {
        return md5;
    }

    public String getKey() {
        return md5;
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
}
