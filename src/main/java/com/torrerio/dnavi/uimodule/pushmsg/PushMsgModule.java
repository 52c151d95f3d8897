/*
 * Shows push messages in one of two map controls, full or simple, and rotates through them. Two
 * timers drive it: one periodically asks the presenter to re-fetch, and the other steps to the
 * next message while more than one is held. Fetched lists arrive through setArgument, which resets
 * to the first message, and update then picks the visible control. Closing a control turns dynamic
 * messages off and clears the list, while the go action starts navigation from the last location
 * to the message's element.
 */
package com.torrerio.dnavi.uimodule.pushmsg;

import android.view.View;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.controls.CtrlPushMsg;
import com.torrerio.dnavi.controls.CtrlPushMsgBase;
import com.torrerio.dnavi.controls.CtrlPushMsgSimple;
import com.torrerio.dnavi.controls.OnCtrlPushMsgListener;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.PushMessage;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.searrch.LayerData;

import java.util.List;

/**
 * 推送消息
 */
public class PushMsgModule extends BaseModule<PushMsgPresenter, List<PushMessage>> implements PushMsgContract.IView {
    /**
     * The fetch timer uses a 20000 ms first delay and the minutes2Millis(8) period.
     */
    private static final long DELAY = 20000L;
    private static final long PERIOD = TimerUtils.minutes2Millis(8);

    /**
     * The rotation timer uses seconds2Millis(5) for both its first delay and its period.
     */
    private static final long DELAY_LOOP = TimerUtils.seconds2Millis(5);
    private static final long PERIOD_LOOP = TimerUtils.seconds2Millis(5);

    private CtrlPushMsg mCtrlPushMsg;
    private CtrlPushMsgSimple mCtrlPushMsgSimple;

    private TimerUtils mTimerUtils;
    private TimerUtils mTimerLoop;

    /**
     * -1 means no message is shown; otherwise this is an index into the current list.
     */
    private int mCurrentPosition = -1;

    public PushMsgModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "pushmsg");
        setPresenter(new PushMsgPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        // onViewInit must run before onViewCreate and setArgument, which use these controls and
        // the timers without null checks.
        mCtrlPushMsg = (CtrlPushMsg) mActivity.findViewById(R.id.ctrlPushMsg);
        mCtrlPushMsgSimple = (CtrlPushMsgSimple) mActivity.findViewById(R.id.ctrlPushMsgSimple);
        initCtrlPushMsg(mCtrlPushMsg);
        initCtrlPushMsg(mCtrlPushMsgSimple);
        mTimerUtils = new TimerUtils(DELAY, PERIOD, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                mPresenter.refresh();
            }
        });

        mTimerLoop = new TimerUtils(DELAY_LOOP, PERIOD_LOOP, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                // Advancing past the end wraps to the first message inside setCurrent.
                setCurrent(mCurrentPosition + 1);
            }
        });

    }

    /**
     * Both controls get the same setup: the shared map controller, no message, hidden, and the
     * same close and go handlers.
     */
    private void initCtrlPushMsg(CtrlPushMsgBase ctrlView) {
        ctrlView.setController(mMapController);
        ctrlView.setPushMessage(null);
        ctrlView.setVisibility(View.GONE);
        ctrlView.setOnCtrlPushMsgListener(new OnCtrlPushMsgListener() {
            @Override
            public void onClose() {
                // Clearing first hides the controls; turning the flag off then makes isEnable
                // false, so later timer refreshes send no query.
                mPresenter.clearPushMsg();
                LayerData.getInstance().mDynamicMessage = false;
            }

            @Override
            public void onGoto(PushMessage pushMessage) {
                // 直接开始导航
                PathNode start = mMapController.getLocation().getLastLocation();
                // The destination is the map element the message is about (its type and id); the
                // start is the last known location.
                ElementCoorGroup group = mMapController.getOverlay().getElementCoorGroup();
                // destination stays null when there is no group or no matching element, and it is
                // passed on as it is.
                ElementCoor element = group != null ? group.find(ElementType.parseValue(String.valueOf(pushMessage.type)), pushMessage.id) : null;
                PathNode destination = element != null ? element.getPathNode() : null;
                if (!mMapController.getNavi().startNavigation(start, destination, "")) {
                    // The prompt key is "PushMsg_" followed by the navigator's last error.
                    showPrompt("PushMsg_" + mMapController.getNavi().getLastError());
                }

            }
        });
    }

    @Override
    public void onActivityResume() {
        // The timers are null until onViewInit has run, so resume can come first without failing.
        if (mTimerUtils != null) {
            mTimerUtils.startTimer();
        }
        // Rotation restarts only when there are at least two messages to cycle through.
        if (mTimerLoop != null && isNeedLoop()) {
            mTimerLoop.startTimer();
        }
        super.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
        }
        if (mTimerLoop != null) {
            mTimerLoop.stopTimer();
        }
        super.onActivityStop();
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
        // Starts from an empty list, so both controls are hidden until the first fetch returns.
        setArgument(null);
        update();
        mTimerUtils.startTimer();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
    }

    @Override
    public void refresh() {
        mPresenter.refresh();
    }

    @Override
    public void clear() {
        setArgument(null);
        update();
    }

    @Override
    public void update() {
        // Both enabled and non-empty are required; the full control's isSimplePushMsg then decides
        // which of the two is shown, and the other is always hidden.
        if (mPresenter.isEnable() && hasData()) {
            boolean isSimple = mCtrlPushMsg.isSimplePushMsg();
            mCtrlPushMsg.setVisibility(isSimple ? View.GONE : View.VISIBLE);
            mCtrlPushMsgSimple.setVisibility(isSimple ? View.VISIBLE : View.GONE);
        } else {
            mCtrlPushMsg.setVisibility(View.GONE);
            mCtrlPushMsgSimple.setVisibility(View.GONE);
        }
    }

    @Override
    public void setArgument(List<PushMessage> arg) {
        // The rotation is stopped before the list is replaced, so no tick advances against the old
        // list; it restarts only for two or more messages.
        mTimerLoop.stopTimer();
        super.setArgument(arg);
        // Each new list, including null, resets the display to its first message.
        setCurrent(0);
        if (isNeedLoop()) {
            mTimerLoop.startTimer();
        }
    }

    /**
     * Out-of-range positions wrap: with 3 messages, position 3 becomes 0 and -1 becomes 2. A null
     * or empty list sets -1 and clears both controls.
     */
    private void setCurrent(final int position) {
        final List<PushMessage> list = getArgument();
        int size = list != null ? list.size() : 0;
        if (size == 0) {
            mCurrentPosition = -1;
            mCtrlPushMsg.setPushMessage(null);
            mCtrlPushMsgSimple.setPushMessage(null);
        } else {
            if (position >= size) {
                mCurrentPosition = 0;
            } else if (position < 0) {
                mCurrentPosition = size - 1;
            } else {
                mCurrentPosition = position;
            }
            PushMessage pushMessage = list.get(mCurrentPosition);
            mCtrlPushMsg.setPushMessage(pushMessage);
            mCtrlPushMsgSimple.setPushMessage(pushMessage);
        }
    }

    private boolean hasData() {
        List<PushMessage> list = getArgument();
        int size = list != null ? list.size() : 0;
        return size > 0;
    }

    /**
     * A single message stays put; only lists with more than one entry rotate.
     */
    private boolean isNeedLoop() {
        List<PushMessage> list = getArgument();
        int size = list != null ? list.size() : 0;
        return size > 1;
    }

    @Override
    public PLBaseView getContentView() {
        return null;
    }

}
