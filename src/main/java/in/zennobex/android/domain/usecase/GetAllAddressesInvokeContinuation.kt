/*
 * When invoked, fetches all addresses from the use case's repository, with no parameters.
 */
package `in`.zennobex.android.domain.usecase

class GetAllAddressesInvokeContinuation(
    private val useCase: GetAllAddressesUseCase
) {

    suspend operator fun invoke() = useCase.customerInfoRepository.getAllAddresses()
}
