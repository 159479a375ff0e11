/*
 * Maps String keys to Card entries on top of BasePayUTextResponse.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Card;

import java.util.Map;

public class PayUGetCardsResponse extends BasePayUTextResponse {
    public Map<String, Card> user_cards;
}
