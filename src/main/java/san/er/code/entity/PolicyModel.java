package san.er.code.entity;

/**
 * The backend's answer to the privacy policy request.
 */
public class PolicyModel {
    /**
     * The response is parsed into these fields by name, so they must match the backend's JSON
     * keys.
     */
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
