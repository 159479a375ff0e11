/*
 * Adds or removes one error key in a copy of the current set and emits that copy. Duplicate adds
 * and absent removals leave it unchanged.
 */
package `in`.zennobex.android.viewmodel.customerinfo

internal suspend fun ManageAddressViewModel.setErrorState(isRemoveError: Boolean, key: String) {
    val errors = HashSet(errorStates.value)
    if (isRemoveError) {
        errors.remove(key)
    } else {
        errors.add(key)
    }
    mutableErrorStates.emit(errors)
}
