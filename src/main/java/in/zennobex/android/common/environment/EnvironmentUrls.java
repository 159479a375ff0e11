package in.zennobex.android.common.environment;

/**
 * Use this class to define all the selectable server host url's. Each URL defined in this class
 * has an index which can later be used to identify the environment that was previously configured.
 */
public final class EnvironmentUrls {

    /**
     * The order must match helpCenterUrls and contactUsUrls, because one index selects an entry
     * from all three. Appending an entry to only one array breaks selectEnvironment for that
     * index.
     */
    public static final String[] apiHosts = {
            "www.storefront.example/api",
            "uat.storefront.example/api",
            "qa.storefront.example/api",
            "stage.storefront.example/api",
            "dev.storefront.example/api",
            "beta.storefront.example/api",
            "qa2.storefront.example/api",
            "dev2.storefront.example/api"
    };

    public static final String[] helpCenterUrls = {
            "https://www.storefront.example/helpcenter/#/?",
            "https://uat.storefront.example/helpcenter/#/?",
            "https://qa-vpn.storefront.example/helpcenter/#/?",
            "https://stage.storefront.example/helpcenter/#/?",
            "https://dev.storefront.example/helpcenter/#/?",
            "https://beta.storefront.example/helpcenter/#/?",
            "https://qa2.storefront.example/helpcenter/#/?",
            "https://dev2.storefront.example/helpcenter/#/?"
    };

    /**
     * The last two entries repeat the beta link, so index 6 and 7 open beta contact pages.
     */
    public static final String[] contactUsUrls = {
            "https://www.storefront.example/helpcenter/#/contact_us?",         //www
            "https://uat.storefront.example/helpcenter/#/contact_us?",         //UAT
            "https://qa-vpn.storefront.example/helpcenter/#/contact_us?",      //qa-vpn
            "https://staging.storefront.example/helpcenter/#/contact_us?",     //stage
            "https://dev.storefront.example/helpcenter/#/contact_us?",         //dev
            "https://beta.storefront.example/helpcenter/#/contact_us?",        //beta
            "https://beta.storefront.example/helpcenter/#/contact_us?",        //QA
            "https://beta.storefront.example/helpcenter/#/contact_us?"         //DEV
    };
}
