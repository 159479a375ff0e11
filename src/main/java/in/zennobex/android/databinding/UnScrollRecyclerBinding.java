/*
 * Abstract binding base whose constructor takes an UnScrollRecyclerView but passes only the
 * binding component, the root and the local field count on to ViewDataBinding, so it keeps no
 * field for that view.
 */
package in.zennobex.android.databinding;

import android.view.View;

import in.zennobex.android.components.view.UnScrollRecyclerView;

public abstract class UnScrollRecyclerBinding extends androidx.databinding.ViewDataBinding
 {
    public UnScrollRecyclerBinding(Object bindingComponent, View root,
                                   int localFieldCount, UnScrollRecyclerView recyclerView)
     {
        super(bindingComponent, root, localFieldCount);
    }

}
