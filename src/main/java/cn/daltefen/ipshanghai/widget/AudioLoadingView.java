/*
 * Draws a spinning arc whose angles come from one repeating ValueAnimator. updateAngles turns each
 * animated value into start and end angles and invalidates the view, and onDraw strokes that arc
 * inside the square bounds set in onSizeChanged. A hide sets the stopping flag and stores the
 * requested visibility. The repeat listener then cancels the animator, and the cancel listener
 * applies the stored visibility.
 */
package cn.daltefen.ipshanghai.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.R;

/**
 * Spinning arc that loops until hidden. A hide request waits for the current turn to finish before
 * the view is hidden.
 */
public class AudioLoadingView extends View {
	private float strokeWidth;

	private Paint paint;
	private RectF bounds;
	private float startAngle;
	private float endAngle;

	private int duration;
	private ValueAnimator animator;

	private int startColor;
	private int endColor;

	private boolean stopping;
	/**
	 * The visibility applied once a pending stop finishes; each hide request overwrites it.
	 */
	private int stopVisibility = INVISIBLE;

	public AudioLoadingView(Context context) {
		this(context, null);
	}

	public AudioLoadingView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public AudioLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bounds = new RectF();
		readAttributes(context, attrs);
	}
	private void markStopping(){
		stopping = true;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a);
		// Turn duration defaults to 300 ms and stroke width to 4 px. The start and end colors fall
		// back to the plain color.
		duration = a.getInt(R.styleable.c, 300);
		strokeWidth = a.getDimensionPixelSize(R.styleable.f, 4);
		paint.setStrokeWidth(strokeWidth);
		int defaultColor = getContext().getResources().getColor(R.color.a);
		defaultColor = a.getColor(R.styleable.b, defaultColor);
		startColor = a.getColor(R.styleable.e, defaultColor);
		endColor = a.getColor(R.styleable.d, defaultColor);
		paint.setColor(defaultColor);
		a.recycle();
	}

	/**
	 * At progress -90 the arc has zero length at the top. At 0 it spans -90 to 0, a quarter turn;
	 * at 180 it spans 90 to 180; at 300 it spans 210 to 269. At 359 it shrinks to zero at 269, so
	 * the arc grows, travels, then closes at the top.
	 */
	private void updateAngles(ValueAnimator valueAnimator) {
		float progress = (Float) valueAnimator.getAnimatedValue();
		this.startAngle = Math.max(progress - 90, -90);
		this.endAngle = Math.min(progress, 269);
		invalidate();

	}

	private void startAnimation() {
		if (animator == null) {
			animator = ValueAnimator.ofFloat(-90, 359);
			animator.addUpdateListener(this::updateAngles);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					// Uses the superclass so that the override's deferral logic is skipped.
					if (stopping) {
						AudioLoadingView.super.setVisibility(stopVisibility);
					}
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
					if (stopping) {
						animator.cancel();
					}
				}
			});
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setDuration(duration);
		}
		// If a stop was pending, this cancel applies the stored visibility. The calling
		// setVisibility then sets VISIBLE again right after.
		animator.cancel();
		stopping = false;
		animator.start();
	}

	private void updateShader(int x, int y) {
		if (startColor != endColor) {
			Shader shader = new SweepGradient(x, y, startColor, endColor);
			Matrix matrix = new Matrix();
			// Rotates the gradient seam to the top, where the arc starts at -90 degrees.
			matrix.setRotate(-90, x, y);
			shader.setLocalMatrix(matrix);
			paint.setShader(shader);
		} else {
			paint.setShader(null);
			paint.setColor(startColor);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the loop at the next repeat after the view leaves its window.
		markStopping();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(bounds, startAngle, endAngle - startAngle, false, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// For a 100 by 60 view, center 50,30 and radius 30 give bounds from 20,0 to 80,60.
		int x = w / 2;
		int y = h / 2;
		int radius = Math.min(x, y);
		this.bounds.top = y - radius;
		this.bounds.bottom = y + radius;
		this.bounds.left = x - radius;
		this.bounds.right = x + radius;
		updateShader(x, y);
		// Half of the stroke falls outside the path, so insetting by half keeps the stroke inside
		// the view.
		this.bounds.inset(strokeWidth / 2, strokeWidth / 2);
	}

	@Override
	public void setVisibility(int visibility) {
		if (visibility == VISIBLE) {
			startAnimation();
		} else if (animator != null && animator.isStarted()) {
			stopVisibility = visibility;
			markStopping();
			return;
		}
		super.setVisibility(visibility);
	}
}
