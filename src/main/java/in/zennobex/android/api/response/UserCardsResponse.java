/*
 * Response holding the user's saved PayU cards.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Card;

import java.util.List;

public class UserCardsResponse extends ActionResponse {

    public List<Card> payUSavedCards;

}
