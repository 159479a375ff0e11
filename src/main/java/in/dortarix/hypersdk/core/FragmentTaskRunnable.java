/*
 * Binds a target and one argument to a static call chosen by kind and makes that call when run.
 * Kind 0 goes to DynamicUI.c, kind 1 to DuiInterface.j, and every other value to
 * DortarixServices.f.
 */
package in.dortarix.hypersdk.core;

import androidx.fragment.app.n;

/**
 * Kinds 0 and 1 carry a String arg; any other kind needs a fragment-manager type for
 * DortarixServices.f.
 */
public final class FragmentTaskRunnable implements Runnable{
    public final int kind;
    public final Object target, arg;

    /**
     * Parameter order here is kind first, then target and arg, unlike several sibling runnables
     * that take kind last.
     */
    public FragmentTaskRunnable(int kind, Object target, Object arg){
        this.kind=  kind;
        this.target = target;
        this.arg = arg;
    }

    public void run(){
        switch (kind){
            case (0):{
                DynamicUI.c(((DynamicUI)this.target), (String)this.arg);
                break;
            }case (1):{
                DuiInterface.j(((DuiInterface)this.target), (String)this.arg);
                break;
            }default:{
                DortarixServices.f(((DortarixServices)this.target), (n)this.arg);
            }
        }
    }
}
