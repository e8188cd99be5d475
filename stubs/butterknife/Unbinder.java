// Stand-in for ButterKnife (butterknife.Unbinder): what a binding returns, to release the bound views.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when the target has no binding: nothing to release. */
    Unbinder EMPTY = () -> {
    };
}
