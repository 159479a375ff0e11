package in.zennobex.android.api.model;

/**
 * Order details held in private fields: phone, several id strings, order type, an integer total
 * and a request id.
 */
public class LorsalixDetails {
    private String phone;
    private String mid;
    private String order_type;
    private String moid;
    private int total;
    private String request_id;
    private String lorsalix_oid;
}
