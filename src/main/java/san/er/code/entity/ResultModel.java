package san.er.code.entity;

/**
 * The backend's answer to a feedback or text recognition request.
 */
public class ResultModel {
    /**
     * 200 is the only success code checked. Otherwise msg carries the failure text. text is read
     * only for recognition.
     */
    public int code;
    public String msg;
    public String text;
}
