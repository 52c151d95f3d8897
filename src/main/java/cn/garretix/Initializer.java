/*
 * Registers the package's native-backed classes and callback interfaces with RefBase through one
 * static run method, passing each as a Class literal. It makes 85 registerType calls followed by
 * 18 registerCallback calls; nothing is returned and no state is kept here. Each shown class
 * passed to registerType extends RefBase and carries a @TypeId. The shown callback interface
 * carries a @TypeId, plus a @MethodId on its invoke method.
 */
package cn.garretix;

/**
 * Holds no fields or instances; only the static run method is used.
 */
public class Initializer {
    /**
     * Every entry is a Class literal, so a renamed or deleted class breaks compilation here, while
     * a new class is only registered once a line is added for it.
     */
    public static void run() {
        // Object target types come first, with parameters, target and result each listed before
        // ObjectTracker.
        RefBase.registerType(ObjectTargetParameters.class);
        RefBase.registerType(ObjectTarget.class);
        RefBase.registerType(ObjectTrackerResult.class);
        RefBase.registerType(ObjectTracker.class);
        // Calibration and cloud types follow, each Cloud result type placed just before the
        // matching Cloud class.
        RefBase.registerType(CalibrationDownloader.class);
        RefBase.registerType(CloudLocalizeResult.class);
        RefBase.registerType(CloudLocalizer.class);
        RefBase.registerType(CloudRecognizationResult.class);
        RefBase.registerType(CloudRecognizer.class);
        // Buffer, BufferDictionary and BufferPool are registered together, ahead of Image and the
        // camera parameters.
        RefBase.registerType(Buffer.class);
        RefBase.registerType(BufferDictionary.class);
        RefBase.registerType(BufferPool.class);
        RefBase.registerType(CameraParameters.class);
        RefBase.registerType(Image.class);
        // Matrix and vector types, from Matrix44F down to Vec2I.
        RefBase.registerType(Matrix44F.class);
        RefBase.registerType(Matrix33F.class);
        RefBase.registerType(Vec3D.class);
        RefBase.registerType(Vec4F.class);
        RefBase.registerType(Vec3F.class);
        RefBase.registerType(Vec2F.class);
        RefBase.registerType(Vec4I.class);
        RefBase.registerType(Vec2I.class);
        RefBase.registerType(DenseSpatialMap.class);
        RefBase.registerType(BlockInfo.class);
        RefBase.registerType(SceneMesh.class);
        // Sensor results precede their sensors: MagnetometerResult comes before Magnetometer,
        // whose getCurrentResult returns it, and LocationResult likewise comes before
        // LocationManager.
        RefBase.registerType(AccelerometerResult.class);
        RefBase.registerType(Accelerometer.class);
        RefBase.registerType(ARCoreCameraDevice.class);
        RefBase.registerType(ARKitCameraDevice.class);
        RefBase.registerType(CameraDevice.class);
        RefBase.registerType(CameraDeviceSelector.class);
        RefBase.registerType(MagnetometerResult.class);
        RefBase.registerType(Magnetometer.class);
        RefBase.registerType(SurfaceTrackerResult.class);
        RefBase.registerType(SurfaceTracker.class);
        RefBase.registerType(MotionTrackerCameraDevice.class);
        RefBase.registerType(MotionTrackerCameraDeviceEnterprise.class);
        RefBase.registerType(InputFrameRecorder.class);
        RefBase.registerType(InputFramePlayer.class);
        RefBase.registerType(LocationResult.class);
        RefBase.registerType(LocationManager.class);
        // Scheduler types are registered here; LocationManager.requestPermissions takes a
        // CallbackScheduler alongside its callback.
        RefBase.registerType(CallbackScheduler.class);
        RefBase.registerType(DelayedCallbackScheduler.class);
        RefBase.registerType(ImmediateCallbackScheduler.class);
        RefBase.registerType(JniUtility.class);
        RefBase.registerType(Log.class);
        RefBase.registerType(Storage.class);
        RefBase.registerType(ImageTargetParameters.class);
        RefBase.registerType(ImageTarget.class);
        RefBase.registerType(ImageTrackerResult.class);
        RefBase.registerType(ImageTracker.class);
        RefBase.registerType(Recorder.class);
        RefBase.registerType(RecorderConfiguration.class);
        RefBase.registerType(SparseSpatialMapResult.class);
        RefBase.registerType(PlaneData.class);
        RefBase.registerType(SparseSpatialMapConfig.class);
        RefBase.registerType(SparseSpatialMap.class);
        RefBase.registerType(SparseSpatialMapManager.class);
        RefBase.registerType(Engine.class);
        RefBase.registerType(VideoPlayer.class);
        RefBase.registerType(ImageHelper.class);
        // Sink and source types are listed in pairs, followed by the fork, join, throttler, buffer
        // and adapter classes.
        RefBase.registerType(SignalSink.class);
        RefBase.registerType(SignalSource.class);
        RefBase.registerType(InputFrameSink.class);
        RefBase.registerType(InputFrameSource.class);
        RefBase.registerType(OutputFrameSink.class);
        RefBase.registerType(OutputFrameSource.class);
        RefBase.registerType(FeedbackFrameSink.class);
        RefBase.registerType(FeedbackFrameSource.class);
        RefBase.registerType(InputFrameFork.class);
        RefBase.registerType(OutputFrameFork.class);
        RefBase.registerType(OutputFrameJoin.class);
        RefBase.registerType(FeedbackFrameFork.class);
        RefBase.registerType(InputFrameThrottler.class);
        RefBase.registerType(OutputFrameBuffer.class);
        RefBase.registerType(InputFrameToOutputFrameAdapter.class);
        RefBase.registerType(InputFrameToFeedbackFrameAdapter.class);
        // Frame and target types close the type list, ending with TextureId.
        RefBase.registerType(InputFrame.class);
        RefBase.registerType(FrameFilterResult.class);
        RefBase.registerType(OutputFrame.class);
        RefBase.registerType(FeedbackFrame.class);
        RefBase.registerType(Target.class);
        RefBase.registerType(TargetInstance.class);
        RefBase.registerType(TargetTrackerResult.class);
        RefBase.registerType(TextureId.class);
        // From here registerCallback takes over; the one shown, FunctorOfVoidFromOptionalOfBuffer,
        // is an interface with a single invoke method, so it cannot extend RefBase.
        RefBase.registerCallback(FunctorOfVoid.class);
        RefBase.registerCallback(FunctorOfVoidFromOutputFrame.class);
        RefBase.registerCallback(FunctorOfVoidFromTargetAndBool.class);
        RefBase.registerCallback(FunctorOfVoidFromCalibrationDownloadStatusAndOptionalOfString.class);
        RefBase.registerCallback(FunctorOfVoidFromCloudLocalizeResult.class);
        RefBase.registerCallback(FunctorOfVoidFromCloudRecognizationResult.class);
        RefBase.registerCallback(FunctorOfVoidFromInputFrame.class);
        RefBase.registerCallback(FunctorOfVoidFromCameraState.class);
        // This is the callback type that LocationManager.requestPermissions accepts.
        RefBase.registerCallback(FunctorOfVoidFromPermissionStatusAndString.class);
        RefBase.registerCallback(FunctorOfVoidFromLogLevelAndString.class);
        RefBase.registerCallback(FunctorOfVoidFromRecordStatusAndString.class);
        RefBase.registerCallback(FunctorOfVoidFromBool.class);
        RefBase.registerCallback(FunctorOfVoidFromOptionalOfBuffer.class);
        RefBase.registerCallback(FunctorOfVoidFromBoolAndStringAndString.class);
        RefBase.registerCallback(FunctorOfVoidFromBoolAndString.class);
        RefBase.registerCallback(FunctorOfVoidFromVideoStatus.class);
        RefBase.registerCallback(FunctorOfVoidFromFeedbackFrame.class);
        RefBase.registerCallback(FunctorOfOutputFrameFromListOfOutputFrame.class);

    }
}
