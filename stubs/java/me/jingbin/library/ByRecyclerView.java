// Stand-in for ByRecyclerView's me.jingbin.library.ByRecyclerView (youlookwhat/ByRecyclerView
// 1.x): a RecyclerView with pull-to-refresh, load-more and item clicks. The library is not served
// here; this is a plain stand-in: it keeps its refresh and load-more state and shows it as a line
// of text; the load-more line sits in a bottom padding after the last row, drawn only when the
// list is at its end.
package me.jingbin.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (itemClickListener != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getChildAdapterPosition(v);
                            if (itemClickListener != null && position != NO_POSITION) {
                                itemClickListener.onClick(v, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Setting the listener also turns load-more on, as the library does. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setLoadMoreEnabled(true);
        loadMoreListener = listener;
    }

    /** Setting the listener also turns refresh on, as the library does. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        setRefreshEnabled(true);
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        // With load-more on, a line of bottom padding after the last row, for the load-more line.
        int space = enabled ? (int) (textPaint.getTextSize() * 1.5f) : 0;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), space);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** This page was loaded; more may follow. A refresh that loaded it is over too. */
    public void loadMoreComplete() {
        loadingMore = false;
        refreshing = false;
        noMore = false;
        invalidate();
    }

    /** This page was the last one: no more load-more until a refresh or a page with rows. */
    public void loadMoreEnd() {
        loadingMore = false;
        refreshing = false;
        noMore = true;
        invalidate();
    }

    /** A drag down at the top of the list, when refresh is on, starts a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = ev.getY() - downY;
            if (refreshEnabled && refreshListener != null && !refreshing && !loadingMore
                    && !canScrollVertically(-1) && pull > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                refreshing = true;
                noMore = false;
                invalidate();
                refreshListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Scrolling to the end of the list, when load-more is on, asks for the next page. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Adapter<?> adapter = getAdapter();
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && loadMoreListener != null && !loadingMore
                && !noMore && !refreshing && adapter != null && adapter.getItemCount() > 0
                && !canScrollVertically(1)) {
            loadingMore = true;
            invalidate();
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        float lineHeight = textPaint.getTextSize() * 1.5f;
        if (refreshing) {
            c.drawText("正在刷新...", getWidth() / 2f, lineHeight, textPaint);
        }
        float footerY = getHeight() - getPaddingBottom() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        if (canScrollVertically(1)) {
            return; // the line belongs after the last row, which is not in sight
        }
        if (loadingMore) {
            c.drawText("正在加载...", getWidth() / 2f, footerY, textPaint);
        } else if (noMore && loadMoreEnabled) {
            c.drawText("没有更多数据了", getWidth() / 2f, footerY, textPaint);
        }
    }
}
