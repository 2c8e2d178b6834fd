package model;

/**
 * A found video. A title parent of "null" marks an image row; any other value is a title row's text.
 */
public class ImageItem {
    public final String image;
    public final String titleParent;
    public boolean checked;

    public ImageItem(String image, String titleParent) {
        this.image = image;
        this.titleParent = titleParent;
    }

    public String getImage() {
        return image;
    }

    public String getTitleParent() {
        return titleParent;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
