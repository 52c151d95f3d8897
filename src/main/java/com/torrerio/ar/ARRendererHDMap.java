/*
 * Draws the objects of a World with OpenGL ES 1.x on a GLSurfaceView, orients the camera from
 * accelerometer and magnetometer readings, and builds Android button labels on a RelativeLayout.
 * Sensor callbacks store the latest gravity and geomagnetic vectors and request a render.
 * onDrawFrame turns them into a modelview matrix, hands the scaled matrices to an optional map,
 * uploads textures queued by the bitmap cache, and then draws every object list. Drawing projects
 * each drawn object to the screen and records its label position under a lock on labelNames.
 * layoutLabels, run through labelHandler by requestRepaint, stacks those labels so they do not
 * overlap. GL textures live in a static cache keyed by image URI, and plugins get hooks at setup,
 * texture loading, per-object drawing and per-frame drawing.
 */
package com.torrerio.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torrerio.data.Point2D;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.MapControl;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView.Renderer callbacks run on the GL thread, while sensor and bitmap-loaded callbacks
 * may arrive on other threads, which is why shared lists are handed over through locks or queues.
 */
class ARRendererHDMap extends ARRenderer implements GLSurfaceView.Renderer, ArSensorListener,
		BitmapCache.OnExternalBitmapLoadedCacheListener {

	public static float maxLabelSize = 400.0F;

	public static boolean debugLogging = false;

	/**
	 * Static, so all instances share it: it maps an image URI to its GLTexture. onSurfaceCreated
	 * clears it, because a new surface can bring a new GL context in which older texture names
	 * mean nothing.
	 */
	private static HashMap<String, GLTexture> textureCache3 = new HashMap<String, GLTexture>();
	/**
	 * Objects whose texture could not be built yet, grouped by image URI; uploadPendingTextures
	 * hands them their texture once the bitmap arrives.
	 */
	private static ArObjectStore<ArObject> objectsByImageUri = new ArObjectStore<ArObject>();
	/**
	 * Filled by onExternalBitmapLoaded and drained by onDrawFrame on the GL thread; both sides
	 * lock on the list itself.
	 */
	private static ArrayList<PendingBitmap> pendingBitmaps = new ArrayList<PendingBitmap>();
	/**
	 * Receives the inclination matrix from SensorManager.getRotationMatrix; sixteen floats give
	 * the 4x4 form.
	 */
	private static final float[] inclinationMatrix3 = new float[16];

	private static Point2D initialPosition = null;
	public static boolean showFrameRate = false;
	public static int renderCount = 0;
	/**
	 * Shared output buffer for ArMath.pointAtDistance in computeGeoPosition. Its contents are read
	 * straight after each call.
	 */
	private static final double[] scratchCoords = new double[3];

	private ARRendererHDMap.FpsUpdatable fpsListener3;
	private OnArObjectRenderedListener arObjectRenderedListener;
	private World arWorld;

	private boolean flagI5 = false;

	/**
	 * Set in onSurfaceChanged. They size the viewport used for projection, and viewHeight3 flips y
	 * between GL and screen coordinates.
	 */
	private int viewWidth3, viewHeight3;
	/**
	 * Each radius field holds half the value passed to its setter; the getter doubles it back, so
	 * setOuterRadius(200) stores nearRadius 100 and getOuterRadius returns 200. computeGeoPosition
	 * uses nearRadius as the largest allowed distance and farRadius as the smallest.
	 */
	private float cameraDistance3, nearRadius, farRadius;
	private int screenOrientation;
	/**
	 * npotTextures is set by checkNpotSupport. rendering gates both onDrawFrame and
	 * onSensorChanged; the constructor turns it on through setSensorsEnabled(true).
	 */
	private boolean npotTextures, rendering;

	private boolean paused = false;
	private GLSurfaceView glSurfaceView3 = null;

	/**
	 * onSensorChanged replaces these with the caller's arrays themselves, and onDrawFrame reads
	 * them when building the rotation matrix.
	 */
	private float[] gravity = new float[3];
	private float[] geomagnetic = new float[3];
	/**
	 * 4x4 layout so the remapped result can be passed straight to glMultMatrixf.
	 */
	private float[] rotationMatrix3 = new float[16];
	private float[] remappedMatrix3 = new float[16];

	/**
	 * Refreshed only in onDrawFrame while a map is set. All projection and unprojection methods
	 * read these matrices.
	 */
	public ArCameraMatrices matrices3 = new ArCameraMatrices();

	/**
	 * Guards plugin iteration in setup, radius changes, texture loading, start and stop. The draw
	 * paths iterate plugins3 without it and catch ConcurrentModificationException instead.
	 */
	protected Object pluginLock = new Object();

	private boolean fpsEnabled2 = false;

	/**
	 * The FPS window: frames are counted from fpsStartTime3 until more than a second has passed,
	 * then both are reset.
	 */
	private long fpsStartTime3 = System.currentTimeMillis();
	private float frameCount3 = 0;

	private Context context3 = null;

	// 文字标注.
	// Labels:
	private ArrayList<Float> labelScreenX = new ArrayList<Float>();
	/**
	 * Together with labelScreenX above and labelNames below, these form parallel lists of one
	 * label per drawn object. drawObjectList rewrites them on the GL thread and layoutLabels
	 * copies them, both inside synchronized (labelNames).
	 */
	private ArrayList<Float> labelScreenY = new ArrayList<Float>();
	private ArrayList<String> labelNames = new ArrayList<String>();

	/**
	 * Every non-null object handed to drawObject this frame, whether or not it was actually drawn;
	 * onDrawFrame clears it.
	 */
	private ArrayList<ArObject> renderedObjects3 = new ArrayList<ArObject>();

	/**
	 * Set by setOverlayLayout. Label views are attached to it, and layoutLabels removes them from
	 * it again.
	 */
	RelativeLayout labelLayer = null;
	public ArrayList<String> labelTexts = new ArrayList<String>();
	public ArrayList<Double> labelXs2 = new ArrayList<Double>();
	public ArrayList<Double> labelYs2 = new ArrayList<Double>();

	/**
	 * The label boxes that hasOverlapInRange tests against; setLabelRects replaces the list.
	 */
	ArrayList<Rect> labelRects3 = new ArrayList<Rect>();
	/**
	 * The point labelHandler passes to layoutLabels.
	 */
	private Point2D lastPosition = null;

	boolean hdMapReady = false;

	/**
	 * Returned by isLabelsReady. drawObjectList calls notifyObjectsDrawn only while it is true.
	 */
	boolean labelsVisible = false;

	@Override
	public void setOverlayEnabled(boolean enabled) {
		paused = enabled;
	}

	@Override
	public void setGlSurfaceView(GLSurfaceView glSurfaceView) {
		glSurfaceView3 = glSurfaceView;
	}

	@Override
	public boolean isLabelsReady() {
		return labelsVisible;
	}

	@Override
	public boolean isMapReady() {
		return hdMapReady;
	}

	/**
	 * Turns on rendering and sensor handling, puts the camera offset at the origin, and creates
	 * the reusable array queue and lists that the drawing and projection code expect to be
	 * non-null.
	 */
	public ARRendererHDMap() {
		setSensorsEnabled(true);

		cameraOffset3 = new Point3D(0, 0, 0);
		touchQueue2 = new ConcurrentLinkedQueue<float[]>();
		renderedList = new ArrayList<ArObject>();
		collectRendered = false;
		plugins3 = new ArrayList<ArPlugin>();

		// Both points start at the same fixed coordinate. initialPosition is static, so each new
		// instance overwrites it.
		lastPosition = new Point2D(116.512255196021, 39.9918067479341);
		initialPosition = new Point2D(116.512255196021, 39.9918067479341);
		mapControl2 = null;
	}

	private MapControl mapControl2 = null;

	private Map map2 = null;

	/**
	 * Scratch array that drawObject passes to projectPointToScreen, so projecting each object
	 * needs no new allocation.
	 */
	private float[] screenCoords = new float[4];
	private float aspectRatio2 = 0.0F;

	/**
	 * x and y stay 0; syncViewport writes width and height after every surface change.
	 */
	private final int[] viewport3 = new int[4];

	/**
	 * Objects closer than this are drawn even when their renderable's shouldDraw declines.
	 */
	private float maxDistance = 100.0F;

	/**
	 * Divides geo offsets in computeGeoPosition and scales the modelview in onDrawFrame.
	 * setObjectScale rejects values of zero or less, so the division never sees zero.
	 */
	private float scale = 2.0F;

	/**
	 * Set by setWorld and consumed by the next onDrawFrame, because textures can only be built on
	 * the GL thread with the context current.
	 */
	private boolean needsTextureReload3 = false;

	private float[] matrixF10 = null;
	private float[] matrixG8 = null;
	private ArrayList<Float> valuesN = new ArrayList<Float>();
	private ArrayList<Float> valuesO = new ArrayList<Float>();
	private float[] matrixH8 = null;
	private float[] matrixI7 = null;
	private float[] matrixJ6 = null;
	private float[] matrixK6 = null;
	private float[] matrixL6 = null;

	private float[] matrixM6 = null;
	private float[] matrixN4 = null;
	private float[] matrixO5 = null;

	private ArrayList<Float> listP = new ArrayList<Float>();
	private ArrayList<Float> listQ = new ArrayList<Float>();
	private ArrayList<Float> listR = new ArrayList<Float>();
	private float[] arrayP4 = null;
	private float[] arrayQ4 = null;
	private ArrayList<Float> listS = new ArrayList<Float>();

	private float[] arrayR4 = null;
	private float[] arrayS4 = null;
	private float[] arrayT = null;
	private float[] arrayU = null;

	private float[] cubeVertices = new float[] { 116.51213F, 39.991802F, -1, 116.51213F, 39.99182F, -1, 116.512146F,
			39.99182F, -1, 116.512146F, 39.991802F, -1, 116.51213F, 39.991802F, -1, 116.51213F, 39.99182F, -1,
			116.512146F, 39.99182F, -1, 116.512146F, 39.991802F, -1 };
	private byte[] cubeIndices = new byte[] { 0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3, 3, 7, 4, 3, 4, 0, 4,
			7, 6, 4, 6, 5, 3, 0, 1, 3, 1, 2 };

	private float[] boxVertices = new float[] { 116.511925F, 39.99175F, -1, 116.51201F, 39.99175F, -1, 116.51201F,
			39.99167F, -1, 116.511925F, 39.99167F, -1, 116.511925F, 39.99175F, -1, 116.51201F, 39.99175F, -1, 116.51201F,
			39.99167F, -1, 116.511925F, 39.99167F, -1 };
	private byte[] boxIndices = new byte[] { 0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3, 3, 7, 4, 3, 4, 0, 4,
			7, 6, 4, 6, 5, 3, 0, 1, 3, 1, 2 };

	private ArRenderState nodeY = new ArRenderState();
	private ArSensorFilter nodeC = new ArSensorFilter();
	private ArLocationFilter nodeD = new ArLocationFilter();

	private ArrayList<Button> buttonsT4 = new ArrayList<Button>();
	private ArrayList<Button> buttonsU4 = new ArrayList<Button>();
	private ArrayList<Float> floatsV3 = new ArrayList<Float>();
	private ArrayList<Integer> intsW4 = new ArrayList<Integer>();
	private ArrayList<Integer> intsX = new ArrayList<Integer>();

	private ArrayList<Button> valueButtons = new ArrayList<Button>();
	private ArrayList<Button> detailButtons2 = new ArrayList<Button>();

	private ArrayList<LinearLayout> labelLayouts3 = new ArrayList<LinearLayout>();
	/**
	 * A Handler made without an explicit Looper is bound to the looper of the thread that
	 * constructs it. Messages with what 65285, sent by requestRepaint, rerun layoutLabels there.
	 */
	Handler labelHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 65285) {
				layoutLabels(lastPosition);
			}
		}
	};

	long timeE13 = System.currentTimeMillis();
	long timeF11 = System.currentTimeMillis();

	private Point2D pointC11 = new Point2D(116.512355, 39.991882);
	private Point2D pointD11 = new Point2D(116.512350, 39.991758);
	private Point2D pointE14 = new Point2D(116.512252, 39.991754);
	private Point2D pointF12 = new Point2D(116.512251, 39.991804);

	/**
	 * Together with lastRefreshTime2 this throttles map.refresh in updateMapCamera.
	 */
	long frameTime = 0;
	long lastRefreshTime2 = 0;

	@Override
	public void setContext(Context context) {
		if (context != null) {
			this.context3 = context;
		}
	}

	@Override
	public void setDisplayRotation(int rotation) {
		screenOrientation = rotation;
	}

	@Override
	public void setOverlayLayout(RelativeLayout rl) {
		labelLayer = rl;
	}

	/**
	 * Turns the projected label points from the last frame into stacked label views. The points
	 * are scaled down by display density and boxed as 80x50 rectangles. Any later label that
	 * overlaps an earlier one is moved up, then all old views are removed and new ones are added.
	 * It touches views, so it is meant to run through labelHandler rather than on the GL thread.
	 */
	@Override
	public void layoutLabels(Point2D centerPoint) {

		// Nothing has been recorded by drawObjectList yet.
		if (labelScreenX.size() == 0 || labelScreenY.size() == 0 || labelNames.size() == 0) {
			System.out.println("arControl2 param errr.");
			return;
		}

		// Positions come from GL in pixels and are divided by density here; addLabelViews
		// multiplies them back. A screen x of 301 at density 2 becomes 150 and ends up as a 300
		// pixel margin, because the division truncates.
		double density = context3.getResources().getDisplayMetrics().density;

		ArrayList<String> values = new ArrayList<String>();
		ArrayList<Integer> locationXs = new ArrayList<Integer>();
		ArrayList<Integer> locationYs = new ArrayList<Integer>();

		// The copies are taken under the lock so the GL thread can refill the lists while this
		// method keeps working on stable data.
		synchronized (labelNames) {
			for (int i = 0; i < labelNames.size(); i++) {
				values.add(labelNames.get(i));
			}

			for (int i = 0; i < labelScreenX.size(); i++) {
				locationXs.add((int) (labelScreenX.get(i) / density));
			}

			for (int i = 0; i < labelScreenY.size(); i++) {
				locationYs.add((int) (labelScreenY.get(i) / density));
			}
		}

		System.out.println("------------------------------------");

		System.out.println("PrintScreenY begin.");

		// These unshifted boxes become labelRects3, the reference set for the overlap tests below.
		ArrayList<Rect> locationMarkers = new ArrayList<Rect>();
		for (int i = 0; i < locationXs.size(); i++) {

			int tempXString = locationXs.get(i);
			int tempYString = locationYs.get(i);
			Rect tempMarker = new Rect();
			tempMarker.set(tempXString, tempYString, (tempXString + 80), (tempYString + 50));
			locationMarkers.add(tempMarker);
			System.out.print(" " + tempYString);
		}
		System.out.println("PrintScreenY end.");
		setLabelRects(locationMarkers);

		// 在这里进行判断比较，得出具体的值.
		for (int i = 0; i < values.size() - 1; i++) {

			// For each label i, its box is rebuilt from its current y, which may already have
			// moved. Each later label j is then tested on its own through the range [j, j+1)
			// against the unshifted boxes.
			Rect outMarker = makeLabelRect(locationXs.get(i), locationYs.get(i));
			Rect inMarker = labelRects3.get(i);

			int j = i + 1;

			while (j < values.size()) {

				// 比较是否重叠，如果重叠，y方向移动到下一位置.
				if (hasOverlapInRange(outMarker, j, j + 1)) {

					// 只应该改变对应的Y轴的数值，X轴不应该改变.
					int yShift = Math.abs(locationMarkers.get(j).bottom - locationMarkers.get(i).top);
					// Moves j up by the distance between j's unshifted bottom and i's unshifted
					// top. If i's top is 100 and j spans 120 to 170, the shift is 70, so j's y
					// goes from 120 to 50 and its box now ends on i's top edge.
					locationYs.set(j, locationYs.get(j) - yShift);
				}

				j++;

			}
		}

		// Boxes rebuilt from the adjusted y values replace labelRects3, so later overlap tests see
		// the stacked layout.
		ArrayList<Rect> realLocationMarkers = new ArrayList<Rect>();
		for (int i = 0; i < locationXs.size(); i++) {

			int tempXString = locationXs.get(i);
			int tempYString = locationYs.get(i);
			Rect tempMarker = new Rect();
			tempMarker.set(tempXString, tempYString, (tempXString + 80), (tempYString + 50));
			realLocationMarkers.add(tempMarker);
		}

		setLabelRects(realLocationMarkers);

		// The three view lists are parallel, so index i holds the value button, the detail button
		// and the layout of one label.
		for (int i = 0; i < valueButtons.size(); i++) {

			labelLayer.removeView(valueButtons.get(i));
			labelLayer.removeView(detailButtons2.get(i));
			labelLayer.removeView(labelLayouts3.get(i));
		}

		valueButtons.clear();
		detailButtons2.clear();
		labelLayouts3.clear();

		System.out.println("count222222: " + values.size());

		// Each label gets a vertical LinearLayout holding a detail button above a value button,
		// and the value button is tagged with an empty list.
		for (int i = 0; i < values.size(); i++) {

			int tempX = locationXs.get(i);
			int tempY = locationYs.get(i);
			String tempValue = values.get(i);

			Button valueButton = new Button(context3);
			Button detailButton = new Button(context3);
			LinearLayout labelLayout = new LinearLayout(context3);

			valueButtons.add(valueButton);
			detailButtons2.add(detailButton);
			labelLayouts3.add(labelLayout);

			ArrayList<Object> subViewLabels = new ArrayList<Object>();
			valueButton.setTag(subViewLabels);

			addLabelViews(tempX, tempY, (float) density, tempValue, "257", valueButton, detailButton, labelLayout, null);

		}
	}

	/**
	 * All comparisons are inclusive, so boxes that only share an edge count as overlapping: with
	 * one.right 80 and two.left 80, the result is true.
	 */
	@Override
	public boolean rectsOverlap(Rect one, Rect two) {
		// 存在重合，就可以返回真，说明有重叠.
		return (one.right >= two.left && one.left <= two.right && one.bottom >= two.top && one.top <= two.bottom);

	}

	/**
	 * Tests one against labelRects3 entries in [begin, end), stopping at the first hit. An entry
	 * equal to one in all four edges counts as one itself and is skipped, so two labels at exactly
	 * the same spot are never reported. A range that reaches past the list gives false.
	 */
	@Override
	public boolean hasOverlapInRange(Rect one, int begin, int end) {

		boolean overlap = false;

		// end may equal the size because the loop below excludes end.
		if (begin > labelRects3.size() || end > labelRects3.size()) {
			return overlap;
		}

		// 在一定范围比较.
		int pt1x, pt1y, pt2x, pt2y, pt3x, pt3y, pt4x, pt4y;
		pt1x = one.left;
		pt1y = one.top;
		pt2x = one.right;
		pt2y = one.bottom;

		for (int i = begin; i < end; i++) {

			Rect two = labelRects3.get(i);

			pt3x = two.left;
			pt3y = two.top;
			pt4x = two.right;
			pt4y = two.bottom;

			// 用来剔除自身.
			boolean sameRect = (pt1x == pt3x && pt1y == pt3y && pt2x == pt4x && pt2y == pt4y);

			// 只要有一组重叠，就返回真.
			if (rectsOverlap(two, one) && !sameRect) {

				overlap = true;
				break;
			}
		}

		return overlap;
	}

	/**
	 * Posts the relayout to labelHandler instead of running it on the calling thread.
	 */
	@Override
	public void requestRepaint() {
		Message message = labelHandler.obtainMessage();
		message.what = 65285;
		labelHandler.sendMessage(message);
	}

	/**
	 * A null list is ignored. Otherwise the old list is emptied and the caller's list object
	 * itself is kept, so later changes the caller makes to it show here.
	 */
	@Override
	public void setLabelRects(ArrayList<Rect> labelRecs) {

		if (labelRecs == null) {
			return;
		}

		this.labelRects3.clear();
		this.labelRects3 = labelRecs;
	}

	/**
	 * Treats w and h as the left and top of an 80x50 box, the same size layoutLabels uses.
	 */
	@Override
	public Rect makeLabelRect(int w, int h) {

		Rect subRec = new Rect();
		subRec.set(w, h, (w + 80), (h + 50));

		return subRec;

	}

	/**
	 * Builds one label: the value button shows title and the detail button shows value. Sizes are
	 * density-scaled, and the LinearLayout is placed by margins of w and h times pixelRatio. The
	 * layout goes into labelLayer only when one is set; returns at once if any of the three views
	 * is null.
	 */
	@Override
	public void addLabelViews(int w, int h, float pixelRatio, String title, String value, Button valueButton,
			Button detailButton, LinearLayout layoutParent, Point2D centerPoint) {

		if (null == valueButton || null == detailButton || null == layoutParent) {
			return;
		}

		// Margins and sizes use the full density, by which layoutLabels divided the positions.
		float density = pixelRatio;

		// With w 150 and density 2, the left margin is 300 pixels.
		int width = (int) (w * density);
		int height = (int) (h * density);

		// Both buttons are 80 units wide with equal weight; the value button is 30 tall and the
		// detail button 20, all multiplied by density.
		valueButton.setLayoutParams(new LinearLayout.LayoutParams((int) (80 * density), (int) (30 * density), 1.0f));
		valueButton.setGravity(Gravity.CENTER_VERTICAL);
		valueButton.setSingleLine(true);
		valueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
		valueButton.setGravity(Gravity.CENTER);
		valueButton.setBackgroundColor(Color.parseColor("#d1fdfdfd"));
		valueButton.setTextColor(Color.parseColor("#2ea5e1"));
		valueButton.setText(title);

		detailButton.setLayoutParams(new LinearLayout.LayoutParams((int) (80 * density), (int) (20 * density), 1.0f));
		detailButton.setGravity(Gravity.CENTER_VERTICAL);
		detailButton.setSingleLine(true);
		detailButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.0f);
		detailButton.setGravity(Gravity.CENTER);
		detailButton.setBackgroundColor(Color.parseColor("#4F2ea5e1"));
		detailButton.setTextColor(Color.parseColor("#ffffff"));
		detailButton.setText(value);

		RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 这里我们要先定个位置使用.使用layparam.
		ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutP);
		// In the RelativeLayout the label's position comes only from these margins, on a layout as
		// wide as the parent.
		marginParams.leftMargin = width;
		marginParams.topMargin = height;

		RelativeLayout.LayoutParams tableParams = new RelativeLayout.LayoutParams(marginParams);

		layoutParent.setLayoutParams(tableParams);
		layoutParent.setOrientation(LinearLayout.VERTICAL);
		layoutParent.addView(detailButton);
		layoutParent.addView(valueButton);
		layoutParent.setVisibility(View.VISIBLE);

		// The toast uses arWorld's context, so setWorld must have run before a label is tapped.
		layoutParent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Toast.makeText(arWorld.getContext(), "??????: " + title + ", ????X: " + w + " ????Y: " + h,
						Toast.LENGTH_LONG).show();

			}
		});

		if (labelLayer != null) {
			labelLayer.addView(layoutParent);
		}
	}

	/**
	 * Registers for bitmaps that load later, marks every texture for rebuilding on the next frame,
	 * and sets each plugin up with the new world.
	 */
	@Override
	public void setWorld(World arWorld) {
		this.arWorld = arWorld;
		this.arWorld.getBitmapCache().setOnExternalBitmapLoadedCacheListener(this);
		needsTextureReload3 = true;

		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.setup(this.arWorld, this);
			}
		}
	}

	/**
	 * Sets fixed GL state once per surface. The alpha test drops fully transparent fragments so
	 * they write no depth, and back faces are culled; onDrawFrame sets clockwise winding as the
	 * front face. The texture cache is cleared before reloading because old texture names do not
	 * carry over to a new context.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		checkNpotSupport(gl);

		gl.glDisable(GL10.GL_DITHER);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_NOTEQUAL, 0);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);

		gl.glClearColor(0, 0, 0, 0);

		textureCache3.clear();

		ArLog.info("ARRenderer", "Loading textures...");

		loadAllTextures(gl);
		loadPluginTextures(gl);

		ArLog.info("ARRenderer", "TEXTURES LOADED");
	}

	/**
	 * Pushes the current matrices to the map on every call, but calls refresh at most once per 500
	 * ms. lastRefreshTime2 starts at 0, so the first call always refreshes.
	 */
	@Override
	public void updateMapCamera() {
		frameTime = System.currentTimeMillis();

		ArCameraMatrices matrices = this.matrices3;
		if (null != map2) {
			map2.setProjectMatrix(matrices.projection);
			map2.setTransformMatrix(matrices.modelView);
		}

		if (frameTime - lastRefreshTime2 > 500) {
			if (null != map2) {
				map2.refresh();
			}

			lastRefreshTime2 = frameTime;
		}

	}

	@Override
	public void setMap(Map m) {
		this.map2 = m;
	}

	/**
	 * Per frame: builds the modelview from the display rotation, the fixed look-at camera and the
	 * sensor rotation. Then it captures the scaled matrices for the map and projection, uploads
	 * queued bitmaps, draws all object lists and lastly runs plugin drawing. When rendering is
	 * off, nothing is drawn, not even a clear.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {

		if (!rendering) {
			return;
		}

		gl.glEnable(GL10.GL_DEPTH_TEST);

		float deg = 0;
		SensorManager.getInclination(inclinationMatrix3);
		// The return value is ignored, so the matrix is used whether or not the call succeeded.
		SensorManager.getRotationMatrix(rotationMatrix3, inclinationMatrix3, gravity, geomagnetic);

		// A roll angle around the view axis for each display rotation, for example 270 degrees for
		// ROTATION_0. Any other value leaves deg at 0.
		switch (screenOrientation) {
		case Surface.ROTATION_0:
			deg = 270;
			break;
		case Surface.ROTATION_90:
			deg = 0;
			break;
		case Surface.ROTATION_180:
			deg = 90;
			break;
		case Surface.ROTATION_270:
			deg = 180;
			break;
		}

		// Remaps with the device Y and minus X axes; the display rotation is applied separately by
		// glRotatef above.
		SensorManager.remapCoordinateSystem(rotationMatrix3, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
				remappedMatrix3);

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		gl.glFrontFace(GL10.GL_CW);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glRotatef(deg, 0.0f, 0.0f, 1.0f);

		// The eye sits at cameraDistance3 on the z axis looking toward negative z, and the sensor
		// matrix multiplied in next turns the world around it.
		float eyeX = 0.0F, eyeY = 0.0F, eyeZ = cameraDistance3;
		float centerX = 0.0F, centerY = 0.0F, centerZ = -100.0F;
		float upX = 0.0F, upY = 1.0F, upZ = 0.0F;
		GLU.gluLookAt(gl, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);

		gl.glMultMatrixf(remappedMatrix3, 0);

		// A diagonal matrix that does the same as glScalef(scale, scale, scale), applied further
		// down for object drawing.
		float[] scaleValue = new float[16];
		scaleValue[0] = scale;
		scaleValue[5] = scale;
		scaleValue[10] = scale;
		scaleValue[15] = 1.0F;

		// 就利用这个放大百分比就ok了.
		if (null != map2) {
			// The scale is pushed only while the matrices are captured, so matrices3 and the map
			// see the same transform that objects are drawn with below. Without a map, matrices3
			// keeps whatever was captured last.
			gl.glPushMatrix();
			gl.glScalef(scale, scale, scale);
			matrices3.update(gl);
			updateMapCamera();
			gl.glPopMatrix();

		}

		gl.glMultMatrixf(scaleValue, 0);

		// Objects are drawn from vertex arrays only; per-vertex colours are off.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); // 允许使用顶点数组
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY); // 禁止使用颜色数组

		// Bitmaps loaded off the GL thread are turned into textures here, where the GL context is
		// current.
		synchronized (pendingBitmaps) {
			if (pendingBitmaps.size() > 0) {
				for (int i = 0; i < pendingBitmaps.size(); i++) {
					uploadPendingTextures(gl, pendingBitmaps.get(i).uri, pendingBitmaps.get(i).bitmap, objectsByImageUri);
				}
				pendingBitmaps.clear();
			}
		}

		if (null != arWorld) {

			if (needsTextureReload3) {
				loadAllTextures(gl);
				needsTextureReload3 = false;
			}

			// Emptied each frame; drawObject refills renderedList, and label data and the listener
			// read it.
			this.renderedList.clear();
			renderedObjects3.clear();

			drawArObjectLists(gl, System.currentTimeMillis());

			if (null != arObjectRenderedListener) {
				arObjectRenderedListener.onArObjectsRendered(renderedList);
			}
		}

		// Plugins draw after all objects, on top of them.
		try {
			for (ArPlugin plugin : plugins3) {
				plugin.onDrawFrame(gl);
			}
		}
		catch (ConcurrentModificationException e) {
			ArLog.info("Some plugins where changed while drawing a frame");
		}
	}

	/**
	 * Reads the frame back with glReadPixels and turns it into a Bitmap. The colour matrix swaps
	 * red and blue, because RGBA bytes read as ints do not match Bitmap's ARGB order. The vertical
	 * flip moves GL's bottom-left origin to the top-left. Needs onSurfaceChanged to have set the
	 * view size first.
	 */
	@Override
	protected Bitmap captureFrame(GL10 gl) {
		int screenshotSize = viewWidth3 * viewHeight3;

		int[] pixelsBuffer = new int[screenshotSize];
		IntBuffer buf = IntBuffer.wrap(pixelsBuffer);
		((Buffer) buf).position(0);
		gl.glReadPixels(0, 0, viewWidth3, viewHeight3, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);

		Bitmap bitmap = Bitmap.createBitmap(pixelsBuffer, viewWidth3, viewHeight3, Bitmap.Config.ARGB_4444);

		// 颜色矩阵显示位图.
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(
				new float[] {
						0, 0, 1, 0, 0,
						0, 1, 0, 0, 0,
						1, 0, 0, 0, 0,
						0, 0, 0, 1, 0 })));

		Bitmap bmp2 = Bitmap.createBitmap(viewWidth3, viewHeight3, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bmp2);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		bitmap.recycle();
		Matrix mat = new Matrix();
		mat.preScale(1, -1);
		Bitmap bmp3 = Bitmap.createBitmap(bmp2,
				0,
				0,
				bmp2.getWidth(),
				bmp2.getHeight(),
				mat,
				true);

		bmp2.recycle();

		System.gc();
		return bmp3;
	}

	/**
	 * Stores half the radius and tells each plugin the halved value.
	 */
	@Override
	public void setOuterRadius(float radius) {
		nearRadius = radius / 2;

		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.onRadiusChanged(nearRadius);
			}
		}
	}

	@Override
	public float getOuterRadius() {
		return 2 * nearRadius;
	}

	/**
	 * Stores half the radius and tells each plugin the halved value.
	 */
	@Override
	public void setInnerRadius(float radius) {
		farRadius = radius / 2;

		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.onRadiusChanged(farRadius);
			}
		}
	}

	@Override
	public float getInnerRadius() {
		return 2 * farRadius;
	}

	@Override
	public void setRenderedListener(OnArObjectRenderedListener listener) {
		this.arObjectRenderedListener = listener;
	}

	/**
	 * Draws each non-null list. If the list collection changes mid-loop, the rest of the frame's
	 * lists are skipped. Removals queued on the world run only after the loop, so objects are not
	 * taken away during iteration. With FPS counting on, 61 frames in 1017 ms report 61 / 1.017,
	 * about 59.98.
	 */
	@Override
	protected void drawArObjectLists(GL10 gl, long renderCount) {
		try {
			for (int i = 0; i < arWorld.getArObjectLists().size(); i++) {

				ArObjectList list = (ArObjectList) arWorld.getArObjectLists().get(i);

				if (list != null) {
					drawObjectList(gl, list, renderCount);
				}
			}
		} catch (ConcurrentModificationException e) {
			// ignored
		}

		arWorld.forceProcessRemoveQueue();

		// 做一个统计的操作.
		if (fpsEnabled2) {
			frameCount3++;
			// Calculate frame rate
			long elapsed = System.currentTimeMillis() - fpsStartTime3;

			if (elapsed > 1000) {
				if (ArLog.debugEnabled) {
					ArLog.debug("Frames/second:  " + (frameCount3 / (elapsed / 1000.0f)));
				}
				if (null != fpsListener3) {
					fpsListener3.onFpsUpdate(frameCount3 / (elapsed / 1000.0f));
				}
				frameCount3 = 0;
				fpsStartTime3 = System.currentTimeMillis();
			}
		}
	}

	/**
	 * Finds a texture for the list, draws each object with it, then rebuilds the label lists from
	 * renderedList sorted by screen y. renderedList is only cleared in onDrawFrame, so after each
	 * list the labels cover every object drawn so far this frame.
	 */
	@Override
	protected void drawObjectList(GL10 gl, ArObjectList list, long renderCount) {
		// 判断纹理.
		GLTexture currentTexture = list.getDefaultTexture();

		// Fallback order: the list's own texture, then the global cache under the list's default
		// URI, then a new texture built from the bitmap cache.
		if (!currentTexture.isLoaded()) {
			// Try the global cache
			GLTexture texture = textureCache3.get(list.getDefaultImageUri());

			// Still not loaded maybe we need a reload
			if (null == texture || !texture.isLoaded()) {
				ArLog.info("Warning!! The default texture for the list \"" + list.getType()
						+ "\" has not been loaded. Trying to load it now...");

				Bitmap bitmap = arWorld.getBitmapCache().getBitmap(list.getDefaultImageUri());
				texture = createTexture(gl, bitmap);
			}

			// Stores a copy of the texture on the list, and this call draws with it.
			list.setDefaultTexture(null == texture ? null : texture.copy());
			// currentTexture may now be null when no bitmap could be found.
			currentTexture = list.getDefaultTexture();
		}

		for (int i = 0; i < list.size(); i++) {

			ArObject object = list.get(i);

			if (null != object) {

				drawObject(gl, object, currentTexture, renderCount);

				renderedObjects3.add(object);

			}

		}

		// The label lists are rebuilt under the same lock that layoutLabels copies them under.
		synchronized (labelNames) {
			labelScreenX.clear();
			labelScreenY.clear();
			labelNames.clear();

			ArrayList<ArObject> tempArObjectList = new ArrayList<ArObject>();

			for (int i = 0; i < renderedList.size(); i++) {
				tempArObjectList.add(renderedList.get(i));
			}

			sortByScreenY(tempArObjectList);

			for (int i = 0; i < tempArObjectList.size(); i++) {
				ArObject object = tempArObjectList.get(i);

				if (null != object) {
					labelScreenX.add(object.getScreenPositionCenter().x);
					labelScreenY.add(object.getScreenPositionCenter().y);
					labelNames.add(object.getName());
				}
			}
		}

		if (isLabelsReady()) {
			notifyObjectsDrawn(renderedList);
		}
	}

	/**
	 * Works out the object's distance from the user: geodesic for GeoObject, straight-line from
	 * the origin otherwise. The object is drawn when its renderable agrees or it is closer than
	 * maxDistance; otherwise it is hidden. Drawing faces it to the camera if asked, retries its
	 * texture, projects its centre and runs plugin hooks. Drawn objects go into renderedList.
	 */
	@Override
	protected void drawObject(GL10 gl, ArObject object, GLTexture currentTexture, long renderCount) {
		ArRenderable renderable = object.getOpenGLObject();

		if (null != renderable && object.isVisible()) {

			double distance = 0;
			if (object instanceof GeoObject) {
				distance = ((GeoObject) object).calculateDistanceMeters(arWorld.getLongitude(), arWorld.getLatitude());

				// For a GeoObject the position is recomputed from latitude and longitude every
				// frame.
				computeGeoPosition(((GeoObject) object), object.getPosition());
			} else {
				Point3D point = object.getPosition();

				distance = ArMath.round((float) Distance.calculateDistanceCoordinates(0, 0, 0, point.x, point.y, point.z));
			}

			object.setDistanceFromUser(distance);
			boolean renderableRender = (distance < maxDistance);

			if (renderable.shouldDraw(renderCount, (float) distance, object) || renderableRender) {

				// 面向相机的处理.
				if (object.isFacingToCamera()) {
					ArMath.faceToCamera(object.getPosition(), cameraOffset3, object.getAngle());
				}

				// Retry loading the texture if it has not been loaded yet
				if (!object.getTexture().isLoaded() && null != object.getImageUri()) {
					// Retry with backoff. renderCount carries the time in milliseconds from
					// onDrawFrame. After two failed loads retries is 2, so the next try waits
					// until more than 1500 * 3 = 4500 ms have passed since the last attempt. A
					// lastLoadTime of 0 tries at once.
					int tmpCurrentTextureRetry = object.getTexture().getRetries() + 1;

					if (object.getTexture().getLastLoadTime() == 0
							|| (renderCount - object.getTexture().getLastLoadTime()) > 1500.0 * (tmpCurrentTextureRetry)) {
						ArLog.debug("Loading new textures...");
						loadObjectTexture(gl, object);

						if (!object.getTexture().isLoaded()) {
							object.getTexture().setLastLoadTime(renderCount);
							object.getTexture().setRetries(tmpCurrentTextureRetry);
						}
					}
				}

				// Uses the matrices captured this frame; the result becomes the object's label
				// position.
				projectPointToScreen(object.getPosition(), object.getScreenPositionCenter(), screenCoords);

				object.setIsShow(true);

				try {
					for (ArPlugin plugin : plugins3) {
						plugin.onDrawArObject(gl, object, currentTexture);
					}
				}
				catch (ConcurrentModificationException e) {
					ArLog.info("Some plugins where changed while drawing a frame");
				}

				// RENDERING
				renderable.draw(gl, currentTexture);

				if (collectRendered) {
					updateScreenCorners(object);
				}

				renderedList.add(object);

			} else {
				renderable.hide(distance);
				object.setIsShow(false);
			}
		}
	}

	/**
	 * Projects the four corners; drawObject calls it only when setCollectDebugInfo turned
	 * collection on.
	 */
	@Override
	public void updateScreenCorners(ArObject object) {
		// corner
		projectPointToScreen(object.getBottomLeft(), object.getScreenPositionBottomLeft());
		projectPointToScreen(object.getBottomRight(), object.getScreenPositionBottomRight());
		projectPointToScreen(object.getTopLeft(), object.getScreenPositionTopLeft());
		projectPointToScreen(object.getTopRight(), object.getScreenPositionTopRight());
	}

	/**
	 * Sets a 45 degree perspective from 1 to 10000 with the view's aspect ratio; 1080x1920 gives
	 * 0.5625. Stores the size and syncs the viewport used by projection.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		aspectRatio2 = (float) width / height;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		float fov = 45.0f;

		float zNear = 1.0f;

		float zFar = 10000.0f;

		Math.tan(0.52359885F);

		GLU.gluPerspective(gl, fov, aspectRatio2, zNear, zFar);

		viewWidth3 = width;
		viewHeight3 = height;

		syncViewport();

	}

	/**
	 * Offsets from the user in metres, divided by scale, become the position. If a radius is set,
	 * the horizontal distance is clamped to at most nearRadius and at least farRadius. With scale
	 * 2, an object 300 m east has lon 150; with nearRadius 100, that distance is over the limit,
	 * so lon and lat are replaced by the point pointAtDistance returns for 100. z is altitude
	 * minus 0.7.
	 */
	@Override
	protected void computeGeoPosition(GeoObject object, Point3D pos) {
		float lon = (float) (Distance.fastConversionGeopointsToMeters(object.getLongitude()
				- arWorld.getLongitude()) / scale);
		float alt = (float) (Distance.fastConversionGeopointsToMeters(object.getAltitude() - arWorld.getAltitude()) / scale);
		float lat = (float) (Distance.fastConversionGeopointsToMeters(object.getLatitude() - arWorld.getLatitude()) / scale);

		// Keep the final position in meters, without touching the original position in lat/lon
		if (nearRadius > 0 || farRadius > 0) {

			// The distance is measured in the plane only; altitude does not affect clamping.
			double distance = Distance.calculateDistance(lon, lat, 0, 0);

			if (nearRadius > 0 && distance > nearRadius) {
				ArMath.pointAtDistance(0, 0, 0, lon, lat, 0, nearRadius, distance, scratchCoords);
				lon = (float) scratchCoords[0];
				lat = (float) scratchCoords[1];
				if (farRadius > 0) {
					// We need to recalculate the distance after moving to the near position.
					distance = Distance.calculateDistance(lon, lat, 0, 0);
				}
			}

			if (farRadius > 0 && distance < farRadius) {
				ArMath.pointAtDistance(0, 0, 0, lon, lat, 0, farRadius, distance, scratchCoords);
				lon = (float) scratchCoords[0];
				lat = (float) scratchCoords[1];
			}

		}

		pos.x = lon;
		pos.y = lat;
		pos.z = alt - 0.7f;
	}

	/**
	 * Once set, the flag stays true for this renderer.
	 */
	private void checkNpotSupport(GL10 gl) {
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);

		if (extensions.contains("GL_OES_texture_npot")) {
			npotTextures = true;
		}
	}

	@Override
	protected void loadPluginTextures(GL10 gl) {
		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.loadTextures(gl);
			}
		}
	}

	/**
	 * Rebuilds the default texture of every list and the texture of each of its objects. If the
	 * collection changes during the pass, the whole pass starts over recursively. The bitmap cache
	 * is cleaned only after a pass has finished.
	 */
	private void loadAllTextures(GL10 gl) {
		if (null != arWorld) {
			// Load the textures (may be regenerate)

			try {
				for (int i = 0; i < arWorld.getArObjectLists().size(); i++) {

					ArObjectList list = (ArObjectList) arWorld.getArObjectLists().get(i);

					if (list != null) {
						Bitmap textureBitmap = arWorld.getBitmapCache().getBitmap(list.getDefaultImageUri());
						list.setDefaultTexture(createTexture(gl, textureBitmap));

						// Look for the global textures for every object
						for (int j = 0; j < list.size(); j++) {
							loadObjectTexture(gl, list.get(j));
						}
					}

				}
			} catch (ConcurrentModificationException e) {
				loadAllTextures(gl);
			}

			arWorld.getBitmapCache().clean();
		}
	}

	/**
	 * A cached texture for the URI is used if present. Otherwise one is built from the bitmap
	 * cache and stored. If it still is not loaded, the object is registered in objectsByImageUri
	 * so uploadPendingTextures can hand it a texture when the bitmap arrives.
	 */
	@Override
	public void loadObjectTexture(GL10 gl, ArObject object) {
		GLTexture texture = getTextureByUri(object.getImageUri());

		// Load the texture and keeps a reference to the cache
		if (texture == null) {
			Bitmap bitmap = arWorld.getBitmapCache().getBitmap(object.getImageUri());
			texture = getOrCreateTexture(gl, bitmap, object.getImageUri());

			if (null == texture || !texture.isLoaded()) {
				// try to load the texture later if is not loaded (may not be in memory)
				objectsByImageUri.add(object.getImageUri(), object);
			}

			if (null == bitmap && ArLog.debugEnabled) {
				ArLog.debug("ARRenderer", "ERROR: the resource " + object.getImageUri()
						+ " has not been loaded. Object Name: " + object.getName());
			}
		}

		object.setTexture(texture);
	}

	/**
	 * Builds a texture only on a cache miss and stores it under uri. A null bitmap returns null
	 * and leaves the cache untouched.
	 */
	@Override
	public GLTexture getOrCreateTexture(GL10 gl, Bitmap bitmap, String uri) {
		if (null == bitmap) {
			return null;
		}

		GLTexture gl_texture = null;

		gl_texture = textureCache3.get(uri);

		if (null == gl_texture) {
			gl_texture = createTexture(gl, bitmap);

			textureCache3.put(uri, gl_texture);
		}

		return gl_texture.copy();
	}

	/**
	 * A null uri gives null without touching the cache.
	 */
	@Override
	public GLTexture getTextureByUri(String uri) {
		if (null == uri) {
			return null;
		}

		GLTexture texture = textureCache3.get(uri);

		if (null != texture) {
			texture = texture.copy();
		}

		return texture;
	}

	/**
	 * Uploads the bitmap to a new GL texture and recycles it, so the caller must not use the
	 * bitmap afterwards. Without NPOT support, a bitmap whose sides are not powers of two is
	 * resized first. The recorded size is still the original one: a 100x60 bitmap is stored as
	 * 100x60.
	 */
	@Override
	public GLTexture createTexture(GL10 gl, Bitmap bitmap) {
		int gl_texture[] = new int[1];

		if (null == bitmap) {
			return null;
		}

		int texture_height = bitmap.getHeight();
		int texture_width = bitmap.getWidth();

		// Resize the bitmap in case it is not a texture of size power of 2, only if the hardware
		// does not support non power of 2 textures.
		if (!npotTextures) {
			// Make sure both are pow of 2
			if (!TextureBitmapUtils.isPowerOfTwo(bitmap)) {
				Bitmap temp = bitmap;
				bitmap = TextureBitmapUtils.resizeToPowerOfTwo(bitmap);
				temp.recycle();
			}
		}

		// Generate a texture pointer and bind it:
		gl.glGenTextures(1, gl_texture, 0);
		// Nearest filtering when minifying and linear when magnifying; texture coordinates wrap by
		// repeating.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, gl_texture[0]);

		// And set the texture specific texture parameters:
		// the quality of the texture:
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// Wrapping
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

		// Use the Android GLUtils to specify a two-dimensional texture image from our bitmap
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		bitmap.recycle();

		// then clean up and return the texture
		return new GLTexture(gl_texture[0]).setSize(texture_width, texture_height);
	}

	/**
	 * Ignored while rendering is off. Otherwise it keeps the newest accelerometer or magnetometer
	 * array and asks for a frame. setGlSurfaceView must have been called before the first event,
	 * because rendering starts on.
	 */
	@Override
	public void onSensorChanged(float[] values, SensorEvent event) {

		if (!rendering) {
			return;
		}

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			gravity = values;
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			geomagnetic = values;
			break;
		}

		glSurfaceView3.requestRender();
	}

	// Ray-picking.
	private Point3D cameraOffset3;

	/**
	 * We do not want to create/garbage collect each time we want to make a touch operation.
	 * For this we keep a queue with all the temporal arrays necessary to make operations.
	 * When the code needs one, it pulls one from the queue, using it.
	 * After finished, the array is re-added to the queue.
	 * 
	 * If the queue is empty, a new array is created.
	 * 
	 * This queue is a "thread safe queue" so touches can happens in the UI thread, and the GL thread can
	 * use or create new arrays without interference
	 */
	private Queue<float[]> touchQueue2;

	/**
	 * Called from onSurfaceChanged so projection uses the current view size.
	 */
	private void syncViewport() {
		viewport3[2] = viewWidth3;
		viewport3[3] = viewHeight3;
	}

	/**
	 * 图片触摸数据处理
	 */
	@Override
	public void unprojectTouch(float x, float y, Ray ray) {
		// Arrays are taken from the pool and returned after use. An empty pool means a new one is
		// made, so the pool only grows to the number of calls running at once.
		float[] coords = touchQueue2.poll();

		if (null == coords) {
			coords = new float[4];
		} else {
			coords[3] = 0;
			coords[2] = 0;
			coords[1] = 0;
			coords[0] = 0;
		}

		// y is flipped from screen to GL orientation, and the point is unprojected at window depth
		// 0.9. The ray then points from the camera offset toward that point.
		GLU.gluUnProject(x, viewHeight3 - y, 0.9f, matrices3.modelView, 0, matrices3.projection, 0, viewport3, 0,
				coords, 0);

		// Divide by the 4 dimension
		if (coords[3] != 0) {
			coords[0] = coords[0] / coords[3];
			coords[1] = coords[1] / coords[3];
			coords[2] = coords[2] / coords[3];
		}

		ray.setDirection(coords[0] - cameraOffset3.x, coords[1] - cameraOffset3.y, coords[2] - cameraOffset3.z);

		touchQueue2.add(coords);
	}

	@Override
	public void projectPointToScreen(Point3D pos, Point3D screenPoint) {
		float[] coords = touchQueue2.poll();

		if (coords == null) {
			coords = new float[4];
		}

		projectPointToScreen(pos.x, pos.y, pos.z, screenPoint, touchQueue2.poll());

		touchQueue2.add(coords); // done
	}

	/**
	 * Projects using the caller's scratch array.
	 */
	@Override
	public void projectPointToScreen(Point3D pos, Point3D screenPoint, float[] coords) {
		projectPointToScreen(pos.x, pos.y, pos.z, screenPoint, coords);
	}

	/**
	 * Projects with the matrices from the last frame and flips y to screen orientation. With
	 * viewHeight3 1920, a GL y of 400 becomes a screen y of 1520. A null coords array is replaced
	 * by a new one.
	 */
	@Override
	public void projectPointToScreen(float x, float y, float z, Point3D screenPoint, float[] coords) {
		if (null == coords) {
			coords = new float[4];
		} else {
			// reuse the array
			coords[3] = 0;
			coords[2] = 0;
			coords[1] = 0;
			coords[0] = 0;
		}

		GLU.gluProject(x, y, z, matrices3.modelView, 0, matrices3.projection, 0, viewport3, 0, coords, 0);

		// Divide by the 4 dimension
		if (coords[3] != 0) {
			coords[0] = coords[0] / coords[3];
			coords[1] = coords[1] / coords[3];
			coords[2] = coords[2] / coords[3];
		}

		// Return the screen position of the point
		screenPoint.x = coords[0];
		screenPoint.y = viewHeight3 - coords[1];
		screenPoint.z = coords[2];

		if (screenPoint.x > 0 && screenPoint.x < 2000 && screenPoint.y > 0 && screenPoint.y < 1000) {
			System.out.println("come in getScreenCoordinates222222: " + screenPoint.x + ", " + screenPoint.y);
		}

	}

	/**
	 * The same flag gates drawing and sensor handling.
	 */
	@Override
	public void setSensorsEnabled(boolean sensorsToggled) {
		this.rendering = sensorsToggled;
	}

	/**
	 * Receives the rate computed in drawArObjectLists about once per second while FPS counting is
	 * on.
	 */
	public interface FpsUpdatable {
		public void onFpsUpdate(float fps);
	}

	/**
	 * Pairs a loaded bitmap with its URI until the GL thread uploads it.
	 */
	class PendingBitmap {
		Bitmap bitmap;
		String uri;

		private PendingBitmap() {
		}
	}

	public interface GLSnapshotCallback {
		public void onSnapshotTaken(final Bitmap bitmap);
	}

	/**
	 * The rendered objects.
	 * The call of onArObjectsRendered() is made inside the gl thread.
	 */
	private List<ArObject> renderedList;

	/**
	 * Set by setCollectDebugInfo; when true, drawObject also projects each object's four corners.
	 */
	private boolean collectRendered;

	protected List<ArPlugin> plugins3;

	/**
	 * May be called off the GL thread, so it only queues the bitmap; onDrawFrame uploads it.
	 */
	@Override
	public void onExternalBitmapLoaded(BitmapCache bitmapCache, String id, Bitmap bitmap) {
		PendingBitmap pendingBitmap = new PendingBitmap();
		pendingBitmap.uri = id;
		pendingBitmap.bitmap = bitmap;
		synchronized (pendingBitmaps) {
			pendingBitmaps.add(pendingBitmap);
		}
	}

	/**
	 * Gives the new texture to every object waiting on uri, as long as the texture is loaded. The
	 * entry is removed once objects were found, whether or not any were updated. A null uri, or a
	 * uri nobody waits on, does nothing.
	 */
	private synchronized void uploadPendingTextures(GL10 gl,
			String uri,
			Bitmap bitmap,
			ArObjectStore<ArObject> objectCacheById) {
		if (uri == null) {
			return;
		}

		ArrayList<ArObject> objects = objectCacheById.get(uri);
		if (objects == null) {
			return;
		}

		GLTexture texture = getOrCreateTexture(gl, bitmap, uri);

		for (int i = 0; i < objects.size() && texture.isLoaded(); i++) {
			ArObject object = objects.get(i);
			object.setTexture(texture);
		}

		objectCacheById.remove(uri);
	}

	/**
	 * Turns corner projection in drawObject on or off.
	 */
	@Override
	public void setCollectDebugInfo(boolean collectDebug) {
		collectRendered = collectDebug;
	}

	/**
	 * Starts every plugin under pluginLock, in list order.
	 */
	@Override
	public void startPlugins() {
		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.start();
			}
		}
	}

	@Override
	public void stopPlugins() {
		synchronized (pluginLock) {
			for (ArPlugin plugin : plugins3) {
				plugin.stop();
			}
		}
	}

	/**
	 * Sets the distance below which drawObject draws an object even if its renderable declines.
	 */
	@Override
	public void setMaxRenderDistance(float maxDistance) {
		this.maxDistance = maxDistance;
	}

	@Override
	public float getMaxRenderDistance() {
		return maxDistance;
	}

	/**
	 * Values of zero or less are ignored, which keeps the division in computeGeoPosition valid.
	 */
	@Override
	public void setObjectScale(float scale) {
		if (scale <= 0) {
			return;
		}

		this.scale = scale;
	}

	@Override
	public float getObjectScale() {
		return this.scale;
	}

	/**
	 * Becomes the eye's z position in onDrawFrame's look-at.
	 */
	@Override
	public void setCameraDistance(float cameraDistance) {
		this.cameraDistance3 = cameraDistance;
	}

	@Override
	public float getCameraDistance() {
		return this.cameraDistance3;
	}
}
