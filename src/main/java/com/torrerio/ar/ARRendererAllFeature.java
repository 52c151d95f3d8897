/*
 * Renders an augmented-reality scene with OpenGL ES 1.x and keeps screen labels for the drawn
 * objects in an Android overlay. Each frame builds a device rotation from accelerometer and
 * magnetometer readings, converts geographic polygons, lines, points and two fixed boxes from
 * longitude/latitude into metres around the World's position, and then draws the World's AR
 * objects and the plugins. Textures are cached by image URI in a static map, and bitmaps that
 * arrive later through onExternalBitmapLoaded are queued and uploaded on the GL thread during the
 * next frame. Projected screen centres of visible objects are kept in lists guarded by
 * objectNames; while isMapReady holds, a handler message sent at most every 200 ms runs
 * layoutLabels, which rebuilds Button labels and pushes overlapping ones upward. setWorld,
 * setContext, setGlSurfaceView and setOverlayLayout must run before frames and sensor events
 * arrive, and onSurfaceChanged must run before projection, because it fills the viewport.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 渲染器主要类
 *
 */
class ARRendererAllFeature extends ARRenderer implements GLSurfaceView.Renderer, ArSensorListener,
		BitmapCache.OnExternalBitmapLoadedCacheListener {

	//快照回调
	public interface GLSnapshotCallback {
		/**
		 * Receives the bitmap from captureFrame, taken after all drawing of a frame in which a
		 * snapshot was requested.
		 */
		void onSnapshotTaken(Bitmap bitmap2);
	}

	//帧率更新回调
	public interface FpsUpdatable {
		/**
		 * Receives the frames-per-second value computed in drawArObjectLists at the end of each
		 * window longer than one second, and only while fpsLogging is on.
		 */
		void onFpsUpdate(float fps);
	}

	/**
	 * Callback for lists of drawn objects; drawObjectList passes visibleObjects to
	 * notifyObjectsDrawn only when isLabelsReady returns true.
	 */
	public interface ObjectDrawedListener {
		void objectDrawed(List<ArObject> arobjectList);
	}

	public static float defaultScale = 400f;

	// Texture caching ************************************************************
	/**
	 * 纹理缓存。HashMap方式，键为图片路径，值为GL纹理
	 */
	private static HashMap<String, GLTexture> textureCache2 = new HashMap<String, GLTexture>();

	/**
	 * 等待纹理加载的AR对象，按图片路径分组
	 */
	private static ArObjectStore<ArObject> pendingObjects2 = new ArObjectStore<ArObject>();
	/**
	 * 异步加载完成、等待上传为纹理的位图
	 */
	private static ArrayList<ExternalBitmapEntry> pendingBitmaps = new ArrayList<ARRendererAllFeature.ExternalBitmapEntry>();

	/**
	 * Passed as the inclination output of SensorManager.getRotationMatrix every frame; it is
	 * static, so every renderer instance shares it.
	 */
	private static final float[] inclinationMatrix2 = new float[16];

	// 当前定位位置
	private static Point2D localPosition = null;

	public static boolean debugMode = false;

	public static int frameCounter = 0;
	// Global objects *********************************************************
	/** 半径限制计算的临时结果 */
	private static final double[] tempPosition = new double[3];
	//FPS
	private FpsUpdatable fpsListener2;
	/** 快照回调 */
	private GLSnapshotCallback snapshotCallback2;
	/** The {@link OnArObjectRenderedListener} that will receive the callback calls. */
	private OnArObjectRenderedListener arObjectRenderedListener;
	/** The world rendered by this renderer. */
	private World world2;
	/** 底纹模型的顶点索引 */
	private ByteBuffer boxIndices;
	/** A {@link FloatBuffer} that holds the line vertices. */
	private FloatBuffer geoLineVertices;
	/** 第二个底纹模型的顶点索引 */
	private ByteBuffer box2Indices;
	/** A {@link FloatBuffer} that holds the line colors. */
	private FloatBuffer geoLineColors;
	/** View的宽度 */
	private int viewWidth2;
	/** A {@link FloatBuffer} that holds the polygon vertices. */
	private FloatBuffer polygonVertexBuffer;
	/** 线几何对象集合 */
	private Map<Integer, Point2Ds> lineGroups;
	/** View的高度 */
	private int viewHeight2;

	/** A {@link FloatBuffer} that holds the outline vertices. */
	private FloatBuffer outlineVertexBuffer;
	/** 多边形集合 */
	private Map<Integer, Point2Ds> polygonGroups;
	/** 摄像机在z轴上的位置 */
	private float cameraDistance2;
	/** 屏幕旋转 */
	private int displayRotation2;
	/** A {@link FloatBuffer} that holds the fill vertices. */
	private FloatBuffer fillVertexBuffer;

	/** A {@link FloatBuffer} that holds the fill color. */
	private FloatBuffer fillColorBuffer;

	/** 最大半径 */
	private float maxRadius;
	/** A {@link FloatBuffer} that holds the outline color. */
	private FloatBuffer outlineColorBuffer;
	/** 最小半径  */
	private float minRadius;
	/** A {@link FloatBuffer} that holds the edge color. */
	private FloatBuffer fillEdgeColorBuffer;

	/** A {@link FloatBuffer} that holds the point vertices. */
	private FloatBuffer pointVertexBuffer;
	/** A {@link FloatBuffer} that holds the point colors. */
	private FloatBuffer pointColorBuffer;
	/** 是否请求快照 */
	private boolean snapshotRequested2;

	/**
	 * Direct native-order buffer holding the first box's eight converted vertices; buildBoxBuffers
	 * replaces it on every frame.
	 */
	private FloatBuffer boxVertexBuffer;
	/** 底纹模型每个顶点的颜色 */
	private FloatBuffer boxColorBuffer;
	/** 是否启用渲染 */
	private boolean renderEnabled;

	/**
	 * Direct buffer holding the second box's eight converted vertices; buildBox2Buffers rebuilds
	 * it on every frame.
	 */
	private FloatBuffer box2VertexBuffer;
	/** 第二个底纹模型每个顶点的颜色 */
	private FloatBuffer box2ColorBuffer;
	/** 是否支持非2次幂纹理（GL_OES_texture_npot） */
	private boolean npotSupported2;

	private boolean initialized = false;
	/** AR对象是否进行绘制。(绘制为 true, 否则为 false) */
	private boolean drawArObjects = false;
	/**
	 * onSensorChanged asks this surface for a render on each sensor event, so it must be set
	 * before sensors deliver values.
	 */
	private GLSurfaceView glSurfaceView2 = null;
	/** 传感器数值 */
	private float[] accelerometerValues = new float[3];
	/**
	 * onSensorChanged stores the reference to the caller's array here, not a copy; onDrawFrame
	 * combines it with accelerometerValues.
	 */
	private float[] magnetometerValues = new float[3];
	/** 旋转矩阵 */
	private float[] rotationMatrix2 = new float[16];
	/** 重新映射坐标系后的旋转矩阵 */
	private float[] remappedMatrix2 = new float[16];
	/** 模型视图矩阵和投影矩阵 */
	private ArCameraMatrices matrices2 = new ArCameraMatrices();
	/** 插件同步锁 */
	protected Object lock = new Object();
	/** 是否统计帧率 */
	private boolean fpsLogging = false;
	/** 帧率统计的开始时间 */
	private long fpsStartTime2 = System.currentTimeMillis();
	/**
	 * Counts frames in the current FPS window; reset to 0 after each report.
	 */
	private float frameCount2 = 0;
	/**
	 * Supplies the display density and the Button/LinearLayout constructors in layoutLabels;
	 * setContext ignores null, so once set it is kept.
	 */
	private Context context2 = null;
	/**
	 * screenXs2, screenYs2 and objectNames are parallel lists: the same index gives one visible
	 * object's projected x, y and name. drawObjectList writes them and layoutLabels reads them,
	 * each holding the objectNames monitor.
	 */
	private ArrayList<Float> screenXs2 = new ArrayList<Float>();
	private ArrayList<Float> screenYs2 = new ArrayList<Float>();
	private ArrayList<String> objectNames = new ArrayList<String>();
	/**
	 * Every non-null object handed to drawObject this frame, whether or not it passed the
	 * visibility checks; onDrawFrame clears it each frame.
	 */
	private ArrayList<ArObject> renderedObjects2 = new ArrayList<ArObject>();
	/**
	 * Container that receives one vertical label layout per visible object; when it is null, label
	 * views are built but not attached.
	 */
	RelativeLayout overlayLayout2 = null;
	public ArrayList<String> labelTexts = new ArrayList<String>();
	public ArrayList<Double> xCoords = new ArrayList<Double>();
	public ArrayList<Double> yCoords = new ArrayList<Double>();
	/**
	 * Current label rectangles in density-independent units; setLabelRects replaces the reference,
	 * and hasOverlapInRange tests against it.
	 */
	ArrayList<Rect> labelRects2 = new ArrayList<Rect>();
	// 当前定位位置
	private Point2D centerPoint2 = null;
	/**
	 * Returned by isMapReady; while true, drawObject skips renderable.draw and onDrawFrame sends
	 * throttled relayout messages.
	 */
	boolean sensorActive = false;
	/**
	 * Returned by isLabelsReady; gates the notifyObjectsDrawn call in drawObjectList.
	 */
	boolean overlapChecked = false;

	// 线几何对象*************************************************************
	/** Holds the line vertices. */
	private float[] lineVertices = null;

	/** Holds the line colors */
	private float[] lineColors = null;
	/**
	 * Raw longitude/latitude/-1 triplets collected from lineGroupSource each frame before
	 * conversion.
	 */
	private ArrayList<Float> lineVertexList = new ArrayList<Float>();
	private ArrayList<Float> lineColorList = new ArrayList<Float>();

	/** Holds the polygon vertices. */
	private float[] polygonVertices = null;
	/** Holds the outline vertices. */
	private float[] outlineVertices = null;
	private float[] pointVerticesCache = null;

	/** Holds the fill vertices. */
	private float[] fillVertices = null;
	/** Holds the edge colors. */
	private float[] fillEdgeColors = null;
	/** Holds the fill colors. */
	private float[] fillColors = null;
	/** Holds the outline colors. */
	private float[] outlineColors = null;
	/** Temp colors. */
	private float[] tmpColors = null;

	/**
	 * Both lists receive the same raw triplet for every polygon point; they are converted
	 * separately so the outline copy can take its own height.
	 */
	private ArrayList<Float> polygonVertexList = new ArrayList<Float>();
	private ArrayList<Float> outlineVertexList = new ArrayList<Float>();

	private ArrayList<Float> reservedList = new ArrayList<Float>();

	/** Contains the point vertices */
	private float[] pointVertices = null;

	/** Contains the point colors */
	private float[] pointColors = null;

	/**
	 * Raw point triplets; buildPointBuffers draws only when this is non-empty and uses size / 3 as
	 * the vertex count.
	 */
	private ArrayList<Float> pointVertexList = new ArrayList<Float>();

	// 底纹模型****************************************************************
	private float[] boxVertices = null;
	/**
	 * RGBA per box vertex, four floats for each of the eight vertices.
	 */
	private float[] boxColors = null;

	/**
	 * Converted vertices and colours of the second box, rebuilt every frame like the first box.
	 */
	private float[] box2Vertices = null;
	private float[] box2Colors = null;

	// 顶点坐标（经纬度）
	private float[] boxCorners = { 116.51213f, 39.991802f, -1f, 116.51213f, 39.99182f, -1f, 116.512146f, 39.99182f, -1f,
			116.512146f, 39.991802f, -1f,

			// Back face
			116.51213f, 39.991802f, -1f, 116.51213f, 39.99182f, -1f, 116.512146f, 39.99182f, -1f, 116.512146f,
			39.991802f, -1f, };

	// 顶点索引，每三个索引组成一个三角形
	private byte boxIndexData[] = new byte[] { 0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3, 3, 7, 4, 3, 4, 0, 4,
			7, 6, 4, 6, 5, 3, 0, 1, 3, 1, 2 };

	// 顶点坐标（经纬度）
	private float[] box2Corners = { 116.511925f, 39.99175f, -1f, 116.51201f, 39.99175f, -1f, 116.51201f, 39.99167f, -1f,
			116.511925f, 39.99167f, -1f,

			// Back face
			116.511925f, 39.99175f, -1f, 116.51201f, 39.99175f, -1f, 116.51201f, 39.99167f, -1f, 116.511925f, 39.99167f,
			-1f, };
	// 顶点索引，每三个索引组成一个三角形
	private byte box2IndexData[] = new byte[] { 0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3, 3, 7, 4, 3, 4, 0, 4,
			7, 6, 4, 6, 5, 3, 0, 1, 3, 1, 2 };

	private ArRenderState renderState2 = new ArRenderState();
	private ArSensorFilter renderCache = new ArSensorFilter();
	private ArrayList<Button> nameButtons = new ArrayList<Button>();

	private ArrayList<Button> distanceButtons = new ArrayList<Button>();

	private ArrayList<Float> unusedFloats = new ArrayList<Float>();

	private ArrayList<Integer> labelXPositions = new ArrayList<Integer>();

	private ArrayList<Integer> labelYPositions = new ArrayList<Integer>();

	/**
	 * labelNameButtons, labelDistanceButtons and labelLayouts2 are parallel: index k holds the two
	 * buttons and the vertical layout of one label, so layoutLabels can remove all three views
	 * together before building the next set.
	 */
	private ArrayList<Button> labelNameButtons = new ArrayList<Button>();

	private ArrayList<Button> labelDistanceButtons = new ArrayList<Button>();

	private ArrayList<LinearLayout> labelLayouts2 = new ArrayList<LinearLayout>();

	// 在UI线程中重新布置标注
	Handler uiHandler2 = new Handler() {
		// Built with the no-argument Handler constructor, so it runs on the Looper of the thread
		// that created the renderer; requestRepaint posts to it from the GL thread so that
		// layoutLabels, which changes views, does not run on the GL thread.
		@Override
		public void handleMessage(Message msg) {
			// Only this message code triggers a relayout; other messages are ignored.
			if (msg.what == 0xFF05) {
				layoutLabels(ARRendererAllFeature.this.centerPoint2);
			}
		}
	};
	/**
	 * Time of the last relayout request; onDrawFrame compares it with currentTime2 so that at most
	 * one request goes out per 200 ms.
	 */
	long lastUiRequestTime = System.currentTimeMillis();
	long currentTime2 = System.currentTimeMillis();

	/** 四个角点的地理坐标 */
	private Point2D topRightGeo = new Point2D(116.512355, 39.991882);
	private Point2D bottomRightGeo = new Point2D(116.51235, 39.991758);
	private Point2D bottomLeftGeo = new Point2D(116.512252, 39.991754);
	private Point2D topLeftGeo = new Point2D(116.512251, 39.991804);

	/**
	 * Scratch four-float array that drawObject reuses for projecting each object's centre,
	 * avoiding an allocation per object.
	 */
	private float[] screenPosition = new float[4];

	/** 线几何对象数据源 */
	public Map<Integer, Point2Ds> lineGroupSource = new HashMap<Integer, Point2Ds>();

	/** 多边形数据源 */
	public Map<Integer, Point2Ds> polygonGroupSource = new HashMap<Integer, Point2Ds>();

	//viewport视口：将投射变换后的场景配置到视图的某个区域
	private final int[] viewport2 = new int[4];

	// 超过此距离的对象不绘制
	private float visibleDistance = 100;

	// 经纬度换算为米后的缩放比例
	private float plotScale = 2;

	/**
	 * Set by setWorld, which may run off the GL thread, and consumed in onDrawFrame so that
	 * texture creation happens with the GL context current.
	 */
	private boolean needsTextureReload2 = false;

	/**
	 * Camera offset subtracted from unprojected touch points and used as the reference for objects
	 * that face the camera; it starts and stays at the origin in this code.
	 */
	private Point3D cameraOffset2;

	/**
	 * Pool of float[4] scratch arrays for projection and unprojection; a ConcurrentLinkedQueue, so
	 * polling and returning from different threads does not corrupt it.
	 */
	private Queue<float[]> pooledArrays;

	/**
	 * Objects that passed every check in drawObject this frame; cleared in onDrawFrame, then given
	 * to the rendered-objects listener and used to build the label lists.
	 */
	private List<ArObject> visibleObjects;

	/**
	 * When true, drawObject also projects the four corner points of each visible object.
	 */
	private boolean debugDraw;

	//AR系统插件
	protected List<ArPlugin> plugins2;

	// end Private members *****************************************************

	public ARRendererAllFeature() {
		// Rendering and sensor intake start enabled; onDrawFrame and onSensorChanged return at
		// once while this flag is false.
		this.setSensorsEnabled(true);
		cameraOffset2 = new Point3D(0, 0, 0);

		pooledArrays = new ConcurrentLinkedQueue<float[]>();
		visibleObjects = new ArrayList<ArObject>();
		debugDraw = false;
		plugins2 = new ArrayList<ArPlugin>();
		// Both positions start at the same fixed longitude/latitude. centerPoint2 is what the
		// handler passes to layoutLabels; localPosition is static, so each new renderer overwrites
		// it, and onDrawFrame only reads and logs it.
		centerPoint2 = new Point2D(116.512255196021, 39.9918067479341); 
		localPosition = new Point2D(116.512255196021, 39.9918067479341);
	}

	@Override
	public void setOverlayEnabled(boolean overlayEnabled) {
		// Only decides whether onDrawFrame calls drawArObjectLists; the geographic shapes are
		// drawn either way.
		drawArObjects = overlayEnabled;
	}

	@Override
	public void setGlSurfaceView(GLSurfaceView glSurfaceView) {
		glSurfaceView2 = glSurfaceView;
	}

	@Override
	public void setLabelRects(ArrayList<Rect> labelRects) {
		// A null list is ignored and the previous rectangles stay in place.
		if (labelRects == null) {
			return;
		}
		// Empties the list currently held, which can be a list a caller passed earlier, and then
		// keeps the new list itself rather than a copy.
		labelRects2.clear();
		labelRects2 = labelRects;
	}

	@Override
	public boolean isLabelsReady() {
		return overlapChecked;
	}

	@Override
	public boolean isMapReady() {
		return sensorActive;
	}

	@Override
	public void setContext(Context context) {
		if (context != null) {
			context2 = context;
		}
	}

	@Override
	public void setDisplayRotation(int displayRotation) {
		displayRotation2 = displayRotation;
	}

	@Override
	public void setOverlayLayout(RelativeLayout overlayLayout) {
		overlayLayout2 = overlayLayout;
	}

	@Override
	public void layoutLabels(Point2D centerPoint) {
		// Nothing is laid out until drawObjectList has filled all three lists at least once with
		// visible objects.
		if (screenXs2.size() == 0 || screenYs2.size() == 0 || objectNames.size() == 0) {
			System.out.println("arControl2 param errr.");
			return;
		}
		// 屏幕密度
		double scaleDPI = context2.getResources().getDisplayMetrics().density;
		
		//标注名称集合
		ArrayList<String> tmpLabelText = new ArrayList<String>();
		//标注x坐标集合
		ArrayList<Integer> tmpScreenX = new ArrayList<Integer>();
		//标注y坐标集合
		ArrayList<Integer> tmpScreenY = new ArrayList<Integer>();
	
		// Copies under the same monitor that drawObjectList holds while rewriting the lists, so a
		// frame cannot change them halfway through the copy; the casts truncate, e.g. 481 / 3 =
		// 160.33 becomes 160.
		synchronized (objectNames) {
			for (int i = 0; i < objectNames.size(); i++) {
				tmpLabelText.add(objectNames.get(i));
			}
			for (int i = 0; i < screenXs2.size(); i++) {
				tmpScreenX.add((int) (screenXs2.get(i) / scaleDPI));
			}
			for (int i = 0; i < screenYs2.size(); i++) {
				tmpScreenY.add((int) (screenYs2.get(i) / scaleDPI));
			}
		}
		System.out.println("------------------------------------");
		System.out.println("PrintScreenY begin.");
		// One 80x50 rectangle per label at its unshifted position, e.g. (100, 200) gives left 100,
		// top 200, right 180, bottom 250; these stay fixed and supply the shift amounts below.
		ArrayList<Rect> sourceRects = new ArrayList<Rect>();
		for (int i = 0; i < tmpScreenX.size(); i++) {
			int tmpX = tmpScreenX.get(i);
			int tmpY = tmpScreenY.get(i);
			Rect rect = new Rect();
			rect.set(tmpX, tmpY, tmpX + 80, tmpY + 50);
			sourceRects.add(rect);
			System.out.print(" " + tmpY);
		}
		System.out.println("PrintScreenY end.");
		setLabelRects(sourceRects);
		// 与前面的标注重叠时向上移动
		for (int i = 0; i < tmpLabelText.size() - 1; i++) {
			int x = tmpScreenX.get(i);
			int y = tmpScreenY.get(i);
			Rect currRect = makeLabelRect(x, y);
			Rect backupRect = labelRects2.get(i);
			for (int j = i + 1; j < tmpLabelText.size(); j++) {
				if (rectsOverlap(currRect, makeLabelRect(tmpScreenX.get(j), tmpScreenY.get(j)))) {
					tmpScreenY.set(
							j,
							tmpScreenY.get(j)
									- Math.abs(sourceRects.get(j).bottom - sourceRects.get(i).top));
				}
			}
		}
		// Rectangles at the final, shifted positions become the stored label rectangles.
		ArrayList<Rect> outRects = new ArrayList<Rect>();
		for (int g = 0; g < tmpScreenX.size(); g++) {
			int tmpX = tmpScreenX.get(g);
			int tmpY = tmpScreenY.get(g);
			Rect rect = new Rect();
			rect.set(tmpX, tmpY, tmpX + 80, tmpY + 50);
			outRects.add(rect);
		}
		setLabelRects(outRects);
		// Removes the views built by the previous layout, using the parallel lists, before
		// rebuilding them, so labels do not pile up.
		for (int k = 0; k < labelNameButtons.size(); k++) {
			overlayLayout2.removeView(labelNameButtons.get(k));
			overlayLayout2.removeView(labelDistanceButtons.get(k));
			overlayLayout2.removeView(labelLayouts2.get(k));
		}
		labelNameButtons.clear();
		labelDistanceButtons.clear();
		labelLayouts2.clear();
		int count = tmpLabelText.size();
		System.out.println("count222222: " + count);
		for (int m = 0; m < tmpLabelText.size(); m++) {
			int tmpX = tmpScreenX.get(m);
			int tmpY = tmpScreenY.get(m);
			String tmpName = tmpLabelText.get(m);
			
			// Each label gets a fresh name button, distance button and vertical layout; the name
			// button's tag holds an empty rectangle list.
			Button nameButton = new Button(context2);
			Button distanceButton = new Button(context2);
			LinearLayout tmpLayout = new LinearLayout(context2);
			labelNameButtons.add(nameButton);
			labelDistanceButtons.add(distanceButton);
			labelLayouts2.add(tmpLayout);
			ArrayList<Rect> overlapRects = new ArrayList<Rect>();
			nameButton.setTag(overlapRects);
			addLabelViews(tmpX, tmpY, (float) scaleDPI, tmpName, "257", nameButton, distanceButton,
					tmpLayout, null);
		}
	}

	@Override
	public boolean rectsOverlap(Rect rect1, Rect rect2) {
		// Edges are inclusive, so rectangles that only touch count as overlapping: (0,0,80,50) and
		// (80,50,160,100) overlap because 80 >= 80 and 50 >= 50.
		return rect1.right >= rect2.left && rect1.left <= rect2.right
				&& rect1.bottom >= rect2.top && rect1.top <= rect2.bottom;
	}

	@Override
	public boolean hasOverlapInRange(Rect rect, int start, int end) {
		// Returns false when either bound is past the stored list; start equal to the size is
		// allowed and simply finds nothing.
		if (start > labelRects2.size() || end > labelRects2.size())
			return false;

		int lx = rect.left;
		int ly = rect.top;
		int rx = rect.right;
		int ry = rect.bottom;

		for (int i = start; i < end; i++) {
			Rect tempRect = labelRects2.get(i);
			int lxx = tempRect.left;
			int lyy = tempRect.top;
			int rxx = tempRect.right;
			int ryy = tempRect.bottom;
			boolean overlaps = rectsOverlap(tempRect, rect);
			// A stored rectangle identical to the query rectangle is not counted, so the query's
			// own entry in the list is not reported as an overlap.
			if ((lx != lxx || ly != lyy || rx != rxx || ry != ryy) && overlaps) {
				return true;
			}
		}
		return false;
	}

	//发送重新布置标注的消息
	@Override
	public void requestRepaint() {
		// obtainMessage takes a recycled Message from the global pool rather than allocating a new
		// one.
		Message message = uiHandler2.obtainMessage();
		message.what = 0xFF05;
		uiHandler2.sendMessage(message);
	}

	@Override
	public Rect makeLabelRect(int x, int y) {
		Rect rect = new Rect();
		// Same 80x50 dp size as the rectangles built in layoutLabels, so overlap tests and stored
		// rectangles agree.
		rect.set(x, y, x + 80, y + 50);
		return rect;
	}

	@Override
	public void addLabelViews(final int screenX, final int screenY, float scaleDPI,
			final String labelText, String distMeter, Button nameButton, Button distanceButton,
			LinearLayout tmpLayout, Point2D destObjectPos) {
		if (nameButton == null || distanceButton == null || tmpLayout == null) {
			return;
		}

		// Turns dp back into pixels for the margins, e.g. 160 dp at density 3 gives 480 px.
		int scaleX = (int) (screenX * scaleDPI);
		int scaleY = (int) (screenY * scaleDPI);

		// 名称Button风格
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams((int) (80 * scaleDPI),
				(int) (30 * scaleDPI), 1);
		nameButton.setLayoutParams(nameParams);
		nameButton.setGravity(Gravity.CENTER_VERTICAL);
		nameButton.setSingleLine(true);
		nameButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		nameButton.setGravity(Gravity.CENTER);
		nameButton.setBackgroundColor(Color.parseColor("#d1fdfdfd"));
		nameButton.setTextColor(Color.parseColor("#2ea5e1"));
		nameButton.setText(labelText);
		// 距离Button风格
		LinearLayout.LayoutParams distanceParams = new LinearLayout.LayoutParams((int) (80 * scaleDPI),
				(int) (20 * scaleDPI), 1);
		distanceButton.setLayoutParams(distanceParams);
		distanceButton.setGravity(Gravity.CENTER_VERTICAL);
		distanceButton.setSingleLine(true);
		distanceButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
		distanceButton.setGravity(Gravity.CENTER);
		distanceButton.setBackgroundColor(Color.parseColor("#4F2ea5e1"));
		distanceButton.setTextColor(Color.parseColor("#ffffff"));
		distanceButton.setText(distMeter);
		// 创建 LayoutParams
		RelativeLayout.LayoutParams tmpLinearParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are set through MarginLayoutParams and copied into new RelativeLayout
		// parameters; the left and top margins place the label at the object's scaled screen
		// position inside overlayLayout2.
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(tmpLinearParams);
		layoutParams.leftMargin = scaleX;
		layoutParams.topMargin = scaleY; 
		tmpLinearParams = new RelativeLayout.LayoutParams(layoutParams);
		tmpLayout.setLayoutParams(tmpLinearParams);
		tmpLayout.setOrientation(LinearLayout.VERTICAL);
		// The distance button is added first, so in the vertical layout it sits above the name.
		tmpLayout.addView(distanceButton);
		tmpLayout.addView(nameButton);
		tmpLayout.setVisibility(View.VISIBLE);

		// 名称和距离的点击事件
		tmpLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(world2.getContext(),
						"??????: " + labelText + ", ????X: " + screenX + " ????Y: " + screenY,
						Toast.LENGTH_LONG).show();
			}
		});
		// 添加布局
		if (overlayLayout2 != null) {
			// With no overlay layout the label views are created but never attached.
			overlayLayout2.addView(tmpLayout);
		}
	}

	@Override
	public void setWorld(World world) {
		// Registers this renderer so that bitmaps loaded later arrive through
		// onExternalBitmapLoaded and join the pending queue.
		this.world2 = world;
		this.world2.getBitmapCache().setOnExternalBitmapLoadedCacheListener(this);
		// 重新加载纹理
		needsTextureReload2 = true;
		// Plugins are told about the new World while the plugin lock is held.
		synchronized (lock) {
			for (ArPlugin tempPlugin : plugins2) {
				tempPlugin.onWorldSet(world2, this);
			}
		}
	}

	/**
	 * Runs whenever the GL context is (re)created; texture names from an earlier context are no
	 * longer valid there, so the cache is emptied and every texture is rebuilt below.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		// 检测GL_OES_texture_npot支持
		checkNpotSupport(gl);
		// 禁止抖动
		gl.glDisable(GL10.GL_DITHER);
		// 启用贴图
		gl.glEnable(GL10.GL_TEXTURE_2D);// GL_TEXTURE_2D表示2D纹理
		// 启用平滑着色
		gl.glShadeModel(GL10.GL_SMOOTH);
		// 启用深度测试
		gl.glEnable(GL10.GL_DEPTH_TEST);

		// 启动Alpha混合
		gl.glEnable(GL10.GL_BLEND);
		//GL_SRC_ALPHA:源图像的alpha值作为源混合因子
		//GL_ONE_MINUS_SRC_ALPHA:1减源图像的alpha值作为目标混合因子
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Discards texels with alpha 0, so transparent parts of textures neither cover nor write
		// depth over what lies behind them.
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_NOTEQUAL, 0);// 丢弃完全透明的像素

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		// Works with the GL_CW front-face setting applied in the draw methods: clockwise triangles
		// are kept and counter-clockwise ones dropped.
		gl.glEnable(GL10.GL_CULL_FACE);// 启动多边形剔除
		gl.glCullFace(GL10.GL_BACK);// 剔除多边形的背面

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		// The static cache is shared by every instance and cleared here before textures are
		// recreated.
		textureCache2.clear();
		ArLog.info("ARRenderer", "Loading textures...");
		reloadTextures(gl);
		loadPluginTextures(gl);
		ArLog.info("ARRenderer", "TEXTURES LOADED");
	}

	@Override
	public void onDrawFrame(GL10 gl) 
	{
		// While rendering is disabled the frame is left untouched, not even cleared.
		if (!renderEnabled)
			return;
		long now = System.currentTimeMillis();

		// 由重力和磁场数值计算旋转矩阵
		SensorManager.getInclination(inclinationMatrix2);
		// Builds the 4x4 device-to-world rotation from the gravity and magnetic-field vectors;
		// with 16-element arrays, getRotationMatrix fills the OpenGL-sized form.
		SensorManager.getRotationMatrix(rotationMatrix2, inclinationMatrix2, accelerometerValues,
				magnetometerValues);
		double localX = localPosition.getX();
		double localY = localPosition.getY();
		System.out.println("local position:" + "x" + localX + "   " + "y:" + localY);
		// Extra fixed rotation of -2.5 degrees about z, applied after the sensor rotation.
		final float rotZ2 = -2.5f; // z-axis is vertical
		// 重新映射旋转矩阵的坐标系
		SensorManager.remapCoordinateSystem(rotationMatrix2, SensorManager.AXIS_Y,
				SensorManager.AXIS_MINUS_X, remappedMatrix2);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		// Clockwise winding counts as front-facing, matching the back-face culling set in
		// onSurfaceCreated.
		gl.glFrontFace(GL10.GL_CW);
		//此函数指定了哪一个矩阵是后继的矩阵操作的目标
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		//用单位矩阵重置当前矩阵
		gl.glLoadIdentity();
		// 按屏幕方向旋转
		switch (displayRotation2) {
		case 0:
			gl.glRotatef(270, 0, 0, 1.0f);
			break;
		case 1:
			gl.glRotatef(0, 0, 0, 1.0f);
			break;
		case 2:
			gl.glRotatef(90, 0, 0, 1.0f);
			break;
		case 3:
			gl.glRotatef(180, 0, 0, 1.0f);
			break;
		default:
			gl.glRotatef(0, 0, 0, 1.0f);
		}

		// 0, 0, cameraDistance2 相机在3d场景中的位置
		// 0, 0, -100 视线的方向
		// 0, 1, 0 相机的头顶朝向
		GLU.gluLookAt(gl, 0, 0, cameraDistance2, 0, 0, -100, 0, 1, 0);
		//将指定的矩阵乘以当前矩阵，并用相乘的积替换当前矩阵
		gl.glMultMatrixf(remappedMatrix2, 0);
		gl.glRotatef(rotZ2, 0, 0, 1);
		// begin 多边形绘制
		buildPolygonBuffers();
		drawPolygons(gl);
		// end 多边形绘制

		// begin 线绘制
		buildLineBuffers();
		drawLines(gl);
		// end 线绘制

		// 点绘制
		buildPointBuffers(gl);

		// 底纹模型绘制
		buildBoxBuffers(gl);

		buildBox2Buffers(gl);
		// Leaves the vertex array enabled and the colour array disabled for the texture uploads,
		// renderables and plugins that follow.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		// 为所有待处理的位图创建相应的纹理
		synchronized (pendingBitmaps) {
			if (pendingBitmaps.size() > 0) {
				for (int tempInt = 0; tempInt < pendingBitmaps.size(); tempInt++) {
					uploadPendingTextures(gl, pendingBitmaps.get(tempInt).uri,
							pendingBitmaps.get(tempInt).bitmap, pendingObjects2);
				}
				pendingBitmaps.clear();
			}
		}

		// 矩阵更新
		matrices2.update(gl);

		// begin AR对象绘制
		if (world2 != null) {
			// 显示AR对象前重新加载纹理
			if (needsTextureReload2) {
				// A reload requested by setWorld happens here, once, before objects are drawn with
				// the new World.
				reloadTextures(gl);
				needsTextureReload2 = false;
			}

			visibleObjects.clear();
			renderedObjects2.clear();
			if (drawArObjects) {
				drawArObjectLists(gl, now);
			}

			// The listener is called every frame with a World, and gets an empty list when object
			// drawing is switched off.
			if (arObjectRenderedListener != null) {
				arObjectRenderedListener.onArObjectsRendered(visibleObjects);
			}
		}

		// Call the "onDraw" method of the plugins
		try {
			for (ArPlugin tempPlugin : plugins2) {
				tempPlugin.onDraw(gl);
			}
		} catch (ConcurrentModificationException ex) {
			ArLog.info("Some plugins where changed while drawing a frame");
		}

		// Taken after every draw call of the frame, so the snapshot includes plugin output; the
		// request flag is cleared first so it is served once.
		if (snapshotRequested2) {
			snapshotRequested2 = false;
			if (snapshotCallback2 != null)
				snapshotCallback2.onSnapshotTaken(captureFrame(gl));
		}
		// Relayout requests go out only while isMapReady holds, and at most one per 200 ms, e.g.
		// frames at 0, 150 and 250 ms after a request send only at 250 ms.
		if (isMapReady()) {
			currentTime2 = System.currentTimeMillis();
			long timeDiff = currentTime2 - lastUiRequestTime;
			// 如果距离上一次请求已经超过了200 ms, 则发出重绘请求
			if (timeDiff > 200) {
				requestRepaint();
				lastUiRequestTime = currentTime2;
			}
		}
	}

	@Override
	protected Bitmap captureFrame(GL10 gl) {
		// Reads the whole surface as RGBA bytes into one int per pixel; width and height come from
		// onSurfaceChanged.
		int screenshotSize = viewWidth2 * viewHeight2;
		int[] bitmapBuffer = new int[screenshotSize];
		IntBuffer pixelBuffer = IntBuffer.wrap(bitmapBuffer);
		pixelBuffer.position(0);
		//读取指定区域的像素
		gl.glReadPixels(0, 0, viewWidth2, viewHeight2, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
				pixelBuffer);
		// ARGB_4444 keeps four bits per channel, so the snapshot loses colour precision in
		// exchange for half the memory of ARGB_8888.
		Bitmap bitmap = Bitmap.createBitmap(bitmapBuffer, viewWidth2, viewHeight2,
				Bitmap.Config.ARGB_4444);

		// 交换红色和蓝色通道
		Paint paint = new Paint();
		// RGBA bytes read as little-endian ints come out with red and blue swapped relative to
		// Android's ARGB; this matrix sets R' = B, G' = G, B' = R, A' = A to swap them back.
		ColorMatrix colorMatrix = new ColorMatrix(new float[] { 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0,
				0, 0, 0, 0, 0, 0, 1, 0 });
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
		paint.setColorFilter(filter);

		Bitmap resultBitmap = Bitmap.createBitmap(viewWidth2, viewHeight2, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		bitmap.recycle();

		// flip image
		Matrix matrix = new Matrix();
		// GL rows start at the bottom of the surface and bitmap rows at the top, so the image is
		// mirrored vertically.
		matrix.preScale(1, -1);
		Bitmap flippedBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(),
				resultBitmap.getHeight(), matrix, true);
		resultBitmap.recycle();

		System.gc();
		return flippedBitmap;
	}

	// ================================================================================
	// Custom public methods
	// ================================================================================

	@Override
	public void setOuterRadius(float visibleDistance) {
		// The radius is stored halved and plugins receive the halved value; setOuterRadius(200)
		// stores 100 and getOuterRadius returns 200.
		maxRadius = visibleDistance / 2;
		synchronized (lock) {
			for (ArPlugin tempPlugin : plugins2) {
				tempPlugin.onRadiusChanged(maxRadius);
			}
		}
	}

	@Override
	public float getOuterRadius() {
		return maxRadius * 2;
	}

	@Override
	public void setInnerRadius(float innerRadius) {
		// Stored halved like the outer radius, e.g. 40 becomes 20; plugins get it through the same
		// onRadiusChanged callback used for the outer radius.
		minRadius = innerRadius / 2;
		synchronized (lock) {
			for (ArPlugin p : plugins2) {
				p.onRadiusChanged(minRadius);
			}
		}
	}

	@Override
	public float getInnerRadius() {
		return minRadius * 2;
	}

	// Setters **************************************************************/
	@Override
	public void setRenderedListener(OnArObjectRenderedListener listener) {
		this.arObjectRenderedListener = listener;
	}

	/**
	 * 绘制所有对象列表
	 * 
	 * @param gl
	 */
	@Override
	protected void drawArObjectLists(GL10 gl, long now) {
		// Lists are read by index, with the size read again on each pass; a concurrent change ends
		// drawing for the rest of this frame without an error.
		try {
			for (int j = 0; j < world2.getArObjectLists().size(); j++) {
				ArObjectList arObjectList = world2.getArObjectLists().get(j);
				if (arObjectList != null)
					drawObjectList(gl, arObjectList, now);
			}
		} catch (ConcurrentModificationException e) {
			// Do Nothing
		}
		world2.forceProcessRemoveQueue();
		// 统计每秒绘制帧数
		if (fpsLogging) {
			frameCount2++;

			long calc = System.currentTimeMillis() - fpsStartTime2;

			if (calc > 1000) {

				if (ArLog.debugEnabled) {
					ArLog.debug("Frames/second:  " + (frameCount2 / (calc / 1000f)));
				}
				if (fpsListener2 != null)
					fpsListener2.onFpsUpdate(frameCount2 / (calc / 1000f));

				frameCount2 = 0f;
				fpsStartTime2 = System.currentTimeMillis();
			}
		}
	}

	@Override
	protected void drawObjectList(GL10 gl, ArObjectList list, long now) {
		// A missing default texture is taken from the cache by the list's default image URI, or,
		// if that is not loaded either, created straight from the bitmap cache without being
		// cached; the list stores a copy, or null when nothing could be created.
		GLTexture defaultTexture = list.getDefaultTexture();

		if (!defaultTexture.isLoaded()) {
			// 默认纹理
			GLTexture cachedDefaultTexture = textureCache2.get(list.getDefaultImageUri());
			if (cachedDefaultTexture == null || !cachedDefaultTexture.isLoaded()) {
				ArLog.info("Warning!! The default texture for the list \"" + list.getType()
						+ "\" has not been loaded. Trying to load it now...");
				cachedDefaultTexture = createTexture(gl, world2.getBitmapCache().getBitmap(
						list.getDefaultImageUri()));
			}
			list.setDefaultTexture(cachedDefaultTexture == null ? null : cachedDefaultTexture
					.copy());
			defaultTexture = list.getDefaultTexture();
		}

		// Every non-null object goes through drawObject and is recorded in renderedObjects2, even
		// when drawObject returns early for it.
		for (int i = 0; i < list.size(); i++) {
			ArObject object = list.get(i);
			if (object == null)
				continue;
			drawObject(gl, object, defaultTexture, now);
			renderedObjects2.add(object);
		}
		// 屏幕上的x和y坐标
		synchronized (objectNames) {
			screenXs2.clear();
			screenYs2.clear();
			objectNames.clear();
			ArrayList<ArObject> sortedObjects = new ArrayList<ArObject>();
			for (int i = 0; i < visibleObjects.size(); i++) {
				sortedObjects.add(visibleObjects.get(i));
			}
			sortByScreenY(sortedObjects);
			for (int j = 0; j < sortedObjects.size(); j++) {
				ArObject tempObject = sortedObjects.get(j);
				if (tempObject == null) {
					continue;
				}
				// The centre was filled by projectPointToScreen in drawObject during this frame,
				// in screen pixels with y pointing down.
				screenXs2.add(tempObject.getScreenPositionCenter().x);
				screenYs2.add(tempObject.getScreenPositionCenter().y);
				objectNames.add(tempObject.getName());
			}
		}
		if (isLabelsReady()) {
			notifyObjectsDrawn(visibleObjects);
		}
	}

	@Override
	protected void drawObject(GL10 gl, ArObject object, GLTexture defaultTexture, long now) {
		// Objects without a renderable, or marked invisible, are skipped before any distance or
		// texture work and do not become visible.
		ArRenderable renderable = object.getOpenGLObject();
		if (renderable == null)
			return;
		if (!object.isVisible()) {
			return;
		}

		//对象与用户的距离
		double userDistance;

		// Geo objects get their distance in metres from the World's longitude/latitude and have
		// their position recomputed relative to the user; other objects use the distance of their
		// stored position from the origin.
		if (object instanceof GeoObject) {
			GeoObject tmpGeoObj = (GeoObject) object;
			//计算位置(lng, lat)之间的实际距离（以米为单位）。
			userDistance = tmpGeoObj.calculateDistanceMeters(world2.getLongitude(),
					world2.getLatitude());
			//计算相对于用户位置的坐标
			computeGeoPosition(tmpGeoObj, object.getPosition());
		} else {
			Point3D pos = object.getPosition();
			userDistance = ArMath.normalizeDistance((float) Distance.calculateDistanceCoordinates(0, 0, 0, pos.x,
					pos.y, pos.z));
		}
		object.setDistanceFromUser(userDistance);

		// visibleDistance defaults to 100 and can be changed with setMaxRenderDistance.
		boolean isInsideView = userDistance < visibleDistance;

		// try to render the object
		if (!renderable.update(now, (float) userDistance, object) && !isInsideView) {
			renderable.updateDistance(userDistance);
			object.setIsShow(false);
			
			return;
		}

		// 面向摄像机
		if (object.isFacingToCamera()) {
			 ArMath.calculateFacingAngle(object.getPosition(), cameraOffset2,
			 object.getAngle());
		}
		
		// Failed texture loads back off linearly: the wait is (attempts + 1) x 1500 ms after the
		// last try, e.g. after two failed attempts the next try waits until more than 4500 ms have
		// passed; a last load time of 0 means never tried, so the load happens at once.
		if (!object.getTexture().isLoaded()) {
			if (object.getImageUri() != null) {
				int nextLevel = object.getTexture().getLoadAttempts() + 1;
				// 每次失败后等待更长的时间再重新加载
				if (object.getTexture().getLastLoadTime() == 0 || now - object.getTexture().getLastLoadTime() > nextLevel * 1500.0) {
					ArLog.debug("Loading new textures...");
					loadObjectTexture(gl, object);
					if (!object.getTexture().isLoaded()) {
						object.getTexture().setLastLoadTime(now);
						object.getTexture().setLoadAttempts(nextLevel);
					}
				}
			}
		}

		// Uses the shared screenPosition scratch array; the centre is needed both by plugins below
		// and by the label lists built in drawObjectList.
		projectPointToScreen(object.getPosition(), object.getScreenPositionCenter(), screenPosition);

		object.setIsShow(true);

		try {
			for (ArPlugin tempPlugin : plugins2) {
				tempPlugin.onDrawArObject(gl, object, defaultTexture);
			}
		} catch (ConcurrentModificationException ex) {
			ArLog.info("Some plugins where changed while drawing a frame");
		}
		// While isMapReady holds, the renderable itself is not drawn, yet plugins still run and
		// the object still counts as visible for labels and listeners.
		if (!isMapReady()) {
			renderable.draw(gl, defaultTexture);
		}
		if (debugDraw) {
			updateScreenCorners(object);
		}
		visibleObjects.add(object);

		return;
	}

	@Override
	public void updateScreenCorners(ArObject object) {
		// Each corner is projected through the pooled-array overload into its own screen point.
		projectPointToScreen(object.getBottomLeft(), object.getScreenPositionBottomLeft());
		projectPointToScreen(object.getBottomRight(), object.getScreenPositionBottomRight());
		projectPointToScreen(object.getTopLeft(), object.getScreenPositionTopLeft());
		projectPointToScreen(object.getTopRight(), object.getScreenPositionTopRight());
	}

	/**
	 * 场景大小变化时调用此函数
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The viewport covers the whole surface; the projection is a 45 degree vertical field of
		// view with near plane 1 and far plane 10000, e.g. ratio 1920 / 1080 is about 1.78.
		gl.glViewport(0, 0, width, height);
		float ratio = (float) width / height;
		//将当前矩阵模式设为投影矩阵
		gl.glMatrixMode(GL10.GL_PROJECTION);
		//用单位矩阵重置当前矩阵
		gl.glLoadIdentity();
		//设定场景的视景体
		GLU.gluPerspective(gl, 45.0f, ratio, 1, 10000f);
		viewWidth2 = width;
		viewHeight2 = height;
		// Only the viewport's width and height are written; its x and y stay 0, matching
		// glViewport above.
		updateViewport();
	}

	// 计算地理对象相对于用户的坐标
	@Override
	protected void computeGeoPosition(GeoObject geoObject, Point3D position) {
		// Longitude difference becomes x, latitude difference becomes y, and altitude difference
		// becomes z, each in metres divided by plotScale; with plotScale 2, an object 10 m east
		// gets x = 5.
		float chartesianX = (float) (Distance.fastConversionGeopointsToMeters(geoObject
				.getLongitude() - world2.getLongitude()) / plotScale);
		float chartesianZ = (float) (Distance.fastConversionGeopointsToMeters(geoObject
				.getAltitude() - world2.getAltitude()) / plotScale);
		float chartesianY = (float) (Distance.fastConversionGeopointsToMeters(geoObject
				.getLatitude() - world2.getLatitude()) / plotScale);
		// 将距离限制在最小半径和最大半径之间
		if (maxRadius > 0 || minRadius > 0) {
			double distance = Distance.calculateDistance(chartesianX, chartesianY, 0, 0);

			if (maxRadius > 0 && distance > maxRadius) {
				ArMath.clampToRadius(0, 0, 0, chartesianX, chartesianY, 0, maxRadius, distance, tempPosition);
				chartesianX = (float) tempPosition[0];
				chartesianY = (float) tempPosition[1];
				if (minRadius > 0) {
					distance = Distance.calculateDistance(chartesianX, chartesianY, 0, 0);
				}
			}
			if (minRadius > 0 && distance < minRadius) {
				ArMath.clampToRadius(0, 0, 0, chartesianX, chartesianY, 0, minRadius, distance, tempPosition);
				chartesianX = (float) tempPosition[0];
				chartesianY = (float) tempPosition[1];
			}
		}

		position.x = chartesianX;
		position.y = chartesianY;
		// The final height is lowered by 0.7 below the scaled altitude difference.
		position.z = chartesianZ - 0.7f;
	}

	// 将经纬度顶点转换为相对于用户的坐标，z固定为-2
	private void convertVertices(float[] source, float[] dest) {
		// source is read in longitude/latitude/z triplets and dest must be at least as long; each
		// point is clamped between minRadius and maxRadius like computeGeoPosition.
		for (int i = 0; i < source.length; i += 3) {
			float debugD = (float) Distance.fastConversionGeopointsToMeters(source[i]
					- world2.getLongitude());
			debugD = (float) Distance.fastConversionGeopointsToMeters(source[i + 1]
					- world2.getLatitude());
			// 变换经纬度至米
			float chartesianX = (float) (Distance.fastConversionGeopointsToMeters(source[i]
					- world2.getLongitude()) / plotScale);
			float chartesianY = (float) (Distance.fastConversionGeopointsToMeters(source[i + 1]
					- world2.getLatitude()) / plotScale);

			// 将距离限制在最小半径和最大半径之间
			if (maxRadius > 0 || minRadius > 0) {
				double distance = Distance.calculateDistance(chartesianX, chartesianY, 0, 0);

				if (maxRadius > 0 && distance > maxRadius) {
					ArMath.clampToRadius(0, 0, 0, chartesianX, chartesianY, 0, maxRadius, distance,
							tempPosition);
					chartesianX = (float) tempPosition[0];
					chartesianY = (float) tempPosition[1];
					if (minRadius > 0) {
						distance = Distance.calculateDistance(chartesianX, chartesianY, 0, 0);
					}
				}
				if (minRadius > 0 && distance < minRadius) {
					ArMath.clampToRadius(0, 0, 0, chartesianX, chartesianY, 0, minRadius, distance,
							tempPosition);
					chartesianX = (float) tempPosition[0];
					chartesianY = (float) tempPosition[1];
				}
			}

			dest[i] = chartesianX;
			dest[i + 1] = chartesianY;
			// The input z is ignored and every converted point gets z = -2; callers overwrite z
			// afterwards where they need another height.
			dest[i + 2] = -2;
		}
	}

	// 生成线的顶点和颜色缓冲
	private void buildLineBuffers() {

		// Uses the source map itself rather than a copy, and reads groups by keys 0 to size-1, so
		// keys must run consecutively from 0.
		lineGroups = lineGroupSource;
		int keyNums = lineGroups.size();

		lineVertexList.clear();
		for (int i = 0; i < keyNums; i++) {
			Point2Ds point2Ds = lineGroups.get(i);
			for (int j = 0; j < point2Ds.getCount(); j++) {
				lineVertexList.add((float) point2Ds.getItem(j).getX());
				lineVertexList.add((float) point2Ds.getItem(j).getY());
				lineVertexList.add(-1.0f);
			}
		}

		float[] tempVertices = new float[lineVertexList.size()];
		int i = 0;
		for (Float f : lineVertexList) {
			// A null Float becomes NaN instead of throwing during unboxing.
			tempVertices[i++] = (f != null ? f : Float.NaN);
		}

		lineVertices = new float[tempVertices.length];
		convertVertices(tempVertices, lineVertices);

		//给线设置颜色
		this.lineColors = new float[lineVertices.length / 3 * 4];
		for (int k = 0; k < this.lineColors.length; k += 4) {
			this.lineColors[k] = 0.0f;
			this.lineColors[k + 1] = 1.0f;
			this.lineColors[k + 2] = 0.0f;
			this.lineColors[k + 3] = 1.0f;
		}
		// 顶点数组
		ByteBuffer vbbLines = ByteBuffer.allocateDirect(lineVertices.length * 4);
		vbbLines.order(ByteOrder.nativeOrder());
		// 创建浮点缓冲
		geoLineVertices = vbbLines.asFloatBuffer();
		geoLineVertices.put(lineVertices);
		geoLineVertices.position(0);

		// 颜色数组
		ByteBuffer cbbLines = ByteBuffer.allocateDirect(lineColors.length * 4);
		cbbLines.order(ByteOrder.nativeOrder());
		geoLineColors = cbbLines.asFloatBuffer();
		geoLineColors.put(lineColors);
		geoLineColors.position(0);
	}

	// 所有几何对象的点总数
	private int countPoints(Map<Integer, Point2Ds> list) {
		int count = 0;
		// Sums the point counts of groups 0 to size-1, with the same key rule as buildLineBuffers.
		for (int j = 0; j < list.size(); j++) {
			count += list.get(j).getCount();
		}
		return count;
	}

	// 生成多边形的顶点和颜色缓冲
	private void buildPolygonBuffers() {
		polygonGroups = polygonGroupSource;
		int keyNums = polygonGroups.size();

		//每个点有底面和顶面两个顶点，每个多边形再多一个顶点
		this.fillVertices = new float[((keyNums + countPoints(polygonGroups) * 2) * 3)];
		// 每个顶点都有一个颜色值
		this.fillEdgeColors = new float[(keyNums + countPoints(polygonGroups) * 2) * 4];

		int centerFillIdx = 0;

		polygonVertexList.clear();
		outlineVertexList.clear();
		for (int i = 0; i < keyNums; i++) {
			Point2Ds point2Ds = polygonGroups.get(i);
			// Each point is converted twice as a single triplet; the bottom copy gets z 0 and the
			// top copy z 0.5.
			float[] fillSubVertices = new float[3];
			float[] fillSubScreens = new float[3];

			// 底部
			float[] fillCenterBottom = new float[3];
			// 顶部
			float[] fillCenterTop = new float[3];
			for (int j = 0; j < point2Ds.getCount(); j++) {
				polygonVertexList.add((float) point2Ds.getItem(j).getX());
				polygonVertexList.add((float) point2Ds.getItem(j).getY());
				polygonVertexList.add(-1.0f);

				outlineVertexList.add((float) point2Ds.getItem(j).getX());
				outlineVertexList.add((float) point2Ds.getItem(j).getY());
				outlineVertexList.add(-1.0f);

				fillSubVertices[0] = (float) point2Ds.getItem(j).getX();
				fillSubVertices[1] = (float) point2Ds.getItem(j).getY();
				fillSubVertices[2] = 1f;

				fillSubScreens[0] = (float) point2Ds.getItem(j).getX();
				fillSubScreens[1] = (float) point2Ds.getItem(j).getY();
				fillSubScreens[2] = 1f;

				convertVertices(fillSubVertices, fillCenterBottom);
				fillCenterBottom[2] = 0f;

				convertVertices(fillSubScreens, fillCenterTop);
				fillCenterTop[2] = 0.5f;
				fillVertices[centerFillIdx++] = fillCenterBottom[0];
				fillVertices[centerFillIdx++] = fillCenterBottom[1];
				fillVertices[centerFillIdx++] = fillCenterBottom[2];
				fillVertices[centerFillIdx++] = fillCenterTop[0];
				fillVertices[centerFillIdx++] = fillCenterTop[1];
				fillVertices[centerFillIdx++] = fillCenterTop[2];
			}
			// 补上多边形的第一个点
			float[] fillMiddleVertices = { (float) polygonGroups.get(i).getItem(0).getX(),
					(float) polygonGroups.get(i).getItem(0).getY(), -1.0f };
			float[] fillMiddleScreens = new float[3];
			convertVertices(fillMiddleVertices, fillMiddleScreens);

			fillVertices[centerFillIdx++] = fillMiddleScreens[0];
			fillVertices[centerFillIdx++] = fillMiddleScreens[1];
			fillVertices[centerFillIdx++] = fillMiddleScreens[2];
		}

		float[] tempVertices = new float[polygonVertexList.size()];
		int i = 0;
		for (Float f : polygonVertexList) {
			tempVertices[i++] = (f != null ? f : Float.NaN);
		}

		float[] rawOutlineVertices = new float[outlineVertexList.size()];
		i = 0;
		for (Float f : outlineVertexList) {
			rawOutlineVertices[i++] = (f != null ? f : Float.NaN);
		}
		this.polygonVertices = new float[tempVertices.length];
		convertVertices(tempVertices, polygonVertices);

		this.outlineVertices = new float[rawOutlineVertices.length];
		convertVertices(rawOutlineVertices, outlineVertices);
		// Outline vertices are raised to z 0.5, while the fill vertices keep the -2 from
		// conversion.
		for (i = 0; i < outlineVertices.length; i += 3) {
			outlineVertices[i + 2] = 0.5f;
		}

		//填充色
		this.fillColors = new float[this.polygonVertices.length / 3 * 4];
		// Fill, outline and edge colours all use one identical opaque RGBA value for every vertex.
		for (int k = 0; k < this.fillColors.length; k += 4) {
			this.fillColors[k] = 0.945f;
			this.fillColors[k + 1] = 0.619f;
			this.fillColors[k + 2] = 0.760f;
			this.fillColors[k + 3] = 1f;

		}

		//轮廓色
		this.outlineColors = new float[this.outlineVertices.length / 3 * 4];
		for (int k = 0; k < this.outlineColors.length; k += 4) {
			this.outlineColors[k] = 0.945f;
			this.outlineColors[k + 1] = 0.619f;
			this.outlineColors[k + 2] = 0.760f;
			this.outlineColors[k + 3] = 1f;
		}

		for (int k = 0; k < this.fillEdgeColors.length; k += 4) {
			this.fillEdgeColors[k] = 0.945f;
			this.fillEdgeColors[k + 1] = 0.619f;
			this.fillEdgeColors[k + 2] = 0.760f;
			this.fillEdgeColors[k + 3] = 1f;

		}

		//顶点数组，每个float占4个字节
		ByteBuffer vbb = ByteBuffer.allocateDirect(polygonVertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		//创建浮点缓冲
		polygonVertexBuffer = vbb.asFloatBuffer();
		polygonVertexBuffer.put(polygonVertices);
		polygonVertexBuffer.position(0);// 定位

		ByteBuffer vbb2 = ByteBuffer.allocateDirect(outlineVertices.length * 4);
		vbb2.order(ByteOrder.nativeOrder());
		outlineVertexBuffer = vbb2.asFloatBuffer();
		outlineVertexBuffer.put(outlineVertices);
		outlineVertexBuffer.position(0);// 定位

		ByteBuffer vbb3 = ByteBuffer.allocateDirect(fillVertices.length * 4);
		vbb3.order(ByteOrder.nativeOrder());
		fillVertexBuffer = vbb3.asFloatBuffer();
		fillVertexBuffer.put(fillVertices);
		fillVertexBuffer.position(0);// 定位

		//填充色
		ByteBuffer vbb4 = ByteBuffer.allocateDirect(fillColors.length * 4);
		vbb4.order(ByteOrder.nativeOrder());
		fillColorBuffer = vbb4.asFloatBuffer();
		fillColorBuffer.put(fillColors);
		fillColorBuffer.position(0);// 定位

		ByteBuffer vbb5 = ByteBuffer.allocateDirect(outlineColors.length * 4);
		vbb5.order(ByteOrder.nativeOrder());
		outlineColorBuffer = vbb5.asFloatBuffer();
		outlineColorBuffer.put(outlineColors);
		outlineColorBuffer.position(0);// 定位

		// 边填色
		ByteBuffer vbb6 = ByteBuffer.allocateDirect(fillEdgeColors.length * 4);
		vbb6.order(ByteOrder.nativeOrder());
		fillEdgeColorBuffer = vbb6.asFloatBuffer();
		fillEdgeColorBuffer.put(fillEdgeColors);
		fillEdgeColorBuffer.position(0);// 定位
	}

	// 生成点的顶点和颜色缓冲并绘制
	private void buildPointBuffers(GL10 gl) {
		// Holds the renderer's own monitor, the same one taken by drawPointSprites and
		// uploadPendingTextures; drawPointSprites re-enters it from inside this block.
		synchronized (this) {
			if (pointVertexList.size() == 0)
				return;

			float[] tempVertices = new float[pointVertexList.size()];
			int j = 0;
			for (Float f : pointVertexList) {
				tempVertices[j++] = (f != null ? f : Float.NaN);
			}

			this.pointVertices = new float[tempVertices.length];
			convertVertices(tempVertices, pointVertices);

			this.pointColors = new float[pointVertices.length / 3 * 4];

			// Every point vertex gets the same opaque red-orange colour.
			for (int k = 0; k < this.pointColors.length; k += 4) {
				this.pointColors[k] = 1.0f;
				this.pointColors[k + 1] = 0.15f;
				this.pointColors[k + 2] = 0f;
				this.pointColors[k + 3] = 1.0f;
			}

			// 顶点数组
			ByteBuffer vbb = ByteBuffer.allocateDirect(pointVertices.length * 4);
			vbb.order(ByteOrder.nativeOrder());
			// 创建浮点缓冲
			pointVertexBuffer = vbb.asFloatBuffer();

			pointVertexBuffer.put(pointVertices);

			pointVertexBuffer.position(0);

			ByteBuffer vbb4 = ByteBuffer.allocateDirect(pointColors.length * 4);
			vbb4.order(ByteOrder.nativeOrder());
			pointColorBuffer = vbb4.asFloatBuffer();
			pointColorBuffer.put(pointColors);
			pointColorBuffer.position(0);

			// Drawing happens inside the lock, so the vertex count drawPointSprites reads from
			// pointVertexList matches the buffers built here.
			drawPointSprites(gl);
		}
	}

	// 生成第一个底纹模型的缓冲并绘制
	private void buildBoxBuffers(GL10 gl) {
		// The eight box corners repeat the same four ground positions; vertices 0-3 get z -1.8 and
		// vertices 4-7 get z 0, so the box spans those heights (vertex v has its z at index 3v +
		// 2, e.g. vertex 4 at 14).
		boxVertices = new float[boxCorners.length];
		convertVertices(boxCorners, boxVertices);
		for (int i = 0; i < boxVertices.length; i += 3) {
			boxVertices[2] = -1.8f;
			boxVertices[5] = -1.8f;
			boxVertices[8] = -1.8f;
			boxVertices[11] = -1.8f;

			boxVertices[14] = 0f;
			boxVertices[17] = 0f;
			boxVertices[20] = 0f;
			boxVertices[23] = 0f;
		}
		// Alpha 0.8 lets whatever is behind the box show through under the blend function set in
		// onSurfaceCreated.
		this.boxColors = new float[boxVertices.length / 3 * 4];
		for (int k = 0; k < this.boxColors.length; k += 4) {
			this.boxColors[k] = 1f;
			this.boxColors[k + 1] = 0.3f;
			this.boxColors[k + 2] = 0f;
			this.boxColors[k + 3] = 0.8f;
		}

		// 顶点数组
		ByteBuffer vbb = ByteBuffer.allocateDirect(boxVertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		//创建浮点缓冲
		boxVertexBuffer = vbb.asFloatBuffer();
		boxVertexBuffer.put(boxVertices);
		boxVertexBuffer.position(0);// 定位

		ByteBuffer vbb4 = ByteBuffer.allocateDirect(boxColors.length * 4);
		vbb4.order(ByteOrder.nativeOrder());
		boxColorBuffer = vbb4.asFloatBuffer();
		boxColorBuffer.put(boxColors);
		boxColorBuffer.position(0);

		// 顶点索引
		ByteBuffer ibb = ByteBuffer.allocateDirect(boxIndexData.length);
		ibb.put(boxIndexData);
		ibb.position(0);// 定位
		boxIndices = ibb;

		drawBox(gl);
	}

	// 生成第二个底纹模型的缓冲并绘制
	private void buildBox2Buffers(GL10 gl) {
		// Built the same way as buildBoxBuffers, from box2Corners and box2IndexData.
		box2Vertices = new float[box2Corners.length];
		convertVertices(box2Corners, box2Vertices);
		for (int i = 0; i < box2Vertices.length; i += 3) {
			box2Vertices[2] = -1.8f;
			box2Vertices[5] = -1.8f;
			box2Vertices[8] = -1.8f;
			box2Vertices[11] = -1.8f;

			box2Vertices[14] = 0f;
			box2Vertices[17] = 0f;
			box2Vertices[20] = 0f;
			box2Vertices[23] = 0f;
		}

		this.box2Colors = new float[box2Vertices.length / 3 * 4];
		for (int k = 0; k < this.box2Colors.length; k += 4) {
			this.box2Colors[k] = 1f;
			this.box2Colors[k + 1] = 0.3f;
			this.box2Colors[k + 2] = 0f;
			this.box2Colors[k + 3] = 0.8f;
		}

		ByteBuffer vbb = ByteBuffer.allocateDirect(box2Vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		// 创建浮点缓冲
		box2VertexBuffer = vbb.asFloatBuffer();
		box2VertexBuffer.put(box2Vertices);
		box2VertexBuffer.position(0);// 定位

		ByteBuffer vbb4 = ByteBuffer.allocateDirect(box2Colors.length * 4);
		vbb4.order(ByteOrder.nativeOrder());
		box2ColorBuffer = vbb4.asFloatBuffer();
		box2ColorBuffer.put(box2Colors);
		box2ColorBuffer.position(0);

		// 顶点索引
		ByteBuffer ibb = ByteBuffer.allocateDirect(box2IndexData.length);
		ibb.put(box2IndexData);
		ibb.position(0);// 定位
		box2Indices = ibb;

		drawBox2(gl);
	}

	//绘制第一个底纹模型
	private void drawBox(GL10 gl) {
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, boxColorBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, boxVertexBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// 底纹模型是用顶点索引绘制
		gl.glDrawElements(GL10.GL_TRIANGLES, 36, GL10.GL_UNSIGNED_BYTE, boxIndices);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * Draws the second box the same way as drawBox, with its own buffers and index list.
	 */
	private void drawBox2(GL10 gl) {
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, box2ColorBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, box2VertexBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// 底纹模型是用顶点索引绘制
		gl.glDrawElements(GL10.GL_TRIANGLES, 36, GL10.GL_UNSIGNED_BYTE, box2Indices);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	//前maxIndex个几何对象的点总数，即第maxIndex个几何对象的起始顶点
	private int getVerNums(Map<Integer, Point2Ds> nGonNums, int maxIndex) {
		// Example: with groups of 4, 5 and 3 points, maxIndex 2 gives 4 + 5 = 9, the first vertex
		// of the third group.
		int nums = 0;
		if (maxIndex <= 0)
			return 0;
		for (int i = 0; i < maxIndex; i++) {
			nums += nGonNums.get(i).getCount();
		}
		return nums;
	}

	private void drawLines(GL10 gl) {
		gl.glFrontFace(GL10.GL_CW);
		// 启用深度测试
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, gl.GL_FLOAT, 0, this.geoLineVertices);
		gl.glColorPointer(4, gl.GL_FLOAT, 0, this.geoLineColors);
		// Implementations may clamp a 10-pixel width to their supported maximum.
		gl.glLineWidth(10.0f);
		// Each line group is drawn as its own strip starting at its offset, so separate lines are
		// not joined; with groups of 4 and 5 points the strips are vertices 0-3 and 4-8.
		for (int i = 0; i < lineGroups.size(); i++) {
			gl.glDrawArrays(GL10.GL_LINE_STRIP, getVerNums(lineGroups, i), lineGroups.get(i)
					.getCount());
		}

		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	private void drawPolygons(GL10 gl) {
		gl.glFrontFace(GL10.GL_CW);
		// 启用深度测试
		gl.glEnable(GL10.GL_DEPTH_TEST);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, gl.GL_FLOAT, 0, this.polygonVertexBuffer);

		// 绘制填充色
		gl.glColorPointer(4, gl.GL_FLOAT, 0, this.fillColorBuffer);

		// Each polygon is drawn as a triangle fan from its first point, which fills convex
		// outlines correctly.
		for (int i = 0; i < polygonGroups.size(); i++) {
			gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, getVerNums(polygonGroups, i), polygonGroups.get(i)
					.getCount());
		}

		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	private synchronized void drawPointSprites(GL10 gl) 
	{
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, pointVertexBuffer);//顶点数据
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, pointColorBuffer);//颜色数据

		gl.glPointSize(80f);

		// Shifts by 0.1 along z only for this draw and shifts back afterwards, so the modelview
		// matrix is unchanged for later drawing.
		gl.glTranslatef(0, 0, 0.1f);

		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointVertexList.size() / 3);

		gl.glTranslatef(0, 0, -0.1f);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	private void checkNpotSupport(GL10 gl) {
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		// Searches the extension string of the current context, so it must run with that context
		// current, as it does in onSurfaceCreated.
		if (extensions.contains("GL_OES_texture_npot")) {
			//NPOT non-power-of-two 非2次幂纹理
			npotSupported2 = true;
		}
	}

	@Override
	protected void loadPluginTextures(GL10 gl) {
		//加载插件纹理
		synchronized (lock) {
			for (ArPlugin tempPlugin : plugins2) {
				tempPlugin.loadTextures(gl);
			}
		}
	}

	/**
	 * Every list gets a new default texture from the bitmap cache and every object reloads its
	 * texture; if the lists change during the pass, the whole pass restarts, and the bitmap cache
	 * is cleaned at the end.
	 */
	private void reloadTextures(GL10 gl) {

		if (world2 != null) {
			try {
				for (int j = 0; j < world2.getArObjectLists().size(); j++) {
					ArObjectList arObjectList = world2.getArObjectLists().get(j);
					if (arObjectList != null) {
						Bitmap tempBitmap = world2.getBitmapCache().getBitmap(
								arObjectList.getDefaultImageUri());
						GLTexture bitmapText = createTexture(gl, tempBitmap);
						arObjectList.setDefaultTexture(bitmapText);
						// 重新加载每个AR对象的纹理
						for (int i = 0; i < arObjectList.size(); i++) {
							loadObjectTexture(gl, arObjectList.get(i));
						}
					}
				}
			} catch (ConcurrentModificationException ex) {
				reloadTextures(gl);
			}
			world2.getBitmapCache().clean();
		}
	}

	@Override
	public void loadObjectTexture(GL10 gl, ArObject object) {
		// A cached copy is used when present; otherwise a texture is built from the bitmap cache,
		// and if that is still not loaded the object is queued in pendingObjects2 under its URI
		// until onExternalBitmapLoaded delivers the bitmap. The object receives the texture even
		// when it is null.
		GLTexture texture = getTextureByUri(object.getImageUri());
		if (texture == null) {
			Bitmap bitmap = world2.getBitmapCache().getBitmap(object.getImageUri());
			texture = getOrCreateTexture(gl, bitmap, object.getImageUri());
			//If the texture has not been loaded anyway
			if (texture == null || !texture.isLoaded())
				pendingObjects2.add(object.getImageUri(), object);
			if (bitmap == null && ArLog.debugEnabled)
				ArLog.debug("ARRenderer", "ERROR: the resource " + object.getImageUri()
						+ " has not been loaded. Object Name: " + object.getName());
		}
		object.setTexture(texture);
	}
	
	// Like getTextureByUri, but creates and caches a new texture if needed.
	@Override
	public GLTexture getOrCreateTexture(GL10 gl, Bitmap bitmap, String textureName) {
		// A null bitmap gives null; the first texture cached under a name is reused for later
		// calls, and callers receive a copy rather than the cached instance.
		if (bitmap == null)
			return null;

		GLTexture texture = textureCache2.get(textureName);
		if (texture == null) {
			texture = createTexture(gl, bitmap);
			textureCache2.put(textureName, texture);
		}

		return texture.copy();
	}

	/**
	 * Return one single cached texture by uri.
	 */
	@Override
	public GLTexture getTextureByUri(String uri) {
		if (uri == null) {
			return null;
		}
		
		GLTexture tex = textureCache2.get(uri);
		if (tex != null) {
			return tex.copy();
		}

		return tex;
	}

	/**
	 * 由位图创建纹理，位图随后被回收
	 */
	@Override
	public GLTexture createTexture(GL10 gl, Bitmap bitmap) {

		// Holds the single texture name filled by glGenTextures.
		IntBuffer texture = IntBuffer.allocate(1);
		if (bitmap == null)
			return null;

		// The original size is kept before any power-of-two resize, so the returned texture
		// reports the bitmap's own size, e.g. 300x200.
		int oW = bitmap.getWidth();
		int oH = bitmap.getHeight();
		// 不支持非2次幂纹理时，将位图转换为2次幂大小
		if (!npotSupported2) {
			if (!TextureBitmapUtils.isPowerOfTwo(bitmap))
			{
				Bitmap tempBitmap = bitmap;
				bitmap = TextureBitmapUtils.toPowerOfTwo(tempBitmap);
				// The source bitmap is recycled after conversion, and the uploaded bitmap is
				// recycled after texImage2D, so callers must not use the bitmap they passed in
				// afterwards.
				tempBitmap.recycle();
			}
		}

		gl.glGenTextures(1, texture);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.get(0));

		// Minification uses nearest sampling and magnification linear sampling, and texture
		// coordinates repeat in both directions.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

		//加载Bitmap图像到纹理
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();

		return new GLTexture(texture.get(0)).setSize(oW, oH);
	}

	@Override
	public void onSensorChanged(float[] values, SensorEvent event) 
	{
		if (!renderEnabled)
			return;
		int type = event.sensor.getType();
		
		switch (type) {
		case Sensor.TYPE_ACCELEROMETER:
			// Stores the reference to the given array, so onDrawFrame reads whatever values it
			// holds when the frame runs; other sensor types are ignored but still trigger a
			// render.
			accelerometerValues = values;
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			magnetometerValues = values;
			break;
		}
		// Each sensor event asks for a frame, which is what drives drawing when the surface
		// renders on demand.
		glSurfaceView2.requestRender();
	}

	private void updateViewport() {
		// Keeps gluProject and gluUnProject in step with the surface size set in onSurfaceChanged.
		viewport2[2] = viewWidth2;
		viewport2[3] = viewHeight2;
	}

	@Override
	public void unprojectTouch(float touchX, float touchY, Ray dest) {
		// Reuses a pooled array when one is available, zeroing it, and otherwise allocates a new
		// one.
		float[] vectorCoords = pooledArrays.poll();
		if (vectorCoords == null) {
			vectorCoords = new float[4];
		} else {
			vectorCoords[0] = vectorCoords[1] = vectorCoords[2] = vectorCoords[3] = 0f;// 4维坐标
		}
		//GLU.gluUnProject将屏幕坐标映射为对象坐标
		GLU.gluUnProject(touchX, viewHeight2 - touchY, .9f, matrices2.modelView, 0, matrices2.projection, 0,
				viewport2, 0, vectorCoords, 0);
		// Divide by w
		if (vectorCoords[3] != 0) {
			vectorCoords[0] /= vectorCoords[3];
			vectorCoords[1] /= vectorCoords[3];
			vectorCoords[2] /= vectorCoords[3];
		}

		// The resulting point is made relative to the camera offset before being stored in the
		// ray.
		dest.set(vectorCoords[0] - cameraOffset2.x, vectorCoords[1] - cameraOffset2.y,
				vectorCoords[2] - cameraOffset2.z);
		// The scratch array goes back into the pool for the next projection.
		pooledArrays.add(vectorCoords);	
	}

	@Override
	public void projectPointToScreen(Point3D from, Point3D dest) {
		// Overload used for object corners; scratch arrays come from pooledArrays, and the
		// three-float overload allocates its own array when it receives null.
		float[] vectorCoords = pooledArrays.poll();
		if (vectorCoords == null) {
			vectorCoords = new float[4];
		}
		projectPointToScreen(from.x, from.y, from.z, dest, pooledArrays.poll());
		pooledArrays.add(vectorCoords);
	}

	@Override
	public void projectPointToScreen(Point3D from, Point3D dest, float[] vectorCoords) {
		projectPointToScreen(from.x, from.y, from.z, dest, vectorCoords);
	}

	/**
	 * 将对象坐标投影为屏幕坐标。result为长度4的临时数组，为null时新建。
	 */
	@Override
	public void projectPointToScreen(float fromX, float fromY, float fromZ, Point3D dest,
			float[] result) {
		// A null result array is replaced by a new one; a given one is zeroed first.
		if (result == null) {
			result = new float[4];
		} else {
			result[0] = result[1] = result[2] = result[3] = 0f;// 4维坐标
		}
		//把物体坐标映射成窗口坐标
		GLU.gluProject(fromX, fromY, fromZ, 
				matrices2.modelView, 0, matrices2.projection, 0, 
				viewport2, 0, result, 0);
		// Coordinates are divided by w only when w is non-zero.
		if (result[3] != 0) 
		{
			result[0] /= result[3];
			result[1] /= result[3];
			result[2] /= result[3];
		}

		// 窗口坐标的y轴向上，屏幕坐标的y轴向下
		float yPos = (viewHeight2 - result[1]);
		dest.x = result[0];
		dest.y = yPos;
		dest.z = result[2];
		// Logs only points inside a fixed 2000x1000 window; it does not change dest.
		if (dest.x > 0 && dest.x < 2000 && dest.y > 0 && dest.y < 1000) {
			System.out.println("come in getScreenCoordinates222222: " + dest.x + ", "
					+ dest.y);
		}
	}

	@Override
	public void setSensorsEnabled(boolean sensorsEnabled) {
		// The same flag gates both frame drawing and sensor intake.
		renderEnabled = sensorsEnabled;
	}

	/**
	 * Where the image data is loaded
	 * This may not be called by the user interface thread
	 */
	@Override
	public void onExternalBitmapLoaded(BitmapCache sender, String tag, Bitmap bitmap) 
	{
		// May run on a loader thread, so it only queues the URI and bitmap under the
		// pendingBitmaps lock; GL work waits for the next onDrawFrame.
		ExternalBitmapEntry tempEntry = new ExternalBitmapEntry();
		tempEntry.uri = tag;
		tempEntry.bitmap = bitmap;
		synchronized (pendingBitmaps) {
			pendingBitmaps.add(tempEntry);
		}

	}

	/**
	 * Pairs a loaded bitmap with the URI it was loaded for until the GL thread uploads it.
	 */
	class ExternalBitmapEntry {
		Bitmap bitmap;
		String uri;

		private ExternalBitmapEntry() {
		}
	}

	// 为等待该位图的AR对象设置纹理
	private synchronized void uploadPendingTextures(GL10 gl, String textureName, Bitmap bitmap, ArObjectStore<ArObject> arObjectStore) {
		// Objects queued under this URI by loadObjectTexture get one shared cached texture, and
		// the URI's entry is removed from the store afterwards; if nothing is queued under it, the
		// bitmap is left without upload.
		if (textureName == null) {
			return;
		}

		ArrayList<ArObject> arobjectList = arObjectStore.get(textureName);

		//If they were already removed
		if (arobjectList == null) {
			return;
		}
		GLTexture texture = getOrCreateTexture(gl, bitmap, textureName);

		// Objects receive the texture only while it reports loaded.
		for (int j = 0; j < arobjectList.size() && texture.isLoaded(); j++) {
			ArObject tempObject = arobjectList.get(j);
			tempObject.setTexture(texture);
		}
		arObjectStore.remove(textureName);
	}

	// Plugins *****************************************************************
	@Override
	public void setCollectDebugInfo(boolean debugDraw) {
		this.debugDraw = debugDraw;
	}

	@Override
	public void startPlugins() {
		synchronized (lock) {
			for (ArPlugin plugin : plugins2) {
				plugin.onStart();
			}
		}
	}

	@Override
	public void stopPlugins() {
		synchronized (lock) {
			for (ArPlugin plugin : plugins2) {
				plugin.onStop();
			}
		}
	}

	@Override
	public void setMaxRenderDistance(float maxRenderDistance) {
		// Objects farther than this distance from the user are hidden unless their renderable's
		// update returns true.
		this.visibleDistance = maxRenderDistance;
	}

	@Override
	public float getMaxRenderDistance() {
		return visibleDistance;
	}

	@Override
	public void setObjectScale(float objectScale) {
		// Zero and negative values are ignored because plotScale divides every converted
		// coordinate; zero would make them infinite.
		if (objectScale <= 0) {
			return;
		}
		this.plotScale = objectScale;
	}

	@Override
	public float getObjectScale() {
		return plotScale;
	}

	@Override
	public void setCameraDistance(float camerDistance) {
		// Sets the z position of the camera used by gluLookAt in onDrawFrame.
		this.cameraDistance2 = camerDistance;
	}

	@Override
	public float getCameraDistance() {
		return cameraDistance2;
	}

}
