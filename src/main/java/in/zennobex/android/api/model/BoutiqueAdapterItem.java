package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Abstract base type for boutique list items; it declares no members.
 */
public abstract class BoutiqueAdapterItem implements Serializable {


}
