package screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fast.vpn.activity.home.MainActivity;
import com.ringi.ivpn.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

import static org.junit.Assert.assertTrue;

/** Steps the screen tests share: the home screen on the backend stand-in, taps by visible text. */
final class Screens {
    private Screens() {
    }

    static MainActivity startMain() {
        try {
            // An IOException from starting the backend is rethrown as an AssertionError, so
            // callers need no throws clause.
            AppTestSupport.backend();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the drawer (unless open) with the toolbar's menu button, as a user does. */
    static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer check stops a second ImageButton in the toolbar from closing the drawer
            // again after the first one opened it.
            if (toolbar.getChildAt(i) instanceof ImageButton && !drawer.isDrawerOpen(GravityCompat.START)) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // This fails if no toolbar button opened the drawer.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** Taps the first view under root that shows exactly text; the tap goes to its clickable ancestor. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // The loop climbs to the nearest clickable ancestor. It stops at root, so if nothing below
        // is clickable, root itself is clicked.
        while (!view.isClickable() && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The texts of the text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // An EditText is a TextView too, so its text is listed. A TextView's children are not
        // walked.
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches as
        // well. There is no trimming or case folding, so "Home " does not match "Home".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
