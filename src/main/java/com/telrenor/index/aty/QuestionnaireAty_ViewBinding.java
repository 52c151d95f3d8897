/*
 * Binds QuestionnaireAty's empty view, refresh layout and list view to their ids and nulls them on
 * unbind. The one-argument constructor looks them up in the window's decor view.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionnaireAty_ViewBinding implements Unbinder {
  private QuestionnaireAty target;

  @UiThread
  public QuestionnaireAty_ViewBinding(QuestionnaireAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireAty_ViewBinding(QuestionnaireAty target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another class, so the layout must
    // contain all three views.
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    target.questionnaireRefresh = Utils.findRequiredViewAsType(source, R.id.aty_questionnaire_refresh, "field 'questionnaireRefresh'", SmartRefreshLayout.class);
    target.questionnaireLv = Utils.findRequiredViewAsType(source, R.id.aty_questionnaire_lv, "field 'questionnaireLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireAty target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLinear = null;
    target.questionnaireRefresh = null;
    target.questionnaireLv = null;
  }
}
