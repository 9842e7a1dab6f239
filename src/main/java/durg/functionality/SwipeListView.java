package durg.functionality;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bravator.R;

/** ListView whose rows slide sideways on a horizontal swipe; the row's swipelist_frontview (else the whole row) moves. */
public class SwipeListView extends ListView {

	private static final int SWIPE_MODE_BOTH = 1;
	private static final int SWIPE_MODE_RIGHT = 2;
	private static final int SWIPE_MODE_LEFT = 3;
	private static final int SWIPE_ACTION_REVEAL = 0;
	private static final int SWIPE_ACTION_DISMISS = 1;

	private BaseSwipeListViewListener swipeListViewListener = new BaseSwipeListViewListener();
	private int swipeMode = SWIPE_MODE_BOTH;
	private int swipeActionLeft = SWIPE_ACTION_REVEAL;
	private int swipeActionRight = SWIPE_ACTION_REVEAL;
	private float offsetLeft = 0;
	private float offsetRight = 0;
	private long animationTime;
	private boolean swipeOpenOnLongPress = false;
	private int touchSlop;

	private boolean downSeen;
	private float downX, downY, startTranslation;
	private int downPosition = INVALID_POSITION;
	private View frontView;
	private boolean swiping, swipingRight, scrolling, longPressed;
	private int openedPosition = INVALID_POSITION;
	private boolean openedRight;
	private DataSetObserver observer;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		animationTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	public void setSwipeListViewListener(BaseSwipeListViewListener swipeListViewListener) {
		this.swipeListViewListener = swipeListViewListener;
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	public void setSwipeActionRight(int swipeActionRight) {
		this.swipeActionRight = swipeActionRight;
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetRight(float offsetRight) {
		this.offsetRight = offsetRight;
	}

	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (observer == null) {
			observer = new DataSetObserver() {
				@Override
				public void onChanged() {
					openedPosition = INVALID_POSITION;
					for (int i = 0; i < getChildCount(); i++)
						frontOf(getChildAt(i)).setTranslationX(0);
					swipeListViewListener.onListChanged();
				}
			};
		} else if (getAdapter() != null) {
			getAdapter().unregisterDataSetObserver(observer);
		}
		super.setAdapter(adapter);
		openedPosition = INVALID_POSITION;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return handleTouch(ev, true) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return handleTouch(ev, false) || super.onTouchEvent(ev);
	}

	private boolean handleTouch(MotionEvent ev, boolean fromIntercept) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!fromIntercept && downSeen) {
				downSeen = false;
				return false;
			}
			downSeen = fromIntercept;
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			scrolling = false;
			longPressed = false;
			frontView = null;
			downPosition = pointToPosition((int) downX, (int) downY);
			if (openedPosition != INVALID_POSITION && openedPosition != downPosition)
				closeOpened();
			if (downPosition != INVALID_POSITION) {
				frontView = frontOf(getChildAt(downPosition - getFirstVisiblePosition()));
				startTranslation = frontView.getTranslationX();
				if (swipeOpenOnLongPress && downPosition != openedPosition)
					postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (frontView == null || scrolling || longPressed)
				return longPressed;
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			if (!swiping) {
				if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
					scrolling = true;
					removeCallbacks(longPress);
					if (openedPosition != INVALID_POSITION)
						closeOpened();
					return false;
				}
				if (Math.abs(dx) <= touchSlop)
					return false;
				removeCallbacks(longPress);
				boolean right = dx > 0;
				boolean open = downPosition == openedPosition;
				if (!open && !(swipeMode == SWIPE_MODE_BOTH || (swipeMode == SWIPE_MODE_RIGHT && right) || (swipeMode == SWIPE_MODE_LEFT && !right))) {
					scrolling = true;
					return false;
				}
				swiping = true;
				swipingRight = right;
				cancelListTouch(ev);
				if (open)
					swipeListViewListener.onStartClose(downPosition, openedRight);
				else
					swipeListViewListener.onStartOpen(downPosition, right ? swipeActionRight : swipeActionLeft, right);
			}
			float x = startTranslation + dx;
			if (downPosition != openedPosition && (swipingRight ? x < 0 : x > 0))
				x = 0;
			frontView.setTranslationX(x);
			swipeListViewListener.onMove(downPosition, x);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPress);
			if (longPressed) {
				longPressed = false;
				cancelListTouch(ev);
				return true;
			}
			if (frontView == null)
				return false;
			float upDx = ev.getX() - downX;
			if (!swiping) {
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(upDx) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
					if (downPosition == openedPosition)
						swipeListViewListener.onClickBackView(downPosition);
					else
						swipeListViewListener.onClickFrontView(downPosition);
				}
				return false;
			}
			swiping = false;
			boolean farEnough = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(upDx) > frontView.getWidth() / 4;
			if (downPosition != openedPosition) {
				if (farEnough)
					performAction(downPosition, frontView, swipingRight);
				else
					frontView.animate().translationX(0).setDuration(animationTime);
			} else if (farEnough && (openedRight ? upDx < 0 : upDx > 0)) {
				closeOpened();
			} else {
				frontView.animate().translationX(startTranslation).setDuration(animationTime);
			}
			return true;
		}
		return false;
	}

	private Runnable longPress = new Runnable() {
		@Override
		public void run() {
			if (frontView == null || downPosition == INVALID_POSITION)
				return;
			longPressed = true;
			swipeListViewListener.onStartOpen(downPosition, SWIPE_ACTION_REVEAL, true);
			open(downPosition, frontView, true);
		}
	};

	private void performAction(final int position, final View front, boolean right) {
		if ((right ? swipeActionRight : swipeActionLeft) == SWIPE_ACTION_DISMISS) {
			front.animate().translationX(right ? front.getWidth() : -front.getWidth()).setDuration(animationTime).withEndAction(new Runnable() {
				@Override
				public void run() {
					front.setTranslationX(0);
					swipeListViewListener.onDismiss(new int[] { position });
				}
			});
		} else {
			open(position, front, right);
		}
	}

	private void open(final int position, View front, final boolean right) {
		openedPosition = position;
		openedRight = right;
		float x = right ? front.getWidth() - offsetRight : -(front.getWidth() - offsetLeft);
		front.animate().translationX(x).setDuration(animationTime).withEndAction(new Runnable() {
			@Override
			public void run() {
				swipeListViewListener.onOpened(position, right);
			}
		});
	}

	private void closeOpened() {
		final int position = openedPosition;
		final boolean right = openedRight;
		openedPosition = INVALID_POSITION;
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row == null) {
			swipeListViewListener.onClosed(position, right);
			return;
		}
		frontOf(row).animate().translationX(0).setDuration(animationTime).withEndAction(new Runnable() {
			@Override
			public void run() {
				swipeListViewListener.onClosed(position, right);
			}
		});
	}

	private void cancelListTouch(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	private View frontOf(View row) {
		View front = row.findViewById(R.id.swipelist_frontview);
		return front != null ? front : row;
	}
}
