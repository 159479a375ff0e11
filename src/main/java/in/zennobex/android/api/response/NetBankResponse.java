/*
 * Wraps the list of Bank entries for net banking, with no logic.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Bank;

import java.util.List;

public class NetBankResponse extends ActionResponse {

    public List<Bank> netBankList;
}
