/*
 * Draws a horizontal row of equal-width text segments with one highlighted, and selects a segment
 * when the user taps it. Styling comes from XML attributes read once in initAttributes, or from
 * applyFlatStyle afterwards. setTexts supplies the labels and allocates one Rect per label.
 * onMeasure sizes every segment to the widest label and fills those Rects, and onDraw and
 * onTouchEvent both read them through segmentBounds and segmentWidth. A tap updates currentIndex,
 * notifies OnSegmentSelectedListener and redraws, while setmCurrentIndex changes the highlight
 * without notifying.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentedView extends View {
    public int selectedColor;
    public int normalColor;
    public float textSize;
    public int cornerRadius;
    public int strokeWidth;
    public int verticalPadding;
    public int horizontalPadding;

    public String texts[] = new String[0];
    public Rect textBounds = new Rect();
    /**
     * One Rect per label, allocated by setTexts and positioned by onMeasure. onDraw indexes it by
     * label, so it must match texts in length.
     */
    public Rect[] segmentBounds;

    public int currentIndex;

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Segment width after onMeasure divides the measured width. It stays 0 until a measure with
     * labels, and onTouchEvent treats 0 as no layout yet.
     */
    public int segmentWidth;
    public int segmentHeight;

    /**
     * Squared so the move check can compare squared distances without a square root.
     */
    public int touchSlopSquared;
    public boolean tapPending;
    public float downRawX, downRawY;
    public GradientDrawable selectedBackground;
    /**
     * Eight values in GradientDrawable order, one x/y pair per corner clockwise from top-left. The
     * left array rounds only the top-left and bottom-left corners; the right array rounds only the
     * top-right and bottom-right.
     */
    public float[] leftCornerRadii;
    public float[] rightCornerRadii;

    /**
     * When set, onDraw skips dividers and draws labels in one fixed dark color, whatever the
     * selection.
     */
    public boolean flatStyle;

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index, String selectedText);
    }

    public OnSegmentSelectedListener onItemSelectedListener;

    public SegmentedView(Context context) {
        this(context, null);
    }

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedBackground = new GradientDrawable();

        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlopSquared = touchSlop * touchSlop;

        final DisplayMetrics dm = getResources().getDisplayMetrics();

        // The numeric indices pick entries of R.styleable.SegmentedView by their position in that
        // array. Each read falls back to its default when the attribute is absent, such as 14
        // scaled by the display's scaledDensity for text size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentedView);
        textSize = typedArray.getDimension(0, 14 * dm.scaledDensity);
        normalColor = typedArray.getColor(3, Color.TRANSPARENT);
        selectedColor = typedArray.getColor(5, Color.WHITE);
        cornerRadius = typedArray.getDimensionPixelSize(1, -1);
        strokeWidth =
                typedArray.getDimensionPixelSize(4, (int) (2 * dm.density));
        horizontalPadding =
                typedArray.getDimensionPixelSize(2,
                        (int) (5 * dm.density));
        verticalPadding =
                typedArray.getDimensionPixelSize(7, (int) (0 * dm.density));


        final String texts = typedArray.getString(6);
        // The array is recycled here, so the label string must be read out before this point.
        typedArray.recycle();

        if (!TextUtils.isEmpty(texts)) {
            // Labels arrive as one attribute split on pipe characters, so a value with parts A, B
            // and C gives three segments.
            setTexts(texts.split("\\|"));
        }

        textPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        strokePaint.setColor(normalColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // The view's background is filled with selectedColor and outlined in normalColor.
        // Unselected segments therefore show normalColor text on selectedColor, and the selected
        // one is filled with normalColor behind selectedColor text, inverting the pair.
        final GradientDrawable viewBackground = new GradientDrawable();
        viewBackground.setShape(GradientDrawable.RECTANGLE);
        viewBackground.setCornerRadius(cornerRadius);
        viewBackground.setColor(selectedColor);
        viewBackground.setStroke(strokeWidth, normalColor);
        setBackground(viewBackground);

        selectedBackground.setCornerRadius(cornerRadius);
        selectedBackground.setColor(normalColor);
        selectedBackground.setStroke(strokeWidth, Color.TRANSPARENT);

        leftCornerRadii = new float[]{
                cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
        };
        rightCornerRadii = new float[]{
                0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
        };
    }

    /**
     * Picks the size from the parent's constraint. For example, AT_MOST 300 with content 200 gives
     * 200, EXACTLY 300 gives 300, and UNSPECIFIED gives the content size.
     */
    public int measureDimension(int measureSpec, int contentSize) {
        int result = contentSize; // default size if no limits are specified.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = contentSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, contentSize);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    public void applyFlatStyle() {
        flatStyle = true;
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // The 15 dp radius replaces any XML value. The corner arrays are rebuilt because they
        // copied the old radius when created.
        cornerRadius = (int) (15 * dm.density);

        GradientDrawable viewBackground = new GradientDrawable();
        viewBackground.setCornerRadius(cornerRadius);
        viewBackground.setColor(Color.rgb(238, 238, 238));
        setBackground(viewBackground);

        selectedBackground.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);

        leftCornerRadii = new float[]{
                cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
        };
        rightCornerRadii = new float[]{
                0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
        };

        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (texts == null || texts.length == 0) {
            return;
        }

        final int length = texts.length;
        for (int i = 0; i < length; i++) {
            final Rect rect = segmentBounds[i];

            boolean selected = currentIndex == i;

            // Each segment after the first gets a divider along its left edge.
            if (i > 0 && !flatStyle) {
                canvas.drawLine(rect.left, 0, rect.left, rect.height(), strokePaint);
            }

            if (selected) {
                // Only the end segments need rounded corners to follow the view's outline, and a
                // single segment rounds all four. Middle segments are plain rectangles filled with
                // strokePaint, which shares the selected fill's color.
                if (i == 0 || i == length - 1) {
                    selectedBackground.setBounds(rect);
                    if (length == 1) {
                        selectedBackground.setCornerRadius(cornerRadius);
                    } else {
                        selectedBackground.setCornerRadii(i == 0 ? leftCornerRadii : rightCornerRadii);
                    }
                    selectedBackground.draw(canvas);
                } else {
                    canvas.drawRect(rect, strokePaint);
                }
            }

            int textColor;
            if (flatStyle) {
                textColor = Color.rgb(34, 34, 34);
            } else {
                textColor = selected ? selectedColor : normalColor;
            }
            textPaint.setColor(textColor);

            // Subtracting half of ascent plus descent centers the glyphs vertically. For example,
            // ascent -20 and descent 5 put the baseline 7.5 px below the segment's center.
            canvas.drawText(texts[i], rect.exactCenterX(), rect.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size set by super is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int finalWidth, finalHeight;

        if (texts == null || texts.length == 0) {
            finalWidth = measureDimension(widthMeasureSpec, 0);
            finalHeight = measureDimension(heightMeasureSpec, 0);
        } else {

            final int length = texts.length;

            segmentWidth = segmentHeight = 0;

            for (int i = 0; i < length; i++) {
                final String text = texts[i];
                textPaint.getTextBounds(text, 0, text.length(), textBounds);

                // Every segment is sized to the widest and tallest label plus padding, so the
                // content width is that width times the label count.
                int width = textBounds.width() + horizontalPadding * 2;
                int height = textBounds.height() + verticalPadding * 2;

                if (segmentWidth < width) {
                    segmentWidth = width;
                }

                if (segmentHeight < height) {
                    segmentHeight = height;
                }
            }

            finalWidth = measureDimension(widthMeasureSpec, segmentWidth * length);
            finalHeight = measureDimension(heightMeasureSpec, segmentHeight);

            // The measured width can differ from the content width, so it is divided evenly again.
            // For example, 301 px across 3 labels gives 100 px segments, and the last one ends at
            // 301, taking the 1 px remainder.
            segmentWidth = finalWidth / length;
            segmentHeight = finalHeight;
            final int mod = finalWidth % length;
            for (int i = 0; i < length; i++) {
                final Rect rect = segmentBounds[i];
                rect.set(0, 0, segmentWidth, segmentHeight);
                rect.offsetTo(segmentWidth * i, 0);
            }

            segmentBounds[length - 1].right += mod;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits; secondary-pointer actions then match no case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                tapPending = true;
                // Raw screen coordinates are stored; ACTION_UP converts the down point back to a
                // view-local x with getLocationOnScreen.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (event.getRawX() - downRawX);
                int deltaY = (int) (event.getRawY() - downRawY);
                if (deltaX * deltaX + deltaY * deltaY > touchSlopSquared) {
                    tapPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // only a touch that stayed within the touch slop counts as a tap
                if (tapPending && segmentWidth > 0) {
                    // The segment comes from where the finger went down, not where it lifted. For
                    // example, segmentWidth 100 with a down point 300 px into a 301 px,
                    // three-label view gives 3, which the min turns into index 2. The segmentWidth
                    // check above rules out dividing by zero.
                    final int[] locOnScreen = new int[2];
                    getLocationOnScreen(locOnScreen);
                    final float rawDownRawXRelative = downRawX - locOnScreen[0];
                    // the last segment also holds the pixels left over by the division
                    currentIndex = Math.min((int) rawDownRawXRelative / segmentWidth, texts.length - 1);
                    if (null != onItemSelectedListener) {
                        onItemSelectedListener.onSegmentSelected(currentIndex, texts[currentIndex]);
                    }
                    invalidate();
                }
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setOnItemSelectedListener(OnSegmentSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setTexts(String... texts) {
        if (texts == null || texts.length == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String string : texts) {
            // Spaces are stripped only to test whether a label is blank; kept labels retain their
            // spaces. If every label is blank, texts becomes empty and the view draws nothing.
            String replaceAll = string.replaceAll("[ ]*", "");
            if (!TextUtils.isEmpty(replaceAll)) {
                list.add(string);
            }
        }
        this.texts = list.toArray(new String[0]);

        segmentBounds = new Rect[this.texts.length];
        for (int i = 0; i < segmentBounds.length; i++) {
            segmentBounds[i] = new Rect();
        }

        // Selection resets to the first segment, and layout is requested because segment sizes
        // depend on the labels.
        currentIndex = 0;

        requestLayout();
    }

    public void setmCurrentIndex(int mCurrentIndex) {
        // Only redraws; the listener is not called.
        this.currentIndex = mCurrentIndex;
        invalidate();
    }
}
