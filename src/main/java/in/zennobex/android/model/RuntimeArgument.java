/*
 * Lists the API host and the help-center and contact-us page addresses for each server
 * environment, as three string arrays of eight entries each.
 */
package in.zennobex.android.model;

public class RuntimeArgument {
    /**
     * Host names carry no scheme and end at the api path, unlike the two link arrays below.
     */
    public static final String[] hostNames = {
            "www.shop.example/api",
            "uat.shop.example/api",
            "qa.shop.example/api",
            "stage.shop.example/api",
            "dev.shop.example/api",
            "beta.shop.example/api",
            "qa2.shop.example/api",
            "dev2.shop.example/api"
    };

    /**
     * Each link ends in '?', so anything appended to it becomes its query string. Entries follow
     * the same host order as hostNames.
     */
    public static final String[] helpLinks =  {
            "https://www.shop.example/helpcenter/#/?",
            "https://uat.shop.example/helpcenter/#/?",
            "https://qa.shop.example/helpcenter/#/?",
            "https://stage.shop.example/helpcenter/#/?",
            "https://dev.shop.example/helpcenter/#/?",
            "https://beta.shop.example/helpcenter/#/?",
            "https://qa2.shop.example/helpcenter/#/?",
            "https://dev2.shop.example/helpcenter/#/?"
    };

    /**
     * The comma after the last entry adds no element, so the array still holds eight links.
     */
    public static final String[] contactUsLinks = {
            "https://www.shop.example/helpcenter/#/contact_us?",
            "https://uat.shop.example/helpcenter/#/contact_us?",
            "https://qa.shop.example/helpcenter/#/contact_us?",
            "https://staging.shop.example/helpcenter/#/contact_us?",
            "https://dev.shop.example/helpcenter/#/contact_us?",
            "https://beta.shop.example/helpcenter/#/contact_us?",
            "https://beta.shop.example/helpcenter/#/contact_us?",
            "https://beta.shop.example/helpcenter/#/contact_us?",
    };
}
