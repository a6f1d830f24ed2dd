// Stand-in for AndroidX's DrawerLayout (not served by any registry here).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Content with drawers over it: a child with a horizontal layout_gravity (start, end, left,
 * right) is a drawer, hidden while closed and shown over the content while open.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) != 0) {
                child.setVisibility(GONE);
            }
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A side with no drawer is ignored here, whereas AndroidX throws IllegalArgumentException.
        // The drawer also appears at once, without sliding, so onDrawerOpened runs immediately.
        if (drawer != null && drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A side with no drawer is ignored here, unlike AndroidX, which throws
        // IllegalArgumentException.
        if (drawer != null && drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** The drawer child on the side of gravity, or null. */
    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Gravity.LEFT or Gravity.RIGHT for a drawer child, 0 for the content. */
    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    /** Told when a drawer has opened or closed. */
    public interface DrawerListener {
        /**
         * The AndroidX listener also has onDrawerSlide and onDrawerStateChanged, which this
         * interface lacks.
         */
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
