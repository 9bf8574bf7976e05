package unnamed;

/**
 * Makes the ViewModel that a ViewModelProvider does not yet hold.
 */
public interface Factory {
    <T extends ViewModel> T create(Class<T> modelClass);
}
