/*
 * Pairs a numeric step id with two step texts. The texts stay null unless the three-argument
 * constructor is used.
 */
package `in`.zennobex.android.domain.model.exchange

class ExchangeConfirmationData() {

    var stepId: Int = 0
    var confirmationStep: String? = null
    var confirmationstepDetails: String? = null

    constructor(stepId: Int, confirmationStep: String, confirmationstepDetails: String) : this() {
        this.stepId = stepId
        this.confirmationStep = confirmationStep
        this.confirmationstepDetails = confirmationstepDetails
    }
}
