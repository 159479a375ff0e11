/*
 * Adds no fields; only its type sets it apart from ActionResponse.
 */
package in.zennobex.android.api.response;

public class MobileAlreadyRegisteredResponse extends ActionResponse {
}
