package san.er.code.entity;

/**
 * What the media picker asks for: the MIME type and how many items.
 */
public class PickerMediaParameter {
    public String mimeType = "*/*";
    /**
     * Above 1, the picker may allow several items, but MediaPickContract reads only the single
     * returned item.
     */
    public int max = 1;

    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
}
