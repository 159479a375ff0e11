/*
 * Holds the PLP data use case and the boutique data use case together in one object.
 */
package `in`.zennobex.android.hsplp.domain.usecase

class PlpAndBoutiqueUseCases(
    val plpDataUseCase: PlpDataUseCase,
    val boutiqueDataUseCase: BoutiqueDataUseCase,
)
