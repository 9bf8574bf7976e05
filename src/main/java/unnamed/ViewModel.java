/*
 * Subclasses override onCleared to let go of what they hold; the base does nothing.
 */
package unnamed;

/**
 * Screen state kept by a ViewModelStore; onCleared runs when the store drops it.
 */
public abstract class ViewModel {

    protected void onCleared() {
    }
}
