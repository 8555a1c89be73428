package san.er.code.entity;

import java.util.List;

/**
 * The media picker's answer: isPicker is false when nothing was picked.
 */
public class PickerMediaResutl {
    /**
     * As MediaPickContract builds it, this is true exactly when resultData is not empty.
     */
    private final boolean picker;
    private final List<MediaModel> resultData;

    public PickerMediaResutl(boolean picker, List<MediaModel> resultData) {
        this.picker = picker;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picker;
    }

    /**
     * Never null from MediaPickContract. The list is empty when nothing was picked.
     */
    public List<MediaModel> getResultData() {
        return resultData;
    }
}
