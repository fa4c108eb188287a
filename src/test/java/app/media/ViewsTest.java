/*
 * Tests ResourceHolder as a fragment lifecycle dispatcher, a CardView padding delegate, a
 * ViewPager insets listener, an animation-bounds formatter and an animator cancel listener. The
 * stub androidx classes expose their internals as public fields, so the tests set up state
 * directly and read it back.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHost;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import insets.WindowInsetsWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps each of the fourteen lifecycle dispatch methods as a Consumer so a test can call every
     * one with the same flag.
     */
    private static List<Consumer<Boolean>> dispatches(ResourceHolder m) {
        return List.of(m::dispatchPreAttached, m::dispatchAttached, m::dispatchPreCreated, m::dispatchCreated,
                m::dispatchActivityCreated, m::dispatchViewCreated, m::dispatchStarted, m::dispatchResumed,
                m::dispatchPaused, m::dispatchStopped, m::dispatchSaveInstanceState, m::dispatchViewDestroyed,
                m::dispatchDestroyed, m::dispatchDetached);
    }

    @Test
    public void lifecycleDispatchReturnsWithNoCallbacks() {
        FragmentHost host = new FragmentHost(context);
        // Neither this manager nor its parent fragment's manager has callbacks registered, so
        // every dispatch must return quietly.
        FragmentManager manager = new FragmentManager(host, new Fragment(new FragmentManager(host, null)));
        for (Consumer<Boolean> dispatch : dispatches(manager.lifecycleCallbacksDispatcher)) {
            dispatch.accept(false);
        }
    }

    @Test
    public void aCallbackOnTheWayUpMakesDispatchThrow() {
        FragmentHost host = new FragmentHost(context);
        FragmentManager parent = new FragmentManager(host, null);
        FragmentManager manager = new FragmentManager(host, new Fragment(parent));
        ((List) parent.lifecycleCallbacksDispatcher.primary).add(new Object());
        for (Consumer<Boolean> dispatch : dispatches(manager.lifecycleCallbacksDispatcher)) {
            assertThrows(NullPointerException.class, () -> dispatch.accept(false));
        }
        ((List) manager.lifecycleCallbacksDispatcher.primary).add(new Object());
        ((List) parent.lifecycleCallbacksDispatcher.primary).clear();
        for (Consumer<Boolean> dispatch : dispatches(manager.lifecycleCallbacksDispatcher)) {
            assertThrows(NullPointerException.class, () -> dispatch.accept(false));
        }
    }

    @Test
    public void contentPaddingAddsTheShadowInsets() {
        CardView card = new CardView(context);
        card.shadowInsets.set(4, 2, 4, 6);
        card.preventCornerOverlap = true;
        ResourceHolder holder = new ResourceHolder(card);
        // The content padding is stored as given, while the view padding adds each side's shadow
        // inset: 8+4 = 12, 8+2 = 10, 8+4 = 12, 8+6 = 14.
        holder.setContentPadding(8, 8, 8, 8);
        assertEquals(new Rect(8, 8, 8, 8), card.contentPadding);
        assertEquals(List.of(12, 10, 12, 14),
                List.of(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
        assertTrue(holder.getPreventCornerOverlap());
    }

    @Test
    public void pagerInsetsKeepTheSmallestSideAnyChildLeft() {
        ViewPager pager = new ViewPager(context);
        List<Insets> received = new ArrayList<>();
        View first = new View(context);
        first.setOnApplyWindowInsetsListener((view, insets) -> {
            received.add(insets.getSystemWindowInsets());
            // The first child leaves (0, 24, 10, 8).
            return insets.replaceSystemWindowInsets(0, 24, 10, 8);
        });
        View second = new View(context);
        second.setOnApplyWindowInsetsListener((view, insets) -> {
            received.add(insets.getSystemWindowInsets());
            // The second child leaves (48, 12, 10, 8).
            return insets.replaceSystemWindowInsets(48, 12, 10, 8);
        });
        pager.addView(first);
        pager.addView(second);
        // The holder runs as the pager's insets listener, inside the platform's dispatch.
        ResourceHolder holder = new ResourceHolder(pager);
        List<WindowInsetsWrapper> results = new ArrayList<>();
        // Returning the wrapper's impl hands the holder's result back to the platform dispatch.
        pager.setOnApplyWindowInsetsListener((view, insets) -> {
            results.add(holder.onApplyInsets(view, new WindowInsetsWrapper(insets)));
            return results.get(results.size() - 1).impl;
        });
        pager.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(48, 24, 10, 8)).build());
        WindowInsetsWrapper result = results.get(0);
        // Each side takes the smaller of the two children's values: left min(0, 48) = 0, top
        // min(24, 12) = 12, right 10, bottom 8.
        assertEquals(List.of(0, 12, 10, 8),
                List.of(result.leftInset(), result.topInset(), result.rightInset(), result.bottomInset()));
        // Both children get the pager's original insets rather than the first child's output.
        assertEquals(List.of(Insets.of(48, 24, 10, 8), Insets.of(48, 24, 10, 8)), received.subList(0, 2));
        received.clear();
        // Consumed insets come back consumed, and neither child listener runs.
        pager.dispatchApplyWindowInsets(WindowInsets.CONSUMED);
        assertTrue(results.get(1).impl.isConsumed());
        assertTrue(received.isEmpty());
    }

    @Test
    public void animationBoundsPrintBothInsets() {
        WindowInsetsAnimation.Bounds bounds = new WindowInsetsAnimation.Bounds(Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8));
        // The expected text prints the lower and upper Insets in that order, with a space between
        // them and no comma.
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
                new ResourceHolder(bounds).toString());
    }

    @Test
    public void cancelEndsTheAnimatorAtItsEndValue() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.start();
        // Cancelling through the holder in mode 20 must stop the running animator and leave it at
        // its end value of 1, not where it stopped.
        new ResourceHolder(animator, 20, null).onCancel();
        assertFalse(animator.isRunning());
        assertEquals(1f, animator.getAnimatedValue());
    }
}
