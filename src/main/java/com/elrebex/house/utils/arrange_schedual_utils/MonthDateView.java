/*
 * A month calendar view that draws a seven-column by six-row grid of day numbers, highlights the
 * selected day, colours today's number, and puts a small labelled strip at the bottom of each day
 * cell that has an entry in the shift plan list. Each onDraw recomputes the cell size from the
 * view size and rebuilds the icon bitmaps. It also rebuilds daysString, the cell-to-day table that
 * doClickAction later reads, so a tap is resolved against the most recent draw. A short tap
 * selects a day and notifies DateClick. A longer drag is reported to DateTouch as "L", "R", "U" or
 * "D". The arrow methods move the selection one month and redraw. Plan entries are matched by an
 * integer of the form year*10000 + (month index + 1)*100 + day.
 */
package com.elrebex.house.utils.arrange_schedual_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrebex.house.bean.ArrangeSchedualResponseBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Only the two-argument constructor is declared, which is the one the layout inflater uses when
 * the view is created from XML with attributes.
 */
public class MonthDateView extends View {
    /**
     * Six rows always fit a month: the latest start column is 6, and 6 + 31 = 37 cells, which is
     * at most 42.
     */
    private static final int NUM_ROWS = 6;
    private static final int NUM_COLUMNS = 7;
    /**
     * drawWorkTypy sets this colour on mTextPaint for categories mapped to indices 0 to 5, and
     * sets the rest-day colour for indices 6 to 13.
     */
    private static int COLOR_WORD_DAY_TEXT = 0xffff0000;//工作日的字体颜色
    private static int COLOR_REST_DAY_TEXT = 0xff0000ff;//休息日的字体颜色
    private static int SIZE_TEXT_WORK_DAY = 26;
    private static int SIZE_TEXT_REST_DAY = 26;

    private Paint mPaint;

    private DateTouch dateTouch;
    private DateClick dateClick;
    /**
     * Row height and column width are recomputed by initSize at the start of every onDraw.
     */
    private int mRowSize;  //行高
    private int mColumnSize; //列宽

    /**
     * Holds the day of month for each grid cell. Cells before the 1st and after the last day stay
     * 0, and a tap on such a cell selects day 0.
     */
    private int[][] daysString;//每个单元格的值

    private int mDayColor = Color.parseColor("#000000");  //标准日期颜色
    private int mSelectDayColor = Color.parseColor("#ffffff");       //选中日期颜色
    private int mSelectBGColor = Color.parseColor("#1FC2F3");       //选中日期背景颜色
    private int mCurrentColor = Color.parseColor("#ff0000");     //今天日期颜色
    private int mDaySize = 18;   //日期字体大小
    /**
     * The 1-based grid row of the selected day, set while drawing and shown in tv_week.
     */
    private int weekRow;  //选中是周的第几周

    private int mCircleRadius = 12;  //点的大小
    private int mCircleColor = Color.parseColor("#ff0000");  //点的颜色

    private int mSelYear;//选中的年份
    private int mSelMonth;//选中的月份
    private int mSelDay;//选中的天
    /**
     * Today's date is captured once in the constructor and is not refreshed while the view lives.
     */
    private int mCurrYear;//当前的年份
    private int mCurrMonth;//当前的月份
    private int mCurrDay;//当前的天
    private List<Integer> daysHasThingList;//设置点
    /**
     * Starts as an empty list so judgeIsWorkDay and drawIcon can run before setData is called.
     */
    private List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList = new ArrayList<>();
    private int downX = 0; //点击的x坐标
    private int downY = 0; //点击的y坐标
    /**
     * Holds the horizontal drag distance divided by 3, so the 70 threshold in onTouchEvent needs
     * more than 210 pixels of drag.
     */
    private int offset = 0; //x轴偏移量
    /**
     * Holds the raw vertical drag distance, with no scaling.
     */
    private int upoffset = 0;
    private TextView tv_date;  //标准日期
    private TextView tv_week; //第几周
    private Paint mTextPaint;

    /**
     * These bitmaps are regenerated on every draw by initTypeIcon, so they always match the
     * current cell width and row height.
     */
    private Bitmap zaobanBmp;//早班初始化位图
    private Bitmap zhongbanBmp;//中班图片
    private Bitmap wanBanBmp;//晚班图片
    private Bitmap baibanBmp;//白班图片
    private Bitmap yebanBmp;//夜班图片
    private Bitmap zhengchangBmp;//正常班图片
    private Bitmap liangtoubanBmp;//两头班图片
    private Bitmap ban84Bmp;//84班图片
    private Bitmap xiuBmp;//休图片
    private Bitmap jiaBmp;//假图片
    private Bitmap bingBmp;//病图片
    private Bitmap hunBmp;//婚图片
    private Bitmap sangBmp;//丧图片
    private Bitmap zhiBmp;//值图片

    /**
     * scaledDensity from these metrics turns mDaySize, given in sp, into pixels.
     */
    private DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        mPaint = new Paint();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DATE);
        // The selection starts on today's date, so the first draw highlights today.
        setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes must be set first, because every coordinate and icon size below is derived from
        // them.
        initSize();
        // A fresh table on each draw keeps day numbers from a previously shown month out of cells
        // the new month leaves empty.
        daysString = new int[NUM_ROWS][NUM_COLUMNS];
        mPaint.setTextSize(mDaySize * mDisplayMetrics.scaledDensity);
        int monthDay = DateUtils.getMonthDays(mSelYear, mSelMonth);  //本月的天数
        int week = DateUtils.getFirstDayWeek(mSelYear, mSelMonth);   //某个月的1号是星期几
        Log.d("DateView", "DateView:" + mSelMonth + "月1号周" + week);
        initTypeIcon();
        for (int day = 0; day < monthDay; day++) {
            String dayString = day + 1 + "";
            // week is treated as 1-based, so a value of 1 puts the 1st in column 0. For example,
            // with week 4, day index 0 lands in row 0, column 3, and day index 10 gives 13, which
            // is row 1, column 6.
            int column = (day + week - 1) % 7;  //第几列
            int row = (day + week - 1) / 7;     //第几行
            daysString[row][column] = day + 1;

            // Centres the number horizontally by splitting the leftover width between its measured
            // text width and the column width.
            int startX = (int) (column * mColumnSize + (mColumnSize - mPaint.measureText(dayString)) / 2);
            // Ascent is negative, so subtracting half of ascent + descent from the cell's
            // mid-height puts the baseline where the glyphs appear vertically centred.
            int startY = (int) (row * mRowSize + mRowSize / 2 - (mPaint.ascent() + mPaint.descent()) / 2);

            if (dayString.equals(mSelDay + "")) {
                int startRecX = column * mColumnSize;
                int startRecY = row * mRowSize;
                int endRecX = mColumnSize + startRecX;
                int endRecY = mRowSize + startRecY;
                mPaint.setColor(mSelectBGColor);
                canvas.drawRect(startRecX, startRecY, endRecX, endRecY, mPaint);  //画日期背景
                weekRow = row + 1;
            }
            // The icon is drawn after the selection background and before the number, so the strip
            // sits over the background and the number sits over both. The key, for year Y, month
            // index 2 and day 5, is Y*10000 + 300 + 5.
            drawWorkTypy(row, column, mSelYear * 10000 + (mSelMonth + 1) * 100 + day + 1, canvas);
            // The selected colour takes priority. The today colour is used only when today lies in
            // the displayed year and month and is not the selected day.
            if (dayString.equals(mSelDay + "")) {   //设置选中日期字的颜色
                mPaint.setColor(mSelectDayColor);
            } else if (dayString.equals(mCurrDay + "") && mCurrDay != mSelDay && mCurrMonth == mSelMonth && mCurrYear == mSelYear) {  //设置本天日期字的颜色
                mPaint.setColor(mCurrentColor);
            } else {
                mPaint.setColor(mDayColor);
            }
            canvas.drawText(dayString, startX, startY, mPaint);

            //如果已经创建View则add数据
            if (tv_date != null) {
                tv_date.setText(mSelYear + "年" + (mSelMonth + 1) + "月" + mSelDay + "日");   //标准日期
            }
            if (tv_week != null) {
                tv_week.setText("第" + weekRow + "周");
            }
        }
    }

    /**
     * 初始化图标
     */
    private void initTypeIcon() {
        int width = mColumnSize;//根据控件的大小获取
        // Each icon strip is one column wide and a quarter of a row high.
        int height = (int) (mRowSize * 0.25);
        zaobanBmp = getImage(width /*控件宽度*/, height /*控件高度*/, "早", 36/*字号大小*/, Color.WHITE/*字体颜色*/);
        zhongbanBmp = getImage(width, height, "中", 36, Color.WHITE);
        wanBanBmp = getImage(width, height, "晚", 36, Color.WHITE);
        baibanBmp = getImage(width, height, "白", 36, Color.WHITE);
        yebanBmp = getImage(width, height, "夜", 36, Color.WHITE);
        zhengchangBmp = getImage(width, height, "常", 36, Color.WHITE);
        liangtoubanBmp = getImage(width, height, "两头班", 36, Color.WHITE);
        ban84Bmp = getImage(width, height, "84班", 36, Color.WHITE);
        xiuBmp = getImage(width, height, "休", 36, Color.WHITE);
        jiaBmp = getImage(width, height, "假", 36, Color.WHITE);
        bingBmp = getImage(width, height, "病", 36, Color.WHITE);
        hunBmp = getImage(width, height, "婚", 36, Color.WHITE);
        sangBmp = getImage(width, height, "丧", 36, Color.WHITE);
        zhiBmp = getImage(width, height, "值", 36, Color.WHITE);
    }

    /**
     * 通过String字符生成Bitmap ，用于生成图标
     */
    public Bitmap getImage(int width, int height, String mString, int size, int color) {
        // The bitmap is 20 pixels narrower than the cell, and drawIcon offsets it by 10, which
        // centres it horizontally. Bitmap.createBitmap throws if width - 20 or height is not
        // positive, so the view must have been laid out.
        Bitmap bmp = Bitmap.createBitmap(width - 20, height, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bmp);
        canvasTemp.drawColor(0xff00aaee);
        Paint p = new Paint();
        p.setColor(color);
        p.setAntiAlias(true);// 设置画笔的锯齿效果
        p.setFilterBitmap(true);
        p.setTextSize(size);
        /** 绘制显示文本的 **/
        float tX = (width - 20 - getFontlength(p, mString)) / 2;

        // The baseline is the vertical gap split in half plus the distance from the top of the
        // line. With height 40, ascent -30, descent 8 and leading 0, this gives (40 - 38) / 2 + 30
        // = 31.
        float tY = (height - getFontHeight(p)) / 2
                + getFontLeading(p);
        canvasTemp.drawText(mString, tX, tY, p);
        return bmp;

    }

    /**
     * 返回指定笔和指定字符串的长度
     */
    public float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * 返回指定笔的文字高度
     */
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Returns the full glyph height from ascent to descent.
        return fm.descent - fm.ascent;
    }


    /**
     * 返回指定笔离文字顶部的基准距离
     */
    public float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Because ascent is negative, this returns the distance from the top of the text line down
        // to the baseline, plus any leading.
        return fm.leading - fm.ascent;
    }


    /**
     * Looks up the plan entry for the encoded day and draws nothing when there is none. A category
     * id is mapped first to an index and then to a bitmap; for example, "H001" becomes 8 and
     * selects xiuBmp. An unknown id gives -1, matches no case and keeps the default bitmap set
     * below.
     */
    private void drawWorkTypy(int row, int column, int day, Canvas canvas) {
        if (mTextPaint == null) {
            mTextPaint = new Paint();
        }
        Bitmap workIconBmp = ban84Bmp;

        int key = judgeIsWorkDay(day);
        if (key == -1) {
            return;
        }
        int i;
        ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean propertyWorkPlanListBean = propertyWorkPlanList.get(key);
        switch (propertyWorkPlanListBean.getWorkshiftCategoryId()) {
            case "A001":
                i = 0;
                break;
            case "A002":
                i = 1;
                break;
            case "A003":
                i = 2;
                break;
            case "B001":
                i = 3;
                break;
            case "B002":
                i = 4;
                break;
            case "C001":
                i = 5;
                break;
            case "F001":
                i = 6;
                break;
            case "F002":
                i = 7;
                break;
            case "H001":
                i = 8;
                break;
            case "H002":
                i = 9;
                break;
            case "H003":
                i = 10;
                break;
            case "H004":
                i = 11;
                break;
            case "H005":
                i = 12;
                break;
            case "Z001":
                i = 13;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = zaobanBmp;
                break;
            case 1:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = zhongbanBmp;
                break;
            case 2:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = wanBanBmp;
                break;
            case 3:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = baibanBmp;
                break;
            case 4:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = yebanBmp;
                break;
            case 5:
                mTextPaint.setColor(COLOR_WORD_DAY_TEXT);
                workIconBmp = zhengchangBmp;
                break;
            case 6:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = liangtoubanBmp;
                break;
            case 7:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = ban84Bmp;
                break;
            case 8:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = xiuBmp;
                break;
            case 9:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = jiaBmp;
                break;
            case 10:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = bingBmp;
                break;
            case 11:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = hunBmp;
                break;
            case 12:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = sangBmp;
                break;
            case 13:
                mTextPaint.setColor(COLOR_REST_DAY_TEXT);
                workIconBmp = zhiBmp;
                break;
        }
        // The same size is applied to every category.
        mTextPaint.setTextSize(SIZE_TEXT_REST_DAY);
        drawIcon(row, column, day, workIconBmp, canvas);
    }

    /**
     * judge if the day is working day or not?
     *
     * @param day judge which day
     * @return the key of the list if is working day,if not return -1
     */
    private int judgeIsWorkDay(int day) {
        // A linear search that returns the index of the first entry whose day integer equals the
        // key, so a later duplicate is never seen. A null or empty list returns -1.
        if (propertyWorkPlanList != null && propertyWorkPlanList.size() != 0) {
            for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                if (propertyWorkPlanList.get(i).getDayInteger() == day) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Replaces the list reference the view draws from and schedules a redraw. A null list is
     * accepted, because judgeIsWorkDay and drawIcon both check for null.
     */
    public void setData(List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList) {
        this.propertyWorkPlanList = propertyWorkPlanList;
        invalidate();
    }

    /**
     * Draws a dot at 80% of the cell width and half the row height. It draws only when the list is
     * non-empty and contains the given day value; a null or empty list draws nothing.
     */
    private void drawCircle(int row, int column, int day, Canvas canvas) {
        //画点
        if (daysHasThingList != null && daysHasThingList.size() > 0) {
            if (!daysHasThingList.contains(day)) {
                return;
            }
            mPaint.setColor(mCircleColor);
            float circleX = (float) ((column * mColumnSize) + (mColumnSize * 0.8));
            float circley = (float) ((row * mRowSize) + (mRowSize * 0.5));
            canvas.drawCircle(circleX, circley, mCircleRadius, mPaint);
        }
    }

    /**
     * Draws the text at the same point used for the dot, moved down by half its bounds height
     * minus 6 pixels. The default size and colour apply only if the shared paint did not exist
     * yet.
     */
    private void drawChar(int row, int column, int day, String text, Canvas canvas) {
        if (propertyWorkPlanList != null && propertyWorkPlanList.size() > 0) {
            if (mTextPaint == null) {
                mTextPaint = new Paint();
                mTextPaint.setTextSize(26);
                mTextPaint.setColor(Color.BLUE);
            }

            Rect rect = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), rect);
            int textHeight = rect.height() / 2;
            float charX = (float) ((column * mColumnSize) + (mColumnSize * 0.8));
            float chary = (float) ((row * mRowSize) + (mRowSize * 0.5));
            canvas.drawText(text, charX, chary + textHeight - 6, mTextPaint);
        }
    }

    private void drawIcon(int row, int column, int day, Bitmap workIconBmp, Canvas canvas) {
        if (propertyWorkPlanList != null && propertyWorkPlanList.size() != 0) {
            float iconX = (float) ((column * mColumnSize) + (mColumnSize * 0) + 10);
            // The top is a quarter row above the cell's bottom edge, so the quarter-height strip
            // fills the bottom of the cell.
            float iconY = (float) ((row + 1) * mRowSize + (mRowSize * (-0.25)));
            canvas.drawBitmap(workIconBmp, iconX, iconY, null);
        }
    }

    /**
     * onTouchEvent calls this on a tap, so click handling, such as accessibility click events,
     * runs through the standard View path.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 点击事件监听
     * 左右滑动手势判断
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int X;
        int Y;
        // Every event returns true, so this view keeps receiving the whole gesture after
        // ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) (event.getX() - downX) / 3;
                upoffset = (int) (event.getY() - downY);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                offset = 0;
                upoffset = 0;
                break;
            case MotionEvent.ACTION_UP:
                X = (int) event.getX();
                Y = (int) event.getY();
                // A tap needs less than 10 pixels of movement on both axes. The midpoint of the
                // down and up points is used as the tap position.
                if (Math.abs(X - downX) < 10 && Math.abs(Y - downY) < 10) {
                    performClick();
                    doClickAction((downX + X) / 2, (downY + Y) / 2);
                }

                // The swipe checks use the offsets stored by the last ACTION_MOVE, not the up
                // position, and they are independent. A drag of 240 pixels right and 30 down gives
                // offset 80 and upoffset 30, which reports both "R" and "D".
                if (Math.abs(offset) > 70 && offset > 0) {
                    doTouchAction("R");
                }

                if (Math.abs(offset) > 70 && offset < 0) {
                    doTouchAction("L");
                }

                if (Math.abs(upoffset) > 20 && upoffset > 0) {
                    doTouchAction("D");
                }

                if (Math.abs(upoffset) > 20 && upoffset < 0) {
                    doTouchAction("U");
                }
                break;
        }
        return true;
    }

    private void initSize() {
        // Integer truncation drops any remainder. For example, a width of 1080 gives columns of
        // 154 pixels.
        mColumnSize = (int) (1.0 * getWidth() / 7/*want show 7 columns per week*/);
        mRowSize = (int) (1.0 * getHeight() / 6/*want show 6 rows per month*/);
    }

    /**
     * 设置选中的日期
     *
     * @param year
     * @param month
     * @param day
     */
    public void setSelectYearMonth(int year, int month, int day) {    //点击日期改变calendar的年/月/日
        // Stores the values only, with no range check and no redraw. month is a 0-based Calendar
        // month.
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    private void doTouchAction(String TOUCH) {
        // The redraw is requested before the listener runs.
        invalidate();
        if (dateTouch != null) {
            dateTouch.onTouchOnDate(TOUCH);
        }
    }

    private void doClickAction(int x, int y) {
        // A row height of 0 is guarded here. Both indices are clamped to the grid, so a y of 650
        // with rows of 100 pixels maps to row 5.
        int row = mRowSize == 0 ? 0 : Math.min(y / mRowSize, NUM_ROWS - 1);
        int column = Math.min(x / mColumnSize, NUM_COLUMNS - 1);
        setSelectYearMonth(mSelYear, mSelMonth, daysString[row][column]);
        invalidate();

        // The listener runs after the selection is updated, so the getters already return the
        // tapped day.
        if (dateClick != null) {
            dateClick.onClickOnDate();   //日期的监听事件
        }
    }

    /**
     * 点击左箭头
     */
    public void onLeftClick() {
        // Moves the selection back one month. From month index 0 it wraps to index 11 of the
        // previous year and keeps the day. When the selected day equals the length of the current
        // month, it becomes the length of the new month. Otherwise the day is capped at the new
        // month's length.
        int accurateMonth = mSelMonth; //月
        int accurateDay = mSelDay;
        int accurateYear = mSelYear;//年
        if (accurateMonth == 0) {
            accurateYear = mSelYear - 1;
            accurateMonth = 11;
        } else if (DateUtils.getMonthDays(accurateYear, accurateMonth) == accurateDay) {
            accurateMonth--;
            accurateDay = DateUtils.getMonthDays(accurateYear, accurateMonth);
        } else {
            accurateMonth--;
            accurateDay = Math.min(accurateDay, DateUtils.getMonthDays(accurateYear, accurateMonth));
        }
        setSelectYearMonth(accurateYear, accurateMonth, accurateDay);
        invalidate();
    }

    /**
     * 向右边的箭头
     */
    public void onRightClick() {
        // Mirrors onLeftClick going forward. From index 11 it wraps to index 0 of the next year
        // and keeps the day; on a month's last day it moves to the next month's last day;
        // otherwise the day is capped at that month's length.
        int accurateMonth = mSelMonth; //月
        int accurateDay = mSelDay;
        int accurateYear = mSelYear;//年
        if (accurateMonth == 11) {
            accurateYear = mSelYear + 1;
            accurateMonth = 0;
        } else if (DateUtils.getMonthDays(accurateYear, accurateMonth) == accurateDay) {
            accurateMonth++;
            accurateDay = DateUtils.getMonthDays(accurateYear, accurateMonth);
        } else {
            accurateMonth++;
            accurateDay = Math.min(accurateDay, DateUtils.getMonthDays(accurateYear, accurateMonth));
        }
        setSelectYearMonth(accurateYear, accurateMonth, accurateDay);
        invalidate();
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    /**
     * Uses the same encoding as the plan-entry keys in onDraw, with the month shifted to 1-based.
     */
    public int getmSelDate() {
        return mSelYear * 10000 + (mSelMonth + 1) * 100 + mSelDay;
    }

    /**
     * This setter and the colour and size setters below do not redraw; the new values take effect
     * on the next draw.
     */
    public void setmDayColor(int mDayColor) {
        this.mDayColor = mDayColor;
    }

    public void setmSelectDayColor(int mSelectDayColor) {
        this.mSelectDayColor = mSelectDayColor;
    }

    public void setmSelectBGColor(int mSelectBGColor) {
        this.mSelectBGColor = mSelectBGColor;
    }

    public void setmCurrentColor(int mCurrentColor) {
        this.mCurrentColor = mCurrentColor;
    }

    public void setmDaySize(int mDaySize) {
        this.mDaySize = mDaySize;
    }

    //创建View的开放方法
    public void setTextView(TextView tv_date, TextView tv_week) {
        this.tv_date = tv_date;
        this.tv_week = tv_week;
        invalidate();
    }

    //设置需要打点的日期
    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList;
    }

    //设置点大小
    public void setmCircleRadius(int mCircleRadius) {
        this.mCircleRadius = mCircleRadius;
    }

    //设置点颜色
    public void setmCircleColor(int mCircleColor) {
        this.mCircleColor = mCircleColor;
    }

    public interface DateClick {
        void onClickOnDate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    /**
     * Receives one call for each direction whose threshold is passed when the finger lifts.
     */
    public interface DateTouch {
        /**
         * @param OPT 返回操作"L"left "R"right "U"up "D"down
         */
        void onTouchOnDate(String OPT);
    }

    /**
     * Goes back to the date captured at construction and redraws.
     */
    public void setTodayToView() {
        setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
        invalidate();
    }

    public void setDateTouch(DateTouch dateTouch) {
        this.dateTouch = dateTouch;
    }
}
