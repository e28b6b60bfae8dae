package callback;

/** Called with the lock-time option the user saved in SelectTimeDialog. */
public interface OnLockTimeSelectedListener<T> {
    void onLockTimeSelected(T option);
}
