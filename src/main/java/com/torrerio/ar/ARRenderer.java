/*
 * Draws augmented-reality objects with OpenGL ES 1.x and overlays Android label views on top of
 * them. Sensor callbacks store accelerometer and magnetometer readings, and each onDrawFrame
 * builds a rotation matrix from them. It then draws every object list of the World, projects each
 * drawn object to screen coordinates and lets plugins draw. Textures come from the World's bitmap
 * cache. Bitmaps that arrive later are queued by onExternalBitmapLoaded and uploaded on the render
 * thread to the objects waiting for them. Screen positions collected during drawing go to
 * layoutLabels, which the render thread schedules on the handler's thread at most every 200 ms
 * once labels are ready.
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

import com.torrerio.mapping.Map;
import com.torrerio.mapping.MapControl;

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
 * Acts as the GLSurfaceView renderer, as the receiver of sensor readings and as a listener of the
 * World's bitmap cache. The first two roles run on different threads, which is why the shared
 * lists below use locks or concurrent queues.
 */
class ARRenderer implements GLSurfaceView.Renderer, ArSensorListener, BitmapCache.OnExternalBitmapLoadedCacheListener {

    /**
     * Receives the objects that passed culling in the current pass, but only while isMapReady()
     * returns true (see notifyObjectsDrawn).
     */
    public interface ObjectDrawedListener {
    	public void objectDrawed(List<ArObject> renderedObjects);
    }
    
    /**
     * Invoked from the render thread about once per second with the frames counted in that window
     * divided by the elapsed seconds.
     */
    public interface FpsUpdatable {
    	void onFpsUpdate(float fps);
    }
    
    /**
     * Receives the bitmap produced by captureFrame on the GL thread, once per snapshot request.
     */
    public interface GLSnapshotCallback {
    	void onSnapshotTaken(Bitmap snapshot);
    }
    
    /**
     * Pairs a bitmap delivered by the cache with its uri, so the render thread can later match it
     * against pendingObjects.
     */
    class ExternalBitmapEntry {
    	String uri;
    	Bitmap bitmap;

    	private ExternalBitmapEntry() {
    	}
    }
    
    public static float referenceSize = 400.0f;
    public static boolean debugEnabled = false;
	// Default Textures
    private static HashMap<String, GLTexture> textureCache = new HashMap<String, GLTexture>();
    /**
     * Objects whose texture could not be created yet, keyed by image uri. loadObjectTexture fills
     * it and uploadPendingTextures drains one uri at a time. It is static, so every renderer
     * instance shares it.
     */
    private static ArObjectStore<ArObject> pendingObjects = new ArObjectStore<ArObject>();
    /**
     * Filled by onExternalBitmapLoaded on the cache's thread and emptied by onDrawFrame; every
     * access synchronizes on this list itself.
     */
    private static ArrayList<ExternalBitmapEntry> externalBitmaps = new ArrayList<ExternalBitmapEntry>();
    // Used for gravity calculation
    private static final float[] inclinationMatrix = new float[16];
    private static com.torrerio.data.Point2D centerPoint = null;
    public static boolean isEnabled = false;
	public static int screenRotation = 0;
    private GLSurfaceView glSurfaceView = null;
	 /**
	  * Replaced by the very array passed to onSensorChanged for accelerometer events, not copied.
	  * SensorManager.getRotationMatrix reads it once per frame.
	  */
	 private float[] gravityVector = new float[3];
	 private float[] magneticField = new float[3];
    // Rotation matrix based on current readings from accelerometer and magnetometer.
    private float[] rotationMatrix = new float[16];
	 /**
	  * Output of remapCoordinateSystem; this matrix, not rotationMatrix, is what gets multiplied
	  * into the modelview each frame.
	  */
	 private float[] remappedMatrix = new float[16];
	 /**
	  * View and projection matrices read by projectPointToScreen, unprojectTouch and
	  * updateMapCamera. In this class they are refreshed only through matrices.apply(gl) inside
	  * the map branch of onDrawFrame.
	  */
	 public ArCameraMatrices matrices = new ArCameraMatrices();
	 /**
	  * Guards plugin iteration for lifecycle callbacks (attach, radius, textures, start, stop).
	  * The per-frame plugin loops instead catch ConcurrentModificationException.
	  */
	 protected Object renderLock = new Object();	// Stuff to measure FPS
    private boolean fpsEnabled = false;
    private long fpsStartTime = System.currentTimeMillis();
    /**
     * Held as a float so frameCount / seconds yields a fractional rate without a cast.
     */
    private float frameCount = 0;
    private int viewWidth;
    private int viewHeight;    
	private World world;
    private Context context = null;
    
	/**
	 * screenXs, screenYs and labels are parallel lists, where index i describes one object. The GL
	 * thread writes them and layoutLabels reads them, both while holding the labels monitor.
	 */
	private ArrayList<Float> screenXs = new ArrayList<Float>();
	private ArrayList<Float> screenYs = new ArrayList<Float>();
	private ArrayList<String> labels = new ArrayList<String>();
	
	 /**
	  * Every non-null object handed to drawObject this frame, including ones drawObject then
	  * culls. It is cleared at the start of each frame.
	  */
	 private ArrayList<ArObject> drawnObjects = new ArrayList<ArObject>();
	 // Current device rotation
     private int displayRotation;
     RelativeLayout overlayLayout = null;
     public ArrayList<String> imageUris = new ArrayList<>();
	 public ArrayList<Double> sampleValues = new ArrayList<Double>();
	 public ArrayList<Double> sampleTimes = new ArrayList<Double>();
	 
	 /**
	  * Replaced wholesale by setLabelRects; hasOverlapInRange reads it.
	  */
	 ArrayList<Rect> labelRects = new ArrayList<Rect>();  
	 // Whether non-power-of-two textures are supported
	 private boolean npotSupported;
    /**
     * Z position of the eye in gluLookAt; with 0 the eye sits at the origin, where the user is.
     */
    private float cameraDistance;
    private boolean overlayEnabled = false;
    /**
     * Locations of the user in geographical coordinates
     */
    private com.torrerio.data.Point2D lastLocation = null;
    /**
     * The outer perimeter of the augmented reality world.
     */
	private float outerRadius;
	/**
     * Objects inside this area are moved out to its border
     */
	private float innerRadius;

    private ArSensorFilter sensorFilter = new ArSensorFilter();
    
    /**
     * Camera position used when building touch rays and when turning objects to face the camera;
     * the constructor sets it to the origin.
     */
    private Point3D cameraOffset;
    
    /**
     * Pool of float[4] scratch arrays shared by projection and unprojection. A
     * ConcurrentLinkedQueue lets the touch and render threads borrow and return arrays without
     * locking.
     */
    private Queue<float[]> touchQueue = new ConcurrentLinkedQueue<float[]>();
    
    /**
     * Objects that survived culling and were rendered in the current frame. drawObject appends to
     * it, and it is handed to the rendered listener after all lists are drawn.
     */
    private List<ArObject> renderedObjects = new ArrayList<ArObject>();
    
    private boolean collectDebugInfo = false;

    /**
     * The title, subtitle and layout lists below stay index-aligned, so layoutLabels can remove
     * the views belonging to one label by a single index.
     */
    private ArrayList<Button> labelButtons = new ArrayList<>();
    private ArrayList<Button> detailButtons = new ArrayList<>();
    private ArrayList<Float> labelTops = new ArrayList<>();
    private ArrayList<Integer> labelXs = new ArrayList<>();
    private ArrayList<Integer> labelYs = new ArrayList<>();

    private ArrayList<Button> titleButtons = new ArrayList<>();
    private ArrayList<Button> subtitleButtons = new ArrayList<>();
    private ArrayList<LinearLayout> labelLayouts = new ArrayList<>();

    protected List<ArPlugin> plugins = new ArrayList<ArPlugin>();



    /**
     * This is used to queue actions for the UI thread
     */
    Handler uiHandler = new Handler() {
        // The Handler is built with no explicit Looper, so it binds to the Looper of the thread
        // that constructs the renderer. Messages posted by requestRepaint from the GL thread
        // therefore run layoutLabels on that thread, which must be the UI thread because views are
        // changed there.
        @Override
        public void handleMessage(Message msg) {
            // Only the code sent by requestRepaint triggers a layout; any other message is
            // ignored.
            if (msg.what == 0xFF05) {
                layoutLabels(lastLocation);
            }
        }
    };

    /**
     * Timestamp of the last posted layout, used by onDrawFrame to throttle repaints to one per 200
     * ms.
     */
    long lastRefreshTime = System.currentTimeMillis();
    long currentTime = System.currentTimeMillis();
    private boolean mapVisible = false;

    /**
     * Scratch array reused for projecting every object's center in drawObject, so no allocation
     * happens per object.
     */
    private float[] screenPoint = new float[4];
    
    // Aspect ratio of our viewport
    private float aspectRatio = 0f;
    
    /**
     * Entries 0 and 1 (the x and y offset) stay 0; syncViewport fills in width and height for
     * gluProject and gluUnProject.
     */
    private final int[] viewport = new int[4];

    /**
     * Compared in drawObject against each object's computed distance; an object farther than this
     * is drawn only if its renderable's prepareFrame still returns true.
     */
    private float maxRenderDistance = 100f;
    /**
     * computeGeoPosition divides meter offsets by this value and onDrawFrame scales the scene by
     * it again. With a scale of 2, an object 10 m east is placed at x=5 and drawn at 5*2=10 units.
     * setObjectScale rejects values <= 0 so the division stays defined.
     */
    private float objectScale = 2.0f;
    
    private boolean sensorsEnabled;
    
	/**
	 * Set by setWorld on any thread and consumed by onDrawFrame, so that texture creation always
	 * happens on the GL thread.
	 */
	private boolean needsTextureReload = false;

	private com.torrerio.data.Point2D anchorA = new com.torrerio.data.Point2D(116.512355, 39.991882);
	private com.torrerio.data.Point2D anchorB = new com.torrerio.data.Point2D(116.51235, 39.991758);
	private com.torrerio.data.Point2D anchorC = new com.torrerio.data.Point2D(116.512252, 39.991754);
	private com.torrerio.data.Point2D anchorD = new com.torrerio.data.Point2D(116.512251, 39.991804);	
	private float[] scratchF = null;
	private float[] scratchG = null;
	private ArrayList<Float> cacheJ = new ArrayList<Float>();
	private ArrayList<Float> cacheK = new ArrayList<Float>();
	private float[] scratchH = null;
	private float[] scratchI = null;
	private float[] scratchJ = null;
	private float[] scratchK = null;
	private float[] scratchL = null;
	private float[] scratchM = null;
	private float[] scratchN = null;
	private float[] scratchO = null;
	private ArrayList<Float> cacheX = new ArrayList<Float>();
	private ArrayList<Float> cacheY = new ArrayList<Float>();
	private ArrayList<Float> cacheZ = new ArrayList<Float>();
	private float[] scratchP = null;
    private float[] scratchQ = null;
    private ArrayList<Float> cacheW = new ArrayList<Float>();
	private float[] scratchR = null;
    private float[] scratchS = null;
    private float[] scratchT = null;
    private float[] scratchU = null;
    
    
    private float[] boxVerticesA = new float[] {   
  		  116.51213f, 39.991802f, -1,
  		  116.51213f, 39.99182f, -1,
  		  116.512146f, 39.99182f, -1,
  		  116.512146f, 39.991802f, -1,
  		  116.51213f, 39.991802f, -1,
  		  116.51213f, 39.99182f, -1,
  		  116.512146f, 39.99182f, -1,
  		  116.512146f, 39.991802f, -1
  		};
    
	private byte[] boxIndicesA = new byte[] {
		0,4,5,    0,5,1,
		1,5,6,    1,6,2,
		2,6,7,    2,7,3,
		3,7,4,    3,4,0,
		4,7,6,    4,6,5,
		3,0,1,    3,1,2
	};
		
	 private float[] boxVerticesB = new float[] {   
  		  116.511925f, 39.99175f, -1,
  		  116.51201f, 39.99175f, -1,
  		  116.51201f, 39.99167f, -1,
  		  116.511925f, 39.99167f, -1,
  		  116.511925f, 39.99175f, -1,
  		  116.51201f, 39.99175f, -1,
  		  116.51201f, 39.99167f, -1,
  		  116.511925f, 39.99167f, -1
  		};
     
	private byte[] boxIndicesB = new byte[] {
		0,4,5,    0,5,1,
		1,5,6,    1,6,2,
		2,6,7,    2,7,3,
		3,7,4,    3,4,0,
		4,7,6,    4,6,5,
		3,0,1,    3,1,2
	};
    
    private RenderState renderState = new RenderState();
    
    private GLSnapshotCallback snapshotCallback;

    private ArLocationFilter locationFilter = new ArLocationFilter();

    private FpsUpdatable fpsListener;

    private OnArObjectRenderedListener renderedListener;

    private ObjectDrawedListener objectDrawnListener = null;

    private MapControl mapControl = null;
    private Map map = null;

    /**
     * Capture the current frame.<br/>
     * <b>you must be in the opengl thread!</b>
     * 
     * @param gl
     * @return
     */
	protected Bitmap captureFrame(GL10 gl) {
		// One int per pixel. glReadPixels writes RGBA bytes, and on a little-endian device those
		// bytes read as ints land with red and blue in the opposite places from Bitmap's ARGB int
		// layout, hence the swap below.
		int bitmapBuffer[] = new int[viewWidth * viewHeight];

		IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
		intBuffer.position(0);
		gl.glReadPixels(0, 0, viewWidth, viewHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);

		// ARGB_4444 keeps 4 bits per channel, so the snapshot loses colour depth compared with the
		// framebuffer.
		Bitmap bmp = android.graphics.Bitmap.createBitmap(bitmapBuffer, viewWidth, viewHeight, Bitmap.Config.ARGB_4444);

		// Swap the red and blue channels
		Paint p = new Paint();
		ColorMatrix matrix = new ColorMatrix(new float[] { 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, });
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		p.setColorFilter(filter);

		Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		// Drawing through the filtered Paint is what applies the channel swap; the intermediate
		// bitmap is recycled right after.
		canvas.drawBitmap(bmp, 0, 0, p);

		bmp.recycle();

		// Flip vertically
		Matrix flip = new Matrix();
		// OpenGL returns the bottom row first, while Bitmap row 0 is the top, so a vertical mirror
		// restores the on-screen orientation.
		flip.preScale(1f, -1f);
		Bitmap original = bitmap;
		// createBitmap with a matrix produces a new bitmap, so the unflipped one can be recycled
		// immediately.
		Bitmap filped = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), flip, true);
		original.recycle();

		// force garbage collector
		System.gc();

		return filped;
	}

    // Snapshot requested
    private boolean snapshotRequested;

    /**
     * Starts with sensors enabled, the camera at the origin and both lastLocation and centerPoint
     * set to one fixed coordinate. World, context, overlay layout and surface view must be
     * supplied through the setters before drawing and labelling work.
     */
    public ARRenderer() {
        setSensorsEnabled(true);
        
        cameraOffset = new Point3D(0,0,0);
        
        lastLocation = new com.torrerio.data.Point2D(116.512255196021,39.9918067479341);
		centerPoint = new com.torrerio.data.Point2D(116.512255196021,39.9918067479341);
		mapControl = null;	
    }

    public void setOverlayEnabled(boolean en){
        overlayEnabled = en;
    }

    public void setGlSurfaceView(GLSurfaceView glView){
        glSurfaceView = glView;
    }

     /**
      * A null argument is ignored. The old list is cleared in place before the reference is
      * replaced, so a list handed in by an earlier call is emptied for anyone else still holding
      * it.
      */
     public void setLabelRects(ArrayList<Rect> lbs){
	     if (lbs == null) return;
	     labelRects.clear();
	     labelRects = lbs;
     }
     
    /**
    * 增加标注是否加载完毕
    */
    
    boolean mapReady = false;
	boolean labelsReady = false;
	
	public boolean isLabelsReady(){
		return labelsReady;		
	}
	
	public boolean isMapReady(){
		return mapReady;
	}
	    
     /**
      * Null is ignored, keeping the previous context. layoutLabels needs a context for the display
      * density and for building its views.
      */
     public void setContext(Context ctx){
     	if (ctx != null)
         context = ctx;
     }
     
     /**
      * Expects a Surface rotation index from 0 to 3, which onDrawFrame maps to a roll angle; other
      * values give no roll.
      */
     public void setDisplayRotation(int rotation){
     	displayRotation = rotation;
     }
     
     public void setOverlayLayout(RelativeLayout rLayout){
     	overlayLayout = rLayout;
     }
	     

    /**
     * Runs on the handler's thread. It copies the parallel label lists under the labels lock and
     * converts pixels to dp. It then builds an 80x50 dp box per label, pushes overlapping labels
     * upward, and finally replaces all previously added label views with new ones.
     */
    public void layoutLabels(com.torrerio.data.Point2D center){
	    // With nothing projected in the last frame there is nothing to place, so the existing
	    // views are left untouched.
	    if(screenXs.size() == 0 || screenYs.size() == 0 || labels.size() == 0){
		    System.out.println("arControl2 param errr.");
		    return;
	    }

	    // Screen positions are divided by density to get dp. For example, with density 3.0 a point
	    // at x=300 px becomes 100 dp, and addLabelViews multiplies by density again to get back to
	    // a 300 px margin.
	    double density = this.context.getResources().getDisplayMetrics().density;
	    ArrayList<String> vLabels = new ArrayList<String>();
	    ArrayList<Integer> vXs = new ArrayList<Integer>();
	    ArrayList<Integer> vYs = new ArrayList<Integer>();

	    // The GL thread clears and refills these lists while holding the same monitor, so the copy
	    // is a consistent snapshot of one frame.
	    synchronized (labels) {
	    //将屏幕坐标转换来（分辨率差异）
	    for(int i=0; i<labels.size(); i++){
		    vLabels.add(labels.get(i));
	    }

	    for(int i=0; i<screenXs.size(); i++){
		    vXs.add((int) (screenXs.get(i) / density));
	    }

	    for(int i=0; i<screenYs.size(); i++){
		    vYs.add((int) (screenYs.get(i) / density));
	    }
	    }

	    System.out.println("------------------------------------");
	    System.out.println("PrintScreenY begin.");


        // Boxes at the unshifted dp positions; the avoidance loop below reads their top and bottom
        // edges as the shift amounts.
        ArrayList<Rect> rects = new ArrayList<Rect>();

        for (int i = 0; i < vXs.size(); i++) {
            int x = vXs.get(i);
            int y = vYs.get(i);

            Rect rect = new Rect();
            rect.set(x, y, x + 80, y + 50);
            rects.add(rect);
            System.out.print(" " + y);
        }
	    System.out.println("PrintScreenY end.");
        setLabelRects(rects);

	    //避让计算
	    for(int i=0; i<vLabels.size()-1; i++){
		    Rect rect = makeLabelRect(vXs.get(i), vYs.get(i));
		    Rect rect1 = labelRects.get(i);
		    for(int j=i+1; j<vLabels.size(); j++){
			    if(rectsOverlap(rect, makeLabelRect(vXs.get(j), vYs.get(j)))){
				    vYs.set(j, vYs.get(j) - (Math.abs(rects.get(j).bottom - rects.get(i).top)));
			    }
		    }
	    }

        // Rebuilt from the shifted y values, so labelRects reflects the final layout.
        ArrayList<Rect> shiftedRects = new ArrayList<Rect>();
        for (int i = 0; i < vXs.size(); i++) {
            int x = vXs.get(i);
            int y = vYs.get(i);

            Rect rect = new Rect();
            rect.set(x, y, x + 80, y + 50);
            shiftedRects.add(rect);
        }
        setLabelRects(shiftedRects);

	    //清除已有Label
	    for(int i=0; i<titleButtons.size(); i++){
		    this.overlayLayout.removeView(titleButtons.get(i));
		    this.overlayLayout.removeView(subtitleButtons.get(i));
		    this.overlayLayout.removeView(labelLayouts.get(i));
	    }
	    titleButtons.clear();
	    subtitleButtons.clear();
	    labelLayouts.clear();

	    //添加Label
	    System.out.println("count222222: "+vLabels.size());
	    // Each label gets fresh views; the subtitle shows a constant id string rather than
	    // per-object data.
	    for(int i=0; i<vLabels.size(); i++){
		    //region 解析每个值
		    int x = vXs.get(i);
		    int y = vYs.get(i);
		    String text = vLabels.get(i);

		    Button titleButton = new Button(this.context);
		    Button subtitleButton = new Button(this.context);
		    LinearLayout layout = new LinearLayout(this.context);

		    titleButtons.add(titleButton);
		    subtitleButtons.add(subtitleButton);
		    labelLayouts.add(layout);

		    titleButton.setTag(new ArrayList<>());

		    addLabelViews(x, y, (float)density, text, "257", titleButton, subtitleButton, layout, null);
	    }
    }


    /**
     * Uses strict comparisons, so boxes that only share an edge count as overlapping. For example,
     * right=80 against left=80 fails the right<left test and is reported as overlap.
     */
    public boolean rectsOverlap(Rect rect1, Rect rect2){
	    return
			    !(rect1.right < rect2.left  ||
					    rect1.left > rect2.right ||
					    rect1.bottom < rect2.top ||
					    rect1.top > rect2.bottom);
    }

    /**
     * Checks labelRects entries from start inclusive to end exclusive. If either bound exceeds the
     * list size it returns false without checking. An entry with exactly the same edges as rect is
     * skipped, so a stored copy of rect itself never counts as a hit.
     */
    public boolean hasOverlapInRange(Rect rect, int start, int end){
	    if(start > labelRects.size() || end > labelRects.size()){
		    return false;
	    }

	    int left = rect.left;
	    int top = rect.top;
	    int right = rect.right;
	    int bottom = rect.bottom;

	    for(int i=start; i<end; i++){
		    Rect storedRect = labelRects.get(i);

		    int l = storedRect.left;
		    int t = storedRect.top;
		    int r = storedRect.right;
		    int b = storedRect.bottom;

		    boolean overlaps = rectsOverlap(storedRect, rect);
		    if(left == l && top == t && right == r && bottom == b){
			    continue;
		    }

		    if(overlaps)
			    return true;
	    }

	    return false;
    }
 
	/**
	 * Safe to call from the render thread, because the work is posted to uiHandler rather than run
	 * directly.
	 */
	public void requestRepaint(){
		Message msg = uiHandler.obtainMessage();
		msg.what = 0xFF05;
		uiHandler.sendMessage(msg);
	}
	
	/**
	 * Same 80x50 dp box that layoutLabels builds, so overlap tests and stored rects agree.
	 */
	public Rect makeLabelRect(int x, int y){
		Rect rect = new Rect();
		rect.set(x, y, x + 80, y + 50);
		return rect;
	}
	
    /**
     * x and y are in dp and are converted back to pixel margins with density. For example, with
     * density 2 and x=50, the left margin is 100 px and the title button is 160x60 px. The
     * subtitle is stacked above the title in a vertical LinearLayout.
     */
    public void addLabelViews(int x, int y, float density, String text, String id, 
             final Button titleButton, final Button subtitleButton, final LinearLayout layout, final com.torrerio.data.Point2D pp){
    	
    	// Any missing view makes this a no-op, so nothing is attached.
    	if(titleButton == null || subtitleButton == null || layout == null){
    		return;
    	}
    	int left = (int)(x * density);
		int top = (int)(y * density);
		int buttonHeight = (int)(30 * density);
		int buttonWidth = (int)(80 * density);
		int smallHeight = (int)(20 * density);
		    
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(buttonWidth, buttonHeight, 1);
		titleButton.setLayoutParams(titleParam );
		titleButton.setGravity(Gravity.CENTER_VERTICAL);
		titleButton.setSingleLine(true);
		titleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		titleButton.setGravity(Gravity.CENTER);
		titleButton.setBackgroundColor(Color.parseColor("#d1fdfdfd"));
		titleButton.setTextColor(Color.parseColor("#2ea5e1"));
		titleButton.setText(text);
		    
		 LinearLayout.LayoutParams subParam =  new LinearLayout.LayoutParams(buttonWidth, smallHeight, 1);
		subtitleButton.setLayoutParams(subParam );
		subtitleButton.setGravity(Gravity.CENTER_VERTICAL);
		subtitleButton.setSingleLine(true);
		subtitleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
		subtitleButton.setGravity(Gravity.CENTER);
		subtitleButton.setBackgroundColor(Color.parseColor("#4F2ea5e1"));
		subtitleButton.setTextColor(Color.parseColor("#ffffff"));
		subtitleButton.setText(id);
		    
		// The width matches the parent and the height wraps the content. Only the copied left and
		// top margins position the label inside the RelativeLayout.
		RelativeLayout.LayoutParams noMargin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);    
		ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(noMargin);        
		param.leftMargin = left;
		param.topMargin = top;
		layout.setLayoutParams(new RelativeLayout.LayoutParams(param));        
		layout.setOrientation(LinearLayout.VERTICAL);
		      
		// Adding order sets the vertical order, so the subtitle is drawn above the title.
		layout.addView(subtitleButton);
		layout.addView(titleButton);
		  
		layout.setVisibility(View.VISIBLE);
		
		// The click handler shows the label text and its dp position, and it needs world to be set
		// so it can obtain a context.
		layout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
               	Toast.makeText(world.getContext(), "??????: " + text + ", ????X: " + x + " ????Y: " + y, Toast.LENGTH_LONG).show();
               }
        });
		  
		// Without an overlay layout, the views are still recorded in the lists but never become
		// visible.
		if(overlayLayout != null)
			overlayLayout.addView(layout);
    }
    

    /**
     * Registers for late-arriving bitmaps and flags a texture reload that the next frame performs
     * on the GL thread. It then tells each plugin about the new world while holding renderLock.
     */
    public void setWorld(World w) {
        this.world = w;
        this.world.getBitmapCache().addListener(this);
        needsTextureReload = true;
        synchronized (renderLock) {
            for (ArPlugin plugin : plugins) {
                plugin.onAttach(this.world, this);
            }
        }
    }

    /**
     * Runs whenever a new GL context is created. Texture ids from an earlier context are invalid
     * there, so textureCache is cleared and every texture is created again.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Must run before any texture is loaded, because createTexture reads npotSupported to
        // decide whether to resize bitmaps.
        checkNpotSupport(gl);

        // Set whether Dithering is enabled or not. Default is enabled
        gl.glDisable(GL10.GL_DITHER);
        // Enables Texture mapping
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Smooth shading is one of 2 shading models used in 3D lighting. The other is flat shading. In essence, smooth shading blends the color of two adjacent objects to
        // produce a smoother transition between the two.
        gl.glShadeModel(GL10.GL_SMOOTH);
        // Enables depth testing so the pixel nearest to the camera is what is displayed
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // Standard alpha blending
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // If Alpha is 0 and we are using alpha blending, then there's possibly nothing to display for this pixel. OpenGL ES can quickly discard any pixels
        // that meet this requirement before running depth testing or blending
        gl.glEnable(GL10.GL_ALPHA_TEST);
        // Discard the fully transparent pixels
        gl.glAlphaFunc(GL10.GL_NOTEQUAL, 0.0f);
        // Enables calculating perspective rendering correct (ie. it makes sure textures dont get distorted)
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        // Enables face culling
        gl.glEnable(GL10.GL_CULL_FACE);
        // This is the mode we use for face culling. We don't draw the faces that are the other way and dont have textures on them so we save performance
        gl.glCullFace(GL10.GL_BACK);
        // We set our clear color to be completely black and transparent
        gl.glClearColor(0, 0, 0, 0);
        // Flush the texture cache
        textureCache.clear();
        // Load the textures
        ArLog.debug("ARRenderer", "Loading textures...");
        // Does nothing while world is null; in that case the flag set by setWorld triggers the
        // load in a later frame.
        loadAllTextures(gl);
        loadPluginTextures(gl);
        ArLog.debug("ARRenderer", "TEXTURES LOADED");
    }

    long nowMillis = 0;
    long lastMapRefresh = 0;
    /**
     * Pushes the current projection and view matrices to the map on every call, but refreshes it
     * at most once per 500 ms. For example, at 60 fps that is roughly one refresh every 30 frames.
     */
    public void updateMapCamera() {
        nowMillis = System.currentTimeMillis();

        ArCameraMatrices mats = matrices;

        if (map != null) {
            map.setProjectMatrix(mats.projectionMatrix);
            map.setTransformMatrix(mats.viewMatrix);
        }

        if (nowMillis - lastMapRefresh > 500) {
            if (map != null) {
                map.refresh();
            }
            lastMapRefresh = nowMillis;
        }
    }

    /**
     * Also marks the map visible, which enables the map branch of onDrawFrame.
     */
    public void setMap(Map map) {
        this.map = map;
        mapVisible = true;
    }

    /**
     * Per frame, in order: build the orientation, clear the buffers, set up the modelview,
     * optionally sync the map, upload queued bitmaps, draw the world, run plugins, take a
     * requested snapshot and throttle label layout. Nothing is drawn while sensors are disabled.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    	
    	if(!sensorsEnabled) {
    		return;
    	}

        // Enable depth testing
        gl.glEnable(GL10.GL_DEPTH_TEST);

        // The OHGEO matrix contains the rotation
        // (Or at least an approximation of the rotation!)
        SensorManager.getInclination(inclinationMatrix);
		// On failure (for example free fall), getRotationMatrix returns false and leaves its
		// outputs unmodified, so the previous frame's rotation is reused.
		SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravityVector, magneticField);
		float angledisplayRotation = 0f;
		 // Maps the Surface rotation index to a roll around the view axis.
		 switch (displayRotation) {
		 	case 0:
			 	angledisplayRotation = 270;
			 	break;
		 	case 1:
			 	angledisplayRotation = 0;
			 	break;
		 	case 2:
			 	angledisplayRotation = 90;
			 	break;
		 	case 3:
			 	angledisplayRotation = 180;
			 	break;
		 }
		// Remaps the device orientation into the axes the scene uses; the result is applied after
		// gluLookAt below.
		SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remappedMatrix);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glFrontFace(GL10.GL_CW);
		// Reset The Modelview Matrix
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Applied first, so the roll turns the final eye-space image around the viewing direction.
		gl.glRotatef(angledisplayRotation,0,0,1);

		// The eye looks down the negative z axis with +y up.
		GLU.gluLookAt(gl, 0, 0, cameraDistance, 0, 0, -100.0f, 0, 1, 0);
		
		// Rotate the 3D world according to gravity
		gl.glMultMatrixf(remappedMatrix, 0);	
		
		// Diagonal scale matrix, equivalent to glScalef(objectScale, objectScale, objectScale). It
		// is multiplied in only after the map branch.
		float[] scaleMatrix = new float[16];
		scaleMatrix[0] = objectScale;
		scaleMatrix[5] = objectScale;
		scaleMatrix[10] = objectScale;
		scaleMatrix[15] = 1;

        // The push/pop isolates the extra scale used while capturing matrices for the map, so the
        // modelview for objects is unaffected.
        if (map != null && mapVisible) {
            gl.glPushMatrix();
            gl.glScalef(objectScale, objectScale, objectScale);
            matrices.apply(gl);
            updateMapCamera();
            gl.glPopMatrix();
        }
        
        // Every object drawn from here on inherits the scale, which undoes the division in
        // computeGeoPosition.
        gl.glMultMatrixf(scaleMatrix, 0);

        // Enable vertex buffer
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Disable color buffer
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

        // Load the external bitmaps if any
        synchronized (externalBitmaps) {
        // Uploading while holding the lock keeps the cache thread from appending mid-iteration.
        // The list is cleared afterwards so each bitmap is handled once.
        if (externalBitmaps.size() > 0) {
            for (int i = 0; i < externalBitmaps.size(); i++) {
                uploadPendingTextures(gl, externalBitmaps.get(i).uri, externalBitmaps.get(i).bitmap, pendingObjects);
            }
            externalBitmaps.clear();
        }
        }

        // Without a world, only plugins, snapshot and label throttling run.
        if (world != null) {
            // Check if the textures were reloaded
            if (needsTextureReload) {
                // A new world has been added
                loadAllTextures(gl);
                needsTextureReload = false;
            }

            // Cleared before drawing so both lists describe only the current frame.
            renderedObjects.clear();
            drawnObjects.clear();

            // A single timestamp per frame is used for every object's prepareFrame and texture
            // retry timing.
            drawArObjectLists(gl, System.currentTimeMillis());

            if (renderedListener != null) {
                renderedListener.onArObjectsRendered(renderedObjects);
            }
        }

        // call plugins
        try {
            // Not locked on the render thread. A concurrent change aborts the remaining plugin
            // draws for this frame instead of crashing.
            for (ArPlugin plugin : plugins) {
                plugin.onDraw(gl);
            }
        }
        catch (ConcurrentModificationException e) {
            ArLog.debug("Some plugins where changed while drawing a frame");
        }

        // On Snapshot
        if (snapshotRequested) {
            // Take a snapshot of the frame
            snapshotRequested = false;
            // Taken on the GL thread because glReadPixels needs the current context, after
            // everything for this frame has been drawn.
            if (snapshotCallback != null) {
            	snapshotCallback.onSnapshotTaken(captureFrame(gl));
            }
        }
        
		// At 60 fps the 200 ms throttle posts a layout roughly every 12th frame.
		if (isLabelsReady()) {
			currentTime = System.currentTimeMillis();
			if (currentTime - lastRefreshTime > 200) {
				requestRepaint();
				lastRefreshTime = currentTime;
			}
		}
    }
       

    /**
     * Takes a diameter and stores the radius. For example, 200 is stored as 100 and getOuterRadius
     * returns 200 again. Plugins receive the radius.
     */
    public void setOuterRadius(float diameter) {
        outerRadius = diameter / 2f;
        synchronized (renderLock) {
            for (ArPlugin plugin : plugins) {
                plugin.onRadiusChanged(outerRadius);
            }
        }
    }

    public float getOuterRadius() {
        return outerRadius * 2f;
    }

    /**
     * Same diameter/radius convention as the outer radius, and plugins are told through the same
     * onRadiusChanged callback.
     */
    public void setInnerRadius(float diameter) {
        innerRadius = diameter / 2f;
        synchronized (renderLock) {
            for (ArPlugin plugin : plugins) {
                plugin.onRadiusChanged(innerRadius);
            }
        }
    }

    public float getInnerRadius() {
        return innerRadius * 2f;
    }

    /**
     * Resets the measuring window; passing null turns FPS counting off.
     */
    public void setFpsUpdatable(FpsUpdatable fps) {
        this.fpsStartTime = System.currentTimeMillis();
        this.fpsListener = fps;
        this.fpsEnabled = this.fpsListener != null;
    }

    public void setRenderedListener(OnArObjectRenderedListener l) {
        renderedListener = l;
    }

    /**
     * Draw all the object lists of the world
     * 
     * @param gl
     * @param timestamp
     */
    protected void drawArObjectLists(GL10 gl, long timestamp) {
        // A concurrent change to the world's lists aborts the rest of this frame's drawing, but
        // the remove queue and FPS accounting below still run.
        try {
            for (int i = 0; i < world.getArObjectLists().size(); i++) {
                ArObjectList currentList = (ArObjectList) world.getArObjectLists().get(i);
                if (currentList != null)
                    drawObjectList(gl, currentList, timestamp);
            }
        } catch (ConcurrentModificationException e) {
        }

        // Removals are processed after the whole draw pass, so the object lists do not shrink
        // while they are being iterated.
        world.forceProcessRemoveQueue();

        // For example, 45 frames in a 1500 ms window gives 45 / 1.5 = 30 fps, after which the
        // counter and the window restart.
        if (fpsEnabled) {
            frameCount++;
            long currentTime = System.currentTimeMillis() - fpsStartTime;
            if (currentTime > 1000) {
                if(ArLog.enabled) ArLog.info("Frames/second:  " + (frameCount / (currentTime / 1000f)));

                if (fpsListener != null) {
                    fpsListener.onFpsUpdate(frameCount / (currentTime / 1000f));
                }

                frameCount = 0;
                fpsStartTime = System.currentTimeMillis();
            }
        }
    }

    protected void notifyObjectsDrawn(List<ArObject> renderedObjects) {
    	 if (objectDrawnListener != null) {
    		 objectDrawnListener.objectDrawed(renderedObjects);
         }
	}
    
	 /**
	  * Ensures the list has a loaded default texture, draws each object, then rebuilds the label
	  * lists from renderedObjects sorted by screen y. renderedObjects accumulates across lists
	  * within a frame, so after the last list the labels cover every object drawn.
	  */
	 protected void drawObjectList(GL10 gl, ArObjectList arObjectList,
			            long timestamp) {
			        
			     		        // Validate the texture for the list
			     		        GLTexture texture = arObjectList.getDefaultTexture();
			     		        // When the default texture is missing it is recreated, and objects in
			     		        // this pass use the replacement.
			     		        if (!texture.isLoaded()) {
			     		        	
			                // Prefers the cached texture for the default uri. Otherwise a texture
			                // is created directly from the bitmap cache, and that texture is not
			                // stored in textureCache.
			                GLTexture cachedTexture = textureCache.get(arObjectList.getDefaultImageUri());
			                
			                if(cachedTexture == null || !cachedTexture.isLoaded()) {
			                	ArLog.debug("Warning!! The default texture for the list \"" + arObjectList.getType() + "\" has not been loaded. Trying to load it now...");
			                	cachedTexture = createTexture(gl, world.getBitmapCache().getBitmap(arObjectList.getDefaultImageUri()));
			                }
			                
			                // If no bitmap was available, the default texture becomes null.
			                arObjectList.setDefaultTexture(cachedTexture == null ? null : cachedTexture.getReference());
			                texture = arObjectList.getDefaultTexture();
			            }
			     		        // Render all the objects in the list
			     		        for (int i = 0; i < arObjectList.size(); i++) {
			     		            // Retrieve the object
			     		        	ArObject arObject = arObjectList.get(i);
			     		            // Null slots are skipped. Objects added to drawnObjects here
			     		            // include those that drawObject later culls.
			     		            if (arObject != null) {
			     		                // Draw the object
			     		            	drawObject(gl, arObject, texture, timestamp);
			     		                // Add the object to the rendered list
			     		                drawnObjects.add(arObject); 
			             }
			  		   }	 		    	
	 		    	synchronized (labels) {
	 		    	screenXs.clear();
	 		    	screenYs.clear();
	 		    	labels.clear();

	 		    	ArrayList<ArObject> sortedObjects = new ArrayList<ArObject>();
	 		    	// Sorting a copy leaves renderedObjects in draw order for the listeners that
	 		    	// receive it.
	 		    	for (int i = 0; i < renderedObjects.size(); i++){
	 		    		sortedObjects.add(renderedObjects.get(i));
	 		    	}
	 		    	
  	             // Largest y first, so labels lower on screen come first, and the avoidance loop
  	             // in layoutLabels pushes the later ones upward.
  	             sortByScreenY(sortedObjects);
		    	 for (int i = 0; i < sortedObjects.size(); i++){
  	        		ArObject ao = sortedObjects.get(i);
  		        	if (ao != null){
  		        		screenXs.add(ao.getScreenPositionCenter().x);
  		     			screenYs.add(ao.getScreenPositionCenter().y);
  		     			labels.add(ao.getName());
  		        	}
  	         }
	 		    	}
	    	 
	    	 // Listeners are notified after every list, each time with the cumulative
	    	 // renderedObjects.
	    	 if (isMapReady()){
	    		 notifyObjectsDrawn(renderedObjects);
	    	 }	        
	}
	 
	 /**
	  * Bubble sort into descending screen y, repeating passes until one makes no swap. For
	  * example, y values 100, 300 become 300, 100 after one swap. The strict > leaves equal y
	  * values in their existing order.
	  */
	 protected void sortByScreenY(ArrayList<ArObject> objects){
    	 boolean sorted = false;
    	 
    	 while(!sorted)
         {
    		 sorted = true;
             for(int i = 0; i < objects.size() - 1; i++)
             {            	 
          			ArObject current = objects.get(i);
          			ArObject next = objects.get(i + 1);
                   if(next.getScreenPositionCenter().y > current.getScreenPositionCenter().y)
                   {
                	   objects.set(i, next);
                	   objects.set(i + 1, current);
                      sorted = false;
                   }
             }
         }
	 }
	 
	 /**
	  * An object is culled only when prepareFrame returns false and it is also beyond
	  * maxRenderDistance. With a limit of 100, an object at 150 is still drawn if prepareFrame
	  * returns true.
	  */
	 protected void drawObject(GL10 gl, ArObject arObject, GLTexture defaultTexture, long timestamp) {
	        // Retrieve the object's open gl representation
	        com.torrerio.ar.ArRenderable openGlObject = arObject.getOpenGLObject();
	        boolean distanceVisibility;
	        double distance;

	        // Validate the open gl representation
	        // AND validate if the object is visible or not
	        if (openGlObject != null && arObject.isVisible()) {
	        	
	        	// Geo objects get their distance in meters from the world's position, and their
	        	// scene position is recomputed every frame. Other objects keep their stored
	        	// position and use the rounded Euclidean distance from the origin.
	        	if(arObject instanceof GeoObject) {
	        		GeoObject geoObject = ((GeoObject)arObject);
	        		
	        		// Calculate the distance and set it to the object
	        		distance = geoObject.calculateDistanceMeters(world.getLongitude(), world.getLatitude());
		    	       
	        		computeGeoPosition(geoObject, arObject.getPosition());
	        	} else {
	        		Point3D ps = arObject.getPosition();
		        	distance = ArMath.roundDistance((float)Distance.calculateDistanceCoordinates(0, 0, 0, ps.x, ps.y, ps.z));
	        	}

	            arObject.setDistanceFromUser(distance);
	            
	            // Distance culling
	            distanceVisibility = distance < maxRenderDistance;

	            if (!openGlObject.prepareFrame(timestamp, (float) distance, arObject)
	                    && !distanceVisibility) {
	                 // Save the distance... this is used to layout objects in annotation views for instance
	                openGlObject.setDistance(distance);
	                
	                arObject.setIsShow(false);
	                // Object is no more visible
	                // Return...
	                return;
	            }
	            
	            // Turns the object toward cameraOffset before it is rendered.
	            if(arObject.isFacingToCamera()) {
	            	ArMath.rotateToCamera(arObject.getPosition(), cameraOffset, arObject.getAngle());
	            }

	            // Calculate the object's texture
	            // Validate the object's texture
	            if (!arObject.getTexture().isLoaded() && (arObject.getImageUri()) != null) {
	            	// Retries back off linearly. The first try happens at once; after n failures
	            	// the next try waits more than 1500*(n+1) ms, so the waits are 3000 ms, then
	            	// 4500 ms, then 6000 ms, and so on.
	            	int currentAttempts = arObject.getTexture().getLoadAttempts() + 1;

	                if (arObject.getTexture().getLastLoadTime() == 0 || ((timestamp - arObject.getTexture().getLastLoadTime()) > 1500d * currentAttempts)) {
	                	ArLog.info("Loading new textures...");

	                    loadObjectTexture(gl, arObject);

	                    if (!arObject.getTexture().isLoaded()) {
	                    	arObject.getTexture().setLastLoadTime(timestamp);
	                    	arObject.getTexture().setLoadAttempts(currentAttempts);
	                    }
	                }
	            }

	            // The projected center is stored with a top-left origin and feeds the label lists
	            // built in drawObjectList.
	            projectPointToScreen(arObject.getPosition(), arObject.getScreenPositionCenter(), screenPoint);

 	            arObject.setIsShow(true);
 	            
	            // Plugins run before the object's own render, with the list's default texture.
	            try {
                    for (ArPlugin plugin : plugins) {
                        plugin.onDrawObject(gl, arObject, defaultTexture);
                    }
                }
                catch (ConcurrentModificationException e) {
                    ArLog.debug("Some plugins where changed while drawing a frame");
                }

	            // Draw the object
 	            openGlObject.render(gl, defaultTexture);

	            // Corner projections cost four extra gluProject calls per object, so they run only
	            // when debug collection is on.
	            if (collectDebugInfo)
 	            	// screen positions ...
 	            	updateScreenCorners(arObject); 	            	
	            
	            // Add the object to the list
	            renderedObjects.add(arObject);
	        }
	    }
	 
	 /**
  	  * Projects the four corners of the object to the screen
  	  * 
  	  * @param arObject
  	  */
   public void updateScreenCorners(ArObject arObject) {
  	 // Each corner uses the pooled overload, sharing scratch arrays through touchQueue.
  	 projectPointToScreen(arObject.getBottomLeft(), arObject.getScreenPositionBottomLeft());
  	 projectPointToScreen(arObject.getBottomRight(), arObject.getScreenPositionBottomRight());
  	 projectPointToScreen(arObject.getTopLeft(), arObject.getScreenPositionTopLeft());
  	 projectPointToScreen(arObject.getTopRight(), arObject.getScreenPositionTopRight());
   } 
   
    /**
     * Sets a 45-degree vertical field of view with near and far planes at 1 and 10000, and records
     * the size that gluProject, gluUnProject and captureFrame need.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Sets the current view port to the new size
        gl.glViewport(0, 0, width, height);

        // For example, 1080x1920 gives 0.5625. Integer division would truncate it to 0, hence the
        // float cast.
        aspectRatio = (float) width / height;

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        Math.tan(0.52359885F);

        // Set our perspective. This makes distant objects appear smaller.
        float nearPlane = 1f;
        float farPlane = 10000f;
        GLU.gluPerspective(gl, 45f, aspectRatio, nearPlane, farPlane);

        viewWidth = width;
        viewHeight = height;

        syncViewport();
    }
    
    private static final double[] tempCoords = new double[3];
    /**
     * Converts longitude, latitude and altitude differences from the world's position into meters,
     * divided by objectScale. The horizontal distance is then pushed into the ring between the
     * inner and outer radius. The radii are compared in these scaled units: with scale 2 and
     * outerRadius 100, an object 300 m east has x=150 and is clamped back to the outer radius.
     */
    protected void computeGeoPosition(GeoObject arObject, Point3D mutablePoint3D) {
        float x = (float) (Distance.fastConversionGeopointsToMeters(arObject.getLongitude() - world.getLongitude()) / objectScale);
        float alt = (float) (Distance.fastConversionGeopointsToMeters(arObject.getAltitude() - world.getAltitude()) / objectScale);
        float y = (float) (Distance.fastConversionGeopointsToMeters(arObject.getLatitude() - world.getLatitude()) / objectScale);

        if (outerRadius > 0 || innerRadius > 0) {
            double distance = Distance.calculateDistance(x, y, 0.0, 0.0);

            // Calculate the nearest point to the user inside the outer ring
            if (outerRadius > 0 && distance > outerRadius) {
                ArMath.clampToCircle(0.0, 0.0, 0.0, x, y, 0.0, outerRadius, distance, tempCoords);

                x = (float) tempCoords[0];
                y = (float) tempCoords[1];

                // Only needed when an inner ring also exists, because the inner check below reads
                // distance.
                if (innerRadius > 0) {
                    // We need to recalculate the distance because the object has moved
                    distance = Distance.calculateDistance(x, y, 0, 0);
                }
            }

            // Calculate the nearest point to the user outside the inner ring
            if (innerRadius > 0 && distance < innerRadius) {
                ArMath.clampToCircle(0.0, 0.0, 0.0, x, y, 0.0, innerRadius, distance, tempCoords);

                x = (float) tempCoords[0];
                y = (float) tempCoords[1];
            }
        }

        // Update the coordinates of the object
        mutablePoint3D.x = x;
        mutablePoint3D.y = y;
        mutablePoint3D.z = alt - 0.7f;
    }
         
        /**
         * Runs with renderLock held so the plugin list cannot change during the callbacks.
         */
        protected void loadPluginTextures(GL10 gl) {
            synchronized (renderLock) {
                for (ArPlugin plugin : plugins) {
                    plugin.onLoadTextures(gl);
                }
            }
        }
    
    /**
     * Once the extension is found the flag stays true; it is not reset on later calls.
     */
    private void checkNpotSupport(GL10 glBackground) {
        String extensions = glBackground.glGetString(GL10.GL_EXTENSIONS);

        if (extensions.contains("GL_OES_texture_npot")) {
            npotSupported = true;
        }
    }





    /**
     * This method is used to load the textures of all objects in the world
     * 
     * @param gl
     */
    private void loadAllTextures(GL10 gl) {

        // Without a world there is nothing to load; setWorld's flag triggers the load later.
        if (world != null) {
            try {
            	for (int i = 0; i < world.getArObjectLists().size(); i++) {
                    ArObjectList renderList = (ArObjectList) world.getArObjectLists().get(i);

                    if (renderList != null) {
                        // The default texture is created fresh on each call rather than taken from
                        // textureCache.
                        GLTexture defTex = createTexture(gl, world.getBitmapCache().getBitmap(renderList.getDefaultImageUri()));
                        renderList.setDefaultTexture(defTex);

                        // Load the textures for the objects
                        for (int j = 0; j < renderList.size(); j++) {
                            loadObjectTexture(gl, renderList.get(j));
                        }
                    }
                }
            } catch (ConcurrentModificationException e) {
                // A concurrent modification restarts the whole load from the first list,
                // recursively.
                loadAllTextures(gl);
            }

            // Called only after every texture has been uploaded, since createTexture has already
            // copied the pixels into GL.
            world.getBitmapCache().releaseBitmaps();
        }
    }

    /**
     * Reuses a cached texture by uri when one exists. Otherwise it creates and caches one from the
     * bitmap cache. When that is not possible yet, the object is recorded in pendingObjects so a
     * later onExternalBitmapLoaded can supply its texture.
     */
    public void loadObjectTexture(GL10 gl, ArObject arObject) {

        GLTexture texture = getTextureByUri(arObject.getImageUri());

        if (texture == null) {
            Bitmap bitmap = world.getBitmapCache().getBitmap(arObject.getImageUri());

            texture = getOrCreateTexture(gl, bitmap, arObject.getImageUri());

            if(texture == null || !texture.isLoaded()) {
            	pendingObjects.put(arObject.getImageUri(), arObject);
            }

            if (bitmap == null && ArLog.enabled)
                ArLog.info("ARRenderer", "ERROR: the resource " + arObject.getImageUri() + " has not been loaded. Object Name: " + arObject.getName());
        }

        // May assign null, which drawObject's retry logic then handles on later frames.
        arObject.setTexture(texture);
    }


    /**
     * This method is used to create a new texture to be used in OpenGL. If the texture was created before, it just returns the texture from the cache
     * 
     * @param gl
     * @param image
     * @param key
     * @return
     */
    public GLTexture getOrCreateTexture(GL10 gl, Bitmap image, String key) {
    	// With a null image the result is null even if key is already cached, so callers without a
    	// bitmap should use getTextureByUri instead.
    	GLTexture result = null;
    	
        if (image != null) {
            result = textureCache.get(key);
            
            if(result == null) {
            	result = createTexture(gl, image);
            	textureCache.put(key, result);
            }             
        } 
        
        return result == null ? null : result.getReference();
    }

    /**
     * Null uris return null without touching the cache. Hits return getReference() rather than the
     * cached instance, matching getOrCreateTexture.
     */
    public GLTexture getTextureByUri(String resourceUri) {
    	if(resourceUri == null) {
    		return null;
    	}
    	
        GLTexture result = textureCache.get(resourceUri);
        
        return result != null ? result.getReference() : result;
    }
    
    /**
     * Creates a new texture given a bitmap
     * 
     * @param gl
     * @param image
     * @return
     */
    public GLTexture createTexture(GL10 gl, Bitmap image) {
        // Create a new texture holder
    	int[] textures = new int[1];
    	
    	// A null bitmap yields no texture and no GL texture id is generated.
    	if(image == null) {
    		return null;
    	}
    	
        // The size is captured before any power-of-two resize, so the GLTexture reports the
        // bitmap's original dimensions even when a larger image was uploaded.
        int width = image.getWidth();
        int height = image.getHeight();

        // Without the extension, a 300x200 bitmap fails isPowerOfTwo and is replaced by a resized
        // copy before upload.
        if (!npotSupported) {
            if (!TextureBitmapUtils.isPowerOfTwo(image)) {
                Bitmap resized = TextureBitmapUtils.toPowerOfTwo(image);
                // Old bitmap is recycled
                image.recycle();
                image = resized;
            }
        }

        // Allocate ONE new texture
        gl.glGenTextures(1, textures, 0);
        // Bind the texture
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

        // Create Nearest filtered texture
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        // No mipmaps are generated, so the minification filter has to be one that does not need
        // them.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        // Different possible texture parameters, e.g. GL10.GL_CLAMP_TO_EDGE
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

        
        // Use Android GLUtils to specify a two-dimensional texture image from our bitmap
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, image, 0);
        // The bitmap is recycled after upload, so callers must not use the bitmap they passed in
        // afterwards.
        image.recycle();

        return new GLTexture(textures[0]).setSize(width, height);
    }

    /**
     * Gates both sensor intake and frame drawing.
     */
    public void setSensorsEnabled(boolean enabled) {
    	this.sensorsEnabled = enabled;
    }
    
    /**
     * Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD. The values array
     * is kept by reference. Each reading asks the surface view for a new frame, so
     * setGlSurfaceView must be called before sensor events arrive.
     */
    @Override // ArSensorListener interface method
    public void onSensorChanged(float[] values, SensorEvent sensorEvent) {
    	if(!sensorsEnabled) {
    		return;
    	}

        int sensorType = sensorEvent.sensor.getType();
        
        switch (sensorType) {
            case 1: // Accelerometer
                gravityVector = values;
                break;
            case 2: // Magnetic field
                magneticField = values;
                break;
        }
        glSurfaceView.requestRender();
    }
    
    /**
     * Keeps the viewport array in step with the surface size for the GLU project and unproject
     * calls.
     */
    private void syncViewport() {
        viewport[2] = viewWidth;
        viewport[3] = viewHeight;
    }

    /**
     * Unprojects a <code>screenX</code> and <code>screenY</code> to the given {@link Ray} object which will store the resulting direction,
     * relative to the camera offset.
     * 
     * @param screenX X coordinate in pixels
     * @param screenY Y coordinate in pixels
     */
    public void unprojectTouch(float screenX, float screenY, Ray ray) {
        float[] touchPoint = touchQueue.poll();
        if (touchPoint == null) {
            touchPoint = new float[4];
        } else {
            touchPoint[0] = touchPoint[1] = touchPoint[2] = touchPoint[3] = 0;
        }
        
        // the 0.9 is a value contained between 0 and 1 (0 is the minimum clipping plane 1 is the maximum)
        GLU.gluUnProject(screenX, viewHeight - screenY, 0.9f, matrices.viewMatrix, 0,
                matrices.projectionMatrix, 0, viewport, 0, touchPoint, 0);
        
        // Homogeneous coordinates must be normalized
        if (touchPoint[3] != 0) {
            touchPoint[0] = touchPoint[0] / touchPoint[3];
            touchPoint[1] = touchPoint[1] / touchPoint[3];
            touchPoint[2] = touchPoint[2] / touchPoint[3];
        }
        
        ray.setDirection(touchPoint[0] - cameraOffset.x, touchPoint[1] - cameraOffset.y, touchPoint[2] - cameraOffset.z);
        
        touchQueue.add(touchPoint);
    }
    
    /**
     * Enables projection of the four corners of every drawn object.
     */
    public void setCollectDebugInfo(boolean collectDebugInfo) {
        this.collectDebugInfo = collectDebugInfo;
    }

    /**
     * Called when the bitmap cache has loaded an external bitmap
     */
	@Override
	public void onExternalBitmapLoaded(BitmapCache resManager, String uri, Bitmap bitmap) {
		ExternalBitmapEntry entry = new ExternalBitmapEntry();
		entry.uri = uri;
		entry.bitmap = bitmap;
		
		synchronized (externalBitmaps) {
			externalBitmaps.add(entry);
		}
	}


	/**
	 * This code is called from the render thread. Retrieve the list of objects pending to load the textures associated to the specificed uri
	 *  
	 * @param gl
	 * @param uri
	 * @param image
	 * @param storage
	 */
	private synchronized void uploadPendingTextures(GL10 gl, String uri, Bitmap image, ArObjectStore<ArObject> storage) {
		// Bitmaps whose uri has no waiting objects are not uploaded at all.
		if(uri == null) {
			return;
		}
		ArrayList<ArObject> objects = storage.get(uri);
		
		if(objects == null) {
			return;
		}
		
		// Objects receive the shared cached texture only while it is loaded. The uri is removed
		// from storage either way, so the same objects are not processed twice.
		GLTexture texture = this.getOrCreateTexture(gl, image, uri);
		for (int index = 0; index < objects.size() && texture.isLoaded(); index++) {
			ArObject object = objects.get(index);
			object.setTexture(texture);
		}

        storage.remove(uri);
	}

    /**
     * Both start and stop hold renderLock so the plugin list cannot change during the callbacks.
     */
    public void startPlugins() {
        synchronized (renderLock) {
            for (ArPlugin plugin : plugins) {
                plugin.onStart();
            }
        }
    }

    public void stopPlugins() {
        synchronized (renderLock) {
            for (ArPlugin plugin : plugins) {
                plugin.onStop();
            }
        }
    }

	public void setMaxRenderDistance(float maxRenderDistance) {
		this.maxRenderDistance = maxRenderDistance;
	}

	public float getMaxRenderDistance() {
		return maxRenderDistance;
	}


	/**
	 * Zero or negative scales are ignored, because computeGeoPosition divides by the scale.
	 */
	public void setObjectScale(float scale) {
		if(scale <= 0) {
			return;
		}
		
		objectScale = scale;
	}
	
	public float getObjectScale() {
		return objectScale;
	}

	public void setCameraDistance(float distance) {
		cameraDistance = distance; 
	}
	
	public float getCameraDistance() {
		return cameraDistance;
	}



    /**
     * Convenience overload for callers without a scratch array. It takes scratch storage from
     * touchQueue, or allocates it, and puts an array back afterwards.
     */
    public void projectPointToScreen(Point3D point, Point3D outVector) {
        float[] touchPoint = touchQueue.poll();
        if (touchPoint == null) {
            touchPoint = new float[4];
        }

        projectPointToScreen(point.x, point.y, point.z, outVector, touchQueue.poll());

        touchQueue.add(touchPoint);
    }


    /**
     * Uses the caller's scratch array, as drawObject does with screenPoint.
     */
    public void projectPointToScreen(Point3D point, Point3D outVector, float[] temp) {
        projectPointToScreen(point.x, point.y, point.z, outVector, temp);
    }
    

    /**
     * gluProject returns window coordinates with the origin at the bottom left, and y is flipped
     * to a top-left origin. For example, with viewHeight 1920 a GL y of 1500 becomes 420. z keeps
     * the depth value gluProject produced.
     */
    public void projectPointToScreen(float x, float y, float z, Point3D outVector, float[] touchPoint) {
        if (touchPoint == null) {
            touchPoint = new float[4];
        } else {
            touchPoint[0] = touchPoint[1] = touchPoint[2] = touchPoint[3] = 0;
        }

        GLU.gluProject(x, y, z, matrices.viewMatrix, 0,
                matrices.projectionMatrix, 0, viewport, 0, touchPoint, 0);

        // Homogeneous coordinates must be normalized
        if (touchPoint[3] != 0) {
        	touchPoint[0] = touchPoint[0] / touchPoint[3];
        	touchPoint[1] = touchPoint[1] / touchPoint[3];
        	touchPoint[2] = touchPoint[2] / touchPoint[3];
        }

        outVector.x = touchPoint[0];
        outVector.y = viewHeight - touchPoint[1];
        outVector.z = touchPoint[2];
        if(outVector.x > 0 && outVector.x < 2000 && outVector.y > 0 && outVector.y < 1000){
        	System.out.println("come in getScreenCoordinates222222: "+outVector.x+", "+outVector.y);
        }
    }


}
