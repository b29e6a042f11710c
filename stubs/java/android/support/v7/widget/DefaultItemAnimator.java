// Stand-in for the v7 support library's DefaultItemAnimator, which no registry here serves; the
// stand-in RecyclerView does not animate.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
