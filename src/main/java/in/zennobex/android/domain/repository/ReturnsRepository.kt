package `in`.zennobex.android.domain.repository

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.model.SampleInvoice
import `in`.zennobex.android.domain.model.VerifyReturn
import retrofit2.http.Body

/**
 * Both calls suspend, so they must run in a coroutine. Each result comes back wrapped in UiResult.
 */
interface ReturnsRepository {

  /**
   *
   * Get the sample invoice
   *
   * */
  suspend fun getSampleInvoice(): UiResult<SampleInvoice>

  /**
   *
   * Verify the whether invoice is valid for return
   *
   * */
  suspend fun verifyInvoiceCode(@Body verifyCode: Map<String, String>): UiResult<VerifyReturn>

}
