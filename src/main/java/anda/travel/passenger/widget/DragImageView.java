/*
 * An image view that moves by touch. A press past the system touch slop turns into a drag that
 * keeps the view inside its parent. On release, a drag snaps the view to the nearer left or right
 * edge in 200 ms, while a press that never passed the slop counts as a click. The start positions
 * saved on ACTION_DOWN are the reference for every later move.
 */
package anda.travel.passenger.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating image button the passenger can drag anywhere inside its parent; let go, it moves to
 * the nearer side edge. A touch that does not drag counts as a click.
 */
public class DragImageView extends AppCompatImageView {

    public interface OnDragViewClickListener {
        void onClick();
    }

    private final int touchSlop;
    private OnDragViewClickListener onDragViewClickListener;

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance in pixels a finger must travel before a press counts as a drag, taken from
        // the system settings for this display.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(OnDragViewClickListener listener) {
        this.onDragViewClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        if (parent == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                // Stops any snap still running, so it does not fight the new touch.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Uses screen coordinates, because event coordinates relative to the view would
                // shift as the view itself moves.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Stops a scrolling parent from taking over the gesture once dragging has
                    // begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // For example, with a parent 1080 wide and a view 120 wide, x stays within
                    // 0..960.
                    setX(clamp(downX + dx, 0, parent.getWidth() - getWidth()));
                    setY(clamp(downY + dy, 0, parent.getHeight() - getHeight()));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Compares the view's centre with the parent's middle. For example, x 600 and
                    // width 120 give a centre of 660, which is past 540, so the view snaps to 960.
                    float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f
                            ? 0 : parent.getWidth() - getWidth();
                    animate().x(toX).setDuration(200).start();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the view where it is, with no snap and no click.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Routing the listener through performClick means clicks made by accessibility services
        // reach it too.
        super.performClick();
        if (onDragViewClickListener != null) {
            onDragViewClickListener.onClick();
        }
        return true;
    }

    private static float clamp(float value, float min, float max) {
        // When the view is larger than its parent, max falls below min, and the inner max pins the
        // result to min.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
