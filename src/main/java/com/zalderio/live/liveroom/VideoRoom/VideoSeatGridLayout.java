/*
 * Lays out a primary seat, taken from the first inflated child, followed by COHOST_SEAT_COUNT
 * generated co-host cells in a grid of square cells. Its column count depends on the seat total,
 * the orientation and the width. onFinishInflate builds the cells, and bindSeats restyles their
 * icons from each AudioCohostModel's status and lock flag. onMeasure computes cellSize, columns
 * and rows, which onLayout then uses to place every child. When canExpandPrimary allows it,
 * tapping the primary seat toggles it between one cell and a 2x2 block; taps on co-host cells
 * report their index and model to the OnSeatClickListener.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalderio.live.R;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import java.util.ArrayList;
import java.util.List;

public class VideoSeatGridLayout extends ViewGroup {

    /**
     * Number of co-host cells created in onFinishInflate.
     */
    public static final int COHOST_SEAT_COUNT = 2;

    public interface OnSeatClickListener {
        void onSeatClick(int index, AudioCohostModel model);
    }

    /**
     * emptySeats and seatIcons are filled together, so index i in either list is the same seat,
     * and it is also the index reported on tap.
     */
    private final List<FrameLayout> emptySeats = new ArrayList<>();
    private final List<ImageView> seatIcons = new ArrayList<>();
    private FrameLayout primarySeat;
    /**
     * A copy of the last bound list; it may be shorter than the cell count, and cells without a
     * model are shown as empty.
     */
    private List<AudioCohostModel> seats = new ArrayList<>();

    /**
     * Written in onMeasure and read by onLayout, layoutCell and canExpandPrimary, so layout relies
     * on a measure pass having run first.
     */
    private int cellSize;
    private int configuredSeatCount = COHOST_SEAT_COUNT;
    private int columns = 3;
    private int rows = 3;
    /**
     * primaryExpanded flips when a gesture that started on the primary seat ends;
     * pressedInsidePrimary carries that start from the intercept step to onTouchEvent.
     */
    private boolean primaryExpanded;
    private boolean pressedInsidePrimary;

    private OnSeatClickListener onSeatClickListener;

    public VideoSeatGridLayout(Context c) {
        this(c, null);
    }

    public VideoSeatGridLayout(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public VideoSeatGridLayout(Context c, AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        setClipChildren(true);
        setClipToPadding(true);
    }

    public void setOnSeatClickListener(OnSeatClickListener l) {
        onSeatClickListener = l;
    }

    public void setSeatCount(int count) {
        count = COHOST_SEAT_COUNT;

        // Expansion is reset and a layout requested only when the stored count actually changes.
        if (configuredSeatCount == count) {
            return;
        }

        configuredSeatCount = count;
        primaryExpanded = false;
        requestLayout();
    }

    public void bindSeats(List<AudioCohostModel> values) {
        // Copies the list, so later edits to the caller's list have no effect until the next bind;
        // null binds as no seats.
        seats = values == null ? new ArrayList<>() : new ArrayList<>(values);

        setSeatCount(seats.size());

        // Loops over the generated cells, not the list, so models beyond the cell count are
        // ignored and cells without a model render as empty.
        for (int i = 0; i < seatIcons.size(); i++) {

            ImageView icon = seatIcons.get(i);
            FrameLayout cell = emptySeats.get(i);

            AudioCohostModel seat =
                    i < seats.size() ? seats.get(i) : null;

            // Occupied means a non-null status that is not "empty" in any letter case; e.g.
            // "EMPTY" and a null status both take the else branch.
            boolean occupied =
                    seat != null &&
                            seat.getStatus() != null &&
                            !"empty".equalsIgnoreCase(seat.getStatus());

            if (occupied) {

                icon.setImageResource(R.drawable.profile);
                icon.setBackgroundResource(R.drawable.video_seat_rect_bg);
                // This 6 dp padding lasts only until the next measure, where onMeasure sets
                // padding from the cell size.
                icon.setPadding(dp(6), dp(6), dp(6), dp(6));
                icon.setAlpha(1f);
                cell.setContentDescription("Open co-host seat " + (i + 1));

            } else {

                // The lock flag is read only for unoccupied seats: a missing seat shows a plus,
                // and a locked one shows the lock icon at 55% opacity.
                boolean locked =
                        seat != null && seat.isIs_locked();

                icon.setImageResource(
                        locked
                                ? R.drawable.lock_room
                                : R.drawable.plus_icon
                );

                icon.setBackgroundResource(R.drawable.video_seat_rect_bg);
                icon.setPadding(dp(6), dp(6), dp(6), dp(6));
                icon.setAlpha(locked ? 0.55f : 0.92f);

                cell.setContentDescription(
                        locked
                                ? "Seat " + (i + 1) + " is locked"
                                : "Join co-host seat " + (i + 1)
                );
            }
        }
    }

    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

        // Needs a FrameLayout as the first inflated child; without one no primary seat or co-host
        // cells exist, and onLayout places nothing.
        if (getChildCount() == 0) {
            return;
        }

        if (!(getChildAt(0) instanceof FrameLayout)) {
            return;
        }

        primarySeat = (FrameLayout) getChildAt(0);
        primarySeat.setBackgroundResource(R.drawable.bg_video_seat_cell);

        /* create empty seats */

        for (int i = 0; i < COHOST_SEAT_COUNT; i++) {

            // The loop index is copied into a final local so each click lambda reports its own
            // seat index.
            final int seatIndex =
                    i;

            FrameLayout cell =
                    new FrameLayout(getContext());

            cell.setBackgroundResource(
                    R.drawable.bg_video_seat_cell
            );

            cell.setClickable(true);
            cell.setFocusable(true);

            cell.setContentDescription(
                    "Join co-host seat "
                            + (seatIndex + 1)
            );

            cell.setOnClickListener(v ->
                    onSeatTapped(Integer.valueOf(seatIndex), v)
            );

            ImageView icon =
                    new ImageView(getContext());

            icon.setImageResource(
                    R.drawable.plus_icon
            );

            icon.setBackgroundResource(
                    R.drawable.video_seat_rect_bg
            );

            icon.setPadding(
                    dp(6),
                    dp(6),
                    dp(6),
                    dp(6)
            );

            icon.setAlpha(0.92f);

            // A 48 dp starting size; onMeasure replaces it with a size scaled to the cell.
            FrameLayout.LayoutParams iconParams =
                    new FrameLayout.LayoutParams(dp(48), dp(48));

            iconParams.gravity =
                    Gravity.CENTER;

            cell.addView(icon, iconParams);

            emptySeats.add(cell);
            seatIcons.add(icon);
            // Added after the inflated children, so the primary seat stays child 0 and the co-host
            // cells follow in index order.
            addView(cell);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Touches are intercepted only when the primary seat can expand; otherwise events reach
        // the children as usual, including co-host cell clicks.
        if (!canExpandPrimary() || primarySeat == null) {
            return false;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

            // The primary seat is laid out from (0,0), so its right and bottom edges bound the hit
            // test; e.g. with 300 px cells unexpanded, a press at (250, 120) is inside and this
            // view takes the gesture from the primary seat's children.
            pressedInsidePrimary =
                    event.getX() < primarySeat.getRight()
                            && event.getY() < primarySeat.getBottom();

            return pressedInsidePrimary;
        }

        // Later events of the gesture are intercepted only if its down event hit the primary seat.
        return pressedInsidePrimary;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false for gestures that did not start on the primary seat lets them go back up
        // to the parent.
        if (!pressedInsidePrimary) {
            return false;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_UP) {

            // A release anywhere ends the gesture and toggles expansion; requestLayout makes
            // measure pick up the new span, and performClick reports the click for accessibility.
            primaryExpanded = !primaryExpanded;
            pressedInsidePrimary = false;

            requestLayout();
            performClick();

        } else if (event.getActionMasked() ==
                MotionEvent.ACTION_CANCEL) {

            pressedInsidePrimary = false;
        }

        return true;
    }

    @Override
    public boolean performClick() {
        // Reports the click as handled even when no OnClickListener is attached.
        super.performClick();
        return true;
    }

    private void onSeatTapped(int index, View cell) {

        if (onSeatClickListener == null) {
            return;
        }

        // An index past the bound list sends a null model, meaning that seat has no data.
        AudioCohostModel seat =
                index < seats.size()
                        ? seats.get(index)
                        : null;

        onSeatClickListener.onSeatClick(index, seat);
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {

        int width =
                MeasureSpec.getSize(wSpec);

        // Wide means landscape or at least 600 dp of width; e.g. 1080 px at density 2.625 is about
        // 411 dp, so a portrait phone of that size is not wide.
        boolean wideLayout =
                getResources()
                        .getConfiguration()
                        .orientation == Configuration.ORIENTATION_LANDSCAPE
                        || width >= dp(600);

        // The total counts the primary seat, so two co-host cells give a total of 3.
        int total =
                configuredSeatCount + 1;

        // Totals map to columns as 1 to 1, 2-6 to 2, 7-10 to 3 and above 10 to 4; a wide layout
        // raises totals of 5-6 to 3 columns and totals above 8 to 4. A total of 3 stays at 2
        // columns in any orientation.
        columns =
                total == 1
                        ? 1
                        : total <= 6
                        ? 2
                        : total <= 10
                        ? 3
                        : 4;

        if (wideLayout
                && columns == 2
                && total > 4) {
            columns = 3;
        }

        if (wideLayout
                && total > 8) {
            columns = 4;
        }

        // Rows round up, e.g. a total of 3 over 2 columns gives ceil(1.5) = 2 rows.
        rows =
                Math.max(
                        1,
                        (int) Math.ceil(
                                total / (double) columns
                        )
                );

        // Expansion needs a portrait grid of at least three rows, so the flag is cleared for wide
        // or shorter grids.
        if (wideLayout
                || rows < 3) {
            primaryExpanded = false;
        }

        // Cells are square and span the width, e.g. 1080 px over 2 columns gives 540 px cells and,
        // with 2 rows, a height of 1080 px; integer division drops any remainder, which layoutCell
        // gives to the last column.
        cellSize =
                Math.max(1, width / columns);

        int height =
                cellSize * rows;

        int primarySpan =
                canExpandPrimary()
                        && primaryExpanded
                        ? 2
                        : 1;

        int primarySize =
                cellSize * primarySpan;

        // The icon side is a third of the cell, clamped to 42-60 dp; e.g. 540 px cells at density
        // 2.625 give 180 px, above the 60 dp cap of 158 px, so icons are 158 px.
        int iconSize =
                Math.max(
                        dp(42),
                        Math.min(dp(60), cellSize / 3)
                );

        // Padding is a quarter of the icon but at least 11 dp; 158 / 4 = 39 px beats 11 dp = 29
        // px, so the padding is 39 px.
        int iconPadding =
                Math.max(
                        dp(11),
                        iconSize / 4
                );

        // Each icon must already carry FrameLayout.LayoutParams, as onFinishInflate gives it; this
        // also replaces the padding set in bindSeats.
        for (ImageView icon : seatIcons) {

            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) icon.getLayoutParams();

            params.width =
                    iconSize;

            params.height =
                    iconSize;

            icon.setLayoutParams(params);

            icon.setPadding(
                    iconPadding,
                    iconPadding,
                    iconPadding,
                    iconPadding
            );
        }

        if (primarySeat != null) {

            // The primary seat is measured as one or two square cells, matching the span that
            // onLayout gives it.
            primarySeat.measure(
                    MeasureSpec.makeMeasureSpec(
                            primarySize,
                            MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                            primarySize,
                            MeasureSpec.EXACTLY
                    )
            );
        }

        for (FrameLayout cell : emptySeats) {

            cell.measure(
                    MeasureSpec.makeMeasureSpec(
                            cellSize,
                            MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                            cellSize,
                            MeasureSpec.EXACTLY
                    )
            );
        }

        // resolveSize lets an EXACTLY or AT_MOST parent spec limit the computed height.
        setMeasuredDimension(
                resolveSize(width, wSpec),
                resolveSize(height, hSpec)
        );
    }

    @Override
    public void onLayout(
            boolean changed,
            int l,
            int t,
            int r,
            int b
    ) {

        if (primarySeat == null) {
            return;
        }

        int width = r - l;

        boolean expanded =
                canExpandPrimary()
                        && primaryExpanded;

        int primarySpan =
                expanded ? 2 : 1;

        primarySeat.setVisibility(View.VISIBLE);

        primarySeat.layout(
                0,
                0,
                cellSize * primarySpan,
                cellSize * primarySpan
        );

        if (expanded) {

            // Column and row slots around a 2x2 primary in a 3x3 grid: the right column in rows 0
            // and 1, then the three cells of the bottom row; cell i takes slot i.
            int[][] cells = {
                    {2, 0},
                    {2, 1},
                    {0, 2},
                    {1, 2},
                    {2, 2}
            };

            for (
                    int i = 0;
                    i < emptySeats.size();
                    i++
            ) {

                FrameLayout cell =
                        emptySeats.get(i);

                // Cells beyond the configured count or beyond the five slots are hidden.
                if (
                        i >= configuredSeatCount
                                || i >= cells.length
                ) {

                    cell.setVisibility(View.GONE);

                    continue;
                }

                cell.setVisibility(View.VISIBLE);

                layoutCell(
                        cell,
                        cells[i][0],
                        cells[i][1],
                        width
                );
            }

            return;
        }

        // Without expansion, grid index 0 is the primary seat, so cell i goes to grid index i + 1;
        // e.g. with 2 columns, cell 0 sits at column 1, row 0 and cell 1 at column 0, row 1.
        int seatSlot = 0;

        int seatLimit =
                configuredSeatCount;

        for (
                int i = 0;
                i < emptySeats.size();
                i++
        ) {

            FrameLayout cell =
                    emptySeats.get(i);

            if (i >= seatLimit) {

                cell.setVisibility(View.GONE);

                continue;
            }

            int gridIndex =
                    seatSlot + 1;

            cell.setVisibility(View.VISIBLE);

            layoutCell(
                    cell,
                    gridIndex % columns,
                    gridIndex / columns,
                    width
            );

            seatSlot++;
        }
    }

    private void layoutCell(
            View v,
            int col,
            int row,
            int width
    ) {

        int left =
                col * cellSize;

        // The last column stretches to the full width, so the pixels lost to integer division fill
        // the right edge; e.g. width 1081 over 2 columns makes 540 px cells and a 541 px right
        // column.
        int right =
                col == columns - 1
                        ? width
                        : left + cellSize;

        int top =
                row * cellSize;

        int bottom =
                top + cellSize;

        v.layout(
                left,
                top,
                right,
                bottom
        );
    }

    /**
     * Expansion needs a 3-column grid of at least 3 rows with five or more co-host seats, one for
     * each slot around a 2x2 primary.
     */
    private boolean canExpandPrimary() {
        return columns == 3
                && rows >= 3
                && configuredSeatCount >= 5;
    }

    /**
     * Rounds dp times screen density to whole pixels, e.g. 6 dp at density 2.625 is 15.75, so 16
     * px.
     */
    private int dp(int v) {
        return Math.round(
                v
                        * getResources()
                        .getDisplayMetrics()
                        .density
        );
    }
}
