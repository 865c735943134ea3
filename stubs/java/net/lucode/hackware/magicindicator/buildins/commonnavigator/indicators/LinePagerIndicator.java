/*
 * Stand-in for MagicIndicator, which no registry serves: a rounded line at the bottom of its
 * CommonNavigator, under the selected title (as wide as the title, or lineWidth wide and centred
 * under it in MODE_EXACTLY), sliding between titles while the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a rounded bar lineHeight tall and yOffset above the bottom, its ends moved linearly from
 * the current title's towards the next one's by the scroll offset. In this stub any mode other
 * than MODE_EXACTLY spans the whole title, and the colour jumps from page to page, unlike the
 * library, which blends the two pages' colours while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private Integer[] colors;
    private float roundRadius;
    private float lineWidth;
    private float lineHeight;
    private float yOffset;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** One colour per page, repeated when there are fewer. */
    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Used in MODE_EXACTLY. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** Distance of the line from the bottom. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(LinearLayout titles, int index) {
        View title = titles.getChildAt(index);
        float left = titles.getLeft() + title.getLeft();
        return mode == MODE_EXACTLY ? left + (title.getWidth() - lineWidth) / 2 : left;
    }

    private float right(LinearLayout titles, int index) {
        View title = titles.getChildAt(index);
        return mode == MODE_EXACTLY ? left(titles, index) + lineWidth : titles.getLeft() + title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearLayout titles = ((CommonNavigator) getParent()).getTitleContainer();
        int count = titles.getChildCount();
        if (count == 0 || position >= count) {
            return;
        }
        int next = Math.min(position + 1, count - 1);
        line.left = left(titles, position) + (left(titles, next) - left(titles, position)) * offset;
        line.right = right(titles, position) + (right(titles, next) - right(titles, position)) * offset;
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        if (colors != null && colors.length > 0) {
            paint.setColor(colors[position % colors.length]);
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
