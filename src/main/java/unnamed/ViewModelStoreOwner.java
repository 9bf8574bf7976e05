package unnamed;

import android.support.annotation.NonNull;

/**
 * A scope that owns {@link ViewModelStore}.
 *
 */
public interface ViewModelStoreOwner {
    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    @NonNull
    ViewModelStore getViewModelStore();
}
