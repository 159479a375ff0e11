/*
 * Contract for storing an order attribution record and reading it back; the getter is declared
 * nullable, so callers must handle null.
 */
package in.zennobex.android.core.repository;

import in.zennobex.android.core.model.OrderAttributionData;

import org.jetbrains.annotations.Nullable;

public interface OrderAttributionRepository {

    void setOrderAttributionData(OrderAttributionData data);

    @Nullable
    OrderAttributionData getAttributionData();
}
