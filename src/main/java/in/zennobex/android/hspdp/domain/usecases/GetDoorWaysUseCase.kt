/*
 * Entry point that hands doorway loading to a new DoorWaysSuspendLambda on each call.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.data.repository.ProductRepository

class GetDoorWaysUseCase(internal val productRepository: ProductRepository) {
    suspend operator fun invoke(categoryId: String, sourceType: String) =
        DoorWaysSuspendLambda(this, categoryId, sourceType).invoke()
}
