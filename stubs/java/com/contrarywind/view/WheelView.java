// Stand-in for the Android-PickerView wheelview library (com.contrarywind), which Maven Central
// does not serve. Written from the project's callers (PickerConfig, WheelFlingListener, the
// date/option pickers built on it): a vertical wheel that draws the adapter's items, scrolls by
// drag and fling, snaps to an item and reports the selected index.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import wheel.gesture.WheelFlingListener;

public class WheelView extends View {

    /** How the two lines around the selected row are drawn. */
    public enum DividerType {
        FILL, WRAP
    }

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;
    private DividerType dividerType = DividerType.FILL;

    /** Scroll position in rows (kept when the text size or spacing changes): item i is centred when offset == i. */
    private float offset;
    private float lastY;
    private float downY;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(16);
        paintOuter.setColor(0xffa8a8a8);
        paintCenter.setColor(0xff2a2a2a);
        paintDivider.setColor(0xffd5d5d5);
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().density;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Rows shown at once; an even count is raised to the next odd one so a row sits centred. */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            this.itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
            invalidate();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn once beside the selected row; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public final void setCurrentItem(int index) {
        cancelAnimation();
        int count = count();
        if (count > 0) {
            index = Math.max(0, Math.min(count - 1, index));
        } else {
            index = 0;
        }
        offset = index;
        invalidate();
    }

    public final int getCurrentItem() {
        return indexAt(Math.round(offset));
    }

    /** Flings the wheel; velocityY in pixels per second as a GestureDetector reports it. */
    public final void scrollBy(float velocityY) {
        float h = itemHeight();
        float distance = -velocityY * 0.25f;
        float limit = h * Math.max(1, count());
        distance = Math.max(-limit, Math.min(limit, distance));
        animateTo(Math.round(offset + distance / h), 500);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        int count = count();
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, paintCenter.measureText(itemText(i)));
        }
        if (label != null) {
            widest += paintCenter.measureText(label);
        }
        int w = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;

        int count = count();
        if (count > 0) {
            int base = (int) Math.floor(offset);
            float shift = (offset - base) * h;
            int half = itemsVisible / 2 + 1;
            Paint.FontMetrics fm = paintCenter.getFontMetrics();
            float baseline = -(fm.ascent + fm.descent) / 2f;
            for (int i = -half; i <= half; i++) {
                int index = base + i;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * h - shift;
                boolean selected = Math.abs(y - centerY) < h / 2f;
                Paint paint = selected ? paintCenter : paintOuter;
                String text = itemText(index);
                if (label != null && !centerLabel) {
                    text = text + label;
                }
                // Every row is drawn flat at one text size, and only the paint changes with
                // selection. The library's WheelView scales rows toward the top and bottom edges
                // so the list looks like a turning drum.
                canvas.drawText(text, textX(paint.measureText(text)), y + baseline, paint);
            }
            if (label != null && centerLabel) {
                float textWidth = paintCenter.measureText(itemText(getCurrentItem()));
                float x = textX(textWidth) + textWidth;
                canvas.drawText(label, x, centerY + baseline, paintCenter);
            }
        }

        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = paintCenter.measureText(itemText(getCurrentItem()));
            left = Math.max(0, textX(textWidth) - h / 4f);
            right = Math.min(getWidth(), textX(textWidth) + textWidth + h / 4f);
        }
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                lastY = downY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (lastY - event.getY()) / itemHeight();
                lastY = event.getY();
                if (!cyclic) {
                    offset = Math.max(0, Math.min(count() - 1, offset));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    float h = itemHeight();
                    float target = offset;
                    if (Math.abs(event.getY() - downY) < touchSlop) {
                        // a tap moves the tapped row to the centre
                        target += Math.round((event.getY() - getHeight() / 2f) / h);
                    }
                    animateTo(Math.round(target), 250);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void animateTo(float target, long duration) {
        cancelAnimation();
        if (!cyclic) {
            target = Math.max(0, Math.min(Math.max(0, count() - 1), target));
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(offset, target);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                offset = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator a) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == anim) {
                    animator = null;
                }
                if (canceled) {
                    return;
                }
                int index = getCurrentItem();
                offset = index;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int indexAt(int row) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((row % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, row));
    }

    private String itemText(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private float itemHeight() {
        return Math.max(1f, paintCenter.getTextSize() * lineSpacingMultiplier);
    }

    private float textX(float textWidth) {
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            return getPaddingLeft();
        }
        if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            return getWidth() - getPaddingRight() - textWidth;
        }
        return (getWidth() - textWidth) / 2f;
    }
}
