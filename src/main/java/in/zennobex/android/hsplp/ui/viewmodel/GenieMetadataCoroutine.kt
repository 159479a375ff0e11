package `in`.zennobex.android.hsplp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hsplp.domain.model.genie.Metadata
import `in`.zennobex.android.hsplp.domain.usecase.GenieMetadataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the Genie metadata on the IO dispatcher and emits it, or null when the request did not succeed
suspend fun LiveDataScope<Metadata?>.fetchGenieMetadata(
  viewModel: PLPGenieViewModel,
  requestId: Int,
) {
  val response = withContext(Dispatchers.IO) {
    GenieMetadataFetcher(viewModel.genieMetaDataUseCase, requestId).fetch()
  }
  when (response) {
    is UiResult.Success<*> -> {
      // An unchecked cast means a payload of another type yields null instead of throwing, so the
      // observer sees the same null as a failed request.
      val actionResultMetadata = (response.data as? ActionResult<Metadata>)?.data
      emit(actionResultMetadata)
    }
    else -> {
      // Emitting null on failure still pushes a value, so observers can clear stale metadata
      // rather than keep the previous result.
      emit(null)
    }
  }
}

/** The listing's Genie metadata (eligibility, scrolls before auto-show); null when unavailable. */
fun PLPGenieViewModel.genieMetadata(requestId: Int): LiveData<Metadata?> =
  liveData { fetchGenieMetadata(this@genieMetadata, requestId) }
