/*
 * Five load states; the view models shown post only LOADING, SUCCESS and ERROR, never LOADING_NEXT
 * or NO_RESULT.
 */
package in.zennobex.android.presentation.state;

public enum LoadState {
    LOADING,
    LOADING_NEXT,
    NO_RESULT,
    SUCCESS,
    ERROR
}
