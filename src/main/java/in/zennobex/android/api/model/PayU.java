/*
 * Holder of five named PayUItem fields, each carrying ibibo_code, title and up_status strings.
 */
package in.zennobex.android.api.model;

public class PayU {

    public PayUItem ALLB;
    public PayUItem BBKB;
    public PayUItem BBCB;
    public PayUItem AXIB;
    public PayUItem ADBB;

    public class PayUItem {
        public String ibibo_code;
        public String title;
        public String up_status;
    }

}
