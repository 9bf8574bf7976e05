/*
 * Returns a cached ViewModel from a ViewModelStore by key. When the key is empty or holds an
 * instance of a different class, it creates one through the factory and stores it under that key.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "android.arch.lifecycle.ViewModelProvider.DefaultKey";
    private final Factory factory;
    private final ViewModelStore store;

    public ViewModelProvider(@NonNull ViewModelStore store, @NonNull Factory factory) {
        this.factory = factory;
        this.store = store;
    }

    @MainThread
    @NonNull
    public <T extends ViewModel> T get(@NonNull Class<T> modelClass) {
        // The default key is a fixed prefix plus the canonical name, so each class gets one shared
        // slot. Local and anonymous classes have no canonical name and are rejected.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName != null) {
            return getByKey(DEFAULT_KEY + ":" + canonicalName, modelClass);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @MainThread
    @NonNull
    public <T extends ViewModel> T getByKey(@NonNull String key, @NonNull Class<T> modelClass) {
        ViewModel viewModel = this.store.get(key);
        // isInstance is false for null, so a missing entry and an entry of the wrong type both
        // fall through to creation.
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }
        viewModel = this.factory.create(modelClass);
        // Storing over an entry of the wrong type makes the store call onCleared on the model
        // being replaced.
        this.store.put(key, viewModel);
        return (T) viewModel;
    }
}
