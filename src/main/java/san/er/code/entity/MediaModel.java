package san.er.code.entity;

/**
 * A picked picture, copied to a file of the app.
 */
public class MediaModel {
    /**
     * Path of the copy that MediaPickContract writes into the cache folder.
     */
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
