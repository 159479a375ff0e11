package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class CartUseCase(private val cartRepository: CartRepository)
