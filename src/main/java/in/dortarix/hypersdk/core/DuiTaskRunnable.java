/*
 * Stores a target plus two loosely typed arguments and forwards them, when run, to a static method
 * picked by kind. arg0 and arg1 change type with kind and run casts them back, so callers must
 * pair kind with matching argument types.
 */
package in.dortarix.hypersdk.core;

import android.view.ViewGroup;

import androidx.fragment.app.n;

/**
 * Dispatches on kind: 0 calls DynamicUI.a, 1 calls DuiInterface.e, any other value calls
 * DortarixServices.b.
 */
public final class DuiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Parameter order is target, arg1, arg0, kind, so arg1 comes before arg0.
     */
    public DuiTaskRunnable(Object target, Object arg1, Object arg0, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    public final Object arg0;
    public final Object arg1;

    @Override
    public void run(){
        switch (kind){
            case (0):{
                // Only arg0 is cast here; arg1 reaches DynamicUI.a as a plain Object.
                DynamicUI.a(
                        (DynamicUI) target,
                                this.arg1, (String) this.arg0);
                break;
            }case (1):{
                DuiInterface.e((DuiInterface) target, (String) this.arg0, (SdkTracker) this.arg1);
                break;
            }default :{
                // In this branch arg1 must be an n and arg0 a ViewGroup, or the casts throw
                // ClassCastException.
                DortarixServices.b((DortarixServices)target, (n)arg1, (ViewGroup)arg0);
            }
        }
    }

    /**
     * Typed shortcut for kind 1: name becomes arg0 and the tracker becomes arg1, matching the
     * casts in the DuiInterface.e branch.
     */
    public DuiTaskRunnable(DuiInterface duiInterface, String name, SdkTracker sdkTracker) {
        kind = 1;
        this.target = duiInterface;
        this.arg0 = name;
        this.arg1 = sdkTracker;
    }
}
